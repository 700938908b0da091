package com.selnenor.app.ui.main.tabcontract.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selnenor.app.R

/**
 * Half-ring gauge of a position's margin ratio (0 to 100): the arc fills from the left in
 * proportion to the ratio, green below 67, orange from 67 and red from 85, as the ratio text of the
 * margin dialog is coloured.
 */
class MarginRatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val strokeWidth = resources.displayMetrics.density * 6
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@MarginRatioView.strokeWidth
        color = ContextCompat.getColor(context, R.color.background_level3)
    }
    private val fillPaint = Paint(trackPaint)
    private val arcRect = RectF()
    private var percentage = 0f

    /** Sets the ratio in percent; values outside 0..100 are drawn at the nearest end. */
    fun setPercentage(percentage: Float) {
        this.percentage = percentage.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = (resources.displayMetrics.density * 120).toInt()
        val width = resolveSize(defaultWidth, widthMeasureSpec)
        val height = resolveSize(width / 2 + strokeWidth.toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        val radius = minOf(width / 2f, height.toFloat()) - half
        val cx = width / 2f
        arcRect.set(cx - radius, half, cx + radius, half + radius * 2)
        canvas.drawArc(arcRect, 180f, 180f, false, trackPaint)
        if (percentage > 0f) {
            fillPaint.color = ContextCompat.getColor(context, colorRes(percentage))
            canvas.drawArc(arcRect, 180f, 180f * percentage / 100f, false, fillPaint)
        }
    }

    private fun colorRes(ratio: Float): Int = when {
        ratio < 67 -> R.color.green_main
        ratio < 85 -> R.color.orange_main
        else -> R.color.red_main
    }
}
