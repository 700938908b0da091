package com.selnenor.app.ui.leaderboard

import android.view.View

/**
 * Click listener that runs block at most once per interval milliseconds, so a double tap does not
 * repeat the action. Dropped clicks do not move the interval.
 */
class NoDuplicateClickListener(
    private val interval: Long = 500L,
    private val block: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            block(v)
        }
    }
}
