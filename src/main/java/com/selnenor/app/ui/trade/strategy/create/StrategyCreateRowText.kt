/*
 * Holds one labelled row for the strategy creation screen, with a text color, an optional bold
 * flag and an optional avatar.
 */
package com.selnenor.app.ui.trade.strategy.create

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil

data class StrategyCreateRowText(
	val label: String,
	val value: String,
	val valueTextColor: Int = R.color.text_h1,
	var isBold: Boolean = false,
	val avatar: String? = null
) {
	/**
	 * Resolves the label from a string resource and keeps the default text color and avatar.
	 */
	constructor(
		labelRes: Int,
		value: String,
		isBold: Boolean = false
	) : this(StringUtil.getString(labelRes), value, isBold = isBold)
}
