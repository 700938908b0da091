/*
 * ValueFormatter turns dates, asset amounts, percentages and profit-or-loss values into display
 * text, and colors a TextView by the sign of a value. Dates are always formatted in UTC. Amount
 * strings come from the AssetFormat and NumberFormatter builders, and symbol names are looked up
 * through ConfigManager.
 */
package format

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.NumberFormatter
import app.util2.percentText
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.funds.spot.common.TimePeriod
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object ValueFormatter {

    /**
     * Both date formatters are shared by every call and set to UTC, so the output does not depend
     * on the device time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun formatUTCDate(date: Date): String {
        return dateFormat.format(date)
    }

    fun formatUTCTimeTip(date: Date): String {
        return "${dateTimeFormat.format(date)} (UTC+0)"
    }

    fun checkIfMatchesQuickPeriod(startDate: Date, endDate: Date): TimePeriod? {
        // Integer division truncates, so endDate may be just under two days from now. For example,
        // 36 hours ahead gives dayDiff 1 and continues, while 48 hours gives 2 and returns null.
        val now = Calendar.getInstance().time
        val diff = endDate.time - now.time
        val dayDiff = diff / (24 * 60 * 60 * 1000)
        if (abs(dayDiff) > 1) {
            return null
        }
        // This counts whole days from startDate to now, truncated, so a start 7 days and 5 hours
        // ago gives 7. That count is matched against each TimePeriod's days, and the first match
        // wins.
        val period = ((now.time - startDate.time) / (24 * 60 * 60 * 1000)).toInt()
        for (it in TimePeriod.values()) {
            if (it.days == period) return it
        }
        return null
    }

    fun convertPnlUsdtToFiat(value: Double): String {
        return AssetFormat.digital("USDT").amount(value)
            .convertGlobalStableMode()
            .addCurrencySign()
            .addNumberSign()
            .buildString()
    }

    fun formatAssetDigitalValue(currency: String, value: Double, precision: Int = -1): String {
        return AssetFormat.digital(currency).amount(value)
            .removeEndZeros()
            .comma3Style()
            .also {
                // Only a positive precision is applied; the default of -1 keeps the builder's own
                // precision.
                if (precision > 0) {
                    it.precision(precision)
                }
            }
            .buildString()
    }

    fun formatAssetAllocationPercentValue(value: Double): String {
        return when {
            // Values below 0.0001, such as 0.00005, show the fixed text <0.01% instead of a
            // formatted number.
            value < 0.0001 -> "<0.01%"
            else -> percentText(value, 2, true, false)
        }
    }

    fun formatUsdtPrice(value: Double, precision: Int): String {
        return AssetFormat.digital("USDT").amount(value)
            .comma3Style()
            .precision(precision)
            .removeEndZeros()
            .buildString()
    }

    fun formatPnlUsdtValue(value: Double): String {
        return NumberFormatter.of(value)
            .precision(2)
            .comma3Style()
            .removeEndZeros()
            .addNumberSign(true)
            .toPlainString()
    }

    fun formatPnlPercentValue(value: Double, addSign: Boolean = true): String {
        val absValue = abs(value)
        val percentText = percentText(absValue, 2, false, false)
        // The sign is added here to the text of the absolute value, so -0.05 becomes a minus
        // before the formatted 0.05, and zero never gets a plus.
        return when {
            value < 0 -> "-$percentText"
            addSign && value != 0.0 -> "+$percentText"
            else -> percentText
        }
    }

    fun setPnlTextColor(textView: TextView, value: Double, zeroColorRes: Int = R.color.text_h1) {
        val colorRes = when {
            value > 0 -> R.color.upColor
            value < 0 -> R.color.downColor
            else -> zeroColorRes
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    fun getDisplayNameBySymbolCode(code: Int): String {
        // When no product matches, this falls back to the numeric code as text; a matching product
        // with a null displaySymbol throws.
        return ConfigManager.getInstance().getSpotProductsByCode(code)?.let { it.displaySymbol!! } ?: code.toString()
    }
}
