/*
 * Computes the figures behind a spot DCA strategy screen: estimated profit and loss, the smallest
 * and largest allowed investments, a preview of the buy and sell orders, the total investment, and
 * display text. Limits come from the per-symbol product config in ConfigManager. The config stores
 * its integer "Ev" values scaled by ten to the currency's precision, so each method divides by
 * that power of ten before using them. Prices come from MarketManager unless the caller passes one
 * in. getMinInvestmentForCopy builds on getMinOpenOrderAmount, and the other methods stand alone
 * with no shared mutable state.
 */
package app.strategy.error

import android.graphics.Color
import androidx.core.util.Pair
import app.market2.MarketManager
import app.funds.FundsManager
import app.text2.maxMeaninglessZero
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util.currency.SymbolUtils
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import app.kline.model.StrategyOrder
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.pow

object DcaStrategyCalculator {

    const val SP_KEY_SPOT_DCA_GUIDE_DIALOG_NEED_SHOW = "SPOT_DCA_GUIDE_DIALOG"

    /**
     * 计算过程： 预期总盈亏 = （实时仓位 * 市价）+ 已实现盈亏 - 手续费。
     */
    fun getEstTotalPNL(amount: Double, profit: Double, price: Double, fee: Double): Double {
        // Computes amount times price, plus profit, minus fee, all in BigDecimal. For example,
        // amount 2, price 100, profit 5 and fee 1 give 204.0.
        return BigDecimal(amount)
            .multiply(BigDecimal(price))
            .add(BigDecimal(profit))
            .subtract(BigDecimal(fee))
            .toDouble()
    }

    /**
     * 计算过程： 预期未实现 = （实时仓位 * 市价）+ 已实现 - （手续费 + 资金费）。
     */
    fun getEstUnPNL(amount: Double, profit: Double, price: Double, fee: Double, funding: Double): Double {
        // Like getEstTotalPNL, except that funding is subtracted together with fee. For example,
        // 2, 5, 100, 1 and 0.5 give 203.5.
        return BigDecimal(amount)
            .multiply(BigDecimal(price))
            .add(BigDecimal(profit))
            .subtract(BigDecimal(fee).add(BigDecimal(funding)))
            .toDouble()
    }

    /**
     * 获取现货跟单单次投资最大值
     */
    fun getMaxInvestmentForCopy(symbol: String): Double {
        // A symbol with no product config returns Double.MAX_VALUE, so no cap applies.
        val product = ConfigManager.instance.getSpotProductsBySymbol(symbol) ?: return Double.MAX_VALUE
        // 最大单次投资 = maxOrderValueEv / 计价币的精度
        val precision = 10.0.pow(ConfigManager.instance.currencyValuePrecision(product.quoteCurrency).toDouble())
        // For example, maxOrderValueEv 500000000000 with quote precision 8 gives 5000.0.
        return product.maxOrderValueEv / precision
    }

    /**
     * 获取现货DCA最小下单金额
     *
     * @param symbol 交易代币
     * @param estPrice 预期成交价格，为空时根据市场价格预估
     */
    fun getMinDCAOrderAmount(symbol: String, estPrice: Double? = null): Double {
        // An unknown symbol yields 0.0.
        val product = ConfigManager.instance.getSpotProductsBySymbol(symbol) ?: return 0.0
        val price = estPrice ?: MarketManager.getInstance().getSpotSymbolEstimatedPrice(symbol)
        val baseCurrencyValuePrecision = ConfigManager.instance.currencyValuePrecision(product.baseCurrency)
        val quoteCurrencyValuePrecision = ConfigManager.instance.currencyValuePrecision(product.quoteCurrency)
        val baseNormalizer = 10.0.pow(baseCurrencyValuePrecision.toDouble())
        val quoteNormalizer = 10.0.pow(quoteCurrencyValuePrecision.toDouble())
        // 最小委托的币数不能小于此产品的 baseTickSizeEv
        val minSizeFromBase = DecimalUtils.multiply(product.baseTickSizeEv / baseNormalizer, price) // 最小委托的币数 转换成计价金额
        // 单笔委托总金额不能小于此产品的 "最小下单价值"
        val minSizeFromPrice = max(product.quoteTickSizeEv / quoteNormalizer, product.minOrderValueEv / quoteNormalizer)
        // The base tick is first converted to quote value at price, and the larger of the two
        // minimums wins. For example, base tick 0.00001 at price 30000 is 0.3, which loses to a
        // minimum order value of 10.
        val maxMinSize = minSizeFromBase.coerceAtLeast(minSizeFromPrice)
        // Grosses up for the taker fee before rounding up. For example, 10 with fee 0.001 becomes
        // about 10.01.
        val minOrderAmount = DecimalUtils.divide(maxMinSize, 1 - DecimalUtils.safeDouble(product.defaultTakerFee)) // 下单要考虑手续费
        // 按计价币数量精度向上截取
        return DecimalUtils.safeFixedUpDouble(minOrderAmount, product.quoteQtyPrecision)
    }

