/*
 * Dialog that lets the user pick a trading symbol from tabbed lists, built from the SelectorConfig
 * that updateConfig sets. When its view is created, it wires the search box, builds the tabs and
 * registers on EventBus, and it unregisters when dismissed. Spot mode shows only the market list.
 * Otherwise the tabs are favorites, market, an optional TradFi list and pilot, in that order.
 * Search text and 24h ticker events are pushed into whichever list views exist, and a title change
 * in any list rebuilds all tab titles. The companion show() configures and shows the dialog,
 * wrapping the caller's callback so that choosing a symbol also dismisses the dialog.
 */
package com.selnenor.app.ui.main.selector

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogSelectMarketSymbolBinding
import com.selnenor.app.ui.main.selector.view.FavoriteListView
import com.selnenor.app.ui.main.selector.view.MarketListContainerView
import com.selnenor.app.ui.main.selector.view.PilotListView
import com.selnenor.app.ui.main.selector.view.TradFiContractListView
import com.selnenor.app.ui.main.selector.view.base.DataLoadable
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import app.analytics.Analytics2
import app.event.UiEvent
import app.favorite.FavoriteManager
import app.model.MarketTicker
import app.ui.pager.TabPagerAdapter
import selector.SelectorConfig

// 现货/合约的交易对选择弹窗
class MarketSymbolSelectorDialog @JvmOverloads constructor(context: Context) :
    ViewBindingDialog<DialogSelectMarketSymbolBinding>(context) {

    /**
     * Replaced as a whole by updateConfig. setupTabs copies its values into the list views, so a
     * later updateConfig does not change tabs that are already built.
     */
    var config = SelectorConfig()
        private set

    /**
     * Each list view stays null until setupTabs creates it. In spot mode setupTabs creates only
     * marketListView, and every use of these fields is null-safe.
     */
    private var marketListView: MarketListContainerView? = null
    private var pilotListView: PilotListView? = null
    private var favoriteListView: FavoriteListView? = null
    private var tradFiListView: TradFiContractListView? = null

    init {
        setMaxHeightFactor(0.9f)
        FavoriteManager.getInstance().getFavoriteList(null)
    }

    /**
     * Returns null when the context is not a valid activity. In that case setupTabs builds nothing
     * and the pager gets no adapter.
     */
    private fun getHostActivity(): Activity? {
        return if (ActivityUtils.isActivityValid(mContext)) mContext as Activity else null
    }

    /**
     * Kept in the same order as the pager pages, so a page position indexes the view that should
     * be told it became visible.
     */
    private val tabViews = mutableListOf<View>()

    private fun bindSearchInput() {

        dialogBinding.edtSarch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Normalises the query before filtering, so " btc " becomes "BTC". Locale.ROOT
                // keeps the uppercasing independent of the device language, and a null Editable
                // counts as empty.
                val text = s?.toString()?.trim()?.uppercase(Locale.ROOT) ?: ""
                dialogBinding.btnClearInput.visibility = if (text.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Every list view gets the same filter text, and views not built for the current
                // mode are null and skipped.
                favoriteListView?.onSearchFilterChange(text)
                marketListView?.onSearchFilterChange(text)
                tradFiListView?.onSearchFilterChange(text)
                pilotListView?.onSearchFilterChange(text)

            }
        })

        dialogBinding.btnClearInput.setOnClickListener {
            // Setting empty text runs afterTextChanged again, which hides this button and clears
            // the filter in every list.
            dialogBinding.edtSarch.setText("")
        }
    }


    override fun onCreateViewBinding(): DialogSelectMarketSymbolBinding =
        DialogSelectMarketSymbolBinding.inflate(layoutInflater)

    override fun onCreateView(root: View) {
        bindSearchInput()
        setupTabs()
        Analytics2.view("symbol_side_popup", "")
        // Registration here pairs with the unregister in the dismiss listener, so ticker events
        // reach the dialog only between view creation and dismissal.
        EventBus.getDefault().register(this)
        setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUIEvent(event: UiEvent) {
        // Delivered on the main thread. Events that arrive while the dialog is not showing are
        // dropped, not queued.
        if (!isShowing) {
            return
        }
        // Routes by message and mode. Outside spot mode, favorite changes go only to the favorites
        // list and contract 24h data goes to all four lists. In spot mode, spot 24h data goes only
        // to the market list.
        when (event.msg) {
            "_ui_event_favor_symbol_changed" -> {
                if (!config.isSpot) {
                    favoriteListView?.onUIEvent(event)
                }
            }

            "_ui_event_Contract_24h" -> {
                if (!config.isSpot) {
                    marketListView?.onUIEvent(event)
                    tradFiListView?.onUIEvent(event)
                    pilotListView?.onUIEvent(event)
                    favoriteListView?.onUIEvent(event)
                }
            }

            "_ui_event_spot_24h" -> {
                if (config.isSpot) {
                    marketListView?.onUIEvent(event)
                }
            }
        }
    }

    fun updateConfig(
        symbol: String?,
        spot: Boolean,
        spotMargin: Boolean,
        onSymbolChoose: ((model: MarketTicker) -> Unit)?
    ) {
        // A null symbol is stored as an empty string, and the choose callback may be null, in
        // which case the list views get no listener.
        config = SelectorConfig(symbol.orEmpty(), spot, spotMargin, onSymbolChoose)
    }

    fun resetToFirstPage() {
        dialogBinding.viewpager.currentItem = 0
    }

    /**
     * Builds the pages in the order favorites, market, TradFi, pilot, keeping only market in spot
     * mode. For example, a non-spot config with TradFi symbols gives four tabs with TradFi at
     * index 2, and without them it gives three.
     */
    fun setupTabs() {

        getHostActivity()?.let { activity ->
            val titles = mutableListOf<String>()
            val views: MutableList<View> = mutableListOf()
            // Cleared first so that positions from an earlier build do not linger ahead of the new
            // views.
            tabViews.clear()
            if (!config.isSpot) {
                favoriteListView = FavoriteListView(activity).apply {
                    this.setAdvancedModeLazy(config.symbol)
                    config.toListener()?.let {
                        setOnSymbolChooseListener(it)
                    }
                    setTitleChangeCallback(this@MarketSymbolSelectorDialog::onFavoriteTitleChanged)
                    views.add(this)
                    titles.add(this.tabTitle)
                }
            }
            marketListView = MarketListContainerView(activity).apply {
                this.setParamsLazy(config.symbol, config.isSpot, config.isSpotMargin)
                config.toListener()?.let {
                    setOnSymbolChooseListener(it)
                }
                setTitleChangeCallback(this@MarketSymbolSelectorDialog::onMarketTitleChanged)
                views.add(this)
                titles.add(this.getTabTitle())
            }
            // Stays -1 unless the TradFi tab is added, and only a non-negative value puts the
            // badge drawable on a title.
            var tradFiIndex = -1
            if (!config.isSpot) {
                if (ConfigManager.getInstance().allTradFiContractSymbolList
                        .isNotEmpty()
                ) {
                    // Read before the view is added, so it equals the new tab's position: 2 when
                    // favorites and market come before it.
                    tradFiIndex = views.size
                    tradFiListView = TradFiContractListView(activity).apply {
                        this.setParamsLazy(config.symbol)
                        config.toListener()?.let {
                            setOnSymbolChooseListener(it)
                        }
                        setTitleChangeCallback(this@MarketSymbolSelectorDialog::onTradFiTitleChanged)
                        views.add(this)
                        titles.add(this.getTabTitle())
                    }
                }
                pilotListView = PilotListView(activity).apply {
                    this.setParamsLazy(config.symbol)
                    config.toListener()?.let {
                        setOnSymbolChooseListener(it)
                    }
                    setTitleChangeCallback(this@MarketSymbolSelectorDialog::onPilotTitleChanged)
                    views.add(this)
                    titles.add(this.tabTitle)
                }
            }
            tabViews.addAll(views)
            // With a single tab, as in spot mode, the indicator is made transparent.
            if (views.size > 1) {
                dialogBinding.tabLayout.setIndicatorColor(ContextCompat.getColor(activity, R.color.text_h1))
            } else {
                dialogBinding.tabLayout.setIndicatorColor(Color.TRANSPARENT)
            }
            dialogBinding.viewpager.adapter = TabPagerAdapter(views, titles)
            dialogBinding.tabLayout.setViewPager(dialogBinding.viewpager)
            // The badge goes on after setViewPager has attached the titles. A null title view is
            // skipped.
            if (tradFiIndex >= 0) {
                dialogBinding.tabLayout.getTitleView(tradFiIndex)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tag_new_gradient, 0)
            }
            dialogBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only pages implementing DataLoadable are notified, and out-of-range positions
                // are ignored.
                override fun onPageSelected(position: Int) {
                    (tabViews.getOrNull(position) as? DataLoadable)?.onBecomeVisible()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            // The starting page is notified explicitly here instead of relying on onPageSelected
            // firing for it.
            resetToFirstPage()
            val currentItem = dialogBinding.viewpager.currentItem
            (tabViews.getOrNull(currentItem) as? DataLoadable)?.onBecomeVisible()
        }
    }

    private fun onMarketTitleChanged() {
        updateTabTitles()
    }

    private fun onFavoriteTitleChanged() {
        updateTabTitles()
    }

    private fun onPilotTitleChanged() {
        updateTabTitles()
    }

    private fun onTradFiTitleChanged() {
        updateTabTitles()
    }

    /**
     * Rebuilds every title in the same order setupTabs added the pages, so titles line up with
     * pager positions. Every list's title-change callback ends up here.
     */
    fun updateTabTitles() {
        val titles = mutableListOf<String>()
        favoriteListView?.let {
            titles.add(it.tabTitle)
        }
        marketListView?.let {
            titles.add(it.getTabTitle())
        }
        tradFiListView?.let {
            titles.add(it.getTabTitle())
        }
        pilotListView?.let {
            titles.add(it.tabTitle)
        }
        dialogBinding.tabLayout.setTitle(titles.toTypedArray())
    }

    companion object {
        /**
         * Applies the config before show() so the dialog is built with it, and wraps the caller's
         * callback so that a chosen ticker first dismisses the dialog.
         */
        fun show(
            context: Context,
            symbol: String,
            isSpot: Boolean,
            isSpotMargin: Boolean = false,
            onSymbolChoose: (model: MarketTicker) -> Unit
        ): MarketSymbolSelectorDialog {
            return MarketSymbolSelectorDialog(context).also {
                it.updateConfig(symbol, isSpot, isSpotMargin) { model ->
                    notifySymbolChosen(it, onSymbolChoose, model)
                }
                it.show()
            }
        }

        private fun notifySymbolChosen(
            dialog: MarketSymbolSelectorDialog,
            onSymbolChoose: (model: MarketTicker) -> Unit,
            model: MarketTicker
        ) {
            dialog.dismiss()
            onSymbolChoose(model)
        }
    }
}
