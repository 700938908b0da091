/*
 * Shows a position's partial take-profit or stop-loss orders in a list, with two tabs to switch
 * between the groups. refreshData fetches the position again from FundsManager and rebuilds the
 * wrapper. It then picks the TP or SL order list, adds up the estimated PnL and the size not
 * covered by orders, and passes the list to the adapter. The adapter binds each order row and
 * sends cancel and edit clicks back through this view. initCustomView must run first, because it
 * creates mAction, which the edit and add callbacks use.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import app.util.ColorUtils
import app.config.TradeConfig
import com.selnenor.app.ui.trade.contract.common.OrderDistanceUtil
import app.util2.formatDouble
import app.util2.gone
import app.util2.removeExtraZeroAtEnd
import app.util2.safeFixedHalfUp
import app.util2.visible
import app.funds.FundsManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterTpslPartialListBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import androidx.viewbinding.ViewBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings
import kotlin.jvm.internal.Ref
import app.log.LoadingDialog
import app.util.DecimalUtils
import app.trade.order.OrderType
import app.tpsl.TpslResult
import app.leverage.ContractSizeCalculator
import app.trade.tpsl.PositionOrderHelper
import app.trade.tpsl.PositionTpslDialog
import app.trade.tpsl.TpslEditDialog

/**
 * 多笔止盈止损
 */
