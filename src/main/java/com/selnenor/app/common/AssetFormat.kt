package com.selnenor.app.common

import android.text.TextUtils
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util.currency.FiatCurrencyUtils
import com.selnenor.app.common.util.StringUtil
import currency.CurrencyManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

/**
 * Fluent helper for formatting crypto / fiat asset amounts.
 *
 * Key capabilities
 * - Base asset as the source of truth; use [convertDigital], [convertFiat], [convertGlobalFiat],
 *   [convertGlobalStableMode] or [convertGlobalUnit] to change the displayed currency. When no conversion
 *   is configured, output remains in the base asset.
 * - Explicit decimal scale: precision rules live in [applyScale] and run only when calling [buildString] or [buildDouble].
 * - Flag switches: [comma3Style] for 1,000s separators; [simplyMode] for 1K/1M/1B shorthand; [removeEndZeros]
 *   to strip meaningless zeros; [addCurrencySign] to add the active currency's symbol (or its code when it has none).
 * - [addPrefix] / other helpers remain optional and stackable.
 *
 * Usage pattern
 * - Simple digital text: `AssetFormat.digital(currency).amount(value).comma3Style().buildString()`.
 */
class AssetFormat {

    private var baseCurrency: String = ""
    private var baseIsFiat: Boolean = false
    private var displayCurrency: String = ""
    private var displayIsFiat: Boolean = false
    private var amount: Double = 0.0

    // 是否已应用 valueScale 缩放
    private var valueScaled: Boolean = false

    // 值的缩放系数
    private var valueScale: Int = 0

    // 主要用于界面显示
    private var comma3Enabled: Boolean = false
    private var simplyEnabled: Boolean = false
    private var removeEndZeros: Boolean = false
    // 可选前缀, 例如: "≈" => "≈1123.20USDT"
    private var prefix: String = ""
    // 货币符号显示
    private var currencySignEnabled: Boolean = false
    // 正数时, 显示加号, 例如: "+1112.83" 或 "+$1632.46"
    private var numberSignEnabled: Boolean = false

    // 默认精度(根据币种固定调整)
    private var defaultPrecision: Int = 2
    // 自定义精度(统一数值)
    private var precision: Int = -1
    // 专为0值添加的精度
    private var precisionOfZero: Int = -1

    companion object {
        fun digital(currency: String): AssetFormat {
            return AssetFormat().apply {
                baseCurrency = currency
                baseIsFiat = false
                defaultPrecision = CurrencyUtils.getAssetDisplayPrecision(currency)
            }
        }

        fun fiat(currency: String): AssetFormat {
            return AssetFormat().apply {
                baseCurrency = currency
                baseIsFiat = true
                defaultPrecision = 2
            }
        }

        fun usdValue(value: Double): AssetFormat {
            return AssetFormat().apply {
                baseCurrency = "USD"
                baseIsFiat = true
                amount = value
                defaultPrecision = 2
            }
        }
    }

    fun applyValueScale(amountNum: BigDecimal): BigDecimal {
        return if (valueScaled && valueScale > 0) {
            // Only amounts set through amountEv are scaled. Example: valueScale 8 turns 150000000
            // into 1.5. The result is truncated to 10 decimal places.
            amountNum.divide(BigDecimal.TEN.pow(valueScale), 10, RoundingMode.DOWN)
        } else {
            amountNum
        }
    }

    fun applyScale(amountNum: BigDecimal): BigDecimal {
        // The zero-only precision wins for an exact zero, whatever its scale. Otherwise an
        // explicit precision overrides the currency default.
        val scale = if (precisionOfZero >= 0 && amountNum.compareTo(BigDecimal.ZERO) == 0) {
            this.precisionOfZero
        } else {
            if (this.precision >= 0) {
                this.precision
            } else {
                this.defaultPrecision
            }
        }

        return if (scale >= 0) {
            // This truncates toward zero rather than rounding. Example: 1.239 and -1.239 at scale
            // 2 become 1.23 and -1.23.
            amountNum.setScale(scale, RoundingMode.DOWN)
        } else {
            amountNum
        }
    }

    fun convertToDisplayCurrency(amountNum: BigDecimal): BigDecimal {
        var quotationNum = amountNum
        // With no convert call, displayCurrency stays empty and the base amount is returned
        // unchanged. Other currencies go through USD: toUsd, then fromUsd.
        if (baseCurrency != displayCurrency) {
            if (displayCurrency.isEmpty()) {
                return amountNum
            }
            quotationNum = fromUsd(toUsd(amountNum))
        }
        return quotationNum
    }

