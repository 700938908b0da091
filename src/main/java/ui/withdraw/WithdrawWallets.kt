/*
 * Holds the wallets a withdrawal can draw from and turns a withdrawal amount into per-wallet
 * costs, then into the request array. calculateCost writes each item's cost, which
 * createRequestParams reads, so calculateCost must run first.
 */
package ui.withdraw

import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.selnenor.app.manager.account.AccountType
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

data class WithdrawWallets(
        val currency: String = "",
        val maxAmount: Double = 0.0,
        val list: List<WithdrawWalletItem> = emptyList()
) {
    // Spreads the amount over the selected wallets in list order, each taking at most its balance.
    fun calculateCost(withdrawAmount: Double, evaluationScale: Int) {
        // Example: 150 spread over selected A (balance 100), unselected B and selected C (balance
        // 70) gives costs of 100, 0 and 50, leaving 0.
        var diff = withdrawAmount
        for (item in list) {
            val cost = if (item.isSelected) {
                min(item.balance, diff)
            } else {
                0.0
            }
            diff = DecimalUtils.subtract(diff, cost).coerceAtLeast(0.0)
            // Rounding diff to evaluationScale after each step keeps subtraction noise from
            // carrying into later costs.
            diff = DecimalUtils.safeFixedDouble(diff, evaluationScale)
            item.cost = cost
        }
    }

    fun createRequestParams(): JSONArray {
        val params = JSONArray()
        list.forEach { item ->
            val accountType = when (item.accountType) {
                AccountType.Spot -> "SPOT"
                AccountType.Contract -> "CONTRACT"
                AccountType.SpotMargin -> "MARGIN"
                AccountType.Lending -> "LENDING"
                else -> ""
            }
            // Only selected wallets with a positive cost and a mapped account type are sent. If
            // none qualify, the array is empty.
            if (item.isSelected && item.cost > 0 && accountType.isNotEmpty()) {
                JSONObject().also {
                    it.put("accountType", accountType)
                    it.put("withdrawAmountEv", CurrencyUtils.rawValueToScaleValue(currency, item.cost))
                }.also {
                    params.put(it)
                }
            }
        }
        return params
    }
}
