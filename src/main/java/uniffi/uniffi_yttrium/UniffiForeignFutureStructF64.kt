/*
 * Native struct holding a Double result followed by its call status, in the order FieldOrder
 * fixes. The UniffiByValue subclass passes it by value and starts at 0.0 with a new status.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructF64(
    @JvmField public var returnValue: Double = 0.0,
    @JvmField public var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
): Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructF64) {
        returnValue = other.returnValue
        // Only the reference to callStatus is copied, so both instances then hold the same status
        // object.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Double = 0.0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructF64(returnValue, callStatus), Structure.ByValue
}
