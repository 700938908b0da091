/*
 * Bottom sheet that lets the user choose between a spot source and a futures source, shows the
 * available USDT and USDC amounts for each, and reports the choice when confirm is pressed.
 * futuresSelected holds the current choice. It starts from the constructor value, is flipped by
 * the two row handlers, and is redrawn by updateSelectionIcons, which sets both radio icons.
 * Balances are read once, when the view is created, and are not refreshed while the sheet stays
 * open. The confirm callback receives true for futures and false for spot.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.databinding.DialogZalmeVikSelectAvailableBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.text.NumberFormatter
import app.account.service.SpotHelper
import app.account.service.ContractHelper

class ZalmeVikSelectAvailableDialog(
    context: Context,
    var futuresSelected: Boolean
) : SingleBindingDialog<DialogZalmeVikSelectAvailableBinding>(context) {

    override fun getViewBinding(): DialogZalmeVikSelectAvailableBinding {
        return DialogZalmeVikSelectAvailableBinding.inflate(layoutInflater)
    }

    override fun onCreateView(view: View?) {
        // ignore clicks within 500 ms of the previous one
        var spotClickTime = 0L
        binding.llSpot.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - spotClickTime > 500) {
                spotClickTime = now
                // Tapping the row that is already selected changes nothing. Only a switch away
                // from futures updates the flag and redraws.
                if (futuresSelected) {
                    futuresSelected = false
                    updateSelectionIcons()
                }
            }
        }
        val usdtAmount = SpotHelper.getAvailableBalance("USDT")
        val usdcAmount = SpotHelper.getAvailableBalance("USDC")
        // Each amount is first rounded to two decimals as a plain string. The resulting text is
        // then passed to the comma formatter, which adds the grouping.
        val formatUsdt = ClipboardUtils.formatDoubleComma3(NumberFormatter.of(usdtAmount).precision(2).toPlainString())
        val formatUsdc = ClipboardUtils.formatDoubleComma3(NumberFormatter.of(usdcAmount).precision(2).toPlainString())
        binding.tvSpotAvailUsdt.text = "${formatUsdt} USDT"
        binding.tvSpotAvailUsdc.text = "${formatUsdc} USDC"

        var futuresClickTime = 0L
        binding.llFutures.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - futuresClickTime > 500) {
                futuresClickTime = now
                if (!futuresSelected) {
                    futuresSelected = true
                    updateSelectionIcons()
                }
            }
        }
        // The futures rows use the contract helper's transfer-available balance, not the spot
        // available balance used above.
        val usdtFutureAmount = ContractHelper.getTransferAvailableBalance("USDT")
        val usdcFutureAmount = ContractHelper.getTransferAvailableBalance("USDC")
        val formatUsdtFutures = ClipboardUtils.formatDoubleComma3(NumberFormatter.of(usdtFutureAmount).precision(2).toPlainString())
        val formatUsdcFutures = ClipboardUtils.formatDoubleComma3(NumberFormatter.of(usdcFutureAmount).precision(2).toPlainString())
        binding.tvFuturesAvailUsdt.text = "${formatUsdtFutures} USDT"
        binding.tvFuturesAvailUsdc.text = "${formatUsdcFutures} USDC"
        var confirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirmClickTime > 500) {
                confirmClickTime = now
                dismiss()
                // The flag is read at press time, after dismiss, so the listener gets whichever
                // row was chosen last. With no listener set, the press only closes the sheet.
                confirmListener?.invoke(futuresSelected)
            }
        }
        // Runs once after all handlers are set, so the icons match the initial futuresSelected
        // before any tap.
        updateSelectionIcons()
    }

    /**
     * The selected row gets the checked drawable tinted text_h2, and the other row gets the
     * unchecked drawable tinted text_h4. It reads futuresSelected directly, so code that changes
     * the flag from outside must call it again to keep the icons in sync.
     */
    fun updateSelectionIcons() {
        if (futuresSelected) {
            binding.ivSpot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.material_radio_uncheck))
            binding.ivSpot.imageTintList = ColorStateList.valueOf(context.getColor(R.color.text_h4))
            binding.ivFutures.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.material_radio_checked))
            binding.ivFutures.imageTintList = ColorStateList.valueOf(context.getColor(R.color.text_h2))
        } else {
            binding.ivSpot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.material_radio_checked))
            binding.ivSpot.imageTintList = ColorStateList.valueOf(context.getColor(R.color.text_h2))
            binding.ivFutures.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.material_radio_uncheck))
            binding.ivFutures.imageTintList = ColorStateList.valueOf(context.getColor(R.color.text_h4))
        }
    }

    /**
     * Null until setOnConfirmClickListener is called. Only one listener is kept, and a later call
     * replaces it.
     */
    private var confirmListener: ((Boolean) -> Unit)? = null
    fun setOnConfirmClickListener(listener: (Boolean) -> Unit) {
        this.confirmListener = listener
    }
}
