/*
 * Throttled handler that opens the draft list dialog for the position. It passes the view's own
 * tpOrders and slOrders list objects rather than new lists. A dismiss listener is attached before
 * the dialog is shown, so the order count on the view is redrawn once the dialog closes.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.view.View
import app.trade.tpsl.PartialDraftDialog
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

class OrderListClickListener : View.OnClickListener {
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
            val dialog = PartialDraftDialog(
                partialView.context,
                partialView.mPosition,
                partialView.tpOrders,
                partialView.slOrders
            )
            // Registered before show, so closing the dialog always runs the refresh in
            // OrderListDismissListener.
            dialog.setOnDismissListener(OrderListDismissListener(dialog, partialView))
            dialog.show()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
