package com.selnenor.app.ui.trade.withdraw.withdraw

import android.widget.TextView
import app.util.currency.CurrencyUtils

/**
 * Updates currency labels when the withdrawal currency changes.
 * Refreshes both amount and available balance currency displays.
 */
internal class FeeTextUpdater(
    private val amountCurrency: TextView,
    private val availableCurrency: TextView,
    private val outsideView: WithdrawOutsideView
) : (String) -> Unit {
    /**
     * Both labels get the same currency label. The page is then recomputed because the hint, fee
     * and balances depend on the currency.
     */
    override fun invoke(currency: String) {
        val currencyLabel = CurrencyUtils.getDisplayName(currency)
        amountCurrency.text = currencyLabel
        availableCurrency.text = currencyLabel
        outsideView.onCategoryActivated()
    }
}
