/*
 * Dialog for editing two safety-order multipliers, price step and amount, each limited by a
 * caller-supplied Range. onCreateView fills both fields with the initial values, shows each range
 * as a "lower - upper" label and wires the confirm button. On confirm, both fields are first
 * checked for emptiness and then for range, price step before amount. The first failure focuses
 * that field, shows a toast and stops. Only when every check passes does block receive the parsed
 * values and the dialog close.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.util.Range
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogSpotdcaSafetyOrderDetailsBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import app.strategy.error.errorToastBetween
import app.strategy.error.errorToastEmpty
import app.util2.doubleToString
import app.util2.safeDouble
import app.util2.clicks

/**
 * 安全单详情弹窗
 * Safety Order details dialog
 */
class SafetyOrderDetailsDialog(
    context: Context,
    private val priceStepMultiplier: Double,
    private val amountMultiplier: Double,
    private val stepMultiplierRange: Range<Double>,
    private val amountMultiplierRange: Range<Double>,
    val block: (Double, Double) -> Unit
) : ContentBindingDialog<DialogSpotdcaSafetyOrderDetailsBinding>(context) {

    override val title: String
        get() = StringUtil.getString(R.string.bot_safety_order_details)

    override fun onCreateView(view: View?) {
        // 设置输入框的值并显示正确的上下限
        val priceStepEditText = binding.inputPriceStepMultiplier.binding.editText
        // setInitValue gets the range's upper bound before its lower bound, then 1 and 0.1; the
        // amount field below is set up the same way.
        priceStepEditText.setInitValue(stepMultiplierRange.upper, stepMultiplierRange.lower, 1, 0.1)
        binding.inputPriceStepMultiplier.binding.editText.setTextValue(priceStepMultiplier)
        // This label formats bounds with doubleToString, while the confirm toasts use
        // Double.toString, so the same bound may be rendered differently in the two places.
        binding.inputPriceStepMultiplier.binding.tvValueLimit.text =
            String.format("%s - %s",
                stepMultiplierRange.lower.doubleToString(),
                stepMultiplierRange.upper.doubleToString())

        val amountEditText = binding.inputAmountMultiplier.binding.editText
        amountEditText.setInitValue(amountMultiplierRange.upper, amountMultiplierRange.lower, 1, 0.1)
        binding.inputAmountMultiplier.binding.editText.setTextValue(amountMultiplier)
        binding.inputAmountMultiplier.binding.tvValueLimit.text =
            String.format("%s - %s",
                amountMultiplierRange.lower.doubleToString(),
                amountMultiplierRange.upper.doubleToString())

        binding.btnConfirm.clicks {
            // 验证价格倍数输入
            if (binding.inputPriceStepMultiplier.binding.editText.text.isNullOrEmpty()) {
                binding.inputPriceStepMultiplier.binding.editText.requestFocus()
                errorToastEmpty(R.string.bot_price_steps_multiplier)
                return@clicks
            }
            // 验证数量倍数输入
            if (binding.inputAmountMultiplier.binding.editText.text.isNullOrEmpty()) {
                binding.inputAmountMultiplier.binding.editText.requestFocus()
                errorToastEmpty(R.string.bot_spotdca_amount_multiplier)
                return@clicks
            }
            // 获取输入值
            val priceStepMultiplier = safeDouble(binding.inputPriceStepMultiplier.binding.editText.text)
            // Parsing happens only after both empty checks pass; these locals shadow the
            // constructor properties, so block receives what the user typed, not the initial
            // values.
            val amountMultiplier = safeDouble(binding.inputAmountMultiplier.binding.editText.text)
            // android.util.Range.contains includes both ends: with a range of 1.0 to 2.0, an input
            // of 2.0 passes, while 2.5 focuses this field and shows the between-toast.
            if (!stepMultiplierRange.contains(priceStepMultiplier)) {
                binding.inputPriceStepMultiplier.binding.editText.requestFocus()
                errorToastBetween(R.string.bot_price_steps_multiplier, stepMultiplierRange.lower.toString(),
                    stepMultiplierRange.upper.toString())
                return@clicks
            }
            if (!amountMultiplierRange.contains(amountMultiplier)) {
                binding.inputAmountMultiplier.binding.editText.requestFocus()
                errorToastBetween(R.string.bot_spotdca_amount_multiplier, amountMultiplierRange.lower.toString(),
                amountMultiplierRange.upper.toString()
                )
                return@clicks
            }
            // The callback runs before dismiss; any failed check returns from the click handler
            // earlier and leaves the dialog open.
            block(priceStepMultiplier, amountMultiplier)
            dismiss()
        }
    }

    /**
     * Inflates with attachToParent set to true, so the root view is added directly to the
     * container supplied by ContentBindingDialog.
     */
    override fun createContentViewBinding(container: ViewGroup): DialogSpotdcaSafetyOrderDetailsBinding = DialogSpotdcaSafetyOrderDetailsBinding.inflate(layoutInflater, container, true)
}
