/*
 * Runs the copy-trading discovery screen, which has a header card showing the user's asset or
 * profit-share figure and a pager of three trader list pages with a matching tab strip. State
 * lives in ZalmeVikHome's LiveData values and flags. bindListeners observes that state, and each
 * change goes through refreshUI, which redraws the header and asks every page to refresh. The
 * header value comes from one of three sources: trader profit share, a direct USDT plus USDC sum
 * when shouldUpgrade is true, or the AssetLoader poll otherwise. Polling runs between onResume and
 * onStop only for non-traders whose shouldUpgrade is false.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import app.config.AccountGrayConfig
import app.config.TradeConfig
import copier.CopierAopManager
import zalmevik.home.ZalmeVikHome
import com.selnenor.app.databinding.ActivityZalmevikMainBinding
import event.CopyStateChangeEvent
import app.event.SnapshotFlag
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.manager.operation.item.THomeBannerResp
import app.market2.MarketManager
import app.report.ZalmeVikUtils
import app.report.ScreenReporter
import app.tab.TabSelectListener
import app.text.NumberFormatter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel
import com.selnenor.app.ui.leaderboard.item.KolDiscoveryAssetData
import com.selnenor.app.ui.leaderboard.kollist.AllKolListPage
import com.selnenor.app.ui.leaderboard.kollist.BaseKolPage
import com.selnenor.app.ui.leaderboard.kollist.ZalmeVikGuideDialog
import com.selnenor.app.ui.leaderboard.kollist.FollowingKolListPage
import com.selnenor.app.ui.leaderboard.kollist.KolLeaderboardPage
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.task.PollingTask
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class KolDiscoveryActivity : BaseActivity() {
    private lateinit var mViewBinding: ActivityZalmevikMainBinding
    private lateinit var mLeaderBoardPage: KolLeaderboardPage
    private lateinit var mAllKolPage: AllKolListPage
    private lateinit var mFollowingPage: FollowingKolListPage
    /**
     * Created in onCreate after initPages and cleared in onDestroy, so every use goes through ?.
     * and does nothing while it is null.
     */
    private var assetLoader: AssetLoader? = null
    /**
     * Wall-clock time of the last SnapshotFlag that passed the one-second throttle in
     * onCopierAOPReceive.
     */
    private var lastCopierEventTime: Long = 0

    /**
     * Registers click handlers and LiveData observers. Observers registered with this activity as
     * owner deliver only once it is started, and by then initPages has set the lateinit pages that
     * refreshUI touches.
     */
    fun bindListeners() {
        mViewBinding.btnSearch.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            KolSearchActivity.start(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }
        mViewBinding.btnTutorial.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            ScreenReporter.report(
                "CopyTrading_Home_Guide_click", "copy_trading_home", "guide"
            )
            ZalmeVikHome.loadGuideBannerData()
            ZalmeVikGuideDialog.show(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }
        val card = mViewBinding.headCard
        card.cardAsset.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            ZalmeVikHome.onClickMyProfile(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }

        card.imgAssetDisplay.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Flips the global show-numbers flag; refreshUI then swaps the eye icon and either
            // masks or rewrites the value.
            TradeConfig.changeShowNumber(!TradeConfig.isShowNumbers())
            refreshUI()
            NBSActionInstrumentation.onClickEventExit()
        }

        card.layoutBecomeTrader.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            ScreenReporter.report("CopyTrading_Home_BecomeEliteTrader_click", "copy_trading_home", "become_an_elite_trader")
            ApplyTraderActivity.start(this)
            NBSActionInstrumentation.onClickEventExit()
        }

        // A role change switches the header between the trader and copier layouts, so the whole UI
        // is redrawn.
        val callbackLiveData = ZalmeVikHome.kolRoleState
        callbackLiveData.observe(this) { value: String? ->
            refreshUI()
        }
        ZalmeVikHome.shouldUpgrade.observe(this) { value: Boolean? ->
            val enableLbScale = AccountGrayConfig.getValue(
                "lbMulti",
                false
            )
            // The tip needs both the lbMulti gray switch and shouldUpgrade exactly true; null or
            // false hides it and cancels any pending auto-show.
            if (enableLbScale && value == true) {
                mViewBinding.topTipView.visibility = View.VISIBLE
                val hasClicked = PreferenceCache.get("selnenor_copy_trader")
                    .getBoolean("key_copy_trade_show_copier_upgrade", false)
                // Schedules the 2000 ms auto-show only while the stored
                // key_copy_trade_show_copier_upgrade flag is still false.
                if (!hasClicked) {
                    mViewBinding.topTipView.scheduleAutoShow(2000L)
                }
            } else {
                mViewBinding.topTipView.cancelAutoShow()
                mViewBinding.topTipView.visibility = View.GONE
            }

            //刷新总USD价值
            this@KolDiscoveryActivity.refreshAssetValue()

            // Polling stops for traders and whenever shouldUpgrade is true or null, since
            // refreshAssetValue then fills the header directly. Only a non-trader with
            // shouldUpgrade false resumes polling.
            if (ZalmeVikHome.isTrader || value != false) {
                assetLoader?.stopPolling()
                return@observe
            }
            assetLoader?.startPolling()
        }
        ZalmeVikHome.copierAccountDataDataState.observe(this) { value: CopierAccountModel? ->
            refreshUI()
        }
        ZalmeVikHome.traderAccountDataDataState.observe(this) { value: KolHomeResponse? ->
            refreshUI()
        }
        ZalmeVikHome.homeBannerDataState.observe(this) { resp: THomeBannerResp ->
            card.bannerView.bindData(resp.rows.take(6))
        }

    }

    /**
     * Index 1 is the AllKolListPage slot in the pages list built by initPages.
     */
    fun goRecommendTradersPage(sortByRoi: Boolean) {
        mViewBinding.viewPager.currentItem = 1
        mAllKolPage.selectRecommendLeaders(sortByRoi)
    }

    /**
     * Callback target of AssetLoader.onPostData. The mask check runs at display time, so toggling
     * the eye takes effect on the next poll without a reload.
     */
    fun showAssetValue(data: KolDiscoveryAssetData) {
        val show = TradeConfig.isShowNumbers()
        if (!show) {
            mViewBinding.headCard.tvAssetValue.text = "******"
            return
        }
        mViewBinding.headCard.tvAssetValue.text = data.assetValue

    }

    fun refreshAssetValue() {
        // Upgrade mode values the USDT and USDC balances at their 24h index prices and sums them.
        // For example, 100 USDT at 1.0 plus 50 USDC at 0.99 gives 149.5, which is shown with
        // comma3Style and two decimals.
        if (ZalmeVikHome.shouldUpgrade.value == true) {
            //USDT账户的USD价值
            val usdtBal = ZalmeVikUtils.getAccountBalance("USDT")
            val usdtIndexPrice = MarketManager.getInstance().getSpot24HIndexPrice("USDT")
            val usdtUsdValue = usdtBal * usdtIndexPrice

            val usdcBal = ZalmeVikUtils.getAccountBalance("USDC")
            val usdcIndexPrice = MarketManager.getInstance().getSpot24HIndexPrice("USDC")
            val usdcUsdValue = usdcBal * usdcIndexPrice

            val total = usdtUsdValue + usdcUsdValue
            mViewBinding.headCard.tvAssetValue.text = if (TradeConfig.isShowNumbers()) {
                NumberFormatter.of(total).comma3Style().precision(2).toPlainString()
            } else {
                "******"
            }
            return
        }

        // Traders keep the profit share that refreshUI wrote. Otherwise an immediate poller reload
        // fills the value through onPostData.
        if (ZalmeVikHome.isTrader) {
            return
        }
        //立刻刷新总USD价值
        assetLoader?.refresh(true)
    }

    /**
     * Called from onCreate while assetLoader is still null, so a refreshAssetValue reached through
     * refreshUI does not touch the poller here.
     */
    private fun initPages() {
        bindListeners()

        val context = this
        mLeaderBoardPage = KolLeaderboardPage(context)
        mAllKolPage = AllKolListPage(context)
        mFollowingPage = FollowingKolListPage(context)

        // List order fixes the tab positions: 0 is the leaderboard, 1 is all traders and 2 is
        // following, matching KolTabSelectListener and goRecommendTradersPage.
        val pages: List<BaseKolPage> = listOf(mLeaderBoardPage, mAllKolPage, mFollowingPage)
        val viewPagerAdapter = SimplePageAdapter(pages)
        // A limit equal to the page count keeps all three pages attached, so refreshUI and
        // refreshData can reach each one.
        mViewBinding.viewPager.offscreenPageLimit = pages.size
        mViewBinding.viewPager.adapter = viewPagerAdapter
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.viewPager.currentItem = 1
        mViewBinding.tabLayout.setOnTabSelectListener(KolTabSelectListener())

        refreshUI()
    }

    /**
     * Only reports tab selections, and reselecting a tab does nothing. Any position other than 0
     * or 1 is reported as the Following tab.
     */
    class KolTabSelectListener : TabSelectListener {
        override fun onTabSelect(position: Int) {
            //tab选中上报
            if (position == 0) {
                ScreenReporter.report(
                    "CopyTrading_Home_Leaderboard_click", "copy_trading_home", "tab_Leaderboard"
                )
            } else if (position == 1) {
                ScreenReporter.report(
                    "CopyTrading_Home_AllTraders_click", "copy_trading_home", "tab_Recommend"
                )
            } else {
                ScreenReporter.report(
                    "CopyTrading_Home_Following_click", "copy_trading_home", "tab_Follow"
                )
            }
        }

        override fun onTabReselect(position: Int) {}
    }

    /**
     * Redraws the header from the current role and LiveData values, then refreshes all three
     * pages. The trader branch needs the role flag plus traderAccountDataDataState, and the copier
     * branch needs copierAccountDataDataState. If the matching data is still null, the unit and
     * value keep their previous text.
     */
    private fun refreshUI() {
        val card = mViewBinding.headCard
        val isTrader = ZalmeVikHome.isTrader
        card.layoutBecomeTrader.visibility = if (isTrader) View.GONE else View.VISIBLE
        card.imgAssetDisplay.setImageDrawable(
            getDrawable(
                if (TradeConfig.isShowNumbers()) R.drawable.ic_security_eye_open else R.drawable.ic_security_eye_close
            )
        )

        val kolHomeData = ZalmeVikHome.copierAccountDataDataState.value
        val copierRoleInfo = ZalmeVikHome.traderAccountDataDataState.value
        if (copierRoleInfo != null && isTrader) {
            //展示交易员资产
            card.tvAssetUnit.text = copierRoleInfo.zalmeVikData.totalProfitShare.currency
            card.tvAssetValue.text =
                NumberFormatter.of(copierRoleInfo.zalmeVikData.totalProfitShare.amount)
                    .precision(2).comma3Style().toPlainString()

        } else if (kolHomeData != null && !isTrader) {
            //展示跟随者资产
            card.tvAssetUnit.text = kolHomeData.accountBalance.currency
            //刷新总USD价值
            this.refreshAssetValue()
        }

        card.tvAssetTitle.text =
            getString(if (isTrader) R.string.zalmevik_profit_share else R.string.bot_spotdca_total_investment)

        //处理显示资产
        if (!TradeConfig.isShowNumbers()) {
            // Runs last so the mask overrides whichever branch above wrote the value.
            card.tvAssetValue.text = "******"
        }

        mLeaderBoardPage.refreshUI()
        mAllKolPage.refreshUI()
        mFollowingPage.refreshUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before initPages, because its listeners and pages use it.
        mViewBinding = ActivityZalmevikMainBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initPages()
        // app://zalmevik.copierhome(.mytraders) asks for the copier's home on the tab it names
        if (intent.getStringExtra("actions") == "copierHome") {
            // The tab number defaults to 0 when the intent carries none.
            MyCopyActivity.start(this, intent.getIntExtra("tab", 0))
        }
        //拉取首页数据
        ZalmeVikHome.loadBannerAndGuide()
        // The first poll starts in onResume, not here.
        assetLoader = AssetLoader()
        EventBus.getDefault().register(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling and drops the loader so later calls do nothing. The unregister matches the
        // register in onCreate.
        assetLoader?.stopPolling()
        assetLoader = null
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        mViewBinding.headCard.bannerView.onUserVisibleChanged(true)
        // Reloads account data on every return to the screen, and the observers in bindListeners
        // redraw when it arrives.
        ZalmeVikHome.loadUserAccountData()
        mLeaderBoardPage.refreshData()
        mFollowingPage.refreshData()
        mAllKolPage.refreshData()

        // Same condition as the shouldUpgrade observer. A null shouldUpgrade that has not loaded
        // yet leaves polling off until the observer decides.
        if (!ZalmeVikHome.isTrader && ZalmeVikHome.shouldUpgrade.value == false) {
            assetLoader?.startPolling()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        // The upgrade offer opens on this screen only while it is in front; onResume's reload schedules it again.
        mViewBinding.topTipView.cancelAutoShow()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        mViewBinding.headCard.bannerView.onUserVisibleChanged(false)
        // Polling pauses while the screen is hidden and restarts in onResume.
        assetLoader?.stopPolling()
    }

    /**
     * Passes the gesture to the instrumentation hook before normal dispatch; the key and lifecycle
     * overrides below wrap their super calls the same way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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


    inner class AssetLoader :
        PollingTask<KolDiscoveryAssetData?>("KolDiscoveryAssetLoader", 3000) {
        /**
         * Leaves assetValue at its default unless the user is a non-trader with shouldUpgrade
         * false, the one case where the poll drives the header. The figure is CopierAopManager's
         * allTotalUsdValue.
         */
        override fun loadDataBackground(): KolDiscoveryAssetData {
            val data = KolDiscoveryAssetData()

            if (!ZalmeVikHome.isTrader && ZalmeVikHome.shouldUpgrade.value == false) {
                val allTotal = CopierAopManager.getInstance().allTotalUsdValue
                data.assetValue =
                    NumberFormatter.of(allTotal).comma3Style().precision(2).toPlainString()
            }
            //title unit 交给主线程
            return data
        }

        override fun onPostData(data: KolDiscoveryAssetData?) {
            // A null result is dropped and the header keeps its last value.
            if (data == null) {
                return
            }
            showAssetValue(data)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopierAOPReceive(event: SnapshotFlag) {
        val currentTimeMillis = System.currentTimeMillis()
        // Throttles to one pass per second. After a pass at 0 ms, an event at 400 ms is dropped
        // and one at 1100 ms passes. The timestamp updates even when the role check below returns
        // early.
        if (currentTimeMillis - lastCopierEventTime >= 1000) {
            lastCopierEventTime = System.currentTimeMillis()
            if (ZalmeVikHome.isTrader || ZalmeVikHome.shouldUpgrade.value != false) {
                return
            }
            assetLoader?.refresh(true)
        }
    }

    /**
     * Any CopyStateChangeEvent reloads account data and every page's list, the same set that
     * onResume reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopyStateChange(event: CopyStateChangeEvent) {
        //刷新数据
        ZalmeVikHome.loadUserAccountData()
        mLeaderBoardPage.refreshData()
        mFollowingPage.refreshData()
        mAllKolPage.refreshData()
    }

    companion object {
        /**
         * With both flags, an existing instance in the task is reused, the activities above it are
         * cleared and the intent goes to onNewIntent. No actions extra is set, so the copierHome
         * redirect in onCreate is not triggered from here.
         */
        fun start(context: Context) {
            val starter = Intent(context, KolDiscoveryActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(starter)
        }
    }
}
