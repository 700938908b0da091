package com.selnenor.app.ui.main.selector.view

import android.content.Context
import app.event.UiEvent
import app.favorite.FavoriteManager
import app.market2.MarketManager
import app.model.MarketTicker
import app.callback2.NoArgAction
import app.selector.config.SymbolListConfig
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.BaseSymbolListView

/**
 * 自选交易对列表视图
 *
 * Lists the user's favourite symbols. In simple mode (a trade page's selector) only the spot or
 * only the contract favourites are shown, and in margin mode only those that support margin
 * trading; in advanced mode (the symbol selector dialog) all of them, filtered by the search text.
 */
class FavoriteListView @JvmOverloads constructor(
    context: Context
) : BaseSymbolListView(context) {

    /** null shows spot and contract favourites, true only spot, false only contract. */
    private var spotOnly: Boolean? = null
    private var marginMode = false
    private var searchKey = ""
    private var resultCount = 0

    /** 标题变化回调 */
    private var titleChangeCallback: NoArgAction? = null

    fun setTitleChangeCallback(callback: NoArgAction) {
        titleChangeCallback = callback
    }

    /** Tab 标题，搜索有结果时附带条数 */
    val tabTitle: String
        get() {
            val base = StringUtil.getString(R.string.rebateAvorites)
            return if (resultCount > 0) "$base ($resultCount)" else base
        }

    override fun getDisplayMode(): ListDisplayMode = ListDisplayMode.FAVORITE

    override fun getConfig(): SymbolListConfig = SymbolListConfig(
        sortType = sortType,
        selectedSymbol = selectedSymbol,
        isMarginPage = marginMode
    )

    /** The favourites in the user's order; a symbol without a ticker yet is left out. */
    override fun getSourceList(): List<MarketTicker> {
        val market = MarketManager.getInstance()
        return FavoriteManager.getInstance().favorSymbols.mapNotNull { symbol ->
            if (SymbolUtils.isSpot(symbol)) market.getSpotItemModel(symbol) else market.getContractItemModel(symbol)
        }
    }

    override fun getFilter(): ((MarketTicker) -> Boolean)? = { ticker ->
        (spotOnly == null || ticker.isSpot == spotOnly) &&
                (!marginMode || SymbolUtils.isSupportMarginTrading(ticker.symbol)) &&
                (searchKey.isEmpty() || ticker.symbol.contains(searchKey, true))
    }

    fun setSimpleModeLazy(selectSymbol: String, isSpotPage: Boolean, isMargin: Boolean) {
        selectedSymbol = selectSymbol
        spotOnly = isSpotPage
        marginMode = isMargin
        loadDataAsync()
    }

    fun setAdvancedModeLazy(selectSymbol: String) {
        selectedSymbol = selectSymbol
        spotOnly = null
        marginMode = false
        loadDataAsync()
    }

    /** 搜索框输入回调 */
    fun onSearchFilterChange(text: String) {
        searchKey = text.trim()
        loadDataAsync()
    }

    override fun applyDataToUI(data: List<MarketTicker>) {
        super.applyDataToUI(data)
        // The count shows in the title only while searching.
        val count = if (searchKey.isEmpty()) 0 else data.size
        if (resultCount != count) {
            resultCount = count
            titleChangeCallback?.invoke()
        }
    }

    /** A ticker of a favourite refreshes the list while it is shown. */
    @JvmOverloads
    fun onUIEvent(event: UiEvent, isCurrentVisible: Boolean = true) {
        if (!isCurrentVisible) return
        val ticker = event.data as? MarketTicker ?: return
        if (FavoriteManager.getInstance().isFavorSymbol(ticker.symbol) && markDataNeedRefresh(ticker)) {
            refreshDataIfNeeded()
        }
    }
}
