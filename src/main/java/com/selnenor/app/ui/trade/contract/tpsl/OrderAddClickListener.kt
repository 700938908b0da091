/*
 * Throttled handler for the add-split action. It validates the current inputs of TPSLPartialView
 * and stores them as a draft order in the take-profit or stop-loss list that matches the active
 * mode. The checks run in a fixed order and stop at the first failure, each showing an error
 * toast: trigger price, then limit price (Limit orders only), then size, then list capacity.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import app.log.Toast2
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.ui.trade.common.OrderTradeType
import kotlin.jvm.internal.Ref

class OrderAddClickListener : View.OnClickListener {
    private var lastClickRef: Ref.LongRef
    var intervalMs: Int = 0
    var view: View
    var partialView: TPSLPartialView

    constructor(lastClickRef: Ref.LongRef, intervalMs: Int, view: View, partialView: TPSLPartialView) : super() {
        this.lastClickRef = lastClickRef
        this.intervalMs = intervalMs
        this.view = view
        this.partialView = partialView
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val now = System.currentTimeMillis()
        var ref = this.lastClickRef
        if (now - ref.element > intervalMs) {
            ref.element = now
            // Zero or negative values count as missing. The order price is demanded only when the
            // order type is Limit.
            if (partialView.binding.triggerPriceInputView.et.editTextValue <= 0) {
                Toast2.error(R.string.tpsl_pls_enter_tp)
            } else if (partialView.orderType === OrderTradeType.Limit && partialView.binding.orderPriceInputView.et.editTextValue <= 0) {
                Toast2.error(R.string.tpsl_pls_enter_op)
            } else if (partialView.binding.sizeInputView.et.editTextValue <= 0) {
                Toast2.error(R.string.tpsl_pls_enter_size)
            } else if (partialView.isTakeProfit) {
                // 添加当前配置到相应列表
                if (partialView.tpOrders.size >= partialView.maxOrderCount) {
                    Toast2.error(R.string.tpsl_tp_size_exceed)
                } else {
                    partialView.tpOrders.add(partialView.getSelectData())
                    // The inputs are cleared before refreshOrderCount. That call redraws the "n/5"
                    // counts, re-checks the confirm button and recomputes the available size with
                    // the new draft subtracted.
                    partialView.clearInputs()
                    partialView.refreshOrderCount()
                    partialView.binding.sizeSeekbar.setValue(0)
                }
            } else {
                if (partialView.slOrders.size >= partialView.maxOrderCount) {
                    Toast2.error(R.string.tpsl_sl_size_exceed)
                } else {
                    partialView.slOrders.add(partialView.getSelectData())
                    partialView.clearInputs()
                    partialView.refreshOrderCount()
                    partialView.binding.sizeSeekbar.setValue(0)
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
