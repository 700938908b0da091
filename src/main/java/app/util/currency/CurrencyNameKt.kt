package app.util.currency

/** The display name of this currency code, as CurrencyUtils.getDisplayName gives it. */
fun String.getDisplayName(): String = CurrencyUtils.getDisplayName(this)

/** This currency's scaled amount as a plain value, as CurrencyUtils.scaleValueToRawValue gives it. */
fun String.scaleValueToRawValue(amount: Double): Double = CurrencyUtils.scaleValueToRawValue(this, amount)

/** The decimals this currency's amounts are shown with. */
fun String.getAssetDisplayPrecision(): Int = CurrencyUtils.getAssetDisplayPrecision(this)

/** The base currency of this symbol, as SymbolUtils.toBase gives it. */
fun String.toBase(): String = com.selnenor.app.common.util.SymbolUtils.toBase(this)
