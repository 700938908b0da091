/*
 * Shows strategy marketplace items in a list under a horizontal strip of strategy-type tabs.
 * Tapping a tab updates the tab adapter and the shared ViewModel's currentType, then asks the
 * ViewModel for a new list. Results come back through marketplaceListLiveData into
 * handleListResult and updateList, which either replace the rows or append a page. updateList also
 * records in hasMore whether the latest page had items. Tapping an item either opens the create
 * activity or shows a create dialog in the host activity, depending on the item's strategy type.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.databinding.FragmentStrategyMarketplaceBinding
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import app.navigation.ActivityLauncher
import app.paging.LoadResult
import app.util2.addLastSpace

class StrategyMarketplaceFragment : BaseBindingFragment<FragmentStrategyMarketplaceBinding>() {
    private lateinit var strategyMarketplaceVM: StrategyMarketplaceViewModel
    private lateinit var marketplaceListAdapter: StrategyMarketplaceAdapter
    /**
     * Starts true, so the list counts as having more before any result arrives; after that, each
     * updateList call sets it from the page it receives.
     */
    private var hasMore = true
    override fun createViewBinding(container: ViewGroup?) =
        FragmentStrategyMarketplaceBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the activity, so list results and the selected type are
        // shared with the activity; results are observed with this fragment's view lifecycle.
        activity?.let {
            strategyMarketplaceVM =
                ViewModelProvider(it)[StrategyMarketplaceViewModel::class.java].also { vm ->
                    vm.marketplaceListLiveData.observe(viewLifecycleOwner) { result -> handleListResult(result) }
                }
        }
        marketplaceListAdapter = StrategyMarketplaceAdapter(view.context) {
            onStrategyClicked(it)
        }
        val typeListAdapter = StrategyMarketplaceTypeAdapter(view.context)
        typeListAdapter.setOnItemClickListener { holder, data ->
            onTabSelected(typeListAdapter, holder, data as StrategyMarketplaceTabType)
        }
        binding.recyclerMarketPlaceTypeList.addLastSpace(14f, false)
        binding.recyclerMarketPlaceTypeList.adapter = typeListAdapter

        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(view.context)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(view.context, 12))
        binding.recyclerView.adapter = marketplaceListAdapter
        marketplaceListAdapter.setEmptyView(binding.emptyLayout.root, false)
        // Starts false because the tab adapter begins on ShareProfitTab, and onTabSelected sets
        // this flag to true for every other tab.
        marketplaceListAdapter.needShowShareProfitFlag = false
    }

    private fun onStrategyClicked(it: StrategyMarketBean.StrategyMarketItemBean) {
        val strategyType = StrategyType.nonNullFromTypeString(it.strategyType)
        // FundingArbitrage items open the create activity directly. Every other type opens
        // StrategyCreateDialog, but only when the host is StrategyTradingMainActivity; under any
        // other host the click does nothing.
        if (strategyType == StrategyType.FundingArbitrage) {
            ActivityLauncher.startStrategyCreateActivity(requireContext(), strategyType, it)
        } else {
            (activity as? StrategyTradingMainActivity)?.also { activity ->
                val dialog = StrategyCreateDialog(activity, it)
                activity.showOnlyDialog(dialog)
            }
        }

    }

    /**
     * Returns false once a page with no items arrives, and stays false until a later non-empty
     * result.
     */
    fun doesListHaveMore(): Boolean {
        return hasMore
    }

    private fun onTabSelected(
        typeListAdapter: StrategyMarketplaceTypeAdapter,
        holder: BaseViewHolder2,
        data: StrategyMarketplaceTabType
    ) {
        // keep the selected tab fully visible in the tab strip
        if (holder.itemView.right > binding.recyclerMarketPlaceTypeList.width) {
            binding.recyclerMarketPlaceTypeList.smoothScrollBy(holder.itemView.right - binding.recyclerMarketPlaceTypeList.width, 0)
        }
        if (holder.itemView.left < 0) {
            binding.recyclerMarketPlaceTypeList.smoothScrollToPosition(0)
        }
        marketplaceListAdapter.needShowShareProfitFlag = data != StrategyMarketplaceTabType.ShareProfitTab
        typeListAdapter.currentType = data
        // Passing a payload routes these rebinds to the adapter's payload overload, which only
        // updates selection. The range covers every tab, so the previous selection is cleared as
        // well.
        typeListAdapter.notifyItemRangeChanged(0, typeListAdapter.itemCount, data)
        strategyMarketplaceVM.currentType = data
        // The new list arrives asynchronously through marketplaceListLiveData and then
        // handleListResult.
        strategyMarketplaceVM.getMarketplaceList(true)
    }

    private fun handleListResult(result: LoadResult<*>) {
        // A result with null data is ignored, and the current rows stay as they are. The cast to
        // the item list is unchecked.
        result.data?.also {
            updateList(it as List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>, result.isRefresh)
        }
    }

    fun updateList(
        data: List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>,
        isRefresh: Boolean
    ) {
        hasMore = data.isNotEmpty()
        // The empty view shows only when a refresh returns nothing; an empty load-more page keeps
        // the existing rows on screen.
        marketplaceListAdapter.emptyViewEnabled = isRefresh && data.isEmpty()
        if (isRefresh) {
            marketplaceListAdapter.data = data
        } else {
            if (data.isNotEmpty()) {
                // The insert starts at the count before appending. Example: 20 rows plus a 10-item
                // page gives an insert at position 20 with a count of 10.
                val positionStart = marketplaceListAdapter.itemCount
                marketplaceListAdapter.data.addAll(data)
                marketplaceListAdapter.notifyItemRangeInserted(positionStart, data.size)
            }
        }

    }
}
