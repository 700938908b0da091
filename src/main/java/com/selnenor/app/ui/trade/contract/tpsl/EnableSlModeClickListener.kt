/*
 * Throttled click handler that switches TPSLPartialView into stop-loss mode. A click is accepted
 * only when more than intervalMs has passed since the previous accepted one, and it changes
 * nothing when stop-loss mode is already active.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

class EnableSlModeClickListener : View.OnClickListener {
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
            // The tabs are repainted only on a real change of mode, because updateTpSlTabs also
            // reloads that mode's saved preferences and clears every input field.
            if (partialView.isTakeProfit) {
                partialView.isTakeProfit = false
                partialView.updateTpSlTabs()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
