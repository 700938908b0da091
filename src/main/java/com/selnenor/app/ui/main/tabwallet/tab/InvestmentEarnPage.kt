/*
 * Builds the investment tab of the wallet screen: a header card above a ViewPager with two pages,
 * an assets view and a product view. loadDataBackground sums product and on-chain earnings into
 * WalletData, and onPostData writes those strings into the header and refreshes both child views.
 * Child views are kept current by the earn-order LiveData, by EventBus events received between
 * onPageCreate and onPageDestroy, by pull-to-refresh and by each time the page becomes visible.
 * changeIndex calls made before the view exists are stored and applied at the end of onCreateView.
 */
package com.selnenor.app.ui.main.tabwallet.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutWalletPageInvestmentBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.earn.OnChainPoolManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.finance.model.FinanceDataManager
import com.selnenor.app.ui.main.tabwallet.widget.EarnAssetsView
import com.selnenor.app.ui.main.tabwallet.widget.EarnProductView
import com.selnenor.app.ui.brilatia.bean.WalletData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.pager.TabPagerAdapter
import org.greenrobot.eventbus.ThreadMode
import app.startup.WalletEventViewModel
import app.wallet.ui.WalletFragment
import app.event.LaunchPoolDataChangedEvent
import app.event.OnChainDataChangedEvent
import velnevex.BtcVaultDataChangedEvent
import currency.CurrencyManager
import network.YieldRewardManager
import app.funds.FundsManager
import java.lang.ref.WeakReference

class InvestmentEarnPage(context: Context, fragment: WalletFragment) : BaseWalletTab<WalletData>(context, fragment, AccountType.Investment) {
    /**
     * The order of this list sets the ViewPager positions: 0 is the assets view and 1 is the
     * product view, matching the titles list.
     */
    private val pages = ArrayList<View>()
    private var viewModel: WalletEventViewModel? = null

    private var binding: LayoutWalletPageInvestmentBinding? = null
    /**
     * This is the index requested before binding exists; -1 means no request.
     */
    private var _pendingIndex = -1

    /**
     * Each page marks its scrollable child with this tag, and both the page-change listener and
     * getMainScrollView look it up.
     */
    private val scrollTag = StringUtil.getString(R.string.user_journey_scrollable_view_tag)

    private var productView: EarnProductView? = null
    private var assetsView: EarnAssetsView? = null

