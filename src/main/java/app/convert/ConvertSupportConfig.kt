/*
 * Holds two lists of currency strings, each empty by default.
 */
package app.convert

data class ConvertSupportConfig(
    val fromCurrencyList: List<String> = listOf(),
    val toCurrencyList: List<String> = listOf()
)
