/*
 * Throttled handler for the split info icon. It shows a bottom tip dialog in the view's context,
 * with a title and message from string resources. A click counts only when more than intervalMs
 * has passed since the last accepted one, so a quick double tap opens a single dialog.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import kotlin.jvm.internal.Ref

class SplitTipClickListener : View.OnClickListener {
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
            DialogUtils.showBottomTips(
                partialView.context,
                R.string.shareTips,
                R.string.tpsl_add_split_tip
            )
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
