/*
 * Shows a pull-to-refresh list of funding-arbitrage symbols under a summary header, and lets the
 * user open a create screen for any symbol. A refresh asks the view model for the symbol list and
 * the summary; the two LiveData observers then fill the adapter and the header. While the screen
 * is started, a one-second timer sends payload updates to the visible rows so that only their
 * countdown text is redrawn. The lifecycle and input overrides report to the NBS instrumentation
 * before or around the normal super calls.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityArbitrageListBinding
import com.selnenor.app.databinding.HeaderArbitrageListBinding
import com.selnenor.app.databinding.ItemArbitrageStrategyCardBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySummary
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import app.bot.dialog.StrategyChooseDialog
import app.display.strategyPercentText
import app.navigation.ActivityLauncher
import app.url.ApiUrls
import app.util.PreferencesHelper
import app.util2.addLastSpace
import app.util2.biggerThan
import app.util2.diff
import app.util2.gone
import app.util2.clicks
import app.util2.show

@NBSInstrumented
class ArbitrageListActivity : BaseBindingActivity<ActivityArbitrageListBinding>() {


    private var headerBinding: HeaderArbitrageListBinding? = null

    private val viewModel by viewModels<ArbitrageViewModel>()
    private var adapter: BaseRecyclerAdapter<ArbitrageStrategySymbol>? = null

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The guide dialog opens when this preference is true, and also when it has never been
        // stored, because the default is true.
        if (PreferencesHelper.getBoolean("ARBITRAGE_GUIDE_DIALOG", true)) {
            ArbitrageGuideDialog(this).show()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        // A new timer is made on every start. Its length of Int.MAX_VALUE milliseconds, about 24.8
        // days, lets it tick once a second for as long as the screen is visible.
        countDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 1000) {
            // Refreshes the countdown of the visible items; the header occupies adapter position 0
            override fun onTick(millisUntilFinished: Long) {
                adapter?.takeIf {
                    // The timer only acts when more than one row is attached. The start position
                    // is the second child's adapter position minus one, raised to at least 1 to
                    // keep the header out. With the header on screen, child 1 is at position 1, so
                    // 1 - 1 = 0 is raised to 1. Once scrolled, if child 1 is at position 5, the
                    // start is 4.
                    binding.recyclerView.childCount > 1
                }?.let { adapter ->
                    adapter.notifyItemRangeChanged(
                        (binding.recyclerView.getChildAdapterPosition(
                            binding.recyclerView.getChildAt(1)
                        ) - 1).coerceAtLeast(1),
                        binding.recyclerView.getChildAdapterPosition(binding.recyclerView.getChildAt(binding.recyclerView.childCount - 1)),
                        millisUntilFinished
                    )
                }
            }

            override fun onFinish() {

            }
        }.start()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        // Cancelling here stops timers from piling up, because onStart makes a fresh one each
        // time.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun requestData() {
        // This starts the refresh layout's own refresh, which calls the listener set in
        // bindListener, and that listener runs refreshData.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Both requests go out at once. Their results come back only through the observers set in
     * observeLiveData.
     */
    private fun refreshData() {
        viewModel.getArbitrageStrategySymbolList()
        viewModel.getArbitrageSummary()
    }


    private fun onSymbolListChanged(list: List<ArbitrageStrategySymbol>) {
        adapter?.setData(list)
        // Only the symbol list ends the refresh animation; a summary result does not end it.
        binding.refreshLayout.finishRefresh()
        // The empty view is turned on only when the new list has no items.
        adapter?.setEmptyViewEnable(list.isEmpty())
    }

    private fun onSummaryChanged(summary: ArbitrageStrategySummary) {
        headerBinding?.ivOverlayAvatars?.let {
            it.show()
        }


        // If fundingFeeArbUsedCount is null, "-" is used in the text instead of the count.
        headerBinding?.tvArbitrageTraderSum?.text = "${
            StringUtil.getString(
                R.string.bots_n_traders_have_used_this_bot,
                summary.fundingFeeArbUsedCount ?: "-"
            )
        }"
    }

    override fun bindListener() {
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        binding.tvActivityTitle.clicks {
            StrategyChooseDialog(it.context).show()
        }
        binding.ivBack.clicks {
            finish()
        }
        binding.ivBook.clicks {
            ArbitrageGuideDialog(it.context).show()
        }
    }

    override fun initView() {
        binding.recyclerView.addLastSpace(20f)
        // The header is inflated against the RecyclerView so it gets that parent's layout params,
        // but it is not attached here. The adapter adds it as the header.
        headerBinding = HeaderArbitrageListBinding.inflate(
            layoutInflater,
            binding.recyclerView,
            false
        )
        adapter = object :
            BaseRecyclerAdapter<ArbitrageStrategySymbol>(this, R.layout.item_arbitrage_strategy_card) {
            override fun onBindDefViewHolder(
                holder: BaseViewHolder2?,
                data: ArbitrageStrategySymbol
            ) {
                if (holder == null) return
                val viewBinding = ItemArbitrageStrategyCardBinding.bind(holder.itemView)
                // The title is built as the symbol's currency, a space, then the localized
                // funding-arbitrage label.
                viewBinding.tvTitle.text = String.format(
                    "%s %s",
                    data.currency,
                    getString(R.string.bots_funding_arbitrage)
                )

                ImageUtil.loadCircleImg(
                    viewBinding.ivSymbol,
                    ApiUrls.getCoinImageUrl(data.currency)
                )

                // Both APR values are stored as strings. A missing or non-numeric string becomes
                // null, and that null is passed to the formatter and to the selected-state check.
                // APRs are shown with 2 decimals.
                data.apr30Days?.toDoubleOrNull().also {
                    viewBinding.tvApr30d.text = it.strategyPercentText(2, showPlus = false)
                    viewBinding.tvApr30d.isSelected = it.biggerThan(0.0, true)
                }

                data.nextFundingApr?.toDoubleOrNull().also {
                    viewBinding.tvAprNext.text = it.strategyPercentText(2, showPlus = false)
                    viewBinding.tvAprNext.isSelected = it.biggerThan(0.0, true)
                }

                // Funding rates are shown with 4 decimals, while APRs use 2.
                viewBinding.tvFundingNext.text =
                    data.nextFundingRate?.toDoubleOrNull().strategyPercentText(4, showPlus = false)

                viewBinding.tvFunding30d.text =
                    data.fundingRateSum30Days?.toDoubleOrNull().strategyPercentText(4, showPlus = false)

                // Rows without a tag show a live countdown to nextFundingTime. Rows with a tag
                // hide the countdown, so the timer's payload bind leaves them alone.
                if (data.tag.isNullOrEmpty()) {
                    viewBinding.tvStable.gone()
                    viewBinding.tvCountDown.show()
                    viewBinding.tvCountDown.text = StringUtil.getCountDownDisplay(
                        data.nextFundingTime.diff(
                            System.currentTimeMillis()
                        )
                    )
                } else {
                    val tag = data.tag
                    viewBinding.tvStable.text =
                        tag.takeIf { "stable".equals(tag, true) }?.let {
                            StringUtil.getString(R.string.bots_stable)
                        } ?: tag
                    viewBinding.tvStable.show()
                    viewBinding.tvCountDown.gone()
                }

                // The click listener is set again on every full bind, so a recycled view always
                // launches the create screen for the item it now shows.
                viewBinding.btnCreate.clicks {
                    ActivityLauncher.startStrategyCreateActivity(
                        it.context,
                        StrategyType.FundingArbitrage,
                        data
                    )
                }
            }

            // Payload bind from the timer: only the countdown text is updated
            override fun onBindDefViewHolder(
                holder: BaseViewHolder2?,
                item: ArbitrageStrategySymbol,
                payloads: MutableList<Any>
            ) {
                if (holder == null) return
                val viewBinding = ItemArbitrageStrategyCardBinding.bind(holder.itemView)

                // Visibility is set by the full bind from the item's tag, so this check stops
                // hidden countdowns on tagged rows from being updated.
                if (viewBinding.tvCountDown.isVisible) {
                    viewBinding.tvCountDown.text = StringUtil.getCountDownDisplay(
                        item.nextFundingTime.diff(
                            System.currentTimeMillis()
                        )
                    )
                }
            }
        }

        // The header and the empty view are attached before the adapter is set on the
        // RecyclerView.
        adapter?.setHeaderView(headerBinding?.root)
        adapter?.setEmptyView(binding.emptyView, false)
        binding.recyclerView.adapter = adapter
    }


    override fun observeLiveData() {
        // Both observers use the activity as lifecycle owner, so they deliver only while it is at
        // least started.
        viewModel.symbolList.observe(this) {
            onSymbolListChanged(it)
        }

        viewModel.summary.observe(this) {
            onSummaryChanged(it)
        }

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch event is reported to the NBS gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key press is recorded by NBS before the default key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The NBS begin and end calls surround the super call, as in the other lifecycle
        // overrides.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

}
