/*
 * Shows a symbol list built from the ConfigManager pre-list products for spot or contract, not
 * from a live source list, and with no filter. setParamsLazy picks which product list is used. It
 * must be called before prepareDataInBackground runs, because that method reads the flag. The base
 * view's title row is hidden once its layout is set up.
 */
package com.selnenor.app.ui.main.selector.view

import android.content.Context
import app.model.MarketTicker
import app.selector.config.SymbolListConfig
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.BaseProduct
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.main.selector.view.base.BaseSymbolListView

class ComingSoonView(context: Context) : BaseSymbolListView(context) {

    private var isSpot = false

    override fun initLayout() {
        super.initLayout()
        binding.slideMarketTitleLayout.root.visibility = GONE
    }

    override fun getConfig() = SymbolListConfig()
    override fun getDisplayMode() = ListDisplayMode.COMING_SOON

    override fun getFilter(): ((MarketTicker) -> Boolean)? = null

    override fun getSourceList(): List<MarketTicker> = emptyList()

    /**
     * Sorts by listTime ascending, so the earliest listing comes first. A null product list gives
     * an empty result. Each ticker carries only a symbol and an isSpot value taken from the
     * product's type.
     */
    override fun prepareDataInBackground(): List<MarketTicker> {
        val products: List<BaseProduct>? = if (isSpot) {
            ConfigManager.getInstance().spotPreListProduct
        } else {
            ConfigManager.getInstance().contractPreListProduct
        }
        return (products ?: emptyList())
            .sortedBy { it.listTime }
            .map { p ->
                MarketTicker().apply {
                    symbol = p.symbol
                    isSpot = "Spot" == p.type
                }
            }
    }

    fun setParamsLazy(isSpot: Boolean) {
        this.isSpot = isSpot
    }

}
