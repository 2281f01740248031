@file:JvmName("DailyReportKt")

package common

import java.time.LocalTime

fun Float.toLocalTime(): LocalTime {
    return DailyReport.toLocalTime(this)
}
