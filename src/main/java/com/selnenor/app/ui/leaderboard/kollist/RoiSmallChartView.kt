package com.selnenor.app.ui.leaderboard.kollist

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selnenor.app.R

/**
 * Small ROI line of a trader card: the points are spread evenly over the width in time order and
 * scaled between their own minimum and maximum. The line takes the rise colour when the last value
 * is not below the first, else the fall colour, over a fading fill.
 */
class RoiSmallChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One point: the ROI value and its time in milliseconds. */
    data class ItemBean(val value: Double, val time: Long)

    private val items = ArrayList<ItemBean>()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 1.5f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val linePath = Path()
    private val fillPath = Path()

    fun setData(data: List<ItemBean>?) {
        items.clear()
        if (data != null) {
            items.addAll(data.sortedBy { it.time })
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.size < 2 || width == 0 || height == 0) return
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat() + linePaint.strokeWidth
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat() - linePaint.strokeWidth * 2
        val min = items.minOf { it.value }
        val max = items.maxOf { it.value }
        val range = if (max - min == 0.0) 1.0 else max - min
        val stepX = w / (items.size - 1)

        linePath.reset()
        fillPath.reset()
        items.forEachIndexed { i, item ->
            val x = left + stepX * i
            val y = top + (h * (1 - (item.value - min) / range)).toFloat()
            if (i == 0) {
                linePath.moveTo(x, y)
                fillPath.moveTo(x, top + h)
                fillPath.lineTo(x, y)
            } else {
                linePath.lineTo(x, y)
                fillPath.lineTo(x, y)
            }
        }
        fillPath.lineTo(left + w, top + h)
        fillPath.close()

        val rising = items.last().value >= items.first().value
        val color = ContextCompat.getColor(context, if (rising) R.color.upColor else R.color.downColor)
        linePaint.color = color
        fillPaint.shader = LinearGradient(
            0f, top, 0f, top + h,
            (color and 0x00FFFFFF) or 0x33000000, color and 0x00FFFFFF, Shader.TileMode.CLAMP
        )
        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(linePath, linePaint)
    }
}
