package com.selnenor.app.ui.trade.strategy.detail

import android.view.View
import app.util2.clicks

/**
 * Sets [onClick] on this view, taking at most one click per [timeSpace] ms: taps that come
 * sooner after the last accepted one are dropped.
 */
fun View.setOnLimitClickListener(onClick: (View) -> Unit, timeSpace: Int = 500) {
    clicks(timeSpace, onClick)
}
