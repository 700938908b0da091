/*
 * Builds display strings and styled text for prices, percentages, amounts, symbols and colored
 * labels. Null values, and zero where a placeholder flag allows it, become "--" instead of a
 * number. Number formatting is delegated to DecimalUtils and the util2 helpers, and colors to
 * resource lookups. Each function is independent and keeps no shared state.
 */
package app.display

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import app.resource.getColor

import app.util.ColorUtils
import app.util.DecimalUtils

import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util.DecimalUtils.formatNumberComma3
import app.util2.removeExtraZeroAtEnd
import app.util2.safeFixedUp

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

import kotlin.math.abs

fun appendUnit(res: Int, unit: String = ""): String {
    return String.format("", StringUtil.getString(res), unit)
}

/** [appendUnit] on the string resource id: R.string.x.appendUnit(). */
@JvmName("appendUnitTo")
fun Int.appendUnit(unit: String = ""): String = appendUnit(this, unit)

/**
 * The span starts at text.length + 1, so it covers the space and the value but not the colon: for
 * "Fee" and "2" the text "Fee: 2" is colored from index 4 to 6.
 */
fun createSpanWithColon(text: String, value: String, contentColorRes: Int = R.color.text_h1) = SpannableString(
    "$text: $value"
).apply {
    setSpan(
        ForegroundColorSpan(ColorUtils.getColor(contentColorRes)),
        text.length + 1,
        this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}


/**
 * A null symbol gives an empty string, and a null type leaves the display name unchanged. Only
 * futures types get the " Prep" suffix.
 */
fun displaySymbol(symbol: String?, type: StrategyType?): String {
    if (symbol == null) return ""
    return ConfigManager.instance.getDisplayName(symbol).let { name ->
        type?.run {
            if (isFuturesType()) "$name Prep" else name
        } ?: name
    }
}

/**
 * Runs block only when both arguments are non-null; if either is null, the result is null.
 */
inline fun <A, B, R> let2(first: A?, second: B?, block: (A, B) -> R): R? {
    return if (first != null && second != null) {
        block(first, second)
    } else {
        null
    }
}

fun Double?.priceFormat(
    scale: Int = 2,
    safeUp: Boolean = false,
    placeHolder: Boolean = true,
    addComma: Boolean = true
): String {
    // Null always gives "--". Zero gives "--" only while placeHolder is true; otherwise zero is
    // formatted like any other number.
    return if (this == null || (this == 0.0 && placeHolder)) "--"
    else {
        (if (safeUp) safeFixedUp(scale) else formatDouble(scale)).let {
            if (addComma) DecimalUtils.formatNumberComma3(it)
            else it
        }
    }
}

fun TextView.setUpDownColor(value: Double?, zeroAsNormal: Boolean = false, defaltColorRes: Int = R.color.text_h1) {
    // Zero counts as an up move unless zeroAsNormal is set. Null always takes the default color.
    val colorId = when {
        value == null || (value == 0.0 && zeroAsNormal) -> defaltColorRes
        value >= 0 -> R.color.upColor
        else -> R.color.downColor
    }
    setTextColor(getColor(colorId))
}

/** [setUpDownColor] in call form: setUpDownColor(textView, value). */
@JvmName("setUpDownColorOf")
fun setUpDownColor(textView: TextView, value: Double?) = textView.setUpDownColor(value)

/**
 * strategy percent
 */
fun Double?.strategyPercentText(
    scale: Int = 2,
    safeFixedHaldUp: Boolean = false,
    showPlus: Boolean = true,
    addComma: Boolean = false
): String {
    return if (this == null) "--"
    else {
        StringBuilder().apply {
            // The check is >= 0, so zero also gets "+" when showPlus is true.
            if (this@strategyPercentText >= 0 && showPlus) {
                append("+")
            }

            val factor = 100.0
            // The fraction is scaled to percent before formatting, so 0.1234 becomes 12.34 and is
            // then formatted to scale digits.
            val percent = DecimalUtils.multiply(this@strategyPercentText, factor).run {
                if (safeFixedHaldUp) DecimalUtils.safeFixedHalfUp(this, scale) else DecimalUtils.formatDouble(this, scale)
            }
            append(if (addComma) DecimalUtils.formatNumberComma3(percent) else percent)
            append("%")
        }.toString()
    }
}

/**
 * @param dashOnly 只返回-- 不返回单位
 */
fun Double?.toAmountText(unit: String? = "", decimals: Int = 2, removeExtraZeroAtEnd: Boolean = false, placeHolder: Boolean = true, showSignn: Boolean = false, dashOnly: Boolean = false): String {
    val isDollar = unit == "$"
    // A "$" unit is written before the number and any other unit after it with a space. For
    // example, -5 gives "-$5" with "$" and "-5 BTC" with "BTC".
    val unitSuffix = if (unit.isNullOrEmpty() || isDollar) "" else " $unit"
    if (this == null || (this == 0.0 && placeHolder)){
        return if (dashOnly) {
            "--"
        } else {
            if (isDollar) "$--" else "--$unitSuffix"
        }
    }
    val sign = if (isDollar) {
        when {
            this > 0 && showSignn -> "+$"
            this < 0 -> "-$"
            else -> "$"
        }
    } else {
        when {
            this > 0 && showSignn -> "+"
            this < 0 -> "-"
            else -> ""
        }
    }
    // The absolute value is formatted because the sign was already built above, so it is not
    // repeated.
    val digits = abs(this).formatDouble(decimals).run {
        if (removeExtraZeroAtEnd) removeExtraZeroAtEnd() else this
    }
    val grouped = formatNumberComma3(digits)
    return "$sign$grouped$unitSuffix"
}
