/*
 * Carries a coin's security verdict: a honeypot flag, a risk level, optional warning text and the
 * individual check results.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeCoinDetailSecurity(

    /**
     * 是否蜜罐合约
     */
    val isHoneypot: Boolean = false,

    /**
     * 风险等级：意义不明确
     */
    val riskLevel: String = "",

    /**
     * 警示描述
     */
    val warningDesc: String? = "",

    /**
     * 明细
     */
    val checkResultDetails: List<OnChainCheckResult> = emptyList()
)
