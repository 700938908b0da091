/*
 * A sealed set of date patterns, each with a short toString label.
 */
package app.util2

/**
 * format is the pattern string that formatTime hands to SimpleDateFormat.
 */
sealed class TimeFormat(val format: String) {
    /**
     * 2019/02/19 15:03:51
     */
    data object FullDateTimeFormat : TimeFormat("yyyy/MM/dd HH:mm:ss") {
        override fun toString(): String = "FULL"
    }

    /**
     * 02/19 15:03
     */
    data object MonthDayTimeFormat : TimeFormat("MM/dd HH:mm") {
        override fun toString(): String = "MD_HS"
    }

    /**
     * 2019-02-19 15:03
     */
    data object DateMinuteFormat : TimeFormat("yyyy-MM-dd HH:mm") {
        override fun toString(): String = "YMDHM"
    }
}
