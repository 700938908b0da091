/*
 * Computes HMAC-SHA256 or HMAC-SHA512 through the JCA Mac API. init must come first: it creates
 * and keys the Mac and returns this for chaining, and calling generate before it throws because
 * mac is lateinit. doFinal resets the Mac, so one key can sign several messages in turn.
 */
package org.jalretro.crypto.impl.mac

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import macapi.HmacGenerator
import org.jalretro.crypto.impl.hashing.DigestParams

class HmacImpl : HmacGenerator {

    private lateinit var mac: Mac

    private fun DigestParams.toAlgorithmName() = when (this) {
        DigestParams.Sha256 -> "HmacSHA256"
        DigestParams.Sha512 -> "HmacSHA512"
    }

    override fun init(key: ByteArray, digestParams: DigestParams): HmacGenerator {
        val algorithmName = digestParams.toAlgorithmName()
        mac = Mac.getInstance(algorithmName)
        val signingKey = SecretKeySpec(key, algorithmName)
        mac.init(signingKey)
        return this
    }

    override fun generate(data: ByteArray): ByteArray = mac.doFinal(data)
}
