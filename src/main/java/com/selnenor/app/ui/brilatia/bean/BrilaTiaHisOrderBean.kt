/*
 * Holds one order as a flat record: ids, amounts kept as strings, a list of OeAsset entries, two
 * Long times and status text, with every field nullable and defaulting to empty or zero.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class BrilaTiaHisOrderBean(
    val orderId: String? = "",
    val orderType: String? = "",
    val productId: Long? = 0,
    val currency: Int? = 0,
    val amount: String? = "",
    val receiptAsset: String? = "",
    val receiptAmount: String? = "",
    val oeAssets: List<OeAsset>? = emptyList(),
    val requestTime: Long? = 0,
    val chainConfirmTime: Long? = 0,
    val orderStatus: String? = "",
    val errMsg: String? = "",
    val estApy: String? = ""
)
