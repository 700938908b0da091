package market

/**
 * The symbol that the TradingView chart shows: its name, display name, price scale (10^precision,
 * e.g. 100 for two decimals), smallest price move in scaled units, and whether trading is
 * suspended.
 */
data class SymbolData(
    val symbolName: String = "",
    val displayName: String = "",
    val priceScale: Long = 100,
    val minMov: Double = 1.0,
    val expired: Boolean = false,
)