    fun amount(value: Double) = apply { amount = value }
    fun amountEv(value: Double): AssetFormat {
        amount = value
        // The scale is looked up from baseCurrency. A later convert call does not change it.
        valueScale = CurrencyUtils.getValueScale(baseCurrency)
        valueScaled = true
        return this
    }

    fun amountEv(value: Long): AssetFormat {
        return amountEv(value.toDouble())
    }

    fun amount(amount: String): AssetFormat {
        this.amount = DecimalUtils.parseDoubleSafe(amount)
        return this
    }

    fun amountEv(amount: String): AssetFormat {
        val avaValue = DecimalUtils.parseDoubleSafe(amount)
        return amountEv(avaValue)
    }

    fun precision(precision: Int) = apply { this.precision = precision }
    fun precisionOfZero(precision: Int) = apply { this.precisionOfZero = precision }


    fun comma3Style(): AssetFormat = apply { comma3Enabled = true }
    fun removeEndZeros(remove: Boolean = true): AssetFormat = apply { removeEndZeros = remove }
    fun simplyMode(enabled: Boolean): AssetFormat = apply { simplyEnabled = enabled }
    fun addCurrencySign(): AssetFormat = apply { currencySignEnabled = true }
    fun addNumberSign(): AssetFormat = apply { numberSignEnabled = true }

    /**
     * Convert the normalized base amount into the target currency.
     *
     * - [currency]：digital currency
     */
    fun convertDigital(currency: String): AssetFormat = apply {
        displayCurrency = currency
        displayIsFiat = false
        // Each convert call overwrites defaultPrecision, so the last one called decides it. An
        // explicit precision still overrides it.
        defaultPrecision = CurrencyUtils.getAssetDisplayPrecision(currency)
    }

    fun convertFiat(currency: String): AssetFormat = apply {
        displayCurrency = currency
        displayIsFiat = true
        defaultPrecision = 2
    }

    /**
     * Always render in the user's current fiat currency.
     */
    fun convertGlobalFiat(): AssetFormat = apply {
        val globalFiat = CurrencyManager.getInstance().currency
        displayCurrency = globalFiat
        displayIsFiat = true
        defaultPrecision = 2
    }

    /**
     * Render in USDT when it is the total-asset display currency, otherwise in the user's fiat currency.
     */
    fun convertGlobalStableMode(): AssetFormat {
        val totalAssetShowCurrency = CurrencyManager.getInstance().totalAssetShowCurrency
        val fiatCurrency = CurrencyManager.getInstance().currency
        // USDT is treated here as a digital currency with 2 decimals, not the coin's own display
        // precision.
        return if (totalAssetShowCurrency == "USDT") {
            apply {
                displayCurrency = "USDT"
                displayIsFiat = false
                defaultPrecision = 2
            }
        } else {
            convertFiat(fiatCurrency)
        }
    }

    /**
     * 全资产使用此换算逻辑
     */
    fun convertGlobalUnit(): AssetFormat {
        val totalAssetShowCurrency = CurrencyManager.getInstance().totalAssetShowCurrency
        displayCurrency = totalAssetShowCurrency
        // The target counts as fiat only when it equals the user's fiat currency. BTC shows 8
        // decimals and everything else shows 2.
        displayIsFiat = (totalAssetShowCurrency == CurrencyManager.getInstance().currency)
        defaultPrecision = if (totalAssetShowCurrency == "BTC") 8 else 2
        return this
    }

    /**
     * Append a prefix or explicit label before the final text.
     * 例如: "≈" => "≈1123.20USDT"
     */
    fun addPrefix(
        prefix: String = "\u2248 "
    ): AssetFormat = apply { this.prefix = prefix }

    /**
     * Materialise the converted amount.
     * - Source amount always assumed to be base currency (normalized).
     * - Conversion utilities pick respective USD rates.
     */
    fun buildDouble(): Double {
        val amountNum = computeDecimal()
        return amountNum.toDouble()
    }

    /**
     * Materialise the final textual representation.
     * Steps: value scale → currency conversion → precision → display options (zeros, comma3/shorthand, signs, prefix).
     */
    fun buildString(): String {
        val amountNum = computeDecimal()
        // toPlainString keeps large or tiny values out of exponent notation before string
        // formatting.
        val stage1 = amountNum.toPlainString()
        return applyDisplayOptions(stage1, amountNum.toDouble())
    }

    private fun computeDecimal(): BigDecimal {
        // NaN and infinity become zero because BigDecimal.valueOf cannot represent them.
        val source = BigDecimal.valueOf(sanitize(amount))
        val amountNum = applyValueScale(source)
        val converted = convertToDisplayCurrency(amountNum)
        return applyScale(converted)
    }

