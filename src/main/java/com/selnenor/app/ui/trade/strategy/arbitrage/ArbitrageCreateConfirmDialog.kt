/*
 * Shows a confirmation summary of a funding arbitrage strategy before it is created: the coin icon
 * and currency, the futures direction with leverage, and the total, spot and futures amounts
 * formatted with separators. A checkbox row starts selected. A confirm press while it is still
 * selected sets createStrategyConfirm to false, saves the settings locally and calls
 * StrategyManager.requestUpdateSettings(). The press then runs the caller's block and dismisses
 * the dialog. Both click handlers drop repeat taps.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.content.Context
import android.view.View

import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.DialogArbitrageCreateConfirmBinding
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

import app.strategy3.StrategyManager
import app.url.ApiUrls
import app.util2.formatNumberComma3

/**
 * block runs once per accepted confirm tap, after any settings change and before the dialog is
 * dismissed.
 */
class ArbitrageCreateConfirmDialog constructor(
    context: Context,
    val symbol: ArbitrageStrategySymbol,
    private val leverage: Int,
    private val totalInvestAmount: String,
    private val spotInvestAmount: String,
    private val futureInvestAmount: String,
    private val block: () -> Unit
) : SingleBindingDialog<DialogArbitrageCreateConfirmBinding>(context) {
    override fun getViewBinding(): DialogArbitrageCreateConfirmBinding {
        return DialogArbitrageCreateConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreateView(view: View?) {
        ImageUtil.loadCircleImg(
            binding.ivBtcIcon,
            ApiUrls.getCoinImageUrl(symbol.currency)
        )
        binding.tvToken.text = symbol.currency
        // Shows the direction followed by the leverage, so a leverage of 5 gives "<direction> 5X".
        binding.tvFutureDirection.text = "${symbol.futuresDir} ${leverage}X"
        // Only the total carries the USDT suffix; the spot and futures rows show bare formatted
        // numbers.
        binding.tvInvestmentAmount.text = "${totalInvestAmount.formatNumberComma3()} USDT"
        binding.tvSpotAmount.text = spotInvestAmount.formatNumberComma3()
        binding.tvFuturesAmount.text = futureInvestAmount.formatNumberComma3()

        // The row's selected state is the checkbox state, and the confirm listener reads it.
        binding.llCheckbox.isSelected = true
        // both listeners ignore clicks within 500 ms of the previous accepted one
        var lastCheckboxClickTime = 0L
        binding.llCheckbox.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCheckboxClickTime > 500) {
                lastCheckboxClickTime = now
                it.isSelected = !it.isSelected
            }
        }

        var lastConfirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClickTime > 500) {
                lastConfirmClickTime = now
                if (binding.llCheckbox.isSelected) {
                    // The flag is changed before saveLocal so the saved copy includes it, and the
                    // update request comes after the save.
                    ContractTradeSettings.get().createStrategyConfirm = false
                    ContractTradeSettings.get().saveLocal()
                    StrategyManager.requestUpdateSettings()
                }
                // Runs whether or not the checkbox is selected; the checkbox only decides whether
                // the settings are changed first.
                block.invoke()
                dismiss()
            }
        }
    }
}
