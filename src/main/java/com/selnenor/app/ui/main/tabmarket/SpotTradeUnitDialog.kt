/*
 * Lets the user pick a spot quote currency (USDT, USDC or BTC) and, on confirm, returns the
 * matching MarketType through the callback and dismisses. A tap sets selectedType and restyles the
 * three buttons.
 */
package com.selnenor.app.ui.main.tabmarket

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogMarketSpotTradeUnitBinding
import androidx.core.content.ContextCompat

class SpotTradeUnitDialog(
    context: Context,
    mSelectType: MarketType,
    private val mCallback: (MarketType) -> Unit,
) : ViewBindingDialog<DialogMarketSpotTradeUnitBinding>(context) {
    /**
     * Example: opened with SpotUsdtType, the USDT button is outlined, and confirming at once
     * returns SpotUsdtType. Tapping USDT first changes the value to SpotUsdtCategoryType. A
     * non-spot type outlines nothing.
     */
    private var selectedType: MarketType = mSelectType

    fun setSelectType(type: MarketType) {
        selectedType = type
        updateButtons()
    }

    private fun updateButtons() {
        dialogBinding.apply {
            // The USDT button is bound to SpotUsdtCategoryType, which is also what a USDT tap
            // stores.
            styleButton(btnUsdt, MarketType.SpotUsdtCategoryType)
            styleButton(btnUsdc, MarketType.SpotUsdcType)
            styleButton(btnBtc, MarketType.SpotBtcType)
        }
    }

    fun styleButton(view: RoundTextView, type: MarketType) {
        // The plain USDT spot type is also shown on the USDT button.
        val isSelected = type == selectedType ||
                (type == MarketType.SpotUsdtCategoryType && selectedType == MarketType.SpotUsdtType)
        // A selected button gets a text_h1 outline on a transparent fill; the others get a
        // transparent outline on background_level1. The width stays 1 in both states.
        if (isSelected) {
            view.delegate.setStrokeWidth(1.0f)
            view.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.text_h1))
            view.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            view.delegate.setStrokeWidth(1.0f)
            view.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
            view.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1))
        }
        view.delegate.update()
    }

    override fun onCreateViewBinding(): DialogMarketSpotTradeUnitBinding {
        return DialogMarketSpotTradeUnitBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.apply {
            btnUsdt.setOnClickListener { setSelectType(MarketType.SpotUsdtCategoryType) }
            btnUsdc.setOnClickListener { setSelectType(MarketType.SpotUsdcType) }
            btnBtc.setOnClickListener { setSelectType(MarketType.SpotBtcType) }
            btnConfirm.setOnClickListener {
                mCallback.invoke(selectedType)
                dismiss()
            }
        }
        // Called here so the initial type is outlined before any tap.
        updateButtons()
    }
}
