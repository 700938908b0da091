/*
 * Builds and checks the form for creating a futures DCA strategy, keeping every value in one
 * StrategyCreateInputParams instance that the calculators, checks and request builder all read.
 * The base fragment drives it through updateSymbol, updateConfig, updateAvailable and
 * updateCopyBean, and updateSymbol resets defaults before it applies any copied strategy. A change
 * to direction, leverage or an input field recomputes the dependent values in a set order:
 * price-step range, take-profit range, investment limits, liquidation price, then the chart
 * preview. On submit, checkInputParam runs the checks in turn, createStrategy builds the request,
 * and after confirmation submitCreate sends it through the view model.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.os.Bundle
import android.text.TextUtils
import android.util.Range
import android.view.View
import android.view.ViewGroup
import app.display.strategyPercentText
import app.funds.FundsManager
import app.log.Toast2
import app.market2.MarketManager
import app.navigation.ActivityLauncher
import app.bot.dialog.StartConditionDialog
import app.bot.dialog.StopConditionDialog
import app.strategy4.BotStrategyUtils
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.safeFixedUp
import app.util2.showOrGone
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragmentStrategyCreateFuturesDcaBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.strategy.FuturesDcaCalculator
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.StrategyLeverageDialog
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.ProfitSharePercentDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.SafetyOrderDetailsDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StopLossDialog
import com.selnenor.app.ui.trade.strategy.tab.ColorfulTabAdapter
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import kotlin.math.max

/**
 * Its strategyType is fixed to FuturesDCA, and every UI edit is written into inputParams rather
 * than kept in the views alone, so later recalculations always read the latest state.
 */
