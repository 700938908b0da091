/*
 * Hosts a one-click buy/sell screen whose two OneClickPricePage instances (buy at index 0, sell at
 * index 1) sit in a ViewPager bound to a sliding tab layout. A credit-card mode flag, read from
 * the launch intent in onCreate, picks the title, banner id, history filter, comparison dialog and
 * the pages' channel flag. showPage is the one place that tracks the current page and switches
 * page visibility; onResume and onStop repeat that switch for the current page. A hidden web view
 * is attached during initViews, attached again in onResume if it is missing, and destroyed in
 * onDestroy along with both pages. The companion start methods launch with CLEAR_TOP and
 * SINGLE_TOP, so a live instance gets onNewIntent instead of a second copy.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.pager.AbstractPage
import com.selnenor.android.runtime.widget.pager.Page
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.ActivityOneclickBuycryptoBinding
import com.selnenor.app.manager.operation.OperationHttpApi
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.main.tabhome.HomeBannerAdapter
import com.selnenor.app.ui.main.widget.ShadowCardDrawable
import com.selnenor.app.ui.trade.buycrypto.tabview.ChannelComparisonDialog
import com.selnenor.app.ui.trade.fiat.FiatAccountsActivity
import com.selnenor.app.ui.web.SelnenorWebView
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager

import app.url.ApiUrls
import app.util.DensityUtils
import app.net.callback.ResultCallback
import com.selnenor.app.ui.trade.view.PopupMenu
import app.util.ColorUtils

/**
 * 一键买卖加密货币页面
 *
 * 功能：
 * 1. Header: 返回按钮 + "一键买卖" + 历史列表 + 更多按钮
 * 2. BUY/SELL Tab
 * 3. 内容区: 一键买币/一键卖币 页面
 * 4. Banner 轮播
 * 5. Bottom: 通道对比悬浮按钮
 * 6. PCI 隐藏 WebView
 */
@NBSInstrumented
class OneClickBuyCryptoActivity : BaseActivity() {

    // ==================== View Binding ====================

    private lateinit var mBinding: ActivityOneclickBuycryptoBinding

    // ==================== 状态 ====================

    private var creditCardMode = false

    /**
     * Non-null while this activity treats the popup as open; showMoreMenu uses it as a toggle, and
     * dismissMenu is the only place that clears it.
     */
    private var moreMenu: PopupMenu? = null

    /**
     * Dismisses the popup and drops the reference, so the next tap on the more button builds a new
     * menu instead of closing one.
     */
    private fun dismissMenu() {
        moreMenu?.dismiss()
        moreMenu = null
    }

    /**
     * Set only by showPage. onResume and onStop use it to switch visibility, and the comparison
     * button reads its mIsBuy, falling back to buy while it is null.
     */
    private var currentPage: OneClickPricePage? = null

    /** buy/sell 页面引用 */
    private var buyPage: OneClickPricePage? = null
    /**
     * Both page references are kept only so onDestroy can release them; they are created once in
     * initViews.
     */
    private var sellPage: OneClickPricePage? = null

    /**
     * Readable from outside but set only here. Non-null means addPciWebView has attached a view,
     * and onDestroy sets it back to null after destroying it.
     */
    var pciWebView: SelnenorWebView? = null
        private set

    /** 初始页面索引(0=BUY, 1=SELL) */
    private var initialPageIndex = 0

    // ==================== 生命周期 ====================

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end instrumentation calls wrap the whole of onCreate, so every early step
        // runs between them.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The mode is read only here, so it stays fixed for the life of this activity instance and
        // drives the title, banner id, history filter and comparison dialog; onNewIntent recreates
        // the instance for the other mode.
        creditCardMode = intent.getBooleanExtra(EXTRA_CREDIT_CARD_MODE, false)

