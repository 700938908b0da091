// Stand-in for the crypto API of the Ethereum library that the wallet-connect SDK uses (not served by
// any registry): only the members this app's crypto implementations use.
package org.jalretro.crypto.impl.kdf

import org.jalretro.crypto.impl.hashing.DigestParams

/** Password-based key derivation (PBKDF2). */
interface PBKDF2 {
    fun derive(pass: ByteArray, salt: ByteArray?, iterations: Int, digestParams: DigestParams): ByteArray
    fun derive(pass: CharArray, salt: ByteArray?, iterations: Int, digestParams: DigestParams): ByteArray
}

/** Memory-hard key derivation (scrypt). */
interface SCrypt {
    fun derive(password: ByteArray, salt: ByteArray?, n: Int, r: Int, p: Int, dklen: Int): ByteArray
}
