/*
 * Time ranges offered by the selector, each with a label and day count.
 */
package com.selnenor.app.ui.leaderboard.kolhome

enum class TimePeriodType(val title: String, val dayCount: Int) {
    day30(title = "30D", dayCount = 30),
    day90(title = "90D", dayCount = 90),
    day180(title = "180D", dayCount = 180)
}
