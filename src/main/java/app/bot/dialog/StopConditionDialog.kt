/*
 * Shows a dialog for choosing a stop condition: manual, end of the current cycle, or a trigger
 * price. The choice is passed to block. applyStopType sets the three rows' isSelected flags from
 * one type string, and the confirm handler reads those flags back rather than keeping its own
 * field. Row taps, focus on the price input and the constructor type all go through applyStopType.
 * Confirm requires a positive price only for the trigger-price row, then calls block and
 * dismisses.
 */
package app.bot.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.strategy.error.errorToastEmpty
import app.strategy.error.errorToastInvalid
import app.util2.biggerThan
import app.util2.doubleToString
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogSpotdcaStopConditionBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import kotlin.math.pow

class StopConditionDialog(
    context: Context,
    private val type: String,
    private val initialPrice: Double? = null,
    private val decimals: Int = 4,
    val block: (type: String, orderPrice: Double?) -> Unit
): ContentBindingDialog<DialogSpotdcaStopConditionBinding>(context) {

    override val title: String
        get() = StringUtil.getString(R.string.bot_spotdca_stopping_condition)

    /**
     * The comparisons are exact and case-sensitive; since each flag tests a different constant, at
     * most one row ends up selected.
     */
    fun applyStopType(stopType: String) {
        val isManual = "MANUAL" == stopType
        val isEndCurrentCycle = "END_OF_CURRENT_CYCLE" == stopType
        val isTriggerPrice = "TRIGGER_PRICE" == stopType

        binding.ivManual.showOrGone(isManual)
        binding.layoutManual.isSelected = isManual

        binding.ivEndOfCurrentCycle.showOrGone(isEndCurrentCycle)
        binding.layoutEndCurrentCycle.isSelected = isEndCurrentCycle

        binding.ivPrice.showOrGone(isTriggerPrice)
        binding.layoutPrice.isSelected = isTriggerPrice
        // Reads the flag set on the line before, so it equals !isTriggerPrice; both manual and
        // end-of-cycle modes therefore allow an empty field.
        binding.inputPrice.allowEmpty = !binding.layoutPrice.isSelected
    }

    private fun onPriceFocusChanged(focus: Boolean) {
        if(focus) {
            // 点了价格输入框自动切换成触发价格
            applyStopType("TRIGGER_PRICE")
        }
    }

    override fun onCreateView(contentView: View?) {
        // With the default decimals of 4 the minimum is 1/10^4 = 0.0001, while limitStep stays
        // 0.01 whatever decimals is.
        binding.inputPrice.binding.editText.setInitValue(
            /* limitTop = */ 999999.0,
            /* limitMin = */ 1f/10.0.pow(decimals),
            /* limitMax = */ decimals,
            /* limitStep = */ 0.01
        )
        // Unlike the start dialog, type is passed through unchanged, so it must match one of the
        // three uppercase constants exactly to select a row.
        applyStopType(type)
        if(initialPrice.biggerThan(0.0)) {
            binding.inputPrice.binding.editText.setText(initialPrice?.doubleToString() ?: "")
        }

        // 500ms 内的重复点击忽略
        var lastManualClick = 0L
        binding.layoutManual.setOnClickListener {
            val now = System.currentTimeMillis()
            // Each row keeps its own timestamp, so tapping Manual and then the end-of-cycle row
            // within 500 ms still runs both; only repeats on the same row are dropped.
            if (now - lastManualClick > 500) {
                lastManualClick = now
                applyStopType("MANUAL")
            }
        }

        var lastEndCycleClick = 0L
        binding.layoutEndCurrentCycle.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastEndCycleClick > 500) {
                lastEndCycleClick = now
                applyStopType("END_OF_CURRENT_CYCLE")
            }
        }

        var lastPriceClick = 0L
        binding.layoutPrice.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPriceClick > 500) {
                lastPriceClick = now
                applyStopType("TRIGGER_PRICE")
            }
        }

        // Focus only ever switches into trigger-price mode; leaving the field does not switch
        // back.
        binding.inputPrice.focusChangeCallback = ::onPriceFocusChanged

        var lastConfirmClick = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick <= 500) {
                return@setOnClickListener
            }
            // Stored before validation, so a rejected confirm also blocks another tap for 500 ms.
            lastConfirmClick = now
            if(binding.layoutPrice.isSelected && binding.inputPrice.binding.editText.text.isNullOrEmpty()) {
                binding.inputPrice.binding.editText.requestFocus()
                errorToastEmpty(binding.inputPrice.binding.editText.hint.toString())
                return@setOnClickListener
            }
            // Manual is checked first, and the else branch is reached whenever neither of the
            // first two rows is selected.
            val type = if(binding.layoutManual.isSelected) {
                "MANUAL"
            } else if (binding.layoutEndCurrentCycle.isSelected) {
                "END_OF_CURRENT_CYCLE"
            } else {
                "TRIGGER_PRICE"
            }
            val price: Double? = if(binding.layoutPrice.isSelected)
                // The number comes from getEditTextValue instead of parsing the text as the start
                // dialog does; the other two rows always yield null.
                binding.inputPrice.binding.editText.getEditTextValue()
            else null

            // Zero or a negative value, for example an entered 0, shows the invalid toast and
            // keeps the dialog open.
            if (price != null && price <= 0) {
                binding.inputPrice.binding.editText.requestFocus()
                errorToastInvalid(binding.inputPrice.binding.editText.hint.toString())
                return@setOnClickListener
            }
            // block gets the local type, which shadows the constructor's type, and runs before
            // dismiss.
            block(type, price)
            dismiss()
        }
    }

    override fun createContentViewBinding(container: ViewGroup): DialogSpotdcaStopConditionBinding =
        DialogSpotdcaStopConditionBinding.inflate(layoutInflater, container, true)
}
