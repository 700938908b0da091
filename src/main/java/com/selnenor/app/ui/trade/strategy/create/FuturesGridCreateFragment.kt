/*
 * Builds and validates the form for creating a futures grid strategy, keeping the user's choices
 * in one shared StrategyCreateInputParams object. Fields, dialogs and the direction tabs write
 * into that object or into the edit texts, then call refreshAll. refreshAll recomputes profit per
 * grid, estimated liquidation price, chart grid lines, investment limits and amount per grid from
 * both sources. updateSymbol loads per-symbol settings, resets the form, reads the available
 * balance and then applies a copied strategy, in that order. checkInputParam reports whether the
 * form is valid, and createStrategy builds the request, asks for confirmation and sends it through
 * the view model.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.task.MainThreadPoster
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragmentStrategyCreateFuturesGridBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.StrategyLeverageDialog
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.EditMovingGridDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.GridModeDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.MovingGridTipDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.ProfitSharePercentDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyStopPriceDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyTriggerPriceDialog
import com.selnenor.app.ui.trade.strategy.tab.ColorfulTabAdapter
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import android.text.TextUtils
import app.util.DecimalUtils
import app.display.toAmountText
import app.funds.FundsManager
import app.log.Toast2
import app.market2.MarketManager
import app.navigation.ActivityLauncher
import app.resource.appendText
import app.strategy4.BotStrategyUtils
import app.util2.divide
import app.util2.percentText
import app.util2.safeFixedDouble
import app.util2.safeFixedUp
import app.util2.safeFixedUpDouble
import app.util2.showOrGone
import app.strategy.error.ErrorType
import app.strategy.error.errorTip
import app.strategy.error.errorToastMustNotExceed
import app.strategy.error.errorToastNoLessThan
import app.util2.clicks

/**
 * 合约网格
 */
class FuturesGridCreateFragment : BaseStrategyCreateFragment<FragmentStrategyCreateFuturesGridBinding>() {

    /**
     * Shared mutable form state. Every dialog callback and refresh method reads or writes it, so a
     * value set here is only shown after the matching view is updated and refreshAll runs.
     */
    var inputParams = StrategyCreateInputParams()
    override val strategyType = StrategyType.FuturesGrid
    override val updateAvailableEvents = listOf("_ui_event_aop")

