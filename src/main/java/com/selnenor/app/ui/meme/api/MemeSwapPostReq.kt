/*
 * Bundles the inputs of a swap order. Every field is nullable and defaults to null, so callers set
 * only the ones they need.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeSwapPostReq(
    val side: Int? = null,
    val inputCcy: String? = null,
    val inAmountUsd: String? = null,
    val inPriceUsd: String? = null,
    val outputCcy: String? = null,
    val slippageBps: String? = null,
    val autoSlippage: Boolean? = null,
    val token: String? = null,
) {

}
