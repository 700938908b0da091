/*
 * Hosts a market selector that switches between a tabbed pager of market lists and a flat list of
 * search results. setParamsLazy stores the spot, margin and selected-symbol flags, then builds the
 * pages, requests categories and fills allModels in the background. Pages that implement
 * DataLoadable are told when they become visible. Typing a filter runs searchSymbols over
 * allModels, hides the pager and reports the hit count through the title callback; an empty filter
 * brings the pager back. Live ticker events go to the child lists and are merged into allModels
 * and searchResults, and the search adapter is refreshed at most once per 300 ms.
 */
package com.selnenor.app.ui.main.selector.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.callback2.NoArgAction
import app.event.UiEvent
import app.model.ContractTicker
import app.model.MarketTicker
import app.net.callback.ResultCallback
import app.net.callback.SymbolChooseListener
import app.selector.config.SymbolListConfig
import app.selector.config.SymbolSearcher
import app.ui.pager.TabPagerAdapter
import app.util.TaskExecutor
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.BaseProduct
import com.selnenor.app.databinding.ViewSlideMarketBinding
import com.selnenor.app.ui.main.selector.data.ContractType
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.DataLoadable
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity
import selector.diff.SymbolSelectorAdapter

/**
 * Implements DataLoadable as well as hosting DataLoadable pages; its own loaded flag is a plain
 * field, and loadDataAsync only forwards to the current page.
 */
