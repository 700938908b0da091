/*
 * Builds the trailing stop form shown for an open contract position inside a dialog. It creates a
 * new trailing stop, or edits the existing one passed as mOrderModel. Construction reads the unit,
 * mode and precision settings, fills the size, variance and activation inputs, then wires
 * listeners so that input changes refresh the hints and the confirm button. On confirm, submitTpsl
 * turns the entered size, offset and activation price into one order map and sends it through
 * TradeManager as a create, a modify, or a cancel followed by a create. ratioMode, positionSize
 * and unitType are shared state that the input, hint and submit paths all read.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import app.util.DecimalUtils
import app.util.PreferencesHelper
import app.util.currency.CurrencyUtils
import app.util2.gone
import app.util2.visible
import app.log.LoadingDialog
import app.log.Toast2
import app.config.TradeConfig
import app.market2.MarketManager
import app.leverage.ContractSizeCalculator
import app.trade.order.TrailingType
import app.net.callback.ResultCallback
import app.trade.dialog.AirdropPosReminderDialog

import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.GuidUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutTpslPositionTsBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.manager.trade.item.TCreateContractResp
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.third.sensors.AnalyticsEvent
import com.selnenor.app.ui.main.widget.SelectDialog
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter

import kotlin.math.abs

/**
 * The view is built in code from the position, an optional existing order and the host dialog; the
 * dialog anchors error toasts and is cancelled after a successful submission.
 */
