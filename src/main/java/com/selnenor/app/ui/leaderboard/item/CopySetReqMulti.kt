/*
 * Read-only value holder for a trader id with symbol, margin, leverage and amount settings, plus
 * investment entries, source info, an agreement flag and a copy type.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

/**
 * The last four properties default to null, so callers may omit them. symbols is nullable but has
 * no default.
 */
@Keep
data class CopySetReqMulti(val traderId: Int,
                      val symbols: List<SimpleSymbolsModel>?,
                      val investRvs: List<WithdrawFundsReqBean>? = null,
                      val marginMode: String,
                      val leverageType: String,
                      val leverageRr: Double,
                      val amountType: String,
                      val singleOpenAmountRv: Double,
                      val singleInvestRatio : Double,
                      val sourceInfo: SourceInfo? = null,
                      val checkAgree:Boolean? = null,
                      val copyType:String? = null)
