/*
 * Offers a choice between the "INSTANT" and "PRICE" start types, where PRICE also takes a trigger
 * price, and returns the choice through the constructor callback. onCreateView wires the close
 * button, the price field, both option rows and the confirm button, then applies the incoming
 * type. Every new choice goes through selectType, which stores selectedType, moves focus and
 * refreshes the check icons and the confirm button. confirmSelection reports the type with the
 * field's current value and dismisses.
 */
package com.selnenor.app.ui.trade.strategy.martingale.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBotMartingaleStartingConditionSelectBinding
import lending.LendingUtils
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

@NBSInstrumented
class StartConditionSelectDialog(
    context: Context,
    private var selectedType: String,
    private var triggerPrice: Double,
    private val pricePrecision: Int,
    private val onChangeSelectedCallback: (String, Double) -> Unit
) : SingleBindingDialog<DialogBotMartingaleStartingConditionSelectBinding>(context) {

    override fun getViewBinding(): DialogBotMartingaleStartingConditionSelectBinding {
        return DialogBotMartingaleStartingConditionSelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(root: View) {
        binding.close.setOnClickListener { dismiss() }

        binding.triggerPriceEt.setInitValue(999999.0, pricePrecision, 0.00000001)
        // The saved price is shown only for PRICE. The value-change callback is not registered
        // yet, so this does not refresh the button; the closing selectType call does.
        if (selectedType == "PRICE") {
            binding.triggerPriceEt.setTextValue(triggerPrice)
        }
        // Focusing the field selects PRICE. selectType then requests focus again, which causes no
        // second focus change once the field already has it.
        binding.triggerPriceEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectType("PRICE")
            }
        }

        // Layout clicks
        binding.layoutPrice.setOnClickListener { selectType("PRICE") }
        binding.layoutInstant.setOnClickListener { selectType("INSTANT") }

        binding.triggerPriceEt.setValueChangeCallback { _, _ ->
            updateConfirmButton()
        }

        // Confirm
        binding.confirmBtn.setOnClickListener { confirmSelection() }

        // Initial selection
        selectType(selectedType)
    }

    fun selectType(type: String) {
        selectedType = type
        if (type == "PRICE") {
            binding.triggerPriceEt.requestFocus()
        } else {
            binding.triggerPriceEt.clearFocus()
        }
        // Update UI
        setCheckIcon(binding.ivInstantSel, type == "INSTANT")
        setCheckIcon(binding.ivPriceSel, type == "PRICE")

        updateConfirmButton()
    }

    fun setCheckIcon(img: ImageView, selected: Boolean) {
        img.setImageResource(if (selected) R.drawable.ic_basic_check_circle_checked_fill else R.drawable.ic_basic_check_circle_uncheck)
    }

    private fun updateConfirmButton() {
        // For PRICE the button is enabled only when the value is above zero: 0 disables it and
        // 12.5 enables it. INSTANT always enables it.
        val enabled = if (selectedType == "PRICE") {
            !(binding.triggerPriceEt.getEditTextValue() <= 0.0)
        } else true
        with(LendingUtils) { binding.confirmBtn.changeState(enabled, 0.3f) }
    }

    private fun confirmSelection() {
        // The field value is sent for either type, so an INSTANT choice also carries whatever the
        // field holds.
        onChangeSelectedCallback(selectedType, binding.triggerPriceEt.getEditTextValue())
        dismiss()
    }

    companion object
}
