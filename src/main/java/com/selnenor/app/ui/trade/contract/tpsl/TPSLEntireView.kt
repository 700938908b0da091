/*
 * Sets one take-profit and one stop-loss on a whole position through two TPSLInputView children
 * built from the same position data. Each child's existing entire order, when there is one, picks
 * the EDIT_ENTIRE scene and prefills that side. Each child reports its validity back, and confirm
 * stays enabled while at least one side can be submitted. On confirm, both drafts are stamped with
 * the current mark and last price and passed to mCallback together.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.market2.MarketManager
import app.tpsl.TpslResult
import com.selnenor.app.databinding.LayoutTpslEntireBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.common.TPSLScene

/**
 * 整仓止盈止损: one take-profit and one stop-loss for the whole position. The inputs start from
 * the position's existing entire TP/SL orders; confirm hands both drafts to mCallback.
 */
@SuppressLint("ViewConstructor")
class TPSLEntireView(
    context: Context,
    private val mPosition: TPositionModelWrapper,
    private val mCallback: (TpslResult) -> Unit
) : LinearLayout(context) {

    /**
     * Inflated before the init block runs, so the children and the confirm button exist when the
     * builders below touch them.
     */
    val binding = LayoutTpslEntireBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both flags start false, so confirm stays disabled until a child reports a valid draft
     * through its listener.
     */
    private var isTpValid = false
    private var isSlValid = false

    init {
        orientation = VERTICAL
        val isLong = mPosition.positionModel.isLong
        // Only the first existing entire order of each side is loaded; with none, the side is a
        // fresh ADD_ENTIRE input.
        val tpOrder = mPosition.positionModel.entireTpOrderList.firstOrNull()
        val slOrder = mPosition.positionModel.entireSlOrderList.firstOrNull()
        // build() ends with a validity check that fires the listener, so isTpValid is already set
        // when this chain returns.
        binding.tpView.setIsTp(true).setSymbol(mPosition.symbol).setIsLong(isLong)
            .setPosSide(mPosition.posSide).setQty(mPosition.size).setPositionModel(mPosition)
            .setScene(if (tpOrder != null) TPSLScene.EDIT_ENTIRE else TPSLScene.ADD_ENTIRE)
            .setEntryPrice(mPosition.positionModel.entryPrice)
            .setOrderModel(tpOrder)
            .setValueValidChangeListener {
                isTpValid = it
                updateConfirmEnabled()
            }.build()
        binding.slView.setIsTp(false).setSymbol(mPosition.symbol).setIsLong(isLong)
            .setPosSide(mPosition.posSide).setQty(mPosition.size).setPositionModel(mPosition)
            .setScene(if (slOrder != null) TPSLScene.EDIT_ENTIRE else TPSLScene.ADD_ENTIRE)
            .setEntryPrice(mPosition.positionModel.entryPrice)
            .setOrderModel(slOrder)
            .setValueValidChangeListener {
                isSlValid = it
                updateConfirmEnabled()
            }.build()
        // Recomputes once both children have built and reported.
        updateConfirmEnabled()

        // Local to init and captured by the listener; taps within 500 ms of the last accepted one
        // are dropped. For example, taps at 1000 and 1300 send once, and a tap at 1600 sends
        // again.
        var lastClickTime = 0L
        binding.confirmBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                submit()
            }
        }
    }

    private fun updateConfirmEnabled() {
        // Either side alone may be set.
        binding.confirmBtn.isEnabled = isTpValid || isSlValid
    }

    private fun submit() {
        // Null when the market has no data for the symbol; the drafts then go out without mark and
        // last prices.
        val info = MarketManager.getInstance().getContractItemModel(mPosition.symbol)
        val result = TpslResult()
        // getSelectData always returns a new item, so both sides are sent even when one is empty,
        // with a trigger price of 0.
        result.tpItem = binding.tpView.getSelectData()
        result.slItem = binding.slView.getSelectData()
        if (info != null) {
            result.tpItem.marketprice = info.markPrice
            result.tpItem.latestprice = info.close
            result.slItem.marketprice = info.markPrice
            result.slItem.latestprice = info.close
        }
        result.isLong = mPosition.positionModel.isLong
        mCallback.invoke(result)
    }
}
