/*
 * Opens the deposit entry dialog and logs a click event, but drops any click that lands 500 ms or
 * less after the last handled one.
 */
package com.selnenor.app.ui.main.tabwallet

import android.view.View
import app.analytics.Analytics2
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog

/** Ignores clicks that come within [delay] ms of the previous handled one. */
class DepositClickListener(
    private val view: View,
) : View.OnClickListener {
    private var lastClickTime = 0L
    private val delay = 500

    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        val interval = current - lastClickTime
        // Zero means no click has been handled yet. Dropped clicks leave lastClickTime unchanged.
        if (lastClickTime == 0L || interval > delay) {
            lastClickTime = current
            Analytics2.event("user_journey_wallet_deposit_click")
            DepositEntryDialog.show(view.context)
        }
    }
}
