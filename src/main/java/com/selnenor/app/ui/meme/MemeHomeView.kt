/*
 * Shows a paged, pull-to-refresh list of meme coins for one of five filter tabs, with a header for
 * total assets, USDT spot balance, a network switcher and a row of theme chips. Tab selection,
 * theme clicks, network picks and favorite events all call autoRefresh on the refresh layout,
 * whose onRefresh resets pageNum to 1 and runs getData; load-more runs getData on the next page.
 * getData passes MemeManager.getMemeList results to appendCoins, which fills the adapter and calls
 * finishRefreshing. requestId is bumped on each first-page request, and callbacks from getData and
 * onAssetsUpdateEvent drop results whose captured id no longer matches. EventBus subscriptions are
 * active only while the view is attached to a window.
 */
package com.selnenor.app.ui.meme

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.ui.list.BindingListAdapter
import app.net.callback.ResultCallback
import app.util2.formatDouble
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.event.BalanceEvent
import app.event.MemeFavoriteChangedEvent
import app.event.UiEvent
import app.resource.getColor
import app.resource.setVisibleOrGone
import app.decimal.collapseZero
import app.funds.FundsManager
import app.tab.TabSelectListener
import app.log.Toast2
import app.util.CollectionUtils
import app.util.DrawableUtils2
import app.util.NumberUtils

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageLoader
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterMemeCenterMarketBinding
import com.selnenor.app.databinding.AdapterMemeThemeBinding
import com.selnenor.app.databinding.LayoutMemeHomeBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.meme.api.MemeChain
import com.selnenor.app.ui.meme.api.MemeCoin
import com.selnenor.app.ui.meme.api.MemeTheme
import com.selnenor.app.ui.meme.search.MemeSearchActivity
import com.selnenor.app.ui.trade.common.TradeBalanceMenuDialog
import com.selnenor.app.ui.view.CustomEmptyView

import kotlin.math.abs

import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Construction alone loads data: the init block fetches themes and triggers the first list
 * refresh, so no extra call is needed after adding the view.
 */
class MemeHomeView(context: Context) : FrameLayout(context) {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child at once.
     */
    val mBinding: LayoutMemeHomeBinding = LayoutMemeHomeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both adapters are assigned in setupMarketViews; setupListeners sets click listeners on them,
     * so it must run afterwards or the lateinit access throws.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<MemeCoin>
    private lateinit var mThemeAdapter: BaseRecyclerAdapter<MemeTheme>
    /**
     * Stays null until setViewPager is called, and the asset-area click does nothing while it is
     * null.
     */
    private var viewPager: ViewPager? = null

    /**
     * Each entry holds the filter type id, the name stored in filterName for request building, and
     * the tab title; list index equals tab position.
     */
    private val filterTabs: List<Triple<Int, String, String>> = listOf(
        Triple(TYPE_WATCH_LIST, "Watchlist", StringUtil.getString(R.string.meme_favorites)),
        Triple(TYPE_X_STOCKS, THEME_X_STOCKS, THEME_X_STOCKS),
        Triple(TYPE_TRENDING, "Trending", StringUtil.getString(R.string.onchain_ai_picked)),
        Triple(TYPE_GAINERS, "Gainers", StringUtil.getString(R.string.meme_gainers)),
        Triple(TYPE_THEMES, "Themes", StringUtil.getString(R.string.meme_themes))
    )

    /**
     * filterType selects price formatting and the xStocks network lock, while filterName selects
     * request parameters in getData.
     */
    private var filterType = TYPE_WATCH_LIST
    /**
     * Generation counter for list loads; only first-page requests increment it.
     */
    private var requestId: Int = 0
    private var filterName = "Gainers"
    /**
     * One-based page index, advanced before a load-more request and rolled back if it fails.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Empty until getThemes succeeds; while empty, the Themes tab falls through to orderBy=Themes
     * in getData.
     */
    private var selectedTheme = ""



    /**
     * setupMarketViews must precede setupListeners because the listeners are attached to the
     * adapters it creates.
     */
    init {
        setupMarketViews()
        setupListeners()
        refreshAvailableBalance()
        getThemes()
    }

