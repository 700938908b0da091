/*
 * Hosts a two-page pager screen with a home page and a holdings page, opened through start with
 * extras that pick the page and the home filter tab. onCreate inflates the binding, builds both
 * pages in initView, wires the listeners, applies the extras and logs analytics. It then either
 * shows the agreement dialog and waits for it to close, or starts observing user journey data at
 * once. The float bar is created on the first journey update and is pointed at the visible page's
 * list whenever the page changes. Each lifecycle override wraps its super call in instrumentation
 * calls.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import app.analytics.Analytics2
import app.ui.pager.TabPagerAdapter
import app.util.DensityUtils

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityMemeCenterBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.main.userjourney.UserJourneyFloatBar
import com.selnenor.app.ui.main.userjourney.UserJourneyManager
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper
import com.selnenor.app.ui.meme.history.MemeTradeHistoryListActivity

/**
 * Both page views are created once in initView and kept in lateinit fields, so nothing may read
 * mHomeView or mHoldingsView before initView has run.
 */
@NBSInstrumented
class MemeCenterActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMemeCenterBinding

    private lateinit var mHomeView: MemeHomeView
    private lateinit var mHoldingsView: MemeHoldingsView

    /**
     * Stays null until a journey update arrives. If createFloatBar returns null, the field stays
     * null and the next update tries to create the bar again.
     */
    private var userJourneyFloatBar: UserJourneyFloatBar? = null

    companion object {

        @JvmOverloads
        fun start(context: Context, tabIndex: Int = 0, homeSubIndex: Int = 2) {
            val intent = Intent(context, MemeCenterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // to_index picks the pager page (0 is home, 1 is holdings), and child_index picks the
            // home filter tab. onCreate reads both back.
            intent.putExtra("to_index", tabIndex)
            intent.putExtra("child_index", homeSubIndex)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)

        super.onCreate(savedInstanceState)

        mBinding = ActivityMemeCenterBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        // initView must run first because it sets the adapter and creates mHomeView, which the
        // filter-tab selection below dereferences.
        initView()
        bindClickListeners()

        // The page listener is already attached here, so choosing page 1 fires onPageSelected,
        // which refreshes the tab highlight and logs the holdings event. The float bar is still
        // null, so no list is registered yet.
        mBinding.viewPager.currentItem = intent.getIntExtra("to_index", 0)

        // Out-of-range values are clamped, so 7 becomes 4 and -1 becomes 0. A missing extra gives
        // 2.
        val childIndex = intent.getIntExtra("child_index", 2).coerceIn(0, 4)
        mHomeView.mBinding.filterTab.setCurrentTab(childIndex)

        Analytics2.event("meme_center")
        Analytics2.view("memex_homepage", "")

        // Journey observation, and so the float bar, starts only after the agreement dialog is
        // dismissed.
        if (!MemeManager.isAgreementConfirm()) {
            MemeAgreementDialog(this).also {
                it.setOnDismissListener {
                    observeUserJourney()
                }
            }.show()
        } else {
            observeUserJourney()
        }

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Runs on every resume, including the first, so account and config are requested each time
        // the screen returns to the foreground.
        MemeManager.getUserAccount(null)
        MemeManager.getConfig()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings?) {
        super.onWindowSettingsCreate(windowSettings)
        // The non-null assertion throws if the base class passes null. Both system bars take the
        // background0 color.
        windowSettings!!.setStatusBarColor(getColor(R.color.background0))
            .setNavigationColor(getColor(R.color.background0))
    }

    /**
     * The event is reported to instrumentation first, and the result comes unchanged from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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

    override fun onStop() {
        // Unlike the other lifecycle hooks, stop is reported before super with a single call and
        // no end call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    // region init
    private fun initView() {
        mHomeView = MemeHomeView(this)
        mHoldingsView = MemeHoldingsView(this)

        // List order fixes the page indices: 0 is home and 1 is holdings. updateTabState, the tab
        // clicks and onPageSelected all depend on this order.
        val pageViews = listOf(mHomeView, mHoldingsView)
        val adapter = TabPagerAdapter(pageViews)
        mBinding.viewPager.adapter = adapter
        // A null transformer means pages switch with no custom animation.
        mBinding.viewPager.setPageTransformer(false, null)

        // Sets the initial highlight for page 0. Later changes come through onPageSelected.
        updateTabState()

        mHomeView.setViewPager(mBinding.viewPager)
    }

    // Each listener ignores clicks that come within 500 ms of its last handled click.
    private fun bindClickListeners() {
        // Each timestamp is a local captured by its own lambda, so every button has its own
        // window. For example, clicks at 1000 ms and 1400 ms handle only the first (400 is not
        // greater than 500), and a click at 1501 ms is handled. A gap of exactly 500 ms is
        // ignored.
        var backLastClickTime = 0L
        mBinding.backIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backLastClickTime > 500) {
                backLastClickTime = currentTimeMillis
                finish()
            }
            // Exit runs whether or not the click was handled, so every enter call gets a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit()
        }
        var homeLastClickTime = 0L
        mBinding.homeLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - homeLastClickTime > 500) {
                homeLastClickTime = currentTimeMillis
                mBinding.viewPager.currentItem = 0
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        var holdingLastClickTime = 0L
        mBinding.holdingLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - holdingLastClickTime > 500) {
                holdingLastClickTime = currentTimeMillis
                mBinding.viewPager.currentItem = 1
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        var guideLastClickTime = 0L
        mBinding.guideIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - guideLastClickTime > 500) {
                guideLastClickTime = currentTimeMillis
                MemeGuideDialog(mContext).show()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        var warnLastClickTime = 0L
        mBinding.warnIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - warnLastClickTime > 500) {
                warnLastClickTime = currentTimeMillis
                OnchainSecurityDisclaimerDialog(mContext).show()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        var historyLastClickTime = 0L
        mBinding.historyIv.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - historyLastClickTime > 500) {
                historyLastClickTime = currentTimeMillis
                MemeTradeHistoryListActivity.startHistoryListActivity(view.context)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Runs for swipes and for currentItem changes made in code, including tab clicks, so
            // the highlight and the float bar's scroll target follow the visible page. Any
            // position other than 0 counts as holdings.
            override fun onPageSelected(position: Int) {
                updateTabState()
                userJourneyFloatBar?.registerScrollableView(
                    scrollableView = if (position == 0) {
                        mHomeView.mBinding.recyclerView
                    } else {
                        mHoldingsView.mBinding.recyclerView
                    },
                    page = "onchain"
                )
                if (position == 0) {
                    Analytics2.event("meme_home_view")
                } else {
                    Analytics2.event("meme_holdings_view")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun updateTabState() {
        mBinding.apply {
            val currentItem = viewPager.currentItem
            // For page 0 or 1, exactly one tab's text and icon are selected.
            homeTv.isSelected = currentItem == 0
            homeIv.isSelected = viewPager.currentItem == 0
            holdingTv.isSelected = viewPager.currentItem == 1
            holdingIv.isSelected = viewPager.currentItem == 1
        }
    }
    //endregion

    //region UserJourney
    private fun observeUserJourney() {
        // This activity is the observer's owner, and null values are dropped by the early return.
        UserJourneyManager.userJourneyData.observeAcceptInverse(this) {
            onUserJourneyUpdate(it ?: return@observeAcceptInverse)
        }
    }

    private fun onUserJourneyUpdate(it: UserJourneyWrapper) {
        // The first usable update creates the bar inside layoutVPContainer. After that, updates
        // only refresh its data.
        if (userJourneyFloatBar == null) {
            userJourneyFloatBar = UserJourneyManager.createFloatBar(mBinding.layoutVPContainer, it)
                ?.apply {
                    // update margin bottom
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.bottomMargin = DensityUtils.dp2Px(89f)
                        layoutParams = params
                    }
                    setData(it)
                    // Registers the list of the page shown when the bar is created. onPageSelected
                    // registers the other list on later page changes.
                    registerScrollableView(
                        scrollableView = if (mBinding.viewPager.currentItem == 0) {
                            mHomeView.mBinding.recyclerView
                        } else {
                            mHoldingsView.mBinding.recyclerView
                        },
                        page = "onchain"
                    )
                }
        } else {
            userJourneyFloatBar?.setData(it)
        }
    }
    //endregion
}
