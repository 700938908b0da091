/*
 * Describes one recorded trade: identifiers, side, amounts, prices and profit figures. Each field
 * is nullable with a null default, and requestTime is the only Long.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
 data class MemeTransaction(
    val chainId: Int? = null,
    val orderId: String? = null,
    val side: Int? = null,
    val ccy: String? = null,
    val coin: String? = null,
    val amount: String? = null,
    val price: String? = null,
    val value: String? = null,
    val ordValue: String? = null,
    val transaction: String? = null,
    val requestTime: Long? = null,
    val pnl: String? = null,
    val pnlRate: String? = null,
)
