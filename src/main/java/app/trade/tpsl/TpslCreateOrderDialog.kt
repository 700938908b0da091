/*
 * Shows a dialog for attaching take-profit and stop-loss settings to a contract order that is
 * still being created, and returns the chosen settings through the callback. bindData reads the
 * symbol's config and any earlier TpslResult into the views. updateDirectionView then recomputes
 * position side, entry price, size text and liquidation price through updateOrderInfo, and
 * reconfigures both TPSLInputView builders. Direction, apply type, pricing fields and the two
 * validity flags are mutable state shared by the click listeners, the ticker handler and the
 * inputs' validity callbacks. The dialog receives EventBus ticker events only between show and
 * dismiss, and submitTpsl packs both inputs into a new TpslResult, invokes the callback and
 * dismisses.
 */
package app.trade.tpsl

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.config.TradeConfig
import app.leverage.OrderEntryPriceCalculator
import app.market2.MarketManager
import app.model.ContractTicker
import app.risk.LiqPriceCalculator
import tpsl.CreateOrderTPSLParams
import app.tpsl.TpslResult
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util2.formatDouble
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.SeekbarTouchFinder
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.common.util.ViewStyleUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogTpslCreateOrderBinding
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.trade.contract.common.OrderPriceType
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.trade.contract.tpsl.TPSLInputView
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.UiEvent

/**
 * mParams carries the order being built (symbol, order type, limit and trigger prices, long and
 * short quantities) plus any earlier TpslResult to restore. mCallback receives a fresh TpslResult
 * when the user confirms.
 */
