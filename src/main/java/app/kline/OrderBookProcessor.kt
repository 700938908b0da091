/*
 * Turns order book levels into display data and estimates what it costs to fill an order against a
 * spot book. generateBookList takes a bid or ask copy from the OrderBookManager singleton, trims
 * it with takeFirst, and then runs buildCumulativeBook so that each row carries running depth.
 * calculateSpotOrderBookConsume walks a full book copy, bounded by an optional limit price, and
 * reports the average fill price and how far it sits from the last price. The two convert
 * functions write displayAmountStr into the given levels in place, using precisions from
 * ConfigManager and the two precision helpers. The object holds no state, and every call reads the
 * singletons at that moment.
 */
package app.kline

import app.leverage.ContractSizeCalculator
import app.market2.MarketManager
import app.orderbook.ConsumeOrderBook
import app.orderbook.OrderBookLevel
import app.util.DecimalUtils
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import orderbook.OrderBookManager

/**
 * 订单簿处理器 - 负责订单簿的计算和处理
 * - 专门处理订单簿累计深度计算、格式转换等逻辑
 */
object OrderBookProcessor {
    /**
     * 构建累计订单簿数据
     * 从原始订单簿数据计算累计深度
     *
     * @param orderBookList 原始订单簿数据列表
     * @return 累计深度后的订单簿数据列表
     */
    fun buildCumulativeBook(orderBookList: List<OrderBookLevel?>): List<OrderBookLevel> {
        // Output has one row per input row, in the same order, so indexes line up with the source
        // list.
        val retList: MutableList<OrderBookLevel> = ArrayList<OrderBookLevel>()
        val manager: OrderBookManager = OrderBookManager.getInstance()
        var cumul = 0.0
        for (entry in orderBookList) {
            // The running total is added before the validity check, so a skipped row still counts
            // its size. Sizes 2, 0, 3 give totals 2, 2, 5. A null element throws here.
            cumul += entry!!.size
            if (entry.size > 0 && entry.price > 0) {
                val bookItem: OrderBookLevel = manager.generageBookModel(entry.price, cumul)
                retList.add(bookItem)
            } else {
                // Placeholder row with zero numbers and "-" strings keeps the output the same
                // length as the input.
                val defBook = OrderBookLevel(0.0, 0.0, "-", "-")
                retList.add(defBook)
            }
        }
        return retList
    }

    /**
     * 获取订单簿前N条数据
     *
     * @param orderBookList 原始订单簿数据列表
     * @param limit 限制数量
     * @return 前N条订单簿数据
     */
    fun takeFirst(orderBookList: List<OrderBookLevel?>, limit: Int): List<OrderBookLevel?> {
        // A list that is already short enough is returned as the same instance, and only a longer
        // list is copied, so callers may get the caller's own list back.
        if (orderBookList.size <= limit) {
            return orderBookList
        }
        return ArrayList<OrderBookLevel?>(orderBookList.subList(0, limit))
    }

    /**
     * isSell picks the ask copy and otherwise the bid copy. The result is then trimmed to limit
     * again and made cumulative. The !! throws if the manager hands back null.
     */
    fun generateBookList(isSell: Boolean, limit: Int): List<OrderBookLevel> {
        val orderBookList = if (isSell) {
            OrderBookManager.getInstance().getAskOrdersCopy(limit)
        } else {
            OrderBookManager.getInstance().getBidOrdersCopy(limit)
        }
        val list = OrderBookProcessor.takeFirst(orderBookList!!, limit)
        return OrderBookProcessor.buildCumulativeBook(list!!)
    }

