/*
 * Copies a report header and body into fixed cells of a workbook's first sheet. The two typed
 * visit calls only store their argument, and visiting the workbook does all the writing, so both
 * must be visited first or reading the lateinit fields throws. The header fills column 1 of rows 0
 * to 2, each day gets one row from row 5 with start and end times, and each comment gets one row
 * from row 29.
 */
package common

import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.util.CellUtil

// Fills the first sheet of report-template.xlsm; the rows and columns are the template's
class ReportTemplateVisitor : DocumentVisitor {
    private lateinit var reportHeader: ReportHeader
    private lateinit var reportBody: ReportBody

    override fun visit(reportHeader: ReportHeader) {
        this.reportHeader = reportHeader
    }

    override fun visit(reportBody: ReportBody) {
        this.reportBody = reportBody
    }

    override fun visit(document: CustomWorkBook) {
        val sheet = document.getFirstSheet()
        val header = reportHeader.getData()
        cellOf(sheet, PROJECT_ROW, VALUE_COLUMN).setCellValue(header.projectName)
        cellOf(sheet, CONSULTANT_ROW, VALUE_COLUMN).setCellValue(header.consultantName)
        cellOf(sheet, MONTH_ROW, VALUE_COLUMN).setCellValue(header.month)

        // iterated, not polled: the generator hands the same queue back to be printed
        reportBody.dailyReports.forEachIndexed { day, dailyReport ->
            val (startTime, endTime) = dailyReport.getData()
            // The index doubles as a row offset, so day 0 goes to row 5 and day 21 to row 26.
            cellOf(sheet, FIRST_DAY_ROW + day, START_COLUMN).setCellValue(startTime)
            cellOf(sheet, FIRST_DAY_ROW + day, END_COLUMN).setCellValue(endTime)
        }
        reportBody.comments.forEachIndexed { index, comment ->
            cellOf(sheet, FIRST_COMMENT_ROW + index, DATE_COLUMN).setCellValue(comment.date)
            cellOf(sheet, FIRST_COMMENT_ROW + index, DESCRIPTION_COLUMN).setCellValue(comment.description)
        }
    }

    /**
     * CellUtil returns the existing row and cell or creates them, so cells outside the template's
     * used range can still be written.
     */
    private fun cellOf(sheet: Sheet, rowIndex: Int, columnIndex: Int): Cell {
        return CellUtil.getCell(CellUtil.getRow(rowIndex, sheet), columnIndex)
    }

    companion object {
        private const val PROJECT_ROW = 0
        private const val CONSULTANT_ROW = 1
        private const val MONTH_ROW = 2
        private const val VALUE_COLUMN = 1
        private const val FIRST_DAY_ROW = 5
        private const val START_COLUMN = 1
        private const val END_COLUMN = 2
        /**
         * Rows 5 to 28 leave room for 24 daily rows before the comment rows start.
         */
        private const val FIRST_COMMENT_ROW = 29
        private const val DATE_COLUMN = 0
        private const val DESCRIPTION_COLUMN = 1
    }
}
