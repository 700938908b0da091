/*
 * Records when a completed status was created, as an unsigned 64-bit value.
 */
package uniffi.yttrium

data class StatusResponseCompleted (
    var `createdAt`: kotlin.ULong
) {
    companion object
}
