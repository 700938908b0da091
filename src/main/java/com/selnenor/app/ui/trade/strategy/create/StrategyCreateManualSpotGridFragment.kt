/*
 * Runs the screen for setting up a spot grid strategy: it reads a price range, grid count, grid
 * mode, direction and investment amount, keeps a live preview in step with them, checks them, and
 * sends a create request. All choices live in inputParams, which the click handlers, preview
 * methods and request builder read and write. Every edit of range, grids, investment, mode or
 * trigger price goes through refreshStrategyPreview, which updates profit per grid, chart order
 * lines, the minimum investment and the amount per grid. updateAvailable must run before
 * updateMinInvestHint, since it sets the balance, maxInvestAmount and tickSize that the investment
 * input is bounded by. On submit, checkInputParam gates createStrategy, which asks for
 * confirmation before sendCreateRequest runs.
 */
package com.selnenor.app.ui.trade.strategy.create

import app.analytics.Analytics2
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FragmentStrategyCreateSpotGridBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.GridModeDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.ProfitSharePercentDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyTriggerPriceDialog
import com.selnenor.app.ui.trade.strategy.spot.SpotStrategyDirectionEnum
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.ListSheetDialog
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import app.bot.dialog.SpotGridTpslDialog
import app.display.appendUnit
import app.display.strategyPercentText
import app.strategy.error.errorToastNoLessThan
import app.funds.FundsManager
import app.log.Toast2
import app.market2.MarketManager
import app.navigation.ActivityLauncher
import app.ui.spotstrategy.SpotStrategyCalculator
import app.util.DecimalUtils
import app.util.DensityUtils
import app.util.DrawableUtils2
import app.util2.doubleToString
import app.util2.removeExtraZeroAtEnd
import app.util2.safeFixedUpDouble
import app.util2.showOrGone
import java.math.BigDecimal
import kotlin.math.pow

class StrategyCreateManualSpotGridFragment: BaseStrategyCreateFragment<FragmentStrategyCreateSpotGridBinding>() {
    override val strategyType: StrategyType = StrategyType.SpotGrid
    /**
     * Mutable state shared by every method here: symbol and currencies, direction, grid mode,
     * balances, limits and the optional trigger, take-profit and stop-loss prices.
     */
    private val inputParams = StrategyCreateInputParams()
    /**
     * Event names exposed to the base fragment; the updateAvailable override below re-reads the
     * wallet balance and investment limits.
     */
    override val updateAvailableEvents: List<String> = listOf("_ui_event_wallet")

