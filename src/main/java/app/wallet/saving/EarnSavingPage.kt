/*
 * Builds the savings tab of the wallet: a pager with three pages (all products, flexible, fixed),
 * a search box that filters all three pages, and a header card with totals. onCreateView inflates
 * the layout, creates the page views and subscribes to FinanceDataManager.productAssetState, so
 * each new product-asset value refills every page. Totals follow a separate path:
 * loadDataBackground formats them in the display currency and onPostData writes them into the
 * header card. Binding and page views stay null until onCreateView runs, and the other methods use
 * safe calls, so calls made earlier do nothing. Pull-to-refresh and becoming visible both trigger
 * FinanceDataManager.refreshAllData.
 */
package app.wallet.saving

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import app.funds.FundsManager
import app.startup.WalletEventViewModel
import app.ui.pager.TabPagerAdapter
import app.util.KeyboardUtils
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutWalletPageSavingBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.finance.model.EarnProductAssets
import com.selnenor.app.ui.finance.model.FinanceDataManager
import com.selnenor.app.ui.main.tabwallet.tab.BaseWalletTab
import com.selnenor.app.ui.brilatia.bean.WalletData
import com.selnenor.app.ui.brilatia.view.EarnCurrencyView
import com.selnenor.app.ui.brilatia.view.EarnGalleryView
import currency.CurrencyManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Flexible and Fixed Savings View Pager
 */
