/*
 * Overlay that dims its whole area and cuts a transparent rounded rectangle, outlined by a 1 dp
 * stroke, for each rectangle passed to setHoldArea, so the content underneath shows through. The
 * dimming and the holes are drawn into an offscreen layer, so the CLEAR paint erases only that
 * layer's dim pixels.
 */
package com.selnenor.app.ui.view.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resource.getColor
import app.util2.DensityUtils
import com.selnenor.app.R

class HoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clearPaint = Paint()
    private val strokePaint = Paint()
    private val cornerRadius = DensityUtils.dpToPx(4).toFloat()
    /**
     * Rectangles use this view's local coordinates and are replaced as a whole on each setHoldArea
     * call.
     */
    private val holdArea = mutableListOf<RectF>()

    init {
        // Gives the CLEAR xfermode a layer of its own to make transparent, rather than punching
        // through to the window.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // FrameLayout skips onDraw by default; without this no overlay would be drawn.
        setWillNotDraw(false)
        clearPaint.isAntiAlias = true
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = DensityUtils.dpToPx(1).toFloat()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = getColor(R.color.text_h1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dim the whole view, then cut out each hold area and outline it
        val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(Color.parseColor("#99000000"))
        holdArea.forEach {
            // The hole is cleared before the stroke so the outline stays whole; in the reverse
            // order the clear would erase the inner half of the stroke.
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, clearPaint)
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, strokePaint)
        }
        // Composites the dimmed, holed layer onto the view's canvas.
        canvas.restoreToCount(layerId)
    }

    fun setHoldArea(list: List<RectF>){
        holdArea.clear()
        holdArea.addAll(list)
        // Triggers a redraw; an empty list leaves the whole view dimmed.
        invalidate()
    }
}
