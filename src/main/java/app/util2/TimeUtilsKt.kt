/*
 * Time constants and formatters: formatTime renders epoch milliseconds through a TimeFormat
 * pattern, and two functions split durations into days, hours, minutes and seconds.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val ONE_HOUR_MILLI = 1000L * 3600
const val ONE_DAY_SECOND = 24L * 3600
const val ONE_DAY_MILLI = 1000L * ONE_DAY_SECOND
const val ONE_HOUR_SECOND = 3600L

fun formatTime(
    milliSecond: Long?,
    dateFormat: TimeFormat = TimeFormat.FullDateTimeFormat,
    nullValue: String = "--",
    negativeOrZero: String = nullValue
): String {
    val millis = milliSecond ?: return nullValue
    // Zero and negative times get the placeholder, which defaults to nullValue.
    if (millis <= 0) return negativeOrZero
    val date = Date(millis)
    // A new formatter is built on each call and uses the device's default locale.
    val sdf = SimpleDateFormat(dateFormat.format, Locale.getDefault())
    return sdf.format(date)
}

/**毫秒转时间 %dd %Hh %Mm %Ss*/
fun milliSecondToTime(ms: Long?): String {
    if (ms == null || ms <= 0)
        return "0m 0s"
    val second = ms / 1000
    if (second <= 0)
        return "0m 0s"
    val seconds = second % 60
    // mod1 drops whole days so hour stays within 0–23; mod2 drops whole hours so minutes stay
    // within 0–59.
    val mod1 = second % ONE_DAY_SECOND
    val hour = mod1 / ONE_HOUR_SECOND
    val mod2 = second % ONE_HOUR_SECOND
    val day = second / ONE_DAY_SECOND
    val hourStr = when {
        // When days are present the hour is shown even if it is 0: 90061000 ms gives "1d 1h 1m
        // 1s".
        day > 0 -> "${day}d ${hour}h "
        hour > 0 -> "${hour}h "
        else -> ""
    }
    val minStr = mod2 / 60
    return "$hourStr${minStr}m ${seconds}s"
}

/**毫秒转时间 %dd %Hh %Mm*/
fun milliSecondToTimeMinute(ms: Long?): String {
    if (ms == null || ms <= 0)
        return "0d 0m"
    val second = ms / 1000
    if (second <= 0)
        return "0d 0m"
    val seconds = second % 60
    val mod1 = second % ONE_DAY_SECOND
    val hour = mod1 / ONE_HOUR_SECOND
    val mod2 = second % ONE_HOUR_SECOND
    val day = second / ONE_DAY_SECOND
    val hourStr = when {
        // Same split as milliSecondToTime but without seconds: 59999 ms gives "0m".
        day > 0 -> "${day}d ${hour}h "
        hour > 0 -> "${hour}h "
        else -> ""
    }
    val minStr = mod2 / 60
    return "$hourStr${minStr}m"
}