class TpslCreateOrderDialog(
    context: Context,
    private val mParams: CreateOrderTPSLParams,
    private val mCallback: (TpslResult) -> Unit
) : SingleBindingDialog<DialogTpslCreateOrderBinding>(context) {
    /**
     * setMaxHeightFactor receives 0.95 before any data is bound. bindData runs before the
     * listeners are attached, so the restored direction and apply type are in place before the
     * first tap.
     */
    override fun onCreateView(root: View) {
        setMaxHeightFactor(0.95f)
        bindData()
        bindClickListeners()
    }

    private var isReverse: Boolean = false
    private var isTwoWayMode: Boolean = true
    /**
     * Timestamp of the last accepted ticker update, used by onReceiveMsg for its 300 ms throttle;
     * 0 lets the first event through.
     */
    private var lastUpdateTime = 0L
    private var baseCoin = ""
    private var quoteCurrency = ""
    private var unitLabel = ""
    private var isLong: Boolean = true
    private var isApplyToCurrentOrder: Boolean = false
    /**
     * Picks how updateOrderInfo renders the order size. It is replaced in bindData according to
     * whether the contract is reverse.
     */
    private var sizeUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT
    private val TICK_PRICE_THROTTLE_MS = 300L
    /**
     * Recomputed in updateOrderInfo and handed to both input views, so it must be set before they
     * are built.
     */
    private var posSide: String = "Long"
    private var pricePrecision: Int = 2
    /**
     * Lower bound for showing a liquidation price: values at or below it display as "--".
     */
    private var priceSpan = 0.001
    /**
     * Entry price from updateOrderInfo, passed to both inputs as the base for their TP/SL checks.
     */
    private var entryPrice: Double = 0.0
    /**
     * Set only by the inputs' validity callbacks and read by updateConfirmEnabled; both start
     * false.
     */
    private var isTpValid = false
    private var isSlValid = false
    /**
     * Order matters here: pricePrecision must be loaded before the last price and order price are
     * formatted, isReverse before sizeUnit, and isLong before updateDirectionView builds the
     * inputs, whose triggers are then filled in.
     */
    private fun bindData() {
        unitLabel = StringUtil.getString(R.string.trade_cont)
        binding.titleTv.text = "${StringUtil.getString(R.string.tradeTp)} / ${StringUtil.getString(R.string.tradeSl)}"
        baseCoin = SymbolUtils.toBase(mParams.symbol)
        ImageUtil.loadCircleImg(context, binding.coinIv, ApiUrls.getCoinImageUrl(baseCoin))
        binding.coinNameTv.text = SymbolUtils.toDisplay(mParams.symbol)

        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(mParams.symbol)
            .let { ConfigManager.getInstance().getCurrencyDisplayName(it) }
        pricePrecision = ConfigManager.getInstance().pricePrecision(mParams.symbol)
        priceSpan = ConfigManager.getInstance().tradingPriceSpan(mParams.symbol)
        isReverse = ConfigManager.getInstance().isReverseContract(mParams.symbol)
        sizeUnit =
            if (!isReverse) TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT else TradeConfig.CONTRACT_TRADE_UNIT
        isTwoWayMode = ConfigManager.getInstance().isTwoWayPositionMode(mParams.symbol)
        val lastPrice =
            MarketManager.getInstance().getContractSymbolLastPrice(mParams.symbol)
        binding.lastPriceTv.text = lastPrice.formatDouble(pricePrecision)
        updateOrderPriceText()

        // The earlier direction is restored only when at least one trigger price is positive. With
        // both at 0 the dialog opens as long even if the stored result says short.
        if (mParams.tpslResult.tpItem.triggerPrice > 0 || mParams.tpslResult.slItem.triggerPrice > 0) {
            isLong = mParams.tpslResult.isLong
        }

        updateDirectionView()

        // Triggers are set after updateDirectionView has configured the inputs, so the restored
        // values land on the built views.
        if (mParams.tpslResult.tpItem.triggerPrice > 0) {
            binding.tpView.setTrigger(
                mParams.tpslResult.tpItem.triggerPrice,
                mParams.tpslResult.tpItem.triggerType
            )
        }
        if (mParams.tpslResult.slItem.triggerPrice > 0) {
            binding.slView.setTrigger(
                mParams.tpslResult.slItem.triggerPrice,
                mParams.tpslResult.slItem.triggerType
            )
        }

        // A stored limit price is restored only for Limit order types with a price above 0.
        // Otherwise the input keeps its own default order type.
        if (mParams.tpslResult.tpItem.orderType == OrderTradeType.Limit && mParams.tpslResult.tpItem.limitPrice > 0) {
            binding.tpView.updateOrderTypeAndPrice(
                OrderTradeType.Limit,
                mParams.tpslResult.tpItem.limitPrice
            )
        }
        if (mParams.tpslResult.slItem.orderType == OrderTradeType.Limit && mParams.tpslResult.slItem.limitPrice > 0) {
            binding.slView.updateOrderTypeAndPrice(
                OrderTradeType.Limit,
                mParams.tpslResult.slItem.limitPrice
            )
        }

        // updateApplyTypeText also tells both inputs whether to show their order-type option, so
        // the restored flag must be set first.
        this.isApplyToCurrentOrder = mParams.tpslResult.isApplyToCurrentOrder
        updateApplyTypeText()
    }


    private fun bindClickListeners() {
        // each listener keeps its own 500 ms click throttle
        var lastLongClickTime = 0L
        binding.longTv.setOnClickListener {
            val now = System.currentTimeMillis()
            // Each closure keeps its own timestamp. Taps 300 ms apart on the same button run only
            // the first, because 300 > 500 is false, while a tap on another button is not blocked.
            if (now - lastLongClickTime > 500) {
                lastLongClickTime = now
                isLong = true
                updateDirectionView()
            }
        }
        var lastShortClickTime = 0L
        binding.shortTv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastShortClickTime > 500) {
                lastShortClickTime = now
                isLong = false
                updateDirectionView()
            }
        }

        var lastConfirmClickTime = 0L
        binding.confirmBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClickTime > 500) {
                lastConfirmClickTime = now
                submitTpsl()
            }
        }

        // 申请类型说明
        var lastApplyTipClickTime = 0L
        binding.applyTypeTv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastApplyTipClickTime > 500) {
                lastApplyTipClickTime = now
                // The explanation matches the apply type currently shown, not the one the dialog
                // opened with.
                val msg = if (isApplyToCurrentOrder)
                    R.string.tpsl_order_current_tip
                else
                    R.string.tpsl_order_entire_pos_tip

                DialogUtils.showBottomTips(
                    context,
                    StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(msg)
                )
            }
        }

        // 切换申请类型
        var lastSwitchClickTime = 0L
        binding.switchApplyTypeIv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSwitchClickTime > 500) {
                lastSwitchClickTime = now
                // Only the label and the inputs' order-type visibility change. Order info and
                // inputs are not rebuilt.
                isApplyToCurrentOrder = !isApplyToCurrentOrder
                updateApplyTypeText()
            }
        }
    }

    private fun updateConfirmEnabled() {
        // One valid side is enough to confirm, so the user may set just a take-profit or just a
        // stop-loss.
        binding.confirmBtn.isEnabled = isTpValid || isSlValid
    }

    private fun updateOrderInfo() {
        // In two-way position mode the side follows the chosen direction. Otherwise it is always
        // "Merged", whichever direction is chosen.
        posSide = if (isTwoWayMode) {
            if (isLong)
                "Long"
            else
                "Short"
        } else {
            "Merged"
        }

        val size = if(isLong) mParams.longQty else mParams.shortQty

        // This entry price drives the displayed size value and the inputs' checks. The liquidation
        // estimate uses a separate entry price from getEntryPriceByCalLiq.
        entryPrice = OrderEntryPriceCalculator.getEntryPriceByGetRealSize(
            mParams.symbol,
            mParams.orderTradeType,
            isLong,
            mParams.limitPrice,
            mParams.triggerPrice
        )

        if (!isReverse) {
            // 正向合约
            if (sizeUnit == 1) {
                binding.orderSizeTv.text = StringUtil.format(
                    "%s %s",
                    DecimalUtils.doubleToString(size),
                    baseCoin
                )
            } else {
                val value = DecimalUtils.multiply(entryPrice, size)
                binding.orderSizeTv.text = StringUtil.format(
                    "%s %s",
                    DecimalUtils.safeFixed(value, 4),
                    quoteCurrency
                )
            }

        } else {
            // 反向合约
            when (sizeUnit) {
                1 -> {
                    // For a reverse contract with unit 1, the quantity is divided by the entry
                    // price and shown in the base coin with 8 decimals, e.g. 100 / 20000 shows
                    // 0.00500000.
                    val value = DecimalUtils.divide(size, entryPrice)
                    binding.orderSizeTv.text = StringUtil.format(
                        "%s %s",
                        DecimalUtils.safeFixed(value, 8),
                        baseCoin
                    )
                }

                // Unit 2 shows the quantity unchanged in the quote currency. Any other unit falls
                // back to the contract label loaded in bindData.
                2 -> {
                    binding.orderSizeTv.text = StringUtil.format(
                        "%s %s",
                        DecimalUtils.doubleToString(size),
                        quoteCurrency
                    )
                }

                else -> {
                    binding.orderSizeTv.text = StringUtil.format(
                        "%s %s",
                        DecimalUtils.doubleToString(size),
                        unitLabel
                    )
                }
            }
        }

        val liqEntryPrice = OrderEntryPriceCalculator.getEntryPriceByCalLiq(
            mParams.symbol,
            mParams.orderTradeType,
            isLong,
            mParams.limitPrice,
            mParams.triggerPrice
        )

        // The reverse and forward calculators take the same arguments; only the formula chosen by
        // isReverse differs.
        val liqPrice = if (isReverse) {
            LiqPriceCalculator.getReverseSymbolLiqPriceByCreateOrder(
                mParams.symbol,
                posSide,
                isLong,
                liqEntryPrice,
                size,
                false,
                mParams.reduceOnlyOrCloseOnTrigger
            )
        } else {
            LiqPriceCalculator.getLiqPriceByCreateOrder(
                mParams.symbol,
                posSide,
                isLong,
                liqEntryPrice,
                size,
                false,
                mParams.reduceOnlyOrCloseOnTrigger
            )
        }

        // A liquidation price at or below one price span, or at or above 1,000,000, shows "--".
        // For example, with priceSpan 0.001 a result of 0 shows "--", while 25000.456 is formatted
        // to pricePrecision decimals.
        if (liqPrice <= priceSpan || liqPrice >= 1000000.0) {
            binding.liqPriceTv.text = "--"
        } else {
            binding.liqPriceTv.text = DecimalUtils.safeFixed(liqPrice, pricePrecision)
        }
    }

    /**
     * On a press outside the focused EditText, the input loses focus unless the press lands on a
     * seekbar, so dragging a slider keeps editing active. The event is always passed on to super,
     * so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                // Raw event coordinates are checked against the field's global visible rect.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    if (!isTouchOnSeekbar(ev)) {
                        ViewStyleUtils.clearInputFocus(context, currentFocus)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isTouchOnSeekbar(event: MotionEvent): Boolean {
        val root = binding.rootView
        // The whole dialog layout is searched, so a seekbar inside either input view counts.
        return SeekbarTouchFinder.findSelnenorSeekbarUnderTouch(
            root,
            event.rawX,
            event.rawY
        )
    }

    fun submitTpsl() {
        // Without a contract model for the symbol, the dialog closes without invoking the
        // callback.
        val info =
            MarketManager.getInstance().getContractItemModel(mParams.symbol)
                ?: run { dismiss();return }
        val markPrice = info.markPrice
        val latestPrice = info.close

        val tpslResult = TpslResult()

        tpslResult.tpItem = binding.tpView.getSelectData()
        // Mark and last price at confirmation time are copied onto both items, so the result
        // carries the prices seen when the user confirmed.
        tpslResult.tpItem.marketprice = markPrice
        tpslResult.tpItem.latestprice = latestPrice


        tpslResult.slItem = binding.slView.getSelectData()
        tpslResult.slItem.marketprice = markPrice
        tpslResult.slItem.latestprice = latestPrice
        tpslResult.isLong = isLong
        tpslResult.isApplyToCurrentOrder = isApplyToCurrentOrder
        // The callback runs before dismiss, which also unregisters this dialog from EventBus.
        mCallback.invoke(tpslResult)
        dismiss()
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Only the contract ticker
     * message is handled; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        when (event.msg) {
            "_ui_event_Contract_24h" -> {
                val data = event.data as ContractTicker
                // Ticks for other symbols are dropped.
                if (data.symbol == mParams.symbol) {
                    // At most one tick per 300 ms is applied. Ticks at t, t+100 and t+350 update
                    // at t and t+350, because 100 is not above 300 but 350 is.
                    if (System.currentTimeMillis() - lastUpdateTime > TICK_PRICE_THROTTLE_MS) {
                        lastUpdateTime = System.currentTimeMillis()
                        binding.lastPriceTv.text = data.priceStr
                        // Size and liquidation price are refreshed, but the inputs are not rebuilt
                        // and the order price text keeps its original ≥/≤ relation.
                        updateOrderInfo()
                    }
                }
            }
        }
    }

    /**
     * The selected tab gets a 99f corner radius and the direction colour, while the other tab is
     * reset to transparent with no radius. The direction label copies the selected tab's text.
     */
    fun updateDirectionView() {
        if (isLong) {
            // long
            binding.longTv.delegate
                .setCornerRadius(99f)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.upColor))
                .update()
            binding.shortTv.delegate
                .setCornerRadius(0f)
                .setBackgroundColor(Color.TRANSPARENT)
                .update()
            binding.longTv.setTextColor(context.getColor(R.color.white))
            binding.shortTv.setTextColor(context.getColor(R.color.text_h4))

            binding.tpView.setIsLong(true)
            binding.tpView.setIsLong(true)

            binding.orderDirectionTv.text = binding.longTv.text
            binding.orderDirectionTv.setTextColor( context.getColor(R.color.upColor))
            binding.orderDirectionTv.delegate.setBackgroundColor(
                ContextCompat.getColor(context, R.color.upColor_8percent)
            ).update()
        } else {
            // short
            binding.shortTv.delegate
                .setCornerRadius(99f)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.downColor))
                .update()
            binding.longTv.delegate
                .setCornerRadius(0f)
                .setBackgroundColor(Color.TRANSPARENT)
                .update()
            binding.shortTv.setTextColor(context.getColor(R.color.white))
            binding.longTv.setTextColor(context.getColor(R.color.text_h4))

            binding.tpView.setIsLong(false)
            binding.tpView.setIsLong(false)

            binding.orderDirectionTv.text = binding.shortTv.text
            binding.orderDirectionTv.setTextColor( context.getColor(R.color.downColor))
            binding.orderDirectionTv.delegate.setBackgroundColor(
                ContextCompat.getColor(context, R.color.downColor_8percent)
            ).update()

        }

        // Must run before the builders below, because it sets posSide and entryPrice, which both
        // inputs receive.
        updateOrderInfo()

        // Quantity is chosen the same way as in updateOrderInfo, so both inputs work with the size
        // shown on screen.
        val size = if (isLong) mParams.longQty else mParams.shortQty

        // The take-profit input is configured with setIsTp(true) and the stop-loss input below
        // with false. Each build re-registers a validity listener that feeds the shared flags and
        // the confirm button.
        binding.tpView
            .setIsTp(true)
            .setSymbol(mParams.symbol)
            .setIsLong(isLong)
            .setPosSide(posSide)
            .setQty(size)
            .setScene(TPSLScene.CREATE_ORDER)
            .setEntryPrice(entryPrice)
            .setValueValidChangeListener { valid ->
                isTpValid = valid
                updateConfirmEnabled()
            }
            .build()


        binding.slView
            .setIsTp(false)
            .setSymbol(mParams.symbol)
            .setIsLong(isLong)
            .setPosSide(posSide)
            .setQty(size)
            .setScene(TPSLScene.CREATE_ORDER)
            .setEntryPrice(entryPrice)
            .setValueValidChangeListener { valid ->
                isSlValid = valid
                updateConfirmEnabled()
            }
            .build()
    }

    /**
     * Conditional orders render as "<MP|LP> <≥|≤> trigger | order type". For example, a mark-price
     * trigger of 21000 with mark price 20000, a limit of 20950 and precision 2 gives "MP ≥
     * 21000.00 | <limit text> 20950.00".
     */
    fun updateOrderPriceText() {
        val isConditional =
            mParams.orderTradeType == OrderTradeType.ConditionalMarket || mParams.orderTradeType == OrderTradeType.ConditionalLimit
        val marketText = StringUtil.getString(R.string.orderMarket)
        val limitText = StringUtil.getString(R.string.orderLimit)

        if (isConditional) {
            // 条件单
            val triggerTypeText =
                if (mParams.triggerType == OrderPriceType.MarketPrice)
                    "MP"
                else
                    "LP"

            val triggerPriceText = DecimalUtils.safeFixed(mParams.triggerPrice, pricePrecision)

            val currentPrice = if (mParams.triggerType == OrderPriceType.MarketPrice)
                MarketManager.getInstance().getSymbolMarkPrice(mParams.symbol)
            else
                MarketManager.getInstance().getContractSymbolLastPrice(mParams.symbol)

            // The relation compares the trigger with the price at call time. This runs only from
            // bindData, so later price moves do not flip it.
            val relationSymbol = if (mParams.triggerPrice >= currentPrice)
                "≥"
            else
                "≤"

            val triggerSide = "$triggerTypeText $relationSymbol $triggerPriceText"

            val orderTypeText =
                if (mParams.orderTradeType == OrderTradeType.ConditionalMarket)
                    " | $marketText"
                else
                    " | $limitText ${DecimalUtils.safeFixed(mParams.limitPrice, pricePrecision)}"

            binding.orderPriceTv.text = "$triggerSide$orderTypeText"
        } else {
            // Market orders show the market label and Limit orders show the limit price. Any other
            // type leaves the text unchanged.
            when (mParams.orderTradeType) {
                OrderTradeType.Market -> {
                    binding.orderPriceTv.text = marketText
                }

                OrderTradeType.Limit -> {
                    binding.orderPriceTv.text = DecimalUtils.safeFixed(mParams.limitPrice, pricePrecision)
                }

                else -> {}
            }
        }
    }

    fun updateApplyTypeText() {
        binding.applyTypeTv.text = if(isApplyToCurrentOrder)
            StringUtil.getString(R.string.tpsl_current_order)
        else
            StringUtil.getString(R.string.tpsl_entire_pos)
        // The same flag is passed to both inputs' setIsNeedShowOrderType, so their order-type
        // option follows the apply type.
        binding.tpView.setIsNeedShowOrderType(isApplyToCurrentOrder)
        binding.slView.setIsNeedShowOrderType(isApplyToCurrentOrder)
    }

    override fun show() {
        super.show()
        // Registration follows super.show, so ticker events reach the dialog only while it is
        // shown.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        // Every close path, including the early exit in submitTpsl, goes through this override and
        // unregisters.
        EventBus.getDefault().unregister(this)
    }

    override fun getViewBinding(): DialogTpslCreateOrderBinding {
        // The binding is inflated from the dialog's context with no parent view.
        return DialogTpslCreateOrderBinding.inflate(LayoutInflater.from(context))
    }
}
