/*
 * Groups one numbered cycle of a strategy with its start and end times, cost and price levels,
 * balances and the CycleItem orders it holds.
 */
package com.selnenor.app.ui.trade.strategy.spotDca

import androidx.annotation.Keep

/**
 * Both cyclePnl and orders may be null, so readers must handle null even though cyclePnl defaults
 * to 0.0; as every parameter has a default, a no-argument constructor exists.
 */
@Keep
data class SpotDcaCycleHistory(
    val id:Long=0L,
    val strategyId:String="",
    val cycleNum:Int=0,
    val cycleStatus:String?=null,
    val symbol:String?=null,
    val baseCurrency:String?=null,
    val quoteCurrency:String?=null,
    val startTime:Long=0L,
    val endTime:Long=0L,
    val averageCost:Double=0.0,
    val tpPrice:Double=0.0,
    val slPrice:Double=0.0,
    val cyclePnl:Double?=0.0,
    val investBaseBalanceRv:Double=0.0,
    val investQuoteBalanceRv:Double=0.0,
    val currentBaseBalanceRv:Double=0.0,
    val currentQuoteBalanceRv:Double=0.0,
    val orders:List<CycleItem>?=null,
)
