/*
 * Holds one currency's position snapshot: held and available amounts, closed profit and loss, buy
 * and sell totals, and average and diluted costs. Amounts are strings that default to empty, while
 * the currency id and update time default to zero.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class AssetCoin(
    val currency: Int = 0,          //币种id
    val totalAmount: String = "",   //币种持有总数
    val availableAmount: String = "",   //币种可用数量
    val closingPnl: String = "",        //已平仓盈亏
    val tradingSell: String = "",       //币种交易卖出总数量
    val tradingHolding: String = "",    //币种交易持有总数量
    val totalBuyBaseAmount: String = "",    //买入交易总币种数量
    val totalSellBaseAmount: String = "",   //卖出交易总币种数量
    val totalBuyQuoteValue: String = "",    //买入交易的所有交易总价
    val totalSellQuoteValue: String = "",   //卖出交易的所有交易总价
    val avgBuyPrice: String = "",           //买入的加权平均价
    val avgSellPrice: String = "",          //卖出的加权平均价
    val avgCost: String = "",           //币种平均成本
    val dilutedCost: String = "",       //币种摊薄成本
    val updateTime: Long = 0            //更新时间
)
