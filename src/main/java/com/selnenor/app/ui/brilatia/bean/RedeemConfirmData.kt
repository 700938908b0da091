/*
 * Immutable holder for the values a redeem confirmation shows, with amounts and rate as strings
 * and currency as an Int.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class RedeemConfirmData(
    val currency: Int,
    val redeemAmount: String,
    val redeemToken: String,
    val conversionRate: String,
    val estRedeemAmount: String,
    val estRedeemToken: String,
    val totalRewards: String,
    val popupType: String,
    val protocol: String
)
