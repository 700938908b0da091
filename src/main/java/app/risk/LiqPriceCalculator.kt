/*
 * Estimates, for a futures position and a possible order, the liquidation price, margin level and
 * average entry price that would follow. Linear contracts are valued in the quote currency and
 * inverse contracts in coin. Each order estimate takes the same staged path: a non-positive
 * quantity gives -1 and a position missing from FundsManager gives 0. Otherwise it picks the
 * post-order quantity by margin mode (cross or isolated) and position mode ("Merged" or two-way),
 * then works out cost after fee, available margin, maintenance margin from MarginCalculator and a
 * final ratio. calcLiqPrice works on an existing position at the market mark price, and
 * sumCrossUnPnl totals cross PnL for getMarginLevel. The object holds no mutable state of its own;
 * it reads account, market and config singletons, and margin levels above 999 come back as 9999
 * and negative ones as 0.
 */
package app.risk

import app.config.TradeConfig
import app.funds.FundsManager
import app.leverage.LeverageUtils
import app.leverage.MarginCalculator
import app.market2.MarketManager
import app.util.NumberUtils
import app.util2.add
import app.util2.subtract
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.funds.ras.RasManager
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator
import com.selnenor.app.third.firebase.RemoteConfigManager
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 强平价/保证金率计算
 *
 * 输入风控数据，基于 BigDecimal 精确计算强平价与保证金率。
 * 使用 RemoteConfigManager 获取配置、FundsManager 获取用户数据、
 * RasManager/RiskAccountCalculator 获取风控数据。
 */
object LiqPriceCalculator {

    /** BigDecimal 计算精度 */
    const val SCALE = 8

    /** 吃单手续费率 */
    val TAKER_FEE_RATE_RR: BigDecimal = BigDecimal(TradeConfig.DEFAULT_TAKER_FEE.toString())

    /** 舍入模式 */
    val roundMode: RoundingMode = RoundingMode.HALF_UP

    // ==================== 内部工具方法 ====================

    /**
     * 计算全仓未实现盈亏汇总
     *
     * 遍历同货币下所有全仓仓位，对非当前仓位使用保守标记价格（calcUnPnlByConservedMarkPrice）重新计算 unPnl，
     * 当前仓位使用传入的 pnl 替换。最终汇总所有仓位的未实现盈亏。
     *
     * @param currency 货币（如 "USDT"）
     * @param symbol 当前交易对
     * @param posSide 仓位方向
     * @param pnl 当前仓位的盈亏
     * @return 全仓未实现盈亏汇总，无全仓仓位时返回 pnl
     */
    fun sumCrossUnPnl(currency: String, symbol: String, posSide: String, pnl: Double): Double {
        // Reads every cross position in the currency. A null or empty list returns the caller's
        // pnl unchanged, so the simulated position still counts.
        val allPositions: List<TPositionModel>? = FundsManager.getInstance().
            getAllCrossPositionListByCurrency(currency)
        if (allPositions.isNullOrEmpty()) return pnl

        var crossUnPnl = 0.0
        for (position in allPositions) {
            var posPnl: Double
            // The current position is matched on both symbol and posSide, and its simulated pnl
            // replaces the stored figure. Example: the current position with pnl 15 and one other
            // position at -20 sum to -5. If no listed position matches, the passed pnl is left out
            // of the total.
            if (position.symbol == symbol && position.posSide == posSide) {
                posPnl = pnl
            } else {
                // 使用 calcUnPnlByConservedMarkPrice 计算保守未实现盈亏
                position.calcUnPnlByConservedMarkPrice()
                // unrealisedPnl is read only after calcUnPnlByConservedMarkPrice has been called
                // on the same position. That call's return value is not used.
                posPnl = position.unrealisedPnl
            }
            crossUnPnl += posPnl
        }
        return crossUnPnl
    }

    // ==================== 强平价计算 ====================

    /**
     * 计算强平价格
     *
     * 根据合约类型（正向/反向）和持仓方向，使用 BigDecimal 精确计算强平价。
     * 考虑维持保证金速算额和维持保证金率（MMR）。
     *
     * @param pos 风控仓位模型
     * @param posBalance 预计持仓保证金
     * @param markPrice 多仓保证金已覆盖仓位价值时直接返回的价格
     * @return 强平价格
     */
    fun calcLiqPrice(pos: TPositionModel, posBalance: Double, markPrice: Double): Double {
        // 多仓保证金已覆盖仓位价值时，直接返回传入价格
        if ("Buy" == pos.side && pos.valueEv <= pos.assignedPosBalanceEv) {
            // A long whose value is no greater than its assigned balance skips the formula and
            // gets the markPrice argument back as passed.
            return markPrice
        }

        // Inverse branch: value is held in coin, so the price is size divided by the position's
        // coin value at liquidation.
        if (ConfigManager.getInstance().isReverseContract(pos.symbol)) {
            // 反向/币本位合约：强平价 = 持仓数量 / 强平时仓位价值
            val valueEv = NumberUtils.divide(pos.valueEv, pos.valueScale)
            // A mark price of zero or below falls back to avgEntryPriceEp / priceScale.
            val symbolMarkPrice = MarketManager.getInstance().getSymbolMarkPrice(pos.symbol)
            // 无标记价格时使用开仓均价
            val currentPrice = if (symbolMarkPrice <= 0) pos.avgEntryPriceEp / pos.priceScale else symbolMarkPrice

            // Coin amount (size / price) that getMMR uses to pick the maintenance rate in this
            // branch.
            val qEstimateMaxAmount = NumberUtils.divide(pos.size, currentPrice)
            pos.calcUnPnlByConservedMarkPrice()

            // Each Double goes through toString before becoming a BigDecimal, so the decimal form
            // is used and not the full binary expansion of the double.
            val mmAmountValue = BigDecimal(MarginCalculator.getMMAmountValue(
                pos.symbol, pos.posSide).toString())
            val mmr = BigDecimal(MarginCalculator.getMMR(qEstimateMaxAmount,
                pos.symbol, pos.posSide).toString())
            val posSize = BigDecimal(pos.size.toString())

            // The inner quotient is rounded to SCALE (8) places with HALF_UP before the outer
            // division. Example long: size 100, value 0.01, posBalance 0.002, mmAmount 0, mmr
            // 0.005 and fee 0.0006 give 0.012 / 1.0056 = 0.01193317 and then about 8380. A zero
            // inner quotient makes the outer divide throw ArithmeticException.
            return if ("Buy" == pos.side) {
                // 做多强平价: size / ((valueEv + margin + mmAmount) / (1 + takerFee + mmr))
                posSize.divide(
                    BigDecimal(valueEv.toString()).add(BigDecimal(posBalance.toString()))
                        .add(mmAmountValue)
                        .divide(
                            BigDecimal(1.0.toString()).add(TAKER_FEE_RATE_RR).add(mmr),
                            SCALE, roundMode
                        ),
                    SCALE, roundMode
                ).toDouble()
            } else {
                // 做空强平价: size / ((valueEv - margin - mmAmount) / (1 - takerFee - mmr))
                posSize.divide(
                    BigDecimal(valueEv.toString()).subtract(BigDecimal(posBalance.toString()))
                        .subtract(mmAmountValue)
                        .divide(
                            BigDecimal(1.0.toString()).subtract(TAKER_FEE_RATE_RR).subtract(mmr),
                            SCALE, roundMode
                        ),
                    SCALE, roundMode
                ).toDouble()
            }
        }

        // 正向/U本位合约
        val symbolMarkPrice = MarketManager.getInstance().getSymbolMarkPrice(pos.symbol)
        // 无标记价格时使用开仓均价
        val posValue = NumberUtils.multiply(
            if (symbolMarkPrice <= 0) pos.avgEntryPriceEp / pos.priceScale else symbolMarkPrice,
            pos.size
        )
        // unrealisedPnl is read into walletBalance only after this call.
        pos.calcUnPnlByConservedMarkPrice()

        // 钱包余额 = 可用保证金 + 未实现盈亏
        val walletBalance = BigDecimal(posBalance.toString()).add(BigDecimal(pos.unrealisedPnl.toString()))
        // mmAmountValue depends only on symbol and posSide, while mmr below is picked by posValue.
        val mmAmountValue = BigDecimal(
            MarginCalculator.getMMAmountValue(pos.symbol, pos.posSide).toString()
        )
        val mmr = BigDecimal(MarginCalculator.getMMR(posValue, pos.symbol,
            pos.posSide).toString())

        // Example long: price 100 and size 10 give posValue 1000. With walletBalance 100, mmAmount
        // 0, mmr 0.005 and fee 0.0006 this is 900 / 0.9944 = 905.06838294, and dividing by 10
        // gives 90.50683829. The same inputs for a short give 1100 / 1.0056, then /10 =
        // 109.38743039. A size of zero makes the divide throw.
        return if ("Buy" == pos.side) {
            // 做多强平价: (posValue - walletBalance - mmAmount) / (1 - mmr - takerFee) / size
            BigDecimal(posValue.toString())
                .subtract(walletBalance)
                .subtract(mmAmountValue)
                .divide(
                    BigDecimal(1.0.toString()).subtract(mmr).subtract(TAKER_FEE_RATE_RR),
                    SCALE, roundMode
                )
                .divide(BigDecimal(pos.size.toString()), SCALE, roundMode)
                .toDouble()
        } else {
            // 做空强平价: (posValue + walletBalance + mmAmount) / (1 + mmr + takerFee) / size
            BigDecimal(posValue.toString())
                .add(walletBalance)
                .add(mmAmountValue)
                .divide(
                    BigDecimal(1.0.toString()).add(mmr).add(TAKER_FEE_RATE_RR),
                    SCALE, roundMode
                )
                .divide(BigDecimal(pos.size.toString()), SCALE, roundMode)
                .toDouble()
        }
    }

