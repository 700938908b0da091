/*
 * Dialog for adding more funds to a trading strategy. It prefills the amount with the balance
 * available for the strategy type and symbol. The seekbar sets the amount as a percentage of that
 * balance, and typing by hand resets the seekbar to 0. Confirm passes a positive amount to block
 * together with the dialog itself, and the transfer icon opens a Spot-to-Contract transfer in the
 * symbol's contract currency.
 */
package com.selnenor.app.ui.trade.strategy.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.DecimalUtils
import app.util2.clicks
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogContentStrategyAddInvestmentBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter

class AddInvestmentDialog(
    context: Context,
    private val symbol: String,
    private val strategyType: StrategyType,
    private val block: (dialog: AddInvestmentDialog, investment: Double) -> Unit
) :
    ContentBindingDialog<DialogContentStrategyAddInvestmentBinding>(context) {
    override val title: String get() {
        return StringUtil.getString(R.string.bot_invest_more)
    }

    override fun createContentViewBinding(container: ViewGroup): DialogContentStrategyAddInvestmentBinding {
        return DialogContentStrategyAddInvestmentBinding.inflate(layoutInflater, container, true)
    }

    override fun onCreateView(contentView: View?) {
        // The contract currency is used for both the balance label and the transfer, so the two
        // always name the same currency.
        val currency = ConfigManager.getInstance().contractCurrency(symbol)
        val available = StrategyDialogs.getAvailableBalance(strategyType, symbol)
        binding.inputInvestment.binding.editText.setInitValue(available, 4, 0.0001)
        binding.availableTv.text = StringUtil.format("%s %s", available, currency)

        binding.transferIv.clicks {
            TransferActivity.startTransfer(binding.transferIv.context, currency, AccountType.Spot, AccountType.Contract)
        }

        binding.seekbar.adapter = object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(value: Int) {
                // The seekbar value is a percentage of the available balance; for example, 25 with
                // an available balance of 200 gives 25 * 200 / 100 = 50.
                val credit = DecimalUtils.multiply(value.toDouble(), available) / 100
                binding.inputInvestment.binding.editText.setTextValue(credit, true)
            }
        }
        binding.inputInvestment.binding.editText.setValueChangeCallback { _: Double, _: Int ->
            binding.seekbar.setValue(0)
        }
        binding.btnConfirm.clicks {
            val credit = binding.inputInvestment.binding.editText.getEditTextValue()
            // A zero or negative amount is ignored and the dialog stays open.
            if (credit <= 0) {
                return@clicks
            }
            // The dialog does not dismiss itself here; block receives it and decides whether to
            // close it.
            block(this, credit)
        }

        // Futures strategies get their own description, and every other strategy type shares the
        // martingale text.
        binding.descTv.setText(if (strategyType == StrategyType.FuturesStrategy) R.string.bot_invest_more_desc else R.string.bot_martingale_invest_desc)
    }

}
