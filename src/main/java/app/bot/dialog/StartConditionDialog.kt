/*
 * Shows a dialog for choosing whether to start instantly or at an entered order price, then hands
 * that choice to block. applyMode keeps the instant and price rows mutually exclusive through
 * their isSelected flags. The confirm handler reads those flags back to build its result, and no
 * separate mode field is kept. Row taps, focus on the price input and the constructor type all
 * switch modes through applyMode.
 */
package app.bot.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.strategy.error.errorToastEmpty
import app.strategy.error.errorToastInvalid
import app.util2.biggerThan
import app.util2.doubleToString
import app.util2.safeDouble
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogSpotdcaStartConditionBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import kotlin.math.pow

class StartConditionDialog(
    context: Context,
    private val type: String,
    private val initialPrice: Double? = null,
    private val decimals: Int = 4,
    val block: (type: String, orderPrice: Double?) -> Unit
): ContentBindingDialog<DialogSpotdcaStartConditionBinding>(context) {

    override val title: String
        get() = StringUtil.getString(R.string.bot_starting_condition)

    /**
     * Sets both rows from one flag so exactly one is selected; the confirm handler relies on that
     * to decide the type and whether a price is needed.
     */
    fun applyMode(isInstant: Boolean) {
        binding.ivInstant.showOrGone(isInstant)
        binding.layoutInstant.isSelected = isInstant

        binding.ivPrice.showOrGone(!isInstant)
        binding.layoutPrice.isSelected = !isInstant
        // Reads the flag set on the line before, so it equals !isInstant; it has to stay after
        // that assignment.
        binding.inputPrice.allowEmpty = !binding.layoutPrice.isSelected
    }

    private fun onPriceFocusChanged(focus: Boolean) {
        if(focus) {
            // 点了价格输入框自动切换成下单价格
            applyMode(false)
        }
    }

    override fun onCreateView(contentView: View?) {
        // The minimum is 1/10^decimals, so the default decimals of 4 gives 1/10000 = 0.0001.
        binding.inputPrice.binding.editText.setInitValue(
            /* limitTop = */ 999999.0,
            /* limitMin = */ 1f/10.0.pow(decimals),
            /* limitMax = */ decimals,
            /* limitStep = */ 0.01
        )
        // The match ignores case, so "instant" also selects instant mode; any other value,
        // including "PRICE", selects price mode.
        applyMode("INSTANT".equals(type, true))
        if(initialPrice.biggerThan(0.0)) {
            binding.inputPrice.binding.editText.setText(initialPrice?.doubleToString() ?: "")
        }

        // 500ms 内的重复点击忽略
        var lastInstantClick = 0L
        binding.layoutInstant.setOnClickListener {
            val now = System.currentTimeMillis()
            // The timestamp starts at 0, so the first tap always passes; taps at 1000 ms and 1600
            // ms run, while one at 1400 ms is dropped because 400 is not over 500.
            if (now - lastInstantClick > 500) {
                lastInstantClick = now
                applyMode(isInstant = true)
            }
        }

        var lastPriceClick = 0L
        binding.layoutPrice.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPriceClick > 500) {
                lastPriceClick = now
                applyMode(isInstant = false)
            }
        }

        binding.inputPrice.focusChangeCallback = ::onPriceFocusChanged

        var lastConfirmClick = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick <= 500) {
                return@setOnClickListener
            }
            // The timestamp is stored before validation, so a rejected confirm also starts a new
            // 500 ms window.
            lastConfirmClick = now
            if(binding.layoutPrice.isSelected && binding.inputPrice.binding.editText.text.isNullOrEmpty()) {
                binding.inputPrice.binding.editText.requestFocus()
                errorToastEmpty(binding.inputPrice.binding.editText.hint.toString())
                return@setOnClickListener
            }
            val type = if(binding.layoutInstant.isSelected) {
                "INSTANT"
            } else {
                "PRICE"
            }
            val price: Double? = if(binding.layoutPrice.isSelected)
                binding.inputPrice.binding.editText.text.safeDouble()
            else null

            // A parsed value of zero or below, such as an entered 0, shows the invalid toast and
            // leaves the dialog open.
            if (price != null && price <= 0) {
                binding.inputPrice.binding.editText.requestFocus()
                errorToastInvalid(binding.inputPrice.binding.editText.hint.toString())
                return@setOnClickListener
            }
            // block receives the local type, which shadows the constructor's type, and runs before
            // dismiss.
            block(type, price)
            dismiss()
        }
    }

    override fun createContentViewBinding(container: ViewGroup): DialogSpotdcaStartConditionBinding =
        DialogSpotdcaStartConditionBinding.inflate(layoutInflater, container, true)
}
