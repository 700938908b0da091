/*
 * Lets the user pick one of four contract market types and hands the choice back through the
 * callback. A button tap stores its type in selectedType and restyles all four buttons, so the
 * outline follows the latest tap. Nothing is reported until confirm runs the callback and
 * dismisses the dialog.
 */
package com.selnenor.app.ui.main.tabmarket

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogMarketContractTradeUnitBinding
import androidx.core.content.ContextCompat

class ContractTradeUnitDialog(
    context: Context,
    mSelectType: MarketType,
    private val mCallback: (MarketType) -> Unit,
) : ViewBindingDialog<DialogMarketContractTradeUnitBinding>(context) {
    /**
     * Starts as the caller's type. If that is not one of the four contract types, no button is
     * outlined, and confirming without a tap returns it unchanged.
     */
    private var selectedType: MarketType = mSelectType

    private fun setSelectType(type: MarketType) {
        selectedType = type
        updateButtons()
    }

    private fun updateButtons() {
        dialogBinding.apply {
            styleButton(btnCoin, MarketType.CoinMarginedType)
            styleButton(btnUsdc, MarketType.UsdcMarginedType)
            styleButton(btnUsdt, MarketType.UsdtMarginedType)
            // btnPilot stands for OnchainFuturesType, both here and in its click listener.
            styleButton(btnPilot, MarketType.OnchainFuturesType)
        }
    }

    /**
     * The stroke width stays 1 in both states, so only the colours change. The selected button
     * gets a text_h1 outline on a transparent fill; the others get a transparent outline on
     * background_level1.
     */
    private fun styleButton(view: RoundTextView, type: MarketType) {
        if (type == selectedType) {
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

    override fun onCreateViewBinding(): DialogMarketContractTradeUnitBinding {
        return DialogMarketContractTradeUnitBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.apply {
            btnCoin.setOnClickListener { setSelectType(MarketType.CoinMarginedType) }
            btnUsdt.setOnClickListener { setSelectType(MarketType.UsdtMarginedType) }
            btnUsdc.setOnClickListener { setSelectType(MarketType.UsdcMarginedType) }
            btnPilot.setOnClickListener { setSelectType(MarketType.OnchainFuturesType) }
            btnConfirm.setOnClickListener {
                mCallback.invoke(selectedType)
                dismiss()
            }
        }
        // Runs after the listeners are set, so the caller's initial type is outlined before any
        // tap.
        updateButtons()
    }
}
