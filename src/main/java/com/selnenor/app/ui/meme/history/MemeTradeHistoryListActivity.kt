/*
 * Shows the user's meme trade history as a paged list with pull-to-refresh and load-more. The
 * activity puts a MemeHistoryAdapter on the RecyclerView, asks TradeHistoryViewModel for pages and
 * observes historyListLiveData. Each LoadResult goes to onHistoryListChanged, which replaces the
 * list on a refresh and appends to it on a load-more. Load-more is switched off when a refresh
 * starts and switched back on only by a result that carries data. Private top-level helpers build
 * the adapter and ViewModel and open the detail screen for a tapped order.
 */
package com.selnenor.app.ui.meme.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityMemeTradeHistoryBinding
import app.paging.LoadResult
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.meme.api.MemeHistoryOrder
import meme.list.MemeHistoryAdapter
import app.ui.tradehistory.TradeHistoryViewModel
import com.selnenor.app.ui.view.CustomEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MemeTradeHistoryListActivity : BaseBindingActivity<ActivityMemeTradeHistoryBinding>() {

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes;
     * the lazy has no locking.
     */
    private val viewModel: TradeHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel(this)
    }

    /**
     * Public so that the top-level onHistoryListChanged can reach it.
     */
    val adapter: MemeHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter(this)
    }

    companion object {
        fun startHistoryListActivity(context: Context) {
            val intent = Intent(context, MemeTradeHistoryListActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        binding.recyclerMeme.adapter = adapter
    }

    override fun bindListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // reset = false asks for the next page. requestData passes true, and onRefresh
                // uses the default.
                viewModel.getHistoryTradeOrders(reset = false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Keeps a load-more from starting while the first page is being reloaded;
                // onHistoryListChanged turns it back on.
                binding.refreshLayout.setEnableLoadMore(false)
                viewModel.getHistoryTradeOrders()
            }
        })
        adapter.setOnItemClickListener { holder, item ->
            holder as BaseViewHolder2
            item as MemeHistoryOrder
            openTradeDetail(this, holder, item)
        }
    }

    override fun observeLiveData() {
        viewModel.historyListLiveData.observe(this) {
            onHistoryListChanged(this, it)
        }
    }

    override fun requestData() {
        // Every result that reaches onHistoryListChanged dismisses this dialog, whether it is a
        // refresh or a load-more.
        showLoadingDialog()
        viewModel.getHistoryTradeOrders(true)
    }
}

private fun openTradeDetail(
    activity: MemeTradeHistoryListActivity, holder: BaseViewHolder2, order: MemeHistoryOrder
) {
    MemeTradeHistoryDetailActivity.startTradeDetail(activity, order)
}

private fun createAdapter(activity: MemeTradeHistoryListActivity): MemeHistoryAdapter {
    return MemeHistoryAdapter(activity)

}

private fun createViewModel(activity: MemeTradeHistoryListActivity): TradeHistoryViewModel {
    return ViewModelProvider(activity)[TradeHistoryViewModel::class.java]
}

private fun onHistoryListChanged(
    activity: MemeTradeHistoryListActivity, result: LoadResult<List<MemeHistoryOrder>>
) {
    activity.cancelLoadingDialog()
    // The placeholder is shown only for an empty refresh; an empty load-more leaves the list as it
    // is.
    if (result.data.isNullOrEmpty() && result.isRefresh) {
        activity.adapter.setEmptyViewEnable(true)
        // The empty view is built once and reused by later empty refreshes.
        if (activity.adapter.emptyView == null) {
            val customEmptyView = CustomEmptyView(activity)
            customEmptyView.showEmpty(
                CustomEmptyView.EmptyUIType.ImageTextType(
                    R.drawable.empty_no_data,
                    StringUtil.getString(R.string.meme_no_transactions_yet),
                    StringUtil.getString(R.string.meme_no_transactions_yet_detail)
                )
            )
            activity.adapter.setEmptyView(customEmptyView, true)
        }
    }
    // A null or empty page turns load-more off, so reaching the last page stops further paging.
    activity.binding.refreshLayout.setEnableLoadMore(!result.data.isNullOrEmpty())
    if (result.isRefresh) {
        activity.binding.refreshLayout.finishRefresh()
        activity.adapter.setData(result.data as List<MemeHistoryOrder>?)
    } else {
        activity.binding.refreshLayout.finishLoadMore()
        val newData = result.data as List<MemeHistoryOrder>?
        if (!newData.isNullOrEmpty()) {
            // Worked example: with 20 rows shown and a page of 10, rows 20 to 29 are announced as
            // inserted.
            val positionStart = activity.adapter.itemCount
            // Link the first appended item to the time of the last item already shown
            newData.first().previousItemTime = (activity.adapter.data.lastOrNull() as? MemeHistoryOrder)?.createTime
            activity.adapter.data.addAll(newData)
            activity.adapter.notifyItemRangeInserted(positionStart, newData.size)
        }
    }
}
