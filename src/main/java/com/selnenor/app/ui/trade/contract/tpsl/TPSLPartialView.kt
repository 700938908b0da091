/*
 * Builds a partial take-profit/stop-loss editor for one position. The user enters a trigger price,
 * an optional limit price, a size and a gain/loss target, and collects up to maxOrderCount draft
 * orders per side before submitOrders hands them to mCallBack. Trigger price and gain/loss are
 * kept in step both ways through PnlCalculator, using the entry price, leverage and contract
 * settings read once in loadConfig. Sizes are typed in a display unit (coin, quote value or
 * contracts), and getRealSize converts them back to contract size. tpOrders and slOrders start
 * with the position's existing orders, are shared with the listener classes and the draft dialog,
 * and drive the counts, available size and confirm button; position updates arrive over EventBus
 * while attached.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.util.ColorUtils
import app.leverage.ContractSizeCalculator
import app.leverage.LeverageUtils
import app.log.Toast2
import app.config.TradeConfig
import app.event.UiEvent
import app.funds.FundsManager
import app.product.ContractProduct
import app.risk.PnlCalculator
import app.trade.dialog.AirdropPosReminderDialog
import app.tpsl.TpslResult
import app.tpsl.TpslTriggerPriceTargetDialog
import app.util.DecimalUtils
import app.util.PreferencesHelper
import app.util2.gone
import app.util2.safeDouble
import app.util2.visible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutTpslPartialBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.main.widget.SelectDialog
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.trade.contract.common.OrderPriceType
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import com.selnenor.app.ui.widget.seekbar.ShortPercentSeekbarAdapter
import com.selnenor.app.ui.widget.seekbar.WidePercentSeekbarAdapter
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
@SuppressLint("ViewConstructor")
class TPSLPartialView(
    context: Context,
    var mPosition: TPositionModelWrapper,
    private val mOrderModel: TContractOrderModel?,
    private val mCallBack: (List<TpslResult.TpslItem>, List<TpslResult.TpslItem>) -> Unit
) : LinearLayout(context) {

    /**
     * Inflated and attached to this view at construction. It is public because the listener
     * classes read and write its input views directly.
     */
    val binding = LayoutTpslPartialBinding.inflate(LayoutInflater.from(context), this, true)

    // ==================== States ====================

    var isTakeProfit = true
    private var symbol = ""
    private var posSide = "Merged"
    private var currencyDisplayName = "USDT"
    /**
     * Position size left in contracts after subtracting the current mode's orders.
     * recalcTriggerPrice falls back to it when the size field is empty.
     */
    private var remainingSize = 0.0
    /**
     * remainingSize expressed in the size input's unit. The size seekbar takes its percentage of
     * this value.
     */
    private var availableSize = 0.0
    /**
     * The edited order's share of the remaining size, in whole percent. initViews uses it once to
     * place the size seekbar.
     */
    private var orderPercent = 0
    private var baseCurrency = ""
    private var entryPrice = 0.0
    private var leverage = 0.0
    /**
     * Holds 10^priceScale, e.g. 10000 for a scale of 4. Multiplying a price by it gives the scaled
     * integer-style form used by PnlCalculator.
     */
    private var priceScaleFactor = 0.0
    private var isLong = true
    private var contractMultiplier = 0.0
    private var settleValuePrecision = 2
    private var contractSide = 1
    private var tickSize = 0.0
    private var reverseContract = false
    private var pricePrecision = 2
    private var sizePrecision = 8
    private var coinPrecision = 8
    private var quoteValuePrecision = 2
    private var pnlPrecision = 2
    private var quoteCurrency = "USDT"

    // ==================== Unit type ====================

    // 1: coin, 2: quote currency value, other: contracts
    private var sizeUnitType = 2
    /**
     * Unit text shown after the size field and the available value; chosen in loadConfig from
     * sizeUnitType.
     */
    private var sizeUnitLabel = ""

    // ==================== Trigger price type ====================

    private var triggerPriceType = OrderPriceType.LastPrice

    // ==================== OrderTradeType ====================

    var orderType = OrderTradeType.Market

    /**
     * 目前选中的目标触发价类型
     * 1: Roi(%) / 2: PnL / 3: Change(%)
     */
    private var targetType = 3

    // ==================== Order models ====================
    val tpOrders = mutableListOf<TpslResult.TpslItem>()
    /**
     * Both lists mix orders loaded from the position, which carry an orderId, with new drafts from
     * getSelectData. submitOrders strips the former before the callback.
     */
    val slOrders = mutableListOf<TpslResult.TpslItem>()

    // ==================== Config constants ====================

    val maxOrderCount = 5

    // ==================== Adapters ====================
    private val roiAdapter: WidePercentSeekbarAdapter = object : WidePercentSeekbarAdapter() {
        // Moving the seekbar writes its integer value into the gain/loss field. That field's
        // change callback then recalculates the trigger price.
        override fun onValueChanged(value: Int) {
            super.onValueChanged(value)
            binding.gainLossInputView.et.setTextValue(value.toDouble())
        }
    }

    /**
     * Same as roiAdapter, but for percent-change targets. updateGainLossMode chooses which of the
     * two adapters the gain/loss seekbar uses.
     */
    private val changeAdapter: ShortPercentSeekbarAdapter = object : ShortPercentSeekbarAdapter() {
        override fun onValueChanged(value: Int) {
            super.onValueChanged(value)
            binding.gainLossInputView.et.setTextValue(value.toDouble())
        }
    }

    // ==================== Init ====================

    init {

        // Order matters. loadConfig sets state and field limits before setupListeners registers
        // any value-change callback. initViews runs last, so its writes meet fully wired
        // listeners.
        loadConfig()
        setupListeners()
        initViews()
    }



    /**
     * 加载配置
     */
    private fun loadConfig() {
        // Everything read here is cached for the view's lifetime. onReceiveMsg later replaces
        // mPosition but does not rerun this, so entryPrice, isLong and leverage keep their first
        // values.
        symbol = mPosition.symbol
        isLong = mPosition.positionModel.isLong
        posSide = mPosition.posSide
        entryPrice = mPosition.positionModel.entryPrice
        reverseContract = ConfigManager.instance.isReverseContract(symbol)

        // The raw quote currency code is used for the precision lookup below, while the field
        // keeps its display name.
        val quoteCurrency = ConfigManager.instance.getQuoteCurrencyBySymbol(symbol)
        this.quoteCurrency = ConfigManager.instance.getCurrencyDisplayName(quoteCurrency)
        val contractCurrencyName = ConfigManager.instance.contractCurrency(symbol)
        currencyDisplayName = ConfigManager.instance.getCurrencyDisplayName(contractCurrencyName)
        baseCurrency = SymbolUtils.toBase(mPosition.symbol)

        val priceScale = ConfigManager.instance.contractPriceScale(symbol)
        // e.g. a contract price scale of 4 gives 10000.0.
        priceScaleFactor = 10.0.pow(priceScale.toDouble())
        pricePrecision = ConfigManager.instance.pricePrecision(symbol)
        quoteValuePrecision = ConfigManager.instance.currencyValuePrecision(quoteCurrency)
        settleValuePrecision =
            ConfigManager.instance.currencyValuePrecision(contractCurrencyName)
        pnlPrecision = ConfigManager.instance.getContractPnlPrecision(symbol)
        coinPrecision = ConfigManager.instance.currencyValuePrecision(baseCurrency)
        contractSide = ConfigManager.instance.contractSideMap(symbol)
        contractMultiplier = ConfigManager.instance.getContractMultiplier(symbol)
        leverage =
            LeverageUtils.getPositiveLeverage(symbol, posSide).coerceAtLeast(1.0)

        // price config
        val hardLimit = DecimalUtils.divide(
            ConfigManager.instance.tradingPriceLimitMap(symbol),
            priceScaleFactor.toDouble()
        )

        // Without a product entry, tick size falls back to 0.01 and size precision to 8.
        val contractProduct = ConfigManager.instance.getContractProductBySymbol(symbol)
        val tickSize = contractProduct?.tickSize ?: 0.01
        sizePrecision = contractProduct?.qtyPrecision ?: 8
        this.tickSize = tickSize
        // Both price fields share one bound (the trading price limit divided by priceScaleFactor),
        // the price precision and the tick size, and then start empty.
        binding.triggerPriceInputView.et.setInitValue(hardLimit, pricePrecision, tickSize)
        binding.orderPriceInputView.selectText = this.quoteCurrency
        binding.orderPriceInputView.et.setInitValue(hardLimit, pricePrecision, tickSize)
        binding.triggerPriceInputView.et.clearText()
        binding.orderPriceInputView.et.clearText()
        binding.gainLossInputView.et.clearText()
        binding.triggerPriceInputView.et.setFloatAvailable(true)
        binding.orderPriceInputView.et.setFloatAvailable(true)
        binding.gainLossInputView.et.setFloatAvailable(true)
        // price type 
        val triggerPriceType = PreferencesHelper.getString(
            if (isTakeProfit) "key_tp_price_type" else "key_sl_price_type",
            OrderPriceType.LastPrice.name
        )
        // TP and SL keep separate preferences. isTakeProfit is still true here, so the TP values
        // load first, and updateTpSlTabs reloads them on each switch. The saved string must be a
        // valid OrderPriceType name, or valueOf throws.
        this.triggerPriceType = OrderPriceType.valueOf(triggerPriceType)
        updatePriceTypeLabel()
        // target type
        targetType = PreferencesHelper.getInt(
            if (isTakeProfit) "key_trigger_target_type_tp" else "key_trigger_target_type_sl",
            3
        )
        // size unit
        this.sizeUnitType = if (!reverseContract) TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT else TradeConfig.CONTRACT_TRADE_UNIT
        sizeUnitLabel = when (sizeUnitType) {
            1 -> baseCurrency
            2 -> this.quoteCurrency
            else -> StringUtil.getString(R.string.trade_cont)
        }
        binding.sizeInputView.selectText = sizeUnitLabel
        binding.sizeInputView.et.setFloatAvailable(!reverseContract)
       
        // Needs targetType and currencyDisplayName, both set above.
        updateGainLossMode()
    }

    private fun setupListeners() {
        // ---- trigger price type ----
        val options: MutableList<String?> = ArrayList<String?>()
        val mark: String? = StringUtil.getString(R.string.trade_mark)
        options.add(mark)
        val last: String? = StringUtil.getString(R.string.trade_last)
        options.add(last)
        binding.triggerPriceInputView.setOnSelectClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Pre-selects 0 for MarketPrice, otherwise 1.
            val index = if (triggerPriceType == OrderPriceType.MarketPrice) 0 else 1
            SelectDialog(context, options.filterNotNull(), index) { typeIndex ->
                triggerPriceType = if (typeIndex == 0) OrderPriceType.MarketPrice else OrderPriceType.LastPrice
                updatePriceTypeLabel()
                updateAvailableValue()
                // Saved under the current mode's key, so TP and SL remember their trigger price
                // type separately.
                PreferencesHelper.saveString(
                    if (isTakeProfit) "key_tp_price_type" else "key_sl_price_type",
                    triggerPriceType.name
                )
            }.show()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.gainLossInputView.setOnSelectClickListener { view -> showTargetTypeDialog(view) }
        // The gain/loss seekbar appears only for ROI (1) and percent-change (3) targets, never for
        // PnL (2). On focus loss it hides only when the field is empty.
        binding.gainLossInputView.addOnEtFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (targetType == 1 || targetType == 3) {
                    binding.gainLossSeekbar.visible()
                }
            } else {
                if (binding.gainLossInputView.et.isEmpty()) {
                    binding.gainLossSeekbar.gone()
                }
            }
        }
        binding.triggerPriceInputView.addOnEtFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the price that feeds the gain/loss also reveals the seekbar: the
                // trigger price in Market mode, the order price (below) in Limit mode.
                if (orderType == OrderTradeType.Market && (targetType == 1 || targetType == 3)) {
                    binding.gainLossSeekbar.visible()
                }
            }
        }
        binding.orderPriceInputView.addOnEtFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (orderType == OrderTradeType.Limit && (targetType == 1 || targetType == 3)) {
                    binding.gainLossSeekbar.visible()
                }
            }
        }
        // The trigger price drives the gain/loss only in Market mode. A non-positive value clears
        // the gain/loss in that mode.
        binding.triggerPriceInputView.et.setValueChangeCallback { newValue, _ ->
            if (newValue > 0) {
                if (orderType == OrderTradeType.Market) recalcGainLoss()
            } else {
                if (orderType == OrderTradeType.Market) binding.gainLossInputView.et.clearText(true)
            }
            // Every path refreshes the confirm state, the sign and the PnL text, so they follow
            // the new price.
            refreshSplitState()
            updateSignText()
            refreshPnl()
        }
        // Losing focus with no positive order price switches a Limit order back to Market.
        binding.orderPriceInputView.addOnEtFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.orderPriceInputView.et.editTextValue <= 0) {
                if (orderType == OrderTradeType.Limit) {
                    this.orderType = OrderTradeType.Market
                    updateOrderTypeUi()
                }
            }
        }
        // A positive gain/loss drives the price. Otherwise the PnL text resets, and the price
        // fields are cleared only when the field is truly empty, so typing 0 keeps them.
        binding.gainLossInputView.et.setValueChangeCallback { newValue, _ ->
            if (binding.gainLossInputView.et.editTextValue > 0) {
                recalcTriggerPrice(true)
            } else {
                binding.pnlTv.text = "-- $currencyDisplayName"
                if (binding.gainLossInputView.et.isEmpty()) {
                    binding.triggerPriceInputView.et.clearText(true)
                    binding.orderPriceInputView.et.clearText(true)
                }
            }
            refreshSplitState()
            updateSignText()
            // The thumb follows the typed value. Values outside the adapter's minValue..maxValue
            // go to the nearest end, and others are truncated, e.g. 12.7 puts it at 12.
            when (targetType) {
                1 -> {
                    if (newValue > roiAdapter.maxValue) binding.gainLossSeekbar.setValue(roiAdapter.maxValue)
                    else if (newValue < roiAdapter.minValue) binding.gainLossSeekbar.setValue(roiAdapter.minValue)
                    else binding.gainLossSeekbar.setValue(newValue.toInt())
                }

                3 -> {
                    if (newValue > changeAdapter.maxValue) binding.gainLossSeekbar.setValue(changeAdapter.maxValue)
                    else if (newValue < changeAdapter.minValue) binding.gainLossSeekbar.setValue(changeAdapter.minValue)
                    else binding.gainLossSeekbar.setValue(newValue.toInt())
                }
            }
        }
        // Order price change: recalc GL
        binding.orderPriceInputView.et.setValueChangeCallback { _, _ ->
            if (orderType == OrderTradeType.Limit) {
                // In Limit mode the order price is what feeds the gain/loss, so only then is it
                // recalculated.
                recalcGainLoss()
                refreshSplitState()
            }
            updateSignText()
            refreshPnl()
        }

        // ---- seekbar ----
        binding.sizeSeekbar.adapter = object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(value: Int) {
                super.onValueChanged(value)
                // Converts the percent into a size in display units, e.g. availableSize 250 at 40
                // gives 250 * 40 / 100 = 100.
                val newRatio = DecimalUtils.divide(
                    DecimalUtils.multiply(availableSize, value.toDouble()),
                    100.0
                )
                binding.sizeInputView.et.setTextValueWithOutEndZero(newRatio, true)
                // Skipped at 0, the value that refreshOrderCount and clearInputs use as a reset.
                if (value > 0){
                    recalcGainLoss()
                }
                refreshSplitState()
            }
        }
        // ---- size et ----
        binding.sizeInputView.et.setValueChangeCallback { newValue, _ ->
            binding.sizeSeekbar.setValue(0)
            // Typing a size resets the seekbar to 0 and recomputes the gain/loss, because PnL
            // targets depend on size.
            recalcGainLoss()
            refreshSplitState()
        }
        // Each button gets its own LongRef starting at 0, so throttling at 500 ms is per button.
        binding.addSplitLayout.setOnClickListener(
            OrderAddClickListener(Ref.LongRef(), 500, binding.addSplitLayout, this)
        )
        binding.tpTv.setOnClickListener(
            EnableTpModeClickListener(Ref.LongRef(), 500, binding.tpTv, this)
        )
        binding.slTv.setOnClickListener(
            EnableSlModeClickListener(Ref.LongRef(), 500, binding.slTv, this)
        )

        binding.orderTypeTv.setOnClickListener(
            ToggleOrderTypeClickListener(Ref.LongRef(), 500, binding.orderTypeTv, this)
        )
        binding.marketOrderPlaceHolderView.setOnClickListener(
            SetLimitOrderClickListener(Ref.LongRef(), 500, binding.marketOrderPlaceHolderView, this)
        )
        binding.draftLayout.setOnClickListener(
            OrderListClickListener(Ref.LongRef(), 500, binding.draftLayout, this)
        )
        binding.confirmBtn.setOnClickListener(
            ConfirmClickListener(Ref.LongRef(), 500, binding.confirmBtn, this)
        )
        binding.splitTipIv.setOnClickListener(
            SplitTipClickListener(Ref.LongRef(), 500, binding.splitTipIv, this)
        )

    }

    // ==================== Logic ====================

    /**
     * 获取真实的Size
     */
    private fun getRealSize(): Double {
        // Converts the typed size from its display unit into contract size. Unit 1 converts from
        // coin, unit 2 from quote value, and any other unit passes through unchanged. Forward and
        // reverse contracts use different ContractSizeCalculator conversions, and the quote-value
        // conversions use the entry price.
        var size: Double = binding.sizeInputView.et.editTextValue
        when (sizeUnitType) {
            1 -> {
                if (!reverseContract) {
                    size = ContractSizeCalculator.calUSDTCoinSize(size, sizePrecision)
                } else {
                    size = ContractSizeCalculator.calCoinToSize(symbol, entryPrice, size)
                }
            }

            2 -> {
                if (!reverseContract) {
                    size = ContractSizeCalculator.calUSDTValueToCoinSize(
                        entryPrice, size,
                        sizePrecision
                    )
                } else {
                    size = ContractSizeCalculator.calQuoteCurrencyValueToSize(
                        symbol, entryPrice,
                        size
                    )
                }
            }
        }
        return size
    }

    /**
     * 刷新确认按钮是否可用
     */
    private fun refreshConfirmEnabled() {
        // Confirm is disabled when the position already holds maxOrderCount or more orders of
        // the current kind.
        if (isTakeProfit) {
            if (mPosition.positionModel.partialTpOrderList.size >= maxOrderCount) {
                binding.confirmBtn.isEnabled = false
                return
            }
        } else {
            if (mPosition.positionModel.partialSlOrderList.size >= maxOrderCount) {
                binding.confirmBtn.isEnabled = false
                return
            }
        }
        // Once the position-side cap passes, any 1 to 5 items in either list enable confirm
        // whatever the inputs hold. For example, one loaded TP order enables it even with every
        // field empty.
        if ((1..maxOrderCount).contains(tpOrders.size) || (1..maxOrderCount).contains(slOrders.size)) {
            binding.confirmBtn.isEnabled = true
            return
        }
        // With both lists empty, confirm needs a trigger price and size above zero, plus a
        // positive order price in Limit mode.
        if (binding.triggerPriceInputView.et.editTextValue > 0 && binding.sizeInputView.et.editTextValue > 0) {
            if (orderType == OrderTradeType.Limit
                && binding.orderPriceInputView.et.editTextValue <= 0
            ) {
                binding.confirmBtn.isEnabled = false
                return
            }
            binding.confirmBtn.isEnabled = true
            return
        }
        binding.confirmBtn.isEnabled = false
    }

    /**
     * 刷新添加Order的List的数量
     */
    fun refreshOrderCount() {
        // Rebuilt from empty as "tp/max,sl/max", e.g. "2/5,1/5", with the TP count in the up color
        // and the SL count in the down color.
        binding.orderNumTv.text = ""
        val tpString = "${tpOrders.size}/$maxOrderCount"
        val tpSpan = SpannableString(tpString)
        tpSpan.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(context, R.color.upColor)),
            0,
            tpString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.orderNumTv.append(tpSpan)
        binding.orderNumTv.append(",")
        val slString = "${slOrders.size}/$maxOrderCount"
        val slSpan = SpannableString(slString)
        slSpan.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(context, R.color.downColor)),
            0,
            slString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.orderNumTv.append(slSpan)
        // The counts just changed, so this re-checks confirm, recomputes the available size from
        // the lists and resets the size seekbar.
        refreshConfirmEnabled()
        updateAvailableValue()
        binding.sizeSeekbar.setValue(0)

    }

    private fun refreshSplitState() {
        // Always re-enables the add-split button. Its real gating is the validation in
        // OrderAddClickListener.
        binding.addSplitLayout.isEnabled = true
        refreshConfirmEnabled()
    }

    fun clearInputs() {
        // Resets all four inputs and both seekbars, and hides the gain/loss seekbar. Used after
        // adding a draft and on each TP/SL switch.
        binding.pnlTv.text = "-- $currencyDisplayName"
        binding.triggerPriceInputView.et.clearText(true)
        binding.gainLossInputView.et.clearText(true)
        binding.sizeInputView.et.clearText(true)
        binding.orderPriceInputView.et.clearText(true)
        binding.sizeSeekbar.setValue(0)
        binding.gainLossSeekbar.setValue(0)
        binding.gainLossSeekbar.gone()
    }

    private fun updatePriceTypeLabel() {
        if (triggerPriceType == OrderPriceType.MarketPrice) {
            binding.triggerPriceInputView.selectText = StringUtil.getString(R.string.trade_mark)
        } else {
            binding.triggerPriceInputView.selectText = StringUtil.getString(R.string.trade_last)
        }
    }

    /**
     * 显示目标触发价类型弹窗
     */
    private fun showTargetTypeDialog(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Opens with the current target type selected. Picking one reconfigures the gain/loss
        // field, which clears it, and stores the choice under the current mode's key.
        val dialog = TpslTriggerPriceTargetDialog(context, targetType)
        dialog.setOnTargetTypeSelectListener { typeIndex ->
            targetType = typeIndex
            updateGainLossMode()
            refreshPnl()
            PreferencesHelper.saveInt(
                if (isTakeProfit) "key_trigger_target_type_tp" else "key_trigger_target_type_sl",
                targetType
            )
        }
        dialog.show()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun updateGainLossMode() {
        // The old value is cleared before the unit changes, because a number in one target unit
        // has no meaning in another.
        binding.gainLossInputView.et.clearText()
        updateSignText()
        when (targetType) {
            // ROI (1) and percent change (the else branch, including 3) share percent settings:
            // precision 2, step 0.01, "%" hint. They differ only in label and seekbar adapter.
            1 -> {
                binding.gainLossInputView.et.setInitValue(Double.MAX_VALUE, 0.0, 2, 0.01)
                binding.gainLossInputView.et.setFloatAvailable(true)
                binding.gainLossInputView.setRightHintText("%")
                binding.gainLossInputView.selectText = StringUtil.getString(R.string.roi_text)
                binding.gainLossSeekbar.adapter = roiAdapter
            }

            2 -> {
                // PnL is entered in the settlement currency with pnlPrecision. Reverse contracts
                // get a finer step (0.00000001 instead of 0.0001), and the seekbar is hidden.
                if (reverseContract) {
                    binding.gainLossInputView.et.setInitValue(
                        Double.MAX_VALUE,
                        0.0,
                        pnlPrecision,
                        0.00000001
                    )
                } else {
                    binding.gainLossInputView.et.setInitValue(
                        Double.MAX_VALUE,
                        0.0,
                        pnlPrecision,
                        0.0001
                    )
                }

                binding.gainLossInputView.setRightHintText(currencyDisplayName)
                binding.gainLossInputView.et.setFloatAvailable(true)
                binding.gainLossInputView.selectText = StringUtil.getString(R.string.pnlTitle)
                binding.gainLossSeekbar.gone()
            }

            else -> {
                binding.gainLossInputView.et.setInitValue(Double.MAX_VALUE, 0.0, 2, 0.01)
                binding.gainLossInputView.et.setFloatAvailable(true)
                binding.gainLossInputView.setRightHintText("%")
                binding.gainLossInputView.selectText = StringUtil.getString(R.string.tpsl_change)
                binding.gainLossSeekbar.adapter = changeAdapter
            }
        }
    }

    fun updateOrderTypeUi() {
        // Market mode shows the placeholder instead of the order price field and empties that
        // field.
        if (orderType == OrderTradeType.Market) {
            binding.marketOrderPlaceHolderView.visible()
            binding.orderPriceInputView.gone()
            binding.orderTypeTv.text = StringUtil.getString(R.string.contractMarketOrder)
            binding.orderTypeTv.setBackgroundResource(R.drawable.shape_solid_level1_h1_corner_4dp)
            binding.orderPriceInputView.et.clearText()
            // 切换到Market后重新计算
            if (!binding.triggerPriceInputView.et.isEmpty()) {
                recalcGainLoss()
            } else if (!binding.gainLossInputView.et.isEmpty()) {
                recalcTriggerPrice(true)
            }
        } else {
            binding.marketOrderPlaceHolderView.gone()
            binding.orderPriceInputView.visible()
            binding.orderTypeTv.text = StringUtil.getString(R.string.contractLimitOrder)
            binding.orderTypeTv.setBackgroundResource(R.drawable.shape_solid_level1_corner_4dp)
        }
        // Re-checks confirm for both modes, since Limit also needs an order price.
        refreshSplitState()
    }

    fun updateTpSlTabs() {
        // Highlights the active tab with the brand color and white text, then reloads the active
        // mode's saved trigger price type and target type.
        val greyColor = ColorUtils.getColor(context, R.color.text_h3)
        val brandColor = ColorUtils.getColor(context, R.color.main_btn_background)
        if (isTakeProfit) {
            binding.tpTv.delegate.setBackgroundColor(brandColor).update()
            binding.slTv.delegate.setBackgroundColor(Color.TRANSPARENT).update()
            binding.tpTv.setTextColor(Color.WHITE)
            binding.slTv.setTextColor(greyColor)
        } else {
            binding.slTv.delegate.setBackgroundColor(brandColor).update()
            binding.tpTv.delegate.setBackgroundColor(Color.TRANSPARENT).update()
            binding.slTv.setTextColor(Color.WHITE)
            binding.tpTv.setTextColor(greyColor)
        }
        triggerPriceType = OrderPriceType.valueOf(
            PreferencesHelper.getString(
                if (isTakeProfit) "key_tp_price_type" else "key_sl_price_type",
                OrderPriceType.LastPrice.name
            )
        )
        updatePriceTypeLabel()
        targetType = PreferencesHelper.getInt(
            if (isTakeProfit) "key_trigger_target_type_tp" else "key_trigger_target_type_sl",
            3
        )
        // updateGainLossMode reapplies the target unit. clearInputs then empties prices, size and
        // seekbars, so no input carries over between TP and SL.
        updateGainLossMode()
        clearInputs()
        // Recomputed because only the current mode's list is subtracted from the position size.
        updateAvailableValue()
        updateSignText()
    }

    /**
     * 更新盈利是正数还是负数
     */
    private fun updateSignText() {
        // Takes the price the gain/loss belongs to: the trigger price in Market mode, the order
        // price in Limit mode. If it is empty, the sign comes from getNormalSign; otherwise it
        // comes from where the price sits against the entry price.
        val price: Double
        if (orderType == OrderTradeType.Market) {
            price = binding.triggerPriceInputView.et.editTextValue
            if (binding.triggerPriceInputView.et.isEmpty()) {
                binding.gainLossInputView.signText = getNormalSign()
                return
            }
        } else {
            price = binding.orderPriceInputView.et.editTextValue
            if (binding.orderPriceInputView.et.isEmpty()) {
                binding.gainLossInputView.signText = getNormalSign()
                return
            }
        }
        binding.gainLossInputView.signText = getSignByPrice(price)
    }

    /**
     * For percent change (3), the sign shows price direction: long SL and short TP need a falling
     * price, hence "-". For ROI and PnL, it shows profit or loss: "+" for TP, "-" for SL. So a
     * short TP shows "-" for change but "+" for ROI.
     */
    private fun getNormalSign() = if (targetType == 3) {
        if (isLong && !isTakeProfit || !isLong && isTakeProfit) "-" else "+"
    } else {
        if (isTakeProfit) "+" else "-"
    }

    /**
     * The profit side of entry gets "+": at or above entry for a long, at or below for a short.
     * E.g. long entry 100 and price 95 gives "-".
     */
    private fun getSignByPrice(triggerPrice: Double) = if (isLong) {
        if (triggerPrice >= entryPrice) "+" else "-"
    } else {
        if (triggerPrice <= entryPrice) "+" else "-"
    }

    /**
     * 更新显示可用资产
     */
    private fun updateAvailableValue() {
        // Skipped while the text is hidden, which leaves remainingSize and availableSize at their
        // last values (0.0 before the first run).
        if (binding.availableValueTv.visibility != View.VISIBLE) return

        // Worked example: position size 10 with TP items of 2 and 3 leaves 5. Only the current
        // mode's list is subtracted, and it includes orders loaded from the position.
        var remainingQty: Double = mPosition.size
        if (isTakeProfit) {
            for (item in tpOrders) {
                remainingQty = DecimalUtils.subtract(remainingQty, item.size)
            }
        } else {
            for (item in slOrders) {
                remainingQty = DecimalUtils.subtract(remainingQty, item.size)
            }
        }
        // When an existing order is being edited, its quantity counts as available again.
        // orderPercent becomes its share: qty 1 on 5 gives 6 and 100 / 6, truncated to 16.
        mOrderModel?.let {
            remainingQty = DecimalUtils.add(remainingQty, it.orderQty)
            orderPercent = (it.orderQty * 100 / remainingQty).toInt()
        }
        // Over-allocation clamps both values to zero.
        if (remainingQty <= 0) {
            remainingQty = 0.0
            orderPercent = 0
        }
        this.remainingSize = remainingQty

        val displayText: String
        // availableSize and the text are in the size input's unit. Coin on a forward contract uses
        // the quantity unchanged, and reverse contracts convert. Quote value converts through the
        // entry price, and contracts are shown raw.
        when (sizeUnitType) {
            1 -> {
                if (!reverseContract) {
                    // 尺寸单位 = CoinValue && 正向合约
                    availableSize = remainingQty
                    displayText =
                        DecimalUtils.removeExtraZeroAtEnd(
                            DecimalUtils.safeFixed(
                                remainingQty,
                                sizePrecision
                            )
                        )
                } else {
                    // 尺寸单位 = CoinValue && 反向合约
                    availableSize =
                        ContractSizeCalculator.calSizeToCoin(symbol, entryPrice, remainingQty)
                    displayText =
                        DecimalUtils.removeExtraZeroAtEnd(
                            DecimalUtils.safeFixed(
                                availableSize,
                                coinPrecision
                            )
                        )
                }
            }

            2 -> {
                // 尺寸单位 = CurrencyValue
                availableSize =
                    ContractSizeCalculator.calSizeToQuoteCurrencyValue(
                        symbol,
                        entryPrice,
                        remainingQty
                    )
                displayText =
                    DecimalUtils.removeExtraZeroAtEnd(
                        DecimalUtils.safeFixed(
                            availableSize,
                            quoteValuePrecision
                        )
                    )
            }

            else -> {
                // 尺寸单位 = ContractCont
                availableSize = remainingQty
                displayText = DecimalUtils.doubleToString(remainingQty)
            }
        }
        binding.availableValueTv.text = StringUtil.format("%s %s", displayText, sizeUnitLabel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, matched by the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // For airdrop positions every touch-down is intercepted, so no child input or button
        // receives it. onTouchEvent then shows the reminder instead.
        if (mPosition.isAirdropPos && ev?.action == MotionEvent.ACTION_DOWN) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        // On this message the position is fetched again by symbol and side, and the available size
        // is recomputed. Values cached in loadConfig are not reloaded.
        if (event.msg == "_ui_event_aop") {
            mPosition =
                TPositionModelWrapper(
                    FundsManager.getInstance().getPositionBySymbolAndSide(
                        mPosition.symbol, mPosition.posSide
                    ), false
                )
            updateAvailableValue()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mPosition.isAirdropPos && event?.action == MotionEvent.ACTION_DOWN) {
            AirdropPosReminderDialog(context).show()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * recalc GainLoss
     */
    private fun recalcGainLoss() {
        // Uses the typed size converted to contracts, and the trigger price in Market mode or the
        // order price in Limit mode.
        val sizeEv = getRealSize()
        val tiggerPriceEp =
            if (orderType == OrderTradeType.Market) binding.triggerPriceInputView.et.editTextValue else binding.orderPriceInputView.et.editTextValue
        val side = if (isLong) "Buy" else "Sell"

        // Target 1 gives ROI from price, entry and leverage. Target 2 gives PnL, also using size
        // and the contract multiplier. Target 3 and any other value give percent change.
        val gainLoss = when (targetType) {
            // Roi(%)
            1 -> {
                PnlCalculator.calRoiPercentByTriggerPrice(
                    isTakeProfit, tiggerPriceEp, entryPrice,
                    leverage, side, contractSide
                )
            }

            // PnL
            2 -> {
                PnlCalculator.calPnlByTriggerPrice(
                    isTakeProfit, tiggerPriceEp, entryPrice,
                    sizeEv, side, contractMultiplier, contractSide
                )
            }

            // Change
            3 -> {
                PnlCalculator.calPriceChangePercentByPrice(
                    isTakeProfit, tiggerPriceEp, entryPrice,
                    side
                )
            }

            else -> {
                PnlCalculator.calPriceChangePercentByPrice(
                    isTakeProfit, tiggerPriceEp, entryPrice,
                    side
                )
            }
        }
        // Only the magnitude is written, since the sign lives in signText. A result above the
        // field's maxValue is written as 0.
        if (abs(gainLoss) > binding.gainLossInputView.et.maxValue) {
            binding.gainLossInputView.et.setTextValue(0.0, true)
        } else {
            binding.gainLossInputView.et.setTextValue(abs(gainLoss), true)
        }
        refreshPnl()

    }

    /**
     * Unrealised PnL if the position closed at inputValue. Prices are scaled by priceScaleFactor,
     * and the result is divided by 10^settleValuePrecision, e.g. by 100 for precision 2.
     */
    private fun calcPnlForInput(inputValue: Double): Double {
        val side = if (isLong) "Buy" else "Sell"
        val sizeEv = getRealSize()
        val scaleRate = 10.0.pow(settleValuePrecision)
        val entryPriceEp = entryPrice * priceScaleFactor
        val currPriceEp = inputValue * priceScaleFactor
        return PnlCalculator.calcUnrealisedPnlEv(
            side,
            contractSide,
            contractMultiplier,
            sizeEv,
            currPriceEp,
            entryPriceEp,
            scaleRate, priceScaleFactor
        ) / scaleRate

    }

    /**
     * refreshPnl
     */
    private fun refreshPnl() {
        // A positive trigger price is needed even in Limit mode, where the PnL is computed at the
        // limit price.
        val triggerPrice = binding.triggerPriceInputView.et.editTextValue
        val limitPrice = binding.orderPriceInputView.et.editTextValue
        if (triggerPrice <= 0) {
            binding.pnlTv.text = "-- $currencyDisplayName"
            return
        }
        if (orderType == OrderTradeType.Limit && limitPrice <= 0) {
            // Limit mode无价格无法计算
            binding.pnlTv.text = "-- $currencyDisplayName"
            return
        }
        val priceForCalc = if (orderType == OrderTradeType.Market) triggerPrice else limitPrice
        val pnl = calcPnlForInput(priceForCalc)
        val pnlStr = DecimalUtils.safeFixed(pnl, pnlPrecision)
        // Positive values get "+" and negatives keep their "-". The text uses the down color only
        // when the value is negative.
        val display = if (pnl > 0) "+$pnlStr" else pnlStr
        val color = context.getColor(if (pnl < 0) R.color.downColor else R.color.upColor)
        binding.pnlTv.setTextColor(color)
        binding.pnlTv.text = "$display $currencyDisplayName"
    }

    /**
     * recalc trigger price
     * isFromGainLoss: gainLoss计算出来的
     */
    private fun recalcTriggerPrice(isFromGainLoss: Boolean) {
        // Scaled entry price, used only by the percent-change targets.
        val entryPriceEp = entryPrice * priceScaleFactor.toDouble()
        val side = if (isLong) "Buy" else "Sell"
        var sizeEv = getRealSize()
        // With the size field empty, the remaining position size is used, so ROI and PnL targets
        // work before a size is chosen.
        if ((sizeEv <= 0) && binding.sizeInputView.et.isEmpty()) {
            sizeEv = remainingSize
        }

        var gainLossValue = binding.gainLossInputView.et.editTextValue
        // The field holds a magnitude. When the shown sign differs from the mode's normal sign the
        // value is negated, e.g. a long TP ROI showing "-" 10 becomes -10.
        if ((getNormalSign() != binding.gainLossInputView.signText)) {
            gainLossValue = -gainLossValue
        }
        val triggerPrice = when (targetType) {
            // ROI and change percentages are divided by 100, so 10 becomes 0.1.
            1 -> {
                PnlCalculator.calTriggerPriceByROI(
                    isTakeProfit, gainLossValue / 100.0,
                    entryPrice, sizeEv, leverage, side, contractMultiplier, contractSide
                )
            }

            2 -> {
                PnlCalculator.calTriggerPriceByPnl(
                    isTakeProfit, gainLossValue,
                    entryPrice, sizeEv, side, contractMultiplier, contractSide
                )
            }

            3 -> {
                PnlCalculator.calTriggerPriceByPriceChange(
                    isTakeProfit, gainLossValue / 100.0, entryPriceEp,
                    side, priceScaleFactor
                )
            }

            else -> {
                PnlCalculator.calTriggerPriceByPriceChange(
                    isTakeProfit, gainLossValue / 100.0, entryPriceEp,
                    side, priceScaleFactor
                )
            }
        }
        // Rounded to tick size and price precision. A zero or negative result becomes "0".
        val roundedTrigger =
            if (triggerPrice <= 0) "0" else DecimalUtils.roundPrice(
                triggerPrice,
                tickSize,
                pricePrecision
            )
        // Market mode writes the trigger field, Limit mode the order price field, passing
        // isFromGainLoss through.
        if (orderType == OrderTradeType.Market) {
            binding.triggerPriceInputView.et.setTextValue(
                roundedTrigger.safeDouble(),
                isFromGainLoss
            )
        } else {
            binding.orderPriceInputView.et.setTextValue(
                roundedTrigger.safeDouble(),
                isFromGainLoss
            )
        }
        refreshPnl()

    }

    /**
     * initView
     */
    private fun initViews() {
        // Runs while the lists are still empty. loadExistingOrders then redraws the counts itself,
        // and updateAvailableValue subtracts the loaded orders.
        refreshOrderCount()
        loadExistingOrders()
        updateAvailableValue()
        initSizeInput()
        // Places the seekbar at the edited order's share of the remaining size, or at 0 when there
        // is none.
        binding.sizeSeekbar.setValue(orderPercent)
        updateOrderTypeUi()
        // updateOrderTypeUi above re-checked confirm with the loaded lists. This last check forces
        // confirm off whenever no size is set.
        if (getRealSize() <= 0){
            binding.confirmBtn.isEnabled = false
        }
    }

    private fun initSizeInput() {
        // Prefills the edited order's quantity, converted to the display unit. Without mOrderModel
        // the size is 0.0 and nothing is prefilled.
        val orderSize = mOrderModel?.let { convertSizeForDisplay(it.orderQty) } ?: 0.0
        when (sizeUnitType) {
            // Coin unit: forward contracts use the product's quantity precision and step (defaults
            // 4 and 0.001). Reverse contracts use the base currency precision with the product
            // tick size as step.
            1 -> {
                val contractProduct = ConfigManager
                    .instance.getContractProductBySymbol(symbol)
                val minValue = contractProduct?.tickSize ?: 0.01
                val precision: Int
                val minStep: Double
                if (!reverseContract) {
                    precision = contractProduct?.qtyPrecision ?: 4
                    minStep = contractProduct?.qtyStepSize ?: 0.001
                } else {
                    precision = ConfigManager.instance.currencyValuePrecision(
                        baseCurrency
                    )
                    minStep = minValue
                }
                binding.sizeInputView.et.setInitValue(Double.MAX_VALUE, precision, minStep)
                if (orderSize > 0) {
                    binding.sizeInputView.et.setTextValueWithOutEndZero(orderSize, false)
                }
            }

            // Quote value uses the quote precision with step 0.01. Contracts (else) allow whole
            // numbers only, with step 1.0.
            2 -> {
                binding.sizeInputView.et.setInitValue(Double.MAX_VALUE, quoteValuePrecision, 0.01)
                if (orderSize > 0) {
                    binding.sizeInputView.et.setTextValueWithOutEndZero(orderSize, false)
                }
            }

            else -> {
                binding.sizeInputView.et.setInitValue(Double.MAX_VALUE, 0, 1.0)
                if (orderSize > 0) {
                    binding.sizeInputView.et.setTextValueWithOutEndZero(orderSize, false)
                }
            }
        }
    }

    /**
     * 将原始Size（张）转为显示单位
     */
    private fun convertSizeForDisplay(size: Double): Double {
        // Display-side counterpart of getRealSize. Coin converts only for reverse contracts, quote
        // value always converts, and contracts pass through unchanged.
        var result = size
        when (sizeUnitType) {
            1 -> {
                if (reverseContract) {
                    result = ContractSizeCalculator.calSizeToCoin(symbol, entryPrice, size)
                }
            }

            2 -> {
                result = ContractSizeCalculator.calSizeToQuoteCurrencyValue(
                    symbol, entryPrice,
                    size
                )
            }
        }
        return result
    }

    /**
     * 加载现有TP/SL订单
     */
    private fun loadExistingOrders() {
        // TP
        val tpOrderList: List<TContractOrderModel> =
            mPosition.positionModel.partialTpOrderList
        // Existing orders become items carrying their orderId, which submitOrders uses to leave
        // them out of the callback.
        if (tpOrderList.isNotEmpty()) {
            for (order in tpOrderList) {
                val item = TpslResult.TpslItem()
                // Scaled prices divide by the order's own priceScale, e.g. stopPxEp 305000 with
                // priceScale 10000 gives 30.5.
                item.triggerPrice = (order.stopPxEp.toDouble() / order.priceScale)
                val priceEpDecimal = order.priceEp
                // A positive priceEp marks a Limit order. Otherwise it is Market with no limit
                // price set.
                if (priceEpDecimal > 0) {
                    item.orderType = OrderTradeType.Limit
                    item.limitPrice = (order.priceEp.toDouble() / order.priceScale)
                } else {
                    item.orderType = OrderTradeType.Market
                }
                item.size = order.orderQty
                item.triggerType =
                    if (order.tpTrigger == "ByLastPrice") OrderPriceType.LastPrice else OrderPriceType.MarketPrice
                item.isPostOnly = false
                item.orderId = order.orderId
                tpOrders.add(item)
            }
        }

        // SL
        val slOrderList: List<TContractOrderModel> =
            mPosition.positionModel.partialSlOrderList
        if (slOrderList.isNotEmpty()) {
            for (order in slOrderList) {
                val item = TpslResult.TpslItem()
                item.triggerPrice = (order.stopPxEp.toDouble() / order.priceScale)
                val priceEpDecimal = order.priceEp
                if (priceEpDecimal > 0) {
                    item.orderType = OrderTradeType.Limit
                    item.limitPrice = (order.priceEp.toDouble() / order.priceScale)
                } else {
                    item.orderType = OrderTradeType.Market
                }
                item.size = order.orderQty
                item.triggerType =
                    if (order.slTrigger == "ByLastPrice") OrderPriceType.LastPrice else OrderPriceType.MarketPrice
                item.isPostOnly = false
                item.orderId = order.orderId
                slOrders.add(item)
            }
        }
        // Same count text as refreshOrderCount, but without re-checking confirm, recomputing
        // available size or resetting the seekbar.
        binding.orderNumTv.text = ""
        val tpString = "${tpOrders.size}/$maxOrderCount"
        val tpSpan = SpannableString(tpString)
        tpSpan.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(context, R.color.upColor)),
            0,
            tpString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.orderNumTv.append(tpSpan)
        binding.orderNumTv.append(",")
        val slString = "${slOrders.size}/$maxOrderCount"
        val slSpan = SpannableString(slString)
        slSpan.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(context, R.color.downColor)),
            0,
            slString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.orderNumTv.append(slSpan)
    }

    fun getSelectData(): TpslResult.TpslItem {
        // Snapshots the current inputs as a new item with no orderId set.
        val entry: TpslResult.TpslItem = TpslResult.TpslItem()
        val triggerPrice = binding.triggerPriceInputView.et.editTextValue
        entry.triggerPrice = triggerPrice
        entry.triggerType = this.triggerPriceType
        entry.isPostOnly = false
        entry.orderType = this.orderType
        val contractProduct: ContractProduct? =
            ConfigManager.instance.getContractProductBySymbol(symbol)
        if (!reverseContract) {
            val qtyPrecision = contractProduct?.qtyPrecision ?: 4
            val qtyStepSize = contractProduct?.qtyStepSize ?: 0.001
            val contSize = getRealSize()
            // Forward contracts round sizes above the step to the step size and precision. Sizes
            // at or below the step are kept, e.g. 0.0005 with step 0.001 stays 0.0005.
            if (contSize > qtyStepSize) {
                entry.size = DecimalUtils.roundSize(
                    contSize,
                    qtyStepSize,
                    qtyPrecision
                )
            } else {
                entry.size = contSize
            }
        } else {
            entry.size = getRealSize()
        }
        val orderPriceEt: String =
            binding.orderPriceInputView.et.editTextValue.toString()
        // limitPrice comes from the order price field even in Market mode.
        entry.limitPrice = orderPriceEt.toDouble()
        return entry
    }

    fun submitOrders() {
        // The inputs count as a new order only with a positive trigger price and a positive size.
        val entry = getSelectData()
        if (entry.triggerPrice <= 0 || entry.size <= 0) {
            // nothing new to submit when every order already has an orderId
            val validTp = tpOrders.all { !it.orderId.isNullOrEmpty() }
            val validSl = slOrders.all { !it.orderId.isNullOrEmpty() }
            // With incomplete inputs, any list item lacking an orderId is a draft. In that case
            // the drafts still go out, and only a state with no drafts at all shows the error.
            if (validTp && validSl) {
                Toast2.error("Parameters cannot be zero")
                return
            }
        } else {
            // A Limit entry needs a positive limit price, or it is left out without a message.
            if (entry.orderType == OrderTradeType.Market
                || (entry.orderType == OrderTradeType.Limit && entry.limitPrice > 0)
            ) {
                if (isTakeProfit) {
                    // The cap checks the position's already placed orders, not the local list.
                    if (mPosition.positionModel.partialTpOrderList.size < maxOrderCount) {
                        tpOrders.add(entry)
                    }
                } else {
                    if (mPosition.positionModel.partialSlOrderList.size < maxOrderCount) {
                        slOrders.add(entry)
                    }
                }
            }
        }
        // Removes items with a non-empty orderId from the view's own lists, so the callback
        // receives only new drafts and the lists stay changed afterwards.
        tpOrders.removeIf { !it.orderId.isNullOrEmpty() }
        slOrders.removeIf { !it.orderId.isNullOrEmpty() }
        mCallBack(tpOrders, slOrders)

    }

}
