package com.selnenor.app.ui.main.tabwallet.adapter.asset

/**
 * One balance line of an earn asset: the amount as text, the decimals it is shown with, and for
 * the bonus line the coin it is paid in.
 */
data class EarningAssetVO(
    val value: String,
    val precision: Int,
    val currencyInfo: CurrencyInfo? = null,
) {
    /**
     * The coin a balance line is paid in and its icon.
     */
    data class CurrencyInfo(val currency: String, val iconUrl: String)
}