        // The binding must exist before initViews, which reads its views, and before loadData,
        // whose banner callbacks write to it.
        mBinding = ActivityOneclickBuycryptoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        initViews()
        loadData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before recreate, because the recreated instance reads the mode from
        // this intent. A new intent with the same mode keeps the current tab and page state.
        setIntent(intent)
        if (intent.getBooleanExtra(EXTRA_CREDIT_CARD_MODE, false) != creditCardMode) recreate()
    }

    /**
     * Releases both pages and destroys the web view. Nulling pciWebView afterwards means
     * addPciWebView's guard would allow a new view to be attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放页面资源
        @Suppress("SENSELESS_COMPARISON")
        if (buyPage != null) buyPage?.release()
        @Suppress("SENSELESS_COMPARISON")
        if (sellPage != null) sellPage?.release()
        @Suppress("SENSELESS_COMPARISON")
        if (pciWebView != null) pciWebView?.destroy()
        pciWebView = null
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // After a normal onCreate the view already exists and this is skipped. It only retries
        // when initViews failed to attach it, and a failure here is logged, not thrown.
        if (pciWebView == null) {
            try {
                addPciWebView()
            } catch (e: Exception) {
                SelnenorLog.t("OneClickBuyCryptoActivity").e(e, "Failed to add PCI WebView in onResume")
            }
        }
        // Pairs with onStop: the current page is marked visible on every resume and hidden on
        // every stop.
        currentPage?.let { it.updatePageUserVisible(true) }
        EurZeroFeeState.refreshEurZeroFeeState()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        currentPage?.let { it.updatePageUserVisible(false) }
    }

    /**
     * Both overrides only report the event to instrumentation and then return whatever the
     * superclass returns.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    // ==================== 初始化 ====================

    private fun initViews() {
        // The title string is chosen by the mode and is never changed afterwards.
        mBinding.tvHeadTitle.setText(
            if (creditCardMode) R.string.buycrypto_b2c_creadit_card
            else R.string.oneclickbuy_oneClick
        )

        // 返回
        mBinding.backIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        // 历史订单
        mBinding.btnOrderHistory.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Credit-card mode passes the CREDIT_CARD constant to the history screen; the other
            // mode uses the overload without that argument.
            if (creditCardMode) {
                BuyCryptoHistoryActivity.start(mContext, OneClickBuyCryptoActivity.CREDIT_CARD)
            } else {
                BuyCryptoHistoryActivity.start(mContext)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // 更多按钮
        mBinding.btnMenuMore.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            showMoreMenu(view)
            NBSActionInstrumentation.onClickEventExit()
        }

        // FAQ 预热
        val faqUrl = ApiUrls.getReferenceH5DomainUrl("/buy-crypto/faq")
        // Warms up the same FAQ URL that the FAQ item in the more menu opens later.
        PreloadManager.preloadUrl(faqUrl)

        // 通道对比按钮样式
        val bottomBg = ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15f))
        // The main-style shadow drawable's background colour is replaced with background_level0
        // before it is set on the button.
        bottomBg.setBgColor(ColorUtils.getColor(mContext, R.color.background_level0))
        mBinding.bottomChannelComparation.setBackground(bottomBg)
        mBinding.tvChannelComp.setText(
            mContext.getString(
                if (creditCardMode)
                    R.string.buycrypto_channel_comparision_credit
                else
                    R.string.buycrypto_channel_comparision
            )
        )
        mBinding.bottomChannelComparation.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Reads the current page so the dialog matches the visible tab; with no page selected
            // yet it assumes buy.
            val isBuy = currentPage?.mIsBuy ?: true
            if (creditCardMode) {
                ChannelComparisonDialog.showOnCreditCard(mContext, isBuy)
            } else {
                ChannelComparisonDialog.showOnOneClick(mContext, isBuy)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // ViewPager 初始化
        val pages = ArrayList<AbstractPage>()
        // Both pages take the credit-card mode as their channel flag and share this activity as
        // lifecycle owner. Buy is added first, so index 0 is buy and index 1 is sell.
        buyPage = OneClickPricePage(this, mIsBuy = true, isChannelPage = creditCardMode, mLifecycleOwner = this)
        sellPage = OneClickPricePage(this, mIsBuy = false, isChannelPage = creditCardMode, mLifecycleOwner = this)
        pages.add(buyPage!!)
        pages.add(sellPage!!)

        val pagerAdapter = SimplePageAdapter(pages as List<Page>)
        mBinding.viewpager.setAdapter(pagerAdapter)
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The cast holds because pages contains only the two OneClickPricePage instances.
            override fun onPageSelected(position: Int) {
                showPage(pages.get(position) as OneClickPricePage)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val tabLayout: SlidingScaleTabLayout = mBinding.tabLayout
        // The tab layout is bound after the adapter is set, so it can take its tabs from the
        // pager.
        tabLayout.setViewPager(mBinding.viewpager)
        // 设置初始页面(买入/卖出)
        mBinding.viewpager.setCurrentItem(initialPageIndex)
        // ViewPager does not report a selection when the requested item equals its current one, so
        // with index 0 onPageSelected never fires and the first page must be shown directly.
        showPage(pages.get(initialPageIndex) as OneClickPricePage)

        // 添加 PCI 隐藏 WebView
        try {
            // The web view is attached last. A failure is logged and left for onResume to retry.
            addPciWebView()
        } catch (e: Exception) {
            SelnenorLog.t("OneClickBuyCryptoActivity").e(e, "Failed to add PCI WebView in initViews")
        }
    }


    // ==================== 数据加载 ====================

    private fun loadData() {
        loadBanners()
        // KYC info is requested with a null callback, so this screen does not wait for or use the
        // result.
        UserManager.getInstance().requestKycInfo(null)
    }

    private fun loadBanners() {
        // The mode picks which banner list id is requested.
        val bannerId = if (creditCardMode) "16" else "17"
        OperationHttpApi.getBannerList(bannerId, object : ResultCallback<THomeBannerResp> {
            override fun onSuccess(data: THomeBannerResp) {
                // A row is kept if it has a title or an app image. For example, three rows where
                // one has both empty leave two banners; if every row is dropped, the banner is
                // hidden.
                val bannerItemList = data.rows.filterTo(ArrayList<THomeBannerResp.THomeBannerItem>()) {
                    it.detail.title.isNotEmpty() || it.detail.appimg.isNotEmpty()
                }
                if (bannerItemList.isEmpty()) {
                    mBinding.banner.setVisibility(View.GONE)
                    return
                }
                mBinding.banner.setVisibility(View.VISIBLE)
                mBinding.banner.setLoopTime(4000)
                mBinding.banner.setAdapter(HomeBannerAdapter(mContext, bannerItemList))
            }

            override fun onError(exception: SelnenorException?) {
                // A failed request hides the banner, the same as an empty result.
                mBinding.banner.setVisibility(View.GONE)
            }
        })
    }

    // ==================== PCI 隐藏 WebView ====================

    /**
     * 添加隐藏的 PCI WebView 到 Activity 层级，已存在时不重复添加
     */
    fun addPciWebView() {
        // The early return keeps a single web view. removeAllViews clears anything left in the
        // container before the new view is added as GONE, full width and wrap-content height.
        if (pciWebView != null) return
        val container = mBinding.pciWebviewContainer
        container.removeAllViews()
        val webView = SelnenorWebView(this)
        webView.setVisibility(View.GONE)
        container.addView(webView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        this.pciWebView = webView
    }

    // ==================== 更多菜单 ====================

    /**
     * 显示更多菜单，已显示时关闭
     * 4个功能: 信用卡管理/银行账户/FAQ/客服
     */
    private fun showMoreMenu(anchor: View) {
        // A second tap while the menu is open only closes it.
        if (moreMenu != null) {
            dismissMenu()
            return
        }
        // Each of the four items opens its target and then calls dismissMenu, so moreMenu is
        // cleared after any choice.
        val menu = PopupMenu(this)
        menu.addMenuItem(PopupMenu.PopupMenuItem(
            getString(R.string.buycrypto_b2_cards_manager),
            getDrawable(R.drawable.ic_buycrypto_creidt_card)
        ) { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            CreditCardListActivity.start(this)
            dismissMenu()
            NBSActionInstrumentation.onClickEventExit()
        })
        menu.addMenuItem(PopupMenu.PopupMenuItem(
            getString(R.string.fiatWithdraw_bankAccount),
            getDrawable(R.drawable.ic_buycrypto_creidt_card)
        ) { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            FiatAccountsActivity.startWithRiskCheck(mContext)
            dismissMenu()
            NBSActionInstrumentation.onClickEventExit()
        })
        menu.addMenuItem(PopupMenu.PopupMenuItem(
            getString(R.string.c2c_faq),
            getDrawable(R.drawable.ic_common_faq)
        ) { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            WebViewActivity.start(this,
                getString(R.string.c2c_faq),
                ApiUrls.getReferenceH5DomainUrl("/buy-crypto/faq"))
            dismissMenu()
            NBSActionInstrumentation.onClickEventExit()
        })
        menu.addMenuItem(PopupMenu.PopupMenuItem(
            getString(R.string.c2c_support),
            getDrawable(R.drawable.ic_common_support)
        ) { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            LinkRouter.jumpToSupport(this)
            dismissMenu()
            NBSActionInstrumentation.onClickEventExit()
        })
        // The popup is anchored to the tapped button with a y offset of minus 15 dp, converted to
        // pixels.
        menu.show(anchor, 0, -DensityUtils.dp2px(15f, this))
        // The menu is stored only after show, which arms the toggle for the next tap.
        moreMenu = menu
    }

    // ==================== 页面切换 ====================

    fun showPage(page: OneClickPricePage) {
        // The old page is hidden only when it differs from the new one. Swiping from buy to sell
        // hides buy, shows sell and stores sell; showing the same page again just marks it
        // visible.
        currentPage?.let { old ->
            if (old !== page) old.updatePageUserVisible(false)
        }
        page.updatePageUserVisible(true)
        currentPage = page
    }

    // ==================== 静态入口 ====================

    companion object {

        /** 信用卡模式 extras key */
        private const val EXTRA_CREDIT_CARD_MODE = "credit_card_mode"

        /**
         * Passed to the history screen as its filter when in credit-card mode.
         */
        private const val CREDIT_CARD = 5

        /**
         * 打开页面(默认买入)
         * @param context 上下文
         */
        fun start(context: Context) {
            // Defaults to the regular one-click mode.
            start(context, false)
        }


        /**
         * 打开页面(默认买入)
         * @param context 上下文
         * @param creditCardMode true=信用卡模式, false=一键买币模式
         */
        fun start(context: Context, creditCardMode: Boolean) {
            val intent = Intent(context, OneClickBuyCryptoActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task has the activities
            // above it finished and receives this intent through onNewIntent, which recreates it
            // only if the mode differs.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_CREDIT_CARD_MODE, creditCardMode)
            context.startActivity(intent)
        }
    }
}
