// Stand-in for the crypto API of the Ethereum library that the wallet-connect SDK uses (not served by
// any registry): only the members this app's crypto implementations use.
package org.jalretro.crypto.impl.hashing

/** A digest and the size in bits of the keys derived with it. */
sealed class DigestParams(val keySize: Int) {
    object Sha256 : DigestParams(256)
    object Sha512 : DigestParams(512)
}
