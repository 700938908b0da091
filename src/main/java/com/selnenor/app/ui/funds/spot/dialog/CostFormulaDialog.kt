/*
 * Shows a dialog for choosing between the average and diluted cost formulas. show builds it with
 * the current formula, a reference time and an optional callback. On creation it fills both option
 * descriptions with a date one year before that time, outlines only the current option, and
 * attaches click listeners. A click reports the chosen formula through the callback only when it
 * differs from the current one, then closes the dialog in both cases.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.SpotpnlDialogCostFormulaBinding
import com.selnenor.app.ui.funds.spot.data.CostFormula
import format.ValueFormatter
import java.util.Calendar

/**
 * 成本计算方式选择弹窗
 */
class CostFormulaDialog(
    context: Context,
    private val currentFormula: CostFormula,
    private val timeMillis: Long,
    private val onFormulaSelected: ((CostFormula) -> Unit)? = null
) : ViewBindingDialog<SpotpnlDialogCostFormulaBinding>(context) {

    companion object {
        /**
         * Builds the dialog and shows it at once, passing time through as timeMillis.
         */
        fun show(
            context: Context,
            currentFormula: CostFormula,
            time: Long,
            onFormulaSelected: ((CostFormula) -> Unit)? = null
        ) {
            CostFormulaDialog(
                context = context,
                currentFormula = currentFormula,
                timeMillis = time,
                onFormulaSelected = onFormulaSelected
            ).show()
        }
    }

    override fun onCreateViewBinding(): SpotpnlDialogCostFormulaBinding {
        return SpotpnlDialogCostFormulaBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateDescriptions()
        bindOptionClicks()
    }

    private fun populateDescriptions() {
        // 计算一年前的日期用于显示
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        // Gives the same day and month one year earlier; Calendar adjusts days that do not exist
        // in that year, such as a leap day.
        calendar.add(Calendar.YEAR, -1)
        val oneYearAgo = calendar.time
        
        // 平均成本标题和描述
        dialogBinding.tvAvgCostTitle.text = context.getString(R.string.spot_pnl_avg_cost)
        // Both descriptions embed the same one-year-ago date, formatted by
        // ValueFormatter.formatUTCTimeTip.
        dialogBinding.tvAvgCostDescription.text = 
            context.getString(R.string.spot_pnl_avg_cost_desc, ValueFormatter.formatUTCTimeTip(oneYearAgo))

        // 摊薄成本标题和描述
        dialogBinding.tvDilutedCostTitle.text = context.getString(R.string.spot_pnl_diluted_cost)
        dialogBinding.tvDilutedCostDescription.text = 
            context.getString(R.string.spot_pnl_diluted_cost_desc, ValueFormatter.formatUTCTimeTip(oneYearAgo))

        // 高亮选中的选项
        highlightSelectedOption()
    }

    /**
     * Clears both outlines first, so exactly one option ends with a 1-unit stroke in the text_h1
     * color, matching currentFormula.
     */
    fun highlightSelectedOption() {
        // 重置所有选项的边框
        resetOptionStrokes()
        
        // 只给选中的选项设置边框
        when (currentFormula) {
            CostFormula.AVG_COST -> {
                dialogBinding.avgCostOption.delegate
                    .setStrokeWidth(1f)  // 选中项使用border
                    .setStrokeColor(context.getColor(R.color.text_h1))
                    .update()
            }
            CostFormula.DILUTED_COST -> {
                dialogBinding.dilutedCostOption.delegate
                    .setStrokeWidth(1f)  // 选中项使用border
                    .setStrokeColor(context.getColor(R.color.text_h1))
                    .update()
            }
        }
    }
    
    /**
     * Only the stroke width is reset to zero here; the stroke color keeps whatever was last set.
     */
    fun resetOptionStrokes() {
        // 重置所有选项的边框样式：初始化为无边框（0dp）
        dialogBinding.avgCostOption.delegate
            .setStrokeWidth(0f)  // 初始化为无边框
            .update()
            
        dialogBinding.dilutedCostOption.delegate
            .setStrokeWidth(0f)  // 初始化为无边框
            .update()
    }

    private fun bindOptionClicks() {
        // 平均成本选项点击事件（500ms 内的重复点击被忽略）
        dialogBinding.avgCostOption.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own last-click time, so the 500 ms guard applies per option,
            // and the starting value of 0 always lets the first click through.
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    selectFormula(CostFormula.AVG_COST)
                }
            }
        })

        // 摊薄成本选项点击事件（500ms 内的重复点击被忽略）
        dialogBinding.dilutedCostOption.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    selectFormula(CostFormula.DILUTED_COST)
                }
            }
        })
    }

    fun selectFormula(formula: CostFormula) {
        // Choosing the formula that is already selected skips the callback but still dismisses the
        // dialog.
        if (formula != currentFormula) {
            // The callback is optional; without one, a selection only closes the dialog.
            onFormulaSelected?.invoke(formula)
        }
        dismiss()
    }
}