class MarketListContainerView(
    private val activity: Activity
) : LinearLayout(activity), DataLoadable {

    /**
     * Assigned in initViews, which the init block calls, so every public method can use it once
     * the view is constructed.
     */
    private lateinit var binding: ViewSlideMarketBinding
    /**
     * pageViews and tabTitles are parallel lists handed together to TabPagerAdapter: title n
     * labels page n, so setupTabs must add to both in the same order.
     */
    private val pageViews = ArrayList<View>()

    // --- 子页面 ---
    private var favoriteListView: FavoriteListView? = null
    private var usdtContractListView: ContractListView? = null
    private var usdcContractListView: ContractListView? = null
    private var coinContractListView: ContractListView? = null
    /**
     * Holds only the currencies that passed the margin collateral check, in tab order; onUIEvent
     * maps pager position p to index p - 1.
     */
    private val spotListViews = ArrayList<SpotListView>()
    private var comingSoonView: ComingSoonView? = null

    private val tabTitles = ArrayList<String>()
    /**
     * Full source for searchSymbols; loadSearchListAsync replaces it as a whole, and upsertModel
     * edits it in place.
     */
    private val allModels = ArrayList<MarketTicker>()

    private var searchAdapter: SymbolSelectorAdapter? = null
    /**
     * Hits of the latest search; upsertModel swaps entries in place so the adapter can be
     * resubmitted without searching again.
     */
    private val searchResults = ArrayList<MarketTicker>()

    private var isSpotPage = false
    private var isMargin = false
    private var selectSymbol = ""
    private var categories: List<MarketCategoryEntity>? = null

    // 节流 & 回调
    private var lastActionTime: Long = 0
    private var symbolChooseListener: SymbolChooseListener? = null
    private var titleChangeCallback: NoArgAction? = null
    /**
     * Hit count of the latest search, or 0 while the pager is shown; getTabTitle appends it to the
     * title when it is positive.
     */
    private var resultCount = 0

    init {
        orientation = VERTICAL
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as a child of this LinearLayout, so the
        // binding views are part of this view at once.
        binding = ViewSlideMarketBinding.inflate(inflater, this, true)

        binding.searchRecyclerView.layoutManager = LinearLayoutManager(context)

        initPlaceholder()
    }

    fun initPlaceholder() {
    }

    /**
     * 执行初始化操作
     */
    fun setParamsLazy(
        selectSymbol: String,
        isSpotPage: Boolean,
        isMargin: Boolean
    ) {
        // The fields are set before the three calls below because all three read them.
        this.selectSymbol = selectSymbol
        this.isSpotPage = isSpotPage
        this.isMargin = isMargin

        setupTabs()
        loadCategories()
        loadSearchListAsync() // 异步填充搜索数据
    }

    fun setupTabs() {
        pageViews.clear()
        tabTitles.clear()

        if (!isSpotPage) {
            // --- 构建合约 Tab ---
            usdtContractListView = ContractListView(activity).apply {
                setParamsLazy(selectSymbol, ContractType.USDT_M)
                // The listener is applied here only if one was set earlier; otherwise
                // setOnSymbolChooseListener pushes it later.
                symbolChooseListener?.let { setOnSymbolChooseListener(it) }
            }
            usdcContractListView = ContractListView(activity).apply {
                setParamsLazy(selectSymbol, ContractType.USDC_M)
                symbolChooseListener?.let { setOnSymbolChooseListener(it) }
            }
            coinContractListView = ContractListView(activity).apply {
                setParamsLazy(selectSymbol, ContractType.COIN_M)
                symbolChooseListener?.let { setOnSymbolChooseListener(it) }
            }

            pageViews.add(usdtContractListView!!)
            pageViews.add(usdcContractListView!!)
            pageViews.add(coinContractListView!!)

            // Order matches pages 0, 1 and 2, which the currentItem checks in onUIEvent rely on.
            tabTitles.addAll(listOf("USDT-M", "USDC-M", "COIN-M"))
        } else {
            // --- 构建现货 Tab ---

            // 1. 自选
            favoriteListView = FavoriteListView(activity).apply {
                setSimpleModeLazy(selectSymbol, isSpotPage, isMargin)
                symbolChooseListener?.let { setOnSymbolChooseListener(it) }
            }
            pageViews.add(favoriteListView!!)
            tabTitles.add(StringUtil.getString(R.string.rebateAvorites))
            // 2. 各币种
            spotListViews.clear()
            val currencyArray = arrayOf(
                "USDT",
                "USDC",
                "BTC"
            )

            for (currency in currencyArray) {
                var shouldShow = true
                // In margin mode a currency tab appears only if ConfigManager has a collateral for
                // it; e.g. with none for USDC the tabs become Favorites, USDT, BTC and
                // spotListViews holds two views.
                if (isMargin) {
                    // 杠杆模式下检查是否有对应的抵押品
                    val collateral = ConfigManager.getInstance().getCollateralByCurrency(currency)
                    if (collateral == null) {
                        shouldShow = false
                    }
                }

                if (shouldShow) {
                    val listView = SpotListView(activity, currency).apply {
                        setParamsLazy(selectSymbol, isMargin)
                        symbolChooseListener?.let { setOnSymbolChooseListener(it) }
                    }
                    spotListViews.add(listView)
                    tabTitles.add(currency)
                }
            }

            // 3. 添加子 View 到 pageViews
            pageViews.addAll(spotListViews)
        }

        // --- 即将上线 (即将开盘) ---
        val preListMap: Collection<BaseProduct>? = if (isSpotPage) {
            ConfigManager.getInstance().spotPreListProduct
        } else {
            ConfigManager.getInstance().contractPreListProduct
        }

        // 检查 preListMap 是否为空
        if (!preListMap.isNullOrEmpty()) {
            comingSoonView = ComingSoonView(activity).apply {
                setParamsLazy(isSpotPage)
                symbolChooseListener?.let { setOnSymbolChooseListener(it) }
            }
            pageViews.add(comingSoonView!!)
            tabTitles.add(StringUtil.getString(R.string.coinpair_Comingsoon))
        } else {
            comingSoonView = null
        }

        // 绑定 Adapter
        binding.viewpager.adapter = TabPagerAdapter(pageViews, tabTitles)
        binding.slideMarketTabLayout.setViewPager(binding.viewpager)

        // 监听 Tab 切换
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                notifyPageVisible(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Page 0 is selected and notified directly here so the first tab is told it is visible
        // without waiting for a swipe.
        val initialIndex = initialPageIndex
        binding.viewpager.currentItem = initialIndex
        notifyPageVisible(initialIndex)
    }

    override fun loadDataAsync() {
        // 加载当前页数据
        notifyPageVisible(binding.viewpager.currentItem)
    }

    fun loadCategories() {
        // The type string picks the category set: "SPOT" on spot pages, "CONTRACT" otherwise.
        val type = if (this.isSpotPage) "SPOT" else "CONTRACT"
        CategoryManager.get().requestCategory(type, object : ResultCallback<List<MarketCategoryEntity>> {
            override fun onSuccess(data: List<MarketCategoryEntity>) {
                this@MarketListContainerView.categories = data

                // In contract mode the categories go to the USDT-M list; in spot mode they go to
                // every currency list.
                if (!isSpotPage) {
                    // --- 合约页 ---
                    usdtContractListView?.setCategoryData(data)
                } else {
                    // --- 现货页 ---
                    spotListViews.forEach { view ->
                        view.setCategoryData(data)
                    }
                }
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    // 默认显示第一页
    val initialPageIndex: Int
        get() {
            return 0
        }

    private var dataLoaded: Boolean = false
    override fun isDataLoaded(): Boolean = dataLoaded
    override fun setDataLoaded(loaded: Boolean) { dataLoaded = loaded }

    /**
     * getOrNull turns an out-of-range position into a no-op, and pages that are not DataLoadable
     * are ignored.
     */
    fun notifyPageVisible(position: Int) {
        val view = pageViews.getOrNull(position)
        if (view is DataLoadable) {
            view.onBecomeVisible()
        }
    }

    /**
     * 异步获取搜索用的全量 Model
     * 线程说明：后台线程做计算，主线程做赋值
     */
    fun loadSearchListAsync() {
        // Margin is checked first, so a margin spot page gets the margin-filtered spot list rather
        // than the plain one.
        TaskExecutor.executeCalculateTask {
            // 1. 后台计算合集
            val showModels: List<MarketTicker> = when {
                isMargin -> {
                    // 杠杆搜索列表
                    SymbolSearcher.getSpotSearchList(true)
                }

                isSpotPage -> {
                    // 现货搜索列表
                    SymbolSearcher.getSpotSearchList(false)
                }

                else -> {
                    // 合约搜索列表
                    SymbolSearcher.contractSearchList
                }
            }

            // 2. 更新到主线程，防止多线程写 allModels
            TaskExecutor.executeOnMainThread {
                // This replaces the list rather than merging into it, so tickers upserted before
                // this runs are dropped unless the new list contains them.
                allModels.clear()
                allModels.addAll(showModels)
            }
        }
    }


    /**
     * Returns a non-null empty list only once a spot setup has created the favorites page;
     * otherwise it returns null.
     */
    fun getDisplayList(): List<MarketTicker>? {
        if (favoriteListView != null) {
            return emptyList() // 自选默认空
        }
        return null
    }

    /**
     * Margin takes priority over spot for the base title, and a positive count is appended, e.g. 3
     * hits gives the margin title followed by " (3)".
     */
    fun getTabTitle(): String {
        var defaultTitle: String
        if (isMargin) {
            defaultTitle = StringUtil.getString(R.string.tradeMargin)
        } else if (isSpotPage) {
            defaultTitle = StringUtil.getString(R.string.marketSopt)
        } else {
            defaultTitle = StringUtil.getString(R.string.investmentContract)
        }

        if (resultCount > 0) {
            defaultTitle = "$defaultTitle ($resultCount)"
        }
        return defaultTitle
    }

    // 搜索逻辑
    fun searchSymbols(key: String) {
        searchResults.clear()
        // 统一使用 MarketTicker 进行搜索
        val list = SymbolSearcher.search(this.allModels, key, true)
        searchResults.addAll(list)

        // Adapter 处理
        if (searchAdapter == null) {
            val config = SymbolListConfig(
                searchKeyword = key.uppercase(),
                selectedSymbol = this.selectSymbol,
                isSearchPage = true
            )
            val mode = if (isSpotPage) ListDisplayMode.SPOT else ListDisplayMode.CONTRACT

            // 创建泛型 Adapter
            searchAdapter = SymbolSelectorAdapter(activity, config, mode)
            binding.searchRecyclerView.adapter = searchAdapter

            // 绑定 Listener
            symbolChooseListener?.let { searchAdapter!!.setOnSymbolChooseListener(it) }
        } else {
            searchAdapter!!.updateConfig(SymbolListConfig(
                searchKeyword = key.uppercase(),
                selectedSymbol = this.selectSymbol,
                isSearchPage = true
            ))
        }

        // A fresh copy is submitted so later in-place edits to searchResults do not change the
        // list the adapter holds.
        searchAdapter!!.submitList(ArrayList(searchResults))

        binding.dividerView.visibility = GONE
        if (searchResults.isEmpty()) {
            binding.emptyLayout.visibility = VISIBLE
            binding.searchRecyclerView.visibility = GONE
        } else {
            binding.emptyLayout.visibility = GONE
            binding.searchRecyclerView.visibility = VISIBLE
        }
        // Search results take the place of the pager and tabs until onSearchFilterChange receives
        // empty text.
        binding.viewpager.visibility = GONE
        binding.slideMarketTabLayout.visibility = GONE

        setSearchResultCount(searchResults.size)
    }

    /**
     * titleChangeCallback fires only when the value changes, so two searches in a row that both
     * find 5 hits notify once.
     */
    fun setSearchResultCount(count: Int) {
        if (this.resultCount != count) {
            this.resultCount = count
            if (titleChangeCallback != null) {
                titleChangeCallback!!.invoke()
            }
        }
    }

    /**
     * -------------------------------------------------------
     * 更新数据模型
     * -------------------------------------------------------
     */
    fun upsertModel(model: MarketTicker): Boolean {
        // 1. 更新全量数据缓存
        var found = false
        // Only the first entry with a matching symbol is replaced and marked for change animation.
        for (i in allModels.indices) {
            if (allModels[i].symbol == model.symbol) {
                model.needChangeAnim = true
                allModels[i] = model
                found = true
                break
            }
        }

        // Unknown symbols are appended, but in margin mode only if SymbolUtils reports margin
        // support.
        if (!found) {
            if (isMargin) {
                if (SymbolUtils.isSupportMarginTrading(model.symbol)) {
                    allModels.add(model)
                }
            } else {
                allModels.add(model)
            }
        }

        // The result is true only when the symbol is in the current search results; a change to
        // allModels alone returns false, so onUIEvent skips the adapter refresh.
        var handled = false
        // 2. 尝试更新当前搜索列表
        for (i in searchResults.indices) {
            if (searchResults[i].symbol == model.symbol) {
                model.needChangeAnim = true
                // The same model instance now sits in both allModels and searchResults.
                searchResults[i] = model
                handled = true
                break
            }
        }

        return handled
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
    }

    override fun resetLoadState() {
        super.resetLoadState()
    }

    private fun isThrottlePassed(): Boolean {
        val now = System.currentTimeMillis()
        // For example, refreshes requested at 1000, 1200 and 1350 ms: the first passes, the second
        // fails because 200 < 300, and the third passes because 350 ≥ 300. lastActionTime moves
        // only when a call passes.
        if (now - lastActionTime < 300L) {
            return false
        }
        lastActionTime = now
        return true
    }

    fun onSearchFilterChange(text: String) {
        // Empty text resets the count to 0 and restores the pager, tabs and divider; any other
        // text runs a full search.
        if (text.isEmpty()) {
            setSearchResultCount(0)
            binding.viewpager.visibility = VISIBLE
            binding.slideMarketTabLayout.visibility = VISIBLE
            binding.emptyLayout.visibility = GONE
            binding.searchRecyclerView.visibility = GONE
            binding.dividerView.visibility = VISIBLE
            return
        }
        searchSymbols(text)
    }

    /**
     * -------------------------------------------------------
     * UI 事件处理
     * -------------------------------------------------------
     */
    fun onUIEvent(event: UiEvent) {
        if (event.msg == "_ui_event_spot_24h") {
            // Spot events are handled only on spot pages, and data that is not a MarketTicker
            // returns before anything is forwarded.
            if (isSpotPage) {
                // 强转为 MarketTicker
                val model = event.data as? MarketTicker ?: return

                // Favorites get the event with a flag that is true only while page 0 is shown.
                favoriteListView?.onUIEvent(event, (binding.viewpager.currentItem == 0))
                // E.g. with tabs Favorites, USDT, USDC, BTC and currentItem 2, i is 1 and the USDC
                // list gets the event; a coming-soon page at position spotListViews.size + 1 gives
                // an index that fails the bounds check.
                val i = binding.viewpager.currentItem - 1
                if (i >= 0 && i < spotListViews.size) {
                    spotListViews[i].onUIEvent(event, true)
                }

                val existing = upsertModel(model)
                if (existing) {
                    // The search list is resubmitted only if it changed and the throttle passed; a
                    // skipped refresh waits for the next matching event.
                    if (isThrottlePassed()) {
                        searchAdapter?.submitList(ArrayList(searchResults))
                    }
                }
            }
        } else if (event.msg == "_ui_event_Contract_24h") {
            if (!isSpotPage) {
                // 强转为 ContractTicker
                val model = event.data as? ContractTicker ?: return

                // Every contract list receives the event; the flag is true only for the list whose
                // page is currently shown.
                usdtContractListView?.onUIEvent(event, (binding.viewpager.currentItem == 0))
                usdcContractListView?.onUIEvent(event, (binding.viewpager.currentItem == 1))
                coinContractListView?.onUIEvent(event, (binding.viewpager.currentItem == 2))

                val existing = upsertModel(model)
                if (existing) {
                    if (isThrottlePassed()) {
                        searchAdapter?.submitList(ArrayList(searchResults))
                    }
                }
            }
        }
    }

    /**
     * The listener is kept for pages created later by setupTabs and pushed to every existing child
     * and the search adapter; passing null clears it everywhere.
     */
    fun setOnSymbolChooseListener(listener: SymbolChooseListener?) {
        this.symbolChooseListener = listener
        favoriteListView?.setOnSymbolChooseListener(listener)
        comingSoonView?.setOnSymbolChooseListener(listener)
        searchAdapter?.setOnSymbolChooseListener(listener)

        usdtContractListView?.setOnSymbolChooseListener(listener)
        usdcContractListView?.setOnSymbolChooseListener(listener)
        coinContractListView?.setOnSymbolChooseListener(listener)

        spotListViews.forEach { it.setOnSymbolChooseListener(listener) }
    }

    /**
     * The callback is invoked only from setSearchResultCount, when the hit count changes.
     */
    fun setTitleChangeCallback(callback: NoArgAction) {
        this.titleChangeCallback = callback
    }

    companion object
}
