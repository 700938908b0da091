package com.selnenor.app.ui.trade.strategy.martingale.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBotMartingaleStartingConditionSelectBinding
import com.walletconnect.co6
import com.walletconnect.yi0

@NBSInstrumented
class StartConditionSelectDialog(
    context: Context,
    private var selectedType: String,
    private var triggerPrice: Double,
    private val pricePrecision: Int,
    private val onChangeSelectedCallback: (String, Double) -> Unit
) : yi0<DialogBotMartingaleStartingConditionSelectBinding>(context) {

    override fun k(): DialogBotMartingaleStartingConditionSelectBinding {
        return DialogBotMartingaleStartingConditionSelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun d(root: View) {
        j().close.setOnClickListener { dismiss() }

        j().triggerPriceEt.setInputRange(999999.0, pricePrecision, 0.00000001)
        // The saved price is shown only when it belongs to the price option. Otherwise the field
        // starts empty, so choosing price later keeps confirm disabled until a value is typed.
        if (selectedType == "PRICE") {
            j().triggerPriceEt.setTextValue(triggerPrice)
        }
        // Tapping into the field counts as choosing the price option.
        j().triggerPriceEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectType("PRICE")
            }
        }

        // Layout clicks
        j().layoutPrice.setOnClickListener { selectType("PRICE") }
        j().layoutInstant.setOnClickListener { selectType("INSTANT") }

        j().triggerPriceEt.setValueChangeCallback { _, _ ->
            updateConfirmButton()
        }

        // Confirm
        j().confirmBtn.setOnClickListener { confirmSelection() }

        // Initial selection
        selectType(selectedType)
    }

    /**
     * A type other than "PRICE" or "INSTANT" leaves both icons unchecked and confirm enabled.
     */
    fun selectType(type: String) {
        selectedType = type
        if (type == "PRICE") {
            j().triggerPriceEt.requestFocus()
        } else {
            j().triggerPriceEt.clearFocus()
        }
        // Update UI
        setCheckIcon(j().ivInstantSel, type == "INSTANT")
        setCheckIcon(j().ivPriceSel, type == "PRICE")

        updateConfirmButton()
    }

    fun setCheckIcon(img: ImageView, selected: Boolean) {
        img.setImageResource(if (selected) R.drawable.ic_basic_check_circle_checked_fill else R.drawable.ic_basic_check_circle_uncheck)
    }

    private fun updateConfirmButton() {
        // Only the price option needs a value. Zero or below keeps confirm disabled.
        val enabled = if (selectedType == "PRICE") {
            !(j().triggerPriceEt.getEditTextValue() <= 0.0)
        } else true
        co6.a.a(j().confirmBtn, enabled, 0.3f)
    }

    private fun confirmSelection() {
        // The field value is passed even for "INSTANT", so the callback must ignore it unless the
        // type is "PRICE".
        onChangeSelectedCallback(selectedType, j().triggerPriceEt.getEditTextValue())
        dismiss()
    }

    companion object
}
