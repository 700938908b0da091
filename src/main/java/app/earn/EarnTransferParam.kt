/*
 * Mutable transfer request with defaults; transferIn starts as true.
 */
package app.earn

data class EarnTransferParam(
    var amount: Long = 0,
    var currency: String = "",
    var transferIn: Boolean = true,
    var voucherId: String = "",
)
