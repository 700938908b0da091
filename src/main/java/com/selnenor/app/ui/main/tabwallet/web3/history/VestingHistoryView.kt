/*
 * Shows the paged list of vesting plans, filtered by a source menu, and opens a plan's detail
 * screen when its amount area is tapped. getData reads the selected menu item and asks
 * StakeRepository for page mPageNum. It hands the non-null rows to onDataLoaded, or passes errors
 * and null bodies to finishLoading. onDataLoaded collects pages in items, pushes a copy to the
 * adapter, toggles the empty view and advances mPageNum, while finishLoading only closes the
 * refresh layout's pull or load state.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history

import android.content.Context
import app.navigation.ActivityLauncher
import app.net.callback.ResultCallback
import app.resource.getString
import app.stake.StakeRepository
import app.util.currency.CurrencyUtils
import app.util2.gone
import app.util2.visible
import app.wallet.popup.SelectItem
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.main.tabwallet.web3.bean.VestingPlanBean
import com.selnenor.app.ui.main.tabwallet.web3.bean.VestingPlanBean.VestingPlanItem
import app.date.DateUtils

/**
 * vested 列表布局
 */
class VestingHistoryView(context: Context) : BaseStakeHistoryView(context) {

    /**
     * Every row loaded since the last first-page response; the adapter only ever receives copies
     * of it.
     */
    private val items = mutableListOf<VestingPlanItem>()
    private var adapter: Adapter? = null

    init {
        adapter = Adapter(context, this)
        recyclerView.adapter = adapter
    }

    /**
     * Keeps the owning view so that a click can start the detail activity with that view's
     * context.
     */
    class Adapter(context: Context, private val view: VestingHistoryView)
        : BaseRecyclerAdapter<VestingPlanItem>(context, R.layout.adapter_stake_vesting_history) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: VestingPlanItem) {
            holder.setText(R.id.dateTv, DateUtils.fullUtcFormate.format(data.date))
            holder.setText(R.id.sourceTv, VestingHistoryFormat.bizCodeToSource(data.bizCode))
            // A currency with no display name yields an empty string, which withCurrencyName turns
            // into a dash after the amount.
            val currencyName = CurrencyUtils.getDisplayNameByCode(data.currency) ?: ""
            // 总资产
            holder.setText(R.id.totalAmountTv, VestingHistoryFormat.withCurrencyName(data.totalAmountRq, currencyName))
            // 在释放
            holder.setText(R.id.inVestingTv, VestingHistoryFormat.withCurrencyName(data.vestingAmountRq, currencyName))
            // 已释放
            holder.setText(R.id.vestedTv, VestingHistoryFormat.withCurrencyName(data.vestedAmountRq, currencyName))
            // 查看详情
            holder.setOnClickListener(R.id.totalAmountLayout) {
                NBSActionInstrumentation.onClickEventEnter(it)
                ActivityLauncher.startVestingPlanActivity(view.context, data.planKey ?: "")
                NBSActionInstrumentation.onClickEventExit()
            }
        }

    }

    override fun getData() {
        // Without a SelectItem in the menu label's tag, no request is made and this method leaves
        // any running refresh or load-more state as it is.
        val type = menuView?.tv?.tag as? SelectItem ?: return
        StakeRepository.getInstance().getVestingPlan(mPageNum.toString(), mPageSize.toString(), type.extraStr, object: ResultCallback<VestingPlanBean> {
            override fun onError(e: SelnenorException) {
                finishLoading(false)
            }

            override fun onSuccess(bean: VestingPlanBean?) {
                if (bean == null) {
                    finishLoading(false)
                    return
                }
                // Null entries inside rows are dropped, and a null rows list counts as an empty
                // page.
                onDataLoaded(bean.rows?.filterNotNull() ?: listOf())
            }
        })
    }

    private fun onDataLoaded(data: List<VestingPlanItem>) {
        if (data.isNullOrEmpty()) {
            // Example: with rows already shown and mPageNum at 3, an empty page ends load-more
            // with no more data and returns before mPageNum changes, so it stays 3.
            if (items.isNotEmpty() && mPageNum > 1) {
                // 当前有数据，并且是上拉加载更多，无更多数据，停止刷新
                finishLoading(true)
                return
            } else {
                emptyView?.let { it.visible() }
                recyclerView?.let { it.gone() }
            }
        } else {
            emptyView?.let { it.gone() }
            recyclerView?.let { it.visible() }
        }
        // A first-page response replaces the list and re-enables the load-more that an earlier
        // no-more-data state switched off.
        if (mPageNum == 1) {
            refreshLayout.setNoMoreData(false)
            items.clear()
        }
        items.addAll(data)
        adapter?.setData(items.toList())
        if (refreshLayout.isLoading) {
            refreshLayout.finishLoadMore(500, true, false)
        }
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh(500)
        }
        mPageNum++
    }

    /**
     * 结束刷新和加载
     */
    private fun finishLoading(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (refreshLayout.isLoading) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh(500)
            }
        } else {
            if (refreshLayout.isLoading) {
                refreshLayout.finishLoadMore(500, false, false)
            }
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh(false)
            }
        }
    }

    override fun getMenuItemList(): List<SelectItem> {
        return mutableListOf<SelectItem>().also { result ->
            result.add(SelectItem(getString(R.string.web3_xpt_conversion), getString(R.string.web3_xpt_conversion), "250"))
            result.add(SelectItem(getString(R.string.web3_trading_rewards), getString(R.string.web3_trading_rewards), "251"))
            // Only the two source entries are sorted by listStr; the all-sources entry, whose last
            // argument is empty, is inserted at index 0 after sorting, so it always stays first.
            result.sortWith { first, second -> first.listStr.compareTo(second.listStr) }
            result.add(0, SelectItem(getString(R.string.web3_source), getString(R.string.accountAll), ""))
        }
    }
}
