/*
 * Read-only value holder that pairs a trader id with margin, leverage, amount and symbol settings,
 * all fixed when it is constructed.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

/**
 * Only maxOpenAmountRv and maxOpenAmountRvs have defaults, both null, so every other argument must
 * be passed.
 */
@Keep
data class CopySetReq(val traderId: Int,
                      val marginMode: String,
                      val leverageType: String,
                      val symbols: List<SimpleSymbolsModel>?,
                      val leverageRr: Double,
                      val singleOpenAmountRv: Double,
                      val maxOpenAmountRv:java.lang.Double? = null,
                      val amountType: String,
                      val singleInvestRatio : Double,
                      val maxOpenAmountRvs: MutableList<CopyAmount>?  = null)
