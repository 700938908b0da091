package app.util.currency

import app.text.NumberFormatter

/**
 * 获取资产显示字符串
 * @param currency String
 * @param amount Double
 * @param scaled Boolean
 * @return String
 */
fun getDisplayAsset(currency: String, amount: Double, scaled: Boolean = true): String {
    // When scaled, the amount is converted to its raw value before formatting. Otherwise it is
    // used as given.
    val displayAmount = if (scaled) currency.scaleValueToRawValue(amount) else amount
    // The result is the formatted number, one space, then the currency display name.
    return String.format(
        "%s %s",
        NumberFormatter.of(displayAmount)
            .precision(currency.getAssetDisplayPrecision())
            .comma3Style()
            .removeEndZeros()
            .toPlainString(),
        currency.getDisplayName()
    )
}
