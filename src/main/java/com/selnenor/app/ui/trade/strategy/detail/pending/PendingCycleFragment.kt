/*
 * Shows the current cycle and its paged orders in a pull-to-refresh list. A pull reloads the
 * strategy detail from an activity-scoped view model and the first order page from a
 * fragment-scoped one, and load-more asks the fragment-scoped one for the next page. The detail
 * observer copies symbol and direction into the order view model and hands the detail to the
 * adapter. The order observer stops the loading indicator and builds rows from the page. On
 * refresh it replaces the adapter data; otherwise it appends the rows and reports the inserted
 * range.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.util2.paddingHorizontal
import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.databinding.PageCommonListWithEmptyBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 当前周期
 */
class PendingCycleFragment :
    StrategyDetailBaseFragment<PageCommonListWithEmptyBinding>() {

    private val adapter by lazy { createAdapter() }
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance and its strategyDetailLD.
     */
    private val detailViewModel by lazy { createDetailViewModel() }
    private val orderViewModel by lazy { createOrderViewModel() }

    private fun createDetailViewModel(): StrategyDetailViewModel {
        return ViewModelProvider(requireActivity())[StrategyDetailViewModel::class.java]
    }

    private var strategyDetail: StrategyDetailMainBean? = null


    override fun createContentViewBinding(parent: ViewGroup): PageCommonListWithEmptyBinding {
        return PageCommonListWithEmptyBinding.inflate(layoutInflater, parent, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initView registers the refresh listener, so every order request made from
        // that listener uses this strategy id.
        orderViewModel.strategyId = strategyId
        initView()

        //策略详情
        detailViewModel.strategyDetailLD.observeAcceptInverse(viewLifecycleOwner) {
            strategyDetail = it
            orderViewModel.symbol = it.symbol
            orderViewModel.direction = it.direction
            adapter.setStrategyDetail(it)
        }

        orderViewModel.orderListLD.observe(viewLifecycleOwner) {

            val list = it.data
            // The refresh case is checked first, so an empty refreshed page ends with
            // finishRefresh and is never marked as having no more data.
            when {
                it.isRefresh -> {
                    fragmentBinding.refreshLayout.finishRefresh()
                }
                list.isNullOrEmpty() -> {
                    fragmentBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    fragmentBinding.refreshLayout.finishLoadMore()
                }
            }
            // A null page returns only after the indicator is stopped, and the adapter rows stay
            // as they were.
            if (list == null) {
                return@observe
            }
            val data = ArrayList<PendingOrderItem>()

            //当前进行中
            list.forEachIndexed { index, any ->
                any as CycleItemBean?
                if (it.isRefresh && index == 0) {
                    // On refresh the first element is the in-progress cycle. It stays as a
                    // nullable row when it is present or when history follows it. For example,
                    // [null] adds nothing, while [null, a] gives NullableOrderItem(null) and then
                    // OrderItem(a).
                    if (any != null || list.size > 1) {
                        data.add(PendingOrderItem.NullableOrderItem(any))
                    }
                } else if (any != null) {
                    data.add(PendingOrderItem.OrderItem(any))
                }
            }

            //历史记录
            val currentSize = list.size - (if (it.isRefresh) 1 else 0)
            // currentSize counts history elements and leaves out the leading current cycle on
            // refresh: a refreshed list of 3 gives 2, and a loaded page of 3 gives 3. A refresh
            // with no history gets a single empty row.
            if (it.isRefresh && currentSize <= 0) {
                data.add(PendingOrderItem.EmptyOrderItem())
            }
            // A page with no history rows turns load-more off, and any later page that has rows
            // turns it back on.
            fragmentBinding.refreshLayout.setEnableLoadMore(currentSize > 0)
            if (it.isRefresh) {
                adapter.data = data
            } else {
                // The count is read before appending, so the inserted range starts at the first
                // new row.
                val oldSize = adapter.itemCount
                adapter.data.addAll(data)
                adapter.notifyItemRangeInserted(oldSize, data.size)



            }
        }
    }

    override fun onResume() {
        // Runs the layout's refresh, and with it the listener's onRefresh, only while
        // isFirstResume holds.
        if (isFirstResume) {
            fragmentBinding.refreshLayout?.autoRefresh()
        }
        super.onResume()
    }

    private fun initView() {
        binding.root.paddingHorizontal(16)
        binding.recyclerView?.adapter = adapter
        // Load-more starts enabled, and the order observer then switches it after each page.
        fragmentBinding.refreshLayout.setEnableLoadMore(true)
        fragmentBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                orderViewModel.getOrderList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh reloads both the detail and the first order page, while load-more
                // fetches only the next order page.
                detailViewModel.getStrategyDetail(strategyId)
                orderViewModel.getOrderList()
            }
        })
    }

    private fun createAdapter(): StrategyPendingAdapter {
        // Built with whatever the shared LiveData holds at this moment, which may be null. The
        // detail observer later passes newer values through setStrategyDetail.
        return StrategyPendingAdapter(
            requireContext(),
            detailViewModel.strategyDetailLD.value
        )
    }

    private fun createOrderViewModel(): StrategyOrderListViewModel {
        // Scoped to this fragment, unlike the detail view model.
        return ViewModelProvider(this)[StrategyOrderListViewModel::class.java]
    }

}
