/*
 * Holds one set of copy-trading settings as plain data; every property has a default of null, zero
 * or false, so an instance can be built with no arguments, and most properties are var so they can
 * be filled in afterwards.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the property
 * names stay as written.
 */
@Keep
data class CopySetModel (
    var copierId : Long?=null,
    var symbols : List<SymbolsModel>? = null,
    var marginMode:String?=null,
    var leverageType :String?=null,
    var leverageRr :Double=0.0,
    var profitShareRateRr:Double=0.0,
    var minCopyAmount: CopyAmount? = null,
    var maxCopyAmount: CopyAmount? = null,
    var singleOpenAmountRv:Double=0.0,
    var maxOpenAmountRv:Double=0.0,
    var amountType:String?=null,
    var singleInvestRatio:String?=null,
    var minCopyRatio: Double = 0.0,
    var maxCopyRatio: Double = 0.0,
    var enableFollowMode: Boolean=false,
    var syncMaster:Boolean = false,
    var minAmountCopyBlock: Boolean = false,
    val minCopyInvestments: List<CopyAmount>? = null,
    val maxCopyInvestments: List<CopyAmount>? = null,
    val copyTradingTypes: List<ZalmeVikType>? = null,
    val copyType: String? = null,
)
