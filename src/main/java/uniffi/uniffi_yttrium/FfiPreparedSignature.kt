/*
 * Holds one mutable hash string; the empty companion gives extension functions a place to attach.
 */
package uniffi.uniffi_yttrium

data class FfiPreparedSignature(
    var `messageHash`: kotlin.String,
) {
    companion object
}
