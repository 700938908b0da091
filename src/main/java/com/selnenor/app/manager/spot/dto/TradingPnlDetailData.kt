package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class TradingPnlDetailData(
    val symbol: Int = 0, //	true	symbol id
    val closingPnl: String = "",//	true	计算的时间区间内的平仓总盈亏
    val tradingSell: String = "",
    val tradingHolding: String = "",//	true	多/空方向的当前持仓
    val totalBuyBaseAmount: String = "",//	true	计算的时间区间内的总买入
    val totalBuyQuoteValue: String = "",//	true	时间区间内的总买入
    val totalSellBaseAmount: String = "",//	true	计算的时间区间内的总卖出
    val totalSellQuoteValue: String = "",//	true	时间区间内的总卖出
    val avgBuyPrice: String = "",//	true	时间区间内的平均买入价
    val avgSellPrice: String = "",//	true	时间区间内的平均卖出价
    val totalFeeValue: String = "",//	true	总的Fee
    val totalPtFeeValue: String = "",//	true	总的Pt Fee
    val renraViaValue: String = "",//	true	Pt Fee所抵扣的费用
    val lastPrice: String = "",//	true	最新价
    val unRealizedPnl: String = "",//	true	浮盈浮亏
    val totalPnl: String = "",//	true	总盈亏
    val totalRoi: String = "",//	true	Total ROI
    val dilutedPrice: String = "",
    val updateTime: Long = 0,
)
