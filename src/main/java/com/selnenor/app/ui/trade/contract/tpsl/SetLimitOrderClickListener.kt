/*
 * Throttled handler for the placeholder shown instead of the order price field in Market mode.
 * Tapping it switches TPSLPartialView to Limit, rebuilds the order-type UI, then focuses the order
 * price field and opens the soft keyboard.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.sendbird.uikit.utils.SoftInputUtils
import kotlin.jvm.internal.Ref

class SetLimitOrderClickListener : View.OnClickListener {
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
            partialView.orderType = OrderTradeType.Limit
            // This must run before requestFocus, since it is what makes the order price field
            // visible. A view that is gone cannot take focus.
            partialView.updateOrderTypeUi()
            partialView.binding.orderPriceInputView.et.requestFocus()
            SoftInputUtils.showSoftKeyboard(partialView.binding.orderPriceInputView.et)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
