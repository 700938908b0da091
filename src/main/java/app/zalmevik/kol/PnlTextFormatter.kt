/*
 * Turns numeric strings from the KOL screens into display text for PnL, ROI, volume and win rate,
 * and can colour PnL and ROI by their sign. Each fill helper parses its string with safeDouble,
 * passes the number to the matching format function and writes the result into the TextView. Money
 * amounts go through AssetFormat in USD with two decimals and thousands separators. Ratios go
 * through percentText, which scales by 100 and appends the percent sign from resources.
 */
package app.zalmevik.kol

import android.widget.TextView
import app.context.AppGlobals
import format.ValueFormatter
import app.util.DecimalUtils
import app.util2.formatNumberComma3
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat

object PnlTextFormatter {

    fun fillPnlText(tv: TextView, value: String, setTextColor: Boolean = true) {
        val pnlValue = value.safeDouble()
        tv.text = formatPnlText(pnlValue)
        if (setTextColor) {
            ValueFormatter.setPnlTextColor(tv, pnlValue)
        }
    }

    fun fillRoiText(tv: TextView, value: String, setTextColor: Boolean = true) {
        val roiValue = value.safeDouble()
        tv.text = formatRoiText(roiValue)
        if (setTextColor) {
            ValueFormatter.setPnlTextColor(tv, roiValue)
        }
    }

    fun fillVolumeText(tv: TextView, value: String) {
        tv.text = formatVolumeText(value.safeDouble())
    }

    /**
     * Win rate reuses percentText directly, so it gets no sign and no colour.
     */
    fun fillWinRateText(tv: TextView, value: String) {
        tv.text = percentText(value.safeDouble())
    }

    /**
     * Pnl 金额展示：
     * - 保留 2 位小数
     * - 使用千分位
     * - 带货币符号和正负号
     */
    fun formatPnlText(pnl: Double): String =
        AssetFormat.fiat("USD").amount(pnl).precision(2).addCurrencySign().addNumberSign()
            .comma3Style().buildString()

    /**
     * ROI 百分比格式：
     * - 正数前加 +，负数前加 -，0 不带符号
     * - 保留 2 位小数
     */
    fun formatRoiText(roi: Double): String {
        // Formatting the absolute value and prepending the sign here gives gains an explicit plus,
        // so 0.1234 becomes 12.34 before the suffix and then +12.34 with it, and -0.05 becomes
        // -5.00.
        val abs = kotlin.math.abs(roi)
        val absText = percentText(abs)
        // Zero is returned unsigned.
        if (roi == 0.0) {
            return absText
        }
        val sign = if (roi < 0) "-" else "+"
        return sign + absText
    }

    fun formatVolumeText(volume: Double): String =
        AssetFormat.fiat("USD").amount(volume).precision(2).addCurrencySign().comma3Style()
            .buildString()

    fun percentText(
        value: Double,
        decimals: Int = 2,
        removeZeros: Boolean = false,
        roundUp: Boolean = false
    ): String {
        // The input is a ratio, not a percent, so 0.5 becomes 50 before formatting.
        val percent = DecimalUtils.multiply(value, 100.0)
        // roundUp selects half-up rounding through safeFixedHalfUp; otherwise formatDouble decides
        // the rounding.
        var text = if (roundUp) {
            DecimalUtils.safeFixedHalfUp(percent, decimals)
        } else {
            DecimalUtils.formatDouble(percent, decimals)
        }
        if (removeZeros) {
            text = text.removeExtraZeroAtEnd()
        }
        // Thousands separators are applied after any zero trimming, and the percent sign comes
        // from a string resource.
        return "${text.formatNumberComma3()}${AppGlobals.getAppContext().getString(R.string.common_percent)}"
    }

}
