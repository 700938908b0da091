/*
 * Shows the spot symbols quoted in one currency, built on BaseSymbolListView. The base list is
 * MarketManager's spot tickers, filtered to those whose configured quote currency equals
 * quoteType. setParamsLazy stores the selection and margin flag and wires the category view;
 * setCategoryData then builds tabs on a calculation task and applies them on the main thread.
 * buildCategoryList reads marginMode, so setParamsLazy should come first. Category and symbol
 * choices are sent to Analytics2 before the filter is applied or the listener is called.
 */
package com.selnenor.app.ui.main.selector.view

import app.analytics.Analytics2
import android.content.Context
import android.view.View
import app.net.callback.SymbolChooseListener
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.BaseSymbolListView
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity
import app.selector.config.SymbolListConfig
import app.event.UiEvent
import app.market2.MarketManager
import app.model.MarketTicker
import app.resource.getString
import app.util.TaskExecutor

/**
 * 现货交易对列表视图
 * 按定价币种展示现货交易对，支持分类标签筛选（仅USDT市场）
 *
 * 继承自BaseSymbolListView，复用了基础的交易对列表功能
 */
class SpotListView(
    context: Context,
    private val quoteType: String // 定价币种类型
) : BaseSymbolListView(context) {

    /**
     * Passed to the list config. It leaves out the innovation tab and limits live updates to
     * symbols that support margin trading.
     */
    private var marginMode: Boolean = false // 杠杆模式标志
    // 当前分类列表
    private var categories: List<MarketCategoryEntity> = emptyList()

    override fun initLayout() {
        super.initLayout()
        binding.slideMarketTitleLayout.root.visibility = View.GONE
    }

    override fun shouldSeparateStSymbols(): Boolean {
        return true
    }

    override fun getConfig(): SymbolListConfig {
        // Only sortType, selectedSymbol and marginMode vary here; the empty string and the three
        // false flags are fixed for this list.
        return SymbolListConfig(
            sortType,
            "",
            selectedSymbol,
            false,
            false,
            false,
            marginMode
        )
    }

    override fun getSourceList(): List<MarketTicker> {
        // A null spot list becomes empty, so the base and buildCategoryList never see null.
        return MarketManager.getInstance()
            .spotProductItemList ?: emptyList()
    }

    override fun getFilter(): (MarketTicker) -> Boolean {
        return { matchesQuoteCurrency(it) }
    }

    fun setCategoryData(data: List<MarketCategoryEntity>) {
        // The check ignores case, so "usdt" also gets categories. Any other quote clears the tabs
        // and hides the view without building anything.
        if (!quoteType.equals("USDT", true)) {
            // 仅USDT市场显示分类
            categories = emptyList()
            updateCategoryVisibility()
            return
        }

        // Building runs as a calculation task; buildCategoryList posts its result back to the main
        // thread, where the view is changed.
        TaskExecutor.executeCalculateTask {
            buildCategoryList(data)
        }
    }

    override fun setOnSymbolChooseListener(listener: SymbolChooseListener?) {
        // Wraps the listener so every chosen symbol is tracked first; a null listener still gets
        // the tracking.
        super.setOnSymbolChooseListener {
            trackSymbolClick(it)
            listener?.onSymbolChoose(it)
        }
    }

    override fun getDisplayMode(): ListDisplayMode {
        return ListDisplayMode.SPOT
    }

    /**
     * 判断当前分类是否为新币或创新分类
     */
    override fun isNewTab(): Boolean {
        // True for the built new-coin tab (isNew) and for any tab whose name equals the localized
        // innovation string, which is how the innovation tab built below is named.
        return currentCategory?.isNew == true || currentCategory?.name == StringUtil.getString(R.string.inno_innovation)
    }

    fun setParamsLazy(selectSymbol: String, isMargin: Boolean) {
        selectedSymbol = selectSymbol
        marginMode = isMargin

        setupCategoryView()
    }

    fun onUIEvent(event: UiEvent, isCurrentVisible: Boolean) {
        when {
            // Only this message is handled, and only while the list is visible; all other events
            // are dropped.
            isCurrentVisible && event.msg == "_ui_event_spot_24h" -> {
                val data = event.data
                if (data is MarketTicker) {
                    // In margin mode, tickers for symbols without margin trading are ignored.
                    // markDataNeedRefresh decides whether a refresh is due.
                    if (!marginMode || SymbolUtils.isSupportMarginTrading(data.symbol)) {
                        if (markDataNeedRefresh(data)) {
                            refreshDataIfNeeded()
                        }
                    }
                }
            }
        }
    }

    // region Category View

    private fun setupCategoryView() {
        // One key per quote, e.g. "USDT" gives "slideMarket-spot-USDT". The stored index is reset
        // to 0 on each setup.
        val categoryId = "slideMarket-spot-$quoteType"
        CategoryPrefs.putCategoryIndex(0, categoryId)

        binding.childCategoryView.apply {
            setBaseParams(
                true,
                categoryId
            )
            setSelectedCallback { toPosition, _ ->
                onCategorySelected(toPosition)
            }
        }

        updateCategoryVisibility()
    }

    private fun updateCategoryVisibility() {
        binding.childCategoryView.visibility =
            if (categories.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun applyCategoryList(list: MutableList<MarketCategoryEntity>) {
        // Stored before updateCategoryVisibility reads it, so the view shows as soon as the list
        // is non-empty.
        categories = list
        binding.childCategoryView.updateCategory(list)
        updateCategoryVisibility()

        updateCategoryList(list)
    }

    private fun onCategorySelected(toPosition: Int?) {
        // Throws if the callback passes a null position.
        val position = toPosition!!

        // A position outside the current tabs is ignored.
        if (categories.size > position) {
            val newCategory = categories.get(position)

            // 埋点逻辑
            trackCategoryClick(newCategory)

            // The click tracking above reads currentCategory as the from-tab before setCategory
            // runs here; exposure is then logged for the new tab.
            filterByCategory(newCategory)

            // 埋点逻辑
            trackCategoryExposure(newCategory)
        }
    }

    private fun trackCategoryExposure(newCategory: MarketCategoryEntity) {
        val currentTabName = if (newCategory.isAll) "All" else newCategory.name

        Analytics2.eventByMap(
            "app_exposure",
            mapOf(
                "\$screen_name" to "spot_trade",
                "\$element_content" to "category_tab",
                "tab_name" to currentTabName,
                "parent_tab" to quoteType,
                "device_type" to "Android"
            )
        )
    }

    private fun trackSymbolClick(symbol: MarketTicker) {
        // Reports "All" when currentCategory is null or isAll; the name branch runs only for a
        // non-null tab that is not all.
        val currentCategoryName = if (currentCategory?.isAll != false) "All" else currentCategory!!.name
        // One-based rank; a symbol missing from displayList gives -1 + 1 = 0.
        val position = displayList.indexOf(symbol) + 1

        Analytics2.eventByMap(
            "app_click",
            mapOf(
                "\$screen_name" to "spot_trade",
                "\$element_content" to "coin_pair_row",
                "symbol" to symbol.currency,
                "category_tab" to currentCategoryName,
                "parent_tab" to quoteType,
                "price" to symbol.priceStr,
                "change_24h" to symbol.changeRate,
                "position" to position.toString(),
                "device_type" to "Android"
            )
        )
    }

    private fun trackCategoryClick(newCategory: MarketCategoryEntity) {
        // A tab with a null name is reported as "All".
        val currentTabName = currentCategory?.name ?: "All"
        val toTabName = newCategory.name ?: "All"

        Analytics2.eventByMap(
            "app_click",
            mapOf(
                "\$screen_name" to "spot_trade",
                "\$element_content" to "category_tab",
                "tab_name" to toTabName,
                "from_tab" to currentTabName,
                "to_tab" to toTabName,
                "parent_tab" to quoteType,
                "device_type" to "Android"
            )
        )
    }

    fun filterByCategory(category: MarketCategoryEntity) {
        // 设置分类来过滤
        setCategory(category)
    }

    // endregion

    private fun matchesQuoteCurrency(model: MarketTicker): Boolean {
        // A symbol with no spot config yields null, which never equals quoteType, so it is
        // filtered out. This match is case-sensitive, unlike the USDT check.
        return ConfigManager.getInstance().getSpotProductsBySymbol(model.symbol)?.quoteCurrency == quoteType
    }

    private fun buildCategoryList(data: List<MarketCategoryEntity>) {
        // A null result becomes an empty mutable list, so tabs can still be inserted.
        val tabList = CategoryManager.get().filterCategoryList(true, data)?.toMutableList() ?: mutableListOf()

        // 新币
        val allList = (MarketManager.getInstance().spotProductItemList ?: emptyList())

        val newList = mutableListOf<String>()
        // New coins are counted only among symbols of this quote currency.
        allList.filter(getFilter()).forEach {
            if (SymbolUtils.isNewSpot(it.symbol)) {
                newList.add(it.symbol)
            }
        }

        // Extra tabs are added only when the filtered list has tabs; otherwise the list stays
        // empty and the view is hidden.
        if (tabList.isNotEmpty()) {
            // 创新
            if (!marginMode) {
                val innoTab = MarketCategoryEntity(getString(R.string.inno_innovation)).apply {
                    symbols = ConfigManager.getInstance().allInnovationSymbolList
                }
                tabList.add(1, innoTab)
            }

            // 新币
            if (newList.isNotEmpty()) {
                val newTab = MarketCategoryEntity(getString(R.string.orderNew)).apply {
                    isNew = true
                    symbols = newList
                }
                // Both tabs go in at index 1, so the first tab keeps its place and the new-coin
                // tab ends up before innovation, e.g. [first, New, Innovation, ...].
                tabList.add(1, newTab)
            }
        }

        // 在主线程应用分类
        TaskExecutor.executeOnMainThread { applyCategoryList(tabList) }
    }
}
