/*
 * An activity that shows two pages, deposit and withdraw, in a swipeable pager with tabs, plus a
 * promotional banner and a popup menu of shortcuts. The start helpers put a currency and a
 * withdraw flag into the intent. onCreate reads them, inflates the layout, builds the pages,
 * requests banners and runs a risk check whose callback notifies both pages. The currentPage field
 * records which page was last marked visible. Page selection, onResume and onStop all update it or
 * its visibility through updatePageUserVisible.
 */
package com.selnenor.app.ui.trade.fiat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.widget.pager.AbstractPage
import com.selnenor.android.runtime.widget.pager.Page
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.ActivityFiatMainBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.operation.OperationHttpApi
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.selnenor.app.manager.trade.LegendRiskManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.main.tabhome.HomeBannerAdapter
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity
import com.selnenor.app.ui.web.WebViewActivity
import app.fiat.deposit.EvneLorPage
import app.fiat.deposit.FiatWithdrawPage
import com.selnenor.app.ui.trade.view.PopupMenu
import com.selnenor.app.ui.trade.view.PopupMenu.PopupMenuItem
import app.url.ApiUrls
import app.util.DensityUtils
import app.wallet.ui.WalletFragment

class FiatMainActivity : BaseActivity() {

    companion object {

        /**
         * When this intent extra is true, the activity opens on the second (withdraw) page instead
         * of the first.
         */
        const val KEY_WITHDRAW = "key_is_withdraw"

        /**
         * With CLEAR_TOP and SINGLE_TOP together, Android reuses an instance already in the task
         * and clears the activities above it, instead of stacking a second copy.
         */
        fun start(context: Context,currency: String = "",isWithdraw: Boolean = false) {
            val intent = Intent(context, FiatMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(KEY_WITHDRAW,isWithdraw)
            intent.putExtra("currency",currency)
            context.startActivity(intent)
        }

        /**
         * Opens the deposit page with no preset currency.
         */
        fun start(context: Context) {
            start(context, "", false)
        }

        fun startDeposit(context: Context, currency: String = "") {
            start(context, currency, false)
        }

        fun startWithdraw(context: Context, currency: String = "") {
            start(context, currency, true)
        }

    }

    private lateinit var mBinding: ActivityFiatMainBinding

    private var isWithdraw = false

    /**
     * Set by setCurrentPage, first during setupViews, so it is only null before the views are
     * built.
     */
    private var currentPage: AbstractPage? = null

    /**
     * Non-null only while a menu is showing, so showPopupMenu can use it as an open/closed toggle.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * Assigned in setupViews; onDestroy and the risk-check callback rely on them already being
     * set.
     */
    private lateinit var mWithdrawPage: FiatWithdrawPage
    private lateinit var mDepositPage: EvneLorPage

    private var currency:String = ""

    private fun dismissPopupMenu() {
        popupMenu?.dismiss()
        // Clearing the reference lets the next tap on the more button build a fresh menu.
        this.popupMenu = null
    }

    private fun readIntentExtras() {
        // A missing extra becomes an empty string, which setupViews treats as no preset currency.
        currency = intent.getStringExtra("currency")?:""
        isWithdraw = intent.getBooleanExtra(KEY_WITHDRAW, false)
    }

    private fun setupViews() {

        mBinding.backIv.setOnClickListener { finish() }
        mBinding.btnWallet.setOnClickListener { WalletFragment.startAccount(mContext, AccountType.Fiat) }

        mBinding.btnMenuMore.setOnClickListener { showPopupMenu(it) }

        // Setup view pager
        val pages = ArrayList<AbstractPage>()
        mDepositPage = EvneLorPage(this)
        mWithdrawPage = FiatWithdrawPage(this)
        // With an empty currency, each page keeps whatever default it chooses on its own.
        if(currency.isNotEmpty()){
            mDepositPage.setDefaultCurrency(currency)
            mWithdrawPage.setDefaultCurrency(currency)
        }
        pages.add(mDepositPage)
        pages.add(mWithdrawPage)
        // The order of the list fixes the tab indices: 0 is the deposit page and 1 is the withdraw
        // page.
        val pageAdapter = SimplePageAdapter(pages as List<Page>)
        mBinding.viewpager.adapter = pageAdapter
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // The position from the pager indexes the same list that backs the adapter.
                setCurrentPage(pages[position])
            }
        })
        val tabLayout = mBinding.tabLayout as SlidingScaleTabLayout
        tabLayout.setViewPager(mBinding.viewpager)
        // For example, startWithdraw sets isWithdraw to true, so index is 1 and the pager opens on
        // the withdraw page.
        val index = if (isWithdraw) 1 else 0
        mBinding.viewpager.currentItem = index

        // Needed because setting currentItem to 0 when it is already 0 fires no onPageSelected. If
        // index 1 does fire the listener, this second call for the same page hides nothing.
        setCurrentPage(pages[index])
    }

    private fun loadBanners() {
        OperationHttpApi.getBannerList("18", object : ResultCallback<THomeBannerResp> {
            override fun onError(e: SelnenorException) {
                // On any request error, the banner area is removed from the layout instead of
                // staying empty.
                mBinding.banner.visibility = View.GONE
            }

            override fun onSuccess(data: THomeBannerResp) {
                val rows = data.rows
                // Keep only banners that have a title or an image
                val tBanners = rows.filter {
                    // A row is dropped only when both title and appimg are empty; a row with an
                    // image but no title is kept.
                    !(it.detail.title.isEmpty() && it.detail.appimg.isEmpty())
                }
                if (tBanners.isEmpty()) {
                    mBinding.banner.visibility = View.GONE
                } else {
                    mBinding.banner.visibility = View.VISIBLE
                    // Rotates the banner slides every 4 seconds (4 × 1000 ms).
                    mBinding.banner.setLoopTime(4 * 1000L)
                    mBinding.banner.setAdapter(HomeBannerAdapter(mContext, tBanners))
                }
            }
        })
    }

    private fun loadData() {
        loadBanners()
    }

    private fun showPopupMenu(anchorView: View) {
        // A second tap on the more button closes the open menu rather than opening another on top
        // of it.
        if(popupMenu != null){
            dismissPopupMenu()
            return
        }
        val popup = PopupMenu(this@FiatMainActivity)
        popup.addMenuItem(PopupMenuItem(getString(R.string.walletOrders), getDrawable(R.drawable.ic_common_history_orders)) {
            BuyCryptoHistoryActivity.start(this@FiatMainActivity, 1)
            dismissPopupMenu()
        })
        popup.addMenuItem(PopupMenuItem(getString(R.string.fiatWithdraw_bankAccount), getDrawable(R.drawable.ic_buycrypto_creidt_card)) {
            FiatAccountsActivity.startWithRiskCheck(mContext)
            dismissPopupMenu()
        })
        popup.addMenuItem(PopupMenuItem(getString(R.string.c2c_faq), getDrawable(R.drawable.ic_common_faq)) {
            WebViewActivity.start(this@FiatMainActivity, getString(R.string.c2c_faq), ApiUrls.getReferenceH5DomainUrl("/buy-crypto/faq"))
            dismissPopupMenu()
        })
        popup.addMenuItem(PopupMenuItem(getString(R.string.c2c_support), getDrawable(R.drawable.ic_common_support)) {
            LinkRouter.jumpToSupport(this)
            dismissPopupMenu()
        })

        // Offsets the menu upward by 15dp, converted to pixels for the current screen density.
        popup.show(anchorView, 0, -DensityUtils.dp2px(15f, this))
        popupMenu = popup
    }

    fun setCurrentPage(page: AbstractPage) {
        currentPage?.also {
            // The identity check stops the same page being marked hidden and then visible again
            // when it is reselected.
            if (it !== page) {
                it.updatePageUserVisible(false)
            }
        }
        page.updatePageUserVisible(true)
        currentPage = page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupViews, which reads both currency and isWithdraw.
        readIntentExtras()

        mBinding = ActivityFiatMainBinding.inflate(layoutInflater)
        val view = mBinding.root
        this.setContentView(view)

        // setup views
        setupViews()

        // fetch data
        loadData()

        // check risk
        LegendRiskManager.checkLegendRisk(mContext, "FIAT_DEPOSIT_WITHDRAW", "") {
            // Both pages are told the check has finished, whichever page is currently showing.
            mDepositPage.onReadyForRiskCheck()
            mWithdrawPage.onReadyForRiskCheck()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards the activity's destruction to both pages, because the pages are plain objects
        // and not fragments.
        mWithdrawPage.onDestroy()
        mDepositPage.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Marks the current page visible again when the activity returns to the foreground.
        currentPage?.updatePageUserVisible(true)
    }

    override fun onStop() {
        super.onStop()
        // Marks the current page not visible while the activity is stopped; onResume reverses
        // this.
        currentPage?.updatePageUserVisible(false)
    }
}
