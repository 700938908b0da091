/*
 * Native struct holding a Long result followed by its call status, in the order FieldOrder fixes.
 * UniffiByValue is the by-value variant, defaulting to 0 with a new status.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI64(
    @JvmField public var returnValue: Long = 0,
    @JvmField public var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
): Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructI64) {
        returnValue = other.returnValue
        // Only the status reference is copied, so both structs then point at the same status
        // object.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Long = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructI64(returnValue, callStatus), Structure.ByValue
}
