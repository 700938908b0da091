/*
 * Shows recommended trading strategies from a pair of contract and spot responses, grouped into
 * sections that each start with a header card. The fragment gets StrategyMarketplaceViewModel from
 * its host activity and observes smartPicksLiveData. buildSmartPickItems turns each pair of
 * responses into one flat list, and the adapter displays it. An empty list or null data turns on
 * the empty view. Tapping a card opens the strategy profile screen and records a tracking event.
 * Tapping the create button opens a creation dialog through StrategyTradingMainActivity.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.strategy4.StrategyTracking
import app.util2.addLastSpace
import app.util2.paddingTop
import app.util2.show
import com.selnenor.app.R
import com.selnenor.app.databinding.PageCommonListWithEmptyBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.trade.strategy.bean.SmartPickMarketplaceResponse
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import com.selnenor.app.ui.trade.strategy.profile.StrategyProfileActivity

class SmartPickFragment : BaseBindingFragment<PageCommonListWithEmptyBinding>() {

    /**
     * This instance is scoped to the activity, so other fragments of the same activity that ask
     * ViewModelProvider for this class receive the same instance and share its LiveData.
     */
    private lateinit var strategyMarketplaceVM: StrategyMarketplaceViewModel
    private lateinit var smartPickAdapter: StrategySmartPickAdapter

    override fun createViewBinding(container: ViewGroup?): PageCommonListWithEmptyBinding {
        return PageCommonListWithEmptyBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize adapter
        smartPickAdapter = StrategySmartPickAdapter(view.context)

        // 配置空状态视图
        binding.emptyView.run {
            smartPickAdapter.setEmptyView(this, false)
            show()
            // 设置空状态视图的上边距
            paddingTop(50)
        }

        // Setup RecyclerView
        binding.recyclerView.run {
            // The adapter is attached here, before the observer below is registered, so the first
            // data delivered already has a list to render into.
            adapter = smartPickAdapter
            addLastSpace(16f)
        }

        // Setup ViewModel
        activity?.let { activity ->
            strategyMarketplaceVM =
                ViewModelProvider(activity)[StrategyMarketplaceViewModel::class.java]

            // Observe data changes
            val smartPicksLiveData = strategyMarketplaceVM.smartPicksLiveData
            // The observer is bound to the fragment view's lifecycle. The pair
            // holds contract data first and spot data second.
            smartPicksLiveData.observe(viewLifecycleOwner) { result ->
                val data = result.data as Pair<SmartPickMarketplaceResponse, SmartPickMarketplaceResponse>?
                if (data != null) {
                    val (contractData, spotData) = data
                    val smartPickItems = buildSmartPickItems(contractData, spotData)
                    // The empty view follows the built list. For example, if neither response has
                    // a matching strategy type, the list is empty, the empty view is enabled, and
                    // an empty list is set.
                    smartPickAdapter.setEmptyViewEnable(smartPickItems.isEmpty())
                    smartPickAdapter.setData(smartPickItems)
                } else {
                    // A null pair only enables the empty view. setData is not called in this
                    // branch.
                    smartPickAdapter.setEmptyViewEnable(true)
                }
            }
        }

        // Setup item click listener
        smartPickAdapter.setOnItemClickListener { holder, item ->
            // 跳转到详情页
            if (item is StrategyCardItem) {
                // The profile screen receives the card's strategyId, strategyType and recType.
                StrategyProfileActivity.start(
                    binding.recyclerView.context,
                    item.data.strategyId,
                    item.data.strategyType,
                    item.data.recType
                )
                // cardIndex is the 1-based position of the card among all cards in every section;
                // header items are not counted.
                StrategyTracking.clickSmartPickCard(item.data.strategyId, item.data.strategyType, item.cardIndex)
            }
        }

        // Setup item child click listener for create button
        smartPickAdapter.setOnItemChildClickListener { adapter, childView, item ->

            // 点击创建按钮
            if (activity is BaseActivity && item is StrategyCardItem) {
                val bean = item.data ?: return@setOnItemChildClickListener
                // Of the child views, only the create button triggers the dialog and the tracking
                // event.
                if (childView.id == R.id.createBtn) {
                    (activity as? StrategyTradingMainActivity)?.showOnlyDialog(StrategyCreateDialog(activity as BaseActivity, bean))
                    // A missing id or type is tracked as an empty string, not as null.
                    StrategyTracking.clickSmartPickCardCreate(bean.strategyId ?: "", bean.strategyType ?: "", item.cardIndex)
                }
            }
        }
    }

    /**
     * 构建 SmartPick 数据项
     */
    fun buildSmartPickItems(
        contractData: SmartPickMarketplaceResponse?,
        spotData: SmartPickMarketplaceResponse?
    ): List<StrategySmartPickItem> {
        // Sections are added in a fixed order: futures grid, spot grid, futures DCA. A section
        // appears only if at least one entry matches its type.
        val items = mutableListOf<StrategySmartPickItem>()

        // 先准备合约网格策略的数据
        var contractGridList: MutableList<StrategyMarketBean.StrategyMarketItemBean>? = null
        // Only contract grid entries whose strategyType is "CONTRACT_GRID", ignoring case, are
        // kept. If none match, the list stays null and the section is skipped.
        contractData?.gridStrategies?.let { gridList ->
            val filteredList = gridList.filterTo(mutableListOf()) {
                it.strategyType.equals("CONTRACT_GRID", ignoreCase = true)
            }
            if (filteredList.isNotEmpty()) {
                contractGridList = filteredList
            }
        }

        // 全局索引
        var globalIndex = 1

        // 1. 合约网格策略 - 只有数据不为空时才添加header和卡片
        if (contractGridList != null) {
            // The !! cannot fail here, because contractGridList is only set inside the
            // contractData?. chain. The header shows contractData.gridProfit.
            items.add(
                StrategyInfoCardItem(
                    strategyType = StrategyType.FuturesGrid,
                    profitValue = contractData!!.gridProfit
                )
            )

            // Example: 2 contract grid, 3 spot grid and 1 martin entry give 9 items: header, cards
            // 1–2, header, cards 3–5, header, card 6.
            contractGridList?.forEach { gridStrategy ->
                items.add(StrategyCardItem(gridStrategy, globalIndex++))
            }
        }

        // 2. 现货网格策略 - 只有数据不为空时才添加header和卡片
        var spotGridList: MutableList<StrategyMarketBean.StrategyMarketItemBean>? = null
        // The spot section reads only spotData, and keeps entries of type "SPOT_GRID", ignoring
        // case.
        spotData?.gridStrategies?.let { gridList ->
            val filteredList = gridList.filterTo(mutableListOf()) {
                it.strategyType.equals("SPOT_GRID", ignoreCase = true)
            }
            if (filteredList.isNotEmpty()) {
                spotGridList = filteredList
            }
        }

        if (spotGridList != null) {
            items.add(
                StrategyInfoCardItem(
                    strategyType = StrategyType.SpotGrid,
                    profitValue = spotData!!.gridProfit
                )
            )

            spotGridList?.forEach { gridStrategy ->
                items.add(StrategyCardItem(gridStrategy, globalIndex++))
            }
        }

        // 3. 合约马丁格尔策略 - 只有数据不为空时才添加header和卡片
        var contractMartinList: MutableList<StrategyMarketBean.StrategyMarketItemBean>? = null
        // Martin entries come from contractData, not spotData. They are filtered on
        // "CONTRACT_MARTIN" and shown under the FuturesDCA header with martinProfit.
        contractData?.martinStrategies?.let { martinList ->
            val filteredList = martinList.filterTo(mutableListOf()) {
                it.strategyType.equals("CONTRACT_MARTIN", ignoreCase = true)
            }
            if (filteredList.isNotEmpty()) {
                contractMartinList = filteredList
            }
        }

        if (contractMartinList != null) {
            items.add(
                StrategyInfoCardItem(
                    strategyType = StrategyType.FuturesDCA,
                    profitValue = contractData!!.martinProfit
                )
            )

            contractMartinList?.forEach { martinStrategy ->
                items.add(StrategyCardItem(martinStrategy, globalIndex++))
            }
        }

        // The list is empty when both responses are null or when no entries match.
        return items
    }
}
