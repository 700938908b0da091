/*
 * Pairs an order id with its status string, both nullable.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeSwapStatus(
    val orderId: String? = null,
    val status: String? = null,
){
}
