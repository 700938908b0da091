/*
 * Holds one order within a cycle as an immutable value; prices, quantities and fees are kept as
 * strings, and times as Long values.
 */
package com.selnenor.app.ui.trade.strategy.spotDca

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, and since every parameter has a
 * default, a no-argument constructor exists.
 */
@Keep
data class CycleItem(
    val num:Int=0,
    val side:String?=null,
    val createOrderTime:Long=0L,
    val lastFillTime:Long=0L,
    val orderType:String?=null,
    val status:String?=null,
    val orderPrice:String?=null,
    val orderQty:String?=null,
    val fees:String?=null,
    val feeCurrency:String?=null,
    val feeCurrencyCode:Int=0,
    val filledGapRate:String?=null,
)
