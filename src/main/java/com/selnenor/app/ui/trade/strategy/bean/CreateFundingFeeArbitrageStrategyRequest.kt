/*
 * Holds the spot and futures legs of a funding-fee arbitrage strategy, each with a symbol,
 * direction, close price and investment kept as strings; only the prices, investments and leverage
 * are mutable, and reset overwrites them.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class CreateFundingFeeArbitrageStrategyRequest(
    val requestKey: String? = null,
    val copyType: Long? = null,
    val copyFrom: Long? = null,
    val carryDirection: String? = null,

    /**
     * 现货部分
     */
    val spotSymbol: String? = null, // 现货交易对
    val spotDir: String? = null, // 现货交易方向
    var spotClosePrice: String? = null,
    var spotInvestment: String? = null, // 现货投资金额

    /**
     * 期货部分
     */
    val futuresSymbol: String? = null, // 期货交易对
    val futuresDir: String? = null, // 期货交易方向
    var futuresClosePrice: String? = null,
    var futuresInvestment: String? = null, // 期货投资金额
    var futuresLeverage: Int = 10, //杠杆倍数
) {
    /**
     * Sets these fields to the string "0.0" rather than null, and leverage back to its default of
     * 10.
     */
    fun reset() {
        futuresClosePrice = "0.0"
        futuresInvestment = "0.0"
        spotClosePrice = "0.0"
        spotInvestment = "0.0"
        futuresLeverage = 10
    }
}
