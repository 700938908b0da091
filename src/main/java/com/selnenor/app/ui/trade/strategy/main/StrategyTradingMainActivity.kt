/*
 * Runs the bot home screen: a two-page pager (smart picks, then marketplace) inside a
 * pull-to-refresh layout, above a summary of the user's running bots. onCreate inflates the
 * binding, builds the pager, reads the launch intent, wires listeners and LiveData observers, and
 * then asks the shared StrategyMarketplaceViewModel for open strategies, smart picks and the
 * marketplace list. The results come back through the observers, which end the refresh or
 * load-more indicator and redraw the summary. A launch intent with a strategy id and type, or with
 * an airdrop amount and expiry, opens a create dialog through showOnlyDialog. The lifecycle and
 * input overrides wrap the base calls in NBS instrumentation hooks.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.selnenor.app.ui.trade.view.SpanUtils
import app.util.DecimalUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityStrategyTradingBinding
import com.selnenor.app.message.router.DeepLinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.strategy.StrategyFilterDialog
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyRecommendAirdropBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.AirdropStrategyCreateDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyMovingGridGuideDialog
import com.selnenor.app.ui.trade.strategy.leadbots.StrategyLeadBotDashboardActivity
import com.selnenor.app.ui.view.PageSelectAdapter
import app.util2.gone
import app.util2.safeDouble
import app.util2.show
import app.util2.showOrGone
import app.display.setUpDownColor
import app.config.TradeConfig
import app.strategy3.StrategyManager
import app.navigation.ActivityLauncher
import app.strategy.error.DcaStrategyCalculator
import app.context.AppGlobals
import app.analytics.Analytics2

@NBSInstrumented
class StrategyTradingMainActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context falls back to AppGlobals.getActivityContext(). SINGLE_TOP together
            // with CLEAR_TOP brings an existing instance to the front, so a repeat launch is
            // delivered to onNewIntent rather than creating a second screen.
            val ctx = context ?: AppGlobals.getActivityContext()
            val intent = Intent(ctx, StrategyTradingMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // A start from a non-Activity context adds NEW_TASK to the SINGLE_TOP and
                // CLEAR_TOP flags. A null context also takes this branch, because null is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Assigned first thing in onCreate. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityStrategyTradingBinding

    /**
     * Created on first use. ViewModelProvider(this) scopes it to this activity, so getViewModel
     * hands out the same instance the activity itself uses.
     */
    private val viewModelLazy: StrategyMarketplaceViewModel by lazy { createViewModel() }

    private fun createViewModel(): StrategyMarketplaceViewModel {
        return ViewModelProvider(this).get(StrategyMarketplaceViewModel::class.java)
    }

    fun getViewModel(): StrategyMarketplaceViewModel = viewModelLazy

    /**
     * handleIntent's result is ignored here, so a repeat launch opens its dialog but does not
     * switch tabs the way onCreate does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onWindowSettingsCreate(params: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(params)
        params.setLayoutStatusBar().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_level1))
            .setNavigationColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_level1))
    }

    /**
     * Tracks only dialogs passed to showOnlyDialog. The filter and guide dialogs are shown
     * directly and are not tracked.
     */
    private var dialog: Dialog? = null

    /**
     * Dismisses the tracked dialog only if it is still showing, then replaces the reference, so at
     * most one tracked dialog is visible at a time.
     */
    fun showOnlyDialog(dialog: Dialog) {
        if (this.dialog?.isShowing == true) {
            this.dialog?.dismiss()
        }
        this.dialog = dialog
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityStrategyTradingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // startFromGuide is true when the intent carried share or airdrop data. In that case the
        // pager jumps to page 1 and the moving-grid guide is skipped.
        val startFromGuide = handleIntent(intent)
        binding.setupListeners()
        StrategyManager.getSupportSymbol()
        if (startFromGuide) {
            binding.vpMarketplace.setCurrentItem(1)
        }
        // Load-more stays off on page 0. For example, a share-link launch moves to page 1 first,
        // so load-more is enabled.
        binding.refreshLayout.setEnableLoadMore(binding.vpMarketplace.currentItem != 0)
        Analytics2.event("strategy_main")
        Analytics2.event("view_bot_home")
        viewModelLazy.getMyOpenStrategy(this)
        if (!startFromGuide) {
            if (StrategyMovingGridGuideDialog.shouldShowGuide()) {
                StrategyMovingGridGuideDialog(this).show()
            }
        }
        viewModelLazy.getSmartPicks()
        viewModelLazy.getMarketplaceList()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * A strategy id plus a parsed type takes precedence and opens the market-item dialog, with a
     * default tab of 1 when the extra is absent. Otherwise, the intent needs a numeric EXP_TIME
     * and an AMOUNT above zero. For example, AMOUNT "0", or an EXP_TIME of "abc" (which
     * toLongOrNull turns into null), returns false and opens nothing.
     */
    fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        val id = intent.getStringExtra("INTENT_KEY_STRATEGY_ID")
        val type = StrategyType.fromTypeString(intent.getStringExtra("intent_key_strategy_type"))
        if (id != null && type != null) {
            val defaultTab = intent.getIntExtra("intent_key_strategy_rec_type", 1)
            viewModelLazy.getStrategyShareInfo(id, type, defaultTab) {
                showMarketItemDialog(it)
            }
            return true
        }
        val amount = intent.getStringExtra("AMOUNT").safeDouble()
        val expireTime = intent.getStringExtra("EXP_TIME")?.toLongOrNull()
        val privilegeId = intent.getStringExtra("privilegeId")
        if (expireTime != null && amount > 0) {
            viewModelLazy.getRecommendAirDrop(amount) {
                showAirdropDialog(expireTime, privilegeId, it)
            }
            return true
        }
        return false
    }

    private fun showMarketItemDialog(item: StrategyMarketBean.StrategyMarketItemBean) {
        showOnlyDialog(StrategyCreateDialog(this, item))
    }

    /**
     * The expiry and privilege id from the intent are written onto the bean before the dialog
     * reads it. A missing privilegeId is stored as an empty string.
     */
    private fun showAirdropDialog(expireTime: Long?, privilegeId: String?, bean: StrategyRecommendAirdropBean) {
        bean.expTime = expireTime
        bean.privilegeId = privilegeId ?: ""
        showOnlyDialog(AirdropStrategyCreateDialog(this, bean))
    }

    private fun initView() {
        binding.vpMarketplace.adapter = MarketplaceAdapter(supportFragmentManager)
        // The title order must match MarketplaceAdapter's positions: the hard-coded title for page
        // 0 and the localised marketplace title for page 1.
        binding.tabMarketplace.setViewPager(binding.vpMarketplace, arrayOf("AI Bots", StringUtil.getString(R.string.bot_marketplace)))
        binding.todayPNLTitleTv.text = "${StringUtil.getString(R.string.bots_today_pnl)}${StringUtil.getString(R.string.common_colon)}"
        binding.recyclerStrategyCreateEntrance.adapter = StrategyCreateEntranceAdapter(this)
    }

    /**
     * Must run only once, because each call adds another set of click listeners, page listeners
     * and LiveData observers.
     */
    private fun ActivityStrategyTradingBinding.setupListeners() {
        // Each click listener ignores clicks that come within 500 ms of the last accepted one
        var eyeLastClickTime = 0L
        eyeIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val now = System.currentTimeMillis()
            // The comparison is strict. For example, with the last accepted click at 1000 ms, a
            // click at 1400 or 1500 is ignored and one at 1501 is accepted.
            if (now - eyeLastClickTime > 500) {
                eyeLastClickTime = now
                // Flips the global show-numbers flag and redraws the summary at once, without
                // waiting for new data.
                TradeConfig.changeShowNumber(!TradeConfig.isShowNumbers())
                refreshSummary()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        var runningLastClickTime = 0L
        runningStrategyLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val now = System.currentTimeMillis()
            if (now - runningLastClickTime > 500) {
                runningLastClickTime = now
                Analytics2.click("bot_home", "bots_running")
                ActivityLauncher.startStrategyListActivity(mContext)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        var filterLastClickTime = 0L
        filterIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val now = System.currentTimeMillis()
            if (now - filterLastClickTime > 500) {
                filterLastClickTime = now
                val dialog = StrategyFilterDialog(
                    mContext,
                    viewModelLazy.runtime,
                    viewModelLazy.roi,
                    object : StrategyFilterDialog.OnSelectListener {
                        override fun onSelect(runtime: String?, roi: String?) {
                            // The icon looks selected while either filter is non-empty. Null
                            // selections are stored as empty strings before the list is reloaded
                            // with the new filters.
                            filterIv.isSelected = !(runtime.isNullOrEmpty() && roi.isNullOrEmpty())
                            viewModelLazy.roi = roi ?: ""
                            viewModelLazy.runtime = runtime ?: ""
                            viewModelLazy.getMarketplaceList()
                        }
                    }
                )
                dialog.show()
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        var searchLastClickTime = 0L
        ivSearch.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val now = System.currentTimeMillis()
            if (now - searchLastClickTime > 500) {
                searchLastClickTime = now
                val intent = DeepLinkRouter.createIntent(ivSearch.context, StrategySearchActivity::class.java)
                ivSearch.context.startActivity(intent)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        var leadBotLastClickTime = 0L
        layoutLeadBotEntrance.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val now = System.currentTimeMillis()
            if (now - leadBotLastClickTime > 500) {
                leadBotLastClickTime = now
                val intent = DeepLinkRouter.createIntent(layoutLeadBotEntrance.context, StrategyLeadBotDashboardActivity::class.java)
                layoutLeadBotEntrance.context.startActivity(intent)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        refreshLayout.setOnRefreshLoadMoreListener(
            object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    // Reads the tab strip's currentTab, while the observers read the pager's
                    // currentItem. Load-more fetches only on tab 1 and is never finished here for
                    // other tabs.
                    if (binding.tabMarketplace.currentTab == 1) {
                        viewModelLazy.getMarketplaceList(false)
                    }
                }

                override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    // A refresh reloads the created-bots state, the profit-sharing summary and the
                    // data of the current page. The spinner is stopped later by the matching
                    // LiveData observer.
                    viewModelLazy.getHasCreated()

                    viewModelLazy.getProfitSharingSummary { summary ->
                        val hasShareRatio = summary?.hasShareRatio == true
                        layoutLeadBotEntrance.showOrGone(hasShareRatio)

                        if (summary != null && hasShareRatio) {
                            tvLeadBotCumulativeProfit.text = DcaStrategyCalculator.toAmount(
                                summary.totalProfits,
                                "USDT",
                                4,
                                false,
                                true
                            )
                            tvLeadBotCumulativeProfit.setUpDownColor(summary.totalProfits, true)
                        }
                    }


                    if (binding.tabMarketplace.currentTab == 1) {
                        viewModelLazy.getMarketplaceList(true)
                    } else {
                        viewModelLazy.getSmartPicks()
                    }
                }

            }
        )

        // Acts only while page 1 is showing. isRefresh decides which indicator ends, and a null or
        // empty page marks no more data, because isEmpty() != false is true for null.
        viewModelLazy.marketplaceListLiveData.observe(this@StrategyTradingMainActivity) {
            if (this@StrategyTradingMainActivity.binding.vpMarketplace.currentItem == 1) {
                if (it.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.setNoMoreData(it.data?.isEmpty() != false)
            }
        }
        vpMarketplace.addOnPageChangeListener(object : PageSelectAdapter() {
            override fun executePageSelect(position: Int, isMsgChanged: Boolean) {
                // The search and filter icons apply only to the marketplace page.
                binding.ivSearch.showOrGone(position != 0)
                binding.filterIv.showOrGone(position != 0)
                // Switching pages ends any refresh or load-more still running, because the
                // observers finish them only for the page that is current.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                } else if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
                if (position == 0) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    // Copies the list's has-more state onto the refresh layout. If no
                    // StrategyMarketplaceFragment is attached yet, load-more keeps its current
                    // setting.
                    val fragment = supportFragmentManager.fragments.firstOrNull {
                        it is StrategyMarketplaceFragment
                    } as? StrategyMarketplaceFragment
                    fragment?.let {
                        binding.refreshLayout.setEnableLoadMore(it.doesListHaveMore())
                    }
                }
            }
        })
        // Smart picks only end a refresh, since page 0 never enables load-more.
        viewModelLazy.smartPicksLiveData.observe(this@StrategyTradingMainActivity) {
            if (binding.vpMarketplace.currentItem == 0) {
                binding.refreshLayout.finishRefresh()
            }
        }
        // The boolean picks between the funds layout and the no-bots layout. The counts are filled
        // only when it is false, because takeIf gives null otherwise.
        viewModelLazy.strategyCreateLiveData.observe(this@StrategyTradingMainActivity) { result ->
            fundsLayout.showOrGone(result.first)
            noBotsLayout.showOrGone(!result.first)
            result.second?.takeIf { !result.first }?.let { bean ->
                botTradersTv.text = StringUtil.formatNumberComma3(bean.runningStrategyCnt)
                // The balance is prefixed with a dollar sign and simplified to 2 decimals.
                earnsTv.text = String.format(
                    "\$%s",
                    DecimalUtils.simplifyNumber(DecimalUtils.safeDouble(bean.runningStrategyTotalBalance), 2)
                )
            }
        }
        // Every update of open strategies redraws the summary from the ViewModel's current assets.
        viewModelLazy.myOpenStrategyLiveData.observe(this@StrategyTradingMainActivity) {
            refreshSummary()
        }

    }

    /**
     * Returns early, leaving the previous text, when getSummaryAsset yields null. A running count
     * above zero forces the funds layout visible even after the created-state observer chose the
     * no-bots layout.
     */
    fun refreshSummary() {
        val needShow = TradeConfig.isShowNumbers()
        val assets = viewModelLazy.getSummaryAsset(needShow) ?: return
        if (binding.fundsLayout.visibility != View.VISIBLE && assets.runningCount > 0) {
            binding.fundsLayout.show()
            binding.noBotsLayout.gone()
        }
        binding.runningBotsTv.text = String.format("(%s)", assets.runningCount)
        binding.earnPercentTv.showOrGone(needShow)
        if (!needShow) {
            // When hidden, values become centred asterisk spans, and the PNL colour is reset to
            // text_h1 so the masked text shows no gain or loss colour.
            binding.totalInvestmentTv.text = SpanUtils.createCenterSpan("******", 8)
            binding.todayEarnTv.text = SpanUtils.createCenterSpan("********", 3)
            binding.todayEarnTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, com.selnenor.app.R.color.text_h1))
            binding.eyeIv.setImageResource(com.selnenor.app.R.drawable.ic_security_eye_close)
            return
        }

        binding.eyeIv.setImageResource(com.selnenor.app.R.drawable.ic_security_eye_open)
        val pnl = StringUtil.formatNumberComma3(DecimalUtils.safeFixed(assets.todayPNL, 4))
        // Positive values get a "+" and zero gets no sign. Negative values rely on the formatted
        // number's own minus sign. For example, todayPNL 12.5 with changePercent 3.1 shows "+"
        // before the PNL and "(+3.1%)", since %% prints a literal percent sign.
        if (assets.todayPNL >= 0) {
            val text = if (assets.todayPNL > 0) "+" else ""
            binding.todayEarnTv.text = String.format("%s%s", text, pnl)
            binding.earnPercentTv.text = String.format("(%s%s%%)", text, assets.changePercent)
        } else {
            binding.todayEarnTv.text = pnl
            binding.earnPercentTv.text = String.format("(%s%%)", assets.changePercent)
        }
        binding.todayEarnTv.setUpDownColor(assets.todayPNL, true)
        binding.earnPercentTv.setUpDownColor(assets.todayPNL, true)
        // Negative total assets are clamped to 0.0 before being fixed to 4 decimals and
        // comma-formatted.
        binding.totalInvestmentTv.text = StringUtil.formatNumberComma3(DecimalUtils.safeFixed(maxOf(assets.totalAssets, 0.0), 4))

    }


    /**
     * Behavior flag 1 resumes only the current page's fragment. getItem builds a new fragment only
     * when the manager has none yet for that position.
     */
    class MarketplaceAdapter(fragmentManager: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fragmentManager, 1) {

        override fun getItem(position: Int): Fragment =
            if (position == 0) SmartPickFragment() else StrategyMarketplaceFragment()

        /**
         * Two pages, matching the two tab titles set in initView.
         */
        override fun getCount(): Int = 2
    }

    override fun onStop() {
        // NBAgent onStop
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onRestart() {
        // NBAgent onRestart
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        // NBAgent onResume
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // NBAgent onStart
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // NBAgent dispatchTouchEvent
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // NBAgent onKeyDown
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
