package app.sort

/** Orders currency codes alphabetically, ignoring case; the last tie-breaker of currency lists. */
object CurrencyComparator {

    fun compareTo(currency1: String, currency2: String): Int =
        String.CASE_INSENSITIVE_ORDER.compare(currency1, currency2).takeIf { it != 0 }
            ?: currency1.compareTo(currency2)
}
