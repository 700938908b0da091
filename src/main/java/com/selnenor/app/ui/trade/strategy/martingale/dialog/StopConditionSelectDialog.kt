/*
 * Offers a choice between the "TRIGGER_PRICE", "MANUAL" and "END_OF_CURRENT_CYCLE" stop types,
 * where only TRIGGER_PRICE uses the price field, and returns the choice through the constructor
 * callback. onCreateView wires the close button, the field, the three option rows and the confirm
 * button, then applies the incoming type. Each new choice passes through selectType, which stores
 * selectedType, moves focus and refreshes the three check icons and the confirm button.
 * confirmSelection reports the type with the field's value and dismisses.
 */
package com.selnenor.app.ui.trade.strategy.martingale.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBotMartingaleStopConditionSelectBinding
import lending.LendingUtils
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

@NBSInstrumented
class StopConditionSelectDialog(
    context: Context,
    private var selectedType: String,
    private var triggerPrice: Double,
    private val pricePrecision: Int,
    private val onChangeSelectedCallback: (String, Double) -> Unit
) : SingleBindingDialog<DialogBotMartingaleStopConditionSelectBinding>(context) {

    override fun getViewBinding(): DialogBotMartingaleStopConditionSelectBinding {
        return DialogBotMartingaleStopConditionSelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(root: View) {
        binding.close.setOnClickListener { dismiss() }

        // The first argument here is Double.MAX_VALUE, where the start dialog passes 999999.0.
        binding.triggerPriceEt.setInitValue(Double.MAX_VALUE, pricePrecision, 0.00000001)

        // The saved price fills the field only for TRIGGER_PRICE. No value-change callback exists
        // yet, so the button is refreshed later by selectType.
        if (selectedType == "TRIGGER_PRICE") {
            binding.triggerPriceEt.setTextValue(triggerPrice)
        }
        // Giving the field focus selects TRIGGER_PRICE, so typing a price switches away from
        // MANUAL or END_OF_CURRENT_CYCLE.
        binding.triggerPriceEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectType("TRIGGER_PRICE")
            }
        }

        binding.layoutPrice.setOnClickListener { selectType("TRIGGER_PRICE") }
        binding.layoutManual.setOnClickListener { selectType("MANUAL") }
        binding.layoutEndCycle.setOnClickListener { selectType("END_OF_CURRENT_CYCLE") }

        binding.triggerPriceEt.setValueChangeCallback { _, _ ->
            updateConfirmButton()
        }

        binding.confirmBtn.setOnClickListener { confirmSelection() }

        // Called after all listeners are set, so the incoming type drives the focus, the icons and
        // the initial button state.
        selectType(selectedType)
    }

    private fun selectType(type: String) {
        selectedType = type
        if (type == "TRIGGER_PRICE") {
            binding.triggerPriceEt.requestFocus()
        } else {
            binding.triggerPriceEt.clearFocus()
        }
        // Exactly one icon is checked when type matches one of the three strings; any other string
        // leaves all three unchecked.
        setCheckIcon(binding.ivManualSel, type == "MANUAL")
        setCheckIcon(binding.ivEndCurrentSel, type == "END_OF_CURRENT_CYCLE")
        setCheckIcon(binding.ivPriceSel, type == "TRIGGER_PRICE")

        updateConfirmButton()
    }

    private fun setCheckIcon(img: ImageView, selected: Boolean) {
        img.setImageResource(if (selected) R.drawable.ic_basic_check_circle_checked_fill else R.drawable.ic_basic_check_circle_uncheck)
    }

    private fun updateConfirmButton() {
        // For TRIGGER_PRICE the value must be above zero, e.g. 0.0 disables confirm and 3.2
        // enables it. MANUAL and END_OF_CURRENT_CYCLE are always enabled.
        val enabled = if (selectedType == "TRIGGER_PRICE") {
            !(binding.triggerPriceEt.getEditTextValue() <= 0.0)
        } else true
        with(LendingUtils) { binding.confirmBtn.changeState(enabled, 0.3f) }
    }

    private fun confirmSelection() {
        // The field value goes out for every type, so MANUAL and END_OF_CURRENT_CYCLE also carry
        // the current field value.
        onChangeSelectedCallback(selectedType, binding.triggerPriceEt.getEditTextValue())
        dismiss()
    }

    companion object
}