    /**
     * 计算跟单最小投资：首单金额加上每次加仓（按倍数递增）的金额
     */
    fun getMinInvestmentForCopy(
        symbol: String,
        maxAdditionPerCycle: Int,
        addAmountMultiplier: Double,
        estPrice: Double?
    ): Double {
        // Rounded up to two decimals here, whatever the product's quote precision is.
        val minOpenOrderAmount = DecimalUtils.safeFixedUpDouble(getMinOpenOrderAmount(symbol, estPrice), 2)
        var amount = minOpenOrderAmount
        // Adds multiplier^i times the first-order amount for i from 1 to n, and a count of zero or
        // less adds nothing. For example, first order 10, multiplier 2 and n 2 give 10 + 20 + 40 =
        // 70, and 70 / 0.9 ≈ 77.78.
        for (index in 1..maxAdditionPerCycle) {
            amount += addAmountMultiplier.pow(index) * minOpenOrderAmount
        }
        // 总金额再除以 0.9 作为最小投资
        val minInvestAmount = amount / 0.9
        Logger3.tLog(
            "Strategy",
            "minInvestAmount = " + minInvestAmount + ", minOpenOrderAmount = " + minOpenOrderAmount + ", amount = " + amount +
                    ", symbol = " + symbol + ", maxAdditionPerCycle = " + maxAdditionPerCycle + ", addAmountMultiplier = " + addAmountMultiplier
        )
        return minInvestAmount
    }

    /**
     * 获取当前市价的首单最小投资
     */
    fun getMinOpenOrderAmount(symbol: String, estPrice: Double? = null): Double {
        // An unknown symbol yields 0.0. Unlike getMinDCAOrderAmount, this method works in
        // base-coin units first.
        val product = ConfigManager.instance.getSpotProductsBySymbol(symbol) ?: return 0.0
        val price = estPrice ?: MarketManager.getInstance().getSpotSymbolEstimatedPrice(symbol)
        val baseCurrencyValuePrecision = ConfigManager.instance.currencyValuePrecision(product.baseCurrency)
        val quoteCurrencyValuePrecision = ConfigManager.instance.currencyValuePrecision(product.quoteCurrency)
        val baseNormalizer = 10.0.pow(baseCurrencyValuePrecision.toDouble())
        val quoteNormalizer = 10.0.pow(quoteCurrencyValuePrecision.toDouble())
        // 最小委托的币数不能小于此产品的 baseTickSizeEv
        val minSizeFromBase = product.baseTickSizeEv / baseNormalizer // 最小委托的币数
        // 单笔委托总金额不能小于此产品的 "最小下单价值"
        val minSizeFromPrice = (product.quoteTickSizeEv / quoteNormalizer).coerceAtLeast(product.minOrderValueEv / quoteNormalizer)
        // The quote minimum is turned into a coin count by dividing by price, and the larger coin
        // count wins.
        val minSize = minSizeFromBase.coerceAtLeast(DecimalUtils.divide(minSizeFromPrice, price))
        // 截取基础币数量精度
        val finalSize = DecimalUtils.safeFixedUpDouble(minSize, product.baseQtyPrecision)
        // Uses the higher of the taker and maker fee rates, so the size covers either fill type.
        val commissionRate = 1 -
                DecimalUtils.safeDouble(product.defaultTakerFee)
                    .coerceAtLeast(DecimalUtils.safeDouble(product.defaultMakerFee))
        // The size is grossed up by the fee, rounded up to base precision and then priced. The
        // return then divides by (1 - taker fee) again and adds 50%. For example, size 0.001, both
        // fees 0.001, base precision 5 and price 20000 give 0.00101 × 20000 = 20.2, then 20.2 /
        // 0.999 × 1.5 ≈ 30.33, which rounds up to 30.34.
        val minOrderAmount = DecimalUtils.multiply(
            DecimalUtils.safeFixedUpDouble(
                DecimalUtils.divide(finalSize, commissionRate),
                product.baseQtyPrecision
            ), price
        ) // 下单要考虑手续费
        // 最小下单金额额外上浮 50%
        return DecimalUtils.safeFixedUpDouble(
            DecimalUtils.multiply(
                DecimalUtils.divide(minOrderAmount, 1 - DecimalUtils.safeDouble(product.defaultTakerFee)),
                1.5
            ),
            product.quoteQtyPrecision
        )
    }