    override fun onCreateView(container: ViewGroup?): View {
        val context = mContext
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wallet_page_investment, container, false)
        binding = LayoutWalletPageInvestmentBinding.bind(view).apply {
            refreshLayout.setOnRefreshListener(::onRefresh)
            headCardView.setAccountPage(this@InvestmentEarnPage, mAccountType)

            // Clearing the list first keeps a repeated onCreateView from appending duplicate pages
            // to the adapter.
            pages.clear()
            val assetsView1 = EarnAssetsView(context!!)
            pages.add(assetsView1)
            assetsView = assetsView1

            val productView1 = EarnProductView(context)
            pages.add(productView1)
            productView = productView1

            val titles = ArrayList<String>()
            titles.add(context.getString(R.string.investmentAssets))
            titles.add(context.getString(R.string.on_chain_product))

            viewpager.adapter = TabPagerAdapter(pages, titles)
            tabLayout.setViewPager(viewpager)
            // The view model is only obtained when the context is a BaseActivity; otherwise
            // page-change notifications are skipped.
            if (context is BaseActivity) {
                viewModel = ViewModelProvider(context).get(WalletEventViewModel::class.java)
            }
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Posts a WeakReference to the newly selected page's tagged scrollable view, so
                // the receiver does not keep the view alive; a page without the tag posts nothing.
                override fun onPageSelected(position: Int) {
                    viewModel?.let { wvm ->
                        pages.getOrNull(position)?.findViewWithTag<View>(scrollTag)?.let {
                            wvm.subPageChangeEventWalletEarnToFragmentWallet.postValue(WeakReference(it))
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }
        // Binding is set by now, so a stored request such as 4 switches to the product page; -1
        // does nothing.
        changeIndex(_pendingIndex)
        // Both child views are filled from the same order list and only while mLifecycleOwner is
        // active.
        FinanceDataManager.getEarnOrderList().observe(mLifecycleOwner) { list ->
            assetsView?.fillSavingData(list!!)
            productView?.fillSavingData(list!!)
        }
        return view
    }

    override fun toggleShowNumber() {
        super.toggleShowNumber()
        // The superclass flips the setting first, then both child views redraw their numbers.
        refreshShowNumber()
    }

    fun refreshShowNumber() {
        assetsView?.changeShowNumber()
        productView?.changeShowNumber()
    }

    /**
     * While binding is null, the index is only stored. Once bound, only 4 acts, jumping to the
     * product page without animation; other values are ignored.
     */
    fun changeIndex(index: Int) {
        binding?.let { b ->
            if (index == 4) {
                productView?.let { p ->
                    val pageIndex = pages.indexOf(p)
                    b.viewpager.setCurrentItem(pageIndex, false)
                }
            }
        } ?: run {
            _pendingIndex = index
        }
    }

    /**
     * Returns the tagged view of the current page, or null before onCreateView or when that page
     * has no tagged view.
     */
    override fun getMainScrollView(): View? {
        binding?.let { b ->
            pages.getOrNull(b.viewpager.currentItem)?.findViewWithTag<View>(scrollTag)?.let {
                return it
            }
        }
        return null
    }

    override fun getTitle(): CharSequence? {
        return mContext.getString(R.string.investmentEarn)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator is closed after a fixed 300 ms delay, not when the data finishes
        // loading.
        refreshLayout.finishRefresh(300)
        refreshAllData()
        refreshData(true)
    }

    /**
     * For example, a totalEarnUsd of 10.5 plus an on-chain totalInterestAmountUsd of 2.0 gives
     * 12.5 USD. That amount is converted to the selected currency, comma-formatted and prefixed
     * with its symbol; yesterday's figure follows the same path.
     */
    override fun loadDataBackground(): WalletData {
        val data = WalletData()
        val productAsset = FinanceDataManager.getProductAssetData()
        val currencyManager = CurrencyManager.getInstance()
        val totalEarn = productAsset.totalEarnUsd + OnChainPoolManager.totalInterestAmountUsd
        val totalEarnCoin = currencyManager.getSpecialCurrencyValueByUsdvalue(totalEarn)
        val totalEarnDisplay = ClipboardUtils.formatDoubleComma3(totalEarnCoin)
        val yesterdayEarnAll = productAsset.yesterdayEarnUsd + OnChainPoolManager.yesterdayInterestAmountUsd
        val yesterdayEarn = currencyManager.getSpecialCurrencyValueByUsdvalue(yesterdayEarnAll)
        val yesterdayEarnDisplay = ClipboardUtils.formatDoubleComma3(yesterdayEarn)
        data.yesterdayEarnStr = currencyManager.combineSpecialCurrencySymbol(yesterdayEarnDisplay, "")
        data.totalEarnStr = currencyManager.combineSpecialCurrencySymbol(totalEarnDisplay, "")
        // Unlike the two earnings strings, the total asset value gets no currency symbol and uses
        // a different formatter.
        data.totalAssetStr = StringUtil.formatNumberComma3(currencyManager.getSpecialCurrencyValueByUsdvalue(FundsManager.getInstance().financialData.investmentUSD))
        return data
    }

    override fun onPostData(walletData: WalletData) {
        binding?.headCardView?.fillTotalAsset(walletData.totalAssetStr)
        binding?.headCardView?.fillAssetDetail(walletData.totalEarnStr, walletData.yesterdayEarnStr)
        assetsView?.refreshFiatValue()
        productView?.refreshFiatValue()
    }

    /**
     * Starts the shared finance refresh, then each child view's own refresh, then the yield-reward
     * refresh.
     */
    fun refreshAllData() {
        FinanceDataManager.refreshAllData(true)
        productView?.refreshData()
        assetsView?.refreshData()
        YieldRewardManager.refreshData()
    }

    /**
     * These handlers run on the main thread and only while the page is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOnChainDataChanged(event: OnChainDataChangedEvent) {
        assetsView?.refreshOnChain()
        productView?.refreshOnChain()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBtcVaultDataChanged(event: BtcVaultDataChangedEvent) {
        productView?.refreshBtcValue()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLaunchPoolDataChanged(event: LaunchPoolDataChangedEvent) {
        assetsView?.refreshLaunchPool()
        productView?.refreshLaunchPool()
    }

    override fun onPageCreate(container: ViewGroup?): View? {
        // Registration lasts until onPageDestroy; calling this twice without a destroy in between
        // makes EventBus throw for double registration.
        EventBus.getDefault().register(this)
        return super.onPageCreate(container)
    }

    override fun onPageDestroy() {
        EventBus.getDefault().unregister(this)
        super.onPageDestroy()
    }

    /**
     * Data is reloaded every time the tab becomes visible, not only on first display.
     */
    override fun onPageUserVisibleChange(isVisibleToUser: Boolean) {
        super.onPageUserVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            refreshAllData()
        }
    }
}
