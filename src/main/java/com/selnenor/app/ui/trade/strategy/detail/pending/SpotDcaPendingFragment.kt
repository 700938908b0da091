/*
 * Shows the pending cycles of a spot DCA strategy in a list that can be refreshed and paged. On
 * view creation it attaches the adapter, observes the shared strategy detail and the cycle-history
 * results, and requests the first page. Pull-to-refresh reloads both the detail and the cycles,
 * while load-more asks only for more cycles. Each result either rebuilds the whole list or appends
 * rows, ends the matching refresh or load-more animation, and decides whether more pages may be
 * loaded.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenor.app.databinding.PageCommonListWithEmptyBinding
import com.selnenor.app.ui.base.EventToFragment
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import com.selnenor.app.ui.trade.strategy.spotDca.SpotDcaCycleHistory
import app.paging.LoadResult
import app.util2.paddingHorizontal
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SpotDcaPendingFragment : StrategyDetailBaseFragment<PageCommonListWithEmptyBinding>() {

    private val viewModel: SpotDcaPendingViewModel by lazy { createViewModel() }
    private val adapter: SpotDcaCycleAdapter by lazy { createAdapter() }

    /**
     * Scoped to the activity, so the instance and its LiveData are shared with anything else in
     * that activity that asks for the same class.
     */
    private fun createViewModel() =
        ViewModelProvider(requireActivity())[SpotDcaPendingViewModel::class.java]

    private fun createAdapter(): SpotDcaCycleAdapter {
        return SpotDcaCycleAdapter(requireContext())
    }

    override fun createContentViewBinding(parent: ViewGroup): PageCommonListWithEmptyBinding {
        // The content is attached to parent right away, as the true argument requests.
        return PageCommonListWithEmptyBinding.inflate(layoutInflater, parent, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.paddingHorizontal(16)
        // The adapter is attached before the observers below, so a detail or result delivered at
        // once already has a list to update.
        binding.recyclerView.adapter = adapter
        fragmentBinding.refreshLayout.setEnableLoadMore(true)
        strategyDetailViewModel.strategyDetailLD.observe(viewLifecycleOwner) {
            applyDetail(it)
        }
        // the observer takes only later details (FreshLiveData), and the bot's may have come before this page
        strategyDetailViewModel.strategyDetailLD.value?.let { applyDetail(it) }
        viewModel.spotDCACycleHistoryResult.observe(viewLifecycleOwner) {
            applyHistoryResult(it)
        }
        fragmentBinding.refreshLayout.setOnRefreshListener { refresh(it) }
        fragmentBinding.refreshLayout.setOnLoadMoreListener { loadMore(it) }
        viewModel.getSpotDCAStrategyRecentCycle(strategyId)
    }

    private fun refresh(it: RefreshLayout) {
        strategyDetailViewModel.getStrategyDetail(strategyId)
        // Both requests go out together; each result arrives through its own observer, in whatever
        // order they finish.
        viewModel.getSpotDCAStrategyRecentCycle(strategyId)
    }

    private fun loadMore(it: RefreshLayout) {
        // Unlike the refresh path, this passes isRefresh = false.
        viewModel.getSpotDCAStrategyRecentCycle(strategyId, isRefresh = false)
    }

    private fun applyHistoryResult(result: LoadResult<Pair<SpotDcaCycleHistory?, List<SpotDcaCycleHistory>?>>) {
        // Only a load-more result can end in the no-more-data state, and that happens when its
        // page of history is empty or null.
        if (result.isRefresh) {
            fragmentBinding.refreshLayout.finishRefresh()
        } else {
            if (!result.data?.second.isNullOrEmpty()) {
                fragmentBinding.refreshLayout.finishLoadMore()
            } else {
                fragmentBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        val list = result.data?.second?.map { CycleListItem.OrderItem(it) } ?: emptyList()
        if (result.isRefresh) {
            val finalList = mutableListOf<CycleListItem>()
            // The header appears when there is a current cycle or at least one past cycle. With a
            // current cycle but no history, the list is header plus empty row; with neither, it is
            // the empty row alone.
            if (result.data?.first != null || list.isNotEmpty()) {
                finalList.add(CycleListItem.HeaderItem(result.data?.first))
            }
            finalList.addAll(list)
            if (list.isEmpty()) {
                // empty state row when there are no cycles
                finalList.add(CycleListItem.PlaceholderItem())
            }
            adapter.setData(finalList)
        } else {
            if (!list.isNullOrEmpty()) {
                // New rows are appended to the adapter's own list and announced from the old size.
                // For example, with 11 rows and 10 new ones, positions 11 to 20 are inserted.
                val size = adapter.data.size
                adapter.data.addAll(list)
                adapter.notifyItemRangeInserted(size, list.size)
            }
        }
        // This holds after a refresh as well, so a refresh that returns no history also turns
        // load-more off.
        fragmentBinding.refreshLayout.setEnableLoadMore(list.isNotEmpty())
    }

    private fun applyDetail(it: StrategyDetailMainBean) {
        adapter.detail = it
    }

    override fun onReceiveActivityEvent(event: EventToFragment?) {
        // Position 0 is the header when one exists and otherwise the empty row, whose payload bind
        // does nothing. The event itself becomes the payload, which triggers the header summary
        // rebind, including the last price.
        if (adapter.itemCount != 0) {
            if (event?.any != null) {
                adapter.notifyItemChanged(0, event)
            }
        }
    }
}