    /**
     * 根据输入数据预览订单数据
     */
    fun getPreviewOrderList(
        userInputData: StrategyCreateInputParams
    ): Pair<List<StrategyOrder>, List<StrategyOrder>> {
        // 首单订单价格, 如果有自定义开始价格使用自定义，否则当市价
        val startPrice = userInputData.checkedStartPrice ?: MarketManager.getInstance().getSpotSymbolLastPrice(userInputData.symbol)
        val pricePrecision = SymbolUtils.getPricePrecisionBySymbol(userInputData.symbol)
        val buyList = ArrayList<StrategyOrder>()
        val sellList = ArrayList<StrategyOrder>()
        // 开始价格无效时，不往下计算
        if (startPrice <= 0.0) {
            // A missing or non-positive start price returns two empty lists instead of orders
            // priced at zero.
            return Pair(buyList, sellList)
        }

        // Buy orders use the up colors, and both the take-profit and stop-loss orders use the
        // orange colors.
        val upColor = ColorUtils.getColor(R.color.upColor)
        val upBgColor = Color.parseColor("#C5F0DE")
        val downColor = ColorUtils.getColor(R.color.downColor)
        val downBgColor = Color.parseColor("#FFDBDC")
        val takeProfitColor = ColorUtils.getColor(R.color.orange_main)
        val takeProfitBgColor = Color.parseColor("#FFD8B3")
        // 1. 首单
        val openOrder = StrategyOrder().apply {
            text = StringUtil.getString(R.string.bot_spotdca_initial_order)
            price = startPrice
            priceStr = DecimalUtils.safeFixed(startPrice, pricePrecision)
            isBuy = true
            userCustomColor = true
            textBgColor = upColor
            priceColor = upColor
            priceBgColor = upBgColor
        }
        // The initial order is always first in buyList, and safety orders follow in level order.
        buyList.add(openOrder)
        // 当前最低增仓价格, 初始为开仓价
        var lastPrice = BigDecimal(startPrice)
        // 加仓步长
        val stepMultiplier = BigDecimal(userInputData.addPositionStep)
        // 加仓价差乘数
        val volumeMultiplier = BigDecimal(userInputData.addSpreadMultiplier)
        // 追加订单的名称
        val addText = StringUtil.getString(R.string.bot_spotdca_safety_order)

        // 2. 生成加仓订单
        val baseRate = BigDecimal(1)
        val maxAdditionPerCycle = userInputData.maxAdditionPerCycle
        // Level i has spread step × multiplier^i, and its price is the previous level's price × (1
        // - spread), rounded to price precision. For example, start 100, step 0.02 and multiplier
        // 1.5 give 98, then 98 × 0.97 = 95.06, then 95.06 × 0.955 ≈ 90.78.
        repeat(maxAdditionPerCycle) {
            // 计算当前层级滑点，spread[i] = priceSpread * (volumeSpreadScaleFactor ^ i)
            val spreadMultiplier = stepMultiplier * volumeMultiplier.pow(it)
            // 价格浮动率: rate[i] = 1 - spread[i]
            val priceRate = baseRate.subtract(spreadMultiplier)
            // 当前追加 = 最低价 * 价格浮动率
            val addPrice = DecimalUtils.safeFixedDouble(lastPrice.multiply(priceRate).toDouble(), pricePrecision)
            val addOrder = StrategyOrder().apply {
                text = addText + " " + (it + 1)
                price = addPrice
                priceStr = DecimalUtils.safeFixed(addPrice, pricePrecision)
                isBuy = true
                userCustomColor = true
                textBgColor = upColor
                priceColor = upColor
                priceBgColor = upBgColor
            }
            // The next level compounds from this rounded price, not from the unrounded product.
            lastPrice = BigDecimal(addPrice)
            buyList.add(addOrder)
        }

        // 3. 生成止盈单，基于首单价格
        val tpPriceRate = DecimalUtils.add(1.0, userInputData.tpTargetPerCycle)
        val tpPrice = DecimalUtils.multiply(startPrice, tpPriceRate)
        val tpOrder = StrategyOrder().apply {
            text = StringUtil.getString(R.string.bot_take_profit_order)
            price = tpPrice
            priceStr = DecimalUtils.safeFixed(tpPrice, pricePrecision)
            isBuy = false
            userCustomColor = true
            textBgColor = takeProfitColor
            priceColor = takeProfitColor
            priceBgColor = takeProfitBgColor
        }
        sellList.add(tpOrder)

        // 4. 生成止损单
        userInputData.stopLoss?.takeIf { it.toDouble() > 0.0 }?.let {
            // A stop loss is added only when it is positive, at start × (1 - stopLoss) rounded to
            // price precision. For example, 0.1 on 100 gives 90.
            val slPriceRate = DecimalUtils.add(1.0, -it.toDouble())
            val slPrice = DecimalUtils.safeFixedDouble(DecimalUtils.multiply(startPrice, slPriceRate), pricePrecision)
            val slOrder = StrategyOrder().apply {
                text = StringUtil.getString(R.string.bot_stop_loss_order)
                price = slPrice
                priceStr = DecimalUtils.safeFixed(slPrice, pricePrecision)
                isBuy = false
                userCustomColor = true
                textBgColor = takeProfitColor
                priceColor = takeProfitColor
                priceBgColor = takeProfitBgColor
            }
            sellList.add(slOrder)
        }
        // The first list holds the buy orders and the second holds take profit, then the optional
        // stop loss.
        return Pair(buyList, sellList)
    }

