/*
 * Base for profit-and-loss pages that keeps the hosting activity and a visibility flag for
 * subclasses.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.widget.FrameLayout
import com.selnenor.app.ui.base.BaseActivity

/**
 * 盈亏页面基类
 */
open class BasePnlPage(mActivity: BaseActivity) : FrameLayout(mActivity) {
    val mActivity = mActivity
    private var pageUserVisible: Boolean = false

    fun isPageUserVisible(): Boolean = pageUserVisible

    /**
     * Calls onPageUserVisibleChange only when the flag changes, so repeated calls with the same
     * value do nothing.
     */
    fun updatePageUserVisible(visible: Boolean) {
        if (pageUserVisible != visible) {
            pageUserVisible = visible
            onPageUserVisibleChange(visible)
        }
    }

    /**
     * 子类重写此方法以刷新UI
     */
    open fun refreshUI() {

    }

    /**
     * 子类重写此方法以处理页面可见性的变化
     */
    open fun onPageUserVisibleChange(visible: Boolean) {

    }
}