    /**
     * 计算正向（U本位）合约下单后的新强平价
     *
     * @param symbol 交易对
     * @param posSide 仓位方向
     * @param isBuy 是否买入
     * @param price 委托价格
     * @param qty 委托数量
     * @param isOnlyReduce 是否只减仓
     * @param isAdjustPreCal 反向超量时是否按0仓位计算
     * @return 强平价格，-1表示委托数量无效或只减仓，0表示无仓位或下单后无持仓
     */
    fun getLiqPriceByCreateOrder(
        symbol: String, posSide: String,
        isBuy: Boolean, price: Double, qty: Double,
        isOnlyReduce: Boolean, isAdjustPreCal: Boolean
    ): Double {
        // isBuyLocal may be switched to the direction of whatever position remains after the
        // order. Cost and the liquidation formula both read it.
        var isBuyLocal = isBuy
        // Returns -1 for a non-positive quantity. A missing position gives 0 just below.
        if (qty <= 0) return -1.0

        // 拿到系统仓位数据
        val position = FundsManager.getInstance().
            getPositionBySymbolAndSide(symbol, posSide)
            ?: return 0.0

        // 无持仓或方向一致时为增仓
        val isAddPos = !(position.size > 0 && position.isLong != isBuyLocal)

        // 状态0: 初始状态
        val totalCost = NumberUtils.multiply(qty, price)
        // The fee uses the position's takerFeeRateEr / rationScale when that is positive,
        // otherwise the default rate. Example: qty 2 at 500 gives totalCost 1000, and rate 0.0006
        // gives fee 0.6.
        val fee = NumberUtils.multiply(totalCost, if (position.takerFeeRateEr > 0)
            position.takerFeeRateEr / position.rationScale else TAKER_FEE_RATE_RR.toDouble())

        // Cross or isolated, together with Merged or two-way, picks one of four quantity paths
        // below.
        val crossLeverage = LeverageUtils.isCrossLeverage(symbol, posSide)
        val posBelongMergedMode = "Merged" == posSide

        // 状态1: 下单后计算新仓位数量
        var qtyAfterCal: Double
        if (!crossLeverage) {
            // 逐仓状态
            if (posBelongMergedMode) {
                // In merged mode, an order in the position's direction (or on an empty position)
                // adds to the size.
                if (isAddPos) {
                    qtyAfterCal = NumberUtils.add(position.size, qty)
                } else {
                    val size = position.size
                    // An order within the size reduces the position and keeps its direction. qty
                    // equal to size gives 0 and returns 0 further down.
                    if (qty <= size) {
                        // 减仓
                        qtyAfterCal = NumberUtils.subtract(size, qty)
                        isBuyLocal = position.isLong
                    } else if (isAdjustPreCal) {
                        // Overshooting with isAdjustPreCal set counts as a flat position, which
                        // returns 0.
                        qtyAfterCal = 0.0
                    } else {
                        // 反向开仓
                        qtyAfterCal = NumberUtils.subtract(qty, size)
                        // Overshooting otherwise flips the position. Example: long 5 and sell 8
                        // leave a short of 3, so isBuyLocal becomes false.
                        if (position.size > 0) isBuyLocal = !position.isLong
                    }
                }
            } else if (isOnlyReduce) {
                // In two-way mode, a reduce-only order is clipped at zero. Any other order adds to
                // this side whatever isBuy is.
                qtyAfterCal = NumberUtils.subtract(position.size, qty).coerceAtLeast(0.0)
            } else {
                qtyAfterCal = NumberUtils.add(position.size, qty)
            }
        } else if (posBelongMergedMode) {
            // 全仓+合并模式
            if (isAddPos) {
                // Cross merged follows the isolated merged rules, except there is no
                // isAdjustPreCal case.
                qtyAfterCal = NumberUtils.add(position.size, qty)
            } else {
                val size = position.size
                if (qty <= size) {
                    qtyAfterCal = NumberUtils.subtract(size, qty)
                    isBuyLocal = position.isLong
                } else {
                    qtyAfterCal = NumberUtils.subtract(qty, size)
                    isBuyLocal = if (position.size > 0) !position.isLong else isBuyLocal
                }
            }
        } else {
            // 全仓+双向模式：与反方向仓位对冲
            if (isOnlyReduce) {
                // Cross two-way first builds this side's size, then nets it against the opposite
                // side's size.
                qtyAfterCal = NumberUtils.subtract(position.size, qty).coerceAtLeast(0.0)
            } else {
                qtyAfterCal = NumberUtils.add(qty, position.size)
            }
            val oppositePos = FundsManager.getInstance()
                .getPositionBySymbolAndSide(symbol, if ("Long" == posSide) "Short" else "Long")
            if (oppositePos != null) {
                val oppositeSize = oppositePos.size
                // largerPos is this side when sizes tie.
                val largerPos = if (position.size >= oppositeSize) position else oppositePos
                var remainPos: TPositionModel = oppositePos
                // Example: this side 3, opposite 5. An order of 1 gives 4, which nets to 1 with
                // the opposite side left over. An order of 3 gives 6, which nets to 1 with this
                // side left over. isBuyLocal is not changed by netting.
                if (qtyAfterCal >= oppositeSize) {
                    qtyAfterCal = NumberUtils.subtract(qtyAfterCal, oppositeSize)
                    remainPos = position
                } else {
                    qtyAfterCal = NumberUtils.subtract(oppositeSize, qtyAfterCal)
                }
                // Returns 0 when the side left after netting is not the side that was larger
                // before the order. In the example above, the order of 3 returns here.
                if (largerPos != remainPos) {
                    return 0.0
                }
            }
        }

        // A flat result returns 0 before any division by qtyAfterCal.
        if (qtyAfterCal <= 0) return 0.0

        // 状态2: 下单后即刻计算平仓成本
        val cost = if (isBuyLocal) {
            // Example: totalCost 1000, buyValueToCostEr / rationScale = 0.1 and fee 0.6 give cost
            // 99.4.
            NumberUtils.subtract(
                NumberUtils.multiply(
                    totalCost, position.buyValueToCostEr / position.rationScale
                ), fee
            )
        } else {
            NumberUtils.subtract(
                NumberUtils.multiply(
                    totalCost, position.sellValueToCostEr / position.rationScale
                ), fee
            )
        }

        // 全仓可用权益
        val currency = ConfigManager.getInstance().contractCurrency(symbol)
        val crossAvailableEquity: Double
        // USDT contracts also count non-USDT collateral converted to USDT. Other currencies use
        // the estimate alone, and currency!! throws NullPointerException if contractCurrency
        // returns null.
        if (currency == "USDT") {
            crossAvailableEquity = RiskAccountCalculator.getSumNonUSDTAvailableAsCollateralInUSDT() +
                RiskAccountCalculator.getCrossAvailableEquityByCreateOrderEstimate(symbol, currency, price)
        } else {
            crossAvailableEquity =
                RiskAccountCalculator.getCrossAvailableEquityByCreateOrderEstimate(symbol, currency!!, price)
        }

        // 状态3: 下单后可用保证金
        val posMarginAssign = position.assignedPosBalanceEv / position.valueScale
        val availableMargin: Double
        if (crossLeverage) {
            // Cross margin is account equity plus the assigned balance, minus the order fee.
            availableMargin = crossAvailableEquity + posMarginAssign - fee
        } else if (posBelongMergedMode) {
            if (isAddPos) {
                // Isolated merged add: assigned balance plus new cost plus the position's PnL at
                // the order price.
                availableMargin = posMarginAssign + cost + position.getUnPnlByPrice(price)
            } else {
                // 减仓后强平价不变
                if (!(qty > position.size)) {
                    // A reduction inside the size leaves the stored liquidationPrice in place.
                    return position.liquidationPrice
                }
                // On a flip, only the part of the cost that opens the new side counts. Example:
                // cost 99.4, qty 8 and qtyAfterCal 3 give 37.275.
                availableMargin = BigDecimal(cost.toString()).multiply(BigDecimal(qtyAfterCal.toString()))
                    .divide(BigDecimal(qty.toString()), SCALE, roundMode).toDouble()
            }
        } else {
            if (isOnlyReduce) {
                // Isolated two-way reduce-only orders return the stored price, because reducing
                // does not move it.
                return position.liquidationPrice
            }
            availableMargin = posMarginAssign + cost + position.getUnPnlByPrice(price)
        }

        // 状态4: 维持保证金速算额与维持保证金率
        val newPosValue = NumberUtils.multiply(qtyAfterCal, price)
        val mmAmount: Double
        val mmr: Double
        // In cross mode, both maintenance lookups are keyed by the post-order value.
        if (crossLeverage) {
            mmAmount = MarginCalculator.getMMAmountByValue(symbol, posSide, newPosValue)
            mmr = MarginCalculator.getTwoWaySymbolMMRByValue(symbol, posSide, newPosValue)
        } else {
            if (isOnlyReduce) {
                // Only isolated merged orders can get here with isOnlyReduce set, because the
                // two-way case has already returned.
                return -1.0
            }
            val posValue: Double
            val posCost: Double
            if (isAddPos) {
                // Adding: open value and assigned balance each grow by the order's value and cost.
                posValue = NumberUtils.add(position.valueEv / position.valueScale, totalCost)
                posCost = NumberUtils.add(position.assignedPosBalanceEv / position.valueScale, cost)
            } else {
                // Flipping: value at the order price, and cost in proportion to qtyAfterCal / qty.
                posValue = NumberUtils.multiply(qtyAfterCal, price)
                posCost = NumberUtils.divide(NumberUtils.multiply(cost, qtyAfterCal), qty)
            }
            // riskValue, not newPosValue, picks isolated maintenance. For a long it is
            // max(tradingPriceSpan × qty, value − cost); for a short it is value + cost. Example
            // long: value 1500, cost 200, span 0.5, qty 3 give max(1.5, 1300) = 1300.
            val riskValue = if (isBuyLocal) {
                NumberUtils.multiply(ConfigManager.getInstance().tradingPriceSpan(symbol), qtyAfterCal)
                    .coerceAtLeast(NumberUtils.subtract(posValue, posCost))
            } else {
                NumberUtils.add(posValue, posCost)
            }
            mmAmount = MarginCalculator.getMMAmountByValue(symbol, posSide, riskValue)
            mmr = MarginCalculator.getTwoWaySymbolMMRByValue(symbol, posSide, riskValue)
        }

        // 状态5: 计算强平时仓位价值
        val liqValue: BigDecimal
        // Example long: newPosValue 1500 (3 at 500), availableMargin 200, mmAmount 0, mmr 0.005
        // give 1300 / 0.9944 = 1307.32099758, and /3 = 435.77366586.
        if (isBuyLocal) {
            val tradingPriceSpan = ConfigManager.getInstance().tradingPriceSpan(symbol)
            val numerator = BigDecimal(newPosValue.toString()).subtract(BigDecimal(availableMargin.toString()))
                .subtract(BigDecimal(mmAmount.toString()))
            val denominator = BigDecimal.valueOf(1L).subtract(BigDecimal(mmr.toString())).subtract(TAKER_FEE_RATE_RR)
            // 强平价不低于最小价格变动单位
            val minValue = BigDecimal(tradingPriceSpan.toString()).multiply(BigDecimal(qtyAfterCal.toString()))
            // The floor of tradingPriceSpan × qtyAfterCal keeps the resulting price at or above
            // tradingPriceSpan.
            liqValue = minValue.coerceAtLeast(numerator.divide(denominator, SCALE, roundMode))
        } else {
            val numerator = BigDecimal(newPosValue.toString()).add(BigDecimal(availableMargin.toString()))
                .add(BigDecimal(mmAmount.toString()))
            // Example short with the same inputs: 1700 / 1.0056 = 1690.53301511, and /3 =
            // 563.51100504.
            liqValue = numerator.divide(
                BigDecimal.valueOf(1L).add(BigDecimal(mmr.toString())).add(TAKER_FEE_RATE_RR),
                SCALE, roundMode
            )
        }
        // qtyAfterCal is positive here because flat results have already returned.
        return liqValue.divide(BigDecimal(qtyAfterCal.toString()), SCALE, roundMode).toDouble()
    }

