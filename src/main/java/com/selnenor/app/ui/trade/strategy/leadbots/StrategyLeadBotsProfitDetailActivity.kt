/*
 * Shows a paged list of the copiers following one lead bot, under a header with the received and
 * pending profit passed in at launch. The companion start puts the bot id, type, profits, symbol
 * and trade mode into intent extras, and initData reads them back under the same keys. requestData
 * triggers a refresh, the refresh listener asks the view model for a page, and copierListLD
 * delivers each page to onCopierListChanged, which replaces or extends the adapter's rows. Each
 * row converts profit to USDT with the spot last price only for a reverse strategy in REVERSE
 * mode. The lifecycle and input overrides wrap their super calls with NBS instrumentation calls.
 */
package com.selnenor.app.ui.trade.strategy.leadbots

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityCommonTitleListBinding
import com.selnenor.app.databinding.AdapterStrategyLeadbotsDetailHeadBinding
import com.selnenor.app.databinding.AdapterStrategyLeadbotsDetailItemBinding
import com.selnenor.app.message.router.DeepLinkRouter
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitCopierInfo
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

import app.market2.MarketManager
import app.paging.LoadResult
import app.report.ZalmeVikUrls
import app.strategy.error.DcaStrategyCalculator
import app.strategy2.StrategyLeadBotViewModel
import app.util2.formatTime
import app.util2.multiply
import app.util2.paddingTop
import app.util2.show

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class StrategyLeadBotsProfitDetailActivity : BaseBindingActivity<ActivityCommonTitleListBinding>() {
    /**
     * These two values come only from launch extras and are drawn once into the header by
     * initView, so a pull-to-refresh does not change them.
     */
    private var receivedProfit: Double = 0.0
    private var pendingProfit: Double = 0.0

    /**
     * Resolved lazily on first access. In this class, initData is the first code to touch it, when
     * it copies the parsed strategy type into it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(StrategyLeadBotViewModel::class.java)
    }

    /**
     * The defaults below stand when an extra is missing. tradeMode "NORMAL" keeps row profits
     * unconverted.
     */
    private var strategyId = ""
    private var symbol = ""
    private var tradeMode = "NORMAL"
    private var strategyType: StrategyType = StrategyType.FuturesStrategy

    override fun initData(): Boolean {
        // A missing id falls back to "", and that empty id is still what getLeadBotDetail
        // receives.
        strategyId = intent?.getStringExtra("INTENT_KEY_STRATEGY_ID") ?: ""
        receivedProfit = intent?.getDoubleExtra("key_received_profit", 0.0) ?: 0.0
        pendingProfit = intent?.getDoubleExtra("key_pending_profit", 0.0) ?: 0.0
        val strategyType = intent?.getStringExtra("intent_key_strategy_type")
        // The parsed type serves both the view model and this activity; symbol and tradeMode (the
        // bot's direction) decide whether the rows are converted to USDT.
        this.strategyType = StrategyType.nonNullFromTypeString(strategyType)
        viewModel.strategyType = this.strategyType
        symbol = intent?.getStringExtra("intent_key_symbol") ?: ""
        // start puts a null string here when no trade mode is given, so the Elvis default restores
        // "NORMAL".
        tradeMode = intent?.getStringExtra("intent_key_trade_mode") ?: "NORMAL"
        return super.initData()
    }

    /**
     * Lazy so that binding.recyclerView exists before inflation. attachToRoot is false because the
     * adapter adds this root as its header view.
     */
    private val headBinding by lazy {
        AdapterStrategyLeadbotsDetailHeadBinding.inflate(layoutInflater, binding.recyclerView, false)
    }

    /**
     * Built during construction, but its bind code reads strategyType, tradeMode and symbol only
     * at bind time, so rows see the values set in initData.
     */
    private val adapter =
        object : BaseRecyclerAdapter<StrategyShareProfitCopierInfo>(
            this, AdapterStrategyLeadbotsDetailItemBinding::class.java
        ) {

            override fun onCreateDefViewHolder(
                parent: ViewGroup, viewType: Int
            ): BaseViewHolder2 {
                // The currency suffix is appended once per created holder rather than in
                // onBindDefViewHolder, where rebinding a recycled holder would repeat it.
                val holder = super.onCreateDefViewHolder(parent, viewType)
                val pendingLabel = holder.findViewById<TextView>(R.id.tvPendingLabel)
                pendingLabel.append("(${"USDT"})")
                return holder
            }

            override fun onBindDefViewHolder(
                holder: BaseViewHolder2?, data: StrategyShareProfitCopierInfo
            ) {
                // A null holder leaves binding null, and the row is then left untouched.
                val binding = holder?.holderBinding as AdapterStrategyLeadbotsDetailItemBinding?
                if (binding != null) {
                    ImageUtil.loadCircleImg(
                        binding.root.context,
                        binding.ivAvatar,
                        ZalmeVikUrls.imageUrl(data.copierAvatar),
                        R.drawable.svg_ic_avatart
                    )
                    binding.tvName.text = data.copierName

                    // Only WAIT_TRIGGER and STOPPED count as not running. Any other status,
                    // including null, shows the running icon and text.
                    val runStatus = data.status != "WAIT_TRIGGER" && data.status != "STOPPED"
                    binding.ivStatus.setImageResource(if (runStatus) R.drawable.svg_ic_running else R.drawable.svg_ic_not_running)
                    binding.tvStatus.text =
                        if (runStatus) StringUtil.getString(R.string.bots_running) else StringUtil.getString(R.string.bots_stopped)
                    val time = formatTime(data.startTime)
                    binding.tvTimeValue.text = time

                    // In both branches a null profits stays null. For example, profits 2 with a
                    // spot last price of 3 becomes 6 in the converted branch.
                    val profitU: Double?
                    if (strategyType == StrategyType.ReverseStrategy && tradeMode == "REVERSE") {
                        // 现货反向策略时显示USDT
                        val spotSymbolLastPrice =
                            MarketManager.getInstance().getSpotSymbolLastPrice(symbol)
                        profitU = data.profits?.let { multiply(it, spotSymbolLastPrice) }
                    } else {
                        profitU = data.profits
                    }
                    binding.tvPendingValue.text = DcaStrategyCalculator.toAmount(profitU, null, 4, false)
                }
            }
        }

    override fun bindListener() {
        // A refresh requests the first page with the default isFirst, and load-more passes isFirst
        // = false to fetch the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getLeadBotDetail(strategyId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getLeadBotDetail(strategyId, isFirst = false)
            }
        })
    }

    override fun observeLiveData() {
        // Observed with the activity as owner, so pages are delivered only while it is active.
        viewModel.copierListLD.observe(this) {
            onCopierListChanged(it)
        }
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        // The empty view is given to the adapter and shown here. Whether it is used afterwards is
        // decided by setEmptyViewEnable in onCopierListChanged.
        adapter.setEmptyView(binding.emptyView, false)
        binding.emptyView.paddingTop(100)
        binding.emptyView.show()
        adapter.setHeaderView(headBinding.root)
        // Header amounts are formatted once from the launch extras with appendPositive = false.
        headBinding.tvReceivedProfit.text = DcaStrategyCalculator.toAmount(receivedProfit, appendPositive = false)
        headBinding.tvPendingProfit.text = DcaStrategyCalculator.toAmount(pendingProfit, appendPositive = false)
    }

    override fun requestData() {
        // autoRefresh fires the listener's onRefresh, so the first load takes the same path as a
        // manual pull.
        binding.refreshLayout.autoRefresh()
    }

    private fun onCopierListChanged(loadResult: LoadResult<List<StrategyShareProfitCopierInfo>>) {
        // A refresh always re-enables load-more. A load-more result disables it when the page is
        // null or empty, so paging stops after the first blank page.
        if (loadResult.isRefresh) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(!loadResult.data.isNullOrEmpty())
        }

        // The empty view applies only to a refresh with no rows. An empty load-more page keeps the
        // rows already shown.
        adapter.setEmptyViewEnable(loadResult.isRefresh && loadResult.data.isNullOrEmpty())
        // A refresh replaces the list through setData. A load-more appends only non-null pages to
        // adapter.data and then redraws the whole list.
        if (loadResult.isRefresh) {
            adapter.setData(loadResult.data)
        } else if (loadResult.data != null) {
            adapter.data.addAll(loadResult.data!!)
            adapter.notifyDataSetChanged()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture is reported before the base class dispatches it.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each instrumented lifecycle method calls the begin hook before super and the end hook
        // after it, so the measured span covers the base implementation.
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
        // Unlike the other lifecycle methods, onStop reports once, before super, with no end hook.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {

        /**
         * strategyType is passed as a string that initData parses with nonNullFromTypeString. Null
         * profits become 0.0, while a null symbol or tradeMode is stored as a null extra, which
         * initData reads back as "" and "NORMAL".
         */
        fun start(
            context: Context,
            strategyId: String,
            strategyType: String,
            profitReceived: Double? = null,
            profitPending: Double? = null,
            symbol: String? = null,
            tradeMode: String? = null
        ) {
            val intent = DeepLinkRouter.createIntent(
                context,
                StrategyLeadBotsProfitDetailActivity::class.java
            )
            // These extra keys must match the ones initData reads, including their mixed case.
            intent.putExtra("INTENT_KEY_STRATEGY_ID", strategyId)
            intent.putExtra("intent_key_strategy_type", strategyType)
            intent.putExtra("key_received_profit", profitReceived ?: 0.0)
            intent.putExtra("key_pending_profit", profitPending ?: 0.0)
            intent.putExtra("intent_key_symbol", symbol)
            intent.putExtra("intent_key_trade_mode", tradeMode)
            context.startActivity(intent)
        }
    }
}
