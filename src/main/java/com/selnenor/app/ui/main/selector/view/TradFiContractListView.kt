/*
 * A list view that shows only TradFi contract tickers, with a search mode and category tabs that
 * narrow the main list. Loading runs on a background task: prepareDataInBackground builds the
 * displayed list, getFilteredSourceList filters and sorts the source, and groupSymbolsByCategory
 * buckets symbols by product subgroup. applyLoadedData then fills displayList, sortedSymbols, the
 * adapter and the tabs on the main thread. Search reads only sortedSymbols, so it finds nothing
 * until a load has finished. The search result count feeds the tab title through
 * titleChangeCallback.
 */
package com.selnenor.app.ui.main.selector.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.NoArgAction
import app.event.UiEvent
import app.market2.MarketManager
import app.model.ContractTicker
import app.model.MarketTicker
import app.net.callback.SymbolChooseListener
import app.resource.getString
import app.selector.config.SymbolListConfig
import app.selector.config.SymbolSearcher
import selector.diff.SymbolSelectorAdapter
import app.util.TaskExecutor
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.BaseSymbolListView
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity

/**
 * TradFi 合约列表
 * 包含搜索结果列表、分类筛选等功能
 */
class TradFiContractListView(context: Context) : BaseSymbolListView(context) {

    /** 搜索结果count */
    private var searchResultCount = 0

    /** 标题变化回调 */
    private var titleChangeCallback: NoArgAction? = null

    /** 搜索适配器 */
    lateinit var searchAdapter: SymbolSelectorAdapter

    /**
     * Tabs built by updateCategories. The selection callback indexes into this list, so its order
     * must match the list given to childCategoryView.updateCategory.
     */
    private var categories = emptyList<MarketCategoryEntity>()


    /**
     * Falls back to an empty list when the manager has no contract list. Narrowing to TradFi
     * happens in getFilter, not here.
     */
    override fun getSourceList(): List<MarketTicker> =
        MarketManager.getInstance().contractProductItemList ?: emptyList()

    /** 储存已排序的数据 */
    val sortedSymbols = mutableListOf<MarketTicker>()

    /**
     * 执行搜索
     */
    private fun runSearch(key: String) {
        // sortedSymbols is filled only by applyLoadedData and emptied by setParamsLazy. A search
        // before the next load therefore returns nothing and shows the empty layout.
        val result = SymbolSearcher.search(sortedSymbols, key)
        val keyword = key.uppercase()

        // The search adapter always uses isSearchPage = true, as set in initLayout. The keyword is passed
        // uppercased.
        searchAdapter.updateConfig(getConfig().copy(searchKeyword = keyword, isSearchPage = true))
        searchAdapter.submitList(result.toList())

        // 根据结果显示/隐藏空布局和搜索列表
        if (result.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.searchRecyclerView.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.searchRecyclerView.visibility = View.VISIBLE
        }

        // 更新count并调用变化回调
        updateSearchCount(result.size)

        // 搜索模式下，隐藏合约列表
        binding.recyclerView.visibility = View.GONE
    }

    override fun getDisplayMode() = ListDisplayMode.CONTRACT

    /**
     * 更新搜索count
     */
    private fun updateSearchCount(count: Int) {
        // The callback fires only on a change. Going from 3 results to 3 again does not refresh
        // the title, and clearing an already-zero count does nothing.
        if (searchResultCount != count) {
            searchResultCount = count
            titleChangeCallback?.invoke()
        }
    }

    /**
     * 获取过滤并排序后的数据列表
     */
    private fun getFilteredSourceList(): List<MarketTicker> {
        // Runs on the worker thread from loadDataTask. It filters and then sorts, so the category
        // lists built from its result keep the sorted order.
        var sourceList = getSourceList()
        val itemFilter = getFilter()
        if (itemFilter != null) {
            sourceList = sourceList.filter { itemFilter(it) }
        }
        return sortList(sourceList)
    }

    override fun initLayout() {
        super.initLayout()
        // searchAdapter is lateinit. setOnSymbolChooseListener touches it, so calling that before
        // initLayout throws UninitializedPropertyAccessException.
        searchAdapter = SymbolSelectorAdapter(
            context,
            getConfig().copy(isSearchPage = true),
            ListDisplayMode.CONTRACT
        )
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.searchRecyclerView.adapter = searchAdapter
    }

    /**
     * 加载数据
     */
    override fun loadDataAsync() {
        // Only computation runs here; loadDataTask posts all view changes back to the main thread.
        TaskExecutor.executeCalculateTask {
            loadDataTask(this)
        }
    }

