/*
 * Shows lending pools as a list in one of two fixed modes, supply or borrow, chosen by mIsSupply
 * at construction. handleMarketInfo keeps only pools whose currency resolves and whose canSupply
 * or canBorrow flag is 1, stores them in dataList, applies the keyword filter through
 * getFilterData and hands the result to updateAdapter. updateAdapter switches between the list and
 * the empty view. Each row is bound by bindSupplyItem or bindBorrowItem over the same row layout,
 * and tapping a row opens a web details page for that asset and pool.
 */
package com.selnenor.app.ui.lending.borrow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.product.CurrencyInfo
import app.url.ApiUrls
import app.util.NumberUtils
import app.util.currency.CurrencyUtils
import app.util2.addDouble
import app.util2.safeDouble
import app.util2.subtract
import app.util2.subtractDouble
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutLendingMarketViewBinding
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.web.WebViewActivity
import decoration.DebouncedClickListener
import lending.LendingAmountFormatter
import lending.LendingUtils

/**
 * The view is only built from code with a nullable Context and the mode flag, so the standard view
 * constructors are not provided.
 */
@SuppressLint("ViewConstructor")
class LendingMarketView(context: Context?, val mIsSupply: Boolean) : LinearLayout(context) {
    private val binding =
        LayoutLendingMarketViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the pools already filtered by mode but not by keyword, so getFilterData can be run
     * again for a new keyword on the same list.
     */
    private var dataList = listOf<LendingPool>()
    /**
     * Assigned by setupRecyclerView from init, so it is set before any public method can run.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<LendingPool>


    /**
     * binding is declared above, so its initializer runs first and setupRecyclerView can use it.
     */
    init {
        setupRecyclerView()
    }