    /**
     * 获取 USDT 可用余额
     */
    fun getSpotAvailableBalance(): Double {
        // Returns the available USDT balance, or 0.0 when no USDT wallet item exists.
        val walletModel = FundsManager.getInstance().getWalletItem("USDT")
        return walletModel?.availableCalc ?: 0.0
    }

    /**
     * 根据定投的参数计算出总投资
     */
    fun getTotalInvestment(openOrAmount: String, safetyOrderAmount: String, totalAddCount: Int, addMultiplier: Double): Double {
        // The open amount plus safety × multiplier^i for i from 0 to count - 1, so the first
        // safety order is unscaled, unlike the 1-based exponents in getMinInvestmentForCopy. For
        // example, 100, 50, count 3 and multiplier 2 give 100 + 50 + 100 + 200 = 450.
        var sum = DecimalUtils.safeBigDecimal(openOrAmount)
        val openBigAmount = DecimalUtils.safeBigDecimal(safetyOrderAmount)
        val multiplier = BigDecimal(addMultiplier)

        repeat(totalAddCount) {
            val multiple = multiplier.pow(it)
            sum += multiple * openBigAmount
        }
        return sum.toDouble()
    }

    /**
     * 获取启动条件的文本
     */
    fun startConditionText(startCondition: String?, triggerPrice: Double?): String {
        // Only the exact string "PRICE" shows the market-price label with the comma-formatted
        // trigger price, and a null trigger shows 0. Any other value, including null, shows the
        // instant label.
        return if ("PRICE" == startCondition)
            String.format("%s | %s", StringUtil.getString(R.string.marketPrice), StringUtil.formatNumberComma3(DecimalUtils.doubleToString(triggerPrice ?: 0.0)))
        else
            StringUtil.getString(R.string.bot_instant)
    }

    /**
     * 获取停止条件的文本
     */
    fun stopConditionText(startCondition: String?, triggerPrice: Double?): String {
        // Although the parameter is named startCondition, it is matched against stop-condition
        // values, and null or unknown values fall back to the manual label.
        return when (startCondition) {
            "TRIGGER_PRICE" -> String.format("%s | %s", StringUtil.getString(R.string.marketPrice), StringUtil.formatNumberComma3(DecimalUtils.doubleToString(triggerPrice ?: 0.0)))

            "END_OF_CURRENT_CYCLE" -> StringUtil.getString(R.string.bot_stop_end_cycle)

            else -> StringUtil.getString(R.string.bot_manual)
        }
    }

    fun toAmount(
        amount: Double?,
        unit: String? = "USDT",
        precision: Int = 4,
        removeEndZero: Boolean = true,
        appendPositive: Boolean = false,
        limitRemoveZero: Int = -1
    ): String {
        // A null amount renders as "--", followed by the unit when the unit is not null or empty.
        if (amount == null) return "--" + if (unit.isNullOrEmpty()) "" else " $unit"
        // A negative precision skips fixed decimals and uses the plain double-to-string form.
        // Comma grouping is applied in both cases.
        var priceStr = DecimalUtils.formatNumberComma3(
            if (precision >= 0)
                DecimalUtils.formatDouble(amount, precision)
            else
                DecimalUtils.doubleToString(amount)
        )
        if (removeEndZero) {
            priceStr = DecimalUtils.removeExtraZeroAtEnd(priceStr)
        }
        // A negative limitRemoveZero, the default, skips this step.
        if (limitRemoveZero >= 0) {
            priceStr = priceStr.maxMeaninglessZero(limitRemoveZero)
        }
        // The plus sign is added only for strictly positive amounts, so zero and negative values
        // stay unchanged.
        if (appendPositive && amount > 0) {
            priceStr = "+$priceStr"
        }
        return priceStr + (if (unit.isNullOrEmpty()) "" else " $unit")
    }
}
