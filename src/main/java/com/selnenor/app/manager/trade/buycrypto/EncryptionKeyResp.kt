/*
 * Response holder for an encryption key with its algorithm and version strings.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class EncryptionKeyResp(
    val encryptionKey: String = "",
    val algorithm: String = "",
    val keyVersion: String = "",
)
