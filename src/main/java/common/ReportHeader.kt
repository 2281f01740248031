/*
 * Holds the project name, consultant name and month for the report header. accept passes it to the
 * visitor, and getData returns this same instance.
 */
package common

import java.util.Date

data class ReportHeader(
    var projectName:String,
    var consultantName:String,
    var month: Date
): DocumentPart, ReportContent<ReportHeader> {
    override fun accept(visitor: DocumentVisitor) {
        visitor.visit(this)
    }

    override fun getData(): ReportHeader {
        return this
    }
}
