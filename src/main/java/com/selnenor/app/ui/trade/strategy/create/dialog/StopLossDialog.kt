/*
 * Dialog for entering an optional stop-loss percentage inside a range given as a Pair of decimal
 * fractions, with first as the lower and second as the upper bound. The field works in percent:
 * bounds are multiplied by 100 for the input, and the typed value is divided by 100 on confirm. An
 * empty field confirms with null, and an out-of-range value shows a toast and keeps the dialog
 * open.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogSpotdcaStopLossBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.strategy.error.errorToastBetween
import app.util2.multiply
import app.util2.percent
import app.util2.percentText
import app.util2.safeDouble
import app.util2.clicks
import kotlin.math.pow

/**
 * 止损弹窗
 * Stop Loss dialog
 */
class StopLossDialog(
    context: Context,
    private val initialValue: Double? = null,
    private val range: Pair<Double, Double>,
    private val decimals: Int = 2,
    val block: (Double?) -> Unit
) : SingleBindingDialog<DialogSpotdcaStopLossBinding>(context) {

    override fun onCreateView(view: View?) {
        // 设置输入框属性
        val editText = binding.inputStopLoss.binding.editText
        // The bounds are passed upper first and scaled to percent; the last argument is
        // 1/10^decimals, which is 0.01 for the default of 2 decimals.
        editText.setInitValue(multiply(range.second, 100.0), multiply(range.first, 100.0), decimals, 1.0 / 10.0.pow(decimals))

        binding.inputStopLoss.binding.tvValueLimit.text =
            String.format("%s - %s",
                percent(range.first),
                percent(range.second))

        // 设置初始值（如果存在）
        initialValue?.takeIf { it in range.first..range.second }?.let {
            // The initial value is shown only when it lies inside the range; otherwise the field
            // starts empty, and confirming then sends null.
            binding.inputStopLoss.binding.editText.setTextValue(percent(it))
        }

        // 确认按钮点击事件
        binding.btnConfirm.clicks {
            // 不输入点击确定按钮,走无止损逻辑
            if (binding.inputStopLoss.binding.editText.text.isNullOrEmpty()) {
                block(null)
                dismiss()
                return@clicks
            }

            // 验证输入是否在范围内
            val inputPercentage = safeDouble(binding.inputStopLoss.binding.editText.text) / 100
            if (!(inputPercentage <= range.second && range.first <= inputPercentage)) {
                binding.inputStopLoss.binding.editText.requestFocus()
                errorToastBetween(R.string.bot_spotdca_price_drop_percentage, range.first.percentText(), range.second.percentText())
                return@clicks
            }

            block(inputPercentage) // 返回小数形式 / Return decimal form
            dismiss()
        }
    }

    override fun getViewBinding(): DialogSpotdcaStopLossBinding = DialogSpotdcaStopLossBinding.inflate(layoutInflater)
}
