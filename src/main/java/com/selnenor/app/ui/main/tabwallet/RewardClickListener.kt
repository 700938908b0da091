/*
 * Logs a reward click and starts WebViewActivity on the reward task URL, but only for clicks more
 * than 500 ms after the last handled one.
 */
package com.selnenor.app.ui.main.tabwallet

import android.content.Context
import android.view.View
import app.analytics.Analytics2
import com.selnenor.app.ui.web.WebViewActivity
import earn2.AppUrls

/** Ignores clicks that come within [delay] ms of the previous handled one. */
class RewardClickListener(
    private val context: Context,
) : View.OnClickListener {
    private var lastClickTime = 0L
    private val delay = 500

    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        val interval = current - lastClickTime
        // If a click was handled at 2000, a click at 2500 has interval 500, which is not above
        // delay, so it is ignored.
        if (lastClickTime == 0L || interval > delay) {
            lastClickTime = current
            Analytics2.event("user_journey_wallet_reward_click")
            WebViewActivity.start(context, "", AppUrls.getRewardTaskUrl())
        }
    }
}