@SuppressLint("ViewConstructor")
class PartialPositionListView(context: Context, var position: TPositionModelWrapper)
    : BasePositionTPSLListView(context, position) {
    /**
     * Chooses which list refreshData shows: true shows the TP orders, false the SL orders. Only
     * the tab listeners change it, and each change is followed by updateTabSelection.
     */
    private var isTakeProfitSelected = true

    /**
     * Number of decimals used for PnL text. It stays 4 until initCustomView reads the value for
     * the symbol.
     */
    private var pnlPrecision = 4
    /**
     * The adapter holds a reference back to this view so each row can read its labels, mPosition,
     * mAction and pnlPrecision.
     */
    override fun getAdapter(): BaseRecyclerAdapter<TContractOrderModel> {
        return PartialPositionAdapter(this, context, AdapterTpslPartialListBinding::class.java)
    }

    /**
     * Assigned in initCustomView. If the edit callback or the add dialog callback ran before that,
     * reading it would throw UninitializedPropertyAccessException.
     */
    lateinit var mAction: PositionOrderHelper

    /**
     * Binds one partial TP/SL order per row and sends the row's cancel and edit actions to the
     * owning view.
     */
    class PartialPositionAdapter(private val view: PartialPositionListView, context: Context, clazz: Class<out ViewBinding>?) :
        BaseRecyclerAdapter<TContractOrderModel>(context, clazz) {

        @SuppressLint("SetTextI18n")
        override fun onBindDefViewHolder(holder: BaseViewHolder2, model: TContractOrderModel) {
            // The binding class passed in getAdapter sets the row layout, so this cast matches it.
            val itemBinding = holder.retrieveBinding() as AdapterTpslPartialListBinding
            // size
            val tradeUnit = if (model.isTwoWaySymbol) TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT else TradeConfig.CONTRACT_TRADE_UNIT
            // Unit label for the size column: 1 gives the base symbol, 2 the quote currency, and
            // any other value view.countStr.
            val sizeStr = when (tradeUnit) {
                1 -> {
                    model.baseSymbol
                }

                2 -> {
                    model.displayQuoteCurrency
                }

                else -> {
                    view.countStr
                }
            }
            itemBinding.sizeTitleTv.text = StringUtil.format("%s/%s(%s)", view.orderFilled, view.tradeSize, sizeStr)
            // Called before fillValueStr and orderValueStr are read below. It gets the chosen unit
            // and the position's entry price.
            model.calFillValueStrFromPosition(tradeUnit, this.view.mPosition.positionModel.entryPrice)
            // An order with orderQty 0.0 shows the view.orderPositionSize label in place of a
            // value.
            itemBinding.sizeTv.text = StringUtil.format("%s/%s", model.fillValueStr,
                    if (model.orderQty == 0.0) view.orderPositionSize else model.orderValueStr)
            // 订单距离
            val orderDistanceStr = OrderDistanceUtil.calcDistance(model)
            // Market orders have no limit price to show, so the view.orderMarket label is shown
            // instead.
            var price: String = if (OrderType.isMarket(model.ordType)) {
                view.orderMarket
            } else {
                model.price
            }

            val orderPriceTitle: String
            // The distance to the order is added to the title and the price only while the order
            // is New or PartiallyFilled.
            if (model.ordStatus != "New" && model.ordStatus != "PartiallyFilled") {
                orderPriceTitle = view.orderPriceStr
            } else {
                orderPriceTitle = "${view.orderPriceStr}(${view.orderDistanceStr})"
                price = "$price($orderDistanceStr)"
            }
            itemBinding.orderPriceTitleTv.text = orderPriceTitle
            itemBinding.orderPriceTv.text = price

            // Any status other than Untriggered or Inactive shows the plain trigger price. Those
            // two statuses add the distance label to the title, and the distance plus any trailing
            // label to the value.
            val orderType: String
            val trigger: String?
            if (model.ordStatus != "Untriggered" && model.ordStatus != "Inactive") {
                orderType = view.orderTriggerP
                trigger = model.triggerPriceStr
            } else {
                val trailStr = if (model.isTrail) " " + view.trailStr else ""
                // The two trailing take-profit peg types show activationPrice in place of
                // triggerPriceStr.
                val triggerPrice = if (model.pegPriceType != "TrailingTakeProfitPeg"
                        && model.pegPriceType != "TrailingTakeProfitByProportionPeg") model.triggerPriceStr else model.activationPrice
                orderType = "${view.orderTriggerP}(${view.orderDistanceStr})"
                trigger = "$triggerPrice($orderDistanceStr$trailStr)"
            }
            itemBinding.triggerPriceTitleTv.text = orderType
            itemBinding.triggerPriceTv.text = trigger

            // 盈亏
            val orderPrice = (if (OrderType.isMarket(model.ordType)) model.stopPxEp else model.priceEp).toDouble() / model.priceScale
            // The price on the line above comes from stopPxEp for market orders and priceEp
            // otherwise, divided by priceScale. For example, priceEp 250000 with priceScale 10000
            // gives 25.0. PnL is then estimated for orderQty at that price.
            val pnl = this.view.mPosition.getUnPnlByPriceAndSize(orderPrice, model.orderQty)
            // Zero and negative PnL both use downColor and get no plus sign.
            if (pnl > 0) {
                itemBinding.pnlTv.setTextColor(ColorUtils.getColor(this.view.context, R.color.upColor))
                itemBinding.pnlTv.text = "+" + pnl.safeFixedHalfUp(view.pnlPrecision)
            } else {
                itemBinding.pnlTv.setTextColor(ColorUtils.getColor(this.view.context, R.color.downColor))
                itemBinding.pnlTv.text = pnl.safeFixedHalfUp(view.pnlPrecision)
            }

            // Cancel 订单
            val ref = Ref.LongRef()
            // Clicks are ignored within 500 ms of the last accepted one. The LongRef starts at 0,
            // so the first click always passes.
            itemBinding.cancelTv.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ref.element > 500) {
                    ref.element = currentTimeMillis
                    view.cancelContractOrder(model)
                }
            }
            // 编辑订单
            val ref2 = Ref.LongRef()
            itemBinding.editTv.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ref2.element > 500) {
                    ref2.element = currentTimeMillis
                    // The dialog's result goes to ModifyTpslCallback, which holds this row's
                    // model.
                    TpslEditDialog(
                            mContext, false, view.mPosition,
                            model, ModifyTpslCallback(view, model)
                    ).show()
                }
            }
        }

        /**
         * Passes the edit dialog's result to mAction.modifyTPSL, with the position, the original
         * order and whether that order is a take-profit order.
         */
        internal class ModifyTpslCallback(val view: PartialPositionListView, val model: TContractOrderModel) : Function1<TpslResult, Unit> {
            override fun invoke(it: TpslResult) {
                view.mAction.modifyTPSL(view.mPosition, model, it, model.isTakeProfitOrder())
            }
        }
    }

    /**
     * Unit 2 converts the size to a quote-currency value at the entry price. Unit 1 shows the raw
     * size for two-way symbols and converts it to coin for other symbols. Any other unit uses
     * doubleToString. In every case, trailing zeros are then removed.
     */
    fun formatSizeText(size: Double): String {
        return (when (mTradeUnit) {
            2 -> {
                (ContractSizeCalculator.calSizeToQuoteCurrencyValue(mPosition.symbol, mPosition.positionModel.entryPrice, size)).formatDouble(mQuoteCurrencyPrecision)
            }

            1 -> {
                if (mPosition.positionModel.isTwoWaySymbol) {
                    size.formatDouble(mQtyPrecision)
                } else {
                    (ContractSizeCalculator.calSizeToCoin(mPosition.symbol, mPosition.positionModel.entryPrice, size)).formatDouble(mBaseCurrencyPrecision)
                }
            }

            else -> {
                // The !! throws if doubleToString returns null.
                DecimalUtils.doubleToString(size)!!
            }
        }).removeExtraZeroAtEnd()
    }

    /**
     * Fills the selected tab with the button color and white text and resets the other tab.
     * refreshData then swaps the list to match the tab.
     */
    fun updateTabSelection() {
        val colorNormal = ColorUtils.getColor(context, R.color.text_h3)
        val colorSelected = ColorUtils.getColor(context, R.color.main_btn_background)
        if (isTakeProfitSelected) {
            mBinding.tpTv.delegate.setBackgroundColor(colorSelected).update()
            mBinding.slTv.delegate.setBackgroundColor(Color.TRANSPARENT).update()
            mBinding.tpTv.setTextColor(Color.WHITE)
            mBinding.slTv.setTextColor(colorNormal)
        } else {
            mBinding.slTv.delegate.setBackgroundColor(colorSelected).update()
            mBinding.tpTv.delegate.setBackgroundColor(Color.TRANSPARENT).update()
            mBinding.slTv.setTextColor(Color.WHITE)
            mBinding.tpTv.setTextColor(colorNormal)
        }
        refreshData()
    }

    override fun initCustomView() {
        mAction = PositionOrderHelper(LoadingDialog(context))
        mBinding.topLayout.visible()
        // Each listener ignores clicks within 500 ms of its last accepted click
        val ref = Ref.LongRef()
        mBinding.tpTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ref.element > 500) {
                ref.element = currentTimeMillis
                if (!isTakeProfitSelected) {
                    isTakeProfitSelected = true
                    updateTabSelection()
                }
            }
        }
        val ref1 = Ref.LongRef()
        mBinding.slTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ref1.element > 500) {
                ref1.element = currentTimeMillis
                if (isTakeProfitSelected) {
                    isTakeProfitSelected = false
                    updateTabSelection()
                }
            }
        }
        val ref2 = Ref.LongRef()
        mBinding.deleteIv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ref2.element > 500) {
                ref2.element = currentTimeMillis
                // Calls cancelOrder once for each order in the adapter's current data. Only the
                // tab that is showing is affected.
                for (model in mAdapter.data as List<TContractOrderModel>) {
                    cancelOrder(model)
                }
            }
        }
        // Reads the PnL precision for the symbol, which replaces the default of 4.
        pnlPrecision = ConfigManager.getInstance().getContractPnlPrecision(mPosition.symbol)
    }

    /**
     * Opens the add dialog in partial mode. Each returned item's trigger price is multiplied by
     * priceScale, so 25.5 with scale 10000 gives 255000. The scaled value and the price as a
     * string both go to mAction.
     */
    override fun onAddBtnClick() {
        val dialog = PositionTpslDialog(context, mPosition, TPSLScene.ADD_PARTIAL)
        dialog.setPartialCallback { addTpList: List<TpslResult.TpslItem>, addSlList: List<TpslResult.TpslItem> ->
            for (tpItem: TpslResult.TpslItem in addTpList) {
                val tpPrice = DecimalUtils.multiply(tpItem.triggerPrice, mPosition.positionModel.priceScale)
                mAction.addTakeProfit(mPosition, tpPrice, DecimalUtils.doubleToString(tpItem.triggerPrice), tpItem)
            }
            for (slItem: TpslResult.TpslItem in addSlList) {
                val slPrice = DecimalUtils.multiply(slItem.triggerPrice, mPosition.positionModel.priceScale)
                mAction.addStopLoss(mPosition, slPrice, DecimalUtils.doubleToString(slItem.triggerPrice), slItem)
            }
            // The lambda's declared type returns Unit, so this value is given explicitly.
            Unit
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    override fun refreshData() {
        // With no open size, the method returns early and leaves the screen as it was.
        if (mPosition.size <= 0) {
            return
        }
        // The method stops here if FundsManager no longer has a position for this symbol and side.
        val position: TPositionModel = FundsManager.getInstance().getPositionBySymbolAndSide(mPosition.symbol, mPosition.positionModel.posSide)
                ?: return
        // Rebuilds the wrapper from the fresh model. The flag is true when the PnL price type
        // setting is 1.
        mPosition = TPositionModelWrapper(position, ContractCustomSettings.get().getPnlPriceType() == 1)
        val orderList = ArrayList<Any>()
        // Starts from the full position size. Each order in the selected list has its quantity
        // subtracted to give the available size.
        var size = mPosition.size
        val pTps = position.partialTpOrderList
        val pSls = position.partialSlOrderList
        val tpSize = mPosition.positionModel.partialTpOrderList.size
        // Both tab labels show the count for their own list out of 5, whichever tab is selected.
        mBinding.tpTv.setText("TP ($tpSize/5)")
        val slSize = mPosition.positionModel.partialSlOrderList.size
        mBinding.slTv.setText("SL ($slSize/5)")
        // Sum of the estimated PnL of the selected list's orders. Each order is priced the same
        // way as in the row binding.
        var pnl = 0.0
        if (isTakeProfitSelected) {
            orderList.addAll(pTps)
            for (model in pTps) {
                size = DecimalUtils.subtract(size, model.orderQty)
            }
            for (model in pTps) {
                val price = if (OrderType.isMarket(model.ordType)) {
                    model.stopPxEp.toDouble() / model.priceScale
                } else {
                    model.priceEp.toDouble() / model.priceScale
                }
                pnl = pnl + mPosition.getUnPnlByPriceAndSize(price, model.orderQty)
            }
        } else {
            orderList.addAll(pSls)
            for (model in pSls) {
                size = DecimalUtils.subtract(size, model.orderQty)
            }
            for (model in pSls) {
                val price = if (OrderType.isMarket(model.ordType)) {
                    model.stopPxEp.toDouble() / model.priceScale
                } else {
                    model.priceEp.toDouble() / model.priceScale
                }
                pnl = pnl + mPosition.getUnPnlByPriceAndSize(price, model.orderQty)
            }
        }
        // Below 5 orders the button reads "Add"; at 5 or more it switches to the edit label.
        if (orderList.size < 5) {
            mBinding.addBtn.setText(StringUtil.getString(R.string.tradeAdd))
        } else {
            mBinding.addBtn.setText(StringUtil.getString(R.string.placeOrderEdit))
        }
        mAdapter.setData(orderList as MutableList<TContractOrderModel>)
        // The total PnL row and the delete icon are hidden only when both lists are empty.
        if (pTps.isEmpty() && pSls.isEmpty()) {
            mBinding.pnlLayout.gone()
            mBinding.deleteIv.gone()
        } else {
            mBinding.pnlLayout.visible()
            mBinding.deleteIv.visible()
        }
        val allPnlStr = pnl.safeFixedHalfUp(pnlPrecision)
        if (pnl > 0) {
            mBinding.pnlTv.setTextColor(ColorUtils.getColor(context, R.color.upColor))
            mBinding.pnlTv.setText("+$allPnlStr ${mPosition.displaySettleCurrency}")
        } else {
            mBinding.pnlTv.setTextColor(ColorUtils.getColor(context, R.color.downColor))
            mBinding.pnlTv.setText("$allPnlStr ${mPosition.displaySettleCurrency}")
        }
        // If the orders add up to more than the position, the available size is clamped to 0.
        if (size < 0) {
            size = 0.0
        }
        // The percentage is truncated, not rounded: an available size of 3 from 9 gives 33.3,
        // shown as 33.
        val percentage = (size * 100 / mPosition.size).toInt().toString()
        if (mPosition.contractSide == -1) {
            mBinding.availableTv.setText("Avbl: ${formatSizeText(size)} $unitStr($percentage%)")
        } else {
            mBinding.availableTv.setText("Avbl: ${formatSizeText(size)} $unitStr($percentage%)")
        }
    }
}
