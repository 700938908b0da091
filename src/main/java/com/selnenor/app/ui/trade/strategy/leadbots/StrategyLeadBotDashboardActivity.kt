/*
 * Shows a dashboard for the signed-in user: avatar and nickname, four profit-summary figures
 * loaded through StrategyViewModel, and a two-tab pager of LeadBotDashboardFragment pages that
 * share one refresh layout. Pull-to-refresh and load-more gestures reach the fragment at the
 * current tab's position. Fragments report their paging state back as a RefreshLoadState inside an
 * EventToActivity, and onReceiveEvent stores it. fragments and refreshStates are parallel lists
 * indexed by tab position and are filled in initView. The lifecycle, touch and key overrides wrap
 * the superclass calls in NBS instrumentation hooks.
 */
package com.selnenor.app.ui.trade.strategy.leadbots

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityStrategyLeadbotDashboardBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.base.EventToActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitSummary
import app.report.ZalmeVikUrls
import app.strategy.error.DcaStrategyCalculator
import app.tab.TabSelectListener
import app.strategy2.StrategyViewModel

class StrategyLeadBotDashboardActivity : BaseBindingActivity<ActivityStrategyLeadbotDashboardBinding>() {

    /**
     * Paging state for one tab. The same type is kept in refreshStates and also arrives from
     * fragments as event payload, matched by index.
     */
    data class RefreshLoadState(
        val index: Int,
        var isLoading: Boolean = false,
        var enableLoadMore: Boolean = true
    )

    /**
     * Holds one entry per tab position, in the same order as titles. Its entries are returned by
     * the pager adapter's getItem, so the pager uses these exact instances.
     */
    val fragments = mutableListOf<LeadBotDashboardFragment>()
    /**
     * Parallel to fragments. onTabSelect reads it by position without a bounds check, so it needs
     * one entry per tab.
     */
    val refreshStates = mutableListOf<RefreshLoadState>()

    val viewModel: StrategyViewModel by lazy {
        ViewModelProvider(this).get(StrategyViewModel::class.java)
    }

    override fun bindListener() {
        // ignore repeated taps within 500 ms
        var lastClickTime = 0L
        binding.ivBack.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTime = System.currentTimeMillis()
            // For example, taps at 10000 and 10300 ms differ by 300 and the second is ignored. A
            // tap at 10600 differs by 600 and finishes the activity.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                finish()
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.refreshLayout.setOnRefreshListener {
            // getOrNull skips the call when the tab index has no fragment.
            fragments.getOrNull(binding.tabLayout.currentTab)?.onPullToRefresh()
            // The summary is re-fetched on every pull. showSummary calls finishRefresh, which ends
            // the refresh indicator.
            viewModel.getSummary {
                showSummary(it)
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Marks the tab as loading before the fragment starts. onReceiveEvent later overwrites
            // the flag with the fragment's reported value.
            refreshStates.getOrNull(binding.tabLayout.currentTab)?.apply {
                isLoading = true
            }
            fragments.getOrNull(binding.tabLayout.currentTab)?.onPullToLoadMore()
        }

        binding.tabLayout.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                // Clears any indicator still running from the previous tab and its no-more-data
                // footer. It then restores the new tab's saved enableLoadMore, so each tab keeps
                // its own load-more setting.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.setEnableLoadMore(refreshStates[position].enableLoadMore)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun initView() {
        ImageUtil.loadCircleImg(binding.ivAvatar, ZalmeVikUrls.imageUrl(UserManager.instance.userInfo.avatar))
        binding.tvName.text = UserManager.instance.userInfo.nickName

        binding.labelValueProfitReceived.setLabel(String.format("%s(%s)", StringUtil.getString(R.string.bots_profit_share_received), "USDT"))
        binding.labelValueProfitPending.setLabel(String.format("%s(%s)", StringUtil.getString(R.string.bots_pending_profits), "USDT"))
        binding.labelValueProfitAum.setLabel(String.format("%s(%s)", StringUtil.getString(R.string.bots_aum), "USDT"))

        val titles = arrayOf(StringUtil.getString(R.string.bots_lead_bots), StringUtil.getString(R.string.orderHistory))
        fragments.clear()
        fragments.add(LeadBotDashboardFragment())
        fragments.add(LeadBotDashboardFragment())
        refreshStates.clear()
        refreshStates.add(RefreshLoadState(0))
        refreshStates.add(RefreshLoadState(1))
        // Mode 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
        // resumed state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {

            override fun getCount(): Int {
                return titles.size
            }

            // Attaches the position as the "tabIndex" argument to the prepared instance, which
            // tells the fragment which tab it serves.
            override fun getItem(position: Int): Fragment {
                val bundle = Bundle()
                bundle.putInt("tabIndex", position)
                fragments[position].arguments = bundle
                return fragments[position]
            }

        }
        binding.tabLayout.setViewPager(binding.viewPager, titles)
    }

    override fun requestData() {
        viewModel.getSummary {
            showSummary(it)
        }
    }

    /**
     * A null item passes null to every toAmount call. The follower count is converted to Double
     * and shown with precision 0, and AUM is shown with 2 decimals.
     */
    fun showSummary(item: StrategyShareProfitSummary?) {
        binding.refreshLayout.finishRefresh()

        binding.labelValueProfitReceived.setValueText(
            DcaStrategyCalculator.toAmount(
                item?.profitReceived,
                null,
                precision = 4
            )
        )
        binding.labelValueProfitPending.setValueText(
            DcaStrategyCalculator.toAmount(
                item?.profitReceiving,
                null,
                precision = 4
            )
        )
        binding.labelValueProfitFollower.setValueText(
            DcaStrategyCalculator.toAmount(
                item?.followers?.toDouble(),
                null,
                precision = 0
            )
        )
        binding.labelValueProfitAum.setValueText(
            DcaStrategyCalculator.toAmount(
                item?.aum,
                null,
                precision = 2
            )
        )
    }

    override fun onReceiveEvent(event: EventToActivity?) {
        val state = event?.any
        if (state is RefreshLoadState) {
            // The stored entry is matched by index rather than replaced, so the list keeps its own
            // objects.
            val item = refreshStates.firstOrNull { it.index == state.index }
            item?.apply {
                enableLoadMore = state.enableLoadMore
                isLoading = state.isLoading
            }
            // Events for a hidden tab only update stored state, which onTabSelect applies later.
            // For the visible tab, enableLoadMore false ends loading with the no-more-data footer.
            if (state.index == binding.tabLayout.currentTab) {
                if (state.enableLoadMore) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Each instrumented lifecycle callback brackets the super call with begin and end hooks, so
     * the measured span covers the superclass work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
