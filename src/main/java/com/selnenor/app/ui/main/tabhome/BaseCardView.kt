/*
 * Supplies home cards with a FrameLayout base that has empty refresh, visibility and UiEvent hooks
 * for subclasses to override; AssetCardView uses the visibility hook to start and stop polling.
 */
package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.event.UiEvent

open class BaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    open fun onRefresh() {

    }

    open fun onUserVisibleChanged(isVisibleToUser: Boolean) {

    }

    open fun receiveMsgAndRefresh(event: UiEvent) {
    }
}