    // ==================== 维持保证金率计算 ====================

    /**
     * 计算维持保证金率（用于前端展示和风控预检）
     *
     * 基于下单参数（价格、数量、方向），模拟下单后的仓位变化，
     * 计算下单后的维持保证金率，用于判断是否会触发强平。
     *
     * @param symbol 交易对
     * @param posSide 仓位方向
     * @param isBuy 是否买入
     * @param price 委托价格
     * @param qty 委托数量
     * @param isOnlyReduce 是否只减仓
     * @param isAdjustPreCal 逐仓合并模式反向超量时是否按0仓位计算
     * @return 维持保证金率
     */
    fun getMarginLevel(
        symbol: String, posSide: String,
        isBuy: Boolean, price: Double, qty: Double,
        isOnlyReduce: Boolean, isAdjustPreCal: Boolean
    ): Double {
        var isBuyLocal = isBuy
        if (qty <= 0) return -1.0

        val position = FundsManager.getInstance().
            getPositionBySymbolAndSide(symbol, posSide)
            ?: return 0.0

        val posBelongMergedMode = "Merged" == posSide
        // 无持仓或方向一致时为增仓
        val isAddPos = !(position.size > 0 && position.isLong != isBuyLocal)

        // 状态0: 初始状态
        val totalCost = NumberUtils.multiply(qty, price)
        // The fallback here reads TradeConfig.DEFAULT_TAKER_FEE directly. It is the same value
        // TAKER_FEE_RATE_RR is built from.
        val fee = NumberUtils.multiply(totalCost, if (position.takerFeeRateEr > 0)
            position.takerFeeRateEr / position.rationScale else TradeConfig.DEFAULT_TAKER_FEE)

        val crossLeverage = LeverageUtils.isCrossLeverage(symbol, posSide)

        // 状态1: 下单后计算新仓位数量
        var qtyAfterCal: Double
        // 与反方向仓位对冲后的数量
        val netQty: Double
        // 计算维持保证金所用的仓位
        val mmPosition: TPositionModel
        // Each branch sets mmPosition and netQty. qtyAfterCal stays the pre-netting size used for
        // open value and PnL, and netQty sizes newPosValue.
        if (crossLeverage) {
            // 全仓状态
            if (posBelongMergedMode) {
                if (isAddPos) {
                    // 全仓+合并模式+增仓
                    qtyAfterCal = NumberUtils.add(position.size, qty)
                } else {
                    if (qty <= position.size) {
                        // 全仓+合并模式+减仓量小于等于仓位数量：减仓
                        qtyAfterCal = NumberUtils.subtract(position.size, qty)
                        isBuyLocal = position.isLong
                    } else {
                        // 全仓+合并模式+减仓量大于仓位数量：反向开仓
                        qtyAfterCal = NumberUtils.subtract(qty, position.size)
                        if (position.size > 0) isBuyLocal = !position.isLong
                    }
                }
                mmPosition = position
                netQty = qtyAfterCal
            } else {
                // 全仓+双向模式
                if (isOnlyReduce) {
                    qtyAfterCal = NumberUtils.subtract(position.size, qty).coerceAtLeast(0.0)
                } else {
                    qtyAfterCal = NumberUtils.add(qty, position.size)
                }
                val oppositePos = FundsManager.getInstance()
                    .getPositionBySymbolAndSide(
                        symbol,
                        if ("Long" == posSide) "Short" else "Long"
                    )
                if (oppositePos != null) {
                    val oppositeSize = oppositePos.size
                    // Maintenance is taken from whichever side is larger before the order; this
                    // side wins a tie.
                    mmPosition = if (position.size >= oppositeSize) position else oppositePos
                    var remainPos: TPositionModel = oppositePos
                    if (qtyAfterCal >= oppositeSize) {
                        netQty = NumberUtils.subtract(qtyAfterCal, oppositeSize)
                        remainPos = position
                    } else {
                        netQty = NumberUtils.subtract(oppositeSize, qtyAfterCal)
                    }
                    // Returns 0 when netting leaves the smaller side, the same rule used by
                    // getLiqPriceByCreateOrder.
                    if (mmPosition != remainPos) {
                        return 0.0
                    }
                } else {
                    // With no opposite position, no netting is done.
                    mmPosition = position
                    netQty = qtyAfterCal
                }
            }
        } else {
            // 逐仓状态
            if (!posBelongMergedMode) {
                if (isOnlyReduce) {
                    // 逐仓+双向模式+只减仓：减仓
                    qtyAfterCal = NumberUtils.subtract(position.size, qty).coerceAtLeast(0.0)
                } else {
                    // 逐仓+双向模式+非只减仓：增仓
                    qtyAfterCal = NumberUtils.add(position.size, qty)
                }
            } else if (isAddPos) {
                // 逐仓+合并模式+增仓
                qtyAfterCal = NumberUtils.add(position.size, qty)
            } else if (qty <= position.size) {
                // 逐仓+合并模式+减仓量小于等于仓位数量：减仓
                qtyAfterCal = NumberUtils.subtract(position.size, qty)
                isBuyLocal = position.isLong
            } else if (isAdjustPreCal) {
                qtyAfterCal = 0.0
            } else {
                // 逐仓+合并模式+减仓量大于仓位数量：反向开仓
                qtyAfterCal = NumberUtils.subtract(qty, position.size)
                if (position.size > 0) isBuyLocal = !position.isLong
            }
            // Isolated mode never nets, so netQty equals qtyAfterCal.
            mmPosition = position
            netQty = qtyAfterCal
        }

        // 状态2: 下单后即刻计算平仓成本
        val cost = if (isBuyLocal) {
            // Same cost rule as in the linear liquidation estimate: totalCost times the side's
            // ratio, minus fee.
            NumberUtils.subtract(
                NumberUtils.multiply(
                    totalCost, position.buyValueToCostEr / position.rationScale
                ), fee
            )
        } else {
            NumberUtils.subtract(
                NumberUtils.multiply(
                    totalCost, position.sellValueToCostEr / position.rationScale
                ), fee
            )
        }

        // 状态3: 下单后即刻计算仓位开仓价值
        val openValueAfter: Double
        // openValue is the scaled valueEv, the position's open value. openValueAfter below is
        // that open value after the order, not a profit.
        val openValue = position.valueEv / position.valueScale
        if (isAddPos) {
            // Reduce-only scales open value by remaining size. Example: open value 1000, size 10,
            // qtyAfterCal 6 give 600. A plain add puts the order's totalCost on top.
            openValueAfter = if (isOnlyReduce) {
                if (position.size > 0) (openValue * qtyAfterCal) / position.size else 0.0
            } else {
                NumberUtils.add(openValue, totalCost)
            }
        } else {
            if (posBelongMergedMode) {
                // A merged reduction keeps the average by scaling open value. A flip opens fresh
                // at the order price, and qty equal to size gives 0.
                if (position.size > qty) {
                    // 合并模式+非增仓+非反向开仓：减仓
                    openValueAfter = (openValue * qtyAfterCal) / position.size
                } else {
                    // 合并模式+非增仓+反向开仓：开仓
                    openValueAfter = qtyAfterCal * price
                }
            } else {
                if (isOnlyReduce) {
                    // 双向模式+只减仓：减仓
                    openValueAfter = (openValue * qtyAfterCal) / position.size
                } else {
                    // In two-way mode, an opposite-direction order that is not reduce-only gets no
                    // open value.
                    openValueAfter = 0.0
                }
            }
        }

        // 按委托价格计算的未实现盈亏
        val unPnl = if (isBuyLocal) qtyAfterCal * price - openValueAfter else
            openValueAfter - qtyAfterCal * price

        // 状态4: 基于新仓位数量计算下单后仓位价值
        val newPosValue = NumberUtils.multiply(netQty, price)

        // 状态5: 计算当前下单后的维持保证金率
        var marginLevel: Double

        // unPnl, set above, is long value minus open value, or the reverse for a short. Example: 6
        // at 110 against open value 600 gives 60 for a long.
        if (!crossLeverage) {
            // 逐仓

            // 计算维持保证金 + 平仓手续费
            val iMM = MarginCalculator.getRasSymbolMMByValue(position, newPosValue)
            // The closing fee is charged on value moved by the maintenance margin, down for a long
            // and up for a short. Example: value 1000, iMM 5 and fee 0.0006 give mmWithCloseFee =
            // 5 + 995 × 0.0006 = 5.597.
            val fixedValue = if (isBuyLocal) newPosValue - iMM else newPosValue + iMM
            val mmWithCloseFee = iMM + fixedValue * TradeConfig.DEFAULT_TAKER_FEE
            // A non-positive maintenance figure returns 9999 before it can be used as a divisor.
            if (mmWithCloseFee <= 0) return 9999.0

            // 计算钱包余额
            val totalBalance = RasManager.getInstance().getTotalBalanceRv(position)

            // 计算可用余额
            var availableBalance: Double
            // Reduce-only scales the wallet balance by netQty / size, while adding puts the new
            // cost on top. Example: balance 150, unPnl 60 and mmWithCloseFee 5.597 give a level of
            // about 37.52.
            if (isAddPos) {
                availableBalance = if (isOnlyReduce)
                    (totalBalance * netQty) / position.size
                else
                    totalBalance + cost
            } else {
                // A reduction scales the balance by what remains. A flip counts only the cost of
                // the newly opened part in merged mode, and 0 in two-way mode.
                if (position.size >= qty) {
                    if (position.size > 0)
                        availableBalance =
                            (totalBalance * netQty) / position.size
                    else return 0.0
                } else {
                    // 反向开仓
                    availableBalance = if (posBelongMergedMode)
                        (cost * netQty) / qty
                    else 0.0
                }
            }

            // 用户可用保证金
            val rv = availableBalance + unPnl

            // 计算维持保证金率（用于前端展示）
            marginLevel = rv / mmWithCloseFee
        } else {
            // 全仓

            // 钱包余额
            val iRv =
                RasManager.getInstance().getTotalBalanceRv(position) -
                fee

            // 计算全仓损益汇总
            val sumPnl = sumCrossUnPnl(position.currency, position.symbol, posSide, unPnl)

            // 计算全仓总仓位成本
            val sumPosCost: Double
            // Merged cross: this position's maintenance plus closing fee is passed into the
            // account-wide cost total.
            if (posBelongMergedMode) {
                // 合并模式
                // 计算维持保证金
                val iMM = MarginCalculator.getRasSymbolMMByValue(position, newPosValue)
                val fixedValue = if (isBuyLocal) newPosValue - iMM else newPosValue + iMM
                val mmWithCloseFee = iMM + fixedValue * TradeConfig.DEFAULT_TAKER_FEE
                sumPosCost = RasManager.getInstance().getCrossSumPosCost(
                    position.currency, position, mmWithCloseFee
                )
            } else {
                // 双向模式
                val position1 = FundsManager.getInstance().getPositionBySymbolAndSide(
                    symbol,
                    if ("Long" == posSide)
                        "Short" else "Long"
                )

                // With a live opposite side, mmPosition.side sets the fee direction: "Buy" shifts
                // value down by iMM and any other side shifts it up. With no live opposite side,
                // the long form is used.
                val mmWithCloseFee: Double
                if (position1 != null && position1.size > 0) {
                    if ("Buy" == mmPosition.side) {
                        // 计算维持保证金
                        val iMM = MarginCalculator.getRasSymbolMMByValue(mmPosition, newPosValue)
                        val fixedValue = newPosValue - iMM
                        mmWithCloseFee = iMM + fixedValue * TradeConfig.DEFAULT_TAKER_FEE
                    } else {
                        val iMM = MarginCalculator.getRasSymbolMMByValue(mmPosition, newPosValue)
                        val fixedValue = newPosValue + iMM
                        mmWithCloseFee = iMM + fixedValue * TradeConfig.DEFAULT_TAKER_FEE
                    }
                } else {
                    val iMM = MarginCalculator.getRasSymbolMMByValue(mmPosition, newPosValue)
                    val fixedValue = newPosValue - iMM
                    mmWithCloseFee = iMM + fixedValue * TradeConfig.DEFAULT_TAKER_FEE
                }
                sumPosCost = RasManager.getInstance().getCrossSumPosCost(
                    position.currency, mmPosition, mmWithCloseFee
                )
            }

            // A non-positive total cost returns 9999 before the division.
            if (sumPosCost <= 0) return 9999.0

            // 计算全仓可用保证金
            val crossAvaliableBalance: Double
            // The multi-asset USDT account takes crossEquity as balance − debt − isolated use +
            // sumPnl. It then adds converted non-USDT collateral and takes off USDT order use and
            // the fee.
            if (RasManager.getInstance().isMultiAssetsMode &&
                StringUtil.equals("USDT", position.currency)) {
                // U本位的统一账户，要算上非USDT抵押品折算的USDT
                val accountBalance = RiskAccountCalculator.getAccountBalance(position.currency)
                val totalIsolatedPosUsed = RiskAccountCalculator.getTotalIsolatedPosUsed(position.currency)
                val crossEquity = add(
                    subtract(
                        subtract(accountBalance, RiskAccountCalculator.getCurrencyTotalDebt(position.currency)),
                        totalIsolatedPosUsed
                    ),
                    sumPnl
                )
                crossAvaliableBalance = RiskAccountCalculator.getSumNonUSDTAvailableAsCollateralInUSDT() +
                    crossEquity -
                    RiskAccountCalculator.getTotalOrdUsedBalanceRv("USDT") - fee
            } else {
                // Otherwise iRv already has the fee taken off. Fixed and order-used balances for
                // the currency are subtracted from it.
                crossAvaliableBalance = (iRv + sumPnl)
                    .minus(RiskAccountCalculator.getTotalFixedUsedRv(position.currency))
                    .minus(RiskAccountCalculator.getTotalOrdUsedBalanceRv(position.currency))
            }

            // 计算维持保证金率（用于前端展示）
            marginLevel = crossAvaliableBalance / sumPosCost
        }

        // 超出展示上限及负数的处理
        if (marginLevel > 999) {
            // Only values strictly above 999 become 9999; 999 itself is returned as is.
            return 9999.0
        }
        if (marginLevel < 0) {
            return 0.0
        }

        // Example: crossAvaliableBalance 500 over sumPosCost 20 returns 25.
        return marginLevel
    }

