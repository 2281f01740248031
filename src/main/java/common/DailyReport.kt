/*
 * Stores a work period's start and end as fractional hours (for example, 9:30 becomes 9.5) and
 * turns them back into LocalTime through the companion helpers. getData returns both times as
 * strings.
 */
package common

import java.time.LocalTime
import java.util.regex.Pattern

class DailyReport(_startTime:LocalTime,_endTime:LocalTime):ReportContent<Pair<String,String>>{
    /**
     * The hour is added to minute/60, so 9:45 gives 9 + 0.75 = 9.75.
     */
    var startTime: Float = _startTime.hour+ minutesToHours(_startTime.minute)
    var endTime: Float = _endTime.hour+ minutesToHours(_endTime.minute)

    override fun getData(): Pair<String, String> {
        return startTime.toLocalTime().toString() to endTime.toLocalTime().toString()
    }
    companion object{
        var timePatternValidator: Pattern = Pattern.compile("[\\d]{2}[:][\\d]{2}")

        private fun hoursOf(hoursAndMinutes:Float):Int{
            return hoursAndMinutes.toInt()
        }
        private fun minutesOf(hoursAndMinutes:Float):Int{
            // This is the fractional part, for example 9.75 - 9 = 0.75, which toMinutes rounds to
            // 45.
            val minutesParcel=hoursAndMinutes-hoursOf(hoursAndMinutes)
            return toMinutes(minutesParcel)
        }
        private fun toMinutes(minutesAsHour:Float):Int{
            return Math.round(minutesAsHour*60)
        }
        private fun minutesToHours(minutes:Int):Float{
            return (minutes/60f)
        }
        /**
         * Minutes are added with plusMinutes rather than passed to LocalTime.of, so a part that
         * rounds to 60 (say 9.9999) rolls over to 10:00 instead of throwing. An hour of 24 or more
         * still throws.
         */
        fun toLocalTime(time:Float):LocalTime=LocalTime.of(
            hoursOf(time),
            0
        ).plusMinutes(minutesOf(time).toLong())
    }
    val startTimeToLocalTime: LocalTime
        get()=toLocalTime(startTime)
    val endTimeToLocalTime: LocalTime
        get()=toLocalTime(endTime)
    override fun toString(): String {
        return "DailyReport(startTime=${startTimeToLocalTime}, endTime=$endTimeToLocalTime)"
    }
    /**
     * The floats go through LocalTime and back, so the stored values are snapped to whole minutes.
     */
    constructor(startTime:Float,endTime:Float)
    :this(
        toLocalTime(startTime),
        toLocalTime(endTime)
    )
}

fun Float.toLocalTime(): LocalTime {
    return DailyReport.toLocalTime(this)
}
