/*
 * Throttled click handler for the confirm button. A click reaches TPSLPartialView.submitOrders
 * only when more than intervalMs has passed since the last accepted click, timed through the
 * LongRef passed in.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

class ConfirmClickListener : View.OnClickListener {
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
        // The ref starts at 0, so the first click always passes. With intervalMs 500, a click
        // exactly 500 ms after the last accepted one is still dropped.
        if (now - lastClickRef.element > intervalMs) {
            lastClickRef.element = now
            partialView.submitOrders()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
