// Stand-in for the crypto API of the Ethereum library that the wallet-connect SDK uses (not served by
// any registry): only the members this app's crypto implementations use.
package macapi

import org.jalretro.crypto.impl.hashing.DigestParams

/** A keyed message authentication code over one digest. */
interface HmacGenerator {
    fun init(key: ByteArray, digestParams: DigestParams): HmacGenerator
    fun generate(data: ByteArray): ByteArray
}
