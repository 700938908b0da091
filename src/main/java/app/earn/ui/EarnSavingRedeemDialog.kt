/*
 * Shows a Compose dialog for redeeming a savings order. The content displays the order's amountEv
 * after currency scale conversion, and the entered amount flows into onRedeemClick. That method
 * scales the amount, logs analytics, then calls the flexible or fixed redeem API by asset type,
 * each call wrapped in a loading dialog.
 */
package app.earn.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics2
import app.log.Toast2
import app.selnenor.ui.ComposeDialog
import app.util.NumberUtils
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.earn.EarnHttpApi
import com.selnenor.app.manager.trade.item.FinActiveOrderBean
import com.selnenor.app.ui.main.tabwallet.adapter.asset.AssetItem2
import kotlinx.coroutines.launch
import kotlin.math.pow

class EarnSavingRedeemDialog(
    context: Context,
    val asset: AssetItem2?,
    val orderBean: FinActiveOrderBean?,
    val onRedeemSuccess: () -> Unit
) : ComposeDialog(context) {

    val currency = orderBean?.currency ?: ""
    override fun composeContent(): @Composable () -> Unit = {
        val availableEv = CurrencyUtils.scaleValueToRawValue(
            currency, orderBean?.amountEv ?: 0L
        ).toString()
        SavingRedeemContent(currency, availableEv) { inputNum ->
            onRedeemClick(inputNum)
        }
    }

    fun onRedeemClick(inputNum: String) {
        val currency = orderBean?.currency ?: ""
        // Entered amount converted to the currency's raw scaled value
        val valueEv = NumberUtils.multiply(
            inputNum.safeDouble(), 10.0.pow(CurrencyUtils.getValueScale(currency))
        )
        // With a currency scale of 8, input "1.5" gives 1.5 × 10^8 = 150000000; a zero or negative
        // result returns before analytics or any request.
        if (valueEv <= 0) {
            return
        }
        // Sent before the asset type is checked, so it is logged even when neither redeem branch
        // runs.
        Analytics2.eventByMap(
            "ClickEarnSavingRedeem", mapOf(
                "inputNum" to inputNum,
                "currency" to currency,
                "orderId" to orderBean?.orderId
            )
        )
        lifecycleScope.launch {
            val item = asset
            when (item) {
                is AssetItem2.FlexibleItem -> {
                    DialogUtils.showLoadingDialog()
                    // Sends the scaled amount, the currency, a false flag and the voucher id as a
                    // string, or null when there is no voucher.
                    EarnHttpApi.suspendRedeemFlexibleSavings(
                        valueEv,
                        currency,
                        false,
                        orderBean?.addInterestVoucherOrderBo?.voucherId?.toString()
                    ).apply {
                        // onRedeemSuccess runs only on success; on failure a toast appears only
                        // for a SelnenorException with a non-blank message.
                        if (isSuccess) {
                            Toast2.success(R.string.depositSuccess)
                            onRedeemSuccess()
                        } else {
                            (exceptionOrNull() as? SelnenorException)?.errorMsg?.takeIf { it.isNotBlank() }?.let { Toast2.error(it) }
                        }
                    }
                    DialogUtils.cancelLoadingDialog()
                }

                is AssetItem2.FixedItem -> {
                    DialogUtils.showLoadingDialog()
                    // Early fixed redemption sends only the order id, so the entered amount counts
                    // only for the zero check and analytics.
                    EarnHttpApi.suspendEarlyRedeemFixedSavings(orderBean?.orderId ?: "").apply {
                        if (isSuccess) {
                            Toast2.success(R.string.depositSuccess)
                            onRedeemSuccess()
                        } else {
                            (exceptionOrNull() as? SelnenorException)?.errorMsg?.takeIf { it.isNotBlank() }?.let { Toast2.error(it) }
                        }
                    }
                    DialogUtils.cancelLoadingDialog()
                }

                else -> {}
            }
        }
    }

}
