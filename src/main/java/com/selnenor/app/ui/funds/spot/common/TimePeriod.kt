package com.selnenor.app.ui.funds.spot.common

/**
 * 时间周期枚举
 */
enum class TimePeriod(val days: Int, val displayText: String) {
    /** 7天 */
    SEVEN_DAYS(7, "7D"),
    
    /** 30天 */
    THIRTY_DAYS(30, "30D"),
    
    /** 90天 */
    NINETY_DAYS(90, "90D"),
    
    /** 180天 */
    ONE_HUNDRED_EIGHTY_DAYS(180, "180D")
}