    // Runs the action only if more than 500 ms passed since the last handled click
    private inline fun View.setOnThrottleClickListener(crossinline action: () -> Unit) {
        // Captured per call, so each view gets its own timer; starting at 0 means the first click
        // always runs.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            // Dropped clicks do not move lastClickTime. Clicks at 1000, 1300 and 1600 ms run the
            // first, drop the second (300 ms gap) and run the third (600 ms after 1000).
            if (now - lastClickTime > 500) {
                lastClickTime = now
                action()
            }
        }
    }

    private fun bindClickListeners() {
        // Only the selected flag is toggled; createStrategy reads it as sellBaseOnStop.
        binding.stopSellAllSelectLayout.setOnThrottleClickListener {
            binding.stopSellAllSelectLayout.isSelected = !binding.stopSellAllSelectLayout.isSelected
        }
        // The unit picker also sets the direction: position 0 (quote currency) means NORMAL and
        // position 1 (base currency) means REVERSE, and the current direction is preselected.
        binding.inputInvestment.binding.tvUnit.setOnThrottleClickListener {
            val dataList = listOf(inputParams.quoteCurrency, inputParams.baseCurrency)
            ListSheetDialog(binding.inputInvestment.binding.tvUnit.context, dataList,
                ListSheetDialog.DialogInitData(
                    null,
                    if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
                        0
                    } else 1,
                    16
                ),
                { item, position ->
                    inputParams.curDirection = if (position == 0) {
                        SpotStrategyDirectionEnum.NORMAL
                    } else {
                        SpotStrategyDirectionEnum.REVERSE
                    }
                    binding.inputInvestment.binding.tvUnit.text = item
                    // The direction decides which wallet funds the investment, so the preview and
                    // the balance are both refreshed; updateAvailable ends in updateProductLimits,
                    // which also clears the typed investment.
                    refreshStrategyPreview()
                    updateAvailable()
                }
            ).show()
        }
        binding.sellAllStopTipTv.setOnThrottleClickListener {
            DialogUtils.showBottomTips(
                context,
                StringUtil.getString(R.string.shareTips),
                StringUtil.format(StringUtil.getString(R.string.bot_sell_all_stop_desc), inputParams.baseCurrency, inputParams.quoteCurrency)
            )
        }
        // Opens a transfer from the Contract to the Spot account for the coin being invested:
        // quote for NORMAL, base for REVERSE. Nothing happens while no symbol has set the
        // currencies.
        binding.convertIv.setOnThrottleClickListener {
            val coin = if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
                inputParams.quoteCurrency
            } else inputParams.baseCurrency
            if (TextUtils.isEmpty(coin)) {
                return@setOnThrottleClickListener
            }
            TransferActivity.startTransfer(requireContext(), coin, AccountType.Contract, AccountType.Spot)
        }
        binding.tvLeadBotsProfitShare.setOnThrottleClickListener {
            // The chosen share is only stored and shown here; createStrategy sends it only when it
            // is above 0.
            ProfitSharePercentDialog(binding.tvLeadBotsProfitShare.context, inputParams.shareProfitPercent) {
                inputParams.shareProfitPercent = it
                binding.tvLeadBotsProfitShare.text = inputParams.shareProfitPercent.strategyPercentText()
            }.show()
        }
        binding.tvGridModeValue.setOnThrottleClickListener {
            GridModeDialog(requireContext(), inputParams.gridMode) {gridMode ->
                inputParams.gridMode = gridMode
                // Mode 1 is shown as arithmetic and any other value as geometric; the mode changes
                // the grid price list, so the preview is rebuilt.
                binding.tvGridModeValue.text = StringUtil.getString(if (gridMode == 1) R.string.bot_arth else R.string.bot_geo)
                refreshStrategyPreview()
            }.show()
        }
        binding.tvTriggerPriceValue.setOnThrottleClickListener {
            // minPrice takes inputParams.tickSize, the investment step set in updateProductLimits.
            // The price type is fixed to ByLastPrice and cannot be changed here.
            val dialog = StrategyTriggerPriceDialog(
                context = binding.tvTriggerPriceValue.context,
                minPrice = inputParams.tickSize,
                precision = inputParams.pricePrecision,
                initialPrice = inputParams.triggerPrice,
                priceType = "ByLastPrice",
                priceTypeSelectable = false,
                quoteCurrency = inputParams.quoteCurrency
            ) { _, triggerPrice ->
                inputParams.triggerPrice = triggerPrice
                binding.tvTriggerPriceValue.text = StrategyDialogs.createTriggerPriceText(
                    triggerPrice, inputParams.pricePrecision
                )
                // A positive trigger price replaces the last price as the reference that splits
                // grid levels into buy and sell orders.
                refreshStrategyPreview()
            }
            dialog.show()
        }
        binding.tvTPSLValue.setOnThrottleClickListener {
            // Direction is passed as the enum name; the chosen TP and SL go into inputParams and
            // are shown by updateTpSlText.
            val dialog = SpotGridTpslDialog(
                context = binding.tvTPSLValue.context,
                mSymbol = inputParams.symbol,
                mDirection = inputParams.curDirection.name,
                tpPrice = inputParams.tpPrice,
                slPrice = inputParams.slPrice
            ){tp, sl ->
                inputParams.tpPrice = tp
                inputParams.slPrice = sl
                updateTpSlText()
            }
            dialog.show()
        }
        binding.tvAdvancedSetting.setOnThrottleClickListener {
            binding.tvAdvancedSetting.isSelected = !binding.tvAdvancedSetting.isSelected
            // The advanced section's visibility follows the toggled selected state.
            binding.advanceContentLayout.showOrGone(binding.tvAdvancedSetting.isSelected)
            Analytics2.click("spotgrid_create", "maunal_advanced")
        }
        binding.inputInvestment.binding.editText.setValueChangeCallback { _, _ ->
            binding.seekbar.value = 0
            refreshStrategyPreview()
        }
        binding.inputHighPrice.binding.editText.setValueChangeCallback { _, _ ->
            refreshStrategyPreview()
        }
        binding.inputLowPrice.binding.editText.setValueChangeCallback { _, _ ->
            refreshStrategyPreview()
        }
        binding.inputGrids.binding.editText.setValueChangeCallback { _, _ ->
            refreshStrategyPreview()
        }
    }

    /**
     * Called after every change to range, grids, investment, mode or trigger price; each of the
     * three steps reads the inputs again on its own.
     */
    fun refreshStrategyPreview() {
        updateProfitPerGrid()
        updateKLinePreview()
        updateMinInvestHint()
    }

    private fun updateKLinePreview() {
        // Nothing is drawn when there is no chart view.
        val kLineView = this.kLineView ?: return
        val gridCount = binding.inputGrids.binding.editText.editTextValue.toInt()
        val lowPrice = binding.inputLowPrice.binding.editText.editTextValue
        val upperPrice = binding.inputHighPrice.binding.editText.editTextValue
        // The same validity test as updateMinInvestHint. Example: low 100 and high 100.005 with
        // priceTick 0.01 gives a span of 0.005, below one tick, so the chart order lines are
        // cleared.
        if (gridCount < 2
            || lowPrice < 0
            || upperPrice < 0
            || (upperPrice - lowPrice) < inputParams.priceTick
            ) {
            kLineView.setStrategyOrderData(null, null)
            return
        }
        val refPrice = this.getReferencePrice()
        val priceList = HashMap<String, List<Double>>().apply{
            // Both the arithmetic step and the geometric ratio are computed; getPriceList uses the
            // one that matches gridMode.
            val priceDiff: Double =
                SpotStrategyCalculator.getPriceStep(
                    lowPrice, upperPrice, gridCount
                )
            val priceRatio: Double =
                SpotStrategyCalculator.getPriceRatio(
                    lowPrice, upperPrice, gridCount.toDouble()
                )
            val gridPrices: List<Double> =
                SpotStrategyCalculator.getPriceList(
                    inputParams.gridMode, gridCount, lowPrice, upperPrice, priceDiff, priceRatio
                )
            // Buy lines depend on the reference price and the configured buyPriceUpperRatio; sell
            // lines depend only on the grid prices and the direction.
            put(
                "Buy", SpotStrategyCalculator.getInitBuyPriceList(
                    inputParams.curDirection, gridPrices, refPrice, inputParams.buyPriceUpperRatio
                )
            )
            put(
                "Sell", SpotStrategyCalculator.getInitSellPriceList(
                    inputParams.curDirection, gridPrices
                )
            )
        }
        kLineView.setStrategyOrderData(
            priceList["Buy"],
            priceList["Sell"],
            inputParams.pricePrecision)
    }

    private fun updateProfitPerGrid() {
        // Unlike the chart and the minimum hint, this runs without a validity check and passes the
        // raw inputs together with the default maker fee rate.
        val data = SpotStrategyCalculator.calculateProfitPerGrid(
            inputParams.curDirection,
            inputParams.gridMode,
            binding.inputGrids.binding.editText.editTextValue.toInt(),
            binding.inputLowPrice.binding.editText.editTextValue,
            binding.inputHighPrice.binding.editText.editTextValue,
            inputParams.defaultMakerFeeRate,
        )
        binding.profitPerGrid.text = data
    }

    private fun initView() {
        binding.seekbar.adapter = object: FixedPercentSeekbarAdapter(){
            override fun onValueChanged(value: Int) {
                // Slider percent times the available balance over 100. Example: 25 with a balance
                // of 2000 gives 500, written into the investment input.
                val newAmount = DecimalUtils.divide(
                    DecimalUtils.multiply(value.toDouble(), inputParams.availableBalance), 100.0
                )
                binding.inputInvestment.binding.editText.setTextValue(newAmount, true)
                refreshStrategyPreview()
            }
        }
        // Sell-all-on-stop starts selected.
        binding.stopSellAllSelectLayout.isSelected = true
        DrawableUtils2.getDrawableWithTint(
            requireContext(),
            R.drawable.svg_triangle_down_10,
            resources.getColor(R.color.text_h1)
        ).apply {
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
            // dropdown arrow would have zero size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            binding.inputInvestment.binding.tvUnit.setCompoundDrawables(
                null, null, this, null)
        }
        binding.inputInvestment.binding.tvUnit.compoundDrawablePadding = DensityUtils.dp2Px(4f)
    }

    private fun getReferencePrice(): Double {
        // A positive trigger price wins; null or 0 falls back to the symbol's last spot price.
        return inputParams.triggerPrice?.takeIf { it > 0 } ?: MarketManager.getInstance().getSpotSymbolLastPrice(
            inputParams.symbol
        )
    }

    private fun resetInputs() {
        // Grid count takes a maximum of 500, a minimum of 2, 0 decimals and a step of 1, the same
        // argument order as the investment input's setInitValue.
        binding.inputGrids.binding.editText.setInitValue(
            500.0,
            2.0,
            0,
            1.0
        )
        binding.inputGrids.binding.editText.setFloatAvailable(false)
        // Both price inputs take 999999, the pricePrecision and the priceTick, matching the
        // 999,999 cap named in the checkInputParam errors.
        binding.inputLowPrice.binding.editText.setInitValue(
            999999.0, inputParams.pricePrecision, inputParams.priceTick
        )
        binding.inputHighPrice.binding.editText.setInitValue(
            999999.0, inputParams.pricePrecision, inputParams.priceTick
        )
        // Take-profit and stop-loss are cleared here and the trigger label shows instant; the
        // trigger price itself is cleared later in updateSymbol.
        inputParams.tpPrice = null
        inputParams.slPrice = null
        updateTpSlText()
        binding.tvTriggerPriceValue.text = StringUtil.getString(R.string.bot_instant)
    }

    override fun updateAvailable() {
        // Without a symbol there are no currencies to look up.
        if (TextUtils.isEmpty(inputParams.symbol)) return
        if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
           // NORMAL invests the quote currency and REVERSE the base currency; a missing wallet
           // counts as 0.
           val walletItem = FundsManager.getInstance().getWalletItem(inputParams.quoteCurrency)
            inputParams.availableBalance = walletItem?.availableCalc ?: 0.0
            binding.availableValueTv.text = StringUtil.format("%s %s",
                DecimalUtils.safeFixed(inputParams.availableBalance, inputParams.quotePrecision),
                inputParams.quoteCurrency)
        } else{
            val walletItem = FundsManager.getInstance().getWalletItem(inputParams.baseCurrency)
            // In REVERSE a negative available figure is raised to 0 before it is stored.
            inputParams.availableBalance = walletItem?.availableCalc?.coerceAtLeast(0.0) ?: 0.0
            binding.availableValueTv.text = StringUtil.format("%s %s",
                DecimalUtils.safeFixed(inputParams.availableBalance, inputParams.basePrecision),
                inputParams.baseCurrency)
        }
        // Limits depend on the direction and on the balance just read, so they are rebuilt each
        // time.
        updateProductLimits()
    }

    fun updateProductLimits() {
        // With no product config for the symbol, the previous limits stay unchanged.
        val product = ConfigManager.instance.getSpotProductsBySymbol(inputParams.symbol) ?: return
        inputParams.pricePrecision = product.pricePrecision
        val maxAmount: Double
        val tickSize: Double
        val precision: Int
        if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
            // NORMAL amounts are quote values with a fixed step of 0.01; the maximum is
            // maxOrderValueEv scaled down by 10^quoteScale, e.g. 5000000000 with quoteScale 8
            // gives 50.
            tickSize = 0.01
            precision = product.quoteQtyPrecision
            maxAmount = DecimalUtils.divide(
                product.maxOrderValueEv.toDouble(),
                10.0.pow(inputParams.quoteScale.toDouble())
            )
        }
        else{
            // REVERSE amounts are base quantities; step and maximum are the product's Ev values
            // over 10^baseScale, e.g. a baseTickSizeEv of 100 with baseScale 8 gives 0.000001.
            tickSize = DecimalUtils.divide(
                product.baseTickSizeEv.toDouble(),
                10.0.pow(inputParams.baseScale.toDouble())
            )
            precision = product.baseQtyPrecision
            maxAmount = DecimalUtils.divide(
                product.maxBaseOrderSizeEv.toDouble(),
                10.0.pow(inputParams.baseScale.toDouble())
            )
        }
        inputParams.maxInvestAmount = maxAmount
        inputParams.tickSize = tickSize
        // The input's ceiling is the smaller of the product maximum and the available balance, and
        // its floor is the minimum from the last updateMinInvestHint run.
        binding.inputInvestment.binding.editText.setInitValue(
            (maxAmount).coerceAtMost(inputParams.availableBalance),
            inputParams.minInvestAmount,
            precision,
            inputParams.tickSize
        )
        binding.inputInvestment.binding.editText.setFloatAvailable(true)
        // The typed amount is wiped, so every direction change or balance refresh empties the
        // investment field.
        binding.inputInvestment.binding.editText.clearText()
    }

    fun updateMinInvestHint() {
        val gridCount = binding.inputGrids.binding.editText.editTextValue.toInt()
        val lowerPrice = binding.inputLowPrice.binding.editText.editTextValue
        val upperPrice = binding.inputHighPrice.binding.editText.editTextValue
        val gridPrices: List<Double>
        var buyPrices: List<Double> = emptyList()
        var sellPrices: List<Double> = emptyList()
        // Needs at least 2 grids, non-negative prices and a range of at least one priceTick, the
        // same test the chart uses.
        val isParamsValid = gridCount >= 2 && lowerPrice >= 0 && upperPrice >= 0 && (upperPrice - lowerPrice) >= inputParams.priceTick
        // The floor used when no minimum can be computed: the larger of 0.0001 and priceTick, e.g.
        // 0.01 when priceTick is 0.01.
        val fallbackMinInvestAmount = 0.0001.coerceAtLeast(inputParams.priceTick)
        if (!isParamsValid) {
            inputParams.minInvestAmount = fallbackMinInvestAmount
        } else {
            val priceDiff: Double =
                SpotStrategyCalculator.getPriceStep(
                    lowerPrice, upperPrice, gridCount
                )
            val priceRatio: Double =
                SpotStrategyCalculator.getPriceRatio(
                    lowerPrice, upperPrice, gridCount.toDouble()
                )
            val refPrice = this.getReferencePrice()
            gridPrices = SpotStrategyCalculator.getPriceList(
                inputParams.gridMode, gridCount, lowerPrice, upperPrice, priceDiff, priceRatio
            )
            buyPrices = SpotStrategyCalculator.getInitBuyPriceList(
                inputParams.curDirection, gridPrices, refPrice, inputParams.buyPriceUpperRatio
            )
            sellPrices = SpotStrategyCalculator.getInitSellPriceList(
                inputParams.curDirection, gridPrices
            )
            // The minimum investment uses the lower of the range floor and the last price, while
            // the buy and sell lists above were split at the reference price, which may be the
            // trigger price.
            val lastPrice: Double = MarketManager.getInstance().getSpotSymbolLastPrice(
                inputParams.symbol
            )
            val minInvestment: Double = SpotStrategyCalculator.calMinInvestment(
                inputParams.curDirection,
                gridCount,
                minOf(lowerPrice, lastPrice),
                inputParams.adjustCoefficient,
                buyPrices,
                sellPrices,
                ConfigManager.instance.getSpotProductsBySymbol(inputParams.symbol)
            )
            // Rounded up at 8 decimals; a result of 0 or below falls back to the floor.
            inputParams.minInvestAmount = minInvestment.safeFixedUpDouble(8)
            if (inputParams.minInvestAmount <= 0) {
                inputParams.minInvestAmount = fallbackMinInvestAmount
            }
        }
        // The hint above the input carries the investment unit, the empty-state hint does not.
        val minInvestString = StringUtil.getString(R.string.c2c_min) + " " + inputParams.minInvestAmount.doubleToString()
        binding.inputInvestment.binding.tvInputHint.text = String.format("%s(%s)", minInvestString,
            if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
                inputParams.quoteCurrency
            } else inputParams.baseCurrency)
        binding.inputInvestment.binding.tvEmptyHint.text = minInvestString
        // The input's bounds are reapplied with the new minimum, using the investment precision
        // for this strategy type.
        binding.inputInvestment.binding.editText.setInitValue(
            inputParams.availableBalance.coerceAtMost(inputParams.maxInvestAmount),
            inputParams.minInvestAmount,
            inputParams.getInvestPrecision(strategyType),
            inputParams.tickSize
        )
        // With invalid parameters or no investment, the amount per grid shows a dash in the base
        // currency.
        if (!isParamsValid) {
            binding.amountPerGridTv.text = "-- ${inputParams.baseCurrency}"
            return
        }
        if (binding.inputInvestment.binding.editText.editTextValue <= 0
        ) {
            binding.amountPerGridTv.text = "-- ${inputParams.baseCurrency}"
            return
        }
        // The sum of order prices, together with the investment, a scale of 8, adjustCoefficient
        // and the grid count, yields the quantity per grid, always labelled in the base currency.
        val sumPrices: BigDecimal = SpotStrategyCalculator.getSumPrice(
            buyPrices, sellPrices, inputParams.curDirection
        )
        val singleGridOrderQty = SpotStrategyCalculator.calSingleGridOrderQty(
            inputParams.curDirection,
            binding.inputInvestment.binding.editText.editTextValue.toBigDecimal(),
            sumPrices,
            8,
            inputParams.adjustCoefficient.toBigDecimal(),
            gridCount.toBigDecimal()
        )
        binding.amountPerGridTv.text = singleGridOrderQty!!.removeExtraZeroAtEnd() + " ${inputParams.baseCurrency}"
    }

    fun updateTpSlText() {
        // The label is built from the stored TP and SL prices at the current price precision.
        binding.tvTPSLValue.text = StrategyDialogs.createTpSlText(
            inputParams.tpPrice, inputParams.slPrice, inputParams.pricePrecision
        )
    }

    /**
     * Does nothing until placeOrderConfig is present; its ratio and coefficient feed the buy lines
     * and the minimum investment.
     */
    override fun updateConfig() {
        placeOrderConfig?.let {
            inputParams.buyPriceUpperRatio = it.buyPriceUpperRatio
            inputParams.adjustCoefficient = it.adjustCoefficient
            binding.inputGrids.setLabelHint(
                "${it.minGridCnt} ~ ${it.maxGridCnt}",
                StringUtil.getString(R.string.bot_grids)
            )
            // The grid input's ceiling becomes maxGridCnt, while its floor stays 2 and its step 1.
            binding.inputGrids.binding.editText.setInitValue(
                it.maxGridCnt.toDouble(),
                2.0,
                0,
                1.0
            )
            refreshStrategyPreview()
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows an error and returns false: high
     * price, low price, grids, investment, range against the last price, then the minimum
     * investment.
     */
    override fun checkInputParam(): Boolean {
        if (copyBean == null) {
            Analytics2.click("spotgrid_create", "maunal_create")
        } else {
            Analytics2.click("spotgrid_create", "recommend_create")
        }
        val maxPriceInput = binding.inputHighPrice.binding.editText.editTextValue
        if (maxPriceInput <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_highest_price)))
            return false
        }
        val minPriceInput = binding.inputLowPrice.binding.editText.editTextValue
        if (minPriceInput <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_lowest_price)))
            return false
        }
        if (binding.inputGrids.binding.editText.editTextValue < 2) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_grids)))
            return false
        }
        val investInput = binding.inputInvestment.binding.editText.editTextValue
        if (investInput <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_investment)))
            return false
        }
        val nowPrice = MarketManager.getInstance().getSpotSymbolLastPrice(inputParams.symbol)
        // Range and trigger checks are skipped when the last price is 0. Example: last price 200
        // means the low must be at least 20 and the high at least low × 1.005, i.e. 20.1 for a low
        // of 20; both are also capped at maxPriceLimit.
        if (nowPrice != 0.0) {
            val nowPercent10Reference = DecimalUtils.multiply(nowPrice, 0.1)
            if (minPriceInput < nowPercent10Reference || minPriceInput > inputParams.maxPriceLimit) {
                Toast2.error(StringUtil.getString(R.string.bot_lowest_price_limit, "10%", "999,999"))
                return false
            }
            if (maxPriceInput < DecimalUtils.multiply(minPriceInput, 1.005) || maxPriceInput > inputParams.maxPriceLimit) {
                Toast2.error(StringUtil.getString(R.string.bot_highest_price_limit, "1.005", "999,999"))
                return false
            }
            // Only a positive trigger price is checked, against the same 10% floor and
            // maxPriceLimit cap.
            inputParams.triggerPrice?.takeIf { it > 0 }?.also { triggerPrice ->
                if (triggerPrice < nowPercent10Reference) {
                    Toast2.error(StringUtil.getString(R.string.bot_trigger_low_limit, "10%"))
                    return false
                }
                if (triggerPrice > inputParams.maxPriceLimit) {
                    Toast2.error(StringUtil.getString(R.string.bot_trigger_high_limit, "999,999"))
                    return false
                }
            }
        }
        // minInvestAmount is the value left by the last updateMinInvestHint run.
        if ( investInput < inputParams.minInvestAmount) {
            errorToastNoLessThan(R.string.bot_investment, inputParams.minInvestAmount.doubleToString())
            return false
        }
        return true
    }

    override fun createStrategy() {
        // Enum and mode values are turned into the strings the request takes; gridMode 1 is
        // ARITHMETIC and any other value GEOMETRIC.
        val direction = if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
            "NORMAL"
        } else "REVERSE"
        val gridMode = if (inputParams.gridMode == 1) {
            "ARITHMETIC"
        } else "GEOMETRIC"
        val sellAllStop = binding.stopSellAllSelectLayout.isSelected
        val strategyCopyFrom = copyBean?.strategyId
        val strategyCopyFromRecType = copyBean?.recType

        // The price sent in the fourth position is always the symbol's last spot price, even when
        // a trigger price is set.
        val request = StrategyCreateRequest(
            strategyType.type,
            direction,
            inputParams.symbol,
            MarketManager.getInstance().getSpotSymbolLastPrice(inputParams.symbol),
            lowerLimit = binding.inputLowPrice.binding.editText.editTextValue,
            upperLimit = binding.inputHighPrice.binding.editText.editTextValue,
            gridCnt = binding.inputGrids.binding.editText.editTextValue.toInt(),
            mode = gridMode,
            copyFrom = strategyCopyFrom,
            copyType = strategyCopyFromRecType,
            sellBaseOnStop = sellAllStop
        )
        // A share of 0 leaves shareRatio unset.
        if (inputParams.shareProfitPercent > 0) {
            request.shareRatio = inputParams.shareProfitPercent
        }
        val investAmount = binding.inputInvestment.binding.editText.editTextValue
        // The amount funds the quote balance for NORMAL and the base balance for REVERSE.
        if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
            request.initQuoteBalance = investAmount
        } else {
            request.initBaseBalance = investAmount
        }
        // Trigger, TP and SL are sent only when set, each with type ByLastPrice.
        if (inputParams.triggerPrice?.takeIf { it > 0 } != null) {
            request.triggerPrice = inputParams.triggerPrice
            request.triggerPriceType = "ByLastPrice"
        }
        if (inputParams.tpPrice != null) {
            request.tpPrice = inputParams.tpPrice
            request.tpPriceType = "ByLastPrice"
        }
        if (inputParams.slPrice != null) {
            request.slPrice = inputParams.slPrice
            request.slPriceType = "ByLastPrice"
        }
        // The request is sent only from the confirmation callback.
        StrategyDialogs.confirmAndCreateStrategy(requireContext(), request, strategyType) {
            sendCreateRequest(request)
        }
    }

    fun sendCreateRequest(request: StrategyCreateRequest) {
        // The loading dialog is closed in both outcomes; only on success does the strategy list
        // open and this activity finish.
        strategyCreateVM.createStrategy(strategyType, request) {
            cancelLoadingDialog()
            if (!it) return@createStrategy
            ActivityLauncher.startStrategyListActivity(requireContext())
            activity?.finish()
        }
    }

    override fun createContentViewBinding(parent: ViewGroup?): FragmentStrategyCreateSpotGridBinding {
        // The layout is inflated against the parent without being attached to it.
        return FragmentStrategyCreateSpotGridBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Views are set up before listeners are bound, so the seekbar adapter and unit arrow exist
     * before any callback runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.availableTitleTv.append(":")
        binding.tvAmountPerGridTitle.append(":")
        initView()
        bindClickListeners()
    }

    override fun updateSymbol(symbol: String, copyBean: StrategyMarketBean.StrategyMarketItemBean?) {
        // Grid mode is reset to arithmetic before setBySymbol; the direction comes from copyBean,
        // or NORMAL when there is none.
        inputParams.gridMode = 1
        inputParams.setBySymbol(symbol, strategyType, copyBean?.direction ?: "NORMAL")
        val priceIntroduceFormat = inputParams.quoteCurrency
        binding.inputLowPrice.binding.tvUnit.text = priceIntroduceFormat
        binding.inputHighPrice.binding.tvUnit.text = priceIntroduceFormat
        binding.inputLowPrice.binding.tvInputHint.text = appendUnit(
            R.string.bot_lowest_price,
            priceIntroduceFormat
        )
        binding.inputHighPrice.binding.tvInputHint.text =
            appendUnit(R.string.bot_highest_price, priceIntroduceFormat)
        binding.tvTriggerPriceValue.text = StrategyDialogs.createTriggerPriceText(null)
        binding.inputInvestment.binding.tvUnit.text =
            if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
                inputParams.quoteCurrency
            } else inputParams.baseCurrency

        inputParams.shareProfitPercent = 0.0
        binding.tvLeadBotsProfitShare.text = inputParams.shareProfitPercent.strategyPercentText()
        binding.tvGridModeValue.text = StringUtil.getString(R.string.bot_arth)
        inputParams.sellBaseOnStop = true
        binding.stopSellAllSelectLayout.isSelected = true
        // resetInputs must come before updateAvailable; after it the text fields and the trigger,
        // TP and SL prices are cleared.
        resetInputs()
        updateAvailable()
        binding.inputLowPrice.binding.editText.clearText()
        binding.inputHighPrice.binding.editText.clearText()
        binding.inputGrids.binding.editText.clearText()
        binding.inputInvestment.binding.editText.clearText()
        inputParams.triggerPrice = null
        inputParams.tpPrice = null
        inputParams.slPrice = null
        inputParams.triggerPriceType = "ByLastPrice"
        inputParams.tpSlPriceType = "MANUAL"
        // The copy bean is applied last so its values replace these defaults.
        updateCopyBean(copyBean)
    }

    override fun updateCopyBean(copyBean: StrategyMarketBean.StrategyMarketItemBean?) {
        // Fills the range and grid count from the copied strategy; its prices, mode and direction
        // replace the current ones.
        copyBean?.also { bean ->
            binding.inputLowPrice.binding.editText.setText(DecimalUtils.doubleToString( bean.lowerLimit))
            binding.inputLowPrice.binding.editText.setText(DecimalUtils.doubleToString( bean.lowerLimit))
            binding.inputHighPrice.binding.editText.setText(DecimalUtils.doubleToString( bean.upperLimit))
            binding.inputGrids.binding.editText.setText(bean.gridCnt.toString())
            inputParams.shareProfitPercent = 0.0
            binding.tvLeadBotsProfitShare.text = inputParams.shareProfitPercent.strategyPercentText()
            // "ARITHMETIC" maps to 1 and anything else to 2; "NORMAL" maps to NORMAL and anything
            // else to REVERSE.
            inputParams.gridMode = if (bean.gridMode == "ARITHMETIC") {
                1
            } else 2
            binding.tvGridModeValue.text = StringUtil.getString(if (bean.gridMode == "ARITHMETIC") R.string.bot_arth else R.string.bot_geo)
            inputParams.curDirection = if (bean.direction == "NORMAL") {
                SpotStrategyDirectionEnum.NORMAL
            } else {
                SpotStrategyDirectionEnum.REVERSE
            }
            binding.inputInvestment.binding.tvUnit.text =
                if (inputParams.curDirection == SpotStrategyDirectionEnum.NORMAL) {
                    inputParams.quoteCurrency
                } else inputParams.baseCurrency

            // Prices of 0 or below become null, meaning unset.
            inputParams.triggerPrice = bean.triggerPrice.takeIf { it > 0 }
            inputParams.triggerPriceType = bean.triggerPriceType
            inputParams.tpPrice = bean.tpPrice.takeIf { it > 0 }
            inputParams.slPrice = bean.slPrice.takeIf { it > 0 }
            // The TP price type is used, or the SL price type when the first is null.
            inputParams.tpSlPriceType = bean.tpPriceType ?: bean.slPriceType
            binding.tvTriggerPriceValue.text = StrategyDialogs.createTriggerPriceText(
                bean.triggerPrice, inputParams.pricePrecision
            )
            // Runs after the direction is set so the balance and limits follow the copied
            // direction; it also clears the investment field.
            updateAvailable()
            updateTpSlText()
            refreshStrategyPreview()
            updateKLinePreview()
        }
    }

    companion object
}