    override fun createContentViewBinding(parent: ViewGroup?): FragmentStrategyCreateFuturesGridBinding {
        return FragmentStrategyCreateFuturesGridBinding.inflate(layoutInflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAdvancedSetting.clicks {
            it.isSelected = !it.isSelected
            binding.layoutAdvanceSetting.showOrGone(it.isSelected)
        }
        binding.convertIv.clicks {
            TransferActivity.startTransfer(
                it.context,
                inputParams.settleCurrency,
                AccountType.Spot,
                AccountType.Contract
            )
        }

        // Tab index must agree with onDirectionTabSelected: 0 is neutral, 1 is long, 2 is short.
        // Any direction string other than "SHORT" or "LONG" opens on the neutral tab.
        binding.tabLayout.setDataList(
            listOf(
                ColorfulTabAdapter.ColorfulTabItem(StringUtil.getString(R.string.bot_neutral), R.color.text_h1),
                ColorfulTabAdapter.ColorfulTabItem(StringUtil.getString(R.string.placeOrderLong), R.color.upColor),
                ColorfulTabAdapter.ColorfulTabItem(StringUtil.getString(R.string.placeOrderShort), R.color.downColor),
            ),
            when (inputParams.direction) {
                "SHORT" -> 2
                "LONG" -> 1
                else -> 0
            }
        )
        // The item index is passed on so the chosen tab rewrites inputParams.direction and the
        // dependent views.
        binding.tabLayout.onItemSelectBlock = { _, i -> onDirectionTabSelected(i) }

        binding.seekbar.setAdapter(object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(value: Int) {
                // The seekbar value is a percentage of the available balance. For example, 25 with
                // a balance of 400 gives 25 × 400 / 100 = 100.0, which is then rounded up to
                // pricePrecision.
                val number = divide(DecimalUtils.multiply(value.toDouble(), inputParams.availableBalance), 100.0)
                val roundNumber = number.safeFixedUpDouble(inputParams.pricePrecision)
                binding.inputInvestment.binding.editText.setTextValue(roundNumber, true)
                // Writing the investment text alone does not recompute limits or per-grid amounts,
                // so the refresh is run explicitly.
                refreshAll()
            }
        })
        binding.tvLeverage.clicks {
            StrategyLeverageDialog(
                it.context,
                inputParams.symbol,
                inputParams.leverage,
                inputParams.maxLeverage,
                object : StrategyLeverageDialog.OnConfirmListener {
                    override fun onConfirm(leverage: Double) {
                        // The dialog result is stored before the label and the calculations use
                        // it. Liquidation price, minimum and maximum investment and amount per
                        // grid all depend on leverage.
                        inputParams.leverage = leverage
                        binding.tvLeverage.text =
                            StringBuilder().append(DecimalUtils.doubleToString(leverage)).append("X")
                        refreshAll()
                    }
                }).show()
        }
        // Each title gets a colon appended after the given string resource.
        binding.tvGridsTips.appendText(":", R.string.bot_profit_per_grid)
        binding.availableTitleTv.appendText(":", R.string.assetsAvailable)
        binding.tvAmountPerGridTitle.appendText(":", R.string.bot_amount_per_grid)
        binding.estPriceTitleTv.appendText(":", R.string.bot_est_liq_price)
        binding.layoutLabelProfitShare.clicks {
            // Profit share is stored and shown as a percent but triggers no refresh, because none
            // of the calculated values depend on it.
            ProfitSharePercentDialog(it.context, inputParams.shareProfitPercent) { value ->
                inputParams.shareProfitPercent = value
                binding.layoutLabelProfitShare.setValueText(
                    percentText(
                        value
                    )
                )
            }.show()
        }
        binding.layoutLabelGridMode.clicks {
            GridModeDialog(it.context, inputParams.gridMode) { mode ->
                inputParams.gridMode = mode
                // Mode 1 is shown as arithmetic and any other mode as geometric. createStrategy
                // maps 1 to "ARITHMETIC" and the rest to "GEOMETRIC" the same way.
                if (mode == 1) {
                    binding.layoutLabelGridMode.setValueText(StringUtil.getString(R.string.bot_arth))
                } else {
                    binding.layoutLabelGridMode.setValueText(StringUtil.getString(R.string.bot_geo))
                }
                refreshAll()
            }.show()
        }
        binding.tvTriggerPrice.clicks {
            // The tick size is the smallest price the dialog accepts. When no trigger type has
            // been chosen yet, "ByMarkPrice" is offered as the initial type.
            StrategyTriggerPriceDialog(
                context = it.context,
                minPrice = inputParams.tickSize,
                precision = inputParams.pricePrecision,
                initialPrice = inputParams.triggerPrice,
                priceType = inputParams.triggerPriceType ?: "ByMarkPrice",
                block = { triggerPriceType, triggerPrice ->
                    inputParams.triggerPriceType = triggerPriceType
                    inputParams.triggerPrice = triggerPrice
                    binding.tvTriggerPrice.text = StrategyDialogs.createTriggerPriceText(
                        inputParams.triggerPrice,
                        inputParams.pricePrecision
                    )
                    refreshAll()
                }
            ).show()
        }
        binding.tvStopPrice.clicks {
            // The dialog receives inputParams.liqPrice as last computed by updateLiqPrice, so its
            // bounds follow the latest refresh. The result changes only the stored prices and
            // their label and does not call refreshAll.
            StrategyStopPriceDialog(
                context = it.context,
                symbol = inputParams.symbol,
                initialTopPrice = inputParams.tpPrice,
                initialBottomPrice = inputParams.slPrice,
                priceType = inputParams.tpSlPriceType,
                direction = inputParams.direction,
                liquidationPrice = inputParams.liqPrice,
                block = { priceType, tpPrice, slPrice ->
                    inputParams.tpSlPriceType = priceType
                    inputParams.tpPrice = tpPrice
                    inputParams.slPrice = slPrice
                    binding.tvStopPrice.text = StrategyDialogs.createTpSlText(
                        inputParams.tpPrice,
                        inputParams.slPrice,
                        inputParams.pricePrecision
                    )
                }
            ).show()
        }
        // Grid count, investment and both price limits all feed every calculation, so each change
        // ends in refreshAll.
        binding.inputGrids.binding.editText.setValueChangeCallback { value, changeType ->
            onGridsChanged(value, changeType)
        }
        binding.inputInvestment.binding.editText.setValueChangeCallback { value, changeType ->
            onInvestmentChanged(value, changeType)
        }
        binding.inputLowestPrice.binding.editText.setValueChangeCallback { value, changeType ->
            onLowestPriceChanged(value, changeType)
        }
        binding.inputHighestPrice.binding.editText.setValueChangeCallback { value, changeType ->
            onHighestPriceChanged(value, changeType)
        }
        // The titles open an explanation dialog, while the values open the editor only after the
        // price and grid inputs pass validateAndShowTrailingDialog.
        binding.tvTrailingUpTitle.clicks {
            MovingGridTipDialog(requireContext(), trailingUp = true).show()
        }
        binding.tvTrailingUp.clicks {
            validateAndShowTrailingDialog(isTrailingUp = true)
        }
        binding.tvTrailingDownTitle.clicks {
            MovingGridTipDialog(requireContext(), trailingUp = false).show()
        }
        binding.tvTrailingDown.clicks {
            validateAndShowTrailingDialog(isTrailingUp = false)
        }
        // The guide is requested with the current direction once the views are wired.
        StrategyGuideDialogs.showGuideDialog(requireContext(), strategyType, value = inputParams.direction)
    }

    override fun onReceiveCustomEvent(event: StrategyCreateEvent) {
        // Only ShowGuide events are handled here, and event.force is passed through to the guide
        // dialog.
        if (event is StrategyCreateEvent.ShowGuide) {
            StrategyGuideDialogs.showGuideDialog(
                requireContext(),
                strategyType,
                event.force,
                inputParams.direction
            )
        }
    }

