/*
 * Context-holding helper that estimates how a spot order would consume the order book, what fee it
 * would pay and its price impact, and writes the results into TextViews; it also offers two tip
 * actions. The consume methods delegate to OrderBookProcessor, and the ConsumeOrderBook they
 * return is what the fee and price-impact methods take, so callers compute consumption first. Fee
 * rates come from VipFeeManager, and fee amounts are shown through CurrencyManager as a fiat
 * string followed by a percentage.
 */
package com.selnenor.app.ui.main.tabspot.trade

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.ui.web.WebViewActivity
import currency.CurrencyManager
import app.text.NumberFormatter
import app.orderbook.ConsumeOrderBook
import app.kline.OrderBookProcessor
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.JsonUtil
import account.fees.VipFeeManager

open class SpotTradeViewModel(mContext: Context) {
    private val context: Context

    private var logEnabled = false

    var enableEstFee = false
        private set

    val mContext: Context
        get() = context

    open fun log(): Logger2 {
        return SelnenorLog.t("SpotTradeViewModel")
    }

    /**
     * Passes the limit price straight through; calculateMarketOrderConsume is the same call with a
     * price of 0.0.
     */
    fun calculateLimitOrderConsume(
        symbol: String?, spotBuyOrderAmount: Double,
        spotBuyOrderPrice: Double, isBuy: Boolean, priceScale: Int
    ): ConsumeOrderBook {
        val result: ConsumeOrderBook =
            OrderBookProcessor.calculateSpotOrderBookConsume(
                symbol,
                spotBuyOrderAmount,
                spotBuyOrderPrice,
                isBuy,
                priceScale
            )
        return result
    }

    /**
     * Splits the order's cost into a taker part, which already matches the book, and a maker part,
     * which is the remainder, and charges each at its own rate.
     */
    fun calculateLimitOrderFee(
        tvFee: TextView, consumeBook: ConsumeOrderBook,
        amount: Double,
        price: Double,
        quoteCurrency: String,
        orderType: Int,
        isByQTY: Boolean
    ) {
        // A non-positive amount shows "--" without reading fee rates.
        if (amount <= 0.0) {
            tvFee.text = "--"
            return
        }

        // 费用
        val feeDetail = VipFeeManager.getInstance().feesDetail
        if (logEnabled) {
            log().d(
                "calculateLimitOrderFee, feeDetail=%s, matchModel=%s",
                JsonUtil.toJson(feeDetail),
                JsonUtil.toJson(consumeBook)
            )
        }

        // 计算交易金额
        var takerCost = 0.0
        var makerCost = amount
        // In the orderType 4 branch, amount is used directly as a cost; in the other branch it is
        // multiplied by price.
        if (orderType == 4) {
            // With isByQTY or no matched cost, the whole amount is charged at the maker rate.
            if (isByQTY || consumeBook.totalMathCost <= 0.0) {
                takerCost = 0.0
                makerCost = amount
            } else {
                takerCost = consumeBook.totalMathCost
                makerCost = Math.max(0.0, amount - consumeBook.totalMathCost)
            }
        } else {
            if (isByQTY || consumeBook.totalMathSize <= 0.0) {
                takerCost = 0.0
                makerCost = amount * price
            } else {
                // Example: amount 10, price 5, matched size 4 and matched cost 19 give taker 19
                // and maker (10 − 4) × 5 = 30. At rates 0.001 maker and 0.002 taker the fee is
                // 0.03 + 0.038 = 0.068.
                takerCost = consumeBook.totalMathCost
                makerCost =
                    Math.max(0.0, (amount - consumeBook.totalMathSize) * price)
            }
        }

        // 计算结果
        val feeValue =
            makerCost * feeDetail.spotMakerFee + takerCost * feeDetail.spotTakerFee
        val displayFeeValue =
            CurrencyManager.getInstance().convertSpotValueToFiatStr(quoteCurrency, feeValue)
        if (logEnabled) {
            log().d(
                "calculateLimitOrderFee, takerCost=%s, makerCost=%s, feeValue=%s",
                takerCost,
                makerCost,
                feeValue
            )
        }

        // This guard keeps the percentage below from dividing by zero.
        if (takerCost + makerCost == 0.0) {
            tvFee.text = "--"
            return
        }
        // The percentage is the blended rate over both parts. In the example, 100 × 0.068 / 49
        // gives "0.14%" after half-up rounding to 2 decimals.
        tvFee.text = (displayFeeValue + " (" + NumberFormatter.of(
            100 * feeValue / (takerCost + makerCost)
        )
            .precision(2)
            .fixedHalfUP()
            .removeEndZeros()
            .toPlainString() + "%)")
    }

