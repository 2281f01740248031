/*
 * Declares one visit overload for each report element type.
 */
package common

interface DocumentVisitor {
    fun visit(reportHeader:ReportHeader)
    fun visit(reportBody:ReportBody)
    fun visit(document:CustomWorkBook)
}
