/*
 * Collects a trigger price for a strategy and passes it to block together with a price type
 * string. When priceTypeSelectable is set, a label and a list sheet let the user switch between
 * mark price and last price, and the choice is held in the mutable priceType. Otherwise the hint
 * and unit show quoteCurrency, and priceType stays as passed in. On confirm, the value is checked
 * against minPrice, and an empty field reports (null, null) when allowEmpty is true.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogStrategyTriggerPriceBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import com.selnenor.app.ui.widget.dialog.ListSheetDialog
import app.util2.gone
import app.util2.showOrGone
import app.strategy.error.errorToastNoLessThan

class StrategyTriggerPriceDialog(
	context: Context,
	private val minPrice: Double,
	val precision: Int,
	private val initialPrice: Double? = null,
	private var priceType: String? = "ByMarkPrice",
	private val priceTypeSelectable: Boolean = true,
	private val allowEmpty: Boolean = true,
	private val quoteCurrency: String = "USDT",
	val block: (String?, Double?) -> Unit
) : ContentBindingDialog<DialogStrategyTriggerPriceBinding>(context) {
	override val title: String
		get() = StringUtil.getString(R.string.orderTriggerPrice)

	override fun onCreateView(view: View?) {
		binding.inputView.binding.editText.setInitValue(
			999999.0,
			minPrice,
			precision,
			minPrice
		)
		if (priceTypeSelectable) {
			binding.tvPriceType.text = StringUtil.getString(
				if (priceType == "ByMarkPrice") R.string.contractMarkPrice else R.string.tradeLastPrice
			)
			// The price type label is shown only while the input is empty, so it disappears once
			// the user types a value.
			binding.inputView.binding.editText.setValueChangeCallback { _, _ ->
				binding.tvPriceType.showOrGone(binding.inputView.binding.editText.isEmpty())
			}
			binding.inputView.binding.tvInputHint.text = String.format(
				"%s(%s)",
				StringUtil.getString(R.string.orderTriggerPrice),
				StringUtil.getString(if (priceType == "ByMarkPrice") R.string.contractMarkPrice else R.string.tradeLastPrice)
			)
			val tvPriceType = binding.tvPriceType
			var lastPriceTypeClickTime = 0L
			tvPriceType.setOnClickListener {
				// Ignore clicks within 500 ms of the previous accepted one
				val currentTime = System.currentTimeMillis()
				if (currentTime - lastPriceTypeClickTime > 500) {
					lastPriceTypeClickTime = currentTime
					// Sheet index 0 maps to "ByMarkPrice" and index 1 to "ByLastPrice". Any value
					// other than "ByMarkPrice", including null, preselects index 1.
					ListSheetDialog(
						tvPriceType.context,
						listOf(
							StringUtil.getString(R.string.contractMarkPrice),
							StringUtil.getString(R.string.tradeLastPrice)
						),
						dialogInitData = ListSheetDialog.DialogInitData(
							null,
							if (priceType == "ByMarkPrice") {
								0
							} else {
								1
							},
							16
						),
						block = { item, index ->
							binding.tvPriceType.text = item
							binding.inputView.binding.tvInputHint.text = String.format(
								"%s(%s)",
								StringUtil.getString(R.string.orderTriggerPrice),
								item
							)
							priceType = if (index == 0) "ByMarkPrice" else "ByLastPrice"
						}
					).show()
				}
			}
		} else {
			binding.inputView.binding.tvInputHint.text = String.format(
				"%s(%s)",
				StringUtil.getString(R.string.orderTriggerPrice),
				quoteCurrency
			)
			binding.inputView.binding.tvUnit.text = quoteCurrency
			binding.tvPriceType.gone()
		}
		// Only a positive initial price is filled in. Null or 0.0 leaves the field empty.
		initialPrice?.takeIf { it > 0.0 }?.let {
			binding.inputView.binding.editText.setTextValue(it)
		}
		var lastConfirmClickTime = 0L
		binding.btnConfirm.setOnClickListener {
			// Ignore clicks within 500 ms of the previous accepted one
			val currentTime = System.currentTimeMillis()
			if (currentTime - lastConfirmClickTime > 500) {
				lastConfirmClickTime = currentTime
				val valueIsEmpty = binding.inputView.binding.editText.isEmpty()
				// An empty field with allowEmpty false is not handled here. It falls through to
				// the else branch, where the read value is checked against minPrice.
				if (valueIsEmpty && allowEmpty) {
					block.invoke(null, null)
					dismiss()
				} else {
					val finalPrice = binding.inputView.binding.editText.getEditTextValue()
					// A value below minPrice shows a toast and keeps the dialog open. For example,
					// with minPrice 0.5, an entry of 0.4 is rejected.
					if (finalPrice < minPrice) {
						errorToastNoLessThan(
							R.string.orderTriggerPrice,
							minPrice.toString()
						)
					} else {
						// The dialog is dismissed before block runs here, while the empty case
						// above calls block first. block receives the current priceType, which
						// reflects the last sheet selection.
						dismiss()
						block.invoke(priceType, finalPrice)
					}
				}
			}
		}
	}

	override fun createContentViewBinding(container: ViewGroup): DialogStrategyTriggerPriceBinding {
		return DialogStrategyTriggerPriceBinding.inflate(layoutInflater, container, true)
	}
}