    private fun onLowestPriceChanged(value: Double, changeType: Int) {
        refreshAll()
    }

    private fun onHighestPriceChanged(value: Double, changeType: Int) {
        refreshAll()
    }

    /**
     * Maps the tab index back to the direction string. Any index other than 1 or 2 becomes
     * "NEUTRAL". Trailing rows are updated first so the visible rows match the direction used by
     * the refresh.
     */
    private fun onDirectionTabSelected(position: Int) {
        inputParams.direction = when (position) {
            1 -> "LONG"
            2 -> "SHORT"
            else -> "NEUTRAL"
        }
        updateTrailingVisibility()
        refreshAll()
    }

    private fun onGridsChanged(value: Double, changeType: Int) {
        refreshAll()
    }

    private fun onInvestmentChanged(value: Double, changeType: Int) {
        // Typed investment no longer matches a percentage, so the seekbar is moved back to 0.
        binding.seekbar.setValue(0)
        refreshAll()
    }

    override fun updateSymbol(
        symbol: String,
        fromBean: StrategyMarketBean.StrategyMarketItemBean?
    ) {
        // setBySymbol must run first because resetForm and the limits read the precisions and tick
        // size it loads. The balance is read before updateCopyBean because its refreshAll caps the
        // maximum investment at availableBalance.
        inputParams.setBySymbol(symbol, strategyType)
        resetForm()
        updateAvailable()
        updateCopyBean(fromBean)
    }

    fun resetForm() {
        // Leverage, gridMode and the market fields are not reset here, so the leverage label below
        // shows whatever inputParams still holds.
        inputParams.apply {
            direction = "NEUTRAL"
            tpSlPriceType = null
            tpPrice = null
            slPrice = null
            triggerPrice = null
            triggerPriceType = null
            shareProfitPercent = 0.0
            trailingUp = null
            trailingDown = null
            autoMarginTransfer = false
        }
        binding.layoutLabelProfitShare.setValueText(
            percentText(
                inputParams.shareProfitPercent
            )
        )
        binding.inputGrids.setValue("")
        binding.inputInvestment.setValue("")
        binding.inputLowestPrice.setValue("")
        binding.inputHighestPrice.setValue("")
        binding.layoutLabelGridMode.setValueText(StringUtil.getString(R.string.bot_arth))
        binding.tvTriggerPrice.text = StringUtil.getString(R.string.bot_instant)
        binding.tvStopPrice.text = StringUtil.getString(R.string.bot_manual)
        binding.tvTrailingUp.text = StringUtil.getString(R.string.common_double_dash)
        binding.tvTrailingDown.text = StringUtil.getString(R.string.common_double_dash)
        binding.switchAutoMarginTransfer.setChecked(false)
        binding.tabLayout.setSelectItem(0)
        binding.tvLeverage.text =
            StringBuilder().append(DecimalUtils.doubleToString(inputParams.leverage)).append("X")
        // The first argument, 999,999, matches the upper bound quoted in the price limit messages
        // of checkInputParam.
        binding.inputLowestPrice.binding.editText.setInitValue(99.9999e4, inputParams.pricePrecision, 1e-4)
        binding.inputHighestPrice.binding.editText.setInitValue(99.9999e4, inputParams.pricePrecision, 1e-4)
        // This uses the same argument order as the investment field in updateInvestmentLimits, so
        // the grid count runs from 2 to 500 in whole steps. Disabling floats keeps the value
        // integral for toInt in createStrategy.
        binding.inputGrids.binding.editText.setInitValue(5.0e2, 2.0, 0, 1.0)
        binding.inputGrids.binding.editText.setFloatAvailable(false)

    }

    override fun updateConfig() {
        // Without a loaded config nothing changes. Leverage is only clamped, and refreshAll only
        // rerun, when the current value exceeds the new maximum.
        val config = placeOrderConfig ?: return
        inputParams.maxLeverage = config.maxLeverage
        if (inputParams.leverage > config.maxLeverage) {
            inputParams.leverage = config.maxLeverage
            binding.tvLeverage.text = StringBuilder().append(DecimalUtils.doubleToString(inputParams.leverage))
                .append("X")
            refreshAll()
        }
        // Produces a hint such as "2 - 200" from the configured grid range.
        val title = StringBuilder()
            .append(config.minGridCnt).append(" - ")
            .append(config.maxGridCnt)
        binding.inputGrids.setLabelHint(
            title.toString(),
            StringUtil.getString(R.string.bot_grids)
        )
        // The upper bound becomes the configured maximum grid count, while the lower bound stays
        // at 2 instead of config.minGridCnt.
        binding.inputGrids.binding.editText.setInitValue(
            config.maxGridCnt.toDouble(),
            2.0,
            0, 1.0
        )
    }

    /**
     * 重新计算并刷新界面上的各项数据
     */
    fun refreshAll() {
        // Runs once after every input change. updateLiqPrice stores inputParams.liqPrice, which
        // checkInputParam and the stop price dialog read later, and updateInvestmentLimits stores
        // the min and max amounts used in validation.
        updateProfitPerGrid()
        updateLiqPrice()
        updateKLineOrders()
        updateInvestmentLimits()
        updateAmountPerGrid()
    }