    /**
     * 搜索过滤
     */
    fun onSearchFilterChange(text: String) {

        // Empty text leaves search mode. Resetting the count to 0 restores the plain title when a
        // search had results.
        if (text.isEmpty()) {
            updateSearchCount(0)
            // 显示主列表、隐藏空布局和搜索列表
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            binding.searchRecyclerView.visibility = View.GONE
            binding.slideMarketTitleLayout.root.visibility = View.VISIBLE
            binding.childCategoryView.visibility = View.VISIBLE
        } else {
            // The title and category bars are hidden here; runSearch itself hides the main list.
            binding.slideMarketTitleLayout.root.visibility = View.GONE
            binding.childCategoryView.visibility = View.GONE

            // 搜索模式下，隐藏合约列表
            runSearch(text)
        }
    }

    /**
     * 合约列表过滤：只保留 TradFi 合约
     */
    override fun getFilter(): (MarketTicker) -> Boolean {
        // Each call looks up the product config by symbol. A ticker whose symbol has no product
        // config is dropped, because null == true is false.
        return {
            isTradFiItem(it)
        }
    }

    fun onUIEvent(event: UiEvent) {
        // 监听合约价格事件
        if (event.msg == "_ui_event_Contract_24h") {
            (event.data as? ContractTicker)?.let { ticker ->
                var item =
                    ConfigManager.getInstance().getContractProductBySymbol(ticker.symbol)
                // Tickers for non-TradFi or unknown products are ignored. A refresh also needs
                // markDataNeedRefresh to report a change.
                if ((item != null && item.isTradFiContract) && markDataNeedRefresh(ticker)) {
                    refreshDataIfNeeded()
                }
            }
        }
    }

    /**
     * Both the main adapter and the search adapter get the listener, so a pick made in either mode
     * reaches the same listener.
     */
    override fun setOnSymbolChooseListener(listener: SymbolChooseListener?) {
        super.setOnSymbolChooseListener(listener)
        searchAdapter.setOnSymbolChooseListener(listener)
    }

    /**
     * 延迟初始化参数
     */
    fun setParamsLazy(selectSymbol: String) {
        // The selected symbol goes into getConfig for both adapters. Clearing sortedSymbols
        // empties search results until the next load repopulates it.
        selectedSymbol = selectSymbol
        // 设置分类相关配置和监听
        setupCategoryView()
        sortedSymbols.clear()
    }

    /**
     * Symbols per product subgroup, each list in the sorted order of the input.
     */
    data class CategoryData(
        val stocksSymbols: List<String>,
        val metalsSymbols: List<String>,
        val indicesSymbols: List<String>,
        val forexSymbols: List<String>,
        val commoditiesSymbols: List<String>
    )

