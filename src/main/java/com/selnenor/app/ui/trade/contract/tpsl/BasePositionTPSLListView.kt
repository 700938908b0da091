/*
 * Base view for listing the take-profit and stop-loss orders of one contract position. At
 * construction it loads labels, currency and quantity precisions and the display unit, then sets
 * up the list and the add button. Subclasses supply the adapter, extra view setup, the add action
 * and refreshData. While the view is attached, a polling task fetches orders for the position's
 * symbol and side, calls refreshData and switches between the list and the empty layout, and bus
 * events trigger extra refreshes. Cancelling goes through a confirm dialog, then the trade
 * manager, with a loading dialog shown during the request.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.task.PollingTask
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutTpslPositionListBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.manager.trade.TradeManager
import app.config.TradeConfig
import app.event.UiEvent
import app.util2.gone
import app.util2.visible
import app.log.LoadingDialog
import app.log.Toast2
import app.funds.FundsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("ViewConstructor")
abstract class BasePositionTPSLListView(
    context: Context,
    var mPosition: TPositionModelWrapper
) : LinearLayout(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; it is declared
     * above init, so it is already set when setupRecyclerView runs.
     */
    val mBinding = LayoutTpslPositionListBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Called once, from the constructor through setupRecyclerView, before the subclass's own
     * property initializers have run, so overrides must not read the subclass's fields.
     */
    abstract fun getAdapter(): BaseRecyclerAdapter<TContractOrderModel>

    /**
     * Assigned during init; onPostData reads its itemCount, so it has to exist before any poll
     * result arrives.
     */
    lateinit var mAdapter: BaseRecyclerAdapter<TContractOrderModel>

    var tradeSize = ""

    /** 委托均价 */
    var orderPriceStr = ""

    /** 距离 */
    var orderDistanceStr = ""

    /** 委托仓位 */
    var orderPositionSize = ""

    /** 类型 */
    var orderMarket = ""

    /** 触发价 */
    var orderTriggerP = ""

    /** 张 */
    var countStr = ""

    /** 移动止损 */
    var trailStr = ""

    /** 已成交 */
    var orderFilled = ""

    /**
     * Called for every poll result. The list or empty state shown afterwards depends on
     * mAdapter.itemCount, so implementations must update the adapter's items here.
     */
    abstract fun refreshData()

    val mLoadingDialog: LoadingDialog = LoadingDialog(context)

    val unitStr: String
    val mTradeUnit: Int
    /**
     * The values 8, 8 and 2 are only defaults and are replaced in init.
     */
    var mBaseCurrencyPrecision = 8
    var mQtyPrecision = 8
    var mQuoteCurrencyPrecision = 2

    init {
        tradeSize = StringUtil.getString(R.string.tradeSize)
        orderPriceStr = StringUtil.getString(R.string.placeOrderOrderP)
        orderDistanceStr = StringUtil.getString(R.string.placeOrderDistance)
        orderPositionSize = StringUtil.getString(R.string.placeOrderPositionsize)
        orderMarket = StringUtil.getString(R.string.orderMarket)
        orderTriggerP = StringUtil.getString(R.string.orderTriggerP)
        countStr = StringUtil.getString(R.string.trade_cont)
        orderPositionSize = StringUtil.getString(R.string.placeOrderPositionsize)
        trailStr = StringUtil.getString(R.string.orderTrail)
        orderFilled = StringUtil.getString(R.string.orderFilled)
        val baseCurrency = SymbolUtils.toBase(mPosition.symbol)
        mQuoteCurrencyPrecision = ConfigManager.getInstance()
            .currencyValuePrecision(mPosition.quoteCurrency)

        mBaseCurrencyPrecision =
            ConfigManager.getInstance().currencyValuePrecision(baseCurrency)
        // Falls back to 8 when no contract product matches the symbol.
        mQtyPrecision = ConfigManager.getInstance().getContractProductBySymbol(
            mPosition.symbol
        )?.qtyPrecision ?: 8


        // 交易单位
        mTradeUnit =
            if (mPosition.positionModel.isTwoWaySymbol) TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT else TradeConfig.CONTRACT_TRADE_UNIT
        // Trade unit 1 shows the base currency, 2 the quote currency, anything else contracts
        unitStr = when (mTradeUnit) {
            2 -> {
                mPosition.displayQuoteCurrency
            }

            1 -> {
                baseCurrency
            }

            else -> {
                StringUtil.getString(R.string.trade_cont)
            }
        }


        // These calls come last in init, so the precisions and unitStr are already set when
        // getAdapter and initCustomView run.
        setupRecyclerView()
        setupAddButton()
    }

    fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager =
            SelnenorLinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                context,
                16
            )
        )
        mAdapter = getAdapter()
        mBinding.recyclerView.adapter = mAdapter
        initCustomView()
    }

    /**
     * Nothing is sent until the user presses the right-hand confirm button. Pressing the left-hand
     * button only closes the dialog.
     */
    fun cancelContractOrder(model: TContractOrderModel) {
        CommonAlertDialog.Builder(context)
            .setMessage(StringUtil.getString(R.string.OACHPcC))
            .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
            .setLeftButtonTextColor(ContextCompat.getColor(context, R.color.main))
            .setRightButtonTextColor(ContextCompat.getColor(context, R.color.main))
            .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
            .setRightButtonCallback {
                cancelOrder(model)
            }
            .build().show()
    }

    fun cancelOrder(model: TContractOrderModel) {
        // The check avoids a second show when cancels overlap. Either callback dismisses the
        // dialog.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
        TradeManager.getInstance().cancelContractOrder(
            model.symbol,
            model.orderId,
            model.posSide,
            object : ResultCallback<Boolean> {
                // The Boolean result is not checked, and nothing here reloads the list.
                override fun onSuccess(result: Boolean) {
                    mLoadingDialog.dismiss()
                }

                override fun onError(ex: SelnenorException) {
                    mLoadingDialog.dismiss()
                    Toast2.error(ex.errorMsg)
                }
            })
    }

    fun setupAddButton() {
        // lastTime is captured by the listener, so each view keeps its own debounce state. For
        // example, clicks at 1000 ms and 1300 ms give a gap of 300, so the second click is
        // dropped; a click at 1600 ms gives 600 > 500 and is accepted.
        var lastTime = 0L
        mBinding.addBtn.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastTime > 500) {
                lastTime = time
                onAddBtnClick()
            }
        }
    }

    abstract fun onAddBtnClick()

    /**
     * The list may be null.
     */
    class TpslOrderResult {
        var list: List<TContractOrderModel>? = null
    }

    abstract fun initCustomView()

    private val orderTask = object : PollingTask<TpslOrderResult>(
        "TPSLOrderPage",
        500L
    ) {
        // Builds the result from FundsManager for this position's symbol and the posSide of its
        // position model.
        override fun loadDataBackground(): TpslOrderResult {
            val orderResult = TpslOrderResult()
            orderResult.list = FundsManager.getInstance().getTPSLOrderList(
                mPosition.symbol,
                mPosition.positionModel.posSide
            )
            return orderResult
        }

        // The data argument is not read here. refreshData must obtain the orders itself.
        override fun onPostData(data: TpslOrderResult) {
            refreshData()
            if (mAdapter.itemCount > 0) {
                mBinding.emptyLayout.gone()
                mBinding.recyclerView.visible()
            } else {
                mBinding.emptyLayout.visible()
                mBinding.recyclerView.gone()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here must be paired with the unregister in onDetachedFromWindow, so the bus
        // stops delivering events to a detached view.
        EventBus.getDefault().register(this)
        orderTask.refresh(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun receiveMsgAndRefresh(event: UiEvent) {
        // Ignores events that arrive after the view has left the window.
        if (!isAttachedToWindow) return
        // The AOP event refreshes with true, as attaching does. Index-price and 24h events refresh
        // with false, and any other message is ignored.
        if (event.msg == "_ui_event_aop") {
            orderTask.refresh(true)
        } else if (event.msg == "_ui_event_contract_index_price" ||
            event.msg == "_ui_event_Contract_24h"
        ) {
            orderTask.refresh(false)
        }
    }

}
