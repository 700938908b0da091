/*
 * Shows one position's trailing-stop orders in the base TP/SL list. This view supplies the row
 * adapter, hides the base topLayout and pnlLayout, and opens PositionTpslDialog in the ADD_TS
 * scene for the add button. refreshData reloads the position and hands a copy of its tsApOrderList
 * to the adapter. Rows read their labels and the current position from the owning view, so a
 * refresh that replaces mPosition also changes the entry price used by rows bound afterwards.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewbinding.ViewBinding
import app.config.TradeConfig
import app.funds.FundsManager
import app.contract.BotTradeFundsManager
import app.trade.tpsl.PositionTpslDialog
import app.trade.tpsl.TrailingStopEditDialog
import app.util2.gone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterTpslTsListBinding
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.common.OrderDistanceUtil
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings

/**
 * 移动止损列表: the trailing-stop orders of one position, each with cancel and edit.
 */
@SuppressLint("ViewConstructor")
class PositionTSListView(context: Context, var position: TPositionModelWrapper) :
    BasePositionTPSLListView(context, position) {

    override fun getAdapter(): BaseRecyclerAdapter<TContractOrderModel> {
        // Rows are built from this binding class, and the bind method casts retrieveBinding back
        // to it.
        return TrailingStopAdapter(this, context, AdapterTpslTsListBinding::class.java)
    }

    override fun initCustomView() {
        mBinding.topLayout.gone()
        mBinding.pnlLayout.gone()
    }

    override fun onAddBtnClick() {
        PositionTpslDialog(context, mPosition, TPSLScene.ADD_TS).show()
    }

    /**
     * Re-reads the position so the list follows the latest trailing-stop orders.
     */
    override fun refreshData() {
        // Airdrop positions come from BotTradeFundsManager and all others from FundsManager. Both
        // are looked up by the current wrapper's symbol and posSide.
        val positionModel: TPositionModel? =
            if (mPosition.isAirdropPos) BotTradeFundsManager.getInstance().getAirDropPositionModel(
                mPosition.symbol,
                mPosition.positionModel.posSide
            ) else FundsManager.getInstance().getPositionBySymbolAndSide(
                mPosition.symbol,
                mPosition.positionModel.posSide
            )
        val list: List<TContractOrderModel> = if (positionModel != null) {
            // A pnlPriceType of 1 builds the new wrapper with mark price; any other value passes
            // false.
            val isMarkPrice = ContractCustomSettings.get().pnlPriceType == 1
            mPosition = TPositionModelWrapper(positionModel, isMarkPrice)
            // The orders are copied into a new list, so the adapter does not hold the position's
            // own list.
            ArrayList(positionModel.tsApOrderList)
        } else {
            // If the position is gone, the list empties and mPosition keeps its previous value.
            ArrayList()
        }
        mAdapter.setData(list)
    }

    class TrailingStopAdapter(
        private val view: PositionTSListView,
        context: Context,
        clazz: Class<out ViewBinding>?
    ) : BaseRecyclerAdapter<TContractOrderModel>(context, clazz) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, model: TContractOrderModel) {
            val itemBinding = holder.retrieveBinding() as AdapterTpslTsListBinding
            // Two-way symbols read their own unit setting, which then chooses both the unit label
            // and how values are computed.
            val tradeUnit = if (model.isTwoWaySymbol) TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT else TradeConfig.CONTRACT_TRADE_UNIT
            // 1 shows the base coin, 2 the quote currency, and any other value the view's count
            // label.
            val unitStr = when (tradeUnit) {
                1 -> model.baseSymbol
                2 -> model.displayQuoteCurrency
                else -> view.countStr
            }
            itemBinding.sizeTitleTv.text = StringUtil.format("%s/%s(%s)", view.orderFilled, view.tradeSize, unitStr)
            // Must run before fillValueStr is read below. It uses the chosen unit and the current
            // position's entry price.
            model.calFillValueStrFromPosition(tradeUnit, view.mPosition.positionModel.entryPrice)
            // An orderQty of 0.0 shows view.orderPositionSize in place of an order value.
            itemBinding.sizeTv.text = StringUtil.format(
                "%s/%s", model.fillValueStr,
                if (model.orderQty == 0.0) view.orderPositionSize else model.orderValueStr
            )
            // Before triggering, the activation price is shown with its distance.
            if (model.ordStatus == "Untriggered" || model.ordStatus == "Inactive") {
                // The distance comes from OrderDistanceUtil.calcDistance, a signed percentage such
                // as "-1.25%", or "--" when a price is unknown.
                itemBinding.triggerPriceTitleTv.text = "${view.orderTriggerP}(${view.orderDistanceStr})"
                itemBinding.triggerPriceTv.text =
                    "${model.activationPrice}(${OrderDistanceUtil.calcDistance(model)} ${view.trailStr})"
            } else {
                itemBinding.triggerPriceTitleTv.text = view.orderTriggerP
                itemBinding.triggerPriceTv.text = model.triggerPriceStr
            }
            // Each listener captures its own local time, so every bound row gets a fresh throttle.
            // Taps at 1000 and 1300 ms cancel once; a third tap at 1600 ms passes, since 600 >
            // 500.
            var cancelLastClickTime = 0L
            itemBinding.cancelTv.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - cancelLastClickTime > 500) {
                    cancelLastClickTime = now
                    view.cancelContractOrder(model)
                }
            }
            var editLastClickTime = 0L
            itemBinding.editTv.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - editLastClickTime > 500) {
                    editLastClickTime = now
                    // Opens with view.mPosition as it stands at click time, which is the position
                    // from the latest refresh.
                    TrailingStopEditDialog(mContext, view.mPosition, model).show()
                }
            }
        }
    }
}
