/*
 * Shows pilot contract tickers in a list that can be narrowed by category tabs and searched.
 * setParamsLazy resets the view, clears the search source and requests categories. Category
 * results are built into tabs on a background task, then applied on the main thread. loadDataAsync
 * follows the same pattern: it computes the display list and search source off the main thread,
 * then swaps both in together. Search reads the pilotItems snapshot into a separate adapter, and
 * the result count feeds tabTitle through titleChangeCallback. initLayout must run before any
 * search, because searchAdapter is lateinit.
 */
package com.selnenor.app.ui.main.selector.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.getString
import app.util.CollectionUtils
import app.util.TaskExecutor
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.BaseSymbolListView
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity
import app.log.Toast2
import app.market2.MarketManager
import app.event.UiEvent
import app.model.ContractTicker
import app.model.MarketTicker
import app.net.callback.ResultCallback
import app.net.callback.SymbolChooseListener
import app.callback2.NoArgAction
import app.selector.config.SymbolListConfig
import app.selector.config.SymbolSearcher
import selector.diff.SymbolSelectorAdapter

/**
 * Pilot 合约列表 View.
 *
 * 支持分类 (MarketCategoryEntity) 筛选 + 搜索.
 * - 数据源：pilot 合约列表（MarketManager.pilotContractProductItemList）
 * - 分类请求：CategoryManager.requestCategory("CONTRACT")
 * - 搜索：SymbolSearcher.search() 匹配 pilotItems，结果显示在独立的 searchAdapter 中
 */
