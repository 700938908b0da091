package app.text

import app.util.DecimalUtils

/**
 * Price text for lists and details: the number with thousands separators, "--" when there is none.
 */
object PriceFormatter {

    @JvmStatic
    fun displayPrice(price: String?): String {
        if (price.isNullOrBlank()) return "--"
        return DecimalUtils.formatNumberComma3(price)
    }
}
