package com.selnenor.app.common.bean

import androidx.annotation.Keep

/**
 * 更换绑定邮箱的初始配置
 */
@Keep
data class RebindEmailInitialConfigRaw(
    val hasAsset: Boolean,
    val requestId: String?,
)
