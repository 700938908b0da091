/*
 * Drives four quick-price buttons on a trade form: mid, best bid or ask, and prices 1% or 3% from
 * the last trade price. Each tap computes a price from order book or market data for the current
 * symbol, passes it to the callback and highlights its button. setSymbol, setPrecision and
 * setTradeSide should be called before taps, since the symbol starts empty and precision starts at
 * 2. When the user edits the price field, onPriceInputChange removes the highlight once the typed
 * value stops matching the selected one at that precision.
 */
package com.selnenor.app.ui.main.tabspot.trade

import android.view.View
import app.market2.MarketManager
import app.util.DecimalUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutTradePriceQuickActionBinding
import orderbook.OrderBookManager
import androidx.core.content.ContextCompat

class PriceQuickActionView(
    private val mViewBinding: LayoutTradePriceQuickActionBinding,
    private val onPriceSelected: ((Double) -> Unit)?
) {
    private var isSpot = true
    private var precision = 2
    private var isBidSide = true
    private var symbol = ""

    /**
     * selectedType and selectedPrice record the last accepted quick pick. TYPE_UNKNOWN means no
     * button is highlighted.
     */
    var selectedType = TYPE_UNKNOWN
    var selectedPrice = 0.0

    companion object {
        private const val TYPE_UNKNOWN = 0
        const val TYPE_MID = 1
        const val TYPE_ASK_BID = 2
        const val TYPE_PERCENT_1 = 3
        const val TYPE_PERCENT_3 = 4

        private fun onMidClicked(view: PriceQuickActionView, clickedView: View) {
            NBSActionInstrumentation.onClickEventEnter(clickedView)
            // Example: ask 101 and bid 99 give a mid price of 100. A missing side gives 0, which
            // selectPrice ignores.
            val askPrice = view.getAskPrice()
            val bidPrice = view.getBidPrice()
            val midPrice = if (askPrice <= 0.0 || bidPrice <= 0.0) 0.0 else (askPrice + bidPrice) / 2.0
            view.selectPrice(midPrice, TYPE_MID)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onAskBidClicked(view: PriceQuickActionView, clickedView: View) {
            NBSActionInstrumentation.onClickEventEnter(clickedView)
            // The bid side uses the best bid and the ask side the best ask. selectPrice drops a
            // non-positive quote.
            val askBidPrice = if (view.isBidSide) view.getBidPrice() else view.getAskPrice()
            view.selectPrice(askBidPrice, TYPE_ASK_BID)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onPer1Clicked(view: PriceQuickActionView, clickedView: View) {
            NBSActionInstrumentation.onClickEventEnter(clickedView)
            val per1Price = view.calculatePercentPrice(1, view.isBidSide)
            view.selectPrice(per1Price, TYPE_PERCENT_1)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onPer3Clicked(view: PriceQuickActionView, clickedView: View) {
            NBSActionInstrumentation.onClickEventEnter(clickedView)
            val per3Price = view.calculatePercentPrice(3, view.isBidSide)
            view.selectPrice(per3Price, TYPE_PERCENT_3)
            NBSActionInstrumentation.onClickEventExit()
        }

    }

    init {
        mViewBinding.actionMid.setOnClickListener { onMidClicked(this, it) }
        mViewBinding.actionAskBid.setOnClickListener { onAskBidClicked(this, it) }
        mViewBinding.actionPer1.setOnClickListener { onPer1Clicked(this, it) }
        mViewBinding.actionPer3.setOnClickListener { onPer3Clicked(this, it) }
    }

    fun getAskPrice() = OrderBookManager.getInstance().getAsk1(symbol)
    fun getBidPrice() = OrderBookManager.getInstance().getBid1(symbol)

    fun getLastPrice() = if(isSpot)
        MarketManager.getInstance().getSpotSymbolLastPrice(symbol)
    else
        MarketManager.getInstance().getContractSymbolLastPrice(symbol)

    /**
     * Example: a last price of 200 with percent 1 gives 198 on the bid side and 202 on the ask
     * side, and percent 3 gives 194 or 206. A last price of 0 or less returns 0.
     */
    fun calculatePercentPrice(percent: Int, isBidSide: Boolean): Double {
        val lastPrice = getLastPrice()
        return if (lastPrice <= 0.0) 0.0
        else lastPrice * if (isBidSide) (1 - percent * 1.0 / 100) else (1 + percent * 1.0 / 100)
    }

    fun selectPrice(price: Double, type: Int) {
        // A non-positive price, as from an empty book or a missing last price, leaves the previous
        // selection and highlight unchanged.
        if (price <= 0.0) return
        selectedPrice = price
        onPriceSelected?.invoke(price)
        selectedType = type
        updateSelectionColors()
    }

    /**
     * Recolors all buttons from selectedType: the selected one gets text_h1, the rest get text_h3,
     * and the percent buttons tint their icons as well.
     */
    fun updateSelectionColors() {
        val typeId = selectedType
        val primaryColor = ContextCompat.getColor(mViewBinding.root.context, R.color.text_h1)
        val defaultColor = ContextCompat.getColor(mViewBinding.root.context, R.color.text_h3)

        mViewBinding.actionMid.setTextColor(if (typeId == TYPE_MID) primaryColor else defaultColor)
        mViewBinding.actionAskBid.setTextColor(if (typeId == TYPE_ASK_BID) primaryColor else defaultColor)
        mViewBinding.iconPer1.setColorFilter(if (typeId == TYPE_PERCENT_1) primaryColor else defaultColor)
        mViewBinding.tvPer1.setTextColor(if (typeId == TYPE_PERCENT_1) primaryColor else defaultColor)
        mViewBinding.iconPer3.setColorFilter(if (typeId == TYPE_PERCENT_3) primaryColor else defaultColor)
        mViewBinding.tvPer3.setTextColor(if (typeId == TYPE_PERCENT_3) primaryColor else defaultColor)

    }

    fun onPriceInputChange(inputPrice: Double) {
        // Both prices are compared after DecimalUtils.safeFixed at the current precision, so a
        // difference finer than the precision keeps the highlight and any real edit clears it.
        if (selectedType != TYPE_UNKNOWN && selectedPrice != 0.0) {
            val fixedSelectedPrice = DecimalUtils.safeFixed(selectedPrice, precision)
            val fixedInputPrice = DecimalUtils.safeFixed(inputPrice, precision)
            if (fixedSelectedPrice != fixedInputPrice) {
                selectedType = TYPE_UNKNOWN
                updateSelectionColors()
            }
        }
    }

    fun setPrecision(precision: Int) {
        this.precision = precision
    }

    /**
     * Only stores the values. The price getters read them on each tap, and isSpot chooses between
     * the spot and contract last price.
     */
    fun setSymbol(symbol: String, isSpot: Boolean) {
        this.isSpot = isSpot
        this.symbol = symbol
    }

    // 设置交易Bid/Ask状态
    fun setTradeSide(isBidSide: Boolean) {
        // Also swaps the label and the percent icons: down arrows for bid and up for ask, matching
        // the minus or plus direction in calculatePercentPrice.
        this.isBidSide = isBidSide
        mViewBinding.actionAskBid.text = if (isBidSide) "Bid" else "Ask"
        val iconResId = if (isBidSide) R.drawable.ic_basic_arrow_down else R.drawable.ic_basic_arrow_up
        mViewBinding.iconPer1.setImageResource(iconResId)
        mViewBinding.iconPer3.setImageResource(iconResId)
    }
}
