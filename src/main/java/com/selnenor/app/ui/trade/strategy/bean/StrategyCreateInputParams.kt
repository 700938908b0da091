/*
 * Holds the mutable inputs for creating a trading strategy, with defaults that stand until
 * setBySymbol fills in per-symbol values from ConfigManager. setBySymbol splits into a futures
 * path, which reads the contract product, and a spot path, which reads the spot product, currency
 * scales and direction. getCurrency and getInvestPrecision then use the strategy type and
 * curDirection to pick the investment currency and its scale. checkedStartPrice exposes
 * triggerPrice only under a price start condition. Call setBySymbol before reading currency, tick
 * or precision fields, because until then only the defaults are there.
 */
package com.selnenor.app.ui.trade.strategy.bean

import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.strategy.spot.SpotStrategyDirectionEnum
import app.util.DecimalUtils

/**
 * Every property has a default, so an instance can be built empty and filled in place later.
 */
data class StrategyCreateInputParams(
    var availableBalance: Double = 0.0,
    var leverage: Double = 10.0,
    var tickSize: Double = 0.0001,
    var pricePrecision: Int = 2,
    var maxLeverage: Double = 50.0,
    var minInvestAmount: Double = 0.0,
    var maxInvestAmount: Double = 999999.0,
    var maxPriceLimit: Double = 999999.0,
    var minCoinSize: Double = 0.01,
    var inputAmount: Double = 0.0,
    var symbol: String = "",
    var triggerPriceType: String? = null,
    var triggerPrice: Double? = null,
    var tpSlPriceType: String? = null,
    var tpPrice: Double? = null,
    var slPrice: Double? = null,
    var isReverse: Boolean = false,
    var lowPrice: Double = 0.0,
    var highPrice: Double = 0.0,
    var gridNum: Double = 0.0,
    var gridMode: Int = 1,
    var direction: String = "NEUTRAL",
    var liqPrice: Double = 0.0,
    var currentPrice: Double = 0.0,
    var settleCurrency: String = "USDT",
    var baseCurrency: String = "",
    var qtyPrecision: Int = 4,
    var minOrderValue: Double = 0.01,
    var trailingUp: Double? = null,
    var trailingDown: Double? = null,
    var autoMarginTransfer: Boolean = false,
    var minPriceSteps: Double = 0.0,
    var maxPriceSteps: Double = 0.0,
    var minTpTarget: Double = 0.0,
    var maxTpTarget: Double = 0.0,
    var startCondition: String = "INSTANT",
    var stopConditionType: String = "MANUAL",
    var stopPrice: Double? = 0.0,
    val minStopLoss: Double = 0.0001,
    var maxStopLoss: Double = 1.0,
    var stopLoss: Double? = null,
    val minMultiForSpreadAndAmount: Double = 1.0,
    val maxSpreadMulti: Double = 10.0,
    var addSpreadMultiplier: Double = 1.0,
    var addAmountMultiplier: Double = 1.0,
    var quoteCurrency: String = "",
    var quotePrecision: Int = 8,
    var basePrecision: Int = 8,
    var quoteScale: Int = 2,
    var baseScale: Int = 8,
    var priceTick: Double = 0.0001,
    var curDirection: SpotStrategyDirectionEnum = SpotStrategyDirectionEnum.NORMAL,
    var buyPriceUpperRatio: Double = 1.1,
    var adjustCoefficient: Double = 0.9,
    var defaultMakerFeeRate: Double = 0.001,
    var sellBaseOnStop: Boolean = true,
    var openOrAmount: Double = 0.0,
    var tpTargetPerCycle: Double = 0.0,
    var maxAdditionPerCycle: Int = 8,
    var safetyOrderAmount: Double = 0.0,
    var startPrice: Double? = null,
    var stopCondition: String = "MANUAL",
    var addPositionStep: Double = 0.0,
    var minOpenOrAmount: Double = 0.0,
    var minSafetyOrderAmount: Double = 0.0,
    var shareProfitPercent: Double = 0.0,
) {

    // Passed as the fallback to DecimalUtils.safeDouble when reading a spot product's default
    // maker fee.
    companion object {

        // 默认 maker 费率，默认值 0.1%
        const val DEF_MAKER_FEE = 0.001
    }

    // The trigger price only applies when the strategy starts on a price condition.
    val checkedStartPrice: Double?
        get() {
        // Any other value, including the default "INSTANT", gives null even when triggerPrice is
        // set.
        return if (startCondition == "PRICE") {
            triggerPrice
        } else {
            null
        }
    }

    // Spot DCA in NORMAL direction invests in quote currency, and in REVERSE direction in base
    // currency. Every other strategy type uses quote currency.
    fun getCurrency(strategyType: StrategyType): String {
        if (strategyType == StrategyType.SpotDca) {
            if (curDirection == SpotStrategyDirectionEnum.NORMAL) {
                return quoteCurrency
            }
            return baseCurrency
        }
        return quoteCurrency
    }

    // Mirrors the branches of getCurrency, so the scale returned always belongs to the currency
    // that getCurrency returns: quoteScale with quoteCurrency, baseScale with baseCurrency.
    fun getInvestPrecision(strategyType: StrategyType): Int {
        if (strategyType == StrategyType.SpotDca) {
            if (curDirection == SpotStrategyDirectionEnum.NORMAL) {
                return quoteScale
            }
            return baseScale
        }
        return quoteScale
    }

    fun setBySymbol(
        symbol: String,
        strategyType: StrategyType = StrategyType.FuturesGrid,
        direction: String? = null,
    ) {
        // Assigned first because every config lookup below is keyed on this symbol.
        this.symbol = symbol
        baseCurrency = ConfigManager.getInstance().baseCurrency(symbol)
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol)
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol)
        isReverse = ConfigManager.getInstance().isReverseContract(symbol)
        if (strategyType.isFuturesType()) {
            val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol)
            // Without a contract product, tick size and quantity step fall back to 0.01 and
            // quantity precision to 4. minOrderValue keeps whatever value it already had.
            tickSize = if (contractProduct != null) contractProduct.tickSize else 0.01
            settleCurrency = ConfigManager.getInstance().contractCurrency(symbol)
            minCoinSize = if (contractProduct != null) contractProduct.qtyStepSize else 0.01
            qtyPrecision = if (contractProduct != null) contractProduct.qtyPrecision else 4
            if (contractProduct != null) {
                minOrderValue = contractProduct.minOrderValue
            }
        } else {
            quotePrecision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency)
            basePrecision = ConfigManager.getInstance().currencyValuePrecision(baseCurrency)
            val spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(symbol)
            // The scales must be read before priceTick is derived, because the divisor is 10
            // raised to quoteScale. For example, quoteTickSizeEv 5 with quoteScale 2 gives 5 / 100
            // = 0.05.
            quoteScale = ConfigManager.getInstance().currencyValueScale(quoteCurrency)
            baseScale = ConfigManager.getInstance().currencyValueScale(baseCurrency)
            if (spotProduct != null) {
                defaultMakerFeeRate = DecimalUtils.safeDouble(spotProduct.defaultMakerFee, DEF_MAKER_FEE)
                priceTick = DecimalUtils.divide(spotProduct.quoteTickSizeEv.toDouble(), Math.pow(10.0, quoteScale.toDouble()))
            }
            // Only the exact string "NORMAL" selects NORMAL. Any other value, including the
            // default null, selects REVERSE.
            if (direction == "NORMAL") {
                curDirection = SpotStrategyDirectionEnum.NORMAL
                // In NORMAL direction the amount is in quote currency, and its tick is fixed at
                // 0.01 rather than taken from the product.
                tickSize = 0.01
            } else {
                curDirection = SpotStrategyDirectionEnum.REVERSE
                // In reverse direction the amount is entered in base currency, so use the base tick size.
                tickSize = if (spotProduct != null) {
                    DecimalUtils.divide(spotProduct.baseTickSizeEv.toDouble(), Math.pow(10.0, baseScale.toDouble()))
                } else {
                    // Used when no spot product is configured for the symbol.
                    1e-08
                }
            }
        }
        // Only FuturesDca lowers the cap to just under 1. Other types leave maxStopLoss untouched,
        // so a value set by an earlier call on the same instance stays.
        if (strategyType == StrategyType.FuturesDca) {
            maxStopLoss = 0.9999
        }
    }
}
