/*
 * Shows the details of one trading bot: a header with symbol, type, leverage, status and a
 * running-time line, plus a tabbed pager whose pages depend on the bot type. The id, type and
 * copier flag travel from start() through the intent to initData and initView. They must be set
 * before initView, observeLiveData and requestData read them. Each detail emitted by the view
 * model's strategyDetailLD goes to updateUi. The per-second timer, the buttons and the share
 * action all read the latest value of that LiveData, and ticker events from EventBus are throttled
 * and passed on to the child fragments.
 */
package com.selnenor.app.ui.trade.strategy.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.bot.ui.StrategyOverviewFragment
import app.kline.TickerInfo
import app.market2.MarketManager
import app.strategy.StrategyDetailFragment
import app.strategy.fundingfee.ArbitrageFundingFeesFragment
import app.strategy.fundingfee.ArbitrageOverviewFragment
import app.strategy.share.StrategyShareDialog
import app.strategy4.StrategyShareMapper
import app.text2.buildBlank
import app.text2.ifEmpty2
import app.url.ApiUrls
import app.util.ColorUtils
import app.util.DensityUtils
import app.util2.diff
import app.util2.formatTime
import app.util2.milliSecondToTimeMinute
import app.util2.showOrGone
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivitySpotdcaDetailBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.base.EventToFragment
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.CreateStrategyResponse
import com.selnenor.app.ui.trade.strategy.bean.StopStrategyRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.overview.StrategyDetailOverviewFragment
import com.selnenor.app.ui.trade.strategy.detail.pending.PendingCycleFragment
import com.selnenor.app.ui.trade.strategy.detail.pending.SpotDcaPendingFragment
import com.selnenor.app.ui.trade.strategy.detail.pending.StrategyGridPendingFragment
import strategy.StrategyGridHistoryFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class StrategyDetailActivityNew : BaseBindingActivity<ActivitySpotdcaDetailBinding>() {

    companion object {
        /**
         * The extra keys written here must match those read in initData and initView. With
         * SINGLE_TOP and CLEAR_TOP together, an existing instance in the task is brought to the
         * top rather than a second one being created.
         */
        fun start(
            context: Context,
            strategyId: String,
            strategyType: String,
            isCopier: Boolean = false,
        ) {
            val intent = Intent(context, StrategyDetailActivityNew::class.java)
            intent.putExtra("INTENT_KEY_STRATEGY_ID", strategyId)
            intent.putExtra("intent_key_strategy_type", strategyType)
            intent.putExtra("key_is_copier", isCopier)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // NEW_TASK is needed to start an Activity from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: StrategyDetailViewModel by viewModels()
    /**
     * Kept so that it can be cancelled before a restart, when the bot is not running, and in
     * onStop. Null means nothing is ticking.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled from the intent in initData, and empty when the extra is missing. It is passed to
     * every tab and to the stop and start requests.
     */
    var strategyId = ""
    /**
     * Holds FuturesGrid only until initData replaces it with the parsed intent value.
     */
    var strategyType: StrategyType = StrategyType.FuturesGrid

    // Refreshes the runtime text every second unless the bot is stopped.
    private fun startRefreshTimer() {
        // Cancelling first means repeated calls from onStart and updateUi never leave two timers
        // ticking at once.
        countDownTimer?.cancel()
        // If no detail has loaded yet, the timer still starts, and each tick does nothing until
        // data arrives because updateRuntimeText skips a null value.
        if (viewModel.strategyDetailLD.value?.status == "STOPPED") {
            return
        }

        // The long total with a 1000 ms interval makes onTick fire about once a second. onFinish
        // is empty, so ticking just ends when the total runs out.
        countDownTimer =
            object : CountDownTimer(5529600000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    updateRuntimeText()
                }

                override fun onFinish() {}
            }
        countDownTimer?.start()
    }

    /**
     * Rebuilds tvTime from the current detail in three cases. A not-triggered bot shows only a
     * status word. A running bot shows a coloured runtime since start plus its creation time. Any
     * other status shows a status word, the runtime from start to end, and both dates.
     */
    private fun updateRuntimeText() {
        viewModel.strategyDetailLD.value?.let { detail ->
            binding.includeBarLeadBots.setStrategyLeadBotBarUI(detail)
            // These checks ignore case, while updateUi compares status strings exactly.
            val isNotStart = "WAIT_TRIGGER".equals(detail.status, ignoreCase = true)
            val isStop = "STOPPED".equals(detail.status, ignoreCase = true)
            val isRunning = !isNotStart && !isStop
            val runStateBuilder =
                when {
                    isRunning -> ""
                    isNotStart -> StringUtil.getString(R.string.bot_not_triggerd)
                    else -> StringUtil.getString(R.string.bots_stopped)
                }
            // Counts how many spaces fill 14dp. For example, if 14dp is 42px and a space measures
            // 10px, 42/10 truncates to 4 spaces, reserving that width at the start of the text.
            val kegWidthSpace =
                (DensityUtils.dp2Px(14f) / binding.tvTime.paint.measureText(" ")).toInt()
            val blankSpace = buildBlank(kegWidthSpace)
            // A bot waiting for its trigger has no runtime yet, so only the padded status word is
            // shown.
            if (isNotStart) {
                binding.tvTime.text = "$blankSpace$runStateBuilder"
                return
            }
            // A running bot is measured from startTime to now, while a stopped one is measured
            // from startTime to endTime.
            val duration = if (isRunning) {
                milliSecondToTimeMinute(System.currentTimeMillis().diff(detail.startTime))
            } else {
                milliSecondToTimeMinute(detail.endTime.diff(detail.startTime))
            }
            val startTime = formatTime(detail.startTime)
            // A stopped bot shows both the creation and end times; otherwise only the creation
            // time is shown.
            val runTimeStr = if (isStop) {
                StringUtil.getString(R.string.bots_created_on_s_end_on_s, startTime, formatTime(detail.endTime))
            } else {
                StringUtil.getString(R.string.bots_created_on) + " $startTime"
            }
            val runtimeLabel = StringUtil.getString(R.string.bot_runtime)
            binding.tvTime.text = if (isRunning) {
                val fullText =
                    "$blankSpace$runtimeLabel $duration ($runTimeStr)"
                val spannable = SpannableStringBuilder(fullText)
                // Colour the label and duration, leaving out " (...)"
                val start = spannable.length - runTimeStr.length - 3
                // The text ends with " (" + runTimeStr + ")", which is three characters more than
                // runTimeStr. With a 40-character text and a 10-character runTimeStr, start is 27,
                // so the span runs from the end of the blank padding up to the space before "(".
                spannable.setSpan(
                    ForegroundColorSpan(
                        ColorUtils.getColor(R.color.upColor),
                    ),
                    blankSpace.length,
                    start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                spannable
            } else {
                "$blankSpace$runStateBuilder, $runtimeLabel $duration ($runTimeStr)"
            }
        }
    }

    /**
     * Runs on every detail emission. It refreshes the header and buttons, starts or stops the
     * timer, and then rewrites the runtime text at once rather than waiting for the next tick.
     */
    fun updateUi(strategyDetail: StrategyDetailMainBean) {
        // Dismisses any loading dialog left open by a start or stop action.
        cancelLoadingDialog()
        ImageUtil.loadCircleImg(
            binding.ivSymbol,
            ApiUrls.getCoinImageUrl(SymbolUtils.toBase(strategyDetail.symbol.ifEmpty2(strategyDetail.futuresSymbol))),
        )
        // Funding arbitrage shows the base asset of symbol or futuresSymbol. Other types use the
        // configured display name of symbol.
        binding.tvSymbolName.text =
            if (strategyType == StrategyType.FundingArbitrage) {
                SymbolUtils.toBase(strategyDetail.symbol.ifEmpty2(strategyDetail.futuresSymbol))
            } else {
                ConfigManager.instance.getDisplayName(strategyDetail.symbol)
            }
        binding.tvStrategyType.text = strategyType.name
        binding.tvLeverage.showOrGone(strategyType.isFuturesType)
        // The badge appears only for futures types. createLeverageText's triple is used as text,
        // background colour and text colour, in that order.
        if (strategyType.isFuturesType) {
            val side = strategyDetail.direction
            val params =
                StrategyDialogs.createLeverageText(side, strategyDetail.leverage)
            binding.tvLeverage.text = params.first
            binding.tvLeverage.setTextColor(getColor(params.third))
            binding.tvLeverage.delegate.setBackgroundColor(getColor(params.second)).update()
        }
        // The button row shows only for these two exact statuses. RUNNING shows Stop only,
        // WAIT_TRIGGER shows Start and Cancel, and every other status hides the row.
        val isRunning = strategyDetail.status == "RUNNING"
        val isNotTrigger = strategyDetail.status == "WAIT_TRIGGER"
        binding.ivStatus.setImageResource(
            if (isRunning) {
                R.drawable.svg_ic_running
            } else {
                R.drawable.svg_ic_not_running
            },
        )
        binding.layoutButtons.showOrGone(isRunning || isNotTrigger)
        if (binding.layoutButtons.isVisible) {
            binding.btnStop.showOrGone(isRunning)
            binding.btnStart.showOrGone(isNotTrigger)
            binding.btnCancel.showOrGone(isNotTrigger)
        }
        // Only a running bot keeps ticking. Any other status cancels and clears the timer, so the
        // text stays fixed.
        if (isRunning) {
            startRefreshTimer()
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        updateRuntimeText()
    }

    /**
     * Does nothing until a detail has loaded. isCancel marks cancelling a bot that has not
     * triggered yet. The last argument is true when copyShareRatio is above zero. The dialog's
     * callback supplies isKeepPosition for the stop request.
     */
    fun showStopDialog(isCancel: Boolean = false) {
        val detail = viewModel.strategyDetailLD.value ?: return
        StrategyDialogs.showStopDialog(
            this,
            strategyType,
            detail.symbol,
            isCancel,
            detail.copyShareRatio > 0.0,
        ) { isKeepPosition ->
            showLoadingDialog()
            viewModel.stopBot(StopStrategyRequest(strategyId, isKeepPosition)) {
                cancelLoadingDialog()
            }
        }
    }

    /**
     * Delegates straight to updateUi for each emitted detail.
     */
    private fun handleStrategyDetail(strategyDetailMainBean: StrategyDetailMainBean) {
        updateUi(strategyDetailMainBean)
    }

    override fun bindListener() {
        binding.btnStop.setOnLimitClickListener({
            showStopDialog()
        })
        binding.btnCancel.setOnLimitClickListener({
            showStopDialog(true)
        })
        // Starts a waiting bot, sending the current spot last price of detail.symbol from
        // MarketManager with the id and a null second field. Nothing happens before a detail
        // loads.
        binding.btnStart.setOnLimitClickListener({
            viewModel.strategyDetailLD.value?.let { detail ->
                showLoadingDialog()
                viewModel.startBot(
                    strategyType,
                    CreateStrategyResponse(
                        strategyId,
                        null,
                        MarketManager.getInstance().getSpotSymbolLastPrice(detail.symbol),
                    ),
                ) {
                    cancelLoadingDialog()
                }
            }
        })
        // Builds a share model from the current detail and shows it in a dialog; taps before the
        // first load are ignored.
        binding.topBar.rightImageView.setOnLimitClickListener({
            viewModel.strategyDetailLD.value?.let { detail ->
                val model = StrategyShareMapper.strategyDetailToShareModel(detail)
                val dialog = StrategyShareDialog(
                    binding.topBar.rightImageView.context,
                    model,
                )
                dialog.show()
            }
        })
    }

    /**
     * A missing id becomes an empty string, and the type string is mapped to a non-null
     * StrategyType by nonNullFromTypeString.
     */
    override fun initData(): Boolean {
        strategyId = intent?.getStringExtra("INTENT_KEY_STRATEGY_ID").orEmpty()
        val strategyTypeStr = intent?.getStringExtra("intent_key_strategy_type")
        strategyType = StrategyType.nonNullFromTypeString(strategyTypeStr)
        return super.initData()
    }

    /**
     * Builds the tab list for the bot type. Copiers of FuturesGrid and SpotGrid lose the
     * pending-order tab, so those types show 4 and 3 tabs instead of 5 and 4.
     */
    override fun initView() {
        val bundle = Bundle()
        bundle.putString("INTENT_KEY_STRATEGY_ID", strategyId)
        bundle.putString("intent_key_strategy_type", strategyType.type)
        val isCopier = intent?.getBooleanExtra("key_is_copier", false) ?: false
        val fragments = mutableListOf<Pair<StrategyDetailBaseFragment<*>, Int>>()
        when (strategyType) {
            StrategyType.FundingArbitrage -> {
                fragments.add(ArbitrageOverviewFragment() to R.string.bots_overview)
                fragments.add(ArbitrageFundingFeesFragment() to R.string.bots_funding_fee_history)
            }
            StrategyType.SpotDCA -> {
                fragments.add(StrategyDetailOverviewFragment() to R.string.bots_overview_of_funds)
                fragments.add(StrategyOverviewFragment() to R.string.bot_bot_details)
                fragments.add(SpotDcaPendingFragment() to R.string.bot_spotdca_pending_order)
            }
            StrategyType.FuturesGrid -> {
                fragments.add(StrategyDetailOverviewFragment() to R.string.bots_overview)
                fragments.add(StrategyOverviewFragment() to R.string.bot_bot_details)
                fragments.add(StrategyDetailFragment() to R.string.tradePositions)
                if (!isCopier) {
                    fragments.add(StrategyGridPendingFragment() to R.string.bot_spotdca_pending_order)
                }
                fragments.add(StrategyGridHistoryFragment() to R.string.orderHistory)
            }
            StrategyType.FuturesDCA -> {
                fragments.add(StrategyDetailOverviewFragment() to R.string.bots_overview)
                fragments.add(StrategyOverviewFragment() to R.string.bot_bot_details)
                fragments.add(StrategyDetailFragment() to R.string.tradePositions)
                fragments.add(PendingCycleFragment() to R.string.bot_spotdca_pending_order)
            }
            StrategyType.SpotGrid -> {
                fragments.add(StrategyDetailOverviewFragment() to R.string.bots_overview)
                fragments.add(StrategyOverviewFragment() to R.string.bot_bot_details)
                if (!isCopier) {
                    fragments.add(StrategyGridPendingFragment() to R.string.bot_spotdca_pending_order)
                }
                fragments.add(StrategyGridHistoryFragment() to R.string.orderHistory)
            }
        }

        // Each fragment gets its own copy of the bundle, so no two tabs share one mutable Bundle.
        fragments.forEach { it.first.arguments = Bundle(bundle) }
        // The adapter returns the prebuilt instances in list order.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state.
        binding.viewPager.adapter =
            object :
                FragmentPagerAdapter(
                    supportFragmentManager,
                    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                ) {
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment {
                    return fragments[position].first
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return StringUtil.getString(fragments[position].second)
                }
            }
        binding.tabLayout.setViewPager(binding.viewPager)
        // A limit of size − 1 keeps every tab alive (4 for five tabs, 1 for two), so pages are not
        // rebuilt when swiping.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
    }

    /**
     * The view model is given strategyType before the observer is attached; the observer then
     * drives updateUi for this activity's lifecycle.
     */
    override fun observeLiveData() {
        viewModel.strategyType = strategyType
        viewModel.strategyDetailLD.observe(this) { handleStrategyDetail(it) }
    }

    /**
     * Starting one second in the past lets the very first ticker event pass the 1000 ms check.
     */
    private var lastRefreshTime = System.currentTimeMillis() - 1000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy means ticker events keep arriving
        // while the activity is stopped but not yet destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Forwards price updates to the child fragments at most once per second.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceChange(event: TickerInfo) {
        // Events inside the window are dropped, not queued. Events at 0, 400 and 1000 ms forward
        // the first and the third.
        if (System.currentTimeMillis() - lastRefreshTime >= 1000) {
            lastRefreshTime = System.currentTimeMillis()

            // Only fragments held directly by supportFragmentManager that extend BaseFragment
            // receive the event; fragments nested inside them are not walked.
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is BaseFragment) {
                    fragment.onReceiveActivityEvent(EventToFragment(event, this))
                }
            }
        }
    }

    /**
     * Restarting here resumes ticking when the screen returns; startRefreshTimer itself declines
     * if the bot is stopped.
     */
    override fun onStart() {
        super.onStart()
        startRefreshTimer()
    }

    /**
     * Stopping the timer here means no text updates run while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Loads the detail for strategyId. The result reaches updateUi through the strategyDetailLD
     * observer set in observeLiveData.
     */
    override fun requestData() {
        viewModel.getStrategyDetail(strategyId)
    }
}
