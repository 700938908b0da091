/*
 * Shows the orders of one futures DCA strategy cycle in a list, with a share button in the top
 * bar. The companion's start packs the cycle id, symbol, cycle number and the strategy bean (as
 * JSON) into an Intent. readIntentExtras copies them into fields, and loadCycleOrders fetches that
 * cycle's orders by id and hands them to the adapter. Because start uses SINGLE_TOP with
 * CLEAR_TOP, a running instance gets onNewIntent, which rereads the extras and reloads the list.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.util.DecimalUtils
import app.util.JsonUtil

import com.google.gson.reflect.TypeToken
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityCommonTitleListBinding
import com.selnenor.app.databinding.AdapterSpotDcaCycleListItemForIndexBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareModel
import app.log.Toast2
import app.net.callback.CommonResponseCallback
import app.strategy.share.StrategyShareDialog
import app.strategy4.StrategyShareMapper
import app.url.ApiUrls

class FuturesDCACycleDetailActivity : BaseBindingActivity<ActivityCommonTitleListBinding>() {
    private var cycleId: String? = null
    private var symbol: String? = null
    /**
     * Falls back to 1 when the Intent carries no index extra.
     */
    private var cycleIndex = 0
    /**
     * Only feeds the share dialog; a share tap does nothing while this is null.
     */
    private var strategyBean: StrategyDetailMainBean? = null
    private var adapter: BaseRecyclerAdapter<CycleDetailBean>? = null
    /**
     * Reads back the four extras written by start under the companion keys; with no Intent the
     * fields keep their current values.
     */
    private fun readIntentExtras() {
        val intent: Intent = intent ?: return
        cycleId = intent.getStringExtra(CYCLE_ID)
        symbol = intent.getStringExtra(SYMBOL)
        cycleIndex = intent.getIntExtra(INDEX, 1)
        strategyBean = JsonUtil.fromJson(intent.getStringExtra(STRATEGY_BEAN), StrategyDetailMainBean::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // readIntentExtras reads the activity's intent property, so it must be replaced first or
        // the old cycle's extras would be read again.
        setIntent(intent)
        readIntentExtras()
        loadCycleOrders()
    }

    override fun requestData() {
        loadCycleOrders()
    }

    override fun initData(): Boolean {
        readIntentExtras()
        return super.initData()
    }

    override fun initView() {
        // With cycleIndex 3 the title is the cycle label followed by " 3".
        binding.topBar.setTitle(StringUtil.getString(R.string.bot_cycle_index) + " " + cycleIndex)
        binding.topBar.rightImageView.setImageResource(R.drawable.ic_share_meme)
        binding.topBar.rightImageView.setOnClickListener(object : View.OnClickListener {
            // taps within 500 ms of the last handled one are ignored
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val time: Long = System.currentTimeMillis()
                // The test is strict, so a tap exactly 500 ms after the last handled one is also
                // ignored.
                if (time - lastClickTime > 500) {
                    lastClickTime = time
                    val bean = strategyBean
                    if (bean != null) {
                        val model: StrategyShareModel = StrategyShareMapper.strategyDetailToShareModel(bean)
                        StrategyShareDialog(mContext, model).show()
                    }
                }
            }
        })
        // Each row binds one CycleDetailBean; the coin icon and name come from the activity's
        // symbol field, not from the row data.
        adapter = object :
            BaseRecyclerAdapter<CycleDetailBean>(this, AdapterSpotDcaCycleListItemForIndexBinding::class.java) {
            public override fun onBindDefViewHolder(holder: BaseViewHolder2, data: CycleDetailBean) {
                val rBinding: AdapterSpotDcaCycleListItemForIndexBinding? =
                    holder.getHolderBinding() as AdapterSpotDcaCycleListItemForIndexBinding?
                if (rBinding == null) {
                    return
                }
                ImageUtil.loadCircleImg(
                    rBinding.ivSymbol,
                    ApiUrls.getCoinImageUrl(SymbolUtils.toBase(symbol))
                )
                rBinding.tvSymbol.setText(ConfigManager.getInstance().getDisplayName(symbol) + " Prep")
                // Only the exact, case-sensitive value "Sell" counts as a sell; any other side,
                // null included, is shown as a buy.
                val sell: Boolean = "Sell" == data.side
                rBinding.tvSide.setText(
                    this@FuturesDCACycleDetailActivity.getString(if (sell) R.string.orderSell else R.string.orderBuy)
                )
                // Selected for buy rows and not for sell rows.
                rBinding.tvSide.isSelected = sell != true
                // Shows the last fill time, falling back to the order time when the fill time is
                // null or empty.
                rBinding.labelValueTime.setValueText(if (TextUtils.isEmpty(data.lastFillTime)) data.orderTime else data.lastFillTime)
                rBinding.labelValueOrderType.setValueText(getOrderTypeLabel(data.orderType))
                rBinding.labelValueSize.setValueText(data.orderQty + " " + SymbolUtils.toBase(symbol))
                rBinding.labelValuePrice.setValueText(DecimalUtils.formatNumberComma3(data.orderPrice))
                rBinding.labelValueFees.setValueText(data.fees)
                rBinding.labelValueStatus.setValueText(data.status)
            }
        }
        adapter?.setEmptyView(binding.emptyView, false)
        binding.recyclerView.setAdapter(adapter)
    }

    fun loadCycleOrders() {
        // The request sends cycleId as its only query value.
        val params: MutableMap<String?, String?> = HashMap(2)
        params["cycleId"] = cycleId
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-strategy/strategy/martin/cycle-order-list", false), params,
            object : CommonResponseCallback<List<CycleDetailBean>>() {
                override fun parseResponse(data: String): List<CycleDetailBean> {
                    // The anonymous TypeToken keeps the List element type at runtime, so Gson
                    // builds CycleDetailBean items rather than untyped maps.
                    return JsonUtil.fromJson<List<CycleDetailBean>>(
                        data,
                        object : TypeToken<List<CycleDetailBean>>() {
                        }.getType()
                    )
                }

                override fun onSuccess(response: List<CycleDetailBean>, id: Int) {
                    adapter?.setData(response)
                    // The empty view is enabled only when the server returns no orders.
                    adapter?.setEmptyViewEnable(response.isEmpty())
                }

                public override fun onError(e: SelnenorException) {
                    Toast2.error(e.errorMsg)
                    // On failure the rows already shown stay in the adapter, but the empty view is
                    // still enabled.
                    adapter?.setEmptyViewEnable(true)
                }
            })
    }

    /**
     * Maps the server's order type codes to labels: "manual" and "auto" share the add-position
     * label, unknown codes are shown as sent, and null returns null.
     */
    fun getOrderTypeLabel(orderType: String?): String? {
        return when (orderType) {
            "first" -> getString(R.string.bot_open_position_order)
            "manual", "auto" -> getString(R.string.bot_add_position_order)
            "takeprofit" -> getString(R.string.bot_take_profit_order)
            "stoploss" -> getString(R.string.bot_stop_loss_order)
            "normal" -> getString(R.string.subAccountNormal)
            "close" -> getString(R.string.bot_closed)
            else -> orderType
        }
    }

    companion object {
        private const val CYCLE_ID: String = "key_cycle_id"
        private const val SYMBOL: String = "key_symbol"
        private const val INDEX: String = "key_index"
        private const val STRATEGY_BEAN: String = "key_strategy_bean"
        fun start(
            context: Context,
            cycleId: String?,
            cycleNum: Int,
            symbol: String?,
            bean: StrategyDetailMainBean?
        ) {
            val intent = Intent(context, FuturesDCACycleDetailActivity::class.java)
            // With CLEAR_TOP, an instance already in the task has the activities above it closed,
            // and SINGLE_TOP makes it receive onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A non-Activity context has no task to start into, so NEW_TASK is added in that case
            // only.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(CYCLE_ID, cycleId)
            intent.putExtra(SYMBOL, symbol)
            intent.putExtra(INDEX, cycleNum)
            // The bean travels as a JSON string; a null bean puts a null extra.
            intent.putExtra(STRATEGY_BEAN, bean?.let { JsonUtil.toJson(it) })
            context.startActivity(intent)
        }
    }
}
