package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * 带单详情实体类
 */
@Keep
data class StrategyLeadBotsDetails(
    val strategyId: String = "",
    val strategyType: String? = null, //机器人类型
    val symbol: String? = null,
    val currency: String? = null,
    val leverage: Double? = null,
    val direction: String? = null,//方向
    val followers: Int = 0,//跟单人数
    val totalPnl: Double? = null,//总收益
    val totalRoi: Double? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,//结束时间
    val pageTime : Long? = null,//下拉分页索引
    val shareRatio : Double? = null,
    val signalName: String? = null,
    val profitReceived: Double? = null,
    val profitReceiving: Double? = null,
    val aum: Double? = null,
    val profitHistory: List<Double>? = null //收益率历史
)
