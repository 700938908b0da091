package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * 报价结果响应
 */
@Keep
data class QuoteBean(
    val outCcy: String = "", //输出币种
    val outAmount: String = "", //输出币种数量
    val feeCcy: String = "", //收取手续费币种
    val fee: String = "", //收取手续费的数量
    val priceImpactPct: String = "", //价格影响百分比
    val token: String = "",
)