    /**
     * 更新单格利润，由界面的网格上下限、网格数量、杠杆、网格类型组合计算
     */
    fun updateProfitPerGrid() {
        // The calculation reads the current edit text values directly, so it is correct even when
        // the inputs have never been copied into inputParams.
        val profitPerGrid = BotStrategyUtils.getProfitPerGrid(
            inputParams.gridMode,
            binding.inputHighestPrice.binding.editText.editTextValue,
            binding.inputLowestPrice.binding.editText.editTextValue,
            binding.inputGrids.binding.editText.editTextValue,
            inputParams.leverage
        )
        binding.tvGridProfit.text = profitPerGrid
    }

    private fun updateLiqPrice() {
        // Neutral grids show no liquidation price. liqPrice is set to 0.0 so later checks do not
        // use a stale estimate.
        binding.estLiqPriceLayout.showOrGone(inputParams.direction != "NEUTRAL")
        if ("NEUTRAL" == inputParams.direction) {
            inputParams.liqPrice = 0.0
            binding.liqPriceTv.text =
                StringBuilder().append("--").append(" ").append(inputParams.settleCurrency)
            return
        }
        // The entry price is the positive trigger price if one is set, otherwise the mark price,
        // as chosen by getTriggerOrMarkPrice.
        val triggerPrice = getTriggerOrMarkPrice()
        val investment = binding.inputInvestment.binding.editText.editTextValue
        inputParams.liqPrice = BotStrategyUtils.getLiqPrice(
            inputParams.symbol,
            "LONG" == inputParams.direction,
            inputParams.leverage,
            triggerPrice,
            investment
        )
        val liqPrice =
            DecimalUtils.safeFixed(inputParams.liqPrice, inputParams.pricePrecision)
        // A non-positive estimate is shown as "--". Otherwise the value is shown rounded to
        // pricePrecision, followed by the settlement currency.
        binding.liqPriceTv.text =
            StringBuilder().append(if (inputParams.liqPrice <= 0) "--" else liqPrice)
                .append(" ").append(inputParams.settleCurrency)
    }

    fun updateKLineOrders() {
        // Does nothing when the host has no chart view.
        val klineView = kLineView ?: return
        // Fewer than two grids cannot form levels, so any previously drawn orders are cleared.
        if (binding.inputGrids.binding.editText.editTextValue < 2.0) {
            klineView.setStrategyOrderData(null, null)
            return
        }
        val highest = binding.inputHighestPrice.binding.editText.editTextValue
        val lowest = binding.inputLowestPrice.binding.editText.editTextValue
        // The range must be non-negative and at least one tick wide. For example, with a tick of
        // 0.01, a high of 100 and a low of 99.995 differ by 0.005, so the chart is cleared.
        if (highest < 0.0 || lowest < 0.0 ||
            binding.inputHighestPrice.binding.editText.editTextValue -
            binding.inputLowestPrice.binding.editText.editTextValue < inputParams.tickSize
        ) {
            klineView.setStrategyOrderData(null, null)
            return
        }
        val triggerPrice = getTriggerOrMarkPrice()
        val gridData = BotStrategyUtils.getGridData(
            inputParams.direction,
            inputParams.gridMode,
            binding.inputHighestPrice.binding.editText.editTextValue,
            binding.inputLowestPrice.binding.editText.editTextValue,
            binding.inputGrids.binding.editText.editTextValue,
            triggerPrice
        ) ?: emptyMap()
        // A null result from getGridData becomes an empty map, so both the buy and sell lists are
        // null and nothing is drawn.
        klineView.setStrategyOrderData(gridData["Buy"], gridData["Sell"], inputParams.pricePrecision)
    }