    // ==================== 开仓均价计算 ====================

    /**
     * 计算下单后的新均价
     *
     * @param symbol 交易对
     * @param posSide 仓位方向
     * @param isBuy 是否买入
     * @param price 委托价格
     * @param qty 委托数量
     * @param isOnlyReduce 是否只减仓
     * @param isAdjustPreCal 合并模式反向超量时是否按0仓位计算
     * @return 预计均价，-1表示委托数量无效，0表示无仓位或下单后无持仓
     */
    fun getNewEntryPrice(
        symbol: String, posSide: String,
        isBuy: Boolean, price: Double, qty: Double,
        isOnlyReduce: Boolean, isAdjustPreCal: Boolean
    ): Double {
        if (qty <= 0) return -1.0

        // 拿到系统仓位数据
        val position = FundsManager.getInstance().
            getPositionBySymbolAndSide(symbol, posSide)
            ?: return 0.0

        // Unlike the liquidation estimates, direction is never switched here. Only quantities and
        // values are tracked.
        val posBelongMergedMode = "Merged" == posSide
        // 无持仓或方向一致时为增仓
        val isIncrPos = !(position.size > 0 && position.isLong != isBuy)

        // 状态0: 初始状态
        val newPosCost = NumberUtils.multiply(qty, price)
        // Open value of the current position, scaled from valueEv.
        val posCost = position.valueEv / position.valueScale

        LeverageUtils.isCrossLeverage(symbol, posSide)

        // 状态1: 下单后即刻计算仓位数量
        val qtyAfterCal: Double
        // In merged mode, overshooting with isAdjustPreCal set gives 0 and returns 0.
        if (posBelongMergedMode) {
            // 合并模式：增仓均价变、减仓均价不变、反向开仓均价变
            if (isIncrPos) {
                qtyAfterCal = NumberUtils.add(position.size, qty)
            } else if (qty <= position.size) {
                qtyAfterCal = NumberUtils.subtract(position.size, qty)
            } else if (isAdjustPreCal) {
                qtyAfterCal = 0.0
            } else {
                qtyAfterCal = NumberUtils.subtract(qty, position.size)
            }
        } else {
            // 双向模式：增仓均价变、减仓均价不变
            if (isOnlyReduce) {
                qtyAfterCal = NumberUtils.subtract(position.size, qty).coerceAtLeast(0.0)
            } else {
                qtyAfterCal = NumberUtils.add(position.size, qty)
            }
        }

        // 下单后无持仓直接返回0
        if (qtyAfterCal <= 0) return 0.0

        // 状态2: 下单后即刻计算仓位价值
        var newAvgEntryPrice: Double
        // newAvgEntryPrice holds a total value until the final division by qtyAfterCal. Example:
        // size 10 at value 1000 plus a buy of 5 at 110 gives 1550 / 15 = 103.33.
        if (isIncrPos) {
            // 增仓状态
            newAvgEntryPrice = if (!isOnlyReduce) {
                // Reduce-only with an add-direction order scales open value to the remaining size,
                // which leaves the average unchanged.
                NumberUtils.add(posCost, newPosCost)
            } else {
                (posCost * qtyAfterCal) / position.size
            }
        } else {
            if (posBelongMergedMode) {
                // Example reduction: 1000 × 6 / 10 = 600, and 600 / 6 = 100 is the old average. A
                // flip gives qtyAfterCal × price / qtyAfterCal, which is the order price.
                if (position.size > qty) {
                    // 合并模式+非增仓+减仓量小于仓位数量：减仓
                    newAvgEntryPrice = (posCost * qtyAfterCal) / position.size
                } else {
                    // 合并模式+非增仓+减仓量大于等于仓位数量：反向开仓
                    newAvgEntryPrice = qtyAfterCal * price
                }
            } else {
                if (isOnlyReduce) {
                    // 双向模式+只减仓：减仓
                    newAvgEntryPrice = (posCost * qtyAfterCal) / position.size
                } else {
                    // A two-way opposite order that is not reduce-only gives a value of 0, so the
                    // result is 0.
                    newAvgEntryPrice = 0.0
                }
            }
        }

        // 计算新均价
        return newAvgEntryPrice / qtyAfterCal
    }

