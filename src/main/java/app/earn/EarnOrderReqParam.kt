package app.earn

/**
 * @param productId product id
 * @param amount Purchase amount
 * @param rateEr The interest rate
 */
data class EarnOrderReqParam(
    var productId: Long = 0,
    var amount: Long = 0,
    var rateEr: Long = 0,
    var moneySource: Int = 0,
    var flag: Int = 0,
    var voucherId: String = "",
)
