/*
 * Image view that clips its content to a rounded rectangle and draws a rounded border, taking
 * radii, stroke color and stroke width from a RoundedBackground delegate. Each measure pass
 * rebuilds a clip path inset 3 px and a stroke path inset by half the stroke width; onDraw draws
 * the clipped image, restores the canvas, then strokes the border unclipped on top.
 */
package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.rounded.RoundedBackground

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrSet, defStyle) {

    val delegate: RoundedBackground

    //需要 绘制边框
    private val clipPath: Path
    private val strokePath: Path
    private val strokePaint: Paint
    private val strokeInset: Int

    init {
        delegate = RoundedBackground(this, context, attrSet)
        clipPath = Path()
        strokePath = Path()
        strokePaint = Paint()
        // Integer division, so a stroke width of 5 gives an inset of 2, and it is read only once,
        // at construction.
        strokeInset = delegate.getStrokeWidth() / 2
    }

    fun updateStroke(delegate: RoundedBackground, height: Int, width: Int) {
        strokePaint.color = delegate.getStrokeColor()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = delegate.getStrokeWidth().toFloat()
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        val rect = RectF(
            3f, 3f,
            (width - 3).toFloat(), (height - 3).toFloat()
        )
        clipPath.reset()
        clipPath.addRoundRect(rect, delegate.applyAllRadius(), Path.Direction.CCW)
        val strokeR = RectF(
            strokeInset.toFloat(),
            strokeInset.toFloat(),
            (width - strokeInset).toFloat(),
            (height - strokeInset).toFloat()
        )
        strokePath.reset()
        // A stroke straddles its path, so this half-width inset keeps the whole border inside the
        // view's bounds.
        strokePath.addRoundRect(strokeR, delegate.applyAllRadius(), Path.Direction.CCW)


    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateStroke(delegate, measuredHeight, measuredWidth)
    }
}
