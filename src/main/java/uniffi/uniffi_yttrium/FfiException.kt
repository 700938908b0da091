/*
 * Defines the exceptions raised when a native call reports an error, with one subclass per failing
 * operation, each carrying a single text payload. ErrorHandler is the bridge from the call-status
 * machinery: it turns the serialized error bytes into one of these subclasses through
 * FfiConverterTypeFFIError. Because the class is sealed, a `when` over FfiException can be checked
 * for exhaustiveness against the nine subclasses declared here.
 */
package uniffi.uniffi_yttrium

sealed class FfiException : Exception() {
    /**
     * Decodes the error buffer passed in by the status-checking code into a concrete subclass;
     * FfiConverterTypeFFIError alone decides which subclass is produced.
     */
    object ErrorHandler : UniffiRustCallStatusErrorHandler<FfiException> {
        override fun lift(error_buf: RustBuffer.ByValue): FfiException =
            FfiConverterTypeFFIError.lift(error_buf)
    }

    class Erc20TokenBalance(
        val v1: kotlin.String,
    ) : FfiException() {
        /**
         * The message is rebuilt from v1 on every read, so an Erc20TokenBalance with v1 "timeout"
         * reports "v1=timeout"; every other subclass formats its message the same way.
         */
        override val message
            get() = "v1=$v1"
    }

    class EstimateFees(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class Execute(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class GetUiFields(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class GetWalletAssets(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class Prepare(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class PrepareDetailed(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class Status(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }

    class WaitForSuccessWithTimeout(
        val v1: kotlin.String,
    ) : FfiException() {
        override val message
            get() = "v1=$v1"
    }
}
