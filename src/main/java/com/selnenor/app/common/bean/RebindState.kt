/*
 * Wraps a rebind-email status string; only the uploaded status is predefined.
 */
package com.selnenor.app.common.bean

/**
 * 换绑邮箱状态
 * 只关注是否是 [Uploaded]
 */
@JvmInline
value class RebindState(val value: String) {
    companion object {
        val Uploaded: RebindState = RebindState("MANUAL_KYC_UPLOADED")
    }
}
