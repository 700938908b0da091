/*
 * Bundles a signature string with the DoSendTransactionParams it is sent alongside; both fields
 * are mutable.
 */
package uniffi.yttrium

data class SignStep3Params (
    var `signature`: kotlin.String, 
    var `doSendTransactionParams`: DoSendTransactionParams
) {
    companion object
}
