package com.selnenor.app.common.bean

import androidx.annotation.Keep

/**
 * 换绑邮箱状态信息
 * @param status 换绑邮箱状态，见 [RebindState]
 * @param showChangeEmailButton 是否展示重新申请按钮
 */
@Keep
data class RebindEmailState(
    val status: String?,
    val showChangeEmailButton: Boolean
) {
    /**
     * A null status counts as available; only the uploaded state blocks rebinding.
     */
    val isRebindAvailable: Boolean
        get() = status != RebindState.Uploaded.value
}
