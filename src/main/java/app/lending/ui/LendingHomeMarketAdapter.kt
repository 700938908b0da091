/*
 * Binds each lending pool row in a recycler list. It looks up the pool's currency, loads the coin
 * icon, and shows the borrowed total and its USD value at the 24h spot index price. It then
 * renders the borrow APY, sometimes as a struck-through base rate beside the discounted rate.
 * Tapping a bound row opens the borrow screen for that pool.
 */
package app.lending.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView

import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.addDouble
import app.market2.MarketManager
import lending.LendingAmountFormatter

import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.lending.borrow.LendingBorrowActivity

/**
 * 借贷首页行情列表Adapter
 */
class LendingHomeMarketAdapter(context: Context) :
    BaseRecyclerAdapter<LendingPool>(context, R.layout.adapter_lending_home_market) {
    /**
     * Returns early for an unknown currency, clearing this row's views.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: LendingPool) {
        // 币种信息
        val currencyInfo = CurrencyUtils.getCurrenciesByCode(data.currency) ?: run {
            // Every view that the normal path fills is reset here, because a recycled holder would
            // otherwise keep the previous pool's text, icon and click action.
            holder.setText(R.id.coinNameTv, "")
            holder.setText(R.id.borrowedTv, "")
            holder.setText(R.id.usdValueTv, "")
            holder.setText(R.id.apyTv, "")
            val unknownIv = holder.findViewById<ImageView>(R.id.coinIv)
            // Clearing the Glide request stops an earlier image load from finishing into this
            // recycled view later.
            Glide.with(mContext).clear(unknownIv)
            unknownIv.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.setText(R.id.coinNameTv, currencyInfo.displayCurrency)
        val coinIv = holder.findViewById<ImageView>(R.id.coinIv)
        Glide.with(mContext)
            .load(ApiUrls.getCoinImageUrl(currencyInfo.currency))
            .into(coinIv)
        val borrowed = data.totalBorrowedRq.addDouble(data.totalBorrowedWithDiscount)
        val usdPrice = MarketManager.getInstance()
            .getSpot24HIndexPrice(currencyInfo.currency)
        holder.setText(
            R.id.borrowedTv,
            DecimalUtils.formatDisplayNum(borrowed, 2)
        )
        // The USD value is the borrowed amount times the index price. For example, 2.5 borrowed at
        // a price of 40000 gives 100000 before it is formatted to 2 decimals.
        holder.setText(
            R.id.usdValueTv,
            "$" + DecimalUtils.formatDisplayNum(borrowed * usdPrice, 2)
        )
        val discountRate = DecimalUtils.safeDouble(data.discountRate)
        val original = DecimalUtils.safeDouble(data.borrowAPY)
        // The discount rate acts as a multiplier on the base APY. For example, a base of 0.05 with
        // a rate of 0.8 gives 0.04.
        val discountApy = original * discountRate
        // Both rates are shown only for loan types above 1 with a nonzero discount. Otherwise only
        // the discounted rate is shown, or the base rate when there is no discount.
        if (data.poolLoanType > 1
            && discountRate.compareTo(0.0) != 0
        ) {
            val apy = LendingAmountFormatter.formatPercentAnnualRate(original) + "%"
            val discount = LendingAmountFormatter.formatPercentAnnualRate(discountApy) + "%"
            val fullApy = "$apy $discount"
            val textSpannable = SpannableString(fullApy)
            // The strikethrough covers only the base-rate text and its percent sign, from index 0
            // up to apy.length.
            textSpannable.setSpan(
                StrikethroughSpan(),
                0,
                apy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val discountColorSpan = ForegroundColorSpan(
                mContext.getColor(R.color.upColor)
            )
            // The color span starts at the last match of the discount text. That match is the
            // trailing part even when both rates format to the same string.
            textSpannable.setSpan(
                discountColorSpan,
                fullApy.lastIndexOf(discount),
                fullApy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.apyTv, textSpannable)
        } else {
            // With a zero discount, discountApy would also be zero, so the base rate is shown
            // instead.
            holder.setText(
                R.id.apyTv,
                LendingAmountFormatter.formatPercentAnnualRate(
                    if (discountRate.compareTo(0.0) != 0) discountApy else original
                ) + "%"
            )
        }
        // The listener is set on every bind, so it captures this row's pool rather than one from
        // an earlier use of the holder.
        holder.itemView.setOnClickListener { v: View? -> openBorrowPage(data, v) }
    }

    protected fun openBorrowPage(item: LendingPool, v: View?) {
        // The enter and exit calls are paired around starting the activity, so the instrumentation
        // sees the whole click.
        NBSActionInstrumentation.onClickEventEnter(v)
        LendingBorrowActivity.start(mContext, item.poolId, item.currency)
        NBSActionInstrumentation.onClickEventExit()
    }
}
