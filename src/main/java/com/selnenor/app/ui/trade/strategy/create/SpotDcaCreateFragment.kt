/*
 * Runs the spot DCA strategy creation form. Five numeric inputs and several dialog-backed labels
 * all write into one shared StrategyCreateInputParams, and each change recomputes the total
 * investment and redraws the chart preview from that state. updateSymbol resets the form before
 * prefilling, and updateConfig applies server limits and defaults before handing over to
 * updateCopyBean, so a copied strategy's values override the defaults. checkInputParam validates
 * the fields in screen order and stops at the first failure. createStrategy builds the request,
 * asks for confirmation, submits it through strategyCreateVM and opens the strategy list when it
 * succeeds.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.os.Bundle
import android.util.Range
import android.view.View
import android.view.ViewGroup
import app.bot.dialog.StartConditionDialog
import app.bot.dialog.StopConditionDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragmentStrategyCreateSpotdcaBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean.StrategyMarketItemBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.ProfitSharePercentDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.SafetyOrderDetailsDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StopLossDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import app.display.strategyPercentText
import app.util2.formatDouble
import app.util2.percent
import app.util2.percentString
import app.util2.percentText
import app.util2.safeFixedUpDouble
import app.util2.showOrGone
import app.util2.clicks
import app.market2.MarketManager
import app.navigation.ActivityLauncher
import app.util.DecimalUtils
import app.strategy.error.DcaStrategyCalculator
import app.strategy.error.errorToastBetween
import app.strategy.error.errorToastEmpty
import app.strategy.error.errorToastMustNotExceed
import app.strategy.error.errorToastNoLessThan
import app.util.currency.SymbolUtils

class SpotDcaCreateFragment : BaseStrategyCreateFragment<FragmentStrategyCreateSpotdcaBinding>() {

    override val strategyType = StrategyType.SpotDCA
    /**
     * Only the wallet UI event is listed, and updateAvailable is the hook that refreshes the
     * wallet-derived balance.
     */
    override val updateAvailableEvents: List<String> = listOf("_ui_event_wallet")

    /**
     * Mutable state shared by the handlers, validation, request building and the preview.
     * Percentages are kept as fractions, so typing 1.5 in the price-step field stores 0.015.
     * Amounts are kept as typed.
     */
    var inputParams = StrategyCreateInputParams()

    private fun onOpenAmountChanged(value: Double, index: Int) {
        inputParams.openOrAmount = value
        // The total is recomputed before the preview because the preview reads inputParams, and
        // the total feeds the balance check.
        updateTotalInvestment()
        refreshPreview()
    }

    private fun onSafetyAmountChanged(value: Double, index: Int) {
        inputParams.safetyOrderAmount = value
        updateTotalInvestment()
        refreshPreview()
    }

    private fun onMaxAdditionsChanged(value: Double, index: Int) {
        // toInt truncates, but the field rejects decimals (setFloatAvailable(false) in
        // onViewCreated), so whole counts arrive here.
        inputParams.maxAdditionPerCycle = value.toInt()
        updateTotalInvestment()
        refreshPreview()
    }

    private fun onPriceStepChanged(value: Double, index: Int) {
        // The field holds a percent and the state holds a fraction, so an input of 2.0 is stored
        // as 0.02.
        inputParams.addPositionStep = DecimalUtils.divide(value, 100.0)
        // The price step does not enter the total investment, so only the preview is refreshed.
        refreshPreview()
    }

    private fun onTpTargetChanged(value: Double, index: Int) {
        inputParams.tpTargetPerCycle = DecimalUtils.divide(value, 100.0)
        refreshPreview()
    }

    /**
     * Sets only the visible defaults. The condition, price and multiplier state in inputParams is
     * rewritten afterwards by applyCopyBeanValues through updateCopyBean.
     */
    private fun resetFields() {
        binding.inputPriceStep.setValue(null)
        binding.inputTpTargetPerCycle.setValue(null)
        binding.inputOpenOrderAmount.setValue(null)
        binding.inputSafetyOrderAmount.setValue(null)
        binding.inputMaxAdditionsPerCycle.setValue(null)
        // Puts a zero total in the label straight away, before any amount has been typed.
        binding.tvTotalInvestValue.text = DcaStrategyCalculator.toAmount(0.0, null, 2)
        inputParams.shareProfitPercent = 0.0
        binding.layoutLabelProfitShare.setValueText("0%")
        binding.layoutLabelStartCondition.setValueText(
            DcaStrategyCalculator.startConditionText("INSTANT", null))
        binding.layoutLabelStopCondition.setValueText(
            DcaStrategyCalculator.startConditionText("MANUAL", null))
        // Stop loss starts as a double dash, the same empty marker that the stop-loss dialog shows
        // as "--".
        binding.layoutLabelStopLoss.setValueText(StringUtil.getString(R.string.common_double_dash))
        binding.layoutLabelSafetyOrderDetails.setValueText("1.0X | 1.0X")
    }

    private fun applyCopyBeanValues() {
        // Without placeOrderConfig nothing is applied, because the stop-loss clamp and the default
        // multipliers come from it.
        val config = placeOrderConfig ?: return
        // A copied strategy counts only for the current symbol. Otherwise every value below falls
        // back to INSTANT, MANUAL, null prices, no stop loss and the configured default
        // multipliers.
        val bean = copyBean?.takeIf { it.symbol == inputParams.symbol }
        inputParams.startCondition = bean?.startCondition ?: "INSTANT"
        inputParams.startPrice = bean?.triggerPrice
        inputParams.stopCondition = bean?.stopCondition ?: "MANUAL"
        inputParams.stopPrice = bean?.stopPrice
        // Clamps a copied stop loss into the configured range. For example, with bounds of 0.05
        // and 0.5, a copied 0.8 becomes 0.5. coerceIn throws if the minimum is above the maximum.
        inputParams.stopLoss = bean?.stopLoss?.coerceIn(
            config.dcaMinStopLossPercent, config.dcaMaxStopLossPercent)
        inputParams.addAmountMultiplier = bean?.addAmountMultiplier
            ?: config.dcaDefaultAddAmountMultiplier
        inputParams.addSpreadMultiplier = bean?.addSpreadMultiplier
            ?: config.dcaDefaultAddSpreadMultiplier

        binding.layoutLabelStartCondition.setValueText(
            DcaStrategyCalculator.startConditionText(
                inputParams.startCondition, inputParams.startPrice))
        binding.layoutLabelStopCondition.setValueText(
            DcaStrategyCalculator.stopConditionText(
                inputParams.stopCondition, inputParams.stopPrice))
        binding.layoutLabelStopLoss.setValueText(
            inputParams.stopLoss?.percentText() ?: "--")
        // Shows the multipliers just stored in inputParams.
        binding.layoutLabelSafetyOrderDetails.setValueText(
            "%sX | %sX".format(
                inputParams.addSpreadMultiplier.formatDouble(1),
                inputParams.addAmountMultiplier.formatDouble(1)
            )
        )
    }

    /**
     * The minimums depend on the symbol and on checkedStartPrice, so this reruns whenever the
     * start condition changes. The results are kept in inputParams for checkInputParam.
     */
    fun updateMinAmountHints() {
        inputParams.minOpenOrAmount = DcaStrategyCalculator.getMinOpenOrderAmount(
            inputParams.symbol, inputParams.checkedStartPrice).safeFixedUpDouble(2)
        inputParams.minSafetyOrderAmount = DcaStrategyCalculator.getMinDCAOrderAmount(
            inputParams.symbol, inputParams.checkedStartPrice).safeFixedUpDouble(2)
        binding.inputOpenOrderAmount.setValueHint(
            StringUtil.getString(R.string.common_no_less_than_s, inputParams.minOpenOrAmount))
        // Double.MAX_VALUE leaves the amount effectively unbounded above, while the computed
        // minimum becomes the lower bound with two decimals and a 0.01 step.
        binding.inputOpenOrderAmount.binding.editText.setInitValue(
            Double.MAX_VALUE, inputParams.minOpenOrAmount, 2, 0.01)
        binding.inputSafetyOrderAmount.setValueHint(
            StringUtil.getString(R.string.common_no_less_than_s, inputParams.minSafetyOrderAmount))
        binding.inputSafetyOrderAmount.binding.editText.setInitValue(
            Double.MAX_VALUE, inputParams.minSafetyOrderAmount, 2, 0.01)
    }

    /**
     * Reads the raw text of the two amount fields rather than inputParams, so the total follows
     * what is typed. It also depends on maxAdditionPerCycle and addAmountMultiplier, so it must
     * rerun when either changes. The result goes into inputAmount, which is used for both
     * ordAmount and investAmount in the request.
     */
    private fun updateTotalInvestment() {
        inputParams.inputAmount = DcaStrategyCalculator.getTotalInvestment(
            binding.inputOpenOrderAmount.binding.editText.text.toString(),
            binding.inputSafetyOrderAmount.binding.editText.text.toString(),
            inputParams.maxAdditionPerCycle, inputParams.addAmountMultiplier).safeFixedUpDouble(2)
        binding.tvTotalInvestValue.text = DcaStrategyCalculator.toAmount(
            inputParams.inputAmount, null, 2, false)
    }

    override fun checkInputParam(): Boolean {
        // Without loaded limits, nothing passes validation.
        val config = placeOrderConfig ?: return false

        // Each branch focuses the offending field, shows a toast and returns false, so only the
        // first failing field in screen order is reported.
        if (binding.inputPriceStep.binding.editText.isEmpty()) {
            binding.inputPriceStep.binding.editText.requestFocus()
            errorToastEmpty(R.string.bot_price_steps)
            return false
        } else if (config.dcaMinPriceDropPercent > binding.inputPriceStep.binding.editText.editTextValue / 100.0
            || config.dcaMaxPriceDropPercent < binding.inputPriceStep.binding.editText.editTextValue / 100.0
        ) {
            binding.inputPriceStep.binding.editText.requestFocus()
            errorToastBetween(
                R.string.bot_price_steps,
                config.dcaMinPriceDropPercent.percentText(),
                config.dcaMaxPriceDropPercent.percentText()
            )
            return false
        } else if (binding.inputTpTargetPerCycle.binding.editText.isEmpty()) {
            binding.inputTpTargetPerCycle.binding.editText.requestFocus()
            errorToastEmpty(R.string.bot_tp_target)
            return false
        } else if (config.dcaMinSingleProfitTarget > binding.inputTpTargetPerCycle.binding.editText.editTextValue / 100.0
            || config.dcaMaxSingleProfitTarget < binding.inputTpTargetPerCycle.binding.editText.editTextValue / 100.0
        ) {
            binding.inputTpTargetPerCycle.binding.editText.requestFocus()
            errorToastBetween(
                R.string.bot_tp_target,
                config.dcaMinSingleProfitTarget.percentText(),
                config.dcaMaxSingleProfitTarget.percentText()
            )
            return false
        } else if (binding.inputOpenOrderAmount.binding.editText.isEmpty()) {
            binding.inputOpenOrderAmount.binding.editText.requestFocus()
            errorToastEmpty(R.string.bot_spotdca_initial_order)
            return false
        } else if (binding.inputOpenOrderAmount.binding.editText.editTextValue < inputParams.minOpenOrAmount) {
            binding.inputOpenOrderAmount.binding.editText.requestFocus()
            errorToastNoLessThan(
                R.string.bot_spotdca_initial_order, inputParams.minOpenOrAmount.toString())
            return false
        } else if (binding.inputSafetyOrderAmount.binding.editText.isEmpty()) {
            binding.inputSafetyOrderAmount.binding.editText.requestFocus()
            errorToastEmpty(R.string.bot_spotdca_safety_order)
            return false
        } else if (binding.inputSafetyOrderAmount.binding.editText.editTextValue < inputParams.minSafetyOrderAmount) {
            binding.inputSafetyOrderAmount.binding.editText.requestFocus()
            errorToastNoLessThan(
                R.string.bot_spotdca_safety_order, inputParams.minSafetyOrderAmount.toString())
            return false
        } else if (binding.inputMaxAdditionsPerCycle.binding.editText.isEmpty()) {
            binding.inputMaxAdditionsPerCycle.binding.editText.requestFocus()
            errorToastEmpty(R.string.bot_max_additions)
            return false
        } else if (config.dcaMinAddPositionCount > binding.inputMaxAdditionsPerCycle.binding.editText.editTextValue.toInt()
            || config.dcaMaxAddPositionCount < binding.inputMaxAdditionsPerCycle.binding.editText.editTextValue.toInt()
        ) {
            errorToastBetween(
                R.string.bot_max_additions,
                config.dcaMinAddPositionCount.toString(),
                config.dcaMaxAddPositionCount.toString()
            )
            binding.inputMaxAdditionsPerCycle.binding.editText.requestFocus()
            return false
        } else if (inputParams.inputAmount > inputParams.availableBalance) {
            errorToastMustNotExceed(
                R.string.bot_spotdca_total_investment, inputParams.availableBalance.toString())
            return false
        }

        return true
    }

    override fun createStrategy() {
        val request = StrategyCreateRequest(
            copyFrom = copyBean?.strategyId,
            copyType = copyBean?.recType,
            tpType = "NORMAL",
            symbol = inputParams.symbol,
            strategyType = StrategyType.SpotDCA.type,
            lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(inputParams.symbol),
            triggerPrice = inputParams.startPrice,
            addPositionStep = inputParams.addPositionStep,
            maxAddCount = inputParams.maxAdditionPerCycle,
            singleProfitTarget = inputParams.tpTargetPerCycle,
            startCondition = inputParams.startCondition,
            stopCondition = inputParams.stopCondition,
            addSpreadMultiplier = inputParams.addSpreadMultiplier,
            addAmountMultiplier = inputParams.addAmountMultiplier,
            stopLoss = inputParams.stopLoss,
            openOrdAmount = inputParams.openOrAmount,
            dcaOrdAmount = inputParams.safetyOrderAmount,
            stopPrice = inputParams.stopPrice,
            ordAmount = inputParams.inputAmount,
            investAmount = inputParams.inputAmount
        )
        // Only copied strategies set ordAmountReset to false. New strategies leave the field at
        // whatever the request class defaults to.
        if (copyBean != null) {
            request.ordAmountReset = false
        }
        // A zero share leaves shareRatio unset instead of sending 0.
        if (inputParams.shareProfitPercent > 0.0) {
            request.shareRatio = inputParams.shareProfitPercent
        }

        // The request is submitted only from the confirmation callback. Dismissing the dialog
        // sends nothing.
        StrategyDialogs.confirmAndCreateStrategy(
            requireContext(),
            request,
            strategyType
        ) {
            onConfirmCreate(request)
        }
    }

    private fun onConfirmCreate(request: StrategyCreateRequest) {
        submitCreateStrategy(request)
    }

    private fun submitCreateStrategy(request: StrategyCreateRequest) {
        // The loading dialog stays up until onCreateResult cancels it, on either outcome.
        showLoadingDialog()
        strategyCreateVM.createStrategy(strategyType, request) { isSuccess ->
            onCreateResult(isSuccess)
        }
    }

    private fun onCreateResult(isSuccess: Boolean) {
        cancelLoadingDialog()
        // On failure the form stays open with its values intact. On success the strategy list
        // opens and the host activity finishes.
        if (isSuccess) {
            ActivityLauncher.startStrategyListActivity(requireContext())
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAdvancedSetting.clicks(500) {
            // The selected state doubles as the expanded flag for the advanced section.
            binding.tvAdvancedSetting.isSelected = !binding.tvAdvancedSetting.isSelected
            binding.layoutAdvanceSetting.showOrGone(binding.tvAdvancedSetting.isSelected)
        }

        binding.ivTransfer.clicks(500) {
            // Opens the transfer screen for USDT with the contract and spot account types.
            TransferActivity.startTransfer(
                it.context,
                "USDT",
                AccountType.Contract,
                AccountType.Spot
            )
        }

        //trigger
        binding.tvTriggerSectionTitle.text = "1. %s".format(StringUtil.getString(R.string.bot_spotdca_trigger_settings))
        binding.ivInfoTrigger.clicks(500) {
            DialogUtils.showBottomTips(
                it.context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.bot_spotdca_trigger_settings_tips)
            )
        }

        binding.tvInvestmentSectionTitle.text = "2. %s".format(StringUtil.getString(R.string.bot_investment))
        binding.ivInfoInvestment.clicks(500) {
            DialogUtils.showBottomTips(
                it.context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.bot_spotdca_investment_tips)
            )
        }

        // Whole numbers only, to match the integer handling of the max-additions field in its
        // handler and in validation.
        binding.inputMaxAdditionsPerCycle.binding.editText.setFloatAvailable(false)

        // Each label's right-top view opens the dialog that edits its value, seeded with the
        // current state.
        binding.layoutLabelProfitShare.binding.tvRightTop.clicks(500) {
            ProfitSharePercentDialog(
                it.context,
                inputParams.shareProfitPercent
            ) {
                inputParams.shareProfitPercent = it
                // The chosen share is shown with no decimals and without a plus sign.
                binding.layoutLabelProfitShare.setValueText(it.strategyPercentText(0, showPlus = false))
            }.show()
        }
        binding.layoutLabelStartCondition.binding.tvRightTop.clicks(500) {
            StartConditionDialog(
                it.context,
                inputParams.startCondition,
                inputParams.startPrice,
                SymbolUtils.getPricePrecisionBySymbol(inputParams.symbol)
            ) { conditon, price ->
                binding.layoutLabelStartCondition.setValueText(
                    DcaStrategyCalculator.startConditionText(conditon, price))
                inputParams.startPrice = price
                inputParams.startCondition = conditon
                // The start price can change checkedStartPrice, so the minimum amounts are
                // recomputed before the preview.
                updateMinAmountHints()
                refreshPreview()
            }
                .show()
        }
        binding.layoutLabelStopCondition.binding.tvRightTop.clicks(500) {
            StopConditionDialog(
                it.context,
                inputParams.stopCondition,
                inputParams.stopPrice,
                SymbolUtils.getPricePrecisionBySymbol(inputParams.symbol)
            ) { condition, price ->
                binding.layoutLabelStopCondition.setValueText(
                    DcaStrategyCalculator.stopConditionText(condition, price))
                // The stop condition feeds only the request, so the hints, total and preview are
                // left alone.
                inputParams.stopPrice = price
                inputParams.stopCondition = condition
            }
                .show()
        }
        binding.layoutLabelSafetyOrderDetails.binding.tvRightTop.clicks(500) {
            // The dialog needs the configured multiplier ranges, so nothing opens until
            // placeOrderConfig is loaded.
            placeOrderConfig?.let { config ->
                SafetyOrderDetailsDialog(
                    it.context,
                    inputParams.addSpreadMultiplier,
                    inputParams.addAmountMultiplier,
                    Range(
                        config.dcaMinAddSpreadMultiplier,
                        config.dcaMaxAddSpreadMultiplier
                    ),
                    Range(
                        config.dcaMinAddAmountMultiplier,
                        config.dcaMaxAddAmountMultiplier
                    )
                ) { spread, amoumt ->
                    inputParams.addSpreadMultiplier = spread
                    inputParams.addAmountMultiplier = amoumt
                    // The amount multiplier enters getTotalInvestment, so the total is refreshed
                    // before the label and the preview.
                    updateTotalInvestment()
                    // The label lists the spread multiplier first and the amount multiplier
                    // second, the same order used by applyCopyBeanValues.
                    binding.layoutLabelSafetyOrderDetails.setValueText("%sX | %sX".format(
                        spread.formatDouble(1), amoumt.formatDouble(1)
                    ))
                    refreshPreview()
                }.show()
            }
        }
        binding.layoutLabelStopLoss.binding.tvRightTop.clicks(500) {
            placeOrderConfig?.let { config ->
                StopLossDialog(
                    it.context,
                    inputParams.stopLoss,
                    Pair(config.dcaMinStopLossPercent, config.dcaMaxStopLossPercent)
                ) { stopLoss ->
                    inputParams.stopLoss = stopLoss
                    // A null stop loss means none is set and is shown as "--".
                    binding.layoutLabelStopLoss.setValueText(
                        stopLoss?.percentText() ?: "--")
                    refreshPreview()
                }.show()
            }
        }
        // Routes each numeric field's value changes into its handler above.
        binding.inputPriceStep.binding.editText.setValueChangeCallback { value, index ->
            onPriceStepChanged(value, index)
        }
        binding.inputTpTargetPerCycle.binding.editText.setValueChangeCallback { value, index ->
            onTpTargetChanged(value, index)
        }
        binding.inputOpenOrderAmount.binding.editText.setValueChangeCallback { value, index ->
            onOpenAmountChanged(value, index)
        }
        binding.inputSafetyOrderAmount.binding.editText.setValueChangeCallback { value, index ->
            onSafetyAmountChanged(value, index)
        }
        binding.inputMaxAdditionsPerCycle.binding.editText.setValueChangeCallback { value, index ->
            onMaxAdditionsChanged(value, index)
        }
    }

    override fun updateAvailable() {
        // Stores the balance that checkInputParam compares the total against.
        inputParams.availableBalance = DcaStrategyCalculator.getSpotAvailableBalance()
        binding.labelValueAvailable.setValueText(
            DcaStrategyCalculator.toAmount(
                inputParams.availableBalance
            )
        )
    }

    override fun updateConfig() {
        val config = placeOrderConfig ?: return

        // The hint shows the configured fractional bounds as percent strings.
        binding.inputPriceStep.setValueHint(
            "%s - %s".format(
                percentString(config.dcaMinPriceDropPercent),
                percentString(config.dcaMaxPriceDropPercent)
            )
        )
        // The editor bounds are given in percent units, with two decimals and a 0.01 step,
        // matching the division by 100 in onPriceStepChanged.
        binding.inputPriceStep.binding.editText.setInitValue(
            config.dcaMaxPriceDropPercent.percent(),
            config.dcaMinPriceDropPercent.percent(),
            2,
            0.01
        )
        binding.inputPriceStep.setValue(
            config.dcaDefaultPriceDropPercent.percent().formatDouble(2)
        )

        binding.inputTpTargetPerCycle.setValueHint(
            "%s - %s".format(
                percentString(config.dcaMinSingleProfitTarget),
                percentString(config.dcaMaxSingleProfitTarget)
            )
        )
        binding.inputTpTargetPerCycle.binding.editText.setInitValue(
            config.dcaMaxSingleProfitTarget.percent(),
            config.dcaMinSingleProfitTarget.percent(),
            2,
            0.01
        )
        binding.inputTpTargetPerCycle.setValue(
            config.dcaDefaultSingleProfitTarget.percent().formatDouble(2)
        )

        binding.inputMaxAdditionsPerCycle.setValueHint(
            "%s - %s".format(
                config.dcaMinAddPositionCount,
                config.dcaMaxAddPositionCount
            )
        )
        // The addition count uses the same bounds call with zero decimals and a step of 1.
        binding.inputMaxAdditionsPerCycle.binding.editText.setInitValue(
            config.dcaMaxAddPositionCount.toDouble(),
            config.dcaMinAddPositionCount.toDouble(),
            0,
            1.0
        )
        binding.inputMaxAdditionsPerCycle.setValue(config.dcaDefaultAddPositionCount.toString())

        // Applied last, so a matching copied strategy overrides the defaults set above.
        updateCopyBean(copyBean)
    }

    override fun updateCopyBean(bean: StrategyMarketItemBean?) {
        // A copied strategy only fills the inputs when it belongs to the current symbol
        bean.takeIf {
            // A null bean, or one for another symbol, leaves the inputs untouched.
            it?.symbol == inputParams.symbol
        }?.let { bean ->
            binding.inputPriceStep.setValue(percentString(bean.addPositionStep))
            binding.inputTpTargetPerCycle.setValue(percentString(bean.singleProfitTarget))
            binding.inputOpenOrderAmount.setValue(bean.openOrdAmount.toString())
            binding.inputSafetyOrderAmount.setValue(bean.dcaOrdAmount.toString())
            binding.inputMaxAdditionsPerCycle.setValue(bean.maxAddCount.toString())
            // The profit share of a copied strategy is reset to zero rather than inherited.
            inputParams.shareProfitPercent = 0.0
            binding.layoutLabelProfitShare.setValueText("0%")
        }

        // Runs whether or not the bean matched, so the conditions, multipliers and minimums always
        // reflect the current symbol.
        applyCopyBeanValues()
        updateMinAmountHints()
    }

    override fun updateSymbol(symbol: String, fromBean: StrategyMarketItemBean?) {
        // The symbol is stored first because the copy-bean match and the minimum-amount
        // calculation both read it.
        inputParams.symbol = symbol
        // Resetting comes before updateCopyBean so that copied values are not cleared afterwards.
        resetFields()
        updateAvailable()
        updateTotalInvestment()
        updateCopyBean(fromBean)
    }

    override fun createContentViewBinding(parent: ViewGroup?): FragmentStrategyCreateSpotdcaBinding {
        // Inflated without attaching, so parent only supplies the layout parameters.
        return FragmentStrategyCreateSpotdcaBinding.inflate(layoutInflater, parent, false)
    }

    fun refreshPreview() {
        // Without a chart view there is nothing to draw.
        val kLineView = kLineView ?: return
        // If any of the five inputs is zero or negative, the order overlay is cleared instead of
        // drawing a partial preview.
        if (listOf(
                binding.inputPriceStep.binding.editText,
                binding.inputTpTargetPerCycle.binding.editText,
                binding.inputOpenOrderAmount.binding.editText,
                binding.inputSafetyOrderAmount.binding.editText,
                binding.inputMaxAdditionsPerCycle.binding.editText
            ).firstOrNull { it.editTextValue <= 0.0 } != null
        ) {
            kLineView.setStrategyOrderList(null, null)
        } else {
            // The calculator returns a pair, and its two parts are passed to the chart in order.
            DcaStrategyCalculator.getPreviewOrderList(inputParams).let {
                kLineView.setStrategyOrderList(it.first, it.second)
            }
        }
    }

}
