package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * Amounts are decimal strings and slippage is an integer. The defaults allow orders of 1 to 10000
 * USDT and 50000 per day.
 */
@Keep
data class MemeConfig(

    /**
     * 单笔最小交易 USDT 额度
     */
    val minOrderUsdt: String = "1",

    /**
     * 单笔最大交易 USDT 额度
     */
    val maxOrderUsdt: String = "10000",

    /**
     * 单日最大交易额度
     */
    val maxDailyUsdt: String = "50000",

    /**
     * 默认滑点
     */
    val defaultManualSlippage: Int = 5,

    /**
     * 最大滑点，手动设置的时候有该限制
     */
    val maxManualSlippage: Int = 50,

    /**
     * 支持的链的列表
     */
    val chains: List<MemeChain>? = null
)