    /**
     * Return the USD value of the supplied base-currency amount.
     */
    fun toUsd(amountNum: BigDecimal): BigDecimal {
        val usd = if (baseCurrency == "USD") {
            amountNum
        } else {
            if (baseIsFiat) {
                // Rates are used exactly as returned. A zero or missing rate or price yields zero
                // USD.
                val baseRate = FiatCurrencyUtils.getExchangeRateValue(baseCurrency)
                amountNum.multiply(BigDecimal.valueOf(baseRate))
            } else {
                val baseCoin = CurrencyUtils.getMarketPrice(baseCurrency)
                amountNum.multiply(BigDecimal.valueOf(baseCoin))
            }
        }
        return usd
    }

    fun fromUsd(amountNum: BigDecimal): BigDecimal {
        val converted = if (displayCurrency == "USD") {
            amountNum
        } else {
            if (displayIsFiat) {
                val rate = FiatCurrencyUtils.getExchangeRateValue(displayCurrency)
                // A rate or price of zero or less yields zero instead of dividing by it.
                if (rate <= 0.0) {
                    BigDecimal.ZERO
                } else {
                    amountNum.divide(BigDecimal.valueOf(rate), 10, RoundingMode.DOWN)
                }
            } else {
                val price = CurrencyUtils.getMarketPrice(displayCurrency)
                if (price <= 0.0) {
                    BigDecimal.ZERO
                } else {
                    amountNum.divide(BigDecimal.valueOf(price), 10, RoundingMode.DOWN)
                }
            }
        }
        return converted
    }

    /**
     * Stage B: apply comma/simply/number/currency flags after precision is set.
     */
    private fun applyDisplayOptions(value: String, numValue: Double): String {
        var sb = value
        val amountAbs = Math.abs(numValue)

        // Shorthand replaces the precision-scaled text entirely. Zero stripping and comma grouping
        // then do not run.
        if (simplyEnabled && amountAbs >= 1e3) {
            sb = abbreviate(amountAbs)
            // abbreviate gets the absolute value, so the minus sign is put back here.
            if (numValue < 0) {
                sb = "-$sb"
            }
        } else {
            if (removeEndZeros) {
                sb = DecimalUtils.removeExtraZeroAtEnd(sb)
            }
            if (comma3Enabled) {
                sb = StringUtil.formatNumberComma3(sb)
            }
        }

        // The currency sign path handles the plus sign itself, so both are never prefixed twice.
        if (currencySignEnabled) {
            sb = applyCurrencySign(sb, numValue)
        } else if (numberSignEnabled) {
            val sign = if (numValue > 0) {
                "+"
            } else {
                ""
            }
            sb = sign + sb
        }
        // The prefix is added last, so it comes before any sign. Example: "≈ -$5.00".
        if (prefix.isNotEmpty()) {
            sb = prefix + sb
        }
        return sb
    }

    private fun abbreviate(value: Double): String {
        return when {
            value >= 10.0.pow(9.0) -> DecimalUtils.safeFixed(value / 1e9, 2) + "B"
            // Example: 1234567 becomes 1.234567, formatted with 2 decimals by safeFixed and given
            // the suffix "M".
            value >= 10.0.pow(6.0) && value < 10.0.pow(9.0) -> DecimalUtils.safeFixed(value / 1e6, 2) + "M"
            value >= 10.0.pow(3.0) && value < 10.0.pow(6.0) -> DecimalUtils.safeFixed(value / 1e3, 2) + "K"
            else -> ""
        }
    }

    private fun applyCurrencySign(value: String, numValue: Double): String {
        val targetCurrency = displayCurrency.ifEmpty { baseCurrency }
        val signStr = CurrencyManager.getInstance().getCurrencySymbolSign(targetCurrency)
        // With no symbol, the code is appended as a suffix and no plus sign is added. Example:
        // "12.5USDT".
        return if (TextUtils.isEmpty(signStr)) {
            value + targetCurrency
        } else {
            // The minus sign is moved ahead of the symbol. Example: "-12.5" becomes "-$12.5".
            if (value.startsWith("-")) {
                "-$signStr" + value.substring(1)
            } else if (numValue > 0 && numberSignEnabled) {
                "+$signStr$value"
            } else {
                signStr + value
            }
        }
    }

    private fun sanitize(amountNum: Double): Double {
        return when {
            amountNum.isNaN() -> 0.0
            amountNum.isInfinite() -> 0.0
            else -> amountNum
        }
    }
}
