package com.selnenor.app.common.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar

/**
 * Seekbar 触摸查找工具类
 * 用于查找触摸点下的 SelnenorSeekbar
 */
object SeekbarTouchFinder {

    /**
     * 查找触摸点下的 SelnenorSeekbar
     * @param viewGroup 需要查找的 ViewGroup
     * @param x 触摸点的 X 坐标（屏幕坐标）
     * @param y 触摸点的 Y 坐标（屏幕坐标）
     * @return 如果找到 Seekbar 返回 true，否则返回 false
     */
    fun findSelnenorSeekbarUnderTouch(
        viewGroup: ViewGroup,
        x: Float,
        y: Float
    ): Boolean {
        // The search is depth-first in child order and stops at the first hit.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)

            // Views that are not VISIBLE are skipped, and so are their whole subtrees.
            if (child.visibility != View.VISIBLE) {
                continue
            }

            // 找到 SelnenorSeekbar，判断触摸点是否在其区域内
            if (child is SelnenorSeekbar) {
                val location = Rect()
                // Only the visible, unclipped part of the view counts. It is given in global
                // coordinates, so x and y must use the same frame. The float coordinates are
                // truncated to ints.
                child.getGlobalVisibleRect(location)
                if (location.contains(x.toInt(), y.toInt())) {
                    return true
                }
            }

            // 递归查找子视图（可能有嵌套布局）
            if (child is ViewGroup) {
                // A nested seekbar counts as a hit for the outer group.
                if (findSelnenorSeekbarUnderTouch(child, x, y)) {
                    return true
                }
            }
        }
        return false
    }
}
