/*
 * Lending dashboard page that shows USD totals and a per-currency list for one of three views:
 * borrowed debt, borrowed collateral, or supplied assets. The flags borrowSelected and
 * debtSelected pick the view. switchTab sets the flags, restyles the tabs and cards, and calls
 * refreshList. loadAssets asks LendingManager to load assets and calls refreshList on both success
 * and error. refreshList reads the manager's cached totals and list, filters and sorts them with
 * getAmount and getUsdValue, and the adapter reads the same flags when it binds rows. initView
 * must run before switchTab or refreshList, because they use the lateinit views.
 */
package com.selnenor.app.ui.lending.dashboard.page

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset
import com.selnenor.app.manager.lending.item.LendingTotalAsset
import com.selnenor.app.ui.lending.dashboard.LendingDebtActivity
import com.selnenor.app.ui.lending.supply.SupplyCurrencyActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.market2.MarketManager
import app.net.callback.ResultCallback
import app.util.DecimalUtils
import app.util.DrawableUtils2
import app.util.currency.CurrencyUtils
import app.compose.stability.LendingRepayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.content.ContextCompat

class LendingAssetOverviewPage(context: Context) : LendingPage(context) {
    lateinit var tvCategoryBorrow: RoundTextView
    lateinit var tvCategorySupply: RoundTextView
    lateinit var layoutDebt: View
    lateinit var tvTotalDebt: TextView
    lateinit var layoutCollateral: View
    lateinit var tvTotalCollateral: TextView
    lateinit var layoutSupply: View
    lateinit var tvTotalSupply: TextView

    lateinit var adapter: LendingAssetAdapter
    /**
     * Together with debtSelected, selects the view: borrow plus debt, borrow plus collateral, or
     * supply. debtSelected keeps its value while supply is shown.
     */
    var borrowSelected = true
    var debtSelected = true

    override fun getLayoutId(): Int = R.layout.layout_lending_dashboard_page_asset

    override fun getTitle(): CharSequence =
        mContext.getString(R.string.lending_asset_overview)

