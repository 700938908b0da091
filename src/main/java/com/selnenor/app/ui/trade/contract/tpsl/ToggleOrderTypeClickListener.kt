/*
 * Throttled handler for the order type label. It flips TPSLPartialView between Market and Limit
 * and rebuilds the UI. Entering Limit then focuses the order price field and opens the keyboard.
 * Entering Market leaves focus alone, while updateOrderTypeUi clears the order price and
 * recomputes the linked values.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.sendbird.uikit.utils.SoftInputUtils
import kotlin.jvm.internal.Ref

class ToggleOrderTypeClickListener : View.OnClickListener {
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
        if (now - lastClickRef.element > intervalMs) {
            lastClickRef.element = now
            partialView.orderType =
                if (partialView.orderType === OrderTradeType.Market) OrderTradeType.Limit else OrderTradeType.Market
            partialView.updateOrderTypeUi()
            // Reads the type after the flip, so the keyboard opens only when Limit mode was just
            // entered.
            if (partialView.orderType === OrderTradeType.Limit) {
                partialView.binding.orderPriceInputView.et.requestFocus()
                SoftInputUtils.showSoftKeyboard(partialView.binding.orderPriceInputView.et)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