    fun setViewPager(pager: ViewPager) {
        this.viewPager = pager
    }

    @SuppressLint("SetTextI18n")
    private fun setupMarketViews() {
        // Total assets rounded to two decimals, comma-grouped and prefixed with a dollar sign;
        // onAssetsUpdateEvent rewrites it the same way.
        mBinding.assetTv.text = "\$${StringUtil.formatNumberComma3(MemeManager.getAssets().formatDouble(2))}"

        // Titles come from the third Triple element, so tab position indexes filterTabs directly.
        mBinding.filterTab.setTitle(filterTabs.map { it.third }.toTypedArray())
        mBinding.filterTab.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                // The old type is kept so onFilterTypeChanged can tell when the user leaves the
                // xStocks tab.
                val pre = filterType
                filterType = filterTabs[position].first
                onFilterTypeChanged(pre, filterType)
                // filterName is updated before autoRefresh so the triggered request is built for
                // the new tab.
                filterName = filterTabs[position].second
                mBinding.refreshLayout.autoRefresh()

                // Theme chips are shown only on the Themes tab.
                mBinding.themeRecyclerView.setVisibleOrGone { filterName == "Themes"}
            }

            override fun onTabReselect(position: Int) {
            }

        })

        // Horizontal gradient from fully transparent on the left to the page background on the
        // right.
        mBinding.viewNetworkCover.setBackgroundDrawable(GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0x00000000, getColor(R.color.background0))
        ))

        mBinding.themeRecyclerView.layoutManager = SelnenorLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.themeRecyclerView.addItemDecoration(SpacingItemDecoration(context, 8))
        val selectedTxtColor = context.getColor(R.color.text_h1)
        val normalTxtColor = context.getColor(R.color.text_h4)
        // A single drawable instance is shared by whichever chip is currently selected.
        val selectedBg = DrawableUtils2.createSolidDrawable(
            context, 4f, context.getColor(R.color.card_gray_ahead1))
        mThemeAdapter = object : BindingListAdapter<AdapterMemeThemeBinding, MemeTheme>(context) {
            override fun buildBinding(parent: ViewGroup): AdapterMemeThemeBinding {
                return AdapterMemeThemeBinding.inflate(
                    LayoutInflater.from(this@MemeHomeView.context), parent, false)
            }

            override fun onBindDefViewHolder(
                binding: AdapterMemeThemeBinding,
                data: MemeTheme
            ) {
                binding.tv.text = data.theme
                // Selection is matched by theme string; the chip click handler calls
                // notifyDataSetChanged so every chip rebinds against the new selectedTheme.
                if (data.theme == selectedTheme) {
                    binding.tv.setTextColor(selectedTxtColor)
                    binding.tv.background = selectedBg
                } else {
                    binding.tv.setTextColor(normalTxtColor)
                    binding.tv.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        mBinding.themeRecyclerView.adapter = mThemeAdapter

        mBinding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)

        val upColor = context.getColor(R.color.meme_up)
        val downColor = context.getColor(R.color.meme_down)
        val flatColor = context.getColor(R.color.text_h4)
        val strCapShort = StringUtil.getString(R.string.meme_market_cap_short)
        mAdapter = object : BindingListAdapter<AdapterMemeCenterMarketBinding, MemeCoin>(context) {
            override fun buildBinding(parent: ViewGroup): AdapterMemeCenterMarketBinding {
                return AdapterMemeCenterMarketBinding.inflate(
                    LayoutInflater.from(this@MemeHomeView.context), parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindDefViewHolder(
                binding: AdapterMemeCenterMarketBinding,
                data: MemeCoin
            ) {
                binding.nameTv.text = data.coin
                binding.coinNetworkLayout.setCoin(data.logoUrl,
                    MemeManager.getMemeChainIcon(data.chainId))

                val price = data.price ?: "0"
                // On the xStocks tab prices above 1 use two decimals; everything else uses the 8/6
                // decimal settings. Both fall back to "$--" when collapseZero yields null.
                if (filterType == TYPE_X_STOCKS && price.safeDouble() > 1) {
                    binding.priceTv.text = price.removeExtraZeroAtEnd()
                        .collapseZero(prefix = "$", decimals = 2) ?: "$--"
                } else {
                    binding.priceTv.text = (data.price ?: "0").removeExtraZeroAtEnd()
                        .collapseZero(prefix = "$", decimals = 8, maxDecimals = 6) ?: "$--"
                }
                val strCap = NumberUtils.simplifyNumber(data.marketCap.safeDouble(), 2)
                // The liquidity suffix is added only when the value parses and is positive;
                // otherwise it is an empty string.
                val strLiquidity = data.liquidity?.toDoubleOrNull()?.takeIf { it > 0 }
                    ?.let { StringUtil.getString(R.string.meme_liquidity_format, NumberUtils.simplifyNumber(it, 2)) } ?: ""
                binding.capTv.text = "\$$strCap $strCapShort$strLiquidity"
                // The 24h change is a fraction: -0.0523 is multiplied by 100, made absolute (5.23)
                // and shown as "-5.23%" in the down color; zero falls into the up branch with a
                // plus sign.
                if (data.priceChangePct24h.isEmpty()) {
                    binding.changeTv.setTextColor(flatColor)
                    binding.changeTv.text = "--"
                } else if (data.priceChangePct24h.safeDouble() < 0) {
                    binding.changeTv.setTextColor(downColor)
                    binding.changeTv.text = "-${(abs(data.priceChangePct24h.safeDouble() * 100.0)).formatDouble(2)
                        .removeExtraZeroAtEnd()}%"
                } else {
                    binding.changeTv.setTextColor(upColor)
                    binding.changeTv.text = "+${(abs(data.priceChangePct24h.safeDouble() * 100.0)).formatDouble(2)
                        .removeExtraZeroAtEnd()}%"
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter

        mBinding.refreshLayout.autoRefresh()
    }

    private fun setupListeners() {
        mBinding.searchLayout.setOnClickListener(object : OnClickListener {
            // Each listener keeps its own timestamp, so clicks within 500 ms of the last accepted
            // one are ignored.
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime > 500) {
                    lastClickTime = clickTime
                    MemeSearchActivity.startMemeSearch(mBinding.searchLayout.context)
                }
            }
        })

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onError in getData decrements it so the next
                // load-more retries the same page.
                pageNum += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Returning to page 1 makes getData bump requestId, which invalidates any
                // load-more still in flight.
                pageNum = 1
                getData()
            }
        })

        // Shows the chain currently held by MemeManager before any user choice.
        showNetwork(MemeManager.memeChain)

        mBinding.layoutSwitchNetwork.setOnClickListener(object : OnClickListener{
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime > 500) {
                    lastClickTime = clickTime
                    NetworkPopupWindow(view.context).showNetworkMenu(
                        MemeManager.getMemeChainList(),
                        view
                    ) { chain ->
                        showNetwork(chain)
                        // The refresh runs after the label update; getData reads the chain from
                        // MemeManager.memeChain.
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
            }
        })

        // Selecting a theme rebinds all chips for highlighting and reloads the list from page 1.
        mThemeAdapter.setOnItemClickListener { holder, item ->
            selectedTheme = item.theme
            mThemeAdapter.notifyDataSetChanged()
            mBinding.refreshLayout.autoRefresh()
        }

        mAdapter.setOnItemClickListener { holder, item ->
            MemeCoinDetailActivity.start(context, item.ccy, item.chainId)
        }

        mBinding.availableLayout.setOnClickListener(object :OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime > 500) {
                    lastClickTime = clickTime
                    TradeBalanceMenuDialog.show(
                        context, "USDT",
                        AccountType.Spot
                    )
                }
            }
        })

        mBinding.assetLayout.setOnClickListener(object : OnClickListener{
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime > 500) {
                    lastClickTime = clickTime
                    // Jumps to the pager's second page, if a pager was supplied.
                    viewPager?.currentItem = 1
                }
            }
        })
    }

    /**
     * Besides updating the asset text, re-fetches the coins currently shown by their ids and
     * replaces the whole adapter list. The captured requestId discards the result if a new
     * first-page load started meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsUpdateEvent(event: BalanceEvent) {
        mBinding.assetTv.text = "\$${StringUtil.formatNumberComma3(event.balance.formatDouble(2))}"
        val data = mAdapter.data
        // With nothing listed there is nothing to update, so no request is sent.
        if (data.isNullOrEmpty()) return
        val params = HashMap<String, String>(1).apply {
            put("ids", data.map { it.id }.joinToString(","))
        }
        val reqId = requestId
        MemeManager.updateMemeList(params, object : ResultCallback<List<MemeCoin>> {
            override fun onSuccess(data: List<MemeCoin>) {
                if (reqId != requestId) return
                mAdapter.data = data.filter { it.price != null }
            }

            override fun onError(e: SelnenorException?) {
                Toast2.error(e?.errorMsg)
            }
        })
    }

    /**
     * Registration is paired with onDetachedFromWindow, so events are delivered only while the
     * view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UiEvent) {
        // Only the wallet UI event refreshes the available balance.
        if (event.msg == "_ui_event_wallet") {
            refreshAvailableBalance()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavorEvent(event: MemeFavoriteChangedEvent) {
        // A favorite change reloads the list only when the watchlist tab is active.
        if ("Watchlist" == filterName) mBinding.refreshLayout.autoRefresh()
    }



    private fun getData() {
        val params = HashMap<String, String>()

        // Parameter precedence: watchlist flag, then the selected theme, then the fixed xStocks
        // theme, otherwise filterName as the sort key, e.g. the Gainers tab sends orderBy=Gainers.
        if ("Watchlist" == filterName) {
            params["watchlist"] = "true"
        } else if (filterName == "Themes" && selectedTheme.isNotEmpty()){
            params["theme"] = selectedTheme
        } else if (filterName == "xStocks") {
            params["theme"] = "xStocks"
        } else {
            params["orderBy"] = filterName
        }
        // Load-more pages reuse the current id, so they are dropped only if a refresh has started
        // since.
        if (pageNum == 1) {
            requestId += 1
        }
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["chainId"] = MemeManager.memeChain.chainId.toString()

        // Responses of superseded requests are ignored
        val reqId = requestId
        MemeManager.getMemeList(params, object : ResultCallback<List<MemeCoin>> {
            override fun onSuccess(data: List<MemeCoin>) {
                if (reqId != requestId) return
                // On an empty result the empty view is built once, lazily, and only for page 1;
                // its subtitle appears only on the watchlist tab.
                mAdapter.setEmptyViewEnable(true)
                if (CollectionUtils.isEmpty(data)) {
                    finishRefreshing(true)
                    if (pageNum == 1 && mAdapter.emptyView == null) {
                        val emptyView = CustomEmptyView(context)
                        emptyView.showEmpty(CustomEmptyView.EmptyUIType.ImageTextType(
                            R.drawable.empty_no_data, StringUtil.getString(R.string.meme_no_coins_yet),
                            if (filterName == "Watchlist") {
                                StringUtil.getString(R.string.meme_no_coins_yet_detail)
                            } else {
                                null
                            }))
                        mAdapter.setEmptyView(emptyView, true)
                    }
                }
                // Called even for empty data so page 1 clears the previous list and the footer
                // state is updated.
                appendCoins(data)
            }

            override fun onError(e: SelnenorException) {
                if (reqId != requestId) return
                // Page 1 is never decremented below one.
                if (pageNum > 1) pageNum -= 1
                finishRefreshing(false)
            }
        })
    }

    private fun getThemes() {
        MemeManager.getThemeList(object : ResultCallback<List<MemeTheme>> {
            override fun onSuccess(data: List<MemeTheme>) {
                // An empty theme list leaves selectedTheme empty and the chip row unfilled.
                if (data.isEmpty()) return
                // The first theme is preselected so the Themes tab has a filter before any chip is
                // clicked.
                selectedTheme = data[0].theme
                mThemeAdapter.data = data
            }

            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }
        })
    }

    /**
     * true finishes load-more as having no more data and ends refresh after a 500 ms delay; false,
     * used for both errors and full pages, calls finishLoadMore with a 500 ms delay and
     * finishRefresh(false). Each call applies only if that state is active.
     */
    private fun finishRefreshing(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh(500)
            }
        } else {
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMore(500, false, false)
            }
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh(false)
            }
        }
    }

    /**
     * Coins without a price are dropped, but the page-size check uses the unfiltered count: 20
     * returned with 3 null prices shows 17 rows and still allows load-more, while 12 returned ends
     * paging.
     */
    private fun appendCoins(data: List<MemeCoin>) {
        if (pageNum == 1) {
            mAdapter.data = data.filter { it.price != null }
        } else {
            // The count is taken before addAll so the inserted range starts at the old end of the
            // list.
            val origin = mAdapter.itemCount;
            val coins = data.filter { it.price != null }
            mAdapter.data.addAll(coins)
            mAdapter.notifyItemRangeInserted(origin, coins.size)
        }
        var isHasNoMoreData = false
        if (data.size < pageSize) {
            isHasNoMoreData = true
        }
        finishRefreshing(isHasNoMoreData)
        // A full page sets the flag back to false, re-enabling load-more after an earlier last
        // page.
        mBinding.refreshLayout.setNoMoreData(isHasNoMoreData)
    }

    /**
     * A missing USDT wallet item is treated as 0.0 and shown with two decimals.
     */
    fun refreshAvailableBalance() {
        val walletItem = FundsManager.getInstance().getWalletItem("USDT")
        val available = NumberUtils.safeFixed(walletItem?.availableCalc ?: 0.0, 2)
        val coinAvailable = StringUtil.getString(R.string.investmentSpot) + " USDT: " + StringUtil.formatNumberComma3(available)
        mBinding.availableTv.text = coinAvailable
    }

    /**
     * Leaving xStocks resets the chain to all networks and re-enables the switcher; entering
     * xStocks hides the arrow, disables clicks and locks the chain to the configured chain named
     * Solana, case-insensitively. filterType already holds the new type when this runs.
     */
    private fun onFilterTypeChanged(pre: Int, newFilterType: Int) {
        if (pre == TYPE_X_STOCKS && newFilterType != TYPE_X_STOCKS) {
            MemeManager.memeChain = MemeChain.all
            mBinding.ivSwitchNetworkArrow.visibility = VISIBLE
            mBinding.layoutSwitchNetwork.isClickable = true
            showNetwork(MemeChain.all)
        } else if (filterType == TYPE_X_STOCKS) {
            mBinding.ivSwitchNetworkArrow.visibility = GONE
            mBinding.layoutSwitchNetwork.isClickable = false
            val memeChain = MemeManager.memeConfig.chains?.firstOrNull {
                "Solana".equals(it.chainName, true)
            }
            if (memeChain != null) {
                MemeManager.memeChain = memeChain
                showNetwork(memeChain)
            } else {
                MemeManager.memeChain = MemeChain.all
                mBinding.tvSwitchNetwork.text = String.format("Solana")
                mBinding.ivSwitchNetwork.setImageResource(R.drawable.svg_ic_solana)
            }
        }
    }

    /**
     * An empty logo URL shows the bundled all-networks icon instead of loading an image.
     */
    private fun showNetwork(memeChain: MemeChain) {
        mBinding.tvSwitchNetwork.text = memeChain.chainName
        if (memeChain.logoUrl.isEmpty()) {
            mBinding.ivSwitchNetwork.setImageResource(R.drawable.svg_ic_all_network)
        } else {
            ImageLoader.loadCircleImg(context, mBinding.ivSwitchNetwork, memeChain.logoUrl)
        }
    }

    companion object {
        /**
         * These ids are the first elements of filterTabs and are compared against filterType.
         */
        const val TYPE_WATCH_LIST = 0


        const val TYPE_X_STOCKS = 1


        const val TYPE_TRENDING = 2


        const val TYPE_GAINERS = 3


        const val TYPE_THEMES = 4


        /**
         * Same value as the literal "xStocks" used for the theme parameter in getData.
         */
        const val THEME_X_STOCKS = "xStocks"
    }
}
