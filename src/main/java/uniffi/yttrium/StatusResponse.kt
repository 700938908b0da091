/*
 * Represents a status result as exactly one of three cases: pending, completed or error. Each case
 * wraps its own record, so a when expression over them needs no else branch.
 */
package uniffi.yttrium

sealed class StatusResponse {
    
    data class Pending (
        val `v1`: StatusResponsePendingObject
    ) : StatusResponse() {
        companion object
    }
    
    data class Completed (
        val `v1`: StatusResponseCompleted
    ) : StatusResponse() {
        companion object
    }
    
    data class Error (
        val `v1`: StatusResponseError
    ) : StatusResponse() {
        companion object
    }
    
    

    companion object
}
