/*
 * Derives keys from passwords with PBKDF2 (PKCS#5 v2), using SpongyCastle's generator with HMAC
 * over SHA-256 or SHA-512 as chosen by DigestParams. The char-array overload encodes the password
 * to UTF-8 and delegates to the byte-array overload.
 */
package org.jalretro.crypto.impl.kdf

import org.spongycastle.crypto.params.KeyParameter as DerivedKeyParameter
import org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator as Pbkdf2Generator
import org.jalretro.crypto.impl.hashing.DigestParams
import org.spongycastle.crypto.Digest
import org.spongycastle.crypto.PBEParametersGenerator
import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.digests.SHA512Digest

class PBKDF2Impl : PBKDF2 {

    /**
     * A new digest is built for every call because Digest instances hold state; the when has no
     * else, so any new DigestParams case needs a branch here.
     */
    fun DigestParams.toDigest(): Digest = when (this) {
        DigestParams.Sha256 -> SHA256Digest()
        DigestParams.Sha512 -> SHA512Digest()
    }

    override fun derive(pass: ByteArray, salt: ByteArray?, iterations: Int, digestParams: DigestParams): ByteArray {

        val generator = Pbkdf2Generator(digestParams.toDigest())
        generator.init(pass, salt, iterations)
        // The generator reads keySize as a length in bits, so 256 yields a 32-byte key.
        val keyParamTemp = generator.generateDerivedParameters(digestParams.keySize) as DerivedKeyParameter
        return keyParamTemp.key
    }

    override fun derive(pass: CharArray, salt: ByteArray?, iterations: Int, digestParams: DigestParams): ByteArray =
            PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(pass).let {
                derive(it, salt, iterations, digestParams)
            }
}
