/*
 * Native struct that pairs a Long handle with a free callback, in the order fixed by FieldOrder.
 * uniffiSetValue copies both fields from another instance, and UniffiByValue passes the struct by
 * value.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Structure

@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFuture(
    @JvmField internal var handle: Long = 0,
    @JvmField internal var free: UniffiForeignFutureFree? = null,
): Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFuture) {
        handle = other.handle
        free = other.free
    }

    class UniffiByValue(
        handle: Long = 0,
        free: UniffiForeignFutureFree? = null,
    ): UniffiForeignFuture(handle, free), Structure.ByValue
}
