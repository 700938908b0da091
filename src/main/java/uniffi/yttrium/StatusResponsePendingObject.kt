/*
 * Holds a pending status's createdAt and checkIn values, both unsigned 64-bit.
 */
package uniffi.yttrium

data class StatusResponsePendingObject (
    var `createdAt`: kotlin.ULong, 
    var `checkIn`: kotlin.ULong
) {
    companion object
}
