/*
 * Lets the user choose a contract leverage through a numeric input and a seekbar, and previews
 * what that leverage would do to an existing position. Callers set the symbol, position side and
 * sync options through the chained setters, then call build(), which loads per-symbol config and
 * the default leverage and decides whether the position panel is shown. Each input change goes
 * through updateLeverageDisplay, which moves the seekbar, refreshes the maximum position value
 * and, when the position panel is visible, reruns the margin preview and (isolated only) the
 * liquidation price preview. frozenMargin, computed once in build, is shared by the margin
 * preview. While attached, 24h ticker events for the same symbol rerun those previews at most once
 * per second.
 */
package com.selnenor.app.ui.trade.contract.leverage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutLeverageInputBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import app.model.ContractTicker
import app.config.TradeConfig
import app.util.currency.CurrencyUtils
import app.event.UiEvent
import app.util2.add
import app.util2.divide
import app.util2.doubleToString
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.gone
import app.util2.multiply
import app.util2.subtract
import app.util2.visible
import app.funds.FundsManager
import kotlin.math.max
import kotlin.math.min
import app.leverage.LeverageUtils
import app.leverage.MarginCalculator
import app.market2.MarketManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resource.setVisibleOrGone
import app.risk.LiqPriceCalculator

/**
 * @description 杠杆输入页面
 */
