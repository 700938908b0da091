/*
 * Defines the sealed error family for status calls, with one nested subclass per failure kind.
 * Each subclass keeps its raw positional fields and builds its message from them. The companion
 * lifts a Rust error buffer into the matching subclass through FfiConverterTypeStatusError.
 */
package uniffi.yttrium

sealed class StatusException: kotlin.Exception() {
        // Each variant is a nested class
    
    class DecodingJson(val `v1`: kotlin.UShort, val `v2`: kotlin.String, val `v3`: kotlin.String) : StatusException() {
        /**
         * The message is built on each read and lists every field in order; for example, 3, "a"
         * and "b" give "v1=3, v2=a, v3=b".
         */
        override val message
            get() = "v1=${ `v1` }, v2=${ `v2` }, v3=${ `v3` }"
    }
        
    class DecodingText(val `v1`: kotlin.UShort, val `v2`: kotlin.String) : StatusException() {
        override val message
            get() = "v1=${ `v1` }, v2=${ `v2` }"
    }
        
    class Request(val `v1`: kotlin.String) : StatusException() {
        override val message
            get() = "v1=${ `v1` }"
    }
        
    class RequestFailed(val `v1`: kotlin.UShort, val `v2`: kotlin.String) : StatusException() {
        override val message
            get() = "v1=${ `v1` }, v2=${ `v2` }"
    }
        
    class RequestFailedText(val `v1`: kotlin.UShort, val `v2`: kotlin.String) : StatusException() {
        override val message
            get() = "v1=${ `v1` }, v2=${ `v2` }"
    }
        
    

    

    /**
     * Rust calls use this handler to turn a failed call status into a typed StatusException rather
     * than a raw buffer.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<StatusException> {
        override fun lift(error_buf: RustBuffer.ByValue): StatusException = FfiConverterTypeStatusError.lift(error_buf)
    }
}
