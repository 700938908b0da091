/*
 * Pairs the creation time of a failed status with its error text.
 */
package uniffi.yttrium

data class StatusResponseError (
    var `createdAt`: kotlin.ULong, 
    var `error`: kotlin.String
) {
    companion object
}