    fun calculateMarketOrderConsume(
        symbol: String?,
        amount: Double,
        isBuy: Boolean,
        priceScale: Int
    ): ConsumeOrderBook {
        val result: ConsumeOrderBook = OrderBookProcessor.calculateSpotOrderBookConsume(
            symbol,
            amount,
            0.0,
            isBuy,
            priceScale
        )
        return result
    }

    fun calculateMarketOrderFee(
        tvFee: TextView, consumeBook: ConsumeOrderBook,
        amount: Double,
        quoteCurrency: String,
        orderType: Int
    ) {
        if (amount <= 0.0) {
            tvFee.text = "--"
            return
        }

        // 费用
        val feeDetail =
            VipFeeManager.getInstance().feesDetail
        if (logEnabled) {
            log().d(
                "calculateMarketOrderFee, feeDetail=%s, matchModel=%s",
                JsonUtil.toJson(feeDetail),
                JsonUtil.toJson(consumeBook)
            )
        }

        var finalAmount = 0.0
        // Market orders are charged entirely at the taker rate.
        if (orderType == 4) {
            finalAmount = amount
        } else {
            // Example: amount 2 with avgPrice 0 and marketPrice 30 costs 60; at a taker rate of
            // 0.002 the fee is 0.12, shown as "(0.2%)".
            finalAmount =
                amount * (if (consumeBook.avgPrice > 0.0) consumeBook.avgPrice else consumeBook.marketPrice)
        }
        val feeRateStr = NumberFormatter.of(100 * feeDetail.spotTakerFee)
            .precision(2)
            .removeEndZeros()
            .toPlainString()
        val feeValue = finalAmount * feeDetail.spotTakerFee
        val displayFeeValue = CurrencyManager.getInstance().convertSpotValueToFiatStr(
            quoteCurrency,
            feeValue
        )

        tvFee.text = "$displayFeeValue ($feeRateStr%)"
    }

    fun calculateMarketOrderPriceImpact(
        tvPriceImpact: TextView,
        matchModel: ConsumeOrderBook
    ) {
        // The line is hidden only when the impact is exactly 0.0.
        if (matchModel.marketPriceImpact == 0.0) {
            tvPriceImpact.visibility = View.GONE
            return
        } else {
            tvPriceImpact.visibility = View.VISIBLE
        }

        // 报价冲击
        val priceImpactStr: String = DecimalUtils.safeFixed(
            matchModel.marketPriceImpact,
            2
        ) + "%"
        // Impact of 2 or more in either direction is shown in red; smaller impact is shown in
        // orange.
        tvPriceImpact.setTextColor(
            ContextCompat.getColor(
                context,
                if (Math.abs(matchModel.marketPriceImpact) >= 2.0) R.color.red_main else R.color.orange_main
            )
        )
        tvPriceImpact.text =
            context.getString(
                R.string.priceImpact,
                priceImpactStr
            )
    }

    // <editor-fold defaultstate="collapsed" desc="显示提示">
    fun showTipOfFee() {
        // Opens the fee conditions page from the reference H5 domain in a web view.
        WebViewActivity.start(
            context, "",
            ApiUrls.getReferenceH5DomainUrl("fees-conditions")
        )
    }

    fun showTipOfGet() {
        DialogUtils.showBottomTips(
            context, R.string.shareTips,
            R.string.finalpriceactual
        )
    }

    // </editor-fold>
    init {
        context = mContext
    }
}
