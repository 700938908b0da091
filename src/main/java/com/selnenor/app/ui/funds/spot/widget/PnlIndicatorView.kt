/*
 * Draws one filled bar from the left edge in the color passed to setParams. The fraction is
 * clamped to 0..1, and every setParams call triggers a redraw.
 */
package com.selnenor.app.ui.funds.spot.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * PnlIndicatorView
 *
 * 自定义绘制的指示条形图。
 * 通过 Canvas 绘制矩形，宽度由 progress 决定，高度由 View 决定。
 */
class PnlIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress: Double = 0.0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val bounds = RectF()

    fun setParams(color: Int, progress: Double) {
        this.paint.color = color
        // For example, 1.4 draws a full bar and -0.2 draws nothing.
        this.progress = progress.coerceIn(0.0, 1.0) // 限制在 0~1 范围内
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val totalWidth = width
        // Nothing is drawn until the view has been given a width.
        if (totalWidth <= 0) return

        // With a width of 200 px and a progress of 0.25, the bar is 50 px wide.
        val barWidth = (totalWidth * progress).toFloat()

        bounds.set(0f, 0f, barWidth, height.toFloat())

        canvas.drawRect(bounds, paint)
    }
}
