/*
 * Shows the take-profit and stop-loss orders attached to a whole position, plus a summary line of
 * expected profit and loss. refreshData re-reads the position from the airdrop source or from
 * FundsManager and replaces mPosition. It then feeds the merged order list to the adapter and
 * recomputes the summary and the add button label. Adding goes through PositionTpslDialog into
 * modifyTpSl, and editing and cancelling are wired per row in the inner adapter. initCustomView
 * has to run before any add or edit, because reading the lateinit mAction earlier throws.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterTpslEntireListBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings
import app.config.TradeConfig
import app.contract.BotTradeFundsManager
import com.selnenor.app.ui.trade.contract.common.OrderDistanceUtil
import app.util2.gone
import app.util2.safeFixedHalfUp
import app.funds.FundsManager
import app.log.LoadingDialog
import app.trade.order.OrderType
import app.trade.tpsl.PositionOrderHelper
import app.trade.tpsl.PositionTpslDialog
import app.trade.tpsl.TpslEditDialog
import app.resource.setVisibleOrGone
import app.tpsl.TpslResult
import app.util.DecimalUtils

/**
 * 按持仓 - 止盈止损列表
 *
 */
@SuppressLint("ViewConstructor")
class EntirePositionListView(context: Context, var position: TPositionModelWrapper) :
    BasePositionTPSLListView(context, position) {

    lateinit var mAction: PositionOrderHelper

    override fun getAdapter(): BaseRecyclerAdapter<TContractOrderModel> {
        // The inner adapter casts every holder's binding to AdapterTpslEntireListBinding, so the
        // binding class passed here must stay the same type.
        return PositionTpslAdapter(context, AdapterTpslEntireListBinding::class.java)
    }

    override fun initCustomView() {
        mBinding.topLayout.gone()
        // mAction gets its own LoadingDialog, separate from mLoadingDialog, which
        // cancelAirdropOrder uses.
        mAction = PositionOrderHelper(LoadingDialog(context))
    }

    override fun onAddBtnClick() {
        // The ADD_ENTIRE scene hands its TpslResult to setEntireCallback, which sends both legs
        // through modifyTpSl.
        PositionTpslDialog(context, mPosition, TPSLScene.ADD_ENTIRE).apply {
            setEntireCallback {
                modifyTpSl(it)
            }
        }.show()
    }

    override fun refreshData() {
        // Airdrop positions are looked up in the bot-trade manager and all others in FundsManager,
        // both keyed by the current symbol and posSide.
        val positionModel: TPositionModel? =
            if (mPosition.isAirdropPos) BotTradeFundsManager.getInstance().getAirDropPositionModel(
                mPosition.symbol,
                mPosition.positionModel.posSide
            ) else FundsManager.getInstance().getPositionBySymbolAndSide(
                mPosition.symbol,
                mPosition.positionModel.posSide
            )
        // These stay empty unless a fresh position is found, and at the end they decide the add
        // button label.
        var tpList: List<TContractOrderModel> = ArrayList()
        var slList: List<TContractOrderModel> = ArrayList()
        val tpSlList: List<TContractOrderModel> = if (positionModel != null) {
            tpList = positionModel.entireTpOrderList
            slList = positionModel.entireSlOrderList
            // A pnlPriceType of 1 builds the wrapper on mark price; any other value gives false.
            val isMarkPrice = ContractCustomSettings.get().pnlPriceType == 1
            // Replacing mPosition makes the PnL math below, and later dialogs and cancels, use the
            // fresh position.
            mPosition = TPositionModelWrapper(positionModel, isMarkPrice)
            ArrayList<TContractOrderModel>().apply {
                addAll(tpList)
                addAll(slList)
            }
        } else if (!mPosition.isAirdropPos) {
            // With no fresh position, a non-airdrop position falls back to FundsManager's order
            // list for symbol and side, and an airdrop position gets an empty list; tpList and
            // slList stay empty in both cases.
            FundsManager.getInstance().getTPSLOrderList(mPosition.symbol, mPosition.positionModel.posSide)
        } else {
            ArrayList(1)
        }
        mAdapter.setData(tpSlList)
        mBinding.pnlLayout.setVisibleOrGone { tpSlList.isNotEmpty() }
        var tpPnl = 0.0
        var slPnl = 0.0
        tpSlList.forEach {
            // Market orders are priced by their trigger stopPxEp and others by priceEp; both are
            // scaled values divided by priceScale, e.g. 2500000 / 10000 gives 250.
            val price = if (OrderType.isMarket(it.ordType)) {
                it.stopPxEp
            } else {
                it.priceEp
            }.div(it.priceScale)
            // Each matching order overwrites the total, so with several take-profit orders the
            // last one in list order sets tpPnl; PnL always uses the full position size.
            if (it.isTakeProfitOrder()) {
                tpPnl = mPosition.getUnPnlByPriceAndSize(price, mPosition.size)
            } else if (it.isStopLossOrder()) {
                slPnl = mPosition.getUnPnlByPriceAndSize(price, mPosition.size)
            }
        }
        val precision = ConfigManager.instance.getContractPnlPrecision(mPosition.symbol)
        // Only a positive take-profit PnL and a negative stop-loss PnL are printed; otherwise,
        // e.g. tpPnl 0, the text is "--" followed by the settle currency.
        val tpPnlStr = if (tpPnl > 0) "+${tpPnl.safeFixedHalfUp(precision)} ${mPosition.displaySettleCurrency}" else "-- ${mPosition.displaySettleCurrency}"
        val slPnlStr = if (slPnl < 0) "${slPnl.safeFixedHalfUp(precision)} ${mPosition.displaySettleCurrency}" else "-- ${mPosition.displaySettleCurrency}"
        val tpStr = SpannableString(tpPnlStr)
        tpStr.setSpan(ForegroundColorSpan(ColorUtils.getColor(context, R.color.upColor)), 0, tpPnlStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The text is cleared first so repeated refreshes do not pile up; each half keeps its own
        // colour span.
        mBinding.pnlTv.text = ""
        mBinding.pnlTv.append(tpStr)
        mBinding.pnlTv.append(" / ")
        val slStr = SpannableString(slPnlStr)
        slStr.setSpan(ForegroundColorSpan(ColorUtils.getColor(context, R.color.downColor)), 0, slPnlStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.pnlTv.append(slStr)
        // The label switches to edit only when both a take-profit and a stop-loss list are
        // non-empty.
        mBinding.addBtn.text = if (tpList.isNotEmpty() && slList.isNotEmpty())
            StringUtil.getString(R.string.placeOrderEdit) else StringUtil.getString(R.string.tradeAdd)
    }

    fun cancelAirdropOrder(orderId: String) {
        // This uses a new helper bound to mLoadingDialog rather than mAction.
        PositionOrderHelper(mLoadingDialog).airdropPosCancelOrder(mPosition, orderId)
    }

    private fun modifyTpSl(result: TpslResult) {
        // Trigger prices are multiplied by priceScale into scaled form; the scaled value and the
        // plain string are both passed, take-profit first and then stop-loss.
        val tpPrice = DecimalUtils.multiply(result.tpItem.triggerPrice, mPosition.positionModel.priceScale)
        val slPrice = DecimalUtils.multiply(result.slItem.triggerPrice, mPosition.positionModel.priceScale)
        mAction.modifyTakeProfit(
            mPosition, tpPrice, DecimalUtils.doubleToString(result.tpItem.triggerPrice), result.tpItem
        )
        mAction.modifyStopLoss(
            mPosition, slPrice, DecimalUtils.doubleToString(result.slItem.triggerPrice), result.slItem
        )
    }

    private inner class PositionTpslAdapter internal constructor(
        context: Context,
        bindingClass: Class<out androidx.viewbinding.ViewBinding>
    ) : BaseRecyclerAdapter<TContractOrderModel>(context, bindingClass) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, model: TContractOrderModel) {
            with(holder.retrieveBinding() as AdapterTpslEntireListBinding) {
                // Any order that is not take-profit is labelled SL.
                typeTv.text = if (model.isTakeProfitOrder()) "TP" else "SL"
                typeTv.setTextColor(
                    ColorUtils.getColor(
                        this@EntirePositionListView.context,
                        if (model.isTakeProfitOrder()) R.color.upColor else R.color.downColor
                    )
                )
                val tradeUnit = if (model.isTwoWaySymbol) {
                    TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT
                } else {
                    TradeConfig.CONTRACT_TRADE_UNIT
                }
                // Unit 1 shows the base symbol, unit 2 the quote currency, and any other value the
                // count label.
                val tradeUnitStr = when (tradeUnit) {
                    1 ->
                        model.baseSymbol
                    2 ->
                        model.displayQuoteCurrency
                    else ->
                        countStr
                }
                sizeTitleTv.text = StringUtil.format("%s/%s(%s)", orderFilled, tradeSize, tradeUnitStr)
                // This is called with the trade unit and the position's entry price before
                // fillValueStr is read below.
                model.calFillValueStrFromPosition(tradeUnit, mPosition.positionModel.entryPrice)
                sizeTv.text = StringUtil.format(
                    "%s/%s",
                    model.fillValueStr,
                    if (model.orderQty == 0.0) orderPositionSize else model.orderValueStr
                )
                val distanceStr = OrderDistanceUtil.calcDistance(model)
                val orderPrice = if (OrderType.isMarket(model.ordType)) orderMarket else model.price
                val orderPriceTitleStr: String
                val orderPriceTvStr: String
                // The distance is appended only for live orders (New or PartiallyFilled); market
                // orders show the orderMarket text as their price.
                if (model.ordStatus == "New" || model.ordStatus == "PartiallyFilled") {
                    orderPriceTitleStr = "${orderPriceStr}(${orderDistanceStr})"
                    orderPriceTvStr = "${orderPrice}(${distanceStr})"
                } else {
                    orderPriceTitleStr = orderPriceStr
                    orderPriceTvStr = orderPrice
                }
                orderPriceTitleTv.text = orderPriceTitleStr
                orderPriceTv.text = orderPriceTvStr
                val triggerPriceTvStr: String
                val triggerTitleStr: String
                // Untriggered or Inactive orders show the trigger distance; trailing take-profit
                // pegs show activationPrice, and trailing orders add the trail suffix.
                if (model.ordStatus == "Untriggered" || model.ordStatus == "Inactive") {
                    val trailSuffix = if (model.isTrail) " $trailStr" else ""
                    val price = if (
                        model.pegPriceType == "TrailingTakeProfitPeg" ||
                        model.pegPriceType == "TrailingTakeProfitByProportionPeg"
                    ) model.activationPrice else model.triggerPriceStr
                    triggerTitleStr = "${orderTriggerP}(${orderDistanceStr})"
                    triggerPriceTvStr = "${price}(${distanceStr}${trailSuffix})"
                } else {
                    triggerTitleStr = orderTriggerP
                    triggerPriceTvStr = model.triggerPriceStr
                }
                triggerPriceTitleTv.text = triggerTitleStr
                triggerPriceTv.text = triggerPriceTvStr
                // ignore repeated taps within 500 ms
                var cancelLastClickTime = 0L
                // The click timers are locals of this bind call, so every rebind resets them to 0
                // and the first tap always passes.
                cancelTv.setOnClickListener {
                    val now = System.currentTimeMillis()
                    if (now - cancelLastClickTime > 500) {
                        cancelLastClickTime = now
                        // Airdrop positions cancel by order id through a fresh helper; others go
                        // to cancelContractOrder with the whole model.
                        if (mPosition.isAirdropPos) {
                            cancelAirdropOrder(model.orderId)
                        } else {
                            cancelContractOrder(model)
                        }
                    }
                }
                var editLastClickTime = 0L
                editTv.setOnClickListener {
                    val now = System.currentTimeMillis()
                    if (now - editLastClickTime > 500) {
                        editLastClickTime = now
                        // The edited result goes to mAction.modifyTPSL, and the order's
                        // take-profit flag selects which leg is modified.
                        TpslEditDialog(
                            mContext, true, mPosition, model
                        ) { result ->
                            mAction.modifyTPSL(mPosition, model, result, model.isTakeProfitOrder())
                        }.show()
                    }
                }
            }
        }
    }

}