    /**
     * 计算现货订单簿消耗
     *
     * @param symbol 交易对符号
     * @param quantity 数量
     * @param price 限价
     * @param isBuy 是否为买单
     * @param bizType 业务类型(4: 按成交额计算, 5: 按数量计算)
     * @return 订单簿消耗计算结果
     */
    fun calculateSpotOrderBookConsume(symbol: String?, quantity: Double, price: Double, isBuy: Boolean, bizType: Int): ConsumeOrderBook {
        // Every early return gives this default result. Once the last price is known, marketPrice
        // is already filled in.
        val result = ConsumeOrderBook()
        var remainingQty = quantity
        if (symbol.isNullOrEmpty() || quantity <= 0) {
            return result
        }

        // 获取最新价格
        val lastPrice: Double = MarketManager.getInstance().getSpotSymbolLastPrice(symbol)
        result.marketPrice = lastPrice
        if (lastPrice <= 0) {
            return result
        }

        // 获取订单簿数据
        val orderBookList = OrderBookManager.getInstance().getFullDataCopy(symbol, !isBuy)
        if (orderBookList.isNullOrEmpty()) {
            return result
        }

        // 是否有限价
        val hasLimitPrice = price > 0

        // 计算累计数量和金额
        var totalSize = 0.0
        var totalValue = 0.0

        // 遍历订单簿计算
        for (entry in orderBookList) {
            // Rows with no size or no price are skipped but do not end the walk.
            if (entry.sizeValue <= 0 || entry.priceValue <= 0) {
                continue
            }
            // 检查限价
            if (hasLimitPrice && isBuy && entry.priceValue > price) {
                break
            } else if (hasLimitPrice && !isBuy && entry.priceValue < price) {
                break
            }
            // 根据不同的业务类型计算
            if (bizType == 4) {
                // 按成交额计算
                var value = min(remainingQty, entry.sizeValue * entry.priceValue)
                val size = value / entry.priceValue
                totalValue += value
                totalSize += size
                remainingQty -= value
            } else if (bizType == 5) {
                // 按数量计算
                val size = min(remainingQty, entry.sizeValue)
                totalValue += size * entry.priceValue
                totalSize += size
                remainingQty -= size
            }

            // 已全部成交
            if (remainingQty <= 0) {
                break
            }
        }

        // 计算平均价格和滑点
        if (totalSize <= 0 || totalValue <= 0) {
            return result
        }

        val avgPrice = totalValue / totalSize
        // 计算市场价与成交均价差距
        var marketPriceImpact = DecimalUtils.parseDoubleSafe(
            DecimalUtils.safeFixedHalfUp(100.0 * (avgPrice - lastPrice) / lastPrice, 2)
        )

        // 买单滑点取正值，卖单取负值
        marketPriceImpact = if (isBuy) {
            max(0.0, marketPriceImpact)
        } else {
            min(0.0, marketPriceImpact)
        }
        result.totalMathCost = totalValue
        result.totalMathSize = totalSize
        result.avgPrice = avgPrice
        result.marketPriceImpact = marketPriceImpact
        // The leftover is in the unit chosen by bizType and never goes below zero, because each
        // step subtracts at most what remains.
        result.remainAmount = remainingQty
        return result
    }

