/*
 * Shows a dialog for entering a trailing price for one grid of a moving grid, either upward or
 * downward as chosen by isUpward. onCreateView first works out a lower and an upper bound from the
 * symbol's config, the grid's next price and the last market price. It then writes those bounds
 * into the input's hints and into the edit text, and pre-fills entryPrice if it fits. The confirm
 * handler reads the bounds back from the edit text, checks the typed value against them, and
 * passes the result to block before dismissing.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.strategy.error.errorToastBetween
import app.strategy.error.errorToastNoLessThan
import app.strategy4.BotStrategyUtils
import app.market2.MarketManager
import app.util2.formatDouble
import app.util2.multiply
import app.util2.safeFixedUpDouble
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogEditMovingGridBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog

/**
 * block receives null when the field is left empty; otherwise it receives a value that passed the
 * bound check for the current direction.
 */
class EditMovingGridDialog(
    context: Context,
    private val symbol: String,
    private val gridCount: Int,
    private val gridIndex: Int,
    private val entryPrice: Double? = null,
    private val priceRange: Pair<Double, Double>,
    private val isUpward: Boolean = true,
    val block: (Double?) -> Unit,
) : ContentBindingDialog<DialogEditMovingGridBinding>(context) {
    override val title: String get() {
        return StringUtil.getString(
            if (isUpward) R.string.bots_edit_trailing_up else R.string.bots_edit_trailing_down
        )
    }

    override fun onCreateView(view: View?) {
        val pricePrecision = ConfigManager.instance.pricePrecision(symbol)
        // If the product lookup returns null, 0.0001 is used, and it also serves as the smallest
        // allowed minimum.
        val tickSize =
            ConfigManager.instance.getContractProductBySymbol(symbol)?.tickSize ?: 0.0001
        // Stays at 999999.0 for upward editing, or whenever the price range is not positive on
        // both ends.
        var maxValue = 999999.0
        // Note that priceRange.second is passed before priceRange.first to the next-price helper.
        val minValue = if (priceRange.second > 0.0 && priceRange.first > 0.0) {
            val lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol)
            val nextPrice = BotStrategyUtils.getNextPriceForMovingGrid(
                gridCount,
                priceRange.second,
                priceRange.first,
                gridIndex,
                isUpward,
            )
            // trailing down is bounded above by the next grid price and below by 10% of the last price
            if (!isUpward) {
                maxValue = nextPrice
            }
            if (isUpward) {
                nextPrice
            } else {
                // Worked example: a last price of 2000 gives 200; a last price of 0 gives 0, which
                // is raised to tickSize.
                lastPrice.multiply(0.1).coerceAtLeast(tickSize)
            }
        } else {
            tickSize
        }.safeFixedUpDouble(pricePrecision)

        // Keeps the range from inverting: a downward next price of 150 with a minimum of 200
        // yields a maximum of 200.
        maxValue = maxValue.coerceAtLeast(minValue)
            .safeFixedUpDouble(pricePrecision)
        if (isUpward) {
            binding.inputView.setLabelHint(
                StringUtil.getString(R.string.bots_trailing_up),
                "USDT"
            )
            // The hint is skipped when minValue is not positive.
            if (minValue > 0.0) {
                binding.inputView.setValueHint(
                    StringUtil.getString(
                        R.string.common_no_less_than_s,
                        minValue.formatDouble(pricePrecision)
                    )
                )
            }
        } else {
            binding.inputView.setLabelHint(
                StringUtil.getString(R.string.bots_trailing_down),
                "USDT"
            )
            if (minValue > 0.0) {
                binding.inputView.setValueHint("${minValue.formatDouble(pricePrecision)} - ${maxValue.formatDouble(pricePrecision)}")
            }
        }
        // The confirm handler below reads mMinValue and maxValue back from this edit text rather
        // than from the local values.
        binding.inputView.binding.editText.setInitValue(
            maxValue,
            minValue,
            pricePrecision,
            tickSize
        )
        // Pre-fills only a positive entry price inside [minValue, maxValue]; otherwise the field
        // stays empty.
        entryPrice?.takeIf {
            it >= minValue && it <= maxValue && it > 0.0
        }?.let {
            binding.inputView.binding.editText.setTextValue(it)
        }
        // clicks within 500 ms of the last handled one are ignored
        var confirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirmClickTime > 500) {
                confirmClickTime = now
                // An empty field is accepted as "no value" and closes the dialog with null.
                if (binding.inputView.binding.editText.isEmpty) {
                    block(null)
                    dismiss()
                } else {
                    val value = binding.inputView.binding.editText.editTextValue
                    if (isUpward) {
                        // Upward values have no upper check here, only the minimum.
                        if (value < binding.inputView.binding.editText.mMinValue) {
                            errorToastNoLessThan(
                                R.string.bots_trailing_up,
                                binding.inputView.binding.editText.mMinValue.toString()
                            )
                        } else {
                            block(value)
                            dismiss()
                        }
                    } else {
                        // Downward values must lie inside both bounds or an error toast is shown
                        // and the dialog stays open.
                        if (value > binding.inputView.binding.editText.maxValue || value < binding.inputView.binding.editText.mMinValue) {
                            errorToastBetween(
                                R.string.bots_trailing_down,
                                binding.inputView.binding.editText.mMinValue.toString(),
                                binding.inputView.binding.editText.maxValue.toString()
                            )
                        } else {
                            block(value)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * The binding is inflated attached to the given container.
     */
    override fun createContentViewBinding(container: ViewGroup): DialogEditMovingGridBinding {
        return DialogEditMovingGridBinding.inflate(
            layoutInflater, container, true
        )
    }
}
