package app.spot.entity

/**
 * 币种分析实体
 */
data class CurrencyAllocationEntity(
    val currencyCode: Int = 0,
    val currency: String = "",
    val name: String = "",
    val amount: Double = 0.0,
    val value: Double = 0.0,
    val percentage: Double = 0.0,
    val color: Int = 0
)