    override fun initView(root: View) {
        val refreshLayout = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadAssets()
                // Ends the pull indicator after a 300 ms delay, whether or not the load has
                // finished.
                finishRefresh(300)
            }
        }

        tvCategoryBorrow = root.findViewById(R.id.tv_cat_borrow)
        tvCategoryBorrow.setOnClickListener {
            // Passes the current debtSelected through, so returning to borrow restores the last
            // debt or collateral choice.
            switchTab(borrow = true, debtSelected)
        }

        tvCategorySupply = root.findViewById(R.id.tv_cat_supply)
        tvCategorySupply.setOnClickListener {
            switchTab(borrow = false, debtSelected)
        }

        layoutDebt = root.findViewById(R.id.layout_total_debt)
        layoutDebt.setOnClickListener {
            switchTab(borrow = true, debt = true)
        }
        tvTotalDebt = root.findViewById(R.id.tv_total_debt)

        layoutCollateral = root.findViewById(R.id.layout_total_collateral)
        layoutCollateral.setOnClickListener {
            switchTab(borrow = true, debt = false)
        }
        tvTotalCollateral = root.findViewById(R.id.tv_total_collateral)

        layoutSupply = root.findViewById(R.id.layout_total_supply)
        tvTotalSupply = root.findViewById(R.id.tv_total_supply)
        root.findViewById<TextView>(R.id.tv_total_supply_title).text =
            mContext.getString(R.string.lending_total_supplied_amount) + " (USD)"

        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(mContext)
        adapter = LendingAssetAdapter(mContext)
        recyclerView.addItemDecoration(
            SpaceItemDecoration.create(
                mContext,
                mContext.getColor(R.color.card_stroke)
            )
        )
        recyclerView.adapter = adapter

        // Sets the starting view and fills the list from whatever the manager already holds,
        // before loadAssets returns.
        switchTab(borrow = true, debt = true)
        loadAssets()
    }

    override fun onCreated() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /** A repay changes the debt, so the totals and the list load again. */
    @Subscribe
    fun onRepay(event: LendingRepayEvent) {
        loadAssets()
    }

    fun loadAssets() {
        // Neither callback uses its argument. refreshList reads manager.totalAsset and
        // lendingAssetList, so an error shows no message and leaves the previously held data on
        // screen.
        LendingManager.getInstance().loadLendingAssets(object : ResultCallback<List<LendingCurrencyAsset>> {
            override fun onError(error: SelnenorException) {
                refreshList()
            }

            override fun onSuccess(data: List<LendingCurrencyAsset>) {
                refreshList()
            }
        })
    }

    fun switchTab(borrow: Boolean, debt: Boolean) {
        borrowSelected = borrow
        debtSelected = debt

        styleTab(tvCategoryBorrow, borrow)
        styleTab(tvCategorySupply, !borrow)

        layoutDebt.visibility = if (borrow) View.VISIBLE else View.GONE
        layoutCollateral.visibility = if (borrow) View.VISIBLE else View.GONE
        layoutSupply.visibility = if (borrow) View.GONE else View.VISIBLE

        // Both drawables are built again on every switchTab call. The selected card gets the
        // stroke drawable, and the other card gets the solid one.
        val defaultBg = DrawableUtils2.createSolidDrawable(
            mContext,
            8f,
            ContextCompat.getColor(mContext, R.color.background_level1)
        )
        val selectedBg = DrawableUtils2.createStrokeDrawable(
            mContext,
            8,
            1f,
            ContextCompat.getColor(mContext, R.color.text_h1)
        )
        // In the borrow view, only one of the debt and collateral cards has selectedBg, and its
        // title uses text_h1 while the other title uses text_h3. Both amounts stay text_h1.
        if (borrow) {
            layoutDebt.background = if (debtSelected) selectedBg else defaultBg
            layoutCollateral.background = if (debtSelected) defaultBg else selectedBg
            tvTotalDebt.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
            layoutDebt.findViewById<TextView>(R.id.tv_total_debt_title).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (debtSelected) R.color.text_h1 else R.color.text_h3
                )
            )
            tvTotalCollateral.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
            layoutCollateral.findViewById<TextView>(R.id.tv_total_collateral_title).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (debtSelected) R.color.text_h3 else R.color.text_h1
                )
            )
        } else {
            // The supply view has a single card, so it always gets the plain background.
            layoutSupply.background = defaultBg
        }

        refreshList()
    }

    fun refreshList() {
        val manager = LendingManager.getInstance()
        val totalAsset: LendingTotalAsset = manager.totalAsset
        // All three totals are updated on each call, including the ones whose cards are hidden.
        tvTotalDebt.text = "≈ $" + DecimalUtils.safeFixed(totalAsset.debtUsd, 2)
        tvTotalSupply.text = "≈ $" + DecimalUtils.safeFixed(totalAsset.supplyUsd, 2)
        tvTotalCollateral.text = "≈ $" + DecimalUtils.safeFixed(totalAsset.collateralUsd, 2)

        // Keeps rows whose amount for the current view parses above 0, then sorts them by that
        // view's USD value, largest first. For example, debt rows with debtUsd 120, 45 and 0 keep
        // 120 then 45 if their loanAmountRq values are positive.
        val assets = manager.lendingAssetList
            .filter { getAmount(it) > 0 }
            .toList()
            .sortedWith(compareByDescending { getUsdValue(it) })

        // The empty view is turned on only when no row passes the filter.
        adapter.setEmptyViewEnable(assets.isEmpty())
        adapter.setData(assets)
    }

    /**
     * The supply view reads supplyAmountRq and ignores debtSelected. The borrow view reads
     * loanAmountRq for debt or collateralAmountRq for collateral.
     */
    fun getAmount(item: LendingCurrencyAsset): Double {
        if (!borrowSelected) {
            return DecimalUtils.parseDoubleSafe(item.supplyAmountRq)
        }
        return if (debtSelected) {
            DecimalUtils.parseDoubleSafe(item.loanAmountRq)
        } else {
            DecimalUtils.parseDoubleSafe(item.collateralAmountRq)
        }
    }

    /**
     * Picks the same view as getAmount and is used only as the sort key in refreshList.
     */
    fun getUsdValue(item: LendingCurrencyAsset): Double {
        if (!borrowSelected) {
            return item.supplyUsd
        }
        return if (debtSelected) item.debtUsd else item.collateralUsd
    }

    fun styleTab(tab: RoundTextView, selected: Boolean) {
        tab.delegate.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                if (selected) R.color.main_btn_background else R.color.background_level1
            )
        )
        tab.delegate.update()
        tab.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (selected) R.color.main_btn_text else R.color.text_h3
            )
        )
    }

    /**
     * As an inner class, the adapter reads the page's current borrowSelected and debtSelected each
     * time a row is bound.
     */
    inner class LendingAssetAdapter(context: Context) :
        BaseRecyclerAdapter<LendingCurrencyAsset>(
            context,
            R.layout.adapter_lending_asset_overview_list_item
        ) {
        init {
            setEmptyView(R.layout.layout_common_no_data_new)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, item: LendingCurrencyAsset) {
            // An unknown currency code clears the row's views and tap action, then returns.
            val currency = CurrencyUtils.getCurrenciesByCode(item.currency)
            if (currency == null) {
                Glide.with(mContext).clear(holder.findViewById<ImageView>(R.id.img_currency))
                holder.setText(R.id.tv_currency, "")
                holder.setText(R.id.tv_amount, "")
                holder.setText(R.id.tv_equity_value, "")
                holder.findViewById<View>(R.id.iv_arrow_detail).visibility = View.GONE
                // Rows are recycled, so the listener is removed here. Otherwise a reused row would
                // keep the previous currency's tap action.
                holder.itemView.setOnClickListener(null)
                return
            }

            Glide.with(mContext)
                .load(CurrencyUtils.getIconUrl(currency.currency))
                .into(holder.findViewById(R.id.img_currency) as ImageView)
            holder.setText(R.id.tv_currency, currency.displayCurrency)

            // The detail arrow is hidden on the collateral list
            val hideArrow = borrowSelected && !debtSelected
            val pricePrecision = CurrencyUtils.getAssetDisplayPrecision(currency.currency)
            val price = MarketManager.getInstance().getSpot24HIndexPrice(currency.currency)
            // In the debt view, the displayed amount comes from debtValue. The filter in getAmount
            // uses loanAmountRq instead.
            val rawAmount = if (!borrowSelected) {
                item.supplyAmountRq
            } else if (debtSelected) {
                DecimalUtils.doubleToString(item.debtValue)
            } else {
                item.collateralAmountRq
            }
            // The number of decimals comes from the currency's display precision, not from a fixed
            // count.
            holder.setText(
                R.id.tv_amount,
                DecimalUtils.safeFixed(rawAmount, pricePrecision)
            )
            holder.findViewById<View>(R.id.iv_arrow_detail)
                .visibility = if (hideArrow) View.GONE else View.VISIBLE

            // The row's USD value is the amount times the 24-hour spot index price. For example,
            // an amount of "2" at a price of 30 gives $60.00. This differs from the item's own USD
            // fields, which are used for sorting.
            val usd = DecimalUtils.multiply(DecimalUtils.parseDoubleSafe(rawAmount), price)
            holder.setText(R.id.tv_equity_title, mContext.getString(R.string.lending_equity_value))
            holder.setText(R.id.tv_equity_value, "$" + DecimalUtils.safeFixed(usd, 2))

            // A tap opens the debt list in the debt view or the supply screen in the supply view.
            // It does nothing in the collateral view, which matches the hidden arrow there.
            holder.itemView.setOnClickListener {
                if (borrowSelected) {
                    if (debtSelected) {
                        LendingDebtActivity.start(mContext, item.currency)
                    }
                } else {
                    SupplyCurrencyActivity.start(mContext, item.currency)
                }
            }
        }
    }
}
