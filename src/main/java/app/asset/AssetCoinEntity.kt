/*
 * Holds one coin's balance, trading totals and profit figures, and fills in the profit figures
 * from the current market price. Call calculatePnlData after the trading fields are set, since it
 * reads them and overwrites the unrealized, total and ROI values.
 */
package app.asset

import app.util.NumberUtils
import app.util.currency.CurrencyUtils

/**
 * 币种信息
 */
data class AssetCoinEntity constructor(
    var currency: String = "",
    var totalAmount: Double = 0.0,// 币种数量
    var totalUsdValue: Double = 0.0,// usd估值
    var availableAmount: Double = 0.0,// 可用数量

    var isStableCoin: Boolean = false,
    var updateTime: Long = 0,

    var closingPnl: Double = 0.0,                   //累积平仓收益
    var tradingSell: Double = 0.0,                  //已售币数量
    var tradingHolding: Double = 0.0,               //持有币数量
    var totalBuyBaseAmount: Double = 0.0,          //累计买入基础币总额
    var totalSellBaseAmount: Double = 0.0,         //累计卖出基础币总额
    var totalBuyQuoteValue: Double = 0.0,           //累计买入报价币总额
    var totalSellQuoteValue: Double = 0.0,          //累计卖出报价币总额
    var avgBuyPrice: Double = 0.0,                  //平均买入价格
    var avgSellPrice: Double = 0.0,                 //平均卖出价格
    var avgCost: Double = 0.0,                      //持仓成本价格
    var dilutedCost: Double = 0.0,                  //摊薄成本价格
    var todayPnlValue: Double = 0.0,                //当日盈亏
    var todayRoiValue: Double = 0.0,                //当日收益率
    var totalPnlValue: Double = 0.0,                //总盈亏
    var unrealizedPnlValue: Double = 0.0,           //未实现盈亏
    var totalRoi: Double = 0.0,                     //总收益率

    var pricePrecision: Int = 8
) {


    /**
     * 根据资产数据计算盈亏
     */
    fun calculatePnlData() {
        //计算未实现盈亏
        val marketPrice: Double = CurrencyUtils.getMarketPrice(currency)
        // Uses avgBuyPrice, not avgCost or dilutedCost. For example, market price 12, avgBuyPrice
        // 10 and tradingHolding 3 give 6.
        val unrealizedPnl = (marketPrice - avgBuyPrice) * tradingHolding
        //计算总盈亏数据
        val totalPnl = closingPnl + unrealizedPnl
        //计算总收益率
        val totalRoi: Double = NumberUtils.divide(totalPnl, totalBuyQuoteValue)

        // The local totalRoi shadows the property, so this. is required here. In the example, a
        // closingPnl of 4 makes totalPnlValue 10, and totalRoi is NumberUtils.divide(10,
        // totalBuyQuoteValue).
        this.unrealizedPnlValue = unrealizedPnl
        this.totalPnlValue = totalPnl
        this.totalRoi = totalRoi
    }

}
