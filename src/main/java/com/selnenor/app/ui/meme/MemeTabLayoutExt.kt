package com.selnenor.app.ui.meme

import android.view.View
import com.selnenor.android.view.flycotablayout.SlidingTabLayout

/**
 * Shows or hides the tab at [index]; an index past the last tab does nothing.
 */
fun SlidingTabLayout.showOrHideTabLayout(index: Int, show: Boolean) {
    getTabItemView(index)?.visibility = if (show) View.VISIBLE else View.GONE
}