@SuppressLint("ViewConstructor")
class PositionTSView(
    context: Context,
    private val mPosition: TPositionModelWrapper,
    private val mOrderModel: TContractOrderModel?,
    private val mDialog: Dialog,

    ) : LinearLayout(context) {
    private val binding: LayoutTpslPositionTsBinding

    /**
     * This init block must stay above the later one: Kotlin runs initializers in declaration
     * order, so binding and the property initializers between them, including loadingDialog, are
     * ready before setupInputs touches any view.
     */
    init {
        binding = LayoutTpslPositionTsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Whole position size in the current display unit; set by updateAvailableText and used both as
     * the size input maximum and as the base for seek bar percentages.
     */
    private var positionSize = 0.0

    /**
     * Share of the position covered by the edited order, clamped to 0..100; stays 0 for a new
     * order and is applied to the seek bar once listeners are bound.
     */
    private var sizePercent = 0

    /** 1: 币, 2: 计价货币, 其他: 张 */
    private var unitType = 1

    /**
     * Decimal places used when showing the available size in coin units.
     */
    private val coinScale = 8
    private var quotePrecision = 2
    /**
     * Replaced from the product config for two-way symbols during init; also used when rounding
     * the submitted quantity.
     */
    private var qtyPrecision = 4
    /**
     * Tick for the price-like inputs; the default is replaced in init from ConfigManager.
     */
    private var priceSpan = 0.001
    private val loadingDialog = LoadingDialog(context)

    private val quoteCurrency: String
    /**
     * Read from the position on every access rather than captured once.
     */
    private val entryPrice: Double
        get() = mPosition.positionModel.entryPrice
    private val baseCurrency: String
    private var sizeUnit: String

    /**
     * True when the trailing offset is entered as a percentage; loaded from preferences, then
     * overridden by an edited order's peg type in setupInputs.
     */
    private var ratioMode = false

    /** 输入框存的张数 **/
    private val realSize: Double
        get() {
            // Converts the typed amount from the display unit chosen by unitType through
            // ContractSizeCalculator, using different routines for two-way and other symbols; any
            // other unit type returns the input unchanged.
            val inputSize = binding.sizeInputView.et.editTextValue
            return when (unitType) {
                1 -> if (mPosition.positionModel.isTwoWaySymbol) {
                    ContractSizeCalculator.calUSDTCoinSize(inputSize, qtyPrecision)
                } else {
                    ContractSizeCalculator.calCoinToSize(mPosition.symbol, entryPrice, inputSize)
                }

                2 -> if (mPosition.positionModel.isTwoWaySymbol) {
                    ContractSizeCalculator.calUSDTValueToCoinSize(entryPrice, inputSize, qtyPrecision)
                } else {
                    ContractSizeCalculator.calQuoteCurrencyValueToSize(mPosition.symbol, entryPrice, inputSize)
                }

                else -> {
                    inputSize
                }
            }

        }

    /**
     * Order matters here: sizeUnit depends on unitType and baseCurrency, and setupInputs reads
     * priceSpan, qtyPrecision and ratioMode, so all of them must be assigned before setupInputs
     * runs.
     */
    init {
        quoteCurrency = mPosition.displayQuoteCurrency
        unitType = if (mPosition.positionModel.isTwoWaySymbol) {
            TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT
        } else {
            TradeConfig.CONTRACT_TRADE_UNIT
        }
        baseCurrency = SymbolUtils.toBase(mPosition.symbol)
        sizeUnit = when (unitType) {
            1 -> baseCurrency
            2 -> quoteCurrency
            else -> StringUtil.getString(R.string.trade_cont)
        }
        // Restores the constant/percentage choice saved by the type selector in bindListeners.
        ratioMode = PreferencesHelper.getBoolean("key_ts_is_ratio", false)
        priceSpan = ConfigManager.getInstance().tradingPriceSpan(mPosition.symbol)
        if (mPosition.positionModel.isTwoWaySymbol) {
            qtyPrecision = ConfigManager.getInstance().getContractProductBySymbol(mPosition.symbol)?.qtyPrecision ?: 4
        }
        setupInputs()
        bindListeners()
        // Only an edited order leaves values in the inputs at this point, so the confirm button
        // state is computed here only in that case.
        if (mOrderModel != null) {
            updateHints()
            updateConfirmButton()
        }

    }

    /**
     * Rebuilds both hint lines from scratch: each starts hidden and is shown only when its inputs
     * are positive, so clearing an input also removes its hint.
     */
    private fun updateHints() {
        val variance = binding.tsInputView.et.editTextValue
        val activation = binding.priceInputView.et.editTextValue
        with(binding.hint1Tv) {
            gone()
        }
        with(binding.hint2Tv) {
            gone()
        }
        if (variance > 0 && activation > 0) {
            with(binding.hint1Tv) {
                visible()
                // The direction word compares the activation price, scaled by priceScale, with the
                // scaled average entry price; for example, activation 100.5 at priceScale 10000
                // gives 1005000, which reads as going up against an entry of 1000000.
                val direction = if (DecimalUtils.multiply(activation, mPosition.positionModel.priceScale) > mPosition.positionModel.avgEntryPriceEp) {
                    StringUtil.getString(R.string.contractGoesup)
                } else {
                    StringUtil.getString(R.string.contractGoesdown)
                }
                var hintStr = StringUtil.getString(R.string.contractTheTrailingStopwillbe)
                hintStr = hintStr.replace("\${Direction}", direction)
                hintStr = hintStr.replace("{Price}", binding.priceInputView.et.editTextString)
                binding.hint1Tv.text = hintStr
            }

        }
        if (variance > 0) {
            // In ratio mode a percent sign is appended to the variance text, so 2 becomes 2%; in
            // constant mode the text is shown as typed.
            val activationStr = StringUtil.format(StringUtil.getString(R.string.contractIftheLastPricerby), if (ratioMode) binding.tsInputView.et.editTextString + "%" else binding.tsInputView.et.editTextString)
            with(binding.hint2Tv) {
                visible()
                binding.hint2Tv.text = activationStr
            }

        }
    }

    /**
     * 创建新的移动止盈止损
     */
    private fun createOrder(createOrderParams: Map<String, Any?>) {
        // Shared by the plain create path and the cancel-then-create path. Success dismisses the
        // loading dialog, shows a toast and cancels the host dialog; an error leaves the dialog
        // open with the message anchored to it.
        TradeManager.getInstance().createContractOrder(createOrderParams, object : ResultCallback<TCreateContractResp> {
            override fun onError(exception: SelnenorException) {
                loadingDialog.dismiss()
                Toast2.with(mDialog).error(exception.errorMsg)
            }


            override fun onSuccess(data: TCreateContractResp) {
                loadingDialog.dismiss()
                Toast2.success(R.string.depositSuccess)
                mDialog.cancel()
            }
        })
    }


    /**
     * Converts an order quantity into the unit shown in the size input, for prefilling an edited
     * order. Coin display converts only for non-two-way symbols, quote display always converts,
     * and contract display returns the value unchanged.
     */
    private fun convertToDisplaySize(size: Double): Double {
        return if (unitType == 1) {
            if (!mPosition.positionModel.isTwoWaySymbol) {
                // 张转币
                ContractSizeCalculator.calSizeToCoin(mPosition.symbol, entryPrice, size)
            } else {
                // 无需转换
                size
            }
        } else if (unitType == 2) {
            /** 输入框存的张数需要转换为计价货币**/
            ContractSizeCalculator.calSizeToQuoteCurrencyValue(mPosition.symbol, entryPrice, size)
        } else {
            size
        }
    }

    /**
     * updateAvailableText must run before setupSizeInput, because it sets positionSize and
     * sizePercent, which the size input and later the seek bar rely on.
     */
    private fun setupInputs() {
        // ts variance input
        updateAvailableText()
        updateTypeViews()

        // activation price input
        with(binding.priceInputView) {
            // The activation price has no practical upper bound, uses the position's price
            // precision and steps by priceSpan.
            et.setInitValue(Double.MAX_VALUE, mPosition.pricePrecision, priceSpan)
            et.setFloatAvailable(true)
            selectText = quoteCurrency
        }


        // size input
        setupSizeInput()
        // if is modify ts, fill with order data
        if (mOrderModel != null) {
            // 初始化激活价位
            if (mOrderModel.pegPriceType == "TrailingTakeProfitPeg" || mOrderModel.pegPriceType == "TrailingTakeProfitByProportionPeg") {
                // Reverses the submit formula, where stop price minus offset gives the activation.
                // For example, stopPxEp 975000 and pegOffsetValueEp -25000 give 1000000, shown as
                // 100.0 at priceScale 10000; only a positive result opens and checks the field.
                val activation = mOrderModel.stopPxEp - mOrderModel.pegOffsetValueEp
                if (activation > 0) {
                    with(binding.priceInputView) {
                        visible()
                        this@PositionTSView.binding.checkIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill)
                        this@PositionTSView.binding.priceInputView.et.setTextValue(DecimalUtils.divide(activation.toDouble(), mOrderModel.priceScale.toDouble()))
                    }

                }
            }
            // 初始化止盈/止损方式 & 趋势止盈止损
            ratioMode = TrailingType.isRationMode(mOrderModel.pegPriceType)
            // Re-run after ratioMode is taken from the order, so the variance input gets the
            // matching precision and unit before its value is written.
            updateTypeViews()
            if (ratioMode) {
                // The shown percent is the absolute stored proportion divided by rationScale,
                // times 100; for example, -2000000 with rationScale 100000000 gives 2.0.
                val ratio = DecimalUtils.multiply(DecimalUtils.divide(abs(mOrderModel.pegOffsetProportionEr), mOrderModel.rationScale), 100.0)
                binding.tsInputView.et.setTextValueWithOutEndZero(ratio)
            } else {
                // The sign is dropped here because submitTpsl reapplies it from the position side.
                val variance = DecimalUtils.divide(abs(mOrderModel.pegOffsetValueEp).toDouble(), mOrderModel.priceScale.toDouble())
                binding.tsInputView.et.setTextValueWithOutEndZero(variance)
            }
        }
    }


    /**
     * Validates the form, computes the scaled offset and stop price, builds one parameter map and
     * dispatches it; each failed check returns before the loading dialog is shown.
     */
    private fun submitTpsl() {
        // validate inputs
        val size = realSize
        // Rejects a zero or negative size after conversion from the display unit.
        if (size <= 0) {
            Toast2.with(mDialog).error("size cannot be zero in partial mode")
            return
        }
        val activationPrice = binding.priceInputView.et.editTextValue
        val variance = binding.tsInputView.et.editTextValue

        // for calc request params
        val orderPrice: Double
        val offsetValue: Double
        var offsetRatio = 0.0

        // check ts variance/rate valid
        val positionModel = mPosition.positionModel
        // A zero variance is rejected only when the position has no trailingStopOrderId.
        if (mPosition.positionModel.trailingStopOrderId == null && variance == 0.0) {
            Toast2.with(mDialog).error(R.string.incorrect_triling_stop)
            return
        }
        if (ratioMode) {

            // The offset is negative for a Buy position and positive otherwise. With variance 2
            // and rationScale 100000000, a Buy gives -2000000; ratio mode leaves offsetValue at
            // zero.
            offsetRatio = DecimalUtils.divide(variance, 100.0) * mPosition.positionModel.rationScale * (if (mPosition.side == "Buy") -1 else 1)
            offsetValue = 0.0
        } else {
            // Constant mode scales the price distance; for example, 2.5 at priceScale 10000 on a
            // Buy gives -25000.
            offsetValue = DecimalUtils.multiply(variance, positionModel.priceScale) * (if (mPosition.side == "Buy") -1 else 1)
        }

        // The latest market price serves as the order price and, once scaled, as the base of the
        // stop price when no activation price is entered.
        orderPrice = MarketManager.getInstance().getContractSymbolLastPrice(mPosition.symbol)

        // calc stop price by activation inputed
        val lastPrice = DecimalUtils.multiply(orderPrice, mPosition.positionModel.priceScale)
        // The stop price is the scaled activation price (or last price) plus the signed offset;
        // for example, activation 100 at priceScale 10000 with offset -25000 gives 975000. In
        // ratio mode the stop equals the base price.
        val stopPrice = if (activationPrice > 0) {
            DecimalUtils.multiply(activationPrice, mPosition.positionModel.priceScale) + offsetValue
        } else {
            lastPrice + offsetValue
        }
        loadingDialog.show()
        // build create order params
        val orderParams = HashMap<String, Any?>()
        orderParams["actionBy"] = "FromPosition"
        // An edited order carries its orderID; the map then goes either to modifyContractOrder or,
        // after cancellation, to createContractOrder.
        if (mOrderModel != null) {
            orderParams["orderID"] = mOrderModel.orderId
        } else {
            orderParams["clOrdID"] = GuidUtils.generatorGuid()
        }
        orderParams["clOrdID"] = GuidUtils.generatorGuid()
        orderParams["closeOnTrigger"] = true
        orderParams["ordType"] = "Stop"
        orderParams["posSide"] = mPosition.positionModel.posSide
        // Two-way symbols send real-valued fields as strings, with scaled values divided back by
        // priceScale or rationScale. The quantity is rounded to the product step and qtyPrecision,
        // with a 0.001 step when the config is missing or non-positive.
        if (mPosition.positionModel.isTwoWaySymbol) {
            var qtyStepSize = ConfigManager.getInstance().getContractProductBySymbol(mPosition.symbol)?.qtyStepSize ?: 0.001
            if (qtyStepSize <= 0) {
                //默认步进值
                qtyStepSize = 0.001
            }
            orderParams["orderQtyRq"] = DecimalUtils.doubleToString(DecimalUtils.roundSize(size, qtyStepSize, qtyPrecision))
            if (ratioMode) {
                orderParams["pegOffsetProportionRr"] = DecimalUtils.doubleToString(DecimalUtils.divide(offsetRatio, mPosition.positionModel.rationScale))
            } else {
                orderParams["pegOffsetValueRp"] = DecimalUtils.doubleToString(DecimalUtils.divide(offsetValue, mPosition.positionModel.priceScale))
            }

            orderParams["priceRp"] = DecimalUtils.doubleToString(orderPrice)
            orderParams["stopPxRp"] = DecimalUtils.doubleToString(
                DecimalUtils.divide(
                    stopPrice, mPosition.positionModel.priceScale
                )
            )

        } else {
            // Other symbols send the scaled values directly and convert the size to an Int.
            orderParams["orderQty"] = size.toInt()
            if (ratioMode) {
                orderParams["pegOffsetProportionEr"] = offsetRatio
            } else {
                orderParams["pegOffsetValueEp"] = offsetValue
            }
            orderParams["priceEp"] = lastPrice
            orderParams["stopPxEp"] = stopPrice
        }

        // Ratio mode selects the ByProportion variants, and a positive activation price selects
        // the TakeProfit form over the Stop form; setupInputs reads these same names back when
        // editing.
        if (ratioMode) {
            orderParams["pegPriceType"] = if (activationPrice > 0) "TrailingTakeProfitByProportionPeg" else "TrailingStopByProportionPeg"
        } else {
            orderParams["pegPriceType"] = if (activationPrice > 0) "TrailingTakeProfitPeg" else "TrailingStopPeg"
        }
        // The order takes the side opposite to the position's, and closeOnTrigger is set above.
        orderParams["side"] = if (mPosition.side == "Buy") "Sell" else "Buy"
        orderParams["symbol"] = mPosition.symbol
        orderParams["timeInForce"] = "ImmediateOrCancel"
        orderParams["triggerType"] = "ByLastPrice"
        if (mPosition.positionModel.isTwoWaySymbol) {
            orderParams["is_support_tow_way"] = true
        }

        loadingDialog.show()

        if (mOrderModel != null) {
            // 当前与原单均为比例模式时，先撤销原 ts 单，再创建新的 ts 单

            if (ratioMode && TrailingType.isRationMode(mOrderModel.pegPriceType)) {
                // When both the old and new orders are in ratio mode, the old order is cancelled,
                // and a new one is created only after cancellation succeeds. Any other combination
                // sends the same map through modifyContractOrder.
                TradeManager.getInstance().cancelContractOrder(mOrderModel.symbol, mOrderModel.orderId, mOrderModel.posSide, object : ResultCallback<Boolean> {
                    // On cancel failure no order is created; on success, dismissing the loading
                    // dialog is left to createOrder.
                    override fun onError(exception: SelnenorException) {
                        Toast2.with(mDialog).error(exception.errorMsg)
                        loadingDialog.dismiss()
                    }


                    override fun onSuccess(data: Boolean) {
                        createOrder(orderParams)
                    }
                })

            } else { // 否则直接修改原 ts 单
                // These modify callbacks mirror createOrder's: success closes the dialog, and an
                // error keeps it open.
                TradeManager.getInstance().modifyContractOrder(orderParams, object : ResultCallback<Boolean> {
                    override fun onError(exception: SelnenorException) {
                        loadingDialog.dismiss()
                        Toast2.with(mDialog).error(exception.errorMsg)
                    }


                    override fun onSuccess(aBoolean: Boolean) {
                        loadingDialog.dismiss()
                        Toast2.success(R.string.depositSuccess)
                        mDialog.cancel()
                    }
                })
            }
        } else {
            createOrder(orderParams)
        }

    }

    /**
     * Each clickable control keeps its own last-click timestamp, captured by its lambda, so a
     * second tap on the same control within 500 ms is ignored while other controls stay
     * responsive.
     */
    private fun bindListeners() {
        // submit tpsl, ignoring repeated clicks within 500 ms
        var confirmClickTime = 0L
        binding.confirmBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirmClickTime > 500) {
                confirmClickTime = now
                submitTpsl()
            }
        }


        // activation price
        var activationClickTime = 0L
        binding.activationPriceCheckLayout.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - activationClickTime > 500) {
                activationClickTime = now
                // The new state is the opposite of the field's current visibility; hiding the
                // field also clears its value and unchecks the box.
                val enabled = binding.priceInputView.visibility != VISIBLE
                AnalyticsEvent.click().putScreenName("futures").putElementContent("trailing_open_activation_checkbox").put("enabled", enabled).put("symbol", mPosition.symbol).track()
                if (!enabled) {
                    with(binding.priceInputView) {
                        gone()
                        this@PositionTSView.binding.priceInputView.et.clearText()
                        this@PositionTSView.binding.checkIv.setImageResource(R.drawable.ic_basic_check_square_uncheck)
                    }
                } else {
                    with(binding.priceInputView) {
                        visible()
                        this@PositionTSView.binding.checkIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill)
                    }
                }
            }
        }

        // trailing stop variance
        binding.tsInputView.et.setValueChangeCallback { _, _ ->
            AnalyticsEvent.click().putScreenName("futures").putElementContent("trailing_open_variance_input").put("symbol", mPosition.symbol).trackDebounced("trailing_open_variance_input")
            //update hints
            updateHints()
            //update confirm button state
            updateConfirmButton()
        }

        // activation price
        binding.priceInputView.et.setValueChangeCallback { _, _ ->
            AnalyticsEvent.click().putScreenName("futures").putElementContent("trailing_open_activation_input").put("symbol", mPosition.symbol).trackDebounced("trailing_open_activation_input")
            //update hints
            updateHints()
        }

        // size ratio changed
        binding.trailSeekBar.setAdapter(object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(percent: Int) {
                super.onValueChanged(percent)
                // Takes a percentage of the whole display-unit position; for example, positionSize
                // 3.0 at 50 gives 1.5.
                val sizeValue = DecimalUtils.divide(DecimalUtils.multiply(positionSize, percent.toDouble()), 100.0)

                binding.sizeInputView.et.setTextValueWithOutEndZero(sizeValue, true)
                // update confirm button state
                updateConfirmButton()
            }
        })
        // size changed
        binding.sizeInputView.et.setValueChangeCallback { _, _ ->
            binding.trailSeekBar.setValue(0)
            // update confirm button state
            updateConfirmButton()
        }
        // Applied only after the adapter is installed, using the sizePercent computed by
        // updateAvailableText during setupInputs.
        binding.trailSeekBar.setValue(sizePercent)


        // trailing stop variance fast input option
        var twoPercentClickTime = 0L
        // Quick-fill buttons write 2, 5 or 10 into the variance input; updateTypeViews shows their
        // row only in ratio mode, so the values read as percentages.
        binding.twoPercentTv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - twoPercentClickTime > 500) {
                twoPercentClickTime = now
                binding.tsInputView.et.setTextValue(2.0)
            }
        }

        var fivePercentClickTime = 0L
        binding.fivePercentTv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - fivePercentClickTime > 500) {
                fivePercentClickTime = now
                binding.tsInputView.et.setTextValue(5.0)
            }
        }

        var tenPercentClickTime = 0L
        binding.tenPercentTv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - tenPercentClickTime > 500) {
                tenPercentClickTime = now
                binding.tsInputView.et.setTextValue(10.0)
            }
        }

        // trailing stop by value or ratio switch
        val items = listOf(
            StringUtil.getString(R.string.tpsl_constant), StringUtil.getString(R.string.tpsl_percentage)
        )
        var typeClickTime = 0L
        binding.typeLayout.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - typeClickTime > 500) {
                typeClickTime = now
                // Index 0 is constant and index 1 is percentage, matching the order of items.
                val select = if (ratioMode) 1 else 0
                SelectDialog(context, items, select) { index: Int ->
                    this.ratioMode = index == 1
                    // The chosen mode is persisted so the next view restores it during init.
                    PreferencesHelper.putBoolean("key_ts_is_ratio", ratioMode)
                    AnalyticsEvent.click().putScreenName("futures").putElementContent("trailing_open_variance_type").put("variance_type", if (ratioMode) "Percentage" else "Constant").put("symbol", mPosition.symbol).track()
                    // update inputs by mode
                    updateTypeViews()
                    // update hints
                    updateHints()
                    // clear input content
                    binding.tsInputView.et.clearText()
                }.show()
            }
        }
    }

    /**
     * Sets the size input's limit, precision, step and unit label for the current unitType, and
     * prefills it for an edited order; posSize is the display-unit whole position from
     * updateAvailableText.
     */
    private fun setupSizeInput() {
        val posSize = positionSize
        // conversion size
        val displaySize = if (mOrderModel == null) {
            posSize
        } else {
            // An order quantity of 0 is shown as the whole position.
            if (mOrderModel.orderQty == 0.0) posSize else convertToDisplaySize(mOrderModel.orderQty)
        }

        when (unitType) {
            1 -> {
                val productInfo = ConfigManager.getInstance().getContractProductBySymbol(mPosition.symbol)
                val step: Double
                val precision: Int
                // Coin display uses the product's qtyPrecision and qtyStepSize for two-way
                // symbols, but the currency's value precision and tickSize for other symbols,
                // falling back to 4, 0.001 and 0.01.
                if (mPosition.positionModel.isTwoWaySymbol) {
                    precision = productInfo?.qtyPrecision ?: 4
                    step = productInfo?.qtyStepSize ?: 0.001
                } else {
                    precision = ConfigManager.getInstance().currencyValuePrecision(baseCurrency)
                    step = productInfo?.tickSize ?: 0.01
                }
                binding.sizeInputView.et.setInitValue(posSize, precision, step)
                binding.sizeInputView.et.setFloatAvailable(true)
                if (mOrderModel != null) {
                    binding.sizeInputView.et.setTextValueWithOutEndZero(displaySize)
                }
                val coin = CurrencyUtils.getDisplayName(baseCurrency)
                binding.sizeInputView.selectText = coin
            }

            2 -> {
                binding.sizeInputView.et.setInitValue(posSize, quotePrecision, priceSpan)
                binding.sizeInputView.et.setFloatAvailable(true)
                if (mOrderModel != null) {
                    binding.sizeInputView.et.setTextValueWithOutEndZero(displaySize)
                }
                val quote = CurrencyUtils.getDisplayName(quoteCurrency)
                binding.sizeInputView.selectText = quote
            }

            else -> {
                // Contract units are whole numbers: zero decimals, step 1 and no fractional input.
                binding.sizeInputView.et.setInitValue(posSize, 0, 1.0)
                binding.sizeInputView.et.setFloatAvailable(false)
                if (mOrderModel != null) {
                    binding.sizeInputView.et.setTextValueWithOutEndZero(displaySize)
                }
                val contract = StringUtil.getString(R.string.trade_cont)
                binding.sizeInputView.selectText = contract
            }
        }

    }

    /**
     * Computes the edited order's share of the position and the whole position in display units,
     * then shows that size with sizeUnit.
     */
    private fun updateAvailableText() {
        val size = mPosition.size
        // get size percent
        if (mOrderModel != null) {
            if (mOrderModel.orderQty == 0.0) {
                sizePercent = 100
            } else {
                // For example, orderQty 30 of a 120 position gives 25; results outside 0..100 are
                // clamped.
                sizePercent = (mOrderModel.orderQty * 100 / size).toInt()
                if (sizePercent < 0) {
                    sizePercent = 0
                } else if (sizePercent > 100) {
                    sizePercent = 100
                }
            }
        }
        var nowSize: String
        when (unitType) {
            1 -> if (mPosition.positionModel.isTwoWaySymbol) {
                //u
                positionSize = size
                nowSize = DecimalUtils.doubleToString(size)
            } else {
                //币
                positionSize = ContractSizeCalculator.calSizeToCoin(
                    mPosition.symbol, mPosition.positionModel.entryPrice, size
                )
                // The coin value is fixed to coinScale digits, then its trailing zeros are
                // removed.
                nowSize = DecimalUtils.safeFixed(positionSize, coinScale)
                nowSize = DecimalUtils.removeExtraZeroAtEnd(nowSize)
            }

            2 -> {
                //计价货币
                positionSize = ContractSizeCalculator.calSizeToQuoteCurrencyValue(mPosition.symbol, mPosition.positionModel.entryPrice, size)
                nowSize = DecimalUtils.safeFixed(positionSize, quotePrecision)
                nowSize = DecimalUtils.removeExtraZeroAtEnd(nowSize)
            }

            else -> {
                //张
                positionSize = size
                nowSize = DecimalUtils.doubleToString(size)
            }
        }
        binding.availableTv.text = StringUtil.format("%s %s", nowSize, sizeUnit)
    }

    /**
     * The button is enabled only when the variance is positive and the converted size is positive.
     */
    private fun updateConfirmButton() {
        if (binding.tsInputView.et.editTextValue > 0.0 && realSize > 0) {
            binding.confirmBtn.isEnabled = true
        } else {
            binding.confirmBtn.isEnabled = false
        }
    }

    //空投仓位：拦截按下事件，统一弹窗提示
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // For airdrop positions each ACTION_DOWN is intercepted, so child inputs never receive it,
        // and this view's onTouchEvent shows the reminder instead.
        if (mPosition.isAirdropPos && ev?.action == MotionEvent.ACTION_DOWN) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mPosition.isAirdropPos && event?.action == MotionEvent.ACTION_DOWN) {
            AirdropPosReminderDialog(context).show()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * update inputs hint by mode
     */
    private fun updateTypeViews() {
        // Switching mode resets the variance input. Percentages allow one decimal with step 0.1,
        // constants use the position price precision and priceSpan, and the quick percentage row
        // is shown only in ratio mode.
        if (ratioMode) {
            val ratio = StringUtil.getString(R.string.tpsl_percentage)
            binding.typeTv.text = ratio
            with(binding.tsInputView.et) {
                setInitValue(Double.MAX_VALUE, 1, 0.1)
                hint = ratio
            }
            binding.tsInputView.selectText = "%"
            with(binding.percentLayout) { visible() }
        } else {
            val value = StringUtil.getString(R.string.tpsl_constant)
            binding.typeTv.text = value
            with(binding.tsInputView.et) {
                setInitValue(Double.MAX_VALUE, mPosition.pricePrecision, priceSpan)
                hint = value
            }
            binding.tsInputView.selectText = quoteCurrency
            with(binding.percentLayout) { gone() }
        }
        binding.tsInputView.et.setFloatAvailable(true)
        updateHints()
    }
}