class PilotListView @JvmOverloads constructor(
    context: Context
) : BaseSymbolListView(context) {

    /** 标题变化回调 */
    private var titleChangeCallback: NoArgAction? = null

    /** 上次记录的结果条数，避免重复 notify */
    private var resultCount = 0

    /** 当前分类列表（用来找匹配的分类 index） */
    var categoryList: List<MarketCategoryEntity> = emptyList()

    // ============ 延迟初始化变量 ============
    // 在 initLayout() 中初始化
    private lateinit var searchAdapter: SymbolSelectorAdapter

    /**
     * Written only on the main thread, in applyDisplayData. It stays empty until the first load
     * finishes, so a search before then returns nothing.
     */
    private val pilotItems = ArrayList<ContractTicker>()  // 搜索数据源，由 collectPilotItems() 填入

    // ============ BaseSymbolListView 抽象方法实现 ============

    override fun getDisplayMode(): ListDisplayMode = ListDisplayMode.PILOT

    override fun isPilotMode(): Boolean = true

    /**
     * 获取 pilot 合约列表。
     */
    override fun getSourceList(): List<MarketTicker> {
        // A null list from MarketManager becomes an empty list, so callers never receive null.
        return MarketManager.getInstance().pilotContractProductItemList ?: emptyList()
    }

    /** 当前选择的分类是否为"新上币" */
    override fun isNewTab(): Boolean {
        // Local copy, so the null check and the isNew read use the same category object.
        val current = currentCategory
        return current != null && current.isNew
    }

    override fun getFilter(): ((MarketTicker) -> Boolean)? {
        return null  // pilot 列表不需要额外 filter
    }

    // ============ Tab 标题 ============

    /** Tab 标题，结果条数大于 0 时附带条数 */
    val tabTitle: String
        get() {
            val base = StringUtil.getString(R.string.onchain_market_futures_title)
            // Example: with 3 search matches the title is the base string followed by " (3)". With
            // 0 matches it is the base string alone.
            return if (resultCount > 0) "$base ($resultCount)" else base!!
        }

    /**
     * Only one callback is kept; setting another replaces the previous one.
     */
    fun setTitleChangeCallback(callback: NoArgAction) {
        titleChangeCallback = callback
    }

    // ============ Adapter ============

    override fun initLayout() {
        super.initLayout()
        // The search adapter starts from the same config as the main list but is forced into pilot
        // mode. It is later updated per search with the keyword.
        searchAdapter = SymbolSelectorAdapter(
            context,
            getConfig().copy(isPilotPage = true),
            ListDisplayMode.PILOT
        )
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.searchRecyclerView.adapter = searchAdapter
    }

    override fun setOnSymbolChooseListener(listener: SymbolChooseListener?) {
        super.setOnSymbolChooseListener(listener)
        // Skips the search adapter if initLayout has not run yet, avoiding the lateinit access
        // exception. In that case only the base class receives the listener.
        if (::searchAdapter.isInitialized) {
            searchAdapter.setOnSymbolChooseListener(listener)
        }
    }

    // ============ 配置构建 ============

    override fun getConfig(): SymbolListConfig =
        SymbolListConfig(selectedSymbol = selectedSymbol, sortType = sortType, isPilotPage = true)

    // ============ 分类请求 ============

    /** 初始化分类 View 并请求分类数据 */
    private fun requestCategories() {
        // Resets the saved category index for this key to 0 before the category view is configured
        // with the same key.
        CategoryPrefs.putCategoryIndex(0, "slideMarket-contract-pilot")
        binding.childCategoryView.visibility = View.VISIBLE
        binding.childCategoryView.setBaseParams(true, "slideMarket-contract-pilot")
        // 设置分类点击回调
        binding.childCategoryView.setSelectedCallback { position, _ ->
            if (categoryList.size > position) {
                // Taps at positions beyond the current categoryList are ignored. For example, this
                // happens before any categories have loaded, when the list is empty.
                setCategory(categoryList[position])
            }
        }
        // 通过 CategoryManager 请求分类
        CategoryManager.get().requestCategory("CONTRACT", object : ResultCallback<List<MarketCategoryEntity>> {
            // Hands off to setCategoryData, which moves tab building to a background task.
            override fun onSuccess(data: List<MarketCategoryEntity>) {
                setCategoryData(data)
            }
            // On failure the category strip is hidden, but the list itself stays visible.
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
                binding.childCategoryView.visibility = View.GONE
            }
        })
    }

    /**
     * 设置选中币种并重置列表状态，然后请求分类。
     */
    fun setParamsLazy(selectSymbol: String) {
        this.selectedSymbol = selectSymbol
        binding.searchRecyclerView.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // Empties the search source until the next loadDataAsync fills it again.
        pilotItems.clear()
        requestCategories()
    }

    // ============ 分类数据返回 ============

    /**
     * 分类数据返回后：在后台构建分类 tab 列表，再回主线程更新 UI。
     */
    fun setCategoryData(data: List<MarketCategoryEntity>) {
        // Passes this view explicitly, so buildCategories and applyCategories work on the view
        // given to them.
        TaskExecutor.executeCalculateTask { buildCategories(data, this) }
    }

    /**
     * Runs off the main thread. It produces the tabs in order: "All", then the filtered categories
     * in their input order, then "New" at index 2 (or 1), and "Coming soon" last.
     */
    fun buildCategories(list: List<MarketCategoryEntity>, view: PilotListView) {
        val filteredList =
            CategoryManager.get().filterCategoryList(false, list)?.toMutableList() ?: mutableListOf()
        val categories = ArrayList<MarketCategoryEntity>()
        val pilotContractList = MarketManager.getInstance().pilotContractProductItemList ?: emptyList()

        for (item in filteredList) {
            for (modelData in pilotContractList) {
                // A category is kept only if at least one of its symbols is a pilot contract. The
                // break adds it once, even when several symbols match.
                if (item.symbols != null && item.symbols.contains(modelData.symbol)) {
                    categories.add(item)
                    break
                }
            }
        }

        // “全部”类目
        val all = MarketCategoryEntity(view.getString(R.string.accountAll), true).also {
            it.type = 2
        }
        // Inserted after filtering, so "All" is always at index 0.
        categories.add(0, all)

        // "新" 分类（有新币种时）
        val newList = ArrayList<MarketTicker>()
        for (data in pilotContractList) {
            if (SymbolUtils.isNewContract(data.symbol)) newList.add(data)
        }
        if (newList.isNotEmpty()) {
            val newCategory = MarketCategoryEntity(view.getString(R.string.orderNew)).also {
                it.isNew = true
                it.symbols = newList.map { d -> d.symbol }
            }
            // If only "All" exists, minOf(2, 1) puts "New" at index 1. Otherwise it goes at index
            // 2, after "All" and the first matching category.
            categories.add(minOf(2, categories.size), newCategory)
        }

        // 即将上线类目
        val preList = ConfigManager.getInstance().pilotPreListProduct
        if (!CollectionUtils.isEmpty(preList)) {
            val comingSoon = MarketCategoryEntity(view.getString(R.string.coinpair_Comingsoon), 0, false).also {
                it.isNew = false
                // These symbols are taken from the pre-list config as they are, without the
                // pilot-list check applied to the filtered categories.
                it.symbols = preList!!.map { product -> product.symbol }
            }
            categories.add(comingSoon)
        }

        // UI and categoryList updates happen only on the main thread.
        TaskExecutor.executeOnMainThread { applyCategories(view, categories) }
    }

    fun applyCategories(view: PilotListView, categories: List<MarketCategoryEntity>) {
        view.categoryList = categories
        view.binding.childCategoryView.updateCategory(categories)
        // categoryList is assigned first, so tap callbacks index into the same list the tab view
        // now shows.
        view.updateCategoryList(categories)
    }

    /** 后台准备列表数据 */
    override fun loadDataAsync() {
        // Passes this view explicitly, so refreshDisplayData and applyDisplayData work on the view
        // given to them.
        TaskExecutor.executeCalculateTask { refreshDisplayData(this) }
    }


    /**
     * 刷新数据（先在后台线程计算 displayList，再在主线程更新 UI）。
     */
    fun refreshDisplayData(view: PilotListView) {
        // Both lists are computed on the background thread, then applied together on the main
        // thread.
        val filteredList = view.prepareDataInBackground()
        val pilotItemList = view.collectPilotItems()
        TaskExecutor.executeOnMainThread { applyDisplayData(view, filteredList, pilotItemList) }
    }

    /**
     * Runs on the main thread and replaces displayList and pilotItems in full, so they always come
     * from the same refresh.
     */
    fun applyDisplayData(view: PilotListView, filteredList: List<MarketTicker>, pilotItemList: List<ContractTicker>) {
        view.displayList.clear()
        view.displayList.addAll(filteredList)
        view.pilotItems.clear()
        view.pilotItems.addAll(pilotItemList)
        // The adapter receives the same filtered list that displayList now holds.
        view.adapter.submitList(filteredList)
        view.updateEmptyState()
    }

    fun collectPilotItems(): List<ContractTicker> {
        val list = ArrayList<ContractTicker>()
        val pilotContractSymbols = ConfigManager.getInstance().allContractProducts
        if (pilotContractSymbols != null) {
            for (productListDTO in pilotContractSymbols) {
                // Only products flagged isPilot are included. Products with no ticker model from
                // MarketManager are skipped, so the result can be shorter than the number of
                // flagged products.
                if (productListDTO.isPilot) {
                    val ticker = MarketManager.getInstance().getContractItemModel(productListDTO.symbol)
                    if (ticker != null) list.add(ticker)
                }
            }
        }
        return list
    }

    /** 更新占位：空列表时显示 emptyLayout */
    override fun updateEmptyState() {
        if (displayList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            // The title row is hidden together with an empty list.
            binding.slideMarketTitleLayout.root.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            binding.slideMarketTitleLayout.root.visibility = View.VISIBLE
        }
    }

    // ============ 搜索 ============

    /** 搜索框输入回调 */
    fun onSearchFilterChange(text: String) {
        // Empty text leaves search. Resetting the count to 0 drops the number from tabTitle, and
        // the normal list or the empty placeholder is restored from displayList.
        if (text.isEmpty()) {
            // 清除搜索：回到普通列表模式
            updateResultCount(0)
            binding.searchRecyclerView.visibility = View.GONE
            updateEmptyState()
            binding.childCategoryView.visibility = View.VISIBLE
            return
        }
        // 隐藏普通列表，显示搜索结果
        binding.slideMarketTitleLayout.root.visibility = View.GONE
        binding.childCategoryView.visibility = View.GONE
        // The category strip stays hidden while a keyword is active, so taps cannot change the
        // category mid-search.
        searchByKey(text)
    }

    /**
     * 搜索逻辑：用 SymbolSearcher.search() 匹配 pilotItems，更新 searchAdapter
     */
    private fun searchByKey(key: String) {
        val searchList = SymbolSearcher.search(pilotItems, key)
        val cfg = getConfig()
        // The keyword is passed to the adapter uppercased.
        searchAdapter.updateConfig(cfg.copy(searchKeyword = key.uppercase(), isPilotPage = true))
        searchAdapter.submitList(searchList.toList())
        // No match shows the empty layout with a no-records message instead of an empty search
        // list.
        if (searchList.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.emptyLayout.setMessage(StringUtil.getString(R.string.shareNorecordsfou))
            binding.searchRecyclerView.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.searchRecyclerView.visibility = View.VISIBLE
        }
        updateResultCount(searchList.size)
        // The normal list is hidden on every search, whether or not there are results.
        binding.recyclerView.visibility = View.GONE
    }

    private fun updateResultCount(count: Int) {
        // The callback fires only on a change. For example, two searches that both return 5
        // results notify once.
        if (resultCount != count) {
            resultCount = count
            titleChangeCallback?.invoke()
        }
    }

    // ============ 事件处理 ============

    fun onUIEvent(event: UiEvent) {
        // Only this message is handled. If its data is not a ContractTicker, the event is dropped,
        // and a refresh is requested only when markDataNeedRefresh returns true.
        if (event.msg == "_ui_event_Contract_24h") {
            val ticker = event.data as? ContractTicker ?: return
            if (markDataNeedRefresh(ticker)) {
                refreshDataIfNeeded()
            }
        }
    }
}
