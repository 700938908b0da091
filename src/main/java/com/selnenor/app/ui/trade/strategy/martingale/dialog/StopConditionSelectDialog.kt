package com.selnenor.app.ui.trade.strategy.martingale.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBotMartingaleStopConditionSelectBinding
import com.walletconnect.co6
import com.walletconnect.yi0

@NBSInstrumented
class StopConditionSelectDialog(
    context: Context,
    private var selectedType: String,
    private var triggerPrice: Double,
    private val pricePrecision: Int,
    private val onChangeSelectedCallback: (String, Double) -> Unit
) : yi0<DialogBotMartingaleStopConditionSelectBinding>(context) {

    override fun k(): DialogBotMartingaleStopConditionSelectBinding {
        return DialogBotMartingaleStopConditionSelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun d(root: View) {
        j().close.setOnClickListener { dismiss() }

        j().triggerPriceEt.setInputRange(Double.MAX_VALUE, pricePrecision, 0.00000001)

        // The saved price is prefilled only when it belongs to the trigger-price option.
        if (selectedType == "TRIGGER_PRICE") {
            j().triggerPriceEt.setTextValue(triggerPrice)
        }
        // Tapping into the field counts as choosing the trigger-price option.
        j().triggerPriceEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectType("TRIGGER_PRICE")
            }
        }

        j().layoutPrice.setOnClickListener { selectType("TRIGGER_PRICE") }
        j().layoutManual.setOnClickListener { selectType("MANUAL") }
        j().layoutEndCycle.setOnClickListener { selectType("END_OF_CURRENT_CYCLE") }

        j().triggerPriceEt.setValueChangeCallback { _, _ ->
            updateConfirmButton()
        }

        j().confirmBtn.setOnClickListener { confirmSelection() }

        // Runs after the listeners and the prefill, so the icons and the confirm state start from
        // the given type and value.
        selectType(selectedType)
    }

    /**
     * An unrecognised type leaves all three icons unchecked and confirm enabled.
     */
    private fun selectType(type: String) {
        selectedType = type
        if (type == "TRIGGER_PRICE") {
            j().triggerPriceEt.requestFocus()
        } else {
            j().triggerPriceEt.clearFocus()
        }
        setCheckIcon(j().ivManualSel, type == "MANUAL")
        setCheckIcon(j().ivEndCurrentSel, type == "END_OF_CURRENT_CYCLE")
        setCheckIcon(j().ivPriceSel, type == "TRIGGER_PRICE")

        updateConfirmButton()
    }

    private fun setCheckIcon(img: ImageView, selected: Boolean) {
        img.setImageResource(if (selected) R.drawable.ic_basic_check_circle_checked_fill else R.drawable.ic_basic_check_circle_uncheck)
    }

    private fun updateConfirmButton() {
        // Only the trigger-price option needs a value. Zero or below keeps confirm disabled.
        val enabled = if (selectedType == "TRIGGER_PRICE") {
            !(j().triggerPriceEt.getEditTextValue() <= 0.0)
        } else true
        co6.a.a(j().confirmBtn, enabled, 0.3f)
    }

    private fun confirmSelection() {
        // The field value is passed for every type, so the callback must ignore it unless the type
        // is "TRIGGER_PRICE".
        onChangeSelectedCallback(selectedType, j().triggerPriceEt.getEditTextValue())
        dismiss()
    }

    companion object
}
