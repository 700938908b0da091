/*
 * Builds a flag image address from an uppercased three-letter country code.
 */
package app.kyb

object FlagUrls {
    fun getIconUrl(countryAlpha3: String): String {
        return "https://static.exchange.example/pubimg/flags/${countryAlpha3.uppercase()}.png"
    }
}
