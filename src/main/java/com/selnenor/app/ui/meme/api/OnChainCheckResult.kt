package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * 链上审计检测结果
 * 用于表示单个检测项的结果
 */
@Keep
data class OnChainCheckResult(
    /** 字段名称 */
    val fieldName: String = "",
    /** 检测来源 */
    val source: String = "",
    /** 是否通过检测 */
    val passed: Boolean?,
    /** 实际值 */
    val actualValue: String? = "",
)
