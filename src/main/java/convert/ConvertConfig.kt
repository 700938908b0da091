/*
 * Holds the limits and available balance for converting one currency into another, with separate
 * bounds for the reverse direction.
 */
package convert

data class ConvertConfig(
    val fromCurrency: String = "",
    val toCurrency: String = "",
    var availableBalance: Double = 0.0,
    val minLimit: Double = 0.0,
    val maxLimit: Double = 0.0,
    val hasReverseConfig: Boolean = true,
    val reverseMinLimit: Double = 0.0,
    val reverseMaxLimit: Double = 0.0,
    val autoTransferEnable: Boolean = false
)
