package app.util.currency

/** The display name of this currency code, as CurrencyUtils.getDisplayName gives it. */
fun String.getDisplayName(): String = CurrencyUtils.getDisplayName(this)
