/*
 * Shows contract tickers from MarketManager, filtered to the chosen contract type, with a row of
 * category tabs above them. setParamsLazy sets the selected symbol and the type, and wires up the
 * tab row. setCategoryData rebuilds the tab list in a background task, adding New, TradFi and
 * pre-market tabs made from the matching tickers, and hands the result back through the main
 * thread. The categoryList field maps a tab index to the category that filterByCategory applies.
 * Tabs are shown and filter only for USD_M and USDT_M.
 */
package com.selnenor.app.ui.main.selector.view

import android.content.Context
import app.event.UiEvent
import app.market2.MarketManager
import app.model.ContractTicker
import app.model.MarketTicker
import app.resource.getString
import app.selector.config.SymbolListConfig
import app.selector.config.SymbolSearcher
import app.util.TaskExecutor
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.main.selector.data.ContractType
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.BaseSymbolListView
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity

class ContractListView(context: Context) :
    BaseSymbolListView(context) {

    /**
     * Defaults to USDT_M until setParamsLazy sets it. The filter reads it, so only tickers of this
     * type are listed.
     */
    private var contractType: ContractType = ContractType.USDT_M
    /**
     * Written only in applyCategoryList. Tab index i maps to element i, so a callback index past
     * the end is ignored.
     */
    private var categoryList: List<MarketCategoryEntity> = emptyList()

    override fun initLayout() {
        super.initLayout()
        binding.slideMarketTitleLayout.root.visibility = GONE
    }

    override fun getConfig() = SymbolListConfig(
        sortType = sortType,
        selectedSymbol = selectedSymbol
    )

    override fun getDisplayMode() = ListDisplayMode.CONTRACT
    /**
     * The lambda reads contractType when it is invoked, so a later type change applies to any
     * filtering done after it.
     */
    override fun getFilter(): (MarketTicker) -> Boolean = { matchesContractType(this, it) }

    override fun getSourceList(): List<MarketTicker> =
        MarketManager.getInstance().contractProductItemList ?: emptyList()

    /**
     * True only when the current category was built as the New tab.
     */
    override fun isNewTab(): Boolean =
        currentCategory?.isNew == true

    /**
     * Refreshes only when this view is visible, the event is the contract 24h message carrying a
     * ContractTicker, and markDataNeedRefresh accepts that ticker.
     */
    fun onUIEvent(event: UiEvent, isCurrentVisible: Boolean) {
        if (isCurrentVisible && "_ui_event_Contract_24h" == event.msg) {
            (event.data as? ContractTicker)?.takeIf { markDataNeedRefresh(it) }?.let {
                refreshDataIfNeeded()
            }
        }
    }

    fun setCategoryData(data: List<MarketCategoryEntity>) {
        // Building the tabs scans every contract ticker against config, so it runs as a calculate
        // task rather than on the caller's thread.
        TaskExecutor.executeCalculateTask { buildCategoryList(data, this) }
    }

    fun setParamsLazy(selectSymbol: String, type: ContractType) {
        selectedSymbol = selectSymbol
        contractType = type
        setupChildCategoryView()
    }

    private fun setupChildCategoryView() {
        // The prefs key is per segment type, so USDT_M gives slideMarket-contract-2. Writing index
        // 0 resets the saved tab to the first one each time the params are set.
        val keyParams = "slideMarket-contract-${contractType.segmentType}"
        CategoryPrefs.putCategoryIndex(0, keyParams)
        binding.childCategoryView.setBaseParams(true, keyParams)
        binding.childCategoryView.setSelectedCallback { index, _ ->
            if (categoryList.size > index) filterByCategory(categoryList[index])
        }
        updateChildCategoryVisibility()
    }

    fun updateChildCategoryVisibility() {
        val shouldShow = contractType == ContractType.USD_M
                || contractType == ContractType.USDT_M
        // Hidden for COIN_M and USDC_M, and for any type while categoryList is still empty.
        if (!shouldShow || categoryList.isEmpty()) {
            binding.childCategoryView.visibility = GONE
        } else {
            binding.childCategoryView.visibility = VISIBLE
        }
    }

    fun filterByCategory(category: MarketCategoryEntity) {
        // Same type rule as the tab visibility, so a hidden tab row never changes the list.
        if (contractType != ContractType.USD_M && contractType != ContractType.USDT_M) return
        setCategory(category)
    }

    companion object {
        private fun matchesContractType(view: ContractListView, model: MarketTicker): Boolean =
            SymbolSearcher.filterByContractType(model, view.contractType)

        private fun buildCategoryList(data: List<MarketCategoryEntity>, view: ContractListView) {
            // A null result from filterCategoryList becomes an empty list.
            val catList =
                CategoryManager.get().filterCategoryList(false, data)?.toMutableList()
                    ?: mutableListOf()

            val tickerList = MarketManager.getInstance().contractProductItemList ?: emptyList()
            val symbolNew = mutableListOf<String>()
            val symbolTradfi = mutableListOf<String>()
            val symbolPre = mutableListOf<String>()

            // The filter here is never null, so a ticker counts only when its contract type
            // matches the view's.
            val matchFilter = view.getFilter()
            for (ticker in tickerList) {
                val item = ConfigManager.getInstance()
                    .getContractProductBySymbol(ticker.symbol) ?: continue
                if (matchFilter?.invoke(ticker) != true) continue

                // The three flags are checked independently, so one symbol can appear in several
                // extra tabs.
                if (item.isNewContract) symbolNew.add(ticker.symbol)
                if (item.isPreContract) symbolPre.add(ticker.symbol)
                if (item.isTradFiContract) symbolTradfi.add(ticker.symbol)
            }

            // Extra tabs are added only when non-empty, in the order New, TradFi, pre-market.
            val categories = mutableListOf<MarketCategoryEntity>()
            if (symbolNew.isNotEmpty()) {
                val category = MarketCategoryEntity(view.getString(R.string.orderNew))
                category.isNew = true
                category.symbols = symbolNew
                categories.add(category)
            }
            if (symbolTradfi.isNotEmpty()) {
                val category = MarketCategoryEntity(view.getString(R.string.tradfi_tradfi))
                category.symbols = symbolTradfi
                category.isTradFi = true
                categories.add(category)
            }
            if (symbolPre.isNotEmpty()) {
                val category = MarketCategoryEntity(view.getString(R.string.pre_market))
                category.symbols = symbolPre
                categories.add(category)
            }

            // Example: filtered categories [A, B, C] plus New and TradFi give [A, New, TradFi, B,
            // C], so the first filtered category stays in front.
            val list = mutableListOf<MarketCategoryEntity>()
            if (catList.isNotEmpty()) list.add(catList[0])
            list.addAll(categories)
            if (catList.size > 1) list.addAll(catList.subList(1, catList.size))

            // The view and its fields are touched only on the main thread.
            TaskExecutor.executeOnMainThread { applyCategoryList(view, list) }
        }

        private fun applyCategoryList(view: ContractListView, categories: List<MarketCategoryEntity>) {
            // Stored first, because updateChildCategoryVisibility checks whether categoryList is
            // empty and the tab callback indexes into it.
            view.categoryList = categories
            view.binding.childCategoryView.updateCategory(categories)
            view.updateChildCategoryVisibility()
            view.updateCategoryList(categories)
        }
    }
}