class LeverageInputView(
    context: Context,
    attr: AttributeSet
) :
    LinearLayout(context, attr) {

    /**
     * Inflated with attachToParent true, so the layout's children are added directly to this
     * LinearLayout.
     */
    private val binding = LayoutLeverageInputBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    /**
     * Both stay empty until setSymbol and setPosSide run; build and every later lookup read them.
     */
    private var symbol: String = ""
    /**
     * Compared against "Merged" and "Long"; any other value is treated as the short side for the
     * title, the text colour and the opposite-position lookup.
     */
    private var posSide: String = ""
    /**
     * Checkbox state; setIsShowSyncSelect only stores it, and the icon catches up at the end of
     * build or on the next click.
     */
    private var isShowSyncSelect: Boolean = false
    private var valueChangeListener: ((Double) -> Unit)? = null
    /**
     * Applied to syncLayout only inside build, so it must be set before build is called.
     */
    private var showSync = false
    private var syncStateListener: ((Boolean) -> Unit)? = null

    // 业务标识
    var crossLeverage = true
    /**
     * Overwritten in build from config; in calcFeeTotal it decides whether an order's quantity is
     * divided or multiplied by its price.
     */
    var reverseContract = false  // false-正向合约  True-反向合约

    var contractCurrency = ""
    var currencyName = ""
    /**
     * Both precisions stay 4 until build reads the real values for the symbol.
     */
    var pnlPrecision = 4
    var pricePrecision = 4
    /**
     * build raises this to at least 1; it caps the seekbar and the clamp in updateLeverageDisplay.
     */
    var maxLeverage = 100.0   // 最大杠杆
    /**
     * Set in build only when a position exists, as the pending limit-order cost at the default
     * leverage. The margin preview adds it to the shown margin and subtracts it from the delta.
     */
    var frozenMargin = 0.0   // 委托占用保证金
    /**
     * Appended after every margin tip variant.
     */
    val estimateOnlyTip = StringUtil.getString(R.string.leverage_estimate_only)

    init {
        // 杠杆输入值变化监听
        binding.inputView.setValueChangeCallback { value, _ ->
            updateLeverageDisplay(value)
            // The display is refreshed before the external listener receives the new value.
            valueChangeListener?.invoke(value)
        }

        // 500ms内的重复点击忽略
        var lastClickTime = 0L
        // lastClickTime is captured by the closure, so it persists between clicks. Example: clicks
        // at 1000 ms and 1300 ms differ by 300, which is not over 500, so the second click is
        // ignored.
        binding.syncImg.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                // 切换同步状态
                isShowSyncSelect = !isShowSyncSelect
                updateSyncIcon()
                // The listener receives the state after the toggle and after the icon has been
                // updated.
                syncStateListener?.invoke(isShowSyncSelect)
            }
        }
    }

    /**
     * Call after setSymbol and setPosSide, because every config lookup here is keyed by them.
     * Config is loaded first because the title, colour, maximum leverage and frozenMargin all
     * depend on it.
     */
    fun build() {
        contractCurrency = ConfigManager.getInstance().contractCurrency(symbol)
        pnlPrecision = ConfigManager.getInstance().getContractPnlPrecision(symbol)
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol)
        currencyName = CurrencyUtils.getDisplayName(contractCurrency)
        crossLeverage = LeverageUtils.isCrossLeverage(symbol, posSide)
        reverseContract = ConfigManager.getInstance().isReverseContract(symbol)
        // The floor of 1 keeps the input and seekbar range non-empty even if the symbol reports a
        // lower maximum.
        maxLeverage = max(1.0, LeverageUtils.getSymbolMaxLeverage(symbol, posSide))

        var titleTxt = StringUtil.getString(R.string.placeOrderLeverage)
        // "Merged" gets no suffix, "Long" gets the long label, and anything else gets the short
        // label.
        when (posSide) {
            "Merged" -> {
            }

            "Long" -> {
                titleTxt += " (${StringUtil.getString(R.string.placeOrderLong)})"
            }

            else -> {
                titleTxt += " (${StringUtil.getString(R.string.placeOrderShort)})"
            }
        }

        binding.titleTv.text = titleTxt
        setVisibleOrGone(binding.syncLayout) {
            showSync
        }
        binding.inputView.setInitHint("", "", "")
        binding.inputView.setInitValue(1.0, max(1.0, maxLeverage), 2, 1.0)
        binding.inputView.setContentGravity(Gravity.CENTER)
        val textColor = when (posSide) {
            "Merged" -> {
                ContextCompat.getColor(context, R.color.text_h1)
            }

            "Long" -> {
                ContextCompat.getColor(context, R.color.upColor)
            }

            else -> {
                ContextCompat.getColor(context, R.color.downColor)
            }
        }
        binding.inputView.setTextColor(textColor)

        // 默认杠杆
        val defaultLeverage = LeverageUtils.getPositiveLeverage(symbol, posSide)
        // Maximum position value at the default leverage, shown in whichever of the two size
        // labels is visible.
        val mainPosValue =
            (LeverageUtils.getTwoWaySymbolMaxPosValueByLeverage(
                    symbol,
                    defaultLeverage
                )).doubleToString()
        // 检查是否有持仓
        val position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, posSide)
        // This choice decides whether later leverage changes run the margin and liquidation
        // previews, because updateLeverageDisplay checks posLayout visibility.
        if (position != null && position.size > 0) {
            // 有持仓，显示持仓相关信息
            binding.maxPosSizeTv.text = mainPosValue.formatNumberComma3() + " $currencyName"
            binding.noPosMaxPosSizeLayout.gone()
            binding.posLayout.visible()

            // 逐仓需要显示强平价格
            setVisibleOrGone(binding.liqPriceLayout) { !crossLeverage }
            // Uses the default leverage, so later deltas are measured against pending-order cost
            // at that leverage rather than at the edited one.
            frozenMargin = calcFeeTotal(defaultLeverage)  // 计算开仓占用
        } else {
            // 无持仓，只显示最大仓位价值
            binding.noPosMaxPosSizeTv.text = mainPosValue.formatNumberComma3() + " $currencyName"
            binding.noPosMaxPosSizeLayout.visible()
            binding.posLayout.gone()
        }

        // 调整滚轮控件
        binding.seekbar.setMaxLeverage(maxLeverage)
        // The seekbar writes into the input; the high-leverage tip threshold of 20 matches the one
        // in updateLeverageDisplay.
        binding.seekbar.setOnLeverageChangeListener { value ->
            val doubleValue = value.toDouble()
            binding.inputView.setTextValue(doubleValue)
            if (doubleValue >= 20) {
                binding.highLeverageTv.visible()
            } else {
                binding.highLeverageTv.gone()
            }
        }

        // Applied last, after the layouts, ranges and seekbar listener are in place.
        binding.inputView.setTextValue(defaultLeverage)
        updateSyncIcon()
    }

    fun setPosSide(side: String): LeverageInputView {
        posSide = side
        return this
    }

    fun setSymbol(symbol: String): LeverageInputView {
        this.symbol = symbol
        return this
    }

    /**
     * The direct updateLeverageDisplay call refreshes the previews even when setting the text does
     * not fire the value callback.
     */
    fun setLeverage(value: Double) {
        binding.inputView.setTextValue(value, true)
        updateLeverageDisplay(value)
    }

    /**
     * Also read by the ticker handler to rerun previews with the current input.
     */
    fun getLeverageData() = binding.inputView.getEditTextValue()

    fun setIsShowSyncSelect(isShow: Boolean): LeverageInputView {
        isShowSyncSelect = isShow
        return this
    }

    fun setShowSync(show: Boolean): LeverageInputView {
        showSync = show
        return this
    }

    fun setOnValueChangeListener(listener: (Double) -> Unit) {
        valueChangeListener = listener
    }


    // 清算价
    fun updateLiqPrice(value: Double) {
        // 获取当前持仓信息
        val position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, posSide)
        // Shows "--" when there is no position, its size is not positive, or the leverage is not
        // positive.
        if (position == null || position.size <= 0 || value <= 0) {
            binding.liqPriceTv.text = "--"
            return
        }
        // 持仓 使用当前持仓计算
        val positionModelWrapper = TPositionModelWrapper(position, true)
        // The current leverage is |leverageEr / rationScale|; for example, leverageEr -500000 with
        // rationScale 100000 gives 5. Only an exactly equal input reuses the wrapper's own
        // liquidation string; any other value is recomputed below.
        if (Math.abs(position!!.leverageEr / position.rationScale) == value) {  // 当前持仓杠杆
            binding.liqPriceTv.text =
                positionModelWrapper.liquidationStr + " " + positionModelWrapper.displayQuoteCurrency
        } else {
            // 标记价格，取不到时使用持仓的标记价格
            var markPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol)
            // A non-positive market mark price falls back to the position's stored mark price.
            if (markPrice <= 0) {
                markPrice = position.markPrice
            }
            // 当前持仓计算
            val totalPositionValue = if (position!!.isReverse) {
                // 反向合约 using USD value
                divide(position.size, markPrice)
            } else {
                // 正向合约 using coin value
                multiply(position.size, markPrice)
            }

            // The rate comes from MarginCalculator for this position value, symbol and side.
            val mmrRate = MarginCalculator.getMMR(
                totalPositionValue,
                position.symbol,
                position.posSide
            )

            val entryPrice = position.entryPrice
            var liqPrice = 0.0
            // With entry 100, leverage 10 and rate 0.005: a reverse long gives 100/(1+0.1−0.005) ≈
            // 91.32, and a linear long gives 100×(1−0.1+0.005) = 90.5.
            if (position.isLong()) {
                //多仓 或者 开仓
                if (position.isReverse) {
                    // 反向合约
                    liqPrice =
                        divide(
                            entryPrice, subtract(
                                add(
                                    1.0, divide(1.0, value)
                                ), mmrRate
                            )
                        )
                } else {
                    // 正向合约
                    liqPrice = multiply(
                        entryPrice,
                        add(
                            subtract(1.0, divide(1.0, value)),
                            mmrRate
                        )
                    )
                }
            } else {
                // With the same inputs: a reverse short gives 100/(1−0.1+0.005) ≈ 110.50, and a
                // linear short gives 100×(1+0.1−0.005) = 109.5.
                if (position.isReverse) {
                    // 反向合约
                    liqPrice = divide(
                        entryPrice,
                        add(
                            subtract(1.0, divide(1.0, value)),
                            mmrRate
                        )
                    )
                } else {
                    // 正向合约
                    liqPrice =
                        multiply(
                            entryPrice, subtract(
                                add(
                                    1.0, divide(1.0, value)
                                ), mmrRate
                            )
                        )
                }
            }

            // Rounded to pricePrecision, comma-grouped and suffixed with the wrapper's quote
            // currency.
            binding.liqPriceTv.text =
                liqPrice.formatDouble(pricePrecision).formatNumberComma3()
                    .plus(" ${positionModelWrapper.displayQuoteCurrency}")
        }
    }

    // 保证金
    fun updateMarginInfo(value: Double) {
        // Unlike updateLiqPrice, the position's size is not checked here; only a missing position
        // blanks the text.
        if (value <= 0) {
            binding.marginTv.text = "--"
            binding.addMarginTipTv.gone()
            return
        }

        // 获取当前持仓信息
        val position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, posSide)
        if (position == null) {
            binding.marginTv.text = "--"
            binding.addMarginTipTv.gone()
            return
        }

        // At the position's current leverage, shows its margin plus frozenMargin and no tip,
        // because nothing would move.
        if (Math.abs(position!!.leverageEr / position.rationScale) == value) {  // 当前持仓杠杆
            val positionModelWrapper = TPositionModelWrapper(position, true)
            binding.marginTv.text =
                (add(positionModelWrapper.positionModel.margin, frozenMargin)).formatDouble(pnlPrecision) + " $currencyName"

            binding.addMarginTipTv.gone()
        } else {
            // 当前持仓计算
            val imr = calcRequiredMargin(value, position)

            // 开仓手续费
            val feeTotal = calcFeeTotal(value)

            val margin = add(imr, feeTotal)

            binding.marginTv.text = margin.formatDouble(pnlPrecision).formatNumberComma3() + " $currencyName"

            // 根据持仓类型显示不同的提示信息
            val delta = subtract(
                subtract(margin, position.margin),
                frozenMargin
            )

            // Only an exactly zero delta hides the tip.
            if (delta == 0.0) {
                binding.addMarginTipTv.gone()
            } else {
                val addTip: Int
                val deductTip: Int
                // Chosen by the crossLeverage field from LeverageUtils, not by the position's own
                // isCrossLeverage flag.
                if (crossLeverage) {
                    // 全仓模式提示信息
                    addTip = R.string.leverage_add_to_frozen
                    deductTip = R.string.leverage_deduct_from_frozen
                } else {
                    // 逐仓模式提示信息
                    addTip = R.string.leverage_add_to_iso_from_acc
                    deductTip = R.string.leverage_deduct_from_iso_to_acc
                }


                binding.addMarginTipTv.text =
                    (if (delta > 0)
                        if (delta > FundsManager.getInstance().getAvailableBalanceByTrade(contractCurrency)) {
                            StringUtil.getString(
                                R.string.leverage_too_low_tip
                            )
                        } else {
                            StringUtil.getString(
                                addTip,
                                delta.formatDouble(pnlPrecision),
                                currencyName
                            )
                        }
                    else {
                        StringUtil.getString(
                            deductTip,
                            Math.abs(delta).formatDouble(pnlPrecision),
                            currencyName
                        )
                    })
                binding.addMarginTipTv.visible()

                // Appended after the text is set, so the estimate note follows whichever tip was
                // chosen.
                binding.addMarginTipTv.append(" $estimateOnlyTip")
            }
        }
    }

    /**
     * Returns 0 when there is no position. Otherwise it sums each same-direction limit order's
     * margin, value/L, plus the two fee terms, value×imrWithoutFee and value×takerFeeRate.
     */
    private fun calcFeeTotal(value: Double): Double {
        // 开仓手续费
        val position =
            FundsManager.getInstance().getPositionBySymbolAndSide(symbol, posSide) ?: return 0.0

        val oneDivLev = divide(1.0, value)
        // DEFAULT_TAKER_FEE × (1 ± 1/L), floored at 0. Example: L 10 and fee 0.0006 give
        // 0.9×0.0006 = 0.00054 for a linear long, or 1.1×0.0006 = 0.00066 for a linear short.
        val imrWithoutFee = when {
            position.isLong() -> {
                if (position.isReverse) {
                    max(
                        0.0,
                        (1 + oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                    )
                } else {
                    max(
                        0.0,
                        (1 - oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                    )
                }
            }

            else -> {
                if (position.isReverse) {
                    max(
                        0.0,
                        (1 - oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                    )
                } else {
                    max(
                        0.0,
                        (1 + oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                    )
                }
            }
        }

        // Uses the position's scaled taker rate when positive, otherwise the LiqPriceCalculator
        // constant.
        val takerFeeRate = if (position.takerFeeRateEr > 0.0) {
            position.takerFeeRateEr / position!!.rationScale
        } else {
            LiqPriceCalculator.TAKER_FEE_RATE_RR.toDouble()
        }

        // 所有pending限价单，需要考虑限价单的开仓占用和手续费
        var feeTotal = 0.0
        val orderList = getLimitOrders(position)
        for (orderItem in orderList) {
            val orderQty =
                when {
                    // Orders with a zero price are skipped; continue here moves the loop to the
                    // next order.
                    orderItem.priceEp == 0.0 -> {
                        continue
                    }

                    // Example: priceEp 2000000 with priceScale 10000 gives price 200; quantity 3
                    // becomes 600 on a linear contract, or 3/200 = 0.015 on a reverse one.
                    reverseContract -> {
                        divide(
                            orderItem.orderQty,
                            orderItem.priceEp / orderItem.priceScale
                        )
                    }

                    else -> {
                        multiply(
                            orderItem.priceEp / orderItem.priceScale,
                            orderItem.orderQty
                        )
                    }
                }

            // Each branch computes the same sum. With value 600, L 10, imrWithoutFee 0.00054 and
            // takerFee 0.0006: 60 + 0.324 + 0.36 = 60.684.
            val fee =
                if (crossLeverage) {
                    if (position.isLong()) {
                        add(
                            add(
                                divide(orderQty, value),
                                multiply(orderQty, imrWithoutFee)
                            ),
                            multiply(orderQty, takerFeeRate)
                        )  //吃单手续费
                    } else {
                        add(
                            add(
                                divide(orderQty, value),
                                multiply(orderQty, imrWithoutFee)
                            ),
                            multiply(orderQty, takerFeeRate)
                        )   //吃单手续费
                    }
                } else {
                    add(
                        add(
                            divide(orderQty, value),
                            multiply(orderQty, imrWithoutFee)
                        ),
                        multiply(orderQty, takerFeeRate)
                    )   //吃单手续费
                }
            feeTotal += fee
        }
        return feeTotal
    }

    /**
     * Uses mark-price position value V: feeRemain = V×imrWithoutFee and imr = V/L + feeRemain.
     * Isolated positions and hedged cross positions take the special paths below.
     */
    private fun calcRequiredMargin(value: Double, position: TPositionModel): Double {
        // 标记价格，取不到时使用持仓的标记价格
        var markPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol)
        // Same fallback as updateLiqPrice: a non-positive market mark price uses the position's
        // stored value.
        if (markPrice <= 0) {
            markPrice = position.markPrice
        }
        // 持仓价值
        val totalPositionValue = when {
            position.isReverse -> {
                // 反向合约 using USD value
                divide(position.size, markPrice)
            }

            else -> {
                // 正向合约 using coin value
                multiply(position.size, markPrice)
            }
        }

        val oneDivLev = divide(1.0, value)
        // Same factor as in calcFeeTotal, recomputed here for the leverage being previewed.
        val imrWithoutFee =
            when {
                position.isLong() -> {
                    if (position.isReverse) {
                        max(
                            0.0,
                            (1 + oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                        )
                    } else {
                        max(
                            0.0,
                            (1 - oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                        )
                    }
                }

                else -> {
                    if (position.isReverse) {
                        max(
                            0.0,
                            (1 - oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                        )
                    } else {
                        max(
                            0.0,
                            (1 + oneDivLev) * TradeConfig.DEFAULT_TAKER_FEE
                        )
                    }
                }
            }

        // 吃单手续费
        val feeRemain =
            multiply(
                totalPositionValue,
                imrWithoutFee
            )

        // 反方向持仓
        val oppoPos = FundsManager.getInstance().getPositionBySymbolAndSide(
            symbol,
            if (posSide == "Long") "Short" else "Long"
        )

        // 初始保证金imr
        val imr = add(divide(totalPositionValue, value), feeRemain)

        // 逐仓逻辑
        if (!position.isCrossLeverage) {
            // 当前持仓
            val _positionSize = divide(position.valueEv, position.valueScale)
            return add(
                divide(_positionSize, value),
                multiply(
                    _positionSize,
                    imrWithoutFee
                )
            )
        } else {
            // For a hedged cross position with an opposite position of positive size, only the
            // value beyond the overlapping size pays leverage margin, plus 1.2× the risk amount
            // for the overlap. Example: linear, size 10, opposite size 4, mark 50: V 500, overlap
            // 200, premi 300, so at L 10 the result is 30 + feeRemain + 1.2×ras.
            if (position.isHedgedMode) {
                if (oppoPos != null && oppoPos.size > 0) {
                    // 双向持仓时与反方向持仓重叠的部分
                    val delta = max(0.0, min(position.size, oppoPos.size))

                    val oppoTotalPosValue = when {
                        position.isReverse -> {
                            // 反向合约 using USD value
                            divide(delta, markPrice)
                        }

                        else -> {
                            // 正向合约 using coin value
                            multiply(delta, markPrice)
                        }
                    }
                    val premi =
                        max(0.0, totalPositionValue - oppoTotalPosValue)

                    // 计算仓位风险额
                    val ras = multiply(
                        MarginCalculator.getRasSymbolValueByPosValue(
                            symbol,
                            oppoTotalPosValue,
                            position.riskLimitIndexId
                        ),
                        1.2
                    )
                    return add(add(divide(premi, value), feeRemain), ras)
                }
            }
        }
        // Cross positions that are not hedged, or that have no opposite position, fall through to
        // the plain imr.
        return imr
    }

    // 获取与持仓同方向的限价单
    private fun getLimitOrders(position: TPositionModel): List<TContractOrderModel> {
        // Keeps only limit orders whose posSide and side both match the position, so
        // opposite-direction orders do not count toward its margin.
        val orderList =
            FundsManager.getInstance().getContractLimitOrderListBySymbol(symbol)
        val tmpList = orderList.filter { it.isLimit() }
        return tmpList.filter {
            position.posSide == it.posSide && position.side == it.side
        }
    }

    private fun updateLeverageDisplay(value: Double) {
        // The seekbar works in hundredths. The value is clamped to [1, maxLeverage] and scaled, so
        // 12.345 becomes 1234, and 150 with a maximum of 100 becomes 10000.
        binding.seekbar.setValue(multiply(min(maxLeverage, max(1.0, value)), 100.0).toInt())
        val mainPosValue =
            (LeverageUtils.getTwoWaySymbolMaxPosValueByLeverage(
                    symbol,
                    value
                )).doubleToString()

        binding.maxPosSizeTv.text = mainPosValue.formatNumberComma3() + " $currencyName"
        // Both labels get the same text, so whichever one build made visible stays current.
        binding.noPosMaxPosSizeTv.text = binding.maxPosSizeTv.text
        if (value >= 20) {
            binding.highLeverageTv.visible()
        } else {
            binding.highLeverageTv.gone()
        }

        // Previews run only if a position existed when build ran; the liquidation price is only
        // shown for isolated mode.
        if (binding.posLayout.isVisible) {
            updateMarginInfo(value)

            if (!crossLeverage) {
                updateLiqPrice(value)
            }
        }
    }

    private fun updateSyncIcon() {
        if (isShowSyncSelect) {
            binding.syncImg.setImageResource(R.drawable.icon_checkbox_black_select)
        } else {
            binding.syncImg.setImageResource(R.drawable.icon_checkbox_black_unselect)
        }
    }

    fun setSyncStateChangeListener(listener: (Boolean) -> Unit) {
        syncStateListener = listener
    }

    /**
     * Registration is tied to attachment, so onEvent only fires while the view is in a window.
     * Each attach must be balanced by the detach below.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The time of the last handled ticker event, used to throttle previews to one per second.
     */
    var lastUpdateTime = 0L

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UiEvent) {
        // Only the 24h contract ticker message is handled. Its data must be a ContractTicker, or
        // the cast throws.
        when (event.msg) {
            "_ui_event_Contract_24h" -> {
                (event.data as ContractTicker).let {
                    // Only the ticker's symbol is used; the recalculation reads prices from
                    // MarketManager instead.
                    if (symbol == it.symbol) {

                        // 防抖处理，每秒钟调整一次
                        if (System.currentTimeMillis() - lastUpdateTime >= 1000L) {
                            lastUpdateTime = System.currentTimeMillis()
                            if (binding.posLayout.isVisible) {
                                updateMarginInfo(binding.inputView.getEditTextValue())

                                if (!crossLeverage) {
                                    updateLiqPrice(binding.inputView.getEditTextValue())
                                }
                            }
                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
