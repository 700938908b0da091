package app.util.date

import app.date.DateUtils

/** The UTC date (yyyy-MM-dd) of this instant in milliseconds. */
fun Long.formatUTCDate(): String = DateUtils.formatUTCDate(this)
