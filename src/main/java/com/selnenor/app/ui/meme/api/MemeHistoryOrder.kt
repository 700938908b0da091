package com.selnenor.app.ui.meme.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One swap order of the meme trade history. side is 1 for a buy (in: the quote coin, out: the meme
 * coin) and 2 for a sell; status is "Pending", "Successful" or "Failed", exStatus the detailed
 * step and errCode the failure code. Amounts, prices and fees are strings, times are millis.
 */
@Keep
@Parcelize
data class MemeHistoryOrder(
    val orderId: String? = null,
    val chainId: Int = 0,
    val side: Int? = null,
    val status: String? = null,
    val exStatus: String? = null,
    val errCode: String? = null,
    val inCoin: String? = null,
    val inCoinLogo: String? = null,
    val inAmount: String? = null,
    val outCoin: String? = null,
    val outCoinLogo: String? = null,
    val outAmount: String? = null,
    val price: String? = null,
    val value: String? = null,
    val ordValue: String? = null,
    val gasFee: String? = null,
    val serviceFee: String? = null,
    val feeCoin: String? = null,
    val transaction: String? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null,
) : Parcelable {
    /**
     * createTime of the row above this one in the list, set by the list; not part of the order.
     */
    @IgnoredOnParcel
    var previousItemTime: Long? = null
}
