package com.selnenor.android.runtime.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.DensityUtils

/**
 * 带虚线下划线的 [AppCompatTextView]。
 * 虚线长 5px、间隔 5px。
 * 在 Java 里使用：new DashedUnderlineTextView(this) / 布局中写
 *   <com.selnenor.android.runtime.widget.DashedUnderlineTextView ... />；
 * 开启下划线：setUnderlineEnabled(true)，可选 setUnderlineColor(0xFF000000)。
 */
class DashedUnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint =
        Paint()

    /** 是否启用下划线，默认关闭 */
    private var underlineEnabled = false

    /** 下划线颜色，0 表示使用当前文字颜色 */
    private var underlineColor = 0

    /** 下划线高度（线宽），默认 1dp */
    private var underlineHeight = 0f

    init {
        paint.style = Paint.Style.STROKE
        // The dash and gap are fixed at 5 px each and do not scale with density.
        paint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        underlineHeight = DensityUtils.dp2Px(1f).toFloat()
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        if (!underlineEnabled) return

        // Color 0 cannot be used as a real color; it always means the current text color.
        val color = if (underlineColor != 0) underlineColor else getCurrentTextColor()
        paint.color = color
        paint.strokeWidth = underlineHeight

        val lineHeight = lineHeight
        val lineCount = lineCount
        val offsetTop = totalPaddingTop.toFloat()
        val offsetLeft = totalPaddingLeft.toFloat()
        for (i in 0 until lineCount) {
            // Line i's bottom is taken from the layout, shifted by the text area's padding and
            // gravity offset. The half-stroke offset keeps the line above that edge.
            val y = offsetTop + layout.getLineBottom(i)
            val left = offsetLeft + layout.getLineLeft(i)
            val right = offsetLeft + layout.getLineRight(i)
            canvas.drawLine(left, y - paint.strokeWidth / 2, right, y - paint.strokeWidth / 2, paint)
        }
    }

    /** 是否显示下划线 */
    fun setUnderlineEnabled(enabled: Boolean) {
        this.underlineEnabled = enabled
        invalidate()
    }

    /** 下划线颜色，0 表示用当前文字颜色 */
    fun setUnderlineColor(color: Int) {
        this.underlineColor = color
        invalidate()
    }

    /** 下划线线宽（px），默认 1dp */
    fun setUnderlineHeight(height: Float) {
        this.underlineHeight = height
        this.paint.strokeWidth = height
        invalidate()
    }
}