class StrategyCreateManualFuturesDCAFragment :
    BaseStrategyCreateFragment<FragmentStrategyCreateFuturesDcaBinding>() {
    override val strategyType: StrategyType = StrategyType.FuturesDCA
    /**
     * Shared mutable state for the whole form; setBySymbol fills its symbol-derived limits and
     * precision, so limits, checks and the preview depend on updateSymbol having run first.
     */
    private val inputParams = StrategyCreateInputParams()
    private val updateEvents = listOf("_ui_event_aop")
    override val updateAvailableEvents: List<String> = updateEvents

    /**
     * Wires every control once, from onViewCreated. Each click handler keeps its own last-click
     * timestamp and ignores taps within 500 ms of the last accepted one, so a fast double tap
     * opens a dialog only once.
     */
    private fun initView() {
        binding.availableTitleTv.append(":")
        binding.liqPriceTvTitle.append(":")
        val list = listOf(
            ColorfulTabAdapter.ColorfulTabItem(StringUtil.getString(R.string.placeOrderLong), R.color.upColor),
            ColorfulTabAdapter.ColorfulTabItem(
                StringUtil.getString(R.string.placeOrderShort),
                R.color.downColor
            )
        )
        // Preselects index 1 only for SHORT and index 0 for anything else, the same mapping the
        // select callback below uses in reverse.
        binding.tabLayout.setDataList(list, if (inputParams.direction == "SHORT") 1 else 0)
        // The callback sets direction, and setDirection then sets it again, reselects the tab and
        // recomputes every direction-dependent range and preview.
        binding.tabLayout.onItemSelectBlock = { _, index ->
            inputParams.direction = if (index == 0) "LONG" else "SHORT"
            setDirection(inputParams.direction)
        }
        var lastClickTime: Long = 0
        binding.tvPriceTitle.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime > 500) {
                lastClickTime = time
                DialogUtils.showBottomTips(requireContext(), StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(if (isLong()) R.string.bot_price_decrease_tips else R.string.bot_price_increase_tips))
            }
        }
        // The first two arguments act as upper and lower bound, as in updatePriceSteps; the
        // Double.MAX_VALUE ceiling is replaced by a leverage-based one when setLeverage calls
        // updatePriceSteps.
        binding.inputPriceDecrease.binding.editText.setInitValue(Double.MAX_VALUE, 0.1, 1, 1e-08)
        // Default step is 0.2 percent; calculators receive it divided by 100, so 0.002.
        binding.inputPriceDecrease.binding.editText.setTextValue(0.2)
        binding.inputPriceDecrease.binding.editText.setValueChangeCallback { _, _ -> refreshAll() }
        // Additions are whole numbers from 1 to 10, the same bounds checkMaxAdditions enforces,
        // with 4 as the default.
        binding.inputMaxAdditions.binding.editText.setInitValue(10.0, 1.0, 0, 1.0)
        binding.inputMaxAdditions.binding.editText.setFloatAvailable(false)
        binding.inputMaxAdditions.binding.editText.setTextValue(4.0)
        binding.inputMaxAdditions.binding.editText.setValueChangeCallback { _, _ -> refreshAll() }
        // The take-profit bounds are set by updateTpTargetRange, which runs from setDirection and
        // setLeverage.
        binding.inputTpTarget.binding.editText.setTextValue(2.0)
        binding.inputTpTarget.binding.editText.setValueChangeCallback { _, _ -> refreshAll() }
        var lastClickTime2: Long = 0
        binding.tvMaxAdditionsTitle.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime2 > 500) {
                lastClickTime2 = time
                DialogUtils.showBottomTips(requireContext(), StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_additions_times_tips))
            }
        }

        var lastClickTime3: Long = 0
        binding.tvTpTargetTitle.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime3 > 500) {
                lastClickTime3 = time
                DialogUtils.showBottomTips(requireContext(), StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_tp_target_tips))
            }
        }

        // Turns the seekbar percent into an amount: at 25 with 200 available, 25 × 200 / 100 = 50
        // is written to the investment field.
        binding.seekbar.setAdapter(object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(value: Int) {
                val investAmount = DecimalUtils.divide(DecimalUtils.multiply(value.toDouble(), inputParams.availableBalance), 100.0)
                binding.inputInvestment.binding.editText.setTextValue(investAmount, true)
            }
        })
        // Reverse mapping: 50 entered against 200 available moves the seekbar to 50 / 200 × 100 =
        // 25, and toInt truncates, so 33.3 becomes 33. Only liquidation price and preview refresh,
        // because updateInvestmentLimits does not read the investment amount.
        binding.inputInvestment.binding.editText.setValueChangeCallback { value, _ ->
            binding.seekbar.setValue((DecimalUtils.divide(value, inputParams.availableBalance) * 100).toInt())
            refreshLiqPriceAndPreview()
        }
        var lastClickTime4: Long = 0
        binding.convertIv.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime4 > 500) {
                lastClickTime4 = time
                // Transfer from Spot to Contract in the settle currency; nothing happens until a
                // symbol has set that currency.
                if (!TextUtils.isEmpty(inputParams.settleCurrency)) {
                    val from = AccountType.Spot
                    val to = AccountType.Contract
                    TransferActivity.startTransfer(
                        requireContext(),
                        inputParams.settleCurrency,
                        from,
                        to
                    )
                }
            }
        }
        var lastClickTime5: Long = 0
        binding.tvLeverage.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime5 > 500) {
                lastClickTime5 = time
                // The dialog gets the current and maximum leverage; its result goes through
                // setLeverage, which clamps it again and recomputes everything that depends on
                // leverage.
                StrategyLeverageDialog(requireContext(), inputParams.symbol, inputParams.leverage, inputParams.maxLeverage) {
                    setLeverage(it)
                }.show()
            }
        }


        var lastClickTime6: Long = 0
        binding.tvAdvancedSetting.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime6 > 500) {
                lastClickTime6 = time
                // The title's selected state is flipped together with the section's visibility, so
                // both stay in step on every tap.
                binding.tvAdvancedSetting.isSelected = !binding.tvAdvancedSetting.isSelected
                binding.advanceContentLayout.showOrGone(binding.advanceContentLayout.visibility != View.VISIBLE)
            }
        }

        var lastClickTime7: Long = 0
        binding.tvShareProfit.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime7 > 500) {
                lastClickTime7 = time
                // Only the stored percent and its label change; profit share feeds no calculation
                // here.
                ProfitSharePercentDialog(it.context, inputParams.shareProfitPercent) {
                    inputParams.shareProfitPercent = it
                    binding.tvShareProfit.text = inputParams.shareProfitPercent.strategyPercentText()
                }.show()
            }
        }
        var lastClickTime8: Long = 0
        binding.tvStartDesc.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime8 > 500) {
                lastClickTime8 = time
                // A null trigger price from the dialog is stored as 0.0, which getReferencePrice
                // treats as absent, so the mark price is used. refreshAll follows because the
                // reference price may have changed.
                StartConditionDialog(
                    it.context,
                    inputParams.startCondition,
                    inputParams.triggerPrice,
                    inputParams.pricePrecision
                ) { startCondition, triggerPrice ->
                    setStartCondition(startCondition, triggerPrice ?: 0.0)
                    refreshAll()
                }.show()
            }
        }

        var lastClickTime9: Long = 0
        binding.layoutStopPrice.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime9 > 500) {
                lastClickTime9 = time
                // Only the stop condition and its label change; stop price is read solely when the
                // request is built.
                StopConditionDialog(
                    requireContext(),
                    inputParams.stopConditionType,
                    inputParams.stopPrice,
                    inputParams.pricePrecision
                ) { conditionType, type ->
                    setStopCondition(conditionType, type)
                }.show()
            }
        }

        var lastClickTime10: Long = 0
        binding.tvStopLoss.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime10 > 500) {
                lastClickTime10 = time

                // The dialog receives the stop-loss bounds as a (min, max) pair; accepting updates
                // inputParams and the label but recomputes nothing, since stop loss is only used
                // in checkStopLoss and the request.
                StopLossDialog(
                    it.context,
                    inputParams.stopLoss,
                    Pair(inputParams.minStopLoss, inputParams.maxStopLoss)
                ) { value ->
                    inputParams.stopLoss = value
                    updateStopLossText()
                }.show()
            }
        }

        var lastClickTime11: Long = 0
        binding.tvSafetyOrderDetails.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime11 > 500) {
                lastClickTime11 = time
                // Both ranges run from minMultiForSpreadAndAmount to maxSpreadMulti. Accepting
                // updates the two multipliers and their label only; limits, liquidation price and
                // preview pick up the new multipliers on the next recompute.
                SafetyOrderDetailsDialog(
                    it.context,
                    inputParams.addSpreadMultiplier,
                    inputParams.addAmountMultiplier,
                    Range(inputParams.minMultiForSpreadAndAmount, inputParams.maxSpreadMulti),
                    Range(inputParams.minMultiForSpreadAndAmount, inputParams.maxSpreadMulti)
                ) { spread, amount ->
                    inputParams.addSpreadMultiplier = spread
                    inputParams.addAmountMultiplier = amount
                    updateSafetyOrderText()
                }.show()
            }
        }
        var lastClickTime12: Long = 0
        binding.tvInvestmentTitle.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime12 > 500) {
                lastClickTime12 = time
                DialogUtils.showBottomTips(requireContext(), StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_invested_tips))
            }
        }
    }

    /**
     * Returns early until a symbol is set. With no account model for the settle currency it shows
     * "--" with the currency and leaves availableBalance as it was; otherwise the balance comes
     * from StrategyDialogs for this type and symbol and is stored for the seekbar, investment
     * bound and checkInvestment.
     */
    override fun updateAvailable() {
        if (TextUtils.isEmpty(inputParams.symbol)) return
        FundsManager.getInstance().getAccountModel(inputParams.settleCurrency)
            ?: return binding.availableValueTv.setText(StringUtil.format("%s %s", "--", inputParams.settleCurrency))
        val balance = StrategyDialogs.getAvailableBalance(strategyType, inputParams.symbol)
        inputParams.availableBalance = balance
        binding.availableValueTv.text = StringUtil.format("%s %s", balance, inputParams.settleCurrency)
    }

    /**
     * With no placeOrderConfig nothing changes. Otherwise the maximum is stored first so
     * setLeverage clamps against it, e.g. a current 20 with a new maximum of 10 becomes 10 and all
     * dependent values are recomputed.
     */
    override fun updateConfig() {
        placeOrderConfig?.let {
            inputParams.maxLeverage = it.maxLeverage
            setLeverage(inputParams.leverage.coerceAtMost(it.maxLeverage))
        }
    }

    /**
     * Overlays a copied strategy on the defaults; updateSymbol calls it last, so any field written
     * here wins. Bean fractions go through DecimalUtils.percent into the percent form the fields
     * hold, the inverse of the /100 applied in createStrategy.
     */
    override fun updateCopyBean(bean: StrategyMarketBean.StrategyMarketItemBean?) {
        if (bean == null) return
        setDirection(bean.direction)
        binding.inputPriceDecrease.binding.editText.setText(DecimalUtils.doubleToString(DecimalUtils.percent(bean.priceSteps)))
        binding.inputMaxAdditions.binding.editText.setText(bean.maxAddCount.toString())
        binding.inputTpTarget.binding.editText.setText(DecimalUtils.doubleToString(DecimalUtils.percent(bean.singleProfitTarget)))
        // Investment is never copied; the field is cleared so the user enters their own amount.
        binding.inputInvestment.binding.editText.setText("")

        inputParams.shareProfitPercent = 0.0
        binding.tvShareProfit.text = inputParams.shareProfitPercent.strategyPercentText()
        setStartCondition(bean.triggerPriceType, bean.triggerPrice)
        setStopCondition(bean.stopCondition, bean.stopPrice)
        inputParams.stopLoss = bean.stopLoss
        updateStopLossText()
        // Copied multipliers are clamped into the same range the safety order dialog and checks
        // use, so a copied value outside it cannot fail checkSpreadMultiplier or
        // checkAmountMultiplier.
        inputParams.addAmountMultiplier =
            bean.addAmountMultiplier.coerceIn(inputParams.minMultiForSpreadAndAmount, inputParams.maxSpreadMulti)
        inputParams.addSpreadMultiplier =
            bean.addSpreadMultiplier.coerceIn(inputParams.minMultiForSpreadAndAmount, inputParams.maxSpreadMulti)
        updateSafetyOrderText()
        // Runs last so its recalculation cascade sees every other copied value; it also clamps the
        // copied leverage to maxLeverage.
        setLeverage(bean.leverage)
    }

    /**
     * Resets the form for a new symbol: setBySymbol loads that symbol's limits and precision, then
     * direction, conditions, stop loss, multipliers and profit share go back to defaults before
     * limits, liquidation price and preview are recomputed and the balance is read. updateCopyBean
     * runs last so a copied strategy overrides these defaults; with a null bean it returns at
     * once.
     */
    override fun updateSymbol(symbol: String, fromBean: StrategyMarketBean.StrategyMarketItemBean?) {
        inputParams.setBySymbol(symbol, strategyType)
        inputParams.direction = "LONG"
        setDirection("LONG")
        setStartCondition("INSTANT", null)
        setStopCondition("MANUAL", null)
        inputParams.stopLoss = null
        updateStopLossText()
        inputParams.addAmountMultiplier = 1.0
        inputParams.addSpreadMultiplier = 1.0
        updateSafetyOrderText()
        inputParams.shareProfitPercent = 0.0
        binding.tvShareProfit.text = inputParams.shareProfitPercent.strategyPercentText()
        refreshAllViewsWithSafety()
        updateAvailable()
        updateCopyBean(fromBean)
    }

    /**
     * Inflated without attaching to parent; the base fragment receives the binding.
     */
    override fun createContentViewBinding(parent: ViewGroup?): FragmentStrategyCreateFuturesDcaBinding {
        return FragmentStrategyCreateFuturesDcaBinding.inflate(layoutInflater, parent, false)
    }
    /**
     * Estimates the average entry price over all additions, then shifts it by the stop-loss
     * fraction; only checkStopLoss uses it. Inputs are guarded: at least one addition, a step no
     * smaller than minStopLoss / 100, multipliers of at least 1. The result is scaled by 1 −
     * stopLoss for long and 1 + stopLoss for short, so an average of 100 with stopLoss 0.05 gives
     * 95 long and 105 short.
     */
    private fun calcMartinAvgPrice() =
        BotStrategyUtils.getMartinAvgPrice( isLong(),
                max(1, binding.inputMaxAdditions.binding.editText.editTextValue.toInt()),
                binding.inputInvestment.binding.editText.editTextValue, getReferencePrice(),
                max(DecimalUtils.divide(binding.inputPriceDecrease.binding.editText.editTextValue, 100.0),
                    DecimalUtils.divide(inputParams.minStopLoss, 100.0)),
                inputParams.addSpreadMultiplier.coerceAtLeast(1.0),
                inputParams.addAmountMultiplier.coerceAtLeast(1.0),
            inputParams.leverage, 0.9) * (1 +(if (isLong())-1 else 1) *
            (inputParams.stopLoss?:0.0))

    /**
     * The loading dialog is dismissed in both cases; only success leaves the screen for the
     * strategy list, so on failure the user can edit and resubmit.
     */
    private fun onCreateFinished(success: Boolean) {
        cancelLoadingDialog()
        if (success) {
            ActivityLauncher.startStrategyListActivity(requireContext())
            activity?.finish()
        }
    }
    /**
     * Same order as refreshAll, plus the safety order label, so it suits a full reset where the
     * multipliers changed as well.
     */
    fun refreshAllViewsWithSafety() {
        updateInvestmentLimits()
        updateLiqPrice()
        updateKLinePreview()
        updateSafetyOrderText()
    }
    private fun submitRequest(request: StrategyCreateRequest) =submitCreate(request)
    
    /**
     * A null or non-positive stop loss means none and passes. Otherwise it must lie within the min
     * and max bounds, and the adjusted average price must be on the safe side of the liqPrice
     * stored by the last updateLiqPrice: above it for long, below it for short.
     */
    fun checkStopLoss(): Boolean {
        val stopLoss = inputParams.stopLoss ?: return true
        if (stopLoss <= 0) return true
        if (isOutOfRange(stopLoss, inputParams.maxStopLoss, inputParams.minStopLoss)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.tradeSl)))
            return false
        }
        val avgPrice = calcMartinAvgPrice()
        if (isLong()) {
            // 做多：avg > liq
            if (avgPrice <= inputParams.liqPrice) {
                Toast2.error(StringUtil.getString(R.string.bot_sl_upliq_downlast))
                return false
            }
        } else {
            // 做空：avg < liq
            if (avgPrice >= inputParams.liqPrice) {
                Toast2.error(StringUtil.getString(R.string.bot_sl_downliq_uplast))
                return false
            }
        }
        return true
    }
    /**
     * Bounds are inclusive, from minMultiForSpreadAndAmount to maxSpreadMulti.
     */
    fun checkSpreadMultiplier(): Boolean {
        if (isOutOfRange(inputParams.addSpreadMultiplier, inputParams.maxSpreadMulti,
                inputParams.minMultiForSpreadAndAmount)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_price_steps_multiplier)))
            return false
        }
        return true
    }

    
    /**
     * Uses the trigger price only when the start condition is PRICE and the price is above 0;
     * otherwise the mark price. An INSTANT start with a stored 100 therefore still uses the mark
     * price.
     */
    fun getReferencePrice(): Double {
        val triggerPrice = inputParams.triggerPrice
        return triggerPrice?.takeIf { isPriceStart() && it > 0 }
            ?: MarketManager.getInstance().getSymbolMarkPrice(inputParams.symbol)
    }

    /**
     * Applies only to a price start, and a null price passes. A negative price is reported as
     * missing; otherwise it must lie between 10% of the last contract price and 999999, so with a
     * last price of 50 anything below 5 fails, including 0.
     */
    fun checkTriggerPrice(): Boolean {
        if (!isPriceStart()) return true
        val triggerPrice = inputParams.triggerPrice
        if (triggerPrice != null) {
            if (triggerPrice < 0.0) {
                Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.orderTriggerPrice)))
                return false
            }
            if (isOutOfRange(triggerPrice, 999999.0,
                    0.1 * MarketManager.getInstance().getContractSymbolLastPrice(inputParams.symbol))) {
                Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.orderTriggerPrice)))
                return false
            }
        }
        return true
    }
    /**
     * Empty input is reported as missing; otherwise the percent value must lie within the range
     * set by updateTpTargetRange, which is unbounded above for long.
     */
    fun checkTpTarget(): Boolean {
        if (binding.inputTpTarget.binding.editText.isEmpty()) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_tp_target)))
            return false
        }
        if (isOutOfRange(binding.inputTpTarget.binding.editText.editTextValue, inputParams.maxTpTarget, inputParams.minTpTarget)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_tp_target)))
            return false
        }
        return true
    }
    /**
     * The same bounds as the field: 1 to 10 additions inclusive, so 0 fails.
     */
    fun checkMaxAdditions(): Boolean {
        if (binding.inputMaxAdditions.binding.editText.isEmpty()) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_max_additions)))
            return false
        }
        if (isOutOfRange(binding.inputMaxAdditions.binding.editText.editTextValue, 10.0, 1.0)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_max_additions)))
            return false
        }
        return true
    }
    /**
     * Empty or non-positive is reported as missing. The upper bound is the lower of available
     * balance and maxInvestAmount, so 80 available with a 500 maximum allows up to 80, and the
     * lower bound is minInvestAmount.
     */
    fun checkInvestment(): Boolean {
        val editText = binding.inputInvestment.binding.editText
        if (editText.isEmpty() || editText.editTextValue <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_investment)))
            return false
        }
        if (isOutOfRange(editText.editTextValue,
                inputParams.availableBalance.coerceAtMost(inputParams.maxInvestAmount), inputParams.minInvestAmount)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_investment)))
            return false
        }
        return true
    }

    /**
     * The title text is reused in both messages because it switches between decrease and increase
     * wording with the direction.
     */
    fun checkPriceDecrease(): Boolean {
        val editText = binding.inputPriceDecrease.binding.editText
        if (editText.isEmpty() || editText.editTextValue <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, binding.tvPriceTitle.text))
            return false
        }
        if (isOutOfRange(editText.editTextValue, inputParams.maxPriceSteps, inputParams.minPriceSteps)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, binding.tvPriceTitle.text))
            return false
        }
        return true
    }
    /**
     * Shares its bounds with the spread multiplier, from minMultiForSpreadAndAmount to
     * maxSpreadMulti.
     */
    fun checkAmountMultiplier(): Boolean {
        if (isOutOfRange(inputParams.addAmountMultiplier, inputParams.maxSpreadMulti,
                inputParams.minMultiForSpreadAndAmount)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_amount_multiplier)))
            return false
        }
        return true
    }
    /**
     * The local val copies the property so the null check smart-casts; the copy fields are set
     * only when creating from a copied strategy.
     */
    fun submitCreate(request: StrategyCreateRequest) {
        val copyBean = copyBean
        if (copyBean != null) {
            request.copyFrom = copyBean.strategyId
            request.copyType = copyBean.recType
        }
        strategyCreateVM.createStrategy(strategyType, request) { onCreateFinished(it) }
    }
    /**
     * Both bounds are inclusive and the argument order is max then min: (10, 10, 1) is in range,
     * (10.5, 10, 1) is not.
     */
    fun isOutOfRange(value: Double, max: Double, min: Double) = value > max || value < min



    /**
     * Any direction other than exactly "LONG" is treated as short by every caller.
     */
    fun isLong() = TextUtils.equals(inputParams.direction, "LONG")
    fun isStopByTriggerPrice() =
        TextUtils.equals(inputParams.stopConditionType, "TRIGGER_PRICE")

    fun isPriceStart() = TextUtils.equals(inputParams.startCondition, "PRICE")

    /**
     * Used when only the investment changes, since the investment limits do not depend on the
     * amount.
     */
    fun refreshLiqPriceAndPreview() {
        updateLiqPrice()
        updateKLinePreview()
    }

    fun refreshAll() {
        updateInvestmentLimits()
        updateLiqPrice()
        updateKLinePreview()
    }

    /**
     * Direction changes the take-profit range, minimum investment, liquidation side and preview,
     * so all of them are recomputed; the price title switches between decrease and increase.
     */
    fun setDirection(direction: String) {
        inputParams.direction = direction
        binding.tabLayout.setSelectItem(if (isLong()) 0 else 1)
        binding.tvPriceTitle.setText(if (isLong()) R.string.bot_price_decrease else R.string.bot_price_increase)
        updateTpTargetRange()
        updateInvestmentLimits()
        updateLiqPrice()
        updateKLinePreview()
    }
    /**
     * Stores the result in inputParams.liqPrice for checkStopLoss and shows "--" when it is not
     * positive. Additions are parsed with a fallback of 0 here, while updateInvestmentLimits and
     * createStrategy fall back to 1.
     */
    fun updateLiqPrice() {
        val ref = getReferencePrice()
        val investAmount = binding.inputInvestment.binding.editText.editTextValue

        inputParams.liqPrice = BotStrategyUtils.getMartingaleLiqPrice( inputParams.symbol,isLong(),
            inputParams.leverage, ref,
            DecimalUtils.safeInt(binding.inputMaxAdditions.binding.editText.editTextString, 0),
            DecimalUtils.divide(binding.inputPriceDecrease.binding.editText.editTextValue, 100.0),
            inputParams.addSpreadMultiplier, inputParams.addAmountMultiplier,investAmount,
            0.9
        )
        val value = DecimalUtils.safeFixed(inputParams.liqPrice, inputParams.pricePrecision)
        binding.liqPriceTv.text =
            String.format("%s %s", if (inputParams.liqPrice > 0) value else "--", inputParams.settleCurrency)
    }
    /**
     * Does nothing when no kLineView exists; a null preview clears the chart, otherwise the "Buy"
     * and "Sell" series are drawn at the symbol's price precision.
     */
    fun updateKLinePreview() {
        val view = kLineView ?: return
        val referencePrice = getReferencePrice()
        val priceSteps = DecimalUtils.divide(binding.inputPriceDecrease.binding.editText.editTextValue, 100.0)
        val investAmount = binding.inputInvestment.binding.editText.editTextValue
        // toInt truncates, so the preview uses whole additions only.
        val additionCount = binding.inputMaxAdditions.binding.editText.editTextValue.toInt()
        val tpTarget = DecimalUtils.divide(binding.inputTpTarget.binding.editText.editTextValue, 100.0)
        val data = BotStrategyUtils.getMartinPreviewData(
            referencePrice, priceSteps, investAmount, inputParams.addSpreadMultiplier,
            inputParams.addAmountMultiplier, additionCount, tpTarget,
            inputParams.direction, inputParams.leverage, 0.9
        )
        if (data == null) {
            view.setStrategyOrderDataWithTag(null, null)
            return
        }
        view.setStrategyOrderDataWithTag(data["Buy"], data["Sell"],
            inputParams.pricePrecision)
    }
    /**
     * Recomputes the investment bounds from leverage, multipliers, step, direction and additions,
     * not from the amount entered. The maximum is floored at 0. The minimum is derived from the
     * mark price, not the reference price, so a trigger price does not move it.
     */
    fun updateInvestmentLimits() {
        inputParams.maxInvestAmount = BotStrategyUtils.getMaxMartinInvestment(
            inputParams.symbol, inputParams.leverage).coerceAtLeast(0.0)

        val minInvestment = FuturesDcaCalculator.getFuturesDcaMinInvest(inputParams.minCoinSize,
            MarketManager.getInstance().getSymbolMarkPrice(inputParams.symbol),
           inputParams.addAmountMultiplier,
            DecimalUtils.divide(binding.inputPriceDecrease.binding.editText.editTextValue, 100.0),
            inputParams.addSpreadMultiplier, inputParams.direction,
            DecimalUtils.safeInt(binding.inputMaxAdditions.binding.editText.editTextString, 1), inputParams.leverage)

        Logger3.tLog("Strategy", "updateInvestmentMinMax: new=$minInvestment")
        inputParams.minInvestAmount = minInvestment
        // The field's upper bound is the lower of maxInvestAmount and the available balance,
        // matching checkInvestment.
        binding.inputInvestment.binding.editText.setInitValue(
            inputParams.maxInvestAmount.coerceAtMost(inputParams.availableBalance),
            inputParams.minInvestAmount, 4, 1e-08
        )
        // The hint shows the minimum formatted with safeFixedUp at price precision, in both the
        // focused and empty hints.
        val minInvestDisplay = inputParams.minInvestAmount.safeFixedUp(inputParams.pricePrecision)
        binding.inputInvestment.binding.tvUnit.text = inputParams.settleCurrency
        binding.inputInvestment.binding.tvInputHint.text =
            StringUtil.getString(R.string.c2c_min) + ": " + minInvestDisplay + "(" + inputParams.settleCurrency + ")"
        binding.inputInvestment.binding.tvEmptyHint.text = StringUtil.getString(R.string.c2c_min) + ": " + minInvestDisplay
    }
    /**
     * The lower bound is 0.1 percent in both directions. Long has no upper bound; short is capped
     * at 100 percent, since a price cannot fall by more than that.
     */
    fun updateTpTargetRange() {
        inputParams.minTpTarget = 0.1
        inputParams.maxTpTarget = DecimalUtils.safeFixedDouble(
            if (isLong()) Double.MAX_VALUE else 100.0,
            1
        )
        binding.inputTpTarget.binding.editText.setInitValue(inputParams.maxTpTarget, 0.1, 1, 1e-08)
        val valueStr = when {
            isLong() -> String.format(
                StringUtil.getString(R.string.common_no_less_than) + " %s",
                inputParams.minTpTarget
            )
            else -> String.format("%s~%s", inputParams.minTpTarget, inputParams.maxTpTarget)
        }
        binding.inputTpTarget.binding.tvEmptyHint.text = valueStr
        binding.inputTpTarget.binding.tvInputHint.text = valueStr + "(%)"
        // A value above a new, smaller maximum is pulled down to it, e.g. 150 becomes 100 after
        // switching to short.
        if (binding.inputTpTarget.binding.editText.editTextValue > inputParams.maxTpTarget) {
            binding.inputTpTarget.binding.editText.setTextValue(inputParams.maxTpTarget)
        }
    }
    /**
     * Views are wired only after the base class has set up the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    /**
     * Matches setStopLossIfNeeded: only a positive stop loss is shown and sent, otherwise "--".
     */
    fun updateStopLossText() {
        val stopLossValue = inputParams.stopLoss ?: 0.0
        if (stopLossValue > 0.0) {
            val percentText = stopLossValue.strategyPercentText()
            binding.tvStopLoss.text = percentText
        } else {
            binding.tvStopLoss.text = "--"
        }
    }
    /**
     * Spread multiplier first, amount multiplier second, each formatted to one decimal with an X
     * suffix.
     */
    fun updateSafetyOrderText() {
        val addSpreadMultiplier = inputParams.addSpreadMultiplier
        val addAmountMultiplier = inputParams.addAmountMultiplier
        binding.tvSafetyOrderDetails.text = String.format(
            "%sX | %sX",
            addSpreadMultiplier.formatDouble(1),
            addAmountMultiplier.formatDouble(1)
        )
    }
    /**
     * Clamps to maxLeverage before use. updatePriceSteps runs before updateInvestmentLimits and
     * updateLiqPrice because it may lower the step field, and both of those read that field.
     */
    fun setLeverage(leverage: Double) {
        inputParams.leverage = leverage.coerceAtMost(inputParams.maxLeverage)
        binding.tvLeverage.text = String.format("%sX", DecimalUtils.doubleToString(inputParams.leverage))
        updatePriceSteps()
        updateTpTargetRange()
        updateInvestmentLimits()
        updateLiqPrice()
        updateKLinePreview()
    }
    /**
     * The maximum step is 100 / leverage − 0.1 percent at one decimal: 10x gives 9.9, 20x gives
     * 4.9, 50x gives 1.9. A step above the new maximum is pulled down to it.
     */
    fun updatePriceSteps() {
        inputParams.minPriceSteps = 0.1
        inputParams.maxPriceSteps =
            DecimalUtils.safeFixedDouble(1 / inputParams.leverage * 100 - 0.1, 1)
        binding.inputPriceDecrease.binding.editText.setInitValue(inputParams.maxPriceSteps, 0.1, 1, 1e-08)
        val rangeStr =
            String.format("%s~%s", inputParams.minPriceSteps, DecimalUtils.safeFixed(inputParams.maxPriceSteps, 1))
        binding.inputPriceDecrease.binding.tvEmptyHint.text = rangeStr
        binding.inputPriceDecrease.binding.tvInputHint.text = rangeStr + "(%)"
        if (binding.inputPriceDecrease.binding.editText.editTextValue > inputParams.maxPriceSteps) {
            binding.inputPriceDecrease.binding.editText.setTextValue(inputParams.maxPriceSteps)
        }
    }

    /**
     * A null condition becomes INSTANT. The trigger price is stored even for an instant start, but
     * getReferencePrice and setTriggerPriceIfNeeded read it only for PRICE.
     */
    fun setStartCondition(startCondition: String?, triggerPrice: Double?) {
        inputParams.startCondition = startCondition ?: "INSTANT"
        inputParams.triggerPrice = triggerPrice
        if (isPriceStart()) {
            val price = StringUtil.formatNumberComma3(DecimalUtils.doubleToString(triggerPrice ?: 0.0))
            binding.tvStartDesc.text = String.format(
                "%s | %s", requireContext().getString(R.string.marketPrice), price
            )
        } else {
            binding.tvStartDesc.setText(R.string.bot_instant)
        }
    }

    /**
     * A null condition becomes MANUAL. The stop price is stored as given and sent only for
     * TRIGGER_PRICE; any condition other than the two named ones shows the manual label.
     */
    fun setStopCondition(conditionType: String?, triggerPrice: Double?) {
        inputParams.stopConditionType = conditionType ?: "MANUAL"
        inputParams.stopPrice = triggerPrice
        when {
            isStopByTriggerPrice() -> {
                val price = StringUtil.formatNumberComma3(DecimalUtils.doubleToString(inputParams.stopPrice ?: 0.0))
                binding.tvStopDesc.text = String.format(
                    "%s | %s", requireContext().getString(R.string.marketPrice), price
                )
            }
            TextUtils.equals(
                conditionType,
                "END_OF_CURRENT_CYCLE"
            ) -> {
                binding.tvStopDesc.setText(R.string.bot_stop_end_cycle)
            }
            else -> {
                binding.tvStopDesc.setText(R.string.bot_manual)
            }
        }
    }
    /**
     * Short-circuits, so only the first failing check shows its toast and the later ones never
     * run.
     */
    override fun checkInputParam(): Boolean = checkPriceDecrease() && checkMaxAdditions() &&
            checkTpTarget() && checkInvestment() && checkTriggerPrice() && checkStopLoss() &&
            checkSpreadMultiplier() && checkAmountMultiplier()
    /**
     * Overrides the last-price default from the constructor only for a price start.
     */
    private fun StrategyCreateRequest.setTriggerPriceIfNeeded() {
        if (isPriceStart()) triggerPrice = inputParams.triggerPrice
    }

    private fun StrategyCreateRequest.setStopPriceIfNeeded() {
        if (isStopByTriggerPrice()) stopPrice = inputParams.stopPrice
    }

    /**
     * A null or non-positive stop loss leaves the request's stopLoss unset.
     */
    private fun StrategyCreateRequest.setStopLossIfNeeded() {
        inputParams.stopLoss?.let { if (it > 0.0) stopLoss = inputParams.stopLoss }
    }
    /**
     * A zero profit share is omitted from the request.
     */
    private fun StrategyCreateRequest.setShareRatioIfNeeded() {
        if (inputParams.shareProfitPercent > 0.0) shareRatio = inputParams.shareProfitPercent
    }
    /**
     * Percent fields are divided by 100, so a 0.2 step becomes 0.002; additions fall back to 1
     * when the text does not parse, and multipliers are floored at 1, as in calcMartinAvgPrice.
     */
    override fun createStrategy() {
        val request = StrategyCreateRequest(
            strategyType = strategyType.type,
            direction = inputParams.direction,
            symbol = inputParams.symbol,
            leverage = inputParams.leverage,
            initBalance = binding.inputInvestment.binding.editText.editTextValue,
            addPositionStep = DecimalUtils.divide(binding.inputPriceDecrease.binding.editText.editTextValue, 100.0),
            maxAddCount = DecimalUtils.safeInt(binding.inputMaxAdditions.binding.editText.editTextString, 1),
            singleProfitTarget = DecimalUtils.divide(binding.inputTpTarget.binding.editText.editTextValue, 100.0),
            triggerPrice = MarketManager.getInstance().getContractSymbolLastPrice(inputParams.symbol),
            marginCurrency = inputParams.settleCurrency,
            startCondition = inputParams.startCondition,
            stopCondition = inputParams.stopConditionType,
            addSpreadMultiplier = inputParams.addSpreadMultiplier.coerceAtLeast(1.0),
            addAmountMultiplier = inputParams.addAmountMultiplier.coerceAtLeast(1.0)
        )

        request.apply {
            setTriggerPriceIfNeeded()
            setStopPriceIfNeeded()
            setStopLossIfNeeded()
            setShareRatioIfNeeded()
        }

        // The request is submitted only after the user confirms in the dialog.
        StrategyDialogs.confirmAndCreateStrategy(requireContext(), request, strategyType) {
            submitRequest(request)
        }

    }

    companion object
}
