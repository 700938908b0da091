/*
 * Clips an image view's drawing to a rounded rectangle whose four corner radii are set in code.
 * The setters store pixel radii and rebuild one shared Path, onSizeChanged replaces the bounds and
 * rebuilds it as well, and onDraw clips the canvas to that path before the image is drawn.
 */
package com.selnenor.android.runtime.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.DensityUtils

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var radiusTopLeft: Float = 0f
    private var radiusTopRight: Float = 0f
    private var radiusBottomLeft: Float = 0f
    private var radiusBottomRight: Float = 0f

    private val path = Path()
    private var rect = RectF()

    init {
        resetPath()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rect spans the whole view from the origin, so a 200x100 view yields a 200 by 100
        // area before rounding.
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        resetPath()
    }

    fun resetPath() {
        path.reset()
        // Radii go in x/y pairs per corner in the order top-left, top-right, bottom-right,
        // bottom-left, with both values equal so each corner is a circular arc.
        path.addRoundRect(
            rect, floatArrayOf(
                radiusTopLeft,
                radiusTopLeft,
                radiusTopRight,
                radiusTopRight,
                radiusBottomRight,
                radiusBottomRight,
                radiusBottomLeft,
                radiusBottomLeft
            ), Path.Direction.CW
        )
        path.close()
    }

    fun setRadiusDp(rDp: Int) {
        this.radiusTopLeft = DensityUtils.dp2Px(rDp.toFloat()).toFloat()
        this.radiusTopRight = radiusTopLeft
        this.radiusBottomLeft = radiusTopLeft
        this.radiusBottomRight = radiusTopLeft
        resetPath()
    }

    fun setTopRadiusDp(rDp: Int) {
        this.radiusTopLeft = DensityUtils.dp2Px(rDp.toFloat()).toFloat()
        this.radiusTopRight = radiusTopLeft
        this.radiusBottomLeft = 0f
        this.radiusBottomRight = 0f
        resetPath()
    }
}
