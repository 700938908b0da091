/*
 * Holds two capability flags, both false unless explicitly set.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep

@Keep
data class KeyBean(
    //是否支持生物
    var bioEnable: Boolean = false,
    //是否支持免密
    var passkeyEnable: Boolean = false,
)
