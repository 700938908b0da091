/*
 * Request body for redeeming an earn product, where voucherId may be left null.
 */
package com.selnenor.app.manager.earn.bean

import androidx.annotation.Keep

@Keep
data class EarnRedeemReqParams(
    val transferType: Int,
    val transferAmountEv: Double,
    //产品标的
    val currency: String,
    val voucherId: String? = null,
)