class EarnSavingPage @JvmOverloads constructor(
        private val context: Context, lifecycleOwner: LifecycleOwner,
        private val initialPosition: Int = 0, private var searchKeyword: String? = null
) : BaseWalletTab<WalletData>(context, lifecycleOwner, AccountType.Investment) {
    /**
     * Holds the page views in tab order; it is the list handed to TabPagerAdapter, so its indexes
     * must line up with the titles list.
     */
    val views = ArrayList<View>()

    var viewModel: WalletEventViewModel? = null

    /**
     * Kept so search, number toggling and data updates can reach each page after onCreateView has
     * built them.
     */
    var mCurrencyView: EarnCurrencyView? = null
    var mFlexView: EarnGalleryView? = null
    var mFixedView: EarnGalleryView? = null

    /**
     * Assigned near the end of onCreateView; inside onCreateView the local binding shadows this
     * field.
     */
    private var binding: LayoutWalletPageSavingBinding? = null

    override fun getTitle(): CharSequence?
        = mContext.getString(R.string.on_chain_earn_selnenor_earn_saving)


    override fun onCreateView(container: ViewGroup): View {

        // Binding
        val binding = LayoutWalletPageSavingBinding.inflate(
                LayoutInflater.from(context), container, false)

        binding.headCardView.setInvestmentType(1, this)

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }


        // Clearing first keeps a repeated onCreateView from appending a second set of pages to the
        // shared list.
        views.clear()

        val currencyView = EarnCurrencyView(context)
        views.add(currencyView)
        mCurrencyView = currencyView
        val flexView = EarnGalleryView(context)
        views.add(flexView)
        mFlexView = flexView
        val fixedView = EarnGalleryView(context)
        views.add(fixedView)
        mFixedView = fixedView

        // pager
        val titles = ArrayList<String>()
        // Titles are added in the same order as the views: index 0 is the currency view, 1 the
        // flexible gallery and 2 the fixed gallery.
        titles.add(context.getString(com.selnenor.app.R.string.onchain_e_all_products))
        titles.add(context.getString(R.string.investmentFlexible))
        titles.add(context.getString(R.string.investmentFixed))

        binding.viewpager.adapter = TabPagerAdapter(views, titles)

        binding.tabLayout.setViewPager(binding.viewpager)

        val maxIndex = titles.size
        // Out-of-range positions fall back to the first tab; with three titles, 5 or -1 gives 0,
        // while 2 opens the fixed page.
        val curIndex = if (initialPosition < 0 || initialPosition >= maxIndex) 0 else initialPosition

        // Passing false jumps straight to the page without a scroll animation.
        binding.viewpager.setCurrentItem(curIndex, false)

        // ViewModelProvider needs a ViewModelStoreOwner, so the cast is made only when the context
        // is a BaseActivity.
        if (context is BaseActivity) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[WalletEventViewModel::class.java]
        }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Ignore repeated taps within 500 ms
        var lastClickTime = 0L
        // lastClickTime is captured by this lambda; taps at 1000 ms and 1300 ms differ by 300,
        // which is not above 500, so the second tap is ignored.
        binding.btnSearchClear.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                binding.edtSearch.setText("")
            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(charSequence: Editable?) {
                // This also runs after the clear button sets empty text, so clearing hides the
                // button and pushes an empty keyword to every page.
                binding.btnSearchClear.visibility = if (charSequence == null || charSequence.isEmpty()) View.GONE else View.VISIBLE
                updateSearchKeyword()
            }
        })

        binding.edtSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                collapseAppBar()
            }
        }
        // Only the Done action is consumed; any other action returns false so normal editor
        // handling continues.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideInputKeyboard(context, binding.edtSearch)
                return@setOnEditorActionListener true
            }
            false
        }

        // The field must be set before observing, because the observer's setText fires
        // afterTextChanged, and updateSearchKeyword reads this field rather than the local
        // binding.
        this.binding = binding
        // Each emission refills all pages; the flexible gallery gets true and the fixed gallery
        // false, from the same asset data.
        FinanceDataManager.productAssetState.observe(mLifecycleOwner) { productAssetData: EarnProductAssets? ->
            mCurrencyView?.fillData(productAssetData!!)
            mFlexView?.fillData(productAssetData!!, true)
            mFixedView?.fillData(productAssetData!!, false)
            binding.activityProductCardView.fillData(productAssetData!!)
            // The initial keyword is applied after the first data arrives and then nulled, so
            // later emissions do not overwrite what the user has typed.
            if (!searchKeyword.isNullOrEmpty()) {
                binding.edtSearch.setText(searchKeyword)
                searchKeyword = null
            }
        }
        return binding.root
    }

    private fun collapseAppBar() {
        val appBar = binding?.appBarLayout
        // Collapses with animation; the AppBar is left alone when the view has not been created.
        appBar?.setExpanded(false, true)
    }

    private fun updateSearchKeyword() {
        // Missing text becomes an empty string, so the pages always receive a non-null keyword.
        val keyword = binding?.edtSearch?.text?.toString() ?: ""
        // 通知当前所有区域改变这个搜索词
        mCurrencyView?.changeSearchKeyword(keyword)
        mFlexView?.changeSearchKeyword(keyword)
        mFixedView?.changeSearchKeyword(keyword)
    }

    override fun onPageUserVisibleChange(visible: Boolean) {
        super.onPageUserVisibleChange(visible)
        // Product data is reloaded each time the page becomes visible, not only on first show.
        if (visible) {
            refreshAssets()
        }
    }

    /**
     * Receives the result of loadDataBackground and fills the header card, if it exists yet.
     */
    override fun onPostData(walletData: WalletData) {
        binding?.headCardView?.let {
            it.fillTotalAsset(walletData.totalAssetStr)
            it.fillAssetDetail(walletData.totalEarnStr, walletData.yesterdayEarnStr)
        }
    }

    override fun toggleShowNumber() {
        // The base class toggles first, then each page is told to switch its own number display.
        super.toggleShowNumber()
        mCurrencyView?.changeShowNumber()
        mFlexView?.changeShowNumber()
        mFixedView?.changeShowNumber()
    }

    /**
     * Converts the USD figures into the selected display currency and formats them with comma
     * grouping; both earn strings carry the currency symbol, while the total asset string does
     * not.
     */
    override fun loadDataBackground(): WalletData {
        val walletData = WalletData()
        val data = FinanceDataManager.getProductAssetData()
        val currencyManager = CurrencyManager.getInstance()
        walletData.yesterdayEarnStr = currencyManager.combineSpecialCurrencySymbol(
                ClipboardUtils.formatDoubleComma3(currencyManager.getSpecialCurrencyValueByUsdvalue(data.yesterdayEarnUsd)), "")
        walletData.totalEarnStr = currencyManager.combineSpecialCurrencySymbol(
                ClipboardUtils.formatDoubleComma3(currencyManager.getSpecialCurrencyValueByUsdvalue(data.totalEarnUsd)), "")

        // 总余额
        val savingInvestmentUSD = FundsManager.getInstance().financialData.savingInvestmentUSD
        walletData.totalAssetStr = StringUtil.formatNumberComma3(
                CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(savingInvestmentUSD))
        return walletData
    }

    private fun refreshAssets() {
        FinanceDataManager.refreshAllData(true)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator ends after 300 ms, whether or not the reloads have finished.
        refreshLayout.finishRefresh(300)
        // Reloads both the product assets and the base tab's wallet data.
        refreshAssets()
        refreshData(true)
    }
}
