/*
 * Holds the queue of daily reports and any comments for the report body. It passes itself to the
 * visitor and returns itself as its data.
 */
package common

import java.util.Queue

class ReportBody(var dailyReports: Queue<DailyReport>,
                      vararg var comments: Comment)
    :DocumentPart, ReportContent<ReportBody> {
    override fun accept(visitor: DocumentVisitor) {
        visitor.visit(this)
    }

    override fun getData(): ReportBody {
        return this
    }
}
