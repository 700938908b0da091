/*
 * Holds card entry fields, all empty by default, plus mutable fiat and digital currency fields.
 */
package app.payment

data class CreditCardInfo(
    val cardNumber: String = "",
    val expiryMonth: String = "",
    val expiryYear: String = "",
    val cvv: String = "",
    val cardholderName: String = "",
    var fiatCurrency: String = "",
    var digitalCurrency: String = "",
)