    /**
     * 将合约订单簿数据转换为不同的显示单位
     *
     * @param orderBookList 原始订单簿数据列表（会修改其中元素的displayAmountStr）
     * @param symbol 交易对符号
     * @param displayType 显示类型：1=按币、2=按U、其他=按张数
     */
    fun convertAmountUnitOfContract(orderBookList: List<OrderBookLevel?>?, symbol: String?, displayType: Int) {
        if (symbol.isNullOrEmpty() || orderBookList.isNullOrEmpty()) {
            return
        }

        // Without contract config the list is left untouched.
        val productBase = ConfigManager.getInstance().getContractProductBySymbol(symbol)
        if (productBase == null) {
            return
        }

        // 计算精度
        var priceScale: Int = ConfigManager.getInstance().pricePrecision(symbol)
        // USD/USDT/USDC计价合约，金额精度强制最大2位
        if (productBase.quoteCurrency.equals("USD") ||
            productBase.quoteCurrency.equals("USDT") ||
            productBase.quoteCurrency.equals("USDC")
        ) {
            // A precision of 4 on a USDT-quoted contract becomes 2, and a precision of 1 stays 1.
            priceScale = priceScale.coerceAtMost(2)
        }

        val coinContractScale: Int = OrderBookProcessor.getContractCoinPrecision(symbol)
        val contractSizeScale: Int = OrderBookProcessor.getContractSizePrecision(symbol)
        // 遍历转换每一条订单簿数据
        for (entry in orderBookList) {
            if (entry == null) {
                continue
            }
            // Rows with no positive size show "--" and skip the unit conversion.
            if (entry.size <= 0) {
                entry.displayAmountStr = "--"
                continue
            }

            // The price comes from priceStr and falls back to 0.0 when it cannot be parsed.
            val priceDouble: Double = DecimalUtils.safeDouble(entry.priceStr, 0.0)
            // 根据显示类型转换数量
            when (displayType) {
                // Type 1 shows the coin amount, type 2 shows the quote value at priceScale, and
                // anything else shows the raw size at the contract size precision.
                1 -> {
                    val coinSize: Double = ContractSizeCalculator.calSizeToCoin(symbol, priceDouble, entry.size)
                    entry.displayAmountStr = DecimalUtils.simplifyNumber(coinSize, coinContractScale, false)
                }
                2 -> {
                    val uSize: Double = ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, priceDouble, entry.size)
                    entry.displayAmountStr = DecimalUtils.simplifyNumber(uSize, priceScale, false)
                }
                else -> {
                    val contractSize: Double = entry.size
                    entry.displayAmountStr = DecimalUtils.simplifyNumber(contractSize, contractSizeScale, false)
                }
            }
        }
    }

    /**
     * 将订单簿数据转换为不同的显示单位
     *
     * @param orderBookList 原始订单簿数据列表（会修改其中元素的displayAmountStr）
     * @param symbol 交易对符号
     * @param displayType 显示类型：4=按成交额（其他按币）
     */
    fun convertAmountUnitOfSpot(orderBookList: List<OrderBookLevel?>?, symbol: String?, displayType: Int) {
        if (symbol.isNullOrEmpty() || orderBookList.isNullOrEmpty()) {
            return
        }

        val productBase = ConfigManager.getInstance().getSpotProductsBySymbol(symbol)
        if (productBase == null) {
            return
        }

        // 计算精度
        var priceScale: Int = productBase.quoteQtyPrecision
        // USD/USDT/USDC计价，金额精度强制最大2位
        if (productBase.quoteCurrency.equals("USD") ||
            productBase.quoteCurrency.equals("USDT") ||
            productBase.quoteCurrency.equals("USDC")
        ) {
            priceScale = priceScale.coerceAtMost(2)
        }

        val coinScale: Int = ConfigManager.getInstance().currencyValueScale(productBase.baseCurrency)
        val coinContractScale: Int = productBase.baseQtyPrecision
        // Sizes are divided by 10^coinScale before display. With coinScale 8, a size of 150000000
        // shows as 1.5.
        val dDiv: Double = 10.0.pow(coinScale.toDouble())
        // 遍历转换每一条订单簿数据
        for (entry in orderBookList) {
            if (entry == null) {
                continue
            }
            if (entry.size <= 0) {
                entry.displayAmountStr = "--"
                continue
            }
            // 根据显示类型转换数量
            when (displayType) {
                // The quote value is price times scaled size. Price 2.0 and a scaled size of 1.5
                // give 3.0, formatted at priceScale.
                4 -> {
                    // 成交额 U
                    val totalValue: Double = DecimalUtils.multiply(
                        DecimalUtils.safeDouble(entry.priceStr, 0.0),
                        DecimalUtils.divide(entry.size, dDiv)
                    )
                    entry.displayAmountStr = DecimalUtils.simplifyNumber(totalValue, priceScale, false)
                }
                else ->                     // 数量 币
                    entry.displayAmountStr =
                        DecimalUtils.simplifyNumber(DecimalUtils.divide(entry.size, dDiv), coinContractScale, false)
            }
        }
    }

    fun getContractCoinPrecision(symbol: String?): Int {
        if (symbol.isNullOrEmpty()) {
            // 4 is the fallback when there is no symbol or no contract config.
            return 4
        }
        val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol)
        if (contractProduct == null) {
            return 4
        }
        var result = 0
        val supportTwoWayContract = SymbolUtils.isSupportTwoWayContract(symbol)
        val valuationCurrencyStr = SymbolUtils.toBase(symbol)
        //coin-margined reverse contract
        if (ConfigManager.getInstance().isReverseContract(symbol)) {
            result = ConfigManager.getInstance().currencyValuePrecision(valuationCurrencyStr)
            result = result.coerceAtMost(4)
        } else if (supportTwoWayContract) {
            //two-way contract
            result = contractProduct.qtyPrecision
        } else {
            // Counts the decimal places of the multiplier by multiplying by 10 until it is whole.
            // 0.5 becomes 5.0 after one step, which gives 1, and a whole multiplier gives 0.
            var contractSize: Double = ConfigManager.getInstance().getContractMultiplier(symbol)
            var contractSizeInt: Int = contractSize.toInt()
            while (contractSizeInt < contractSize) {
                contractSize *= 10.0
                contractSizeInt = contractSize.toInt()
                result++
            }
        }
        return result
    }

    fun getContractSizePrecision(symbol: String?): Int {
        // Only two-way contracts with known config get qtyPrecision, and every other case gives 0.
        if (symbol.isNullOrEmpty() || !SymbolUtils.isSupportTwoWayContract(symbol)) {
            return 0
        }

        val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol)
        return if (contractProduct != null) {
            contractProduct.qtyPrecision
        } else {
            0
        }
    }

    /**
     * 将订单簿转换为日志字符串（只提取价格）
     *
     * @param list 订单簿数据列表
     * @return 逗号分隔的价格字符串（只显示前5档）
     */
    fun orderBookToString(list: List<OrderBookLevel>): String {
        // Joins at most the first five priceStr values. A shorter list joins all of them, and an
        // empty one gives an empty string.
        return list.take(5).joinToString(", ",
            transform = { it.priceStr }
        )
    }
}