    fun updateInvestmentLimits() {
        // With fewer than two grids the previous minInvestAmount is kept rather than recomputed. A
        // negative result is raised to 0 and rounded up to price precision.
        if (binding.inputGrids.binding.editText.editTextValue >= 2.0) {
            val triggerPrice = getTriggerOrMarkPrice()
            inputParams.minInvestAmount = BotStrategyUtils.getMinInvestment(
                inputParams.direction,
                inputParams.gridMode,
                binding.inputHighestPrice.binding.editText.editTextValue,
                binding.inputLowestPrice.binding.editText.editTextValue,
                binding.inputGrids.binding.editText.editTextValue,
                triggerPrice,
                inputParams.leverage,
                inputParams.minCoinSize,
                inputParams.minOrderValue
            ).coerceAtLeast(0.0).safeFixedUpDouble(inputParams.pricePrecision)
        }
        // The maximum is the per-symbol figure at the current leverage, kept between 0 and
        // availableBalance. A zero balance therefore yields a maximum of 0.
        inputParams.maxInvestAmount = BotStrategyUtils.getMaxMartinInvestment(inputParams.symbol, inputParams.leverage)
            .coerceAtLeast(0.0)
            .coerceAtMost(inputParams.availableBalance)
            .safeFixedUpDouble(inputParams.pricePrecision)
        // The hint shows the larger of the computed minimum and minOrderValue. For example, 3.2
        // and 5 give 5, while checkInputParam compares the investment against minInvestAmount
        // itself.
        val minAmount = inputParams.minInvestAmount.coerceAtLeast(inputParams.minOrderValue)
            .safeFixedUp(inputParams.pricePrecision)
        binding.inputInvestment.binding.tvEmptyHint.text =
            String.format("%s: %s", StringUtil.getString(R.string.c2c_min), minAmount)
        binding.inputInvestment.binding.tvInputHint.text = String.format(
            "%s: %s (%s)",
            StringUtil.getString(R.string.c2c_min),
            minAmount,
            inputParams.settleCurrency
        )
        // This fixes the investment field's bounds and step to the freshly computed max, min,
        // precision and tick size.
        binding.inputInvestment.binding.editText.setInitValue(
            inputParams.maxInvestAmount.safeFixedDouble(inputParams.pricePrecision),
            inputParams.minInvestAmount.safeFixedUpDouble(inputParams.pricePrecision),
            inputParams.pricePrecision,
            inputParams.tickSize
        )
    }

    fun updateAmountPerGrid() {
        // Shows "--" in the base currency until there are at least two grids and a positive
        // investment.
        if (binding.inputGrids.binding.editText.editTextValue < 2L || binding.inputInvestment.binding.editText.editTextValue <= 0L) {
            binding.amountPerGridTv.text =
                StringBuilder().append("--").append(" ").append(inputParams.baseCurrency)
            return
        }
        val triggerPrice = getTriggerOrMarkPrice()
        val amountPerGrid = BotStrategyUtils.getAmountPerGrid(
            inputParams.direction,
            inputParams.gridMode,
            binding.inputHighestPrice.binding.editText.editTextValue,
            binding.inputLowestPrice.binding.editText.editTextValue,
            binding.inputGrids.binding.editText.editTextValue,
            triggerPrice,
            inputParams.leverage,
            binding.inputInvestment.binding.editText.editTextValue
        )

        // The result is a base-currency quantity, so it is rounded with qtyPrecision rather than
        // pricePrecision. A non-positive result is shown as "--".
        val amountPerGridS =
            if (amountPerGrid <= 0) "--" else DecimalUtils.safeFixed(
                amountPerGrid,
                inputParams.qtyPrecision
            )
        binding.amountPerGridTv.text =
            StringBuilder().append(amountPerGridS).append(" ").append(inputParams.baseCurrency)
    }

    override fun updateAvailable() {
        // Before a symbol is set there is no currency to look up, so the label is left untouched.
        if (TextUtils.isEmpty(inputParams.symbol)) {
            return
        }
        val accountModel =
            FundsManager.getInstance().getAccountModel(inputParams.settleCurrency)
        // Without an account model the balance is forced to 0, which also caps maxInvestAmount at
        // 0 on the next refresh.
        if (accountModel == null) {
            //合约账户为空
            inputParams.availableBalance = 0.0
            binding.availableValueTv.text = StringUtil.format(
                "%s %s",
                "--",
                inputParams.settleCurrency
            )
            return
        }
        // The figure comes from StrategyDialogs for this strategy type and symbol, not from the
        // account model checked above.
        val availableBalance = StrategyDialogs.getAvailableBalance(strategyType, inputParams.symbol)
        inputParams.availableBalance = availableBalance
        //available
        binding.availableValueTv.text = StringUtil.format(
            "%s %s",
            availableBalance,
            inputParams.settleCurrency
        )
    }