    // ==================== 反向合约(币本位)计算 ====================

    /**
     * 计算反向（币本位）合约下单后的新强平价
     *
     * @param symbol 交易对
     * @param posSide 仓位方向
     * @param isBuy 是否买入
     * @param price 委托价格
     * @param qty 委托数量
     * @param isOnlyReduce 是否只减仓
     * @param isAdjustPreCal 反向超量时是否按0仓位计算
     * @return 强平价格
     */
    fun getReverseSymbolLiqPriceByCreateOrder(
        symbol: String, posSide: String,
        isBuy: Boolean, price: Double, qty: Double,
        isOnlyReduce: Boolean, isAdjustPreCal: Boolean
    ): Double {
        // Inverse orders are sized in contract units. qtyCoin below converts them with qty /
        // price, for example 100 at 20000 gives 0.005, and the fee is charged on that coin amount.
        var isBuyLocal = isBuy
        if (qty <= 0) return -1.0

        // 拿到系统仓位数据
        val position = FundsManager.getInstance().
            getPositionBySymbolAndSide(symbol, posSide)
            ?: return 0.0

        // 无持仓或方向一致时为增仓
        val isAddPos = !(position.size > 0 && position.isLong != isBuyLocal)

        // 状态0: 初始状态
        val qtyCoin = NumberUtils.divide(qty, price)

        // 累计手续费
        val fee = NumberUtils.multiply(qtyCoin, if (position.takerFeeRateEr > 0)
            position.takerFeeRateEr / position.rationScale else
            TradeConfig.DEFAULT_TAKER_FEE)

        // 状态1: 下单后即刻计算仓位数量
        val qtyAfterCal: Double
        val crossLeverage = LeverageUtils.isCrossLeverage(symbol, posSide)

        // Cross and isolated share this quantity path, and there is no two-way netting here.
        if (isAddPos) {
            qtyAfterCal = NumberUtils.add(position.size, qty)
        } else {
            if (qty <= position.size) {
                qtyAfterCal = NumberUtils.subtract(position.size, qty)
                isBuyLocal = position.isLong
            } else if (isAdjustPreCal) {
                qtyAfterCal = 0.0
            } else {
                qtyAfterCal = NumberUtils.subtract(qty, position.size)
                if (position.size > 0) isBuyLocal = !position.isLong
            }
        }

        // Flat results return 0 before later divisions by qtyAfterCal and liqValue.
        if (qtyAfterCal <= 0) return 0.0

        // 状态2: 下单后即刻计算平仓成本
        val cost = if (isBuyLocal) {
            // The cost is in coin: qtyCoin times the side's value-to-cost ratio, minus the coin
            // fee.
            NumberUtils.subtract(
                NumberUtils.multiply(
                    qtyCoin, position.buyValueToCostEr / position.rationScale
                ), fee
            )
        } else {
            NumberUtils.subtract(
                NumberUtils.multiply(
                    qtyCoin, position.sellValueToCostEr / position.rationScale
                ), fee
            )
        }

        // 状态3: 下单后可用保证金
        val posMarginAssign = position.assignedPosBalanceEv / position.valueScale
        val availableMargin: Double
        if (crossLeverage) {
            // 全仓
            val crossAvailableEquity = RiskAccountCalculator.getCrossAvailableEquityByCreateOrderEstimate(
                symbol, position.currency, price
            )
            // Cross: the estimated equity, minus collateral frozen in the currency, minus the fee.
            availableMargin = crossAvailableEquity -
                RiskAccountCalculator.getCurrencyFrozenAsCollateral(position.currency) - fee
        } else if (isAddPos) {
            // 逐仓+增仓
            availableMargin = cost + posMarginAssign + position.getUnPnlByPrice(price)
        } else {
            // 逐仓+减仓：强平价不变
            if (position.size > qty) {
                // An isolated reduction inside the size keeps the stored liquidation price.
                return position.liquidationPrice
            }
            // 逐仓+反向开仓
            availableMargin = cost * qtyAfterCal / qty
        }

        // 状态4: 下单后仓位价值（币数量）
        val posValue: Double
        if (isAddPos) {
            // Post-order value in coin is qtyAfterCal / price.
            posValue = NumberUtils.divide(qtyAfterCal, price)
        } else if (position.size > qty) {
            if (!crossLeverage) {
                return position.liquidationPrice
            }
            posValue = NumberUtils.divide(qtyAfterCal, price)
        } else {
            posValue = qtyAfterCal / price
        }

        // 计算维持保证金
        val mmr = MarginCalculator.getMMR(posValue, symbol, posSide)
        val mmAmount = MarginCalculator.getMMAmountByValue(symbol, posSide, posValue)
        // The remote flag chooses between a formula with maintenance amount and tiered mmr, and
        // one that applies mmr to value with the fee only in the denominator.
        val reverseSupportProfitAddPos = RemoteConfigManager.getInstance().isReverseSupportProfitAddPos
        // 无价格上限配置时使用的默认值
        val defaultPriceLimit = 1E06

        // 状态5: 计算下单后强平价
        if (reverseSupportProfitAddPos) {
            val liqValue: Double
            if (isBuyLocal) {
                // Example long: qtyAfterCal 200 at 20000 gives posValue 0.01. With margin 0.002,
                // mmAmount 0 and mmr 0.005 this is 0.012 / 1.0056 = 0.01193317, and the price is
                // 200 / that ≈ 16760.
                liqValue = (posValue + availableMargin - mmAmount) / (1 + TAKER_FEE_RATE_RR.toDouble() + mmr)
            } else {
                val tradingPriceLimit = ConfigManager.getInstance().tradingPriceLimitMap(symbol)
                // A short's liqValue is floored at qtyAfterCal over the price limit, which keeps
                // the price at or below the limit (1E06 when the configured limit is not
                // positive).
                liqValue = (qtyAfterCal / (if (tradingPriceLimit <= 0) defaultPriceLimit else tradingPriceLimit))
                    .coerceAtLeast((posValue - availableMargin + mmAmount) / (1 - TAKER_FEE_RATE_RR.toDouble() - mmr))
            }
            // Only this branch guards against a zero liqValue; BigDecimal.divide by zero throws
            // ArithmeticException.
            if (liqValue == 0.0) {
                return 0.0
            }
            return BigDecimal(qtyAfterCal.toString())
                .divide(BigDecimal(liqValue.toString()), SCALE, roundMode).toDouble()
        }

        val liqValue: Double
        if (isBuyLocal) {
            // Without the flag, maintenance is posValue × mmr and mmAmount is not used.
            liqValue = (posValue + availableMargin - posValue * mmr) / (1 + TAKER_FEE_RATE_RR.toDouble())
        } else {
            val tradingPriceLimit = ConfigManager.getInstance().tradingPriceLimitMap(symbol)
            liqValue = (qtyAfterCal / (if (tradingPriceLimit <= 0) defaultPriceLimit else tradingPriceLimit))
                .coerceAtLeast((posValue - availableMargin + posValue * mmr) / (1 - TAKER_FEE_RATE_RR.toDouble()))
        }
        return BigDecimal(qtyAfterCal.toString())
            .divide(BigDecimal(liqValue.toString()), SCALE, roundMode).toDouble()
    }

