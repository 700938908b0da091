package app.spot.entity

/**
 * 盈亏分享实体
 */
data class PnlShareEntity(
    val currency: String = "",
    val pnlAmount: String = "", // 交易盈亏总额
    val pnlAmountColor: Int = 0,
    val pnlRoi: String = "", // 交易收益率
    val pnlRoiColor: Int = 0,
    val periodRange: String = "",
    val isCumulativePnl: Boolean = false, // 是否显示累计盈亏
    val cumulativePnlValue: String = "",
    val cumulativePnlColor: Int = 0,
    val cumulativeBtcValue: String = "",
    val cumulativeBtcColor: Int = 0
)
