/*
 * Derives a dklen-byte key with scrypt, passing cost n, block size r and parallelism p straight to
 * SpongyCastle.
 */
package org.jalretro.crypto.impl.kdf

import org.spongycastle.crypto.generators.SCrypt as ScryptGenerator

class SCryptImpl : SCrypt {
    override fun derive(password: ByteArray, salt: ByteArray?, n: Int, r: Int, p: Int, dklen: Int): ByteArray =
            ScryptGenerator.generate(password, salt, n, r, p, dklen)
}
