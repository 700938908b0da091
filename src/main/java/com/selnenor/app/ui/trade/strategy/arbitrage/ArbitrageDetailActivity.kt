/*
 * Shows one arbitrage strategy's details, keyed by a strategy id taken from the intent. Two tabs,
 * overview and funding fee history, each get that id in their arguments. The header comes from the
 * view model's detailLD. Each emission closes the loading dialog opened in requestData and sets
 * the symbol, icon and status. It then starts or cancels a one-second timer that rewrites the
 * runtime line. The timer is also started in onStart and cancelled in onStop. The top-bar share
 * button builds a share model from the latest detail.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import app.util.TimeUtils
import app.util2.diff

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityArbitrageDetailBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean

import app.strategy.fundingfee.ArbitrageFundingFeesFragment
import app.strategy.fundingfee.ArbitrageOverviewFragment

import app.strategy.share.StrategyShareDialog
import app.strategy4.StrategyShareMapper
import app.url.ApiUrls

import java.text.SimpleDateFormat
import java.util.Locale

@NBSInstrumented
class ArbitrageDetailActivity : BaseBindingActivity<ActivityArbitrageDetailBinding>() {
    /**
     * detailLD is the one value read by the observer, the timer, the runtime text and the share
     * click.
     */
    private val viewModel by viewModels<ArbitrageFeeRecordViewModel>()
    private var strategyId = ""
    private var refreshTimer: CountDownTimer? = null

    /**
     * Reports whether a non-empty strategy id arrived; a missing extra becomes "" and gives false.
     */
    override fun initData(): Boolean {
        strategyId = intent?.getStringExtra("INTENT_KEY_STRATEGY_ID") ?: ""
        return strategyId.isNotEmpty()
    }

    override fun initView() {
        // behavior 1: only the current fragment is resumed
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            1
        ) {
            // Each call builds a new fragment. Position 0 is the overview and every other position
            // is funding fees, and both get the same id bundle.
            override fun getItem(position: Int): Fragment {
                val args = Bundle()
                args.putString("INTENT_KEY_STRATEGY_ID", strategyId)
                return if (position == 0) {
                    ArbitrageOverviewFragment().apply {
                        arguments = args
                    }
                } else {
                    ArbitrageFundingFeesFragment().apply {
                        arguments = args
                    }
                }
            }

            override fun getCount() = 2
        }

        // The title order must match the positions handled in getItem.
        binding.tabLayout.setViewPager(
            binding.viewPager,
            arrayOf(
                StringUtil.getString(R.string.bots_overview),
                StringUtil.getString(R.string.bots_funding_fee_history)
            )
        )
    }

    override fun requestData() {
        showLoadingDialog()
    }

    override fun observeLiveData() {
        viewModel.detailLD.observe(this) { detail ->
            cancelLoadingDialog()
            // Uses spotSymbol and falls back to futuresSymbol only when spotSymbol is null.
            val symbol =
                ConfigManager.instance.baseCurrency(detail.spotSymbol ?: detail.futuresSymbol)
            binding.tvSymbolName.text =
                "$symbol ${StringUtil.getString(R.string.bots_funding_arbitrage)}"
            ImageUtil.loadCircleImg(binding.ivSymbol, ApiUrls.getCoinImageUrl(symbol))
            // The match ignores case, so any other status, including null, counts as running.
            val stopped = "STOPPED".equals(detail.status, true)
            val running = !stopped
            binding.ivStatus.setImageResource(
                if (running) R.drawable.svg_ic_running else R.drawable.svg_ic_stopped
            )
            binding.tvStatus.isEnabled = running
            binding.tvStatus.text = StringUtil.getString(
                if (stopped) {
                    R.string.bots_stopped
                } else {
                    R.string.bots_running
                }
            )

            if (running) {
                startRefreshTimer()
            } else {
                refreshTimer?.cancel()
                refreshTimer = null
            }
            // Called directly so the text is right at once; for a stopped strategy this is the
            // only update, since no timer runs.
            updateRuntimeText()
        }
    }

    override fun bindListener() {
        val rightImageView = binding.topBar.rightImageView
        // ignore clicks within 500 ms of the previous accepted one
        var lastClickTime = 0L
        rightImageView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                val detail = viewModel.detailLD.value
                // Taps do nothing until the first detail has arrived.
                if (detail != null) {
                    val model = StrategyShareMapper.strategyDetailToShareModel(detail)
                    StrategyShareDialog(rightImageView.context, model).show()
                }
            }
        }
    }

    private fun startRefreshTimer() {
        // Cancels first so repeated calls, from onStart and from each emission, never leave two
        // timers ticking.
        refreshTimer?.cancel()
        val detail = viewModel.detailLD.value
        // This check is case-sensitive. If detail is still null the timer starts anyway, and
        // updateRuntimeText returns early until data arrives.
        if (detail != null && detail.status != null
            && detail.status.equals("STOPPED")
        ) {
            return
        }
        // refreshes the runtime text once a second
        refreshTimer = object : CountDownTimer(64 * 24 * 3600 * 1000L, 1000L) {
            override fun onTick(time: Long) {
                updateRuntimeText()
            }

            override fun onFinish() {
            }
        }.start()
    }

    private fun updateRuntimeText() {
        val value = viewModel.detailLD.value ?: return
        val stopped = "STOPPED".equals(value.status, true)
        // Takes endTime for a stopped strategy and the current time otherwise, and applies diff
        // with startTime to get the runtime passed to milliSecondToTime2.
        val runtime = (
            if (stopped) {
                value.endTime
            } else {
                System.currentTimeMillis()
            }).diff(value.startTime)
        val date: String = TimeUtils.milliSecondToTime2(runtime)
        // SimpleDateFormat.format treats the long timestamps as epoch milliseconds in the device's
        // locale and time zone.
        val formatLocal = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        val createDate = formatLocal.format(value.startTime)
        // A stopped strategy shows both its creation and end times, while a running one shows only
        // its creation time.
        val toDate = if (stopped) {
            StringUtil.getString(
                R.string.bots_created_on_s_end_on_s,
                createDate,
                formatLocal.format(value.endTime)
            )
        } else {
            String.format(
                "%s %s",
                StringUtil.getString(R.string.bots_created_on),
                createDate
            )
        }
        // Produces "<runtime label> <duration> (<created text>)".
        val content = String.format(
            "%s %s (%s)",
            StringUtil.getString(R.string.bot_runtime),
            date,
            toDate
        )
        binding.tvTime.text = content
    }

    override fun onStart() {
        super.onStart()
        // Restarts ticking when the screen becomes visible again; startRefreshTimer returns early
        // for a strategy already known to be stopped.
        startRefreshTimer()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the reference lets the next startRefreshTimer call start from a clean state.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    companion object {
        fun start(context: Context, bean: MyStrategyBean) {
            val intent = Intent(context, ArbitrageDetailActivity::class.java)
            // Uses the same extra key that initData reads.
            intent.putExtra("INTENT_KEY_STRATEGY_ID", bean.strategyId)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A context that is not an Activity, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent)
        }
    }
}
