/*
 * Edits an open contract order in a dialog: it shows the order's side, type and trigger label,
 * pre-fills price, trigger price and size inputs, and sends only the changed fields to
 * TradeManager.modifyContractOrder. The init block reads symbol settings once from ConfigManager
 * and MarketManager. onCreateView then builds the inputs, listeners and price views in that order.
 * The dialog listens on EventBus while it is shown, so funds and ticker events can refresh the
 * available-amount line. refreshAvailable and its helpers set positionSize, which the size seekbar
 * scales by percent. Prices go out as plain strings for two-way contracts and as values scaled by
 * priceScale otherwise.
 */
package app.trade.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.SeekbarTouchFinder
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.common.util.ViewStyleUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogOrderEditBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import app.model.ContractTicker
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.ui.main.widget.SelectDialog
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.trade.contract.PilotManager
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DecimalUtils
import app.util2.gone
import androidx.core.view.isVisible
import app.util2.multiply
import app.util2.safeDouble
import app.util2.visible
import app.config.TradeConfig
import app.event.UiEvent
import app.funds.FundsManager
import app.leverage.ContractSizeCalculator
import app.log.LoadingDialog
import app.log.Toast2
import app.market2.MarketManager
import app.net.callback.ResultCallback
import app.trade.order.OrderStatus
import app.trade.order.OrderType
import app.url.ApiUrls

/**
 * orderModel is public and mutable because TpSlCancelCallback clears its take-profit or stop-loss
 * value after a successful cancel.
 */
