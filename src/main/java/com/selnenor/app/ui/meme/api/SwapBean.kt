package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * 交易结果响应
 */
@Keep
data class SwapBean(
    val orderId: String = "",
    val status: String = "",
)