    override fun updateCopyBean(bean: StrategyMarketBean.StrategyMarketItemBean?) {
        // A copied strategy is applied only when it targets the currently selected symbol;
        // otherwise the reset form stays as it is.
        if (bean == null || bean.symbol != inputParams.symbol) {
            return
        }
        inputParams.direction = bean.direction
        // Copied leverage is capped at the symbol's maximum. Profit share is not copied and
        // restarts at 0.
        inputParams.leverage = bean.leverage.coerceAtMost(inputParams.maxLeverage)
        inputParams.shareProfitPercent = 0.0
        // "ARITHMETIC" maps to mode 1 and every other value to mode 2, mirroring the labels and
        // createStrategy.
        inputParams.gridMode = if ("ARITHMETIC" == bean.gridMode) {
            1
        } else {
            2
        }
        inputParams.triggerPriceType = bean.triggerPriceType
        inputParams.triggerPrice = bean.triggerPrice
        inputParams.slPrice = bean.slPrice
        inputParams.tpPrice = bean.tpPrice
        // Only one price type is kept for both targets. The stop-loss type wins when it is present
        // and its price is positive, otherwise the take-profit type under the same test, otherwise
        // null. For example, slPrice 0 and tpPrice 12 with a tp type set gives the tp type.
        inputParams.tpSlPriceType =
            if (!bean.slPriceType.isNullOrEmpty() && bean.slPrice > 0)
                bean.slPriceType else if (!bean.tpPriceType.isNullOrEmpty() && bean.tpPrice > 0)
                bean.tpPriceType else null
        binding.tabLayout.setSelectItem(
            when (bean.direction) {
                "LONG" -> 1
                "SHORT" -> 2
                else -> 0
            }
        )
        binding.layoutLabelProfitShare.setValueText(
            percentText(
                inputParams.shareProfitPercent
            )
        )
        // Setting these texts changes the values that refreshAll reads at the end of this method.
        binding.inputGrids.binding.editText.setTextValue(bean.gridCnt.toDouble())
        binding.inputLowestPrice.binding.editText.setTextValue(bean.lowerLimit)
        binding.inputHighestPrice.binding.editText.setTextValue(bean.upperLimit)
        binding.tvLeverage.text =
            StringBuilder().append(DecimalUtils.doubleToString(inputParams.leverage)).append("X")
        binding.layoutLabelGridMode.setValueText(
            StringUtil.getString(if (inputParams.gridMode == 1) R.string.bot_arth else R.string.bot_geo)
        )
        binding.tvTriggerPrice.text =
            StrategyDialogs.createTriggerPriceText(inputParams.triggerPrice, inputParams.pricePrecision)
        binding.tvStopPrice.text =
            StrategyDialogs.createTpSlText(inputParams.tpPrice, inputParams.slPrice, inputParams.pricePrecision)

        // Zero or negative trailing limits are treated as unset and stored as null.
        inputParams.trailingUp = bean.trailingUpLimit.takeIf { it > 0 }
        inputParams.trailingDown = bean.trailingDownLimit.takeIf { it > 0 }

        inputParams.autoMarginTransfer = false
        // Visibility is updated before the texts so only rows valid for the copied direction are
        // shown.
        updateTrailingVisibility()
        val trailingUp = inputParams.trailingUp.toAmountText(
            decimals = inputParams.pricePrecision
        )
        binding.tvTrailingUp.text = trailingUp
        val trailingDown = inputParams.trailingDown.toAmountText(
            decimals = inputParams.pricePrecision
        )
        binding.tvTrailingDown.text = trailingDown
        // The click is posted so it runs after the current message. It goes through the normal
        // toggle listener and opens advanced settings only if they are still closed.
        // 0L.coerceAtLeast(0L) is simply a delay of 0.
        MainThreadPoster.MAIN_HANDLER.postDelayed({
            if (!binding.tvAdvancedSetting.isSelected) {
                binding.tvAdvancedSetting.performClick()
            }
        }, 0L.coerceAtLeast(0L))
        refreshAll()
    }

    /**
     * Long hides the trailing-down row, short hides the trailing-up row, and neutral or any
     * unknown direction shows both.
     */
    fun updateTrailingVisibility() {
        val direction = when (inputParams.direction) {
            "LONG" -> "LONG"
            "SHORT" -> "SHORT"
            else -> "NEUTRAL"
        }
        val isLong = "LONG" == direction
        val isShort = "SHORT" == direction
        binding.tvTrailingUp.showOrGone(!isShort)
        binding.tvTrailingUpTitle.showOrGone(!isShort)
        binding.tvTrailingDown.showOrGone(!isLong)
        binding.tvTrailingDownTitle.showOrGone(!isLong)
    }

