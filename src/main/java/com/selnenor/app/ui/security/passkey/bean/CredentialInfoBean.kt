/*
 * Describes one credential record; every field has a default, so absent values read as null or
 * zero.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep

@Keep
data class CredentialInfoBean(
    val credId: String? = null,
    val userCode: String? = null,
    val userId: Int = 0,
    val domain: String? = null,
    val transports: List<String>? = null,
    val aaguid: String? = null,
    val deviceType: String? = null,
    val device: String? = null,
    val displayName: String? = null,
    val lastUsedTime: Long = 0,
    val authenticateMethods: List<String>? = null,
    val createTime: Long = 0,
    val updateTime: Long = 0,
)
