/*
 * Bottom-sheet dialog that edits an open spot order's price, trigger price and size, then sends
 * the change through SpotOrderManager.editOrder. The init block derives the side, quote-or-base
 * sizing, currency scales and an OrderTradeType from the order. onCreateView decides which of the
 * price and trigger inputs are visible, fills every input from the order and loads the wallet
 * balance. Input visibility and availableBalance are the shared state that getReferencePrice,
 * getMaxAmount and buildEditRequest read, so onCreateView has to run before the seek bar or
 * confirm button are used. On confirm, buildEditRequest validates the inputs and converts them
 * into integer-scaled strings, which submitEdit posts.
 */
package com.selnenor.app.ui.main.tabspot.trade

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogSpotOrderEditBinding
import com.selnenor.app.manager.market.item.TSpotOrderModel
import com.selnenor.app.manager.trade.SpotOrderManager
import com.selnenor.app.manager.trade.order.TSpotMarketOrderResp
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import app.net.callback.ResultCallback
import androidx.core.content.ContextCompat
import app.util.currency.CurrencyUtils
import app.funds.FundsManager
import app.market2.MarketManager
import app.trade.order.OrderFormData
import app.trade.order.OrderType
import app.log.Toast2
import app.util.DecimalUtils

class SpotOrderEditDialog constructor(context: Context, mOrderInfo: TSpotOrderModel) :
    BaseBottomSheetDialog(context) {
    private val orderInfo: TSpotOrderModel
    /**
     * True only when side is exactly "Buy"; every other side value is handled as a sell
     * throughout.
     */
    private val isBuy: Boolean
    /**
     * When true, the amount input and the request size are in quote currency (quoteQtyEv);
     * otherwise they are in base currency (baseQtyEv).
     */
    private val isByQuote: Boolean

    private val baseCurrency: String?
    private val baseCurrencyName: String?
    private val baseScale: Int

    private val quoteCurrency: String?
    private val quoteCurrencyName: String?
    private val quoteScale: Int

    private val orderTradeType: OrderTradeType

    /**
     * Written only by refreshBalance and read by getMaxAmount; until refreshBalance runs it stays
     * 0.0, so the maximum is built from the order's own size alone.
     */
    private var availableBalance = 0.0

    private val binding: DialogSpotOrderEditBinding

    private fun submitEdit() {
        // buildEditRequest returns null both when nothing changed (it has already dismissed) and
        // when validation failed (it has already shown a toast), so no request goes out in either
        // case.
        val request = buildEditRequest() ?: return
        ActivityUtils.showLoadingDialog(mContext)
        SpotOrderManager.getsInstance().editOrder(request, object : ResultCallback<TSpotMarketOrderResp> {
            override fun onError(e: SelnenorException) {
                // The loading dialog is cancelled in both callbacks; on error this dialog stays
                // open, so the user can correct the values and confirm again.
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: TSpotMarketOrderResp) {
                ActivityUtils.cancelLoadingDialog(mContext)
                // The dialog closes only after the server accepts the edit.
                dismiss()
            }
        })
    }

    /**
     * Returns -1 rather than a layout resource; the view is supplied by buildRootView from the
     * binding inflated in init.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    override fun buildRootView(): View {
        return binding.getRoot()
    }

    // <editor-fold defaultstate="collapsed" desc="业务流程">
    fun setAmountByPercent(percent: Int) {
        val maxAmount = getMaxAmount()
        // Dividing by 100.0 keeps the fraction, whereas percent / 100 in integer math would be 0
        // for every percent below 100. Example: a maximum of 6.0 at 50 percent gives 3.0, which is
        // then fixed to the quote or base quantity precision.
        val actualAmount = maxAmount * (percent / 100.0)

        val spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(orderInfo.symbol)
        val digit = when {
            isByQuote -> {
                spotProduct.quoteQtyPrecision
            }
            else -> {
                spotProduct.baseQtyPrecision
            }
        }

        binding.amountInput.setTextValue(DecimalUtils.safeFixedDouble(actualAmount, digit))
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="建议/订单 编辑">
    fun getMaxAmount(): Double {
        // This depends on the live price and trigger inputs, so the maximum changes as the user
        // edits the prices.
        val priceToUse = getReferencePrice() // 下单时使用的价格

        val myBalance = availableBalance // 可用余额
        val myOrderSize = DecimalUtils.safeDouble(orderInfo.orderSizeStr, 0.0)

        // 未触发的条件单没有冻结余额, 其他订单的冻结金额需要加回可用余额
        val existUsedBalance = !(orderInfo.isConditionalOrder() && "Untriggered" == orderInfo.ordStatus)

        // 计算余额所能采购的金额
        val myAmount = when {
            isBuy -> {
                when {
                    isByQuote -> {
                        // 买入QuoteQty, 不需要乘以成交价
                        myBalance + if (existUsedBalance) myOrderSize else 0.0
                    }
                    // A non-positive reference price yields 0.0 here rather than dividing by zero.
                    priceToUse > 0.0 -> {
                        // 买入BaseQty, 需要提前乘以成交价
                        val orderCost = orderInfo.calculateOrderPrice()
                        // Example: balance 100 quote, order size 2, calculateOrderPrice 10 and
                        // reference price 20 give (100 + 2 × 10) / 20 = 6 base.
                        DecimalUtils.divide(
                            myBalance + if (existUsedBalance) DecimalUtils.multiply(myOrderSize, orderCost) else 0.0,
                            priceToUse
                        )
                    }
                    else -> {
                        0.0
                    }
                }
            }

            // 卖出Quote
            isByQuote -> {
                when {
                    priceToUse > 0.0 -> {
                        val orderCost = orderInfo.calculateOrderPrice()
                        // Example: balance 3 base, order size 50 quote and calculateOrderPrice 10
                        // give buyQty 3 + 50 / 10 = 8 base; at reference price 20 that is 160
                        // quote.
                        val buyQty = myBalance + if (existUsedBalance && orderCost > 0.0) {
                            DecimalUtils.divide(myOrderSize, orderCost)
                        } else {
                            0.0  // 价格实在无法找到或者订单未曾使用, 不需要加到可用余额
                        }
                        DecimalUtils.multiply(buyQty, priceToUse)
                    }
                    else -> {
                        0.0
                    }
                }
            }

            // 卖出 Base
            else -> {
                // The balance and the order size are both in base units here, so they add
                // directly.
                myBalance + if (existUsedBalance) myOrderSize else 0.0
            }
        }
        return myAmount
    }

    fun buildEditRequest(): OrderFormData? {
        // 交易价格
        val spotPD = ConfigManager.getInstance().getSpotProductsBySymbol(orderInfo.symbol)
        val priceScale = spotPD.priceScale

        // Visibility, set in onCreateView, is the only thing that marks a price as editable;
        // hidden prices are neither compared, validated nor sent.
        val canEditPriceValue = binding.priceInput.visibility == View.VISIBLE
        val canEditTriggerValue = binding.triggerInput.visibility == View.VISIBLE
        // editTriggerValue is read from priceInput and editPriceValue from triggerInput. Every
        // check and request field below pairs them the same way, so priceEp is built from
        // priceInput and triggerPriceEp from triggerInput.
        val editTriggerValue = binding.priceInput.editTextValue
        val editPriceValue = binding.triggerInput.editTextValue
        val editAmountValue = binding.amountInput.editTextValue

        // 检查数据是否可以继续
        val updateTrigger = canEditTriggerValue && editPriceValue != DecimalUtils.safeDouble(
            orderInfo.trigger
        )
        val updatePrice = canEditPriceValue && editTriggerValue != DecimalUtils.safeDouble(
            orderInfo.price
        )
        val updateAmount = editAmountValue != DecimalUtils.safeDouble(
            orderInfo.orderSizeStr
        )
        val didNotUserEdit = !updatePrice && !updateTrigger && !updateAmount

        // 没有任何变更, 直接关闭
        if (didNotUserEdit) {
            dismiss()
            return null
        }

        // 检查是否已经正确填写
        if (canEditTriggerValue && editPriceValue <= 0.0) {
            Toast2.with(this).error(StringUtil.getString(R.string.sharePleaseetr))
            return null
        }
        if (canEditPriceValue && editTriggerValue <= 0.0) {
            Toast2.with(this).error(StringUtil.getString(R.string.shareThepricec))
            return null
        }
        if (editAmountValue <= 0.0) {
            Toast2.with(this).error(
                if (isByQuote) StringUtil.getString(R.string.shareTheAmount) else StringUtil.getString(
                    R.string.shareThequantityc
                )
            )
            return null
        }

        // 检查最小交易额
        val minOrderValue = DecimalUtils.divide(
            spotPD.minOrderValueEv.toDouble(),
            Math.pow(10.0, quoteScale.toDouble())
        )
        // When sizing by quote, the entered amount already is the order value; otherwise
        // OrderPriceCalculator turns the size and prices into a quote value for the side.
        val currentOrderValue = when {
            isByQuote -> editAmountValue
            isBuy -> OrderPriceCalculator.getBuyAmountValue(
                orderInfo.symbol,
                editAmountValue,
                orderTradeType,
                editPriceValue,
                editTriggerValue,
                priceScale
            )
            else -> OrderPriceCalculator.getSellAmountValue(
                orderInfo.symbol,
                editAmountValue,
                orderTradeType,
                editPriceValue,
                editTriggerValue,
                priceScale
            )
        }
        if (currentOrderValue < minOrderValue) {
            // The minimum is shown with at most 8 decimals, with trailing zeros dropped, followed
            // by the quote currency.
            Toast2.with(this).error(
                StringUtil.getString(
                    R.string.shareTransactionamo,
                    DecimalUtils.removeExtraZeroAtEnd(
                        DecimalUtils.safeFixed(
                            minOrderValue,
                            8
                        )
                    ), quoteCurrency
                )
            )
            return null
        }

        // The request sends the id and symbol, every visible price, and exactly one size field,
        // whether or not each value changed.
        val request = OrderFormData()
        request.orderID = orderInfo.orderID
        request.symbol = orderInfo.symbol

        // 市价单 不能填写成交价格!
        if (canEditTriggerValue) {
            // Example: 25.5 with priceScale 4 gives 255000.0 and then "255000"; toLong truncates
            // any remaining fraction.
            request.triggerPriceEp =
                DecimalUtils.multiply(editPriceValue, Math.pow(10.0, priceScale.toDouble()))
                    .toLong().toString()
        }
        if (canEditPriceValue) {
            request.priceEp =
                DecimalUtils.multiply(editTriggerValue, Math.pow(10.0, priceScale.toDouble()))
                    .toLong().toString()
        }

        // 构建订单数量
        if (isByQuote) {
            request.quoteQtyEv =
                DecimalUtils.multiply(editAmountValue, Math.pow(10.0, quoteScale.toDouble()))
                    .toLong().toString()
        } else {
            request.baseQtyEv =
                DecimalUtils.multiply(editAmountValue, Math.pow(10.0, baseScale.toDouble()))
                    .toLong().toString()
        }
        return request
    }

    fun refreshBalance() {
        // A buy spends quote currency and a sell spends base currency. A missing wallet item
        // leaves the balance at 0.0.
        val currencyCategory = if (isBuy) quoteCurrency else baseCurrency
        val currencyName = CurrencyUtils.getDisplayName(currencyCategory)

        val walletItem =
            FundsManager.getInstance().getWalletItem(currencyCategory)
        availableBalance = walletItem?.availableCalc ?: 0.0
        val availableText = DecimalUtils.safeFixed(
            availableBalance,
            ConfigManager.getInstance().currencyValuePrecision(currencyCategory)
        )
        // The balance is fixed to the currency's display precision, then comma-grouped and
        // followed by the display name.
        binding.tvBalance.setText(
            "${StringUtil.formatNumberComma3(availableText)} $currencyName"
        )
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="业务帮助方法">
    fun getReferencePrice(): Double {
        // This priority order decides which price getMaxAmount divides or multiplies by.
        val canEditPriceValue = binding.priceInput.visibility == View.VISIBLE
        val canEditTriggerValue = binding.triggerInput.visibility == View.VISIBLE
        val editPriceValue = binding.priceInput.editTextValue
        val editTriggerValue =
            if (canEditTriggerValue) binding.triggerInput.editTextValue else 0.0

        // 判断使用哪个价格计算余额是否足够
        var writeableOrderPrice = if (canEditPriceValue) editPriceValue else editTriggerValue
        // Market orders ignore both inputs and use the symbol's index price.
        if (OrderType.isMarket(orderInfo.ordType)) {
            writeableOrderPrice = MarketManager.getInstance()
                .getSpotSymbolIndexPrice(orderInfo.symbol)
        }
        // When neither input is visible on a non-market order, this is 0.0, and getMaxAmount then
        // returns 0.0 for buys by base and sells by quote.
        return writeableOrderPrice
    }

    // </editor-fold>
    // ======================= 业务逻辑 End ================
    init {
        binding = DialogSpotOrderEditBinding.inflate(LayoutInflater.from(mContext))
        orderInfo = mOrderInfo
        isBuy = "Buy" == orderInfo.side
        isByQuote = orderInfo.qtyType == "ByQuote"

        // 母币
        baseCurrency = orderInfo.baseCurrency
        baseCurrencyName = CurrencyUtils.getDisplayName(baseCurrency)
        baseScale = ConfigManager.getInstance()
            .currencyValueScale(baseCurrency)

        // 子币
        quoteCurrency = orderInfo.quoteCurrency
        quoteCurrencyName = CurrencyUtils.getDisplayName(quoteCurrency)
        quoteScale = ConfigManager.getInstance()
            .currencyValueScale(quoteCurrency)
        // Only these three exact ordType strings are mapped; any other value, including an unknown
        // one, becomes Limit.
        orderTradeType = when {
            orderInfo.ordType == "LimitIfTouched" -> {
                OrderTradeType.ConditionalLimit
            }
            orderInfo.ordType == "MarketIfTouched" -> {
                OrderTradeType.ConditionalMarket
            }
            orderInfo.ordType == "Market" -> {
                OrderTradeType.Market
            }
            else -> {
                OrderTradeType.Limit
            }
        }
    }

    override fun onCreateView(root: View) {
        // Both inputs start hidden and are shown below according to the order type. The resulting
        // visibility is what buildEditRequest and getReferencePrice treat as editable.
        binding.triggerInput.setVisibility(View.GONE)
        binding.priceInput.setVisibility(View.GONE)
        val spotPD = ConfigManager.getInstance()
            .getSpotProductsBySymbol(orderInfo.symbol)


        // 公共数据
        val maxPrice = DecimalUtils.divide(
            spotPD.maxOrderValueEv.toDouble(),
            Math.pow(10.0, quoteScale.toDouble())
        )
        val maxAmount = DecimalUtils.divide(
            spotPD.maxBaseOrderSizeEv.toDouble(),
            Math.pow(10.0, baseScale.toDouble())
        )
        val quoteStep = DecimalUtils.divide(
            spotPD.quoteTickSizeEv.toDouble(),
            Math.pow(10.0, quoteScale.toDouble())
        )
        val baseStep = DecimalUtils.divide(
            spotPD.baseTickSizeEv.toDouble(),
            Math.pow(10.0, baseScale.toDouble())
        )

        // 构建标题
        binding.tvTitle.setText(
            mContext.getString(R.string.trade_edit_order)
                .toString() + " - " + SymbolUtils.toDisplay(orderInfo.symbol)
        )

        // 构建多空方向
        if (isBuy) {
            binding.tvOrderSide.setText(mContext.getString(R.string.orderBuy))
            binding.tvOrderSide.setTextColor(ContextCompat.getColor(mContext, R.color.upColor))
            binding.tvOrderSide.getDelegate()
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_main_bg))
        } else {
            binding.tvOrderSide.setText(mContext.getString(R.string.orderSell))
            binding.tvOrderSide.setTextColor(ContextCompat.getColor(mContext, R.color.downColor))
            binding.tvOrderSide.getDelegate()
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.red_main_bg))
        }
        binding.tvOrderSide.getDelegate().update()

        // 构建类型
        val marketLabel = mContext.getString(R.string.orderMarket)
        val limitLabel = mContext.getString(R.string.orderLimit)
        val conditionalLabel = mContext.getString(R.string.orderConditional)

        // 构建类型
        if (orderInfo.isConditionalOrder()) {
            // 准备订单类型
            if (orderInfo.isMarketOrder()) {
                binding.tvOrderType.setText("$marketLabel $conditionalLabel")
            } else {
                binding.tvOrderType.setText("$limitLabel $conditionalLabel")
            }

            // 准备触发价格
            if ("Untriggered" == orderInfo.ordStatus) {
                // The trigger price stays editable only while the conditional order has not fired.
                binding.triggerInput.setVisibility(View.VISIBLE)
            }

            // 准备成交价格
            if (orderInfo.ordType.contains("Limit")) {
                binding.priceInput.setVisibility(View.VISIBLE)
            }
        } else if (orderInfo.isLimitOrder()) {
            binding.priceInput.setVisibility(View.VISIBLE)
            binding.tvOrderType.setText(limitLabel)
        } else {
            binding.tvOrderType.setText(marketLabel)
        }

        // 构建报价提示
        val pricePrecision = spotPD.pricePrecision
        val curPrice = MarketManager.getInstance()
            .getSpotSymbolLastPrice(orderInfo.symbol)
        binding.tvLastPrice.setText(DecimalUtils.safeFixed(curPrice, pricePrecision))

        // 输入提示
        binding.priceInput.setInitHint(
            StringUtil.getString(R.string.placeOrderPrice),
            quoteCurrencyName,
            ""
        )
        binding.triggerInput.setInitHint(
            StringUtil.getString(R.string.placeOrderTriPrice),
            quoteCurrencyName,
            ""
        )
        if (isByQuote) {
            binding.amountInput.setInitHint(
                StringUtil.getString(R.string.tradeAmount),
                quoteCurrencyName,
                ""
            )
        } else {
            binding.amountInput.setInitHint(
                StringUtil.getString(R.string.tradeQuantity),
                baseCurrencyName,
                ""
            )
        }

        // 设置数据
        binding.priceInput.setInitValue(maxPrice, pricePrecision, quoteStep)
        binding.priceInput.setTextValue(DecimalUtils.safeDouble(orderInfo.price))
        binding.triggerInput.setInitValue(maxPrice, pricePrecision, quoteStep)
        binding.triggerInput.setTextValue(DecimalUtils.safeDouble(orderInfo.trigger))
        if (isByQuote) {
            // Quote sizing is capped by the maximum order value and uses a fixed 0.01 step instead
            // of a product tick size.
            binding.amountInput.setInitValue(
                maxPrice,
                spotPD.quoteQtyPrecision,
                0.01
            )
        } else {
            binding.amountInput.setInitValue(
                maxAmount,
                spotPD.baseQtyPrecision,
                baseStep
            )
        }
        binding.amountInput.setTextValue(DecimalUtils.safeDouble(orderInfo.orderSizeStr))

        // 按比例设置数量
        binding.seekBar.setAdapter(object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(percent: Int) {
                setAmountByPercent(percent)
            }
        })

        // 更新余额
        refreshBalance()

        // 监听事件
        binding.btnConfirm.setOnClickListener(View.OnClickListener { v ->
            submitEdit()
        })
    }
}