    override fun checkInputParam(): Boolean {
        // Checks run in a fixed order and stop at the first failure, showing one toast each time.
        // Presence of the highest price, lowest price, grids and investment comes first.
        if (binding.inputHighestPrice.binding.editText.editTextValue <= 0) {
            Toast2.error(
                StringUtil.getString(
                    R.string.bot_please_enter,
                    StringUtil.getString(R.string.bot_highest_price)
                )
            )
            return false
        }
        if (binding.inputLowestPrice.binding.editText.editTextValue <= 0) {
            Toast2.error(
                StringUtil.getString(
                    R.string.bot_please_enter,
                    StringUtil.getString(R.string.bot_lowest_price)
                )
            )
            return false
        }
        if (binding.inputGrids.binding.editText.editTextValue < 2) {
            Toast2.error(
                StringUtil.getString(
                    R.string.bot_please_enter,
                    StringUtil.getString(R.string.bot_grids)
                )
            )
            return false
        }
        val investment = binding.inputInvestment.binding.editText.editTextValue
        if (investment <= 0) {
            Toast2.error(
                StringUtil.getString(
                    R.string.bot_please_enter,
                    StringUtil.getString(R.string.bot_investment)
                )
            )
            return false
        }
        val highest = binding.inputHighestPrice.binding.editText.editTextValue
        val lowest = binding.inputLowestPrice.binding.editText.editTextValue
        val lastPrice = MarketManager.getInstance()
            .getContractSymbolLastPrice(
                inputParams.symbol
            )
        // The price range, trigger and take-profit/stop-loss checks run only when a last price is
        // known. With 0.0 they are all skipped and only the investment bounds below apply.
        if (lastPrice != 0.0) {
            // The lowest price must be at least 10% of the last price and no more than
            // maxPriceLimit. For example, a last price of 200 allows a lowest price of 20 or more.
            val mullMinLowestPrice = DecimalUtils.multiply(lastPrice, 0.1)
            if (lowest < mullMinLowestPrice || lowest > inputParams.maxPriceLimit) {
                Toast2.error(
                    StringUtil.getString(
                        R.string.bot_lowest_price_limit,
                        "10%",
                        "999,999"
                    )
                )
                return false
            }
            // The highest price must be at least 0.5% above the lowest, so a lowest price of 20
            // needs a highest price of at least 20.1, while staying within maxPriceLimit.
            val maxHighestPrice = DecimalUtils.multiply(lowest, 1.005)
            if (highest < maxHighestPrice ||
                highest > inputParams.maxPriceLimit
            ) {
                Toast2.error(
                    StringUtil.getString(
                        R.string.bot_highest_price_limit,
                        "1.005",
                        "999,999"
                    )
                )
                return false
            }
            val triggerPrice = inputParams.triggerPrice
            // A trigger price is checked only when a trigger type is also set. It shares the lower
            // bound of 10% of the last price and the upper bound of maxPriceLimit.
            if (triggerPrice != null && !inputParams.triggerPriceType.isNullOrEmpty()) {
                if (triggerPrice < mullMinLowestPrice) {
                    Toast2.error(
                        StringUtil.getString(
                            R.string.bot_trigger_low_limit,
                            "10%"
                        )
                    )
                    return false
                }
                if (triggerPrice > inputParams.maxPriceLimit) {
                    Toast2.error(StringUtil.getString(R.string.bot_trigger_high_limit, "999,999"))
                    return false
                }
            }

            // Unset or non-positive targets count as zero and are skipped, so each bound below is
            // enforced only for a target that is actually set.
            val tpPrice = inputParams.tpPrice ?: 0.0
            val slPrice = inputParams.slPrice ?: 0.0
            val isTpZero = tpPrice <= 0.0
            val isSlZero = slPrice <= 0.0
            if (!inputParams.tpSlPriceType.isNullOrEmpty()) {
                // Neutral grids need take-profit above and stop-loss below the last price.
                if ("NEUTRAL" == inputParams.direction) {
                    if (!isTpZero && tpPrice <= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_topstop_uplast))
                        return false
                    }
                    if (!isSlZero && slPrice >= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_bottomstop_downlast))
                        return false
                    }
                } else if ("LONG" == inputParams.direction) {
                    if (!isTpZero && tpPrice <= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_tp_uplast))
                        return false
                    }
                    // This parses as (set and at or below liq) or (set and above last). With liq
                    // 80 and last 100, a long stop-loss must lie in (80, 100].
                    if (!isSlZero && slPrice <= inputParams.liqPrice || !isSlZero && slPrice > lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_sl_upliq_downlast))
                        return false
                    }
                } else {
                    // Short mirrors long: take-profit must be below the last price, and stop-loss
                    // must be above it and below the liquidation price.
                    if (!isTpZero && tpPrice >= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_tp_downlast))
                        return false
                    }
                    if (!isSlZero && slPrice >= inputParams.liqPrice || !isSlZero && slPrice <= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_sl_downliq_uplast))
                        return false
                    }
                }
            }
        }
        // The investment bounds are always checked, using the amounts stored by the latest
        // updateInvestmentLimits.
        if (investment < inputParams.minInvestAmount) {
            errorToastNoLessThan(
                R.string.bot_investment,
                StringBuilder().append(inputParams.minInvestAmount.toString())
                    .append(" ").append(inputParams.settleCurrency).toString()
            )
            return false
        }
        if (investment > inputParams.maxInvestAmount) {
            errorToastMustNotExceed(
                R.string.bot_investment,
                StringBuilder().append(inputParams.maxInvestAmount.toString())
                    .append(" ").append(inputParams.settleCurrency).toString()
            )
            return false
        }
        return true
    }

    override fun createStrategy() {
        // The last price is read again at creation time, and the grid count is truncated with
        // toInt.
        val createRequest = StrategyCreateRequest(
            strategyType.type,
            inputParams.direction,
            inputParams.symbol,
            MarketManager.getInstance()
                .getContractSymbolLastPrice(inputParams.symbol),
            leverage = inputParams.leverage,
            lowerLimit = binding.inputLowestPrice.binding.editText.editTextValue,
            upperLimit = binding.inputHighestPrice.binding.editText.editTextValue,
            gridCnt = binding.inputGrids.binding.editText.editTextValue.toInt(),
            mode = if (inputParams.gridMode == 1) "ARITHMETIC" else "GEOMETRIC",
            initBalance = binding.inputInvestment.binding.editText.editTextValue,
            triggerPrice = inputParams.triggerPrice,
            triggerPriceType = inputParams.triggerPriceType,
            tpPriceType = inputParams.tpSlPriceType,
            tpPrice = inputParams.tpPrice,
            slPriceType = inputParams.tpSlPriceType,
            slPrice = inputParams.slPrice,
            copyFrom = copyBean?.strategyId,
            copyType = copyBean?.recType
        )
        // The share ratio is sent only when positive, leaving the request's own default otherwise.
        if (inputParams.shareProfitPercent > 0) {
            createRequest.shareRatio = inputParams.shareProfitPercent
        }
        // Trailing-down is sent for neutral and short, trailing-up for neutral and long, which
        // matches the rows updateTrailingVisibility shows.
        if ("LONG" != inputParams.direction) {
            createRequest.trailingDownLimit = inputParams.trailingDown
        }
        if ("SHORT" != inputParams.direction) {
            createRequest.trailingUpLimit = inputParams.trailingUp
        }
        StrategyDialogs.confirmAndCreateStrategy(
            requireContext(),
            createRequest,
            strategyType
        ) {
            // 用户确认后发送请求
            sendCreateRequest(createRequest)
        }
    }


    fun sendCreateRequest(createRequest: StrategyCreateRequest) {
        // The loading dialog opened here is closed only in onCreateResult, so the view model
        // callback must always be called.
        showLoadingDialog()
        strategyCreateVM.createStrategy(
            strategyType,
            createRequest
        ) { success ->
            onCreateResult(success)
        }
    }

    private fun onCreateResult(success: Boolean) {
        cancelLoadingDialog()
        // On success the strategy list is opened and this activity finished. On failure the form
        // stays as it is for another attempt.
        if (success) {
            ActivityLauncher.startStrategyListActivity(requireContext())
            requireActivity().finish()
        }
    }

    private fun getTriggerOrMarkPrice(): Double {
        // A null or non-positive trigger price falls back to the symbol's mark price.
        val triggerPrice = inputParams.triggerPrice?.takeIf { it > 0.0 }
        return triggerPrice
            ?: MarketManager.getInstance()
                .getSymbolMarkPrice(inputParams.symbol)
    }

    fun validateAndShowTrailingDialog(isTrailingUp: Boolean) {
        // Errors are shown inline on the first bad field and stop the method before the dialog
        // opens.
        val lowest = binding.inputLowestPrice.binding.editText.editTextValue
        if (lowest <= 0) {
            binding.inputLowestPrice.binding.editText.requestFocus()
            binding.inputLowestPrice.setErrorHintState(true)
            binding.inputLowestPrice.binding.tvErrorHint.setText(
                errorTip(
                    ErrorType.Empty,
                    StringUtil.getString(R.string.bot_lowest_price)
                )
            )
            return
        }
        val highest = binding.inputHighestPrice.binding.editText.editTextValue
        if (highest <= 0) {
            binding.inputHighestPrice.binding.editText.requestFocus()
            binding.inputHighestPrice.setErrorHintState(true)
            binding.inputHighestPrice.binding.tvErrorHint.setText(
                errorTip(
                    ErrorType.Empty,
                    StringUtil.getString(R.string.bot_highest_price)
                )
            )
            return
        }
        // An inverted range marks both price fields with the same message.
        if (lowest > highest) {
            binding.inputLowestPrice.binding.editText.requestFocus()
            binding.inputLowestPrice.setErrorHintState(true)
            binding.inputHighestPrice.setErrorHintState(true)
            val tip = errorTip(
                ErrorType.Invalid,
                StringUtil.getString(R.string.bot_price_range)
            )
            binding.inputLowestPrice.binding.tvErrorHint.setText(tip)
            binding.inputHighestPrice.binding.tvErrorHint.setText(tip)
            return
        }
        // The value is truncated, so any value below 1 becomes 0 and is rejected. Whether the
        // field was empty decides between the empty and invalid messages.
        val gridCount = binding.inputGrids.binding.editText.editTextValue.toInt()
        if (gridCount <= 0) {
            binding.inputGrids.binding.editText.requestFocus()
            binding.inputGrids.setErrorHintState(true)
            val eType =
                if (binding.inputGrids.binding.editText.isEmpty) ErrorType.Empty else ErrorType.Invalid
            binding.inputGrids.binding.tvErrorHint.setText(
                errorTip(
                    eType,
                    StringUtil.getString(R.string.bot_grids)
                )
            )
            return
        }

        // The dialog opens with the stored limit for the chosen side, which may be null.
        val currentValue = if (isTrailingUp) {
            inputParams.trailingUp
        } else {
            inputParams.trailingDown
        }
        EditMovingGridDialog(
            requireContext(),
            inputParams.symbol,
            inputParams.gridMode,
            gridCount,
            currentValue,
            lowest to highest,
            isTrailingUp
        ) { newValue ->
            onTrailingValueChanged(
                isUp = isTrailingUp,
                value = newValue
            )
        }.show()
    }

    /**
     * The new value, possibly null, is stored for createStrategy and shown at price precision. No
     * refresh is needed because no calculation uses trailing limits.
     */
    private fun onTrailingValueChanged(isUp: Boolean, value: Double?) {
        if (isUp) {
            inputParams.trailingUp = value
            binding.tvTrailingUp.text = value.toAmountText(
                decimals = inputParams.pricePrecision
            )
        } else {
            inputParams.trailingDown = value
            binding.tvTrailingDown.text = value.toAmountText(
                decimals = inputParams.pricePrecision
            )
        }
    }
}