    // ==================== 反向合约维持保证金率(币本位) ====================

    /**
     * 计算反向（币本位）合约保证金率
     *
     * @param symbol 交易对
     * @param posSide 仓位方向
     * @param isBuy 是否买入
     * @param price 委托价格
     * @param qty 委托数量
     * @param isAdjustPreCal 反向超量时是否按0仓位计算
     * @return 维持保证金率
     */
    fun getReverseSymbolMarginLevel(
        symbol: String, posSide: String,
        isBuy: Boolean, price: Double, qty: Double,
        isAdjustPreCal: Boolean
    ): Double {
        var isBuyLocal = isBuy
        if (qty <= 0) return -1.0

        // 拿到系统仓位数据
        val position = FundsManager.getInstance().
            getPositionBySymbolAndSide(symbol, posSide)
            ?: return 0.0

        // 无持仓或方向一致时为增仓
        val isAddPos = !(position.size > 0 && position.isLong != isBuyLocal)

        // 状态0: 初始状态
        val qtyCoin = NumberUtils.divide(qty, price)
        // Always the default rate here; the position's own takerFeeRateEr is not consulted.
        val takerFee = TradeConfig.DEFAULT_TAKER_FEE

        // 累计手续费
        val fee = NumberUtils.multiply(qtyCoin, takerFee)

        // 状态1: 下单后即刻计算仓位数量
        val qtyAfterCal: Double
        val crossLeverage = LeverageUtils.isCrossLeverage(symbol, posSide)

        if (isAddPos) {
            qtyAfterCal = NumberUtils.add(position.size, qty)
        } else {
            if (qty <= position.size) {
                qtyAfterCal = NumberUtils.subtract(position.size, qty)
                isBuyLocal = position.isLong
            } else if (isAdjustPreCal) {
                qtyAfterCal = 0.0
            } else {
                qtyAfterCal = NumberUtils.subtract(qty, position.size)
                if (position.size > 0) isBuyLocal = !position.isLong
            }
        }

        if (qtyAfterCal <= 0) return 0.0

        // 状态2: 下单后即刻计算平仓成本
        val cost = if (isBuyLocal) {
            NumberUtils.subtract(
                NumberUtils.multiply(
                    qtyCoin, position.buyValueToCostEr / position.rationScale
                ), fee
            )
        } else {
            NumberUtils.subtract(
                NumberUtils.multiply(
                    qtyCoin, position.sellValueToCostEr / position.rationScale
                ), fee
            )
        }

        // Cross equity is balance − debt − isolated use, plus the position's PnL at the order
        // price. Frozen collateral and order use are then taken off.
        if (crossLeverage) {
            // 全仓模式
            val unPnlByPrice = position.getUnPnlByPrice(price)
            val accountBalance = RiskAccountCalculator.getAccountBalance(position.currency)
            val totalIsolatedPosUsed = RiskAccountCalculator.getTotalIsolatedPosUsed(position.currency)
            val crossEquity = add(
                subtract(
                    subtract(accountBalance, RiskAccountCalculator.getCurrencyTotalDebt(position.currency)),
                    totalIsolatedPosUsed
                ),
                unPnlByPrice
            )
            val withoutFrozen = subtract(crossEquity,
                RiskAccountCalculator.getCurrencyFrozenAsCollateral(position.currency))
            val rv = subtract(withoutFrozen,
                RiskAccountCalculator.getTotalOrdUsedBalanceRv(position.currency))
            // Post-order coin value, used both for the rate lookups and for the closing fee.
            val posQty = NumberUtils.divide(qtyAfterCal, price)
            val mmr = MarginCalculator.getMMR(posQty, position.symbol, position.posSide)
            val mmAmount = MarginCalculator.getMMAmountByValue(position.symbol, position.posSide, posQty)
            // 维持保证金 + 平仓手续费
            val mmWithCloseFee = posQty * mmr - mmAmount +
                NumberUtils.multiply((if (isBuyLocal) 1 + mmr else 1 - mmr) * posQty, takerFee)
            // mmWithCloseFee is maintenance (posQty × mmr − mmAmount) plus the closing fee on
            // (1 ± mmr) × posQty. Example long: posQty 0.02, mmr 0.005, mmAmount 0 and fee 0.0006
            // give 0.0001 + 0.0201 × 0.0006 = 0.00011206. A non-positive sum returns 9999.0.
            if (mmWithCloseFee <= 0) return 9999.0
            // The order fee is taken from rv before the division. Levels at or below 0 give 0 and
            // levels above 999 give 9999.
            val marginLevel = (rv - fee) / mmWithCloseFee
            return if (marginLevel <= 0) 0.0
            else if (marginLevel > 999) 9999.0
            else marginLevel
        } else {
            // 逐仓模式
            // 可用余额
            var rv: Double
            // Adding: assigned balance plus coin cost, plus PnL at the order price only when a
            // position already exists.
            if (isAddPos) {
                rv = position.assignedPosBalanceEv / position.valueScale + cost
                if (position.size > 0) {
                    rv += position.getUnPnlByPrice(price)
                }
            } else {
                // A reduction scales balance plus PnL by qtyAfterCal / size. A flip scales cost by
                // the opened share, qtyAfterCal / qty.
                if (qty <= position.size) {
                    if (position.size <= 0) return 0.0
                    // 逐仓模式+非增仓+减仓量小于等于仓位数量：减仓
                    val unPnlByPrice = position.getUnPnlByPrice(price)
                    rv = ((position.assignedPosBalanceEv / position.valueScale) +
                        unPnlByPrice) * qtyAfterCal / position.size
                } else {
                    if (isAdjustPreCal) return 0.0
                    // 逐仓模式+非增仓+减仓量大于仓位数量：反向开仓
                    rv = cost * qtyAfterCal / qty
                }
            }

            // 计算维持保证金和平仓手续费
            val posQty = NumberUtils.divide(qtyAfterCal, price)
            val mmr = MarginCalculator.getMMR(posQty, symbol, posSide)
            val mmAmount = MarginCalculator.getMMAmountByValue(symbol, posSide, posQty)
            // Same maintenance-plus-closing-fee formula as the cross branch, keyed by symbol and
            // posSide.
            val mmWithCloseFee = posQty * mmr - mmAmount +
                NumberUtils.multiply((if (isBuyLocal) 1 + mmr else 1 - mmr) * posQty, takerFee)

            if (mmWithCloseFee <= 0) return 9999.0
            // 维持保证率
            val marginLevelInternal = rv / mmWithCloseFee

            // The same clamps as cross: at or below 0 gives 0, above 999 gives 9999.
            if (marginLevelInternal <= 0) return 0.0
            else if (marginLevelInternal > 999)
                return 9999.0
            else return marginLevelInternal
        }
    }

