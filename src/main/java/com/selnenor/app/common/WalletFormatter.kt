/*
 * Builds wallet display strings by chaining AssetFormat options, and reports which unit the stable
 * display mode uses.
 */
package com.selnenor.app.common

import currency.CurrencyManager

/**
 * WalletFormatter — format numbers for wallet-specific scenarios.
 */
object WalletFormatter {

    /**
     * A zero shows two decimals; other amounts are truncated to the currency's display precision
     * and get thousands separators.
     */
    fun formatWalletAmount(currency: String, amount: Double): String {
        return AssetFormat.digital(currency)
            .amount(amount)
            .precisionOfZero(2)
            .comma3Style()
            .buildString()
    }

    /**
     * Shows the value in USDT or the user's fiat, behind the approximate sign.
     */
    fun formatWalletValueInUsd(valueInUsd: Double): String {
        return AssetFormat.usdValue(valueInUsd)
            .convertGlobalStableMode()
            .addPrefix("\u2248 ")
            .addCurrencySign()
            .comma3Style()
            .buildString()
    }

    /**
     * Makes the same USDT-or-fiat choice as convertGlobalStableMode, so this unit label matches
     * that converted value.
     */
    fun getStableModeUnit(): String {
        val totalAssetShowCurrency = CurrencyManager.getInstance().totalAssetShowCurrency
        val fiatCurrency = CurrencyManager.getInstance().currency
        return if (totalAssetShowCurrency == "USDT") {
            totalAssetShowCurrency
        } else {
            fiatCurrency
        }
    }
}
