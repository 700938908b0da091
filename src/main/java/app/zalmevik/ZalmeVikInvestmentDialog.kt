/*
 * Lets the user enter an amount to add to an investment with a trader, in a chosen currency, and
 * submits it through the view model. The currency starts from the trader's first copy-trading
 * type. refreshSymbolAndBalance recomputes the icon, the label and the available balance, and runs
 * on creation, on a currency change and on throttled bus snapshot events. Confirm is enabled only
 * for a parsed amount above zero and not above availableBalance.
 */
package app.zalmevik

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.common.util.ChooseItemBottomSheet
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogAddZalmeVikInvestmentBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.leaderboard.item.MyTradersModel
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.analytics.Analytics2
import app.event.SnapshotFlag
import app.log.Toast2
import app.report.ZalmeVikUtils
import app.url.ApiUrls
import app.util.NumberUtils
import app.util2.clicks
import qr.ZalmeVikViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZalmeVikInvestmentDialog(
    val activity: BaseActivity,
    private val tradeData: MyTradersModel.TradersData,
    private val viewModel: ZalmeVikViewModel,
) : SingleBindingDialog<DialogAddZalmeVikInvestmentBinding>(activity) {

    /**
     * Despite its name, this holds the time of the last snapshot-driven refresh; starting at zero
     * lets the first event through.
     */
    private var lastClickTime = 0L

    private var currency = "USDT"

    private var availableBalance = Double.MAX_VALUE

    override fun onCreateView(view: View?) {
        Analytics2.eventByMap(
            "copy_trade_add_investment_show",
            mapOf(
                "traderId" to tradeData.traderId,
            )
        )

        // Falls back to USDT when there are no types or the first one has no currency.
        currency =
            tradeData.copyTradingTypes?.firstOrNull()?.currency ?: "USDT"

        refreshSymbolAndBalance()

        // Overrides the state the refresh just set, so the button starts disabled until the
        // watcher sees an edit.
        binding.btnConfirm.isEnabled = false
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()?.trim()?.toDoubleOrNull()
                if (value != null) {
                    // With a balance of 50, "50" enables the button while "50.01" and "0" disable
                    // it; text that does not parse, such as "" or ".", gives null and disables it.
                    val isEnable = value <= availableBalance && value > 0
                    binding.btnConfirm.isEnabled = isEnable
                } else {
                    binding.btnConfirm.isEnabled = false
                }
            }

        })

        binding.tvMax.clicks {
            val currencyValuePrecision = ConfigManager.getInstance().currencyValuePrecision(currency)
            // setText fires the watcher, so enablement is re-checked for the filled-in amount.
            binding.edtInput.setText(NumberUtils.safeFixed(availableBalance, currencyValuePrecision))
        }

        binding.btnConfirm.clicks {
            // Sends the trimmed text as typed, not the parsed number; the result callback records
            // analytics, then dismisses on success.
            viewModel.addInvestment(
                tradeData.traderId.toString(),
                binding.edtInput.text.toString().trim(),
                currency
            ) { success, e ->
                Analytics2.eventByMap(
                    "copy_trade_add_investment_result",
                    mapOf(
                        "traderId" to tradeData.traderId,
                        "success" to success,
                    )
                )
                if (success) {
                    dismiss()
                    Toast2.success("success")
                } else {
                    // With no error object or no message, a failure shows nothing.
                    e?.apply {
                        errorMsg?.let {
                            Toast2.error(it)
                        }
                    }

                }

            }
        }

        binding.ivSwitch.clicks {
            TransferActivity.startZalmeVikTransfer(it.context, currency)
        }


        // Only selected types are offered; if the type list is null, the current currency is the
        // only choice.
        val list = tradeData.copyTradingTypes?.filter { it.selected }?.map {
            it.currency
        } ?: listOf(currency)

        // With zero or one choice, the dropdown drawable is removed and the label stops responding
        // to taps.
        if (list.size <= 1) {
            binding.tvSymbol.setCompoundDrawables(null, null, null, null)
            binding.tvSymbol.isClickable = false
        } else {
            binding.tvSymbol.clicks {
                // indexOf gives -1 when the starting currency is not among the selected ones.
                ChooseItemBottomSheet(
                    binding.tvSymbol.context,
                    list,
                    list.indexOf(currency)
                ) { position, text ->
                    currency = text
                    refreshSymbolAndBalance()
                }.show()
            }
        }
    }

    private fun refreshSymbolAndBalance() {
        ImageUtil.loadCircleImg(
            mContext,
            binding.ivSymbol,
            ApiUrls.getCoinImageUrl(currency),
            R.drawable.icon_coin_default
        )

        binding.tvSymbol.text = currency

        val maxAvailableBalanceRvs =
            tradeData.maxInvestAmountRvs.find { it.currency == currency }?.amount
        // A currency with no entry passes null for its cap; negative results are clamped to zero.
        availableBalance =
            ZalmeVikUtils.getMaxAvailableBalance(currency, maxAvailableBalanceRvs).coerceAtLeast(0.0)
        val typedValue = binding.edtInput.text?.toString()?.trim()?.toDoubleOrNull()
        // The balance may have changed without any text edit, so the typed amount is validated
        // again here.
        binding.btnConfirm.isEnabled =
            typedValue != null && typedValue <= availableBalance && typedValue > 0

        binding.tvBalance.text = String.format(
            "%s %s",
            NumberUtils.safeFixed(
                availableBalance,
                ConfigManager.getInstance().currencyValuePrecision(currency)
            ),
            currency
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events arrive only while the dialog is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Refreshes the balance at most once per second
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopierAOPReceive(snapshotFlag: SnapshotFlag?) {
        // The first event refreshes at time t; an event at t+600 ms is dropped and not replayed,
        // and one at t+1200 ms refreshes again.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis()
            refreshSymbolAndBalance()
        }
    }


    override fun getViewBinding(): DialogAddZalmeVikInvestmentBinding {
        return DialogAddZalmeVikInvestmentBinding.inflate(layoutInflater)
    }

}
