/*
 * Sends a Home support click to analytics and routes to support through LinkRouter, ignoring
 * clicks 500 ms or less after the last handled one.
 */
package com.selnenor.app.ui.main.tabwallet

import android.content.Context
import android.view.View
import app.analytics.Analytics2
import com.selnenor.app.message.router.LinkRouter

/** Ignores clicks that come within [delay] ms of the previous handled one. */
class SupportClickListener(
    private val context: Context,
) : View.OnClickListener {
    private var lastClickTime = 0L
    private val delay = 500

    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        val interval = current - lastClickTime
        if (lastClickTime == 0L || interval > delay) {
            // The time is stamped before routing, so repeat taps during navigation are throttled
            // from this moment.
            lastClickTime = current
            Analytics2.click("Home", "home_support")
            LinkRouter.jumpToSupport(context)
        }
    }
}