    // ==================== 反向合约开仓均价(币本位) ====================

    /**
     * 计算反向（币本位）合约下单后的新均价
     *
     * @param symbol 交易对
     * @param posSide 仓位方向
     * @param isBuy 是否买入
     * @param price 委托价格
     * @param qty 委托数量
     * @param isAdjustPreCal 反向超量时是否按0仓位计算
     * @return 预计均价，-1表示委托数量无效，0表示无仓位、下单后无持仓或仓位价值不大于0
     */
    fun getReverseSymbolNewEntryPrice(
        symbol: String, posSide: String,
        isBuy: Boolean, price: Double, qty: Double,
        isAdjustPreCal: Boolean
    ): Double {
        // Returns -1 for a bad quantity. A missing position or a flat result gives 0.
        if (qty <= 0) return -1.0

        // 拿到系统仓位数据
        val position = FundsManager.getInstance().
            getPositionBySymbolAndSide(symbol, posSide)
            ?: return 0.0

        // 无持仓或方向一致时为增仓
        val isAddPos = !(position.size > 0 && position.isLong != isBuy)

        // 状态0: 初始状态
        val qtyCoin = NumberUtils.divide(qty, price)

        // 状态1: 下单后即刻计算仓位数量
        val qtyAfterCal: Double

        if (isAddPos) {
            qtyAfterCal = NumberUtils.add(position.size, qty)
        } else {
            if (qty <= position.size) {
                qtyAfterCal = NumberUtils.subtract(position.size, qty)
            } else if (isAdjustPreCal) {
                qtyAfterCal = 0.0
            } else {
                qtyAfterCal = NumberUtils.subtract(qty, position.size)
            }
        }

        if (qtyAfterCal <= 0) return 0.0

        // 状态2: 下单后即刻计算仓位价值
        var posQtyCoin: Double
        if (isAddPos) {
            // The inverse average is contracts divided by total coin value. Example: 100 contracts
            // worth 0.005 plus 100 at 25000 (0.004) give 200 / 0.009 ≈ 22222.22.
            posQtyCoin = position.valueEv / position.valueScale + qtyCoin
        } else {
            if (position.size > qty) {
                // A reduction scales coin value to the remaining size, which keeps the average.
                posQtyCoin = ((position.valueEv / position.valueScale) *
                    qtyAfterCal) / position.size
            } else {
                // A flip values the new side at the order price, so the result equals price.
                posQtyCoin = qtyAfterCal / price
            }
        }

        // 仓位价值不大于0时直接返回0
        return if (posQtyCoin <= 0) 0.0
        else qtyAfterCal / posQtyCoin
    }
}