class ContractOrderEditDialog(context: Context, val orderModel: TContractOrderModel) :
    SingleBindingDialog<DialogOrderEditBinding>(context) {

    /**
     * Base quantity for the size seekbar. Only showPositionSize and showAvailableAfterOrder set
     * it; while it stays 0, setSizeByPercent falls back to maxQtyLimit.
     */
    private var positionSize = 0.0
    /**
     * Time in milliseconds of the last ticker event that was applied, used to skip ticker events
     * that arrive less than 1000 ms apart.
     */
    var lastUpdateTime = 0L
    /**
     * Maximum order quantity for the symbol. initInputsLimits fills it, and setSizeByPercent
     * reloads it whenever it is still 0 or negative.
     */
    private var maxQtyLimit = 0.0
    private var symbol = ""
    private var baseCurrency: String = ""
    private var contractCurrency: String = ""
    private var contractCurrencyDisplayName: String = ""
    private var quoteCurrencyDisplayName: String = ""
    /**
     * Both mode flags start as true and are overwritten in init before any view code reads them.
     */
    private var isSupportTwoWay = true
    private var isTwoWayPositionMode = true
    /**
     * Precisions default to 8 decimals. qtyPrecision changes only for two-way contracts that have
     * a product config.
     */
    private var contractCurrencyPrecision = 8
    private var quoteCurrencyPrecision = 8
    private var basePrecision = 8
    private var qtyPrecision = 8
    /**
     * Unit of the size input: 1 means base currency, 2 means quote currency value, and any other
     * value means the unit labelled by trade_cont. Every size conversion branches on it.
     */
    private var sizeUnit = 1
    private var sizeUnitLabel: String = ""
    /**
     * Chooses between ByMarkPrice and ByLastPrice in the submit map. It is seeded from the order's
     * triggerType and changed through the selector dialog.
     */
    private var useMarkPrice = true
    /**
     * Used to turn the quantity limit into a quote-value limit. Ticker events keep it updated
     * after init.
     */
    private var lastPrice = 0.0


    /**
     * Runs before onCreateView, so every view method can rely on these fields. Config values are
     * read only once here; lastPrice is the only value refreshed later.
     */
    init {
        symbol = orderModel.symbol
        contractCurrency = ConfigManager.getInstance().contractCurrency(symbol)
        contractCurrencyDisplayName =
            ConfigManager.getInstance().getCurrencyDisplayName(contractCurrency)
        contractCurrencyPrecision =
            ConfigManager.getInstance().currencyValuePrecision(contractCurrency)
        val quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol)
        quoteCurrencyDisplayName =
            ConfigManager.getInstance().getCurrencyDisplayName(quoteCurrency)
        isSupportTwoWay = SymbolUtils.isSupportTwoWayContract(symbol)
        isTwoWayPositionMode = ConfigManager.getInstance().isTwoWayPositionMode(symbol)
        quoteCurrencyPrecision =
            ConfigManager.getInstance().currencyValuePrecision(quoteCurrency)
        baseCurrency = SymbolUtils.toBase(symbol)
        basePrecision = ConfigManager.getInstance().currencyValuePrecision(baseCurrency)
        lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol)
        // Only two-way contracts take their quantity precision from the product config. Other
        // contracts keep the default of 8.
        if (isSupportTwoWay) {
            val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol)
            if (contractProduct != null) {
                qtyPrecision = contractProduct.qtyPrecision
            }
        }
        // The unit comes from a global TradeConfig setting chosen by contract kind, not from the
        // order itself.
        sizeUnit = if (isSupportTwoWay) {
            TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT
        } else {
            TradeConfig.CONTRACT_TRADE_UNIT
        }
        // For example, a symbol with base currency BTC and sizeUnit 1 labels sizes "BTC". With
        // sizeUnit 2 the label is the quote currency display name.
        sizeUnitLabel = if (sizeUnit == 1) {
            baseCurrency
        } else if (sizeUnit == 2) {
            quoteCurrencyDisplayName
        } else {
            StringUtil.getString(R.string.trade_cont)
        }
    }

    override fun getViewBinding(): DialogOrderEditBinding {
        return DialogOrderEditBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The order matters. initInputs sets which inputs are visible, and initPriceViews fills only
     * the visible ones. The EventBus subscription starts on show and ends on dismiss, so onUIEvent
     * never runs before the views exist.
     */
    override fun onCreateView(view: View?) {
        initInputs()
        initListeners()
        initPriceViews()
        setOnDismissListener { EventBus.getDefault().unregister(this@ContractOrderEditDialog) }
        setOnShowListener { EventBus.getDefault().register(this@ContractOrderEditDialog) }
    }

    /**
     * Builds the header and chooses which inputs are visible from the order type. It finishes by
     * setting the seekbar, the available line and the input limits.
     */
    private fun initInputs() {
        binding.symbolTv.text = baseCurrency
        ImageUtil.loadCircleImg(
            mContext,
            binding.coinIv,
            ApiUrls.getCoinImageUrl(baseCurrency)
        )
        // Pilot symbols get a second icon for their chain, but only when PilotManager has info for
        // the base currency.
        if (SymbolUtils.isPilot(symbol)) {
            val pilot = PilotManager.getCoinInfo(baseCurrency)
            if (pilot != null) {
                binding.chainIv.visible()
                ImageUtil.loadCircleImg(
                    mContext,
                    binding.chainIv,
                    ApiUrls.getCoinImageUrl(pilot.chainName)
                )
            }
        }
        val buy = StringUtil.getString(R.string.placeOrderLong)
        val sell = StringUtil.getString(R.string.placeOrderShort)
        val open = StringUtil.getString(R.string.contractOpeni)
        val close = StringUtil.getString(R.string.contractClosei)
        val upColor = ContextCompat.getColor(mContext, R.color.upColor)
        val downColor = ContextCompat.getColor(mContext, R.color.downColor)
        // The label colour always follows side (Buy uses the up colour, Sell the down colour). For
        // a Merged position only the long/short word is shown. For Long and Short positions an
        // open or close prefix is added, so a Sell on a Long position reads as close plus the long
        // label.
        if (orderModel.posSide == "Merged") {
            if ("Buy" == orderModel.side) {
                binding.orderActionTv.text = buy
                binding.orderActionTv.setTextColor(upColor)
                binding.orderActionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
            } else {
                binding.orderActionTv.text = sell
                binding.orderActionTv.setTextColor(downColor)
                binding.orderActionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
            }
        } else if ("Long" == orderModel.posSide) {
            // Long position
            if ("Buy" == orderModel.side) {
                binding.orderActionTv.setTextColor(upColor)
                binding.orderActionTv.text = StringUtil.format("%s %s", open, buy)
                binding.orderActionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
            } else {
                binding.orderActionTv.setTextColor(downColor)
                binding.orderActionTv.text = StringUtil.format("%s %s", close, buy)
                binding.orderActionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
            }
        } else { // Short position
            if ("Buy" == orderModel.side) {
                binding.orderActionTv.setTextColor(upColor)
                binding.orderActionTv.text = StringUtil.format("%s %s", close, sell)
                binding.orderActionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
            } else {
                binding.orderActionTv.setTextColor(downColor)
                binding.orderActionTv.text = StringUtil.format("%s %s", open, sell)
                binding.orderActionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
            }
        }
        val orderLimit = StringUtil.getString(R.string.orderLimit)
        // Conditional orders and plain orders put the trigger input into different scenes. The
        // numbers are passed to updateScene unchanged.
        if (orderModel.isContractConditionalOrder) {
            binding.triggerPriceInputView.updateScene(1)
        } else {
            binding.triggerPriceInputView.updateScene(3)
        }
        // Adds a type suffix to the title. Conditional orders are split into
        // take-profit/stop-loss, trailing stop and other conditional orders, each worded as market
        // or limit by ordType.
        if (orderModel.isContractConditionalOrder) {
            val orderMarket = StringUtil.getString(R.string.orderMarket)
            val condition = StringUtil.getString(R.string.orderConditional)
            val takeProfit = StringUtil.getString(R.string.tradeTp)
            val stopLoss = StringUtil.getString(R.string.tradeSl)
            val isMarket = OrderType.isMarket(orderModel.ordType)
            binding.titleTv.append(" - ")
            if (orderModel.isTakeProfitOrder || orderModel.isStopLossOrder) {
                if (orderModel.isTakeProfitOrder) {
                    if (isMarket) {
                        binding.titleTv.append("$orderMarket $takeProfit")
                    } else {
                        binding.titleTv.append("$orderLimit $takeProfit")
                    }
                } else {
                    if (isMarket) {
                        binding.titleTv.append("$orderMarket $stopLoss")
                    } else {
                        binding.titleTv.append("$orderLimit $stopLoss")
                    }
                }
                //显示强平价格
                val position =
                    FundsManager.getInstance().getPositionBySymbolAndSide(
                        orderModel.symbol,
                        orderModel.posSide
                    )
                // Only take-profit and stop-loss orders show the liquidation price, and only when
                // FundsManager has a position cached for this symbol and position side.
                if (position != null) {
                    binding.liqLayout.visible()
                    val tPositionModelWrapper = TPositionModelWrapper(position, false)
                    binding.liqPriceTv.text = tPositionModelWrapper.liquidationStr
                }
            } else if (orderModel.isTrailingStopOrder) {
                binding.titleTv.append(StringUtil.getString(R.string.trade_trailing_stop))
                binding.triggerPriceInputView.gone()
            } else {
                if (isMarket) {
                    binding.titleTv.append("$orderMarket $condition")
                } else {
                    binding.titleTv.append("$orderLimit $condition")
                }
            }
        } else if (orderModel.isLimit) {
            binding.titleTv.append(" - $orderLimit")
        }
        binding.tpslView.gone()
        // Limit orders never edit a trigger price. TP/SL editing appears only for orders that
        // shouldShowTpSl allows, that are not reduce-only and that have no filled quantity yet
        // (cumQty 0 or less).
        if (orderModel.isLimit) {
            binding.triggerPriceInputView.gone()
            if (shouldShowTpSl() && !orderModel.isReduceOnlyOrder
                && orderModel.cumQty <= 0
            ) {
                binding.tpslView.visible()
                setupTpSl()
            }
            binding.triggerPriceInputView.selectText = quoteCurrencyDisplayName
        } else {
            // The trigger input stays visible only when the order is still Untriggered and no
            // earlier branch has hidden it.
            binding.triggerPriceInputView.visibility =
                if ("Untriggered" == orderModel.ordStatus && binding.triggerPriceInputView.isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // A conditional order whose ordType has no "Limit" in it has no editable price, so the
            // price input is hidden.
            val isLimit = orderModel.ordType.contains("Limit")
            useMarkPrice = "MarkPrice" == orderModel.triggerType
            updateTriggerLabel()
            if (!isLimit) {
                binding.priceInputView.gone()
            }
            // An order with zero quantity hides both the size input and the seekbar. Later,
            // initPriceViews and submitOrderEdit skip size for it.
            if (orderModel.orderQty <= 0.0) {
                binding.sizeInputView.gone()
                binding.sizeSeekbar.gone()
            }
        }
        // Asks for a fresh position for the symbol. refreshAvailable below uses whatever is cached
        // now, and later "_ui_event_aop" events run it again.
        val currency = ConfigManager.getInstance().contractCurrency(symbol)
        FundsManager.getInstance().requestPositionBySymbol(symbol, currency)
        // Each seekbar step reports a whole percent, which setSizeByPercent turns into a size in
        // the current display unit.
        binding.sizeSeekbar.setAdapter(object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(percent: Int) {
                setSizeByPercent(percent)
            }
        })
        // refreshAvailable can set positionSize before any seekbar use. initInputsLimits then sets
        // the input ranges before initPriceViews writes values into the inputs.
        refreshAvailable()
        initInputsLimits()
    }

    /**
     * Uses the event's raw screen coordinates, because the seekbar finder searches the whole
     * dialog root rather than one child view.
     */
    fun isTouchOnSeekbar(event: MotionEvent): Boolean {
        return SeekbarTouchFinder.findSelnenorSeekbarUnderTouch(
            binding.root,
            event.rawX,
            event.rawY
        )
    }

    /**
     * Shows the last price as stored and the mark price rounded to the symbol's price precision.
     * Price and trigger inputs are filled before size because convertSize calls getOrderPrice,
     * which reads those visible inputs.
     */
    private fun initPriceViews() {
        val textLastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol)
        binding.lastPriceTv.text = StringUtil.format("%s", textLastPrice)
        val pricePrecision = ConfigManager.getInstance().pricePrecision(symbol)
        val markPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol)
        val markPriceText = DecimalUtils.safeFixed(markPrice, pricePrecision)
        binding.markPriceTv.text = markPriceText
        if (binding.triggerPriceInputView.isVisible) {
            binding.triggerPriceInputView.et.setTextValue(
                DecimalUtils.safeDouble(
                    orderModel.triggerPriceValue,
                    0.0
                )
            )
        }
        if (binding.priceInputView.isVisible) {
            binding.priceInputView.et.setTextValue(DecimalUtils.safeDouble(orderModel.price, 0.0))
        }
        if (binding.sizeInputView.isVisible) {
            // Any change to the size input re-runs refreshAvailable, so the available line follows
            // the entered value.
            binding.sizeInputView.et.setValueChangeCallback { _, _ -> refreshAvailable() }
            // The stored orderQty is converted into the display unit before it is shown. For
            // one-way contracts in unit 1 that means turning contracts into coins at the current
            // order price.
            binding.sizeInputView.et.setTextValueWithOutEndZero(convertSize(orderModel.orderQty))
        }
    }

    /**
     * Each button keeps its own last-click time in a captured local variable, so a double tap
     * cannot dismiss or submit twice.
     */
    private fun initListeners() {
        // Clicks within 500 ms of the last handled one are ignored
        var lastCloseClickTime = 0L
        binding.closeIv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCloseClickTime > 500) {
                lastCloseClickTime = now
                dismiss()
            }
        }
        var lastConfirmClickTime = 0L
        binding.confirmBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClickTime > 500) {
                lastConfirmClickTime = now
                submitOrderEdit()
            }
        }
        // Index 0 is mark price and index 1 is last price. The selector opens with the current
        // choice marked, and picking an item updates useMarkPrice and the label together.
        val dialogData = ArrayList<String>()
        dialogData.add(StringUtil.getString(R.string.trade_mark))
        dialogData.add(StringUtil.getString(R.string.trade_last))
        binding.triggerPriceInputView.setOnSelectClickListener {
            SelectDialog(context, dialogData, if (useMarkPrice) 0 else 1) { index ->
                useMarkPrice = index == 0
                updateTriggerLabel()
            }.show()
        }
    }

    fun updateTriggerLabel() {
        if (useMarkPrice) {
            binding.triggerPriceInputView.selectText = StringUtil.getString(R.string.trade_mark)
        } else {
            binding.triggerPriceInputView.selectText = StringUtil.getString(R.string.trade_last)
        }
    }

    /**
     * Market-type orders use the trigger price and all others use the limit price. A visible input
     * wins over the stored value, and a stored string that fails to parse becomes 0.0. For
     * example, a market stop with the trigger input showing 100 returns 100.
     */
    fun getOrderPrice(): Double {
        val triggerPrice = if (binding.triggerPriceInputView.isVisible) {
            binding.triggerPriceInputView.et.editTextValue
        } else {
            DecimalUtils.safeDouble(orderModel.triggerPriceValue, 0.0)
        }
        val price = if (binding.priceInputView.isVisible) {
            binding.priceInputView.et.editTextValue
        } else {
            DecimalUtils.safeDouble(orderModel.price, 0.0)
        }
        return if (OrderType.isMarket(orderModel.ordType)) {
            triggerPrice
        } else {
            price
        }
    }

    /**
     * Builds the modify request. orderID and symbol always go in, size goes in whenever its input
     * is visible, price and trigger price go in only when they differ from the order, and TP/SL
     * fields go in only when that section is shown. The mode fields are added at the end.
     */
    private fun submitOrderEdit() {
        val loadingDialog = LoadingDialog(mContext)
        val triggerPrice = binding.triggerPriceInputView.et.editTextValue
        val modelTriggerPrice = DecimalUtils.safeDouble(orderModel.triggerPriceValue, 0.0)
        // A hidden trigger input counts as unchanged, so no stop price is sent for limit orders or
        // trailing stops.
        val isEqualTriggerPrice =
            !binding.triggerPriceInputView.isVisible || triggerPrice == modelTriggerPrice
        val isEqualPrice =
            binding.priceInputView.et.editTextValue == DecimalUtils.safeDouble(orderModel.price, 0.0)
        val map = HashMap<String, Any>()
        map["orderID"] = orderModel.orderId
        map["symbol"] = symbol
        // Size is turned back from the display unit into the unit the API expects. Two-way
        // contracts send a coin amount as a string under orderQtyRq. One-way contracts send a
        // contract count under orderQty, computed at getOrderPrice. Any other unit sends the typed
        // number unchanged.
        if (binding.sizeInputView.isVisible) {
            val size = binding.sizeInputView.et.editTextValue
            if (sizeUnit == 1) {
                if (isSupportTwoWay) {
                    map["orderQtyRq"] = DecimalUtils.doubleToString(size)
                } else {
                    val orderSize = ContractSizeCalculator.calCoinToSize(symbol, getOrderPrice(), size)
                    map["orderQty"] = orderSize
                }
            } else if (sizeUnit == 2) {
                if (isSupportTwoWay) {
                    val coinSize =
                        ContractSizeCalculator.calUSDTValueToCoinSize(getOrderPrice(), size, qtyPrecision)
                    map["orderQtyRq"] = DecimalUtils.doubleToString(coinSize)
                } else {
                    val orderSize =
                        ContractSizeCalculator.calQuoteCurrencyValueToSize(symbol, getOrderPrice(), size)
                    map["orderQty"] = orderSize
                }
            } else {
                map["orderQty"] = size
            }
        }
        // Two-way contracts send the price as a decimal string. One-way contracts send it
        // multiplied by the order's priceScale; for example, 25000.5 with scale 10000 becomes
        // 250005000.
        if (!isEqualPrice) {
            if (isSupportTwoWay) {
                map["priceRp"] = DecimalUtils.doubleToString(binding.priceInputView.et.editTextValue)
            } else {
                map["priceEp"] =
                    DecimalUtils.multiply(binding.priceInputView.et.editTextValue, orderModel.priceScale)
            }
        }
        if (!isEqualTriggerPrice) {
            var triggerPx = DecimalUtils.multiply(
                binding.triggerPriceInputView.et.editTextValue, orderModel.priceScale
            )
            // For an activated pegged order, the order's peg offset is added to the scaled trigger
            // price. Only the scaled stopPxEp value carries this offset; the two-way string value
            // does not.
            if (OrderStatus.isActivation(
                    orderModel.ordStatus,
                    orderModel.pegPriceType
                )
            ) {
                triggerPx += orderModel.pegOffsetValueEp
            }
            if (isSupportTwoWay) {
                map["stopPxRp"] = DecimalUtils.doubleToString(binding.triggerPriceInputView.et.editTextValue)
            } else {
                map["stopPxEp"] = triggerPx
            }
        }
        // The action comes from the order's existing take-profit and the new trigger. No existing
        // TP and a new trigger above 0 gives Replace. An existing TP with a new trigger of 0 or
        // less gives Cancel. An existing TP with a new trigger above 0 gives Replace. Neither one
        // sends no TP keys at all.
        if (binding.tpslView.visibility == View.VISIBLE) {
            val takeProfitData = binding.tpView.selectData
            var tpAction: String? = null
            if (orderModel.takeProfitEp <= 0) {
                if (takeProfitData.triggerPrice > 0) {
                    tpAction = "Replace"
                }
            } else {
                if (takeProfitData.triggerPrice <= 0) {
                    tpAction = "Cancel"
                } else {
                    tpAction = "Replace"
                }
            }

            if (!TextUtils.isEmpty(tpAction)) {
                map["tpAction"] = tpAction!!
                if ("Cancel" != tpAction) {
                    map["tpTrigger"] = takeProfitData.getTriggerTypeByType()
                    val orderType = takeProfitData.orderType
                    // Market TP orders are sent as ImmediateOrCancel. Limit TP orders carry their
                    // limit price only when it is above 0, and use PostOnly or GoodTillCancel. Any
                    // other type sends only the trigger type and trigger price.
                    if (orderType === OrderTradeType.Market) {
                        map["tpOrderType"] = "Market"
                        map["tpTimeInForce"] = "ImmediateOrCancel"
                    } else if (orderType === OrderTradeType.Limit) {
                        map["tpOrderType"] = "Limit"
                        val limitPrice = takeProfitData.limitPrice
                        if (limitPrice > 0) {
                            if (isSupportTwoWay) {
                                map["tpPxRp"] = DecimalUtils.doubleToString(limitPrice)
                            } else {
                                map["tpPxEp"] =
                                    limitPrice.multiply(orderModel.priceScale.toDouble()).toLong()
                            }
                        }
                        map["tpTimeInForce"] =
                            if (takeProfitData.isPostOnly) "PostOnly" else "GoodTillCancel"
                    }
                    if (isSupportTwoWay) {
                        map["takeProfitRp"] = DecimalUtils.doubleToString(takeProfitData.triggerPrice)
                    } else {
                        map["takeProfitEp"] =
                            takeProfitData.triggerPrice.multiply(orderModel.priceScale.toDouble()).toLong()
                    }
                }
            }

            // Stop loss follows the same action rules as take profit, based on the order's
            // stopLossEp and the new trigger price.
            val stopLossData = binding.slView.selectData
            var slAction: String? = null
            if (orderModel.stopLossEp <= 0) {
                if (stopLossData.triggerPrice > 0) {
                    slAction = "Replace"
                }
            } else {
                if (stopLossData.triggerPrice <= 0) {
                    slAction = "Cancel"
                } else {
                    slAction = "Replace"
                }
            }

            if (!TextUtils.isEmpty(slAction)) {
                map["slAction"] = slAction!!
                if ("Cancel" != slAction) {
                    map["slTrigger"] = stopLossData.getTriggerTypeByType()
                    val orderType = stopLossData.orderType
                    // The order type, limit price and time-in-force for stop loss follow the same
                    // rules as for take profit above.
                    if (orderType === OrderTradeType.Market) {
                        map["slOrderType"] = "Market"
                        map["slTimeInForce"] = "ImmediateOrCancel"
                    } else if (orderType === OrderTradeType.Limit) {
                        map["slOrderType"] = "Limit"
                        val limitPrice = stopLossData.limitPrice
                        if (limitPrice > 0) {
                            if (isSupportTwoWay) {
                                map["slPxRp"] = DecimalUtils.doubleToString(limitPrice)
                            } else {
                                map["slPxEp"] =
                                    limitPrice.multiply(orderModel.priceScale.toDouble()).toLong()
                            }
                        }
                        map["slTimeInForce"] =
                            if (stopLossData.isPostOnly) "PostOnly" else "GoodTillCancel"
                    }
                    if (isSupportTwoWay) {
                        map["stopLossRp"] = DecimalUtils.doubleToString(stopLossData.triggerPrice)
                    } else {
                        map["stopLossEp"] =
                            stopLossData.triggerPrice.multiply(orderModel.priceScale.toDouble())
                                .toLong()
                    }
                }
            }
        }

        // These mode fields are sent on every edit, including one that changes nothing else.
        map["posSide"] = orderModel.posSide
        map["is_support_tow_way"] = isSupportTwoWay
        map["triggerType"] = if (useMarkPrice) "ByMarkPrice" else "ByLastPrice"
        loadingDialog.show()
        // The loading dialog is shown before the request. The callback closes it and this dialog
        // on success and on error alike.
        TradeManager.getInstance().modifyContractOrder(map, CancelOrderCallback(loadingDialog, this))
    }

    /**
     * With a known position the size is that share of it; for example, a position of 2.0 at 25
     * percent gives 0.5. Without one, plain orders scale maxQtyLimit, while conditional orders
     * always take the full limit whatever the percent is.
     */
    fun setSizeByPercent(percent: Int) {
        val percentRate = (percent.toDouble() / 100)
        var qty: Double
        if (positionSize > 0) {
            qty = DecimalUtils.multiply(positionSize, percentRate)
        } else {
            if (maxQtyLimit <= 0) {
                maxQtyLimit = ConfigManager.getInstance().tradingQtyLimitMap(symbol)
            }
            qty = if (orderModel.isContractConditionalOrder) {
                maxQtyLimit
            } else {
                maxQtyLimit.multiply(percentRate)
            }
        }
        // Quantities are worked out in the order's own unit and converted for display. The seekbar
        // result therefore follows sizeUnit in the same way as the initial size.
        binding.sizeInputView.et.setTextValueWithOutEndZero(convertSize(qty))
    }


    /**
     * Fills the available line. With no position, or a position size of 0 or less, it shows the
     * trade balance in the contract currency. Otherwise, orders that add to the position show the
     * balance. Orders that reduce it show how much can still be closed. A zero orderQty hides the
     * line.
     */
    fun refreshAvailable() {
        var available =
            DecimalUtils.safeFixed(
                FundsManager.getInstance().getAvailableBalanceByTrade(contractCurrency),
                contractCurrencyPrecision
            )
        val position =
            FundsManager.getInstance().getPositionBySymbolAndSide(orderModel.symbol, orderModel.posSide)
        if (position == null || position.size <= 0) {
            available =
                StringUtil.format("%s %s", available, contractCurrencyDisplayName)
            binding.availableTv.text = available
            return
        }
        // In two-way mode, Buy on Long and Sell on Short open more, so they show the balance. The
        // opposite sides close: TP/SL orders show what is left after their sibling orders, and
        // other orders show the full position under a max-close title.
        if (isTwoWayPositionMode) {
            if ("Long" == orderModel.posSide) {
                if ("Buy" == orderModel.side) {
                    available =
                        StringUtil.format("%s %s", available, contractCurrencyDisplayName)
                    binding.availableTv.text = available
                    return
                } else {
                    if (isTpSlOrder) {
                        showAvailableAfterOrder(position)
                    } else {
                        binding.availTitleTv.text = StringUtil.getString(R.string.trade_max_close)
                        showPositionSize(position)
                    }
                }
                if (orderModel.orderQty == 0.0) {
                    binding.availLayout.gone()
                }
                return
            } else if ("Short" == orderModel.posSide) {
                if ("Sell" == orderModel.side) {
                    available =
                        StringUtil.format("%s %s", available, contractCurrencyDisplayName)
                    binding.availableTv.text = available
                    return
                } else {
                    if (isTpSlOrder) {
                        showAvailableAfterOrder(position)
                    } else {
                        binding.availTitleTv.text = StringUtil.getString(R.string.trade_max_close)
                        showPositionSize(position)
                    }
                }
                if (orderModel.orderQty == 0.0) {
                    binding.availLayout.gone()
                }
                return
            }
            // A two-way order whose position side is neither Long nor Short leaves the available
            // line as it is.
            return
        }
        // In one-way mode, an order on the position's own side adds to it. An order on the other
        // side reduces it, but only TP/SL orders switch to the remaining closable amount.
        if (position.side == orderModel.side) {
            if (orderModel.orderQty <= 0.0) {
                binding.availLayout.gone()
                return
            }
            available = StringUtil.format("%s %s", available, contractCurrencyDisplayName)
            binding.availableTv.text = available
        } else {
            if (isTpSlOrder) {
                showAvailableAfterOrder(position)
            } else {
                available = StringUtil.format("%s %s", available, contractCurrencyDisplayName)
                binding.availableTv.text = available
            }
            if (orderModel.orderQty == 0.0) {
                binding.availLayout.gone()
            }
        }
    }

    /**
     * Trailing stops count too, so they also use the amount left after other orders of their kind.
     */
    val isTpSlOrder: Boolean
        get() = orderModel.isTakeProfitOrder || orderModel.isStopLossOrder || orderModel.isTrailingStopOrder

    /**
     * Stores the full position size for the seekbar and shows it in the display unit. Unit 1 shows
     * the position's own size text. Unit 2 multiplies by the order price; for example, size 3 at
     * price 20 shows 60 rounded to quote precision. Any other unit stores the size but leaves the
     * text unchanged.
     */
    fun showPositionSize(position: TPositionModel?) {
        if (position == null) {
            return
        }
        positionSize = position.size
        if (sizeUnit == 1) {
            val positionSize = position.sizeStr
            val available: String =
                StringUtil.format(
                    "%s %s",
                    DecimalUtils.removeExtraZeroAtEnd(positionSize),
                    sizeUnitLabel
                )
            binding.availableTv.text = available
        } else if (sizeUnit == 2) {
            val qouteValue = DecimalUtils.multiply(positionSize, getOrderPrice())
            val available: String =
                StringUtil.format(
                    "%s %s",
                    DecimalUtils.removeExtraZeroAtEnd(
                        DecimalUtils.safeFixed(
                            qouteValue,
                            quoteCurrencyPrecision
                        )
                    ), sizeUnitLabel
                )
            binding.availableTv.text = available
        }
    }

    /**
     * Starts from the position size and subtracts each existing order of the same kind (take
     * profit, stop loss, or otherwise the trailing list). A zero-quantity order sets the result to
     * 0 and stops the loop. This order's own quantity is then added back; for example, position
     * 10, siblings 3 and 2, own 3 gives 8.
     */
    fun showAvailableAfterOrder(position: TPositionModel?) {
        if (position == null) {
            return
        }
        var size = position.size
        val orders = if (orderModel.isTakeProfitOrder)
            position.tpOrderList else if (orderModel.isStopLossOrder)
            position.slOrderList else position.tsApOrderList
        for (model in orders) {
            val qty = model.orderQty
            if (qty == 0.0) {
                size = 0.0
                break
            } else {
                size -= model.orderQty
            }
        }
        positionSize = size + orderModel.orderQty
        var available: String? = null
        // The result is shown in the current unit. Two-way coin sizes are rounded to base
        // precision. One-way contracts are first converted to coins or to quote value at
        // getOrderPrice.
        if (sizeUnit == 1) {
            if (isSupportTwoWay) {
                available =
                    DecimalUtils.removeExtraZeroAtEnd(
                        DecimalUtils.safeFixed(
                            positionSize,
                            basePrecision
                        )
                    )
            } else {
                size = ContractSizeCalculator.calSizeToCoin(symbol, getOrderPrice(), positionSize)
                available =
                    DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(size, basePrecision))
            }
        } else if (sizeUnit == 2) {
            size =
                ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, getOrderPrice(), positionSize)
            available =
                DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(size, quoteCurrencyPrecision))
        } else {
            available = DecimalUtils.doubleToString(positionSize)
        }
        binding.availableTv.text = StringUtil.format("%s %s", available, sizeUnitLabel)
    }

    /**
     * Tapping outside the focused EditText clears its focus. The event is always passed on, so
     * taps still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Touches on a seekbar keep the input focus
                    if (!isTouchOnSeekbar(ev)) {
                        ViewStyleUtils.clearInputFocus(context, view)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handled on the main thread because the handler writes to views. The isShowing check drops
     * events that arrive around dismissal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUIEvent(event: UiEvent) {
        if (!isShowing) {
            return
        }
        // The funds event only refreshes the available line. Ticker events also update the prices
        // and lastPrice.
        if (event.msg == "_ui_event_aop") {
            refreshAvailable()
        } else if ("_ui_event_Contract_24h" == event.msg) {
            // For this message the data must be a ContractTicker; otherwise the cast
            // throws.
            val contractTicker = event.data as ContractTicker
            if (symbol == contractTicker.symbol) {
                val currentTime = System.currentTimeMillis()
                // Ticker updates are applied at most once per second; events at 0, 400 and 1000 ms
                // apply the first and the third.
                if (currentTime - lastUpdateTime >= 1000) {
                    lastUpdateTime = currentTime
                    lastPrice = contractTicker.close
                    binding.markPriceTv.text = contractTicker.markPriceStr
                    binding.lastPriceTv.text = contractTicker.closeStr
                    refreshAvailable()
                }
            }
        }
    }

    /**
     * Sets ranges, precision and step for every input. Only two-way contracts allow fractional
     * sizes. When the symbol has no product config, the fallbacks are 4 decimals, a 0.001 step and
     * a 0.01 tick.
     */
    fun initInputsLimits() {
        maxQtyLimit = ConfigManager.getInstance().tradingQtyLimitMap(symbol)
        binding.sizeInputView.selectText = sizeUnitLabel
        binding.sizeInputView.et.setFloatAvailable(isSupportTwoWay)
        if (1 == sizeUnit) {
            val contract = ConfigManager.getInstance().getContractProductBySymbol(symbol)
            val precision: Int
            val step: Double
            val tick: Double
            if (contract != null) {
                tick = contract.tickSize
                step = contract.qtyStepSize
                precision = contract.qtyPrecision
            } else {
                precision = 4
                step = 0.001
                tick = 0.01
            }
            // One-way coin sizes use the base currency precision and use the price tick size as
            // their step.
            if (isSupportTwoWay) {
                binding.sizeInputView.et.setInitValue(maxQtyLimit, precision, step)
            } else {
                val spe = ConfigManager.getInstance().currencyValuePrecision(baseCurrency)
                binding.sizeInputView.et.setInitValue(maxQtyLimit, spe, tick)
            }
        } else if (2 == sizeUnit) {
            // In quote units the limit is the quantity limit times the last price; for example,
            // 100 at 25 gives 2500, with a 0.01 step.
            val quoteLimit = DecimalUtils.multiply(maxQtyLimit, lastPrice)
            binding.sizeInputView.et.setInitValue(quoteLimit, quoteCurrencyPrecision, 0.01)
        } else {
            // Contract counts are whole numbers stepped by 1.
            binding.sizeInputView.et.setInitValue(maxQtyLimit, 0, 1.0)
        }
        // Price and trigger inputs share the same limit, precision and tick size. The tick falls
        // back to 0.01 when the symbol has no product config.
        val pricePrecision = ConfigManager.getInstance().pricePrecision(symbol)
        val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol)
        val tickSize = contractProduct?.tickSize ?: 0.01
        val priceLimit = ConfigManager.getInstance().tradingPriceLimitMap(symbol)
        binding.priceInputView.selectText = quoteCurrencyDisplayName
        binding.priceInputView.et.setInitValue(priceLimit, pricePrecision, tickSize)
        binding.priceInputView.et.setFloatAvailable(true)
        binding.triggerPriceInputView.et.setInitValue(priceLimit, pricePrecision, tickSize)
        binding.triggerPriceInputView.et.setFloatAvailable(true)
    }

    /**
     * Long or short is taken from the order's side, not from posSide, and the limit price is the
     * entry price. Each view's cancel button sends its own request through cancelTpSl, apart from
     * the submit.
     */
    fun setupTpSl() {
        val isLongPos = orderModel.side == "Buy"
        binding.tpView.setIsTp(true).setSymbol(orderModel.symbol).setIsLong(isLongPos)
            .setPosSide(orderModel.posSide)
            .setQty(orderModel.orderQty).setScene(TPSLScene.ORDER_EDIT)
            .setEntryPrice(orderModel.price.safeDouble()).setOrderModel(orderModel)
            .setOnCancelOrderClickListener { cancelTakeProfit() }
            .build()
        binding.slView.setIsTp(false).setSymbol(orderModel.symbol).setIsLong(isLongPos)
            .setPosSide(orderModel.posSide)
            .setQty(orderModel.orderQty).setOrderModel(orderModel).setScene(
                TPSLScene.ORDER_EDIT
            )
            .setEntryPrice(orderModel.price.safeDouble())
            .setOnCancelOrderClickListener { cancelStopLoss() }
            .build()
    }

    /**
     * In one-way mode TP/SL is always allowed. In two-way mode only opening orders qualify, so
     * Merged or any other position side returns false.
     */
    fun shouldShowTpSl(): Boolean {
        if (isTwoWayPositionMode) {
            if ("Long" == orderModel.posSide) {
                return "Buy" == orderModel.side
            } else if ("Short" == orderModel.posSide) {
                return "Sell" == orderModel.side
            }
            return false
        }
        return true
    }

    private fun cancelTakeProfit() {
        cancelTpSl(true)
    }

    private fun cancelStopLoss() {
        cancelTpSl(false)
    }

    /**
     * Sends a modify request that carries only the cancel action and the order's identity fields.
     * Unlike a submit, the dialog stays open.
     */
    fun cancelTpSl(isTp: Boolean) {
        val loadingDialog = LoadingDialog(mContext)
        val map = HashMap<String, Any>()
        map["orderID"] = orderModel.orderId
        map["symbol"] = symbol
        map["posSide"] = orderModel.posSide
        map["is_support_tow_way"] = isSupportTwoWay
        if (isTp) {
            map["tpAction"] = "Cancel"
        } else {
            map["slAction"] = "Cancel"
        }
        loadingDialog.show()
        TradeManager.getInstance().modifyContractOrder(map, TpSlCancelCallback(loadingDialog, isTp, this))
    }


    /**
     * Converts a quantity in the order's own unit into the display unit. Two-way coin sizes pass
     * through unchanged, and any other unit is returned as given. It depends on getOrderPrice, so
     * the price inputs must already be filled.
     */
    fun convertSize(size: Double): Double {
        var size = size
        if (sizeUnit == 1) {
            if (!isSupportTwoWay) {
                size = ContractSizeCalculator.calSizeToCoin(symbol, getOrderPrice(), size)
            }
        } else if (sizeUnit == 2) {
            size = ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, getOrderPrice(), size)
        }
        return size
    }

    /**
     * Both outcomes close the loading dialog and the edit dialog; an error shows its message
     * first. The Boolean result is not checked.
     */
    private class CancelOrderCallback(
        private val loadingDialog: LoadingDialog,
        private val dialog: ContractOrderEditDialog
    ) : ResultCallback<Boolean> {
        override fun onError(exception: SelnenorException) {
            Toast2.error(exception.errorMsg)
            loadingDialog.dismiss()
            dialog.dismiss()
        }

        override fun onSuccess(result: Boolean) {
            loadingDialog.dismiss()
            dialog.dismiss()
        }
    }

    /**
     * On success only the cancelled side is cleared, and its Rp value on the order is set to 0.0.
     * On error the edit dialog stays open.
     */
    private class TpSlCancelCallback(
        private val loadingDialog: LoadingDialog,
        private val isTp: Boolean,
        private val dialog: ContractOrderEditDialog
    ) : ResultCallback<Boolean> {
        override fun onError(exception: SelnenorException) {
            Toast2.error(exception.errorMsg)
            loadingDialog.dismiss()
        }

        override fun onSuccess(result: Boolean) {
            loadingDialog.dismiss()
            if (isTp) {
                dialog.binding.tpView.hideCancel()
                dialog.binding.tpView.clearAll()
                dialog.orderModel.takeProfitRp = 0.0
            } else {
                dialog.binding.slView.hideCancel()
                dialog.binding.slView.clearAll()
                dialog.orderModel.stopLossRp = 0.0
            }
        }
    }
}