    /**
     * 设置分类视图
     */
    private fun setupCategoryView() {

        // 初始化选择
        CategoryPrefs.putCategoryIndex(0, "tradfi-contract")

        /**
         * Index 0 was stored for "tradfi-contract" just above; position 0 is the "All" entry that
         * updateCategories always adds first.
         */
        binding.childCategoryView.run {
            setBaseParams(true, "tradfi-contract")
            // The guard ignores indices past the current tabs, for example a selection made before
            // updateCategories has filled categories.
            setSelectedCallback { index, _ ->
                if (categories.size > index) {
                    setCategory(categories[index])
                }
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * 在子线程将所有 TradFi 合约按类型分组
     * @param dataList 已排序的数据列表
     */
    fun groupSymbolsByCategory(dataList: List<MarketTicker>): CategoryData {
        // getFilter here never returns null, so the !! does not throw.
        val itemFilter = getFilter()!!

        val stocksSymbols = mutableListOf<String>()
        val metalsSymbols = mutableListOf<String>()
        val indicesSymbols = mutableListOf<String>()
        val forexSymbols = mutableListOf<String>()
        val commoditiesSymbols = mutableListOf<String>()

        // 直接遍历已排序的数据列表
        for (item in dataList) {
            // 应用过滤条件
            if (!itemFilter(item)) continue

            val product = ConfigManager.getInstance()
                .getContractProductBySymbol(item.symbol) ?: continue

            // Items with no subgroup are skipped. A subgroup other than the five names matches no
            // branch of the when and is dropped as well. Such items appear only under "All".
            val perpProductSubGroup = product.perpProductSubGroup ?: continue

            // 根据 perpProductSubGroup 分类
            when (perpProductSubGroup) {
                "Metals" -> metalsSymbols.add(item.symbol)
                "Stocks" -> stocksSymbols.add(item.symbol)
                "Indices" -> indicesSymbols.add(item.symbol)
                "Commodities" -> commoditiesSymbols.add(item.symbol)
                "Forex" -> forexSymbols.add(item.symbol)
            }
        }

        return CategoryData(
            stocksSymbols = stocksSymbols,
            metalsSymbols = metalsSymbols,
            indicesSymbols = indicesSymbols,
            forexSymbols = forexSymbols,
            commoditiesSymbols = commoditiesSymbols
        )
    }

    /**
     * 更新分类（使用已排序的数据）
     * @param data 已在子线程计算好的分类数据
     */
    fun updateCategories(data: CategoryData) {

        // The tab order is All, Stocks, Metals, Commodities, Indices, Forex, and empty groups are
        // left out. For example, with only metals and forex present the tabs are [All, Metals,
        // Forex], so index 2 selects Forex.
        val tmpCategories = buildList {

            // The "All" entry is created with true as its second argument and is given no symbol
            // list.
            add(MarketCategoryEntity(getString(R.string.accountAll), true))
            // 添加股票分类
            if (data.stocksSymbols.isNotEmpty()) {
                add(MarketCategoryEntity(StringUtil.getString(R.string.tradfi_stocks)).apply {
                    symbols = data.stocksSymbols // 直接使用子线程已排序好的
                })
            }
            // 添加金属分类
            if (data.metalsSymbols.isNotEmpty()) {
                add(MarketCategoryEntity(StringUtil.getString(R.string.tradfi_metals)).apply {
                    symbols = data.metalsSymbols
                })
            }
            // 添加商品分类
            if (data.commoditiesSymbols.isNotEmpty()) {
                add(MarketCategoryEntity(StringUtil.getString(R.string.tradfi_commodities)).apply {
                    symbols = data.commoditiesSymbols
                })
            }

            // 添加指数分类
            if (data.indicesSymbols.isNotEmpty()) {
                add(MarketCategoryEntity(StringUtil.getString(R.string.tradfi_indices)).apply {
                    symbols = data.indicesSymbols
                })
            }

            // 添加外汇分类
            if (data.forexSymbols.isNotEmpty()) {
                add(MarketCategoryEntity(StringUtil.getString(R.string.tradfi_forex)).apply {
                    symbols = data.forexSymbols
                })
            }
        }

        // categories is assigned before the view updates, so a selection callback fired by the
        // update indexes the new list.
        categories = tmpCategories
        binding.childCategoryView.updateCategory(tmpCategories)
        updateCategoryList(tmpCategories)
    }

    /**
     * Each call builds a fresh config from the current sortType and selectedSymbol. runSearch and
     * initLayout copy it, adding isSearchPage and, in runSearch, the keyword.
     */
    override fun getConfig(): SymbolListConfig {
        return SymbolListConfig(
            sortType = sortType,
            selectedSymbol = selectedSymbol,
        )
    }

    /**
     * 获取标题
     */
    fun getTabTitle(): String {
        val baseTitle = StringUtil.getString(R.string.tradfi_tradfi)
        // For 5 results the title becomes baseTitle followed by " (5)". A count of 0 shows
        // baseTitle alone.
        return if (searchResultCount > 0) "$baseTitle ($searchResultCount)" else baseTitle
    }

    /**
     * 设置标题变化回调
     */
    fun setTitleChangeCallback(callback: NoArgAction) {
        titleChangeCallback = callback
    }

    /**
     * TradFi 模式
     */
    override fun isTradFiMode(): Boolean {
        return true
    }



    companion object {

        /**
         * 判断是否是 TradFi 合约
         */
        @JvmStatic
        fun isTradFiItem(tick: MarketTicker): Boolean {
            // This is a per-symbol config lookup. A missing product counts as not TradFi.
            return ConfigManager.getInstance().getContractProductBySymbol(tick.symbol)?.isTradFiContract == true
        }


        /**
         * 数据加载任务
         */
        @JvmStatic
        private fun loadDataTask(view: TradFiContractListView) {
            // 准备显示列表
            val preparedList = view.prepareDataInBackground()
            // 获取过滤排序后的数据列表
            val sortedDataList = view.getFilteredSourceList()
            // 分组分类列表
            val category = view.groupSymbolsByCategory(sortedDataList)

            // Both lists and the grouping were computed on the worker thread. Only applying them
            // touches views, so that step is posted to the main thread.
            TaskExecutor.executeOnMainThread { applyLoadedData(view, preparedList, sortedDataList, category) }
        }


        /**
         * 将数据应用到UI
         */
        @JvmStatic
        private fun applyLoadedData(
            view: TradFiContractListView,
            list: List<MarketTicker>,
            sourceList: List<MarketTicker>,
            category: CategoryData
        ) {
            // displayList is the prepared display list, while sortedSymbols is the filtered,
            // sorted source used by search and grouping. The two are refilled together so they
            // come from the same load.
            view.run {
                // 更新显示列表
                displayList.clear()
                displayList.addAll(list)

                sortedSymbols.clear()
                // From here on, runSearch searches this snapshot. A later load replaces it
                // wholesale rather than merging.
                sortedSymbols.addAll(sourceList)

                // 提交RecyclerView
                adapter.submitList(list)

                // 更新空状态
                updateEmptyState()

                // 更新分类（传入已在子线程排序好的数据）
                updateCategories(category)
            }
        }
    }

}
