/*
 * Shows the orders of one spot DCA strategy cycle as a refreshable list. start() puts the strategy
 * id, cycle index, symbol and an isCurrent flag into the intent, and initData reads them back and
 * sets the title. requestData and pull-to-refresh both ask the view model for that cycle's
 * history. Results come back through the observed LiveData to updateList, which closes whichever
 * loading indicator was showing and switches the empty view. The remaining lifecycle overrides
 * only wrap the superclass calls in instrumentation hooks.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.viewModels
import app.text2.ifEmpty2
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.DensityUtils
import com.ixrerex.commons.utils.dpToPx
import app.util2.formatTime
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityCommonTitleListBinding
import com.selnenor.app.databinding.AdapterSpotDcaCycleListItemForIndexBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.strategy.spotDca.CycleItem
import decoration.DividerDecoration
import kotlin.math.max

class SpotDCACycleListDetailActivity :
    BaseBindingActivity<ActivityCommonTitleListBinding>() {

    /**
     * Assigned only in initView; updateList touches it, so a list must not be delivered before
     * initView has run.
     */
    private lateinit var listAdapter: BaseRecyclerAdapter<CycleItem>

    /**
     * Renames the getter generated for this delegated property, so it does not clash on the JVM
     * with getViewModel() below, which has the same name and signature.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: SpotDcaPendingViewModel by viewModels()

    private fun getViewModel(): SpotDcaPendingViewModel = viewModel

    /**
     * These defaults are overwritten in initData; tabIndex falls back to 1 there as well.
     */
    private var tabIndex = 1
    private var strategyId = ""
    private var symbol = ""
    private var baseCurrency = "BTC"
    private var quoteCurrency = "USDT"
    override fun initData(): Boolean {
        tabIndex = intent.getIntExtra("tabIndex", 1)
        strategyId = intent.getStringExtra("INTENT_KEY_STRATEGY_ID").orEmpty()
        symbol = intent.getStringExtra("symbol").orEmpty()
        // The base and quote currencies are used only as the fee currency fallback in the row
        // binding.
        baseCurrency = SymbolUtils.toBase(symbol)
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol)
        // The current cycle gets a fixed title; any other cycle gets the index label plus a space
        // and tabIndex, so tabIndex 3 gives "<label> 3".
        if (intent?.getBooleanExtra("isCurrent", false) == true) {
            (StringUtil.getString(R.string.bot_spotdca_current_cycle)).let {
                binding.topBar.setTitle(it)
            }
        } else {
            (StringUtil.getString(R.string.bot_cycle_index) + " " + tabIndex).let {
                binding.topBar.setTitle(it)
            }
        }
        return super.initData()
    }

    override fun initView() {
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                16.dpToPx(this),
                color = getColor(R.color.lineColor)
            )
        )
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                DensityUtils.dp2Px(24f),
                DensityUtils.dp2Px(0.5f),
                getColor(R.color.lineColor), drawLast = false
            )
        )
        // Each row inflates AdapterSpotDcaCycleListItemForIndexBinding and is filled from one
        // CycleItem in onBindDefViewHolder.
        listAdapter = object :
            BaseRecyclerAdapter<CycleItem>(
                this,
                AdapterSpotDcaCycleListItemForIndexBinding::class.java
            ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: CycleItem) {
                // A null holder leaves the row unbound.
                holder ?: return
                val binding =
                    holder.getHolderBinding<AdapterSpotDcaCycleListItemForIndexBinding>()
                // The icon and name come from the activity's symbol, not from the row, so every
                // row shows the same coin.
                ImageUtil.loadCircleImg(binding.ivSymbol, ApiUrls.getCoinImageUrl(SymbolUtils.toBase(symbol)))
                binding.tvSymbol.text = ConfigManager.getInstance().getDisplayName(symbol)
                // Selected for any side other than exactly "Sell", including an empty or lowercase
                // value.
                binding.tvSide.isSelected = data.side != "Sell"
                binding.tvSide.text = data.side
                // Shows the later of the two times: created at 1000 and filled at 1500 shows 1500,
                // and a lastFillTime of 0 lets createOrderTime win.
                binding.labelValueTime.setValueText(formatTime(
                    max(
                        data.createOrderTime,
                        data.lastFillTime
                    ))
                )
                // Any orderType outside the four codes, including an empty one, falls through to
                // the exit order label.
                binding.labelValueOrderType.setValueText(
                    when (data.orderType) {
                        "DCA_SL" -> StringUtil.getString(R.string.bot_stop_loss_order)
                        "DCA_TP" -> StringUtil.getString(R.string.bot_take_profit_order)
                        "DCA_OPEN" -> StringUtil.getString(R.string.bot_spotdca_initial_order)
                        "DCA_ADD" -> StringUtil.getString(R.string.bot_spotdca_safety_order)
                        else -> StringUtil.getString(R.string.bot_spotdca_exit_order)
                    }
                )
                // The size unit comes from ConfigManager.baseCurrency(symbol), not from the
                // baseCurrency field.
                binding.labelValueSize.setValueText("${data.orderQty} ${ConfigManager.getInstance().baseCurrency(symbol)}")
                binding.labelValuePrice.setValueText(DecimalUtils.formatNumberComma3(data.orderPrice))
                // The fallback passed to ifEmpty2 is the base currency for non-Sell sides and the
                // quote currency for Sell, so a buy on a BTC/USDT symbol passes BTC.
                binding.labelValueFees.setValueText("${data.fees} ${data.feeCurrency.ifEmpty2(if(data.side != "Sell") baseCurrency else quoteCurrency)}")
                binding.labelValueStatus.setValueText(data.status)
            }
        }
        listAdapter.setEmptyView(binding.emptyView, false)
        binding.recyclerView.adapter = listAdapter
    }

    override fun bindListener() {
        // Pull-to-refresh reloads the same strategy and cycle without the loading dialog;
        // updateList ends the refresh.
        binding.refreshLayout.setOnRefreshListener {
            getViewModel().getSpotDCACycleHistoryForIndex(strategyId, tabIndex)
        }
    }

    override fun observeLiveData() {
        // Each emission replaces the whole list.
        getViewModel().spotDCAIndexCycleListResult.observe(this) {
            updateList(it)
        }
    }


    private fun updateList(list: List<CycleItem>) {
        // Both indicators are dismissed here, so this works whether requestData or a
        // pull-to-refresh started the load.
        cancelLoadingDialog()
        binding.refreshLayout.finishRefresh()
        listAdapter.setData(list)
        // The empty view is enabled only when the delivered list has no items.
        listAdapter.setEmptyViewEnable(list.isEmpty())
    }

    override fun requestData() {
        // Only updateList closes this dialog, so it stays up until the LiveData emits.
        showLoadingDialog()
        getViewModel().getSpotDCACycleHistoryForIndex(strategyId, tabIndex)
    }

    // NBS agent instrumentation hooks
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture is recorded before normal dispatch, and the result of super is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end hooks bracket super.onCreate, so the measured span covers the base
        // class's creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The same bracketing pattern is used for restart, resume and start.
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
        // Stop records a single hook before super rather than a begin and end pair.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {

        /**
         * isCurrent defaults to false, so callers that omit it get the numbered cycle title.
         */
        fun start(
            context: Context,
            strategyId: String,
            index: Int,
            symbol: String, isCurrent: Boolean = false
        ) {
            val intent = Intent(context, SpotDCACycleListDetailActivity::class.java)
            intent.putExtra("INTENT_KEY_STRATEGY_ID", strategyId)
            intent.putExtra("tabIndex", index)
            intent.putExtra("symbol", symbol)
            intent.putExtra("isCurrent", isCurrent)
            // With SINGLE_TOP and CLEAR_TOP together, an instance already in the task is brought
            // to the top and the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // Plain assignment replaces every flag, so a non-Activity context launches with
                // NEW_TASK only and without the two flags added above.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
