package app.spot.entity

/**
 * 交易对分析排行实体
 */
data class PnlRankEntity(
    val symbolCode: Int = 0,
    val displayName: String = "",
    val totalPnlValue: Double = 0.0,
    val indicatorPercentage: Double = 0.0
)
