/*
 * Carries a withdrawal's Travel Rule status and derives completion and processing flags from its
 * text.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

/**
 * Travel Rule 验证响应
 */
@Keep
data class TravelVerifyResponse(
    // 提现ID
    var withdrawId: Long = 0,
    // Travel Rule 状态
    var travelRuleStatus: String = "",
    // 错误信息
    var errorMessage: String = "",
    // 详细错误对象
    var error: TravelError? = null
) {
    // 是否完成
    val isComplete: Boolean
        get() {
            // Prefix match after lowercasing, so "ACCEPTED" counts as complete.
            val status = travelRuleStatus.lowercase()
            return status.startsWith("accept")
        }

    // 是否处理中
    val isProcessing: Boolean
        get() {
            val status = travelRuleStatus.lowercase()
            // An empty or unknown status makes both flags false.
            return status.startsWith("process") || status.startsWith("pending")
        }
}