    private fun showRecyclerView() {
        binding.emptyView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        mAdapter =
            object : BaseRecyclerAdapter<LendingPool>(context, R.layout.adapter_lending_market) {
                // Every row in one view is bound in the same mode, so a recycled row never carries
                // the other mode's titles.
                override fun onBindDefViewHolder(holder: BaseViewHolder2, data: LendingPool) {
                    if (mIsSupply) {
                        bindSupplyItem(holder, data)
                    } else {
                        bindBorrowItem(holder, data)
                    }
                }
            }
        mAdapter.setData(dataList)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * The details URL carries the currency code as asset and the pool id as pool.
     */
    private fun openDetails(currencies: CurrencyInfo, pool: LendingPool) {
        WebViewActivity.start(
            context, "",
            ApiUrls.getReferenceH5DomainUrl("web3/lending/details-info?simple=1&asset=${currencies.currency}&pool=${pool.poolId}")
        )
    }

    private fun showEmptyView() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun bindBorrowItem(holder: BaseViewHolder2, pool: LendingPool) {
        // Returns without binding when the code does not resolve; handleMarketInfo already drops
        // such pools.
        val currencies = CurrencyUtils.getCurrenciesByCode(pool.currency) ?: return
        Glide.with(this@LendingMarketView)
            .load(ApiUrls.getCoinImageUrl(currencies.currency))
            .into(holder.findViewById<ImageView>(R.id.coinIv))
        holder.setText(R.id.coinNameTv, currencies.displayCurrency)
        //VePT
        holder.setVisible(
            R.id.tv_vept_tip,
            with(LendingUtils) { toVisibleOrGone(isVePTType(pool.poolLoanType)) }
        )

        // "%s%%" appends a literal percent sign to the formatted hourly rate that the LendingUtils
        // extension gives for the pool.
        val hourlyInterestText = String.format(
            "%s%%",
            LendingAmountFormatter.formatPercentHourlyRate(LendingUtils.run { pool.getHourlyRate() }),
        )
        holder.setText(R.id.hourlyInterestTv, hourlyInterestText)
        val totalApyText = String.format(
            "%s%%",
            LendingAmountFormatter.formatPercentAnnualRate(LendingUtils.run { pool.apy })
        )
        holder.setText(R.id.annualBorrowApyTv, totalApyText)
        // Total borrowed is totalBorrowedRq combined with totalBorrowedWithDiscount through
        // addDouble, shown to 2 decimals with the display currency.
        val totalBorrowAmountText = String.format(
            "%s %s",
            LendingUtils.formatDisplayNum(
                (pool.totalBorrowedRq addDouble pool.totalBorrowedWithDiscount), 2
            ),
            currencies.displayCurrency
        )
        holder.setText(R.id.totalBorrowedTv, totalBorrowAmountText)

        // Available is liquidity minus regular borrows minus discounted borrows, e.g. 1000 − 300 −
        // 50 = 650.
        val availableAmount =
            subtract(subtractDouble(pool.totalLiquidityRq, pool.totalBorrowedRq), pool.totalBorrowedWithDiscount.safeDouble())

        val availableAmountText = String.format(
            "%s %s",
            LendingUtils.formatDisplayNum(availableAmount, 2),
            currencies.displayCurrency
        )
        holder.setText(R.id.availableBorrowAmountTv, availableAmountText)
        // The listener is set again on every bind, so a recycled row opens the pool it currently
        // shows.
        holder.itemView.setOnClickListener(object : DebouncedClickListener() {

            override fun doClick(v: View) {
                openDetails(currencies, pool)
            }
        })
    }

    private fun bindSupplyItem(holder: BaseViewHolder2, pool: LendingPool) {
        val currencies = CurrencyUtils.getCurrenciesByCode(pool.currency) ?: return
        Glide.with(this@LendingMarketView).load(ApiUrls.getCoinImageUrl(currencies.currency))
            .into(holder.findViewById<ImageView>(R.id.coinIv))
        holder.setText(R.id.coinNameTv, currencies.displayCurrency)
        //VePT
        holder.setVisible(
            R.id.tv_vept_tip,
            android.view.View.GONE
        )
        //利息
        holder.setText(
            R.id.hourlyRateTitleTv,
            StringUtil.getString(R.string.lending_hourly_supply_apy)
        )
        // Supply rows rewrite the titles of the shared layout; borrow rows never set them and keep
        // the layout's own text.
        holder.setText(
            R.id.annualAPyTitleTv,
            StringUtil.getString(R.string.lending_annual_supply_apy)
        )
        holder.setText(R.id.totalTitleTv, StringUtil.getString(R.string.lending_total_supplied))
        holder.setText(
            R.id.availableTitleTv,
            StringUtil.getString(R.string.lending_avail_supply_amount)
        )

        // 8760 hours in a year
        val hourlyInterest = pool.supplyAPY.safeDouble() / 8760
        // supplyAPY is a fraction, so APY 0.0876 gives 0.00001 per hour, shown as 0.001 to 6
        // decimals with a percent sign. A positive rate below 1e-8 would round to zero at 6
        // decimals, so it shows "< 0.000001%" instead. Zero still prints as a number.
        holder.setText(
            R.id.hourlyInterestTv,
            if (hourlyInterest > 0.0 && hourlyInterest < 1e-8) "< 0.000001%" else NumberUtils.safeFixed(
                hourlyInterest * 100,
                6
            ) + "%"
        )
        val totalApy = pool.supplyAPY.safeDouble()
        // The same rule holds at 2 decimals: APY 0.00005 shows "< 0.01%", and 0.05 shows 5.00%.
        holder.setText(
            R.id.annualBorrowApyTv,
            if (totalApy > 0.0 && totalApy < 0.0001) "< 0.01%" else NumberUtils.safeFixed(totalApy * 100, 2) + "%"
        )

        // In supply mode the total slot, which reuses totalBorrowedTv, shows total liquidity.
        val totalBorrowAmountText = String.format(
            "%s %s",
            LendingUtils.formatDisplayNum(pool.totalLiquidityRq.safeDouble(), 2),
            currencies.displayCurrency
        )
        holder.setText(R.id.totalBorrowedTv, totalBorrowAmountText)

        // The room left under the supply cap, e.g. cap 5000 with liquidity 3200 gives 1800.
        val availableAmount = subtractDouble(pool.supplyCap, pool.totalLiquidityRq)
        val availableAmountText = String.format(
            "%s %s",
            LendingUtils.formatDisplayNum(availableAmount, 2),
            currencies.displayCurrency
        )
        holder.setText(R.id.availableBorrowAmountTv, availableAmountText)
        holder.itemView.setOnClickListener(object : DebouncedClickListener() {

            override fun doClick(v: View) {
                openDetails(currencies, pool)
            }
        })
    }

    /**
     * Matches the keyword as a case-insensitive substring of the display currency, so "eth"
     * matches "ETH". An empty keyword matches every pool whose currency resolves, and a pool whose
     * currency does not resolve never matches.
     */
    fun getFilterData(text: String): List<LendingPool> {
        val filterList: MutableList<LendingPool> = ArrayList()
        for (bean in dataList) {
            val coinName = CurrencyUtils.getCurrenciesByCode(bean.currency)?.displayCurrency
                ?.uppercase()
                ?.contains(text.uppercase()) ?: false
            if (coinName) {
                filterList.add(bean)
            }
        }
        return filterList
    }

    /**
     * A null list becomes an empty one, which ends in the empty view.
     */
    fun handleMarketInfo(data: List<LendingPool>?, keywords: String) {
        dataList = if (mIsSupply) {
            data?.filter { bean ->
                CurrencyUtils.getCurrenciesByCode(bean.currency) != null && bean.canSupply.toInt() == 1
            } ?: emptyList()
        } else {
            data?.filter { bean ->
                CurrencyUtils.getCurrenciesByCode(bean.currency) != null && bean.canBorrow.toInt() == 1
            } ?: emptyList()
        }
        updateAdapter(getFilterData(keywords))
    }

    /**
     * Only the adapter contents change, not dataList, so a later getFilterData still searches the
     * full list.
     */
    fun updateAdapter(data: List<LendingPool>) {
        mAdapter.setData(data)
        if (data.isEmpty()) {
            showEmptyView()
        } else {
            showRecyclerView()
        }
    }
}
