/*
 * Draws a ring chart of allocation entries, sizing each arc by its share of the summed
 * percentages, and shows the selected entry's name and formatted percentage in the centre. setData
 * stores the list and its total and resets the selection. onDraw then computes the arc angles and
 * paints the arcs and the centre text. The hit test recomputes the same angles with the same start
 * and gaps, so taps match what is drawn. A tap on the ring selects a segment, redraws and notifies
 * the listener, while setSelectedIndex changes the selection without notifying.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import portfolio.allocation.PairAllocationEntity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.util.ColorUtils
import com.selnenor.app.R
import app.util.DensityUtils
import format.ValueFormatter
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * 币种持仓圆环图，支持点击切换和中心数值展示
 */
class AssetAllocationCharView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Ring size in pixels. radius is the inner edge of every arc, and onMeasure sizes the view
     * from the diameter plus twice the selected stroke.
     */
    private val diameter = DensityUtils.dp2Px(context, 108f)
    private val strokeWidth = DensityUtils.dp2Px(context, 9f).toFloat()
    private val selectedStrokeWidth = DensityUtils.dp2Px(context, 12f).toFloat()
    private val radius = diameter / 2

    interface OnSelectionChangeListener {
        fun onSelectionChanged(index: Int)
    }

    private var listener: OnSelectionChangeListener? = null

    fun setOnSelectionChangeListener(listener: OnSelectionChangeListener?) {
        this.listener = listener
    }

    private var dataList: List<PairAllocationEntity> = emptyList()
    private var totalPercentage = 0.0

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()

    /**
     * -1 means nothing is selected; the centre text then falls back to the first entry.
     */
    private var selectedIndex = -1

    init {
        initPaints()
    }

    fun setData(data: List<PairAllocationEntity>) {
        dataList = data
        // The sum, not 100, is the denominator for the angles, so percentages that do not add up
        // to 100 still fill the full 360°.
        totalPercentage = data.sumOf { it.percentage }

        // Every new list resets the selection to the first entry, and the listener is not called
        // for this change.
        selectedIndex = if (data.isNotEmpty()) 0 else -1

        invalidate()
    }

    /**
     * Returns a new list, so changing it does not change the list the chart draws.
     */
    fun getDataList(): List<PairAllocationEntity> = dataList.toList()

    private fun initPaints() {
        arcPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
            strokeWidth = this@AssetAllocationCharView.strokeWidth
        }

        textPaint.apply {
            color = ColorUtils.getColor(context, R.color.text_h1)
            textAlign = Paint.Align.CENTER
            textSize = DensityUtils.sp2px(context, 20f).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (dataList.isEmpty()) return

        val centerX = width / 2f
        val centerY = height / 2f

        drawSegments(canvas, centerX, centerY)
        drawCenterText(canvas, centerX, centerY)
    }

    private fun drawSegments(canvas: Canvas, centerX: Float, centerY: Float) {
        // Canvas angles run clockwise from three o'clock, so 90° starts the first arc at six
        // o'clock; getSegmentIndexAt uses the same origin.
        var currentAngle = 90f
        val angles = computeSweepAngles()
        val segmentCount = dataList.size
        val hasGap = segmentCount > 1

        dataList.forEachIndexed { index, item ->
            val sweepAngle = angles[index]
            val isSelected = index == selectedIndex

            // With more than one segment, each arc is trimmed 0.5° at both ends, leaving a 1° gap
            // between neighbours. For example, a 3.6° slice is drawn from start + 0.5 for 2.6°. A
            // single entry draws a full ring with no gap.
            val visualStart = if (hasGap) currentAngle + 0.5f else currentAngle
            val visualSweep = if (hasGap) (sweepAngle - 1f).coerceAtLeast(1f) else sweepAngle

            drawSegment(canvas, centerX, centerY, visualStart, visualSweep, item.color, isSelected)
            // Advance by the untrimmed sweep so the next arc starts where this slice's full share
            // ends.
            currentAngle += sweepAngle
        }
    }

    /**
     * 计算细分后的扇形角度：角度 < 2° 的扇形强制设为 2°，
     * 从总占比大于 2° 的扇形中按比例扣减。
     */
    private fun computeSweepAngles(): List<Float> {
        if (dataList.isEmpty()) return emptyList()

        val raw = dataList.map { (360f * (it.percentage / totalPercentage)).toFloat() }
        val smallCount = raw.count { it < 2f }
        if (smallCount == 0) return raw

        // Example: percentages 99.5 and 0.5 give raw angles of 358.2° and 1.8°. That is one small
        // slice, so remaining is 358° and largePercentageSum is 99.5, and the result is 358° and
        // 2°, still totalling 360°.
        val remaining = 360f - smallCount * 2f
        val largePercentageSum = dataList.mapIndexed { i, d ->
            if (raw[i] >= 2f) d.percentage else 0.0
        }.sum()

        return dataList.mapIndexed { i, d ->
            when {
                raw[i] < 2f -> 2f
                // Large slices share the remaining angle in proportion to their own percentages.
                largePercentageSum > 0 -> (remaining * (d.percentage / largePercentageSum)).toFloat()
                else -> raw[i]
            }
        }
    }

    private fun drawSegment(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        startAngle: Float,
        sweepAngle: Float,
        color: Int,
        isSelected: Boolean
    ) {
        arcPaint.color = color
        arcPaint.strokeWidth = if (isSelected) selectedStrokeWidth else strokeWidth

        // Adding half the stroke puts the stroke's inner edge at radius, so a selected arc grows
        // outward only, to radius plus the selected stroke width.
        val effectiveR = radius + (if (isSelected) selectedStrokeWidth else strokeWidth) / 2f
        val outerLeft = centerX - effectiveR
        val outerTop = centerY - effectiveR
        val outerRight = centerX + effectiveR
        val outerBottom = centerY + effectiveR

        arcRect.set(outerLeft, outerTop, outerRight, outerBottom)
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint)
    }

    private fun drawCenterText(canvas: Canvas, centerX: Float, centerY: Float) {
        if (dataList.isEmpty()) return

        // A selection of -1 or one past the end of the list shows the first entry.
        val selected = if (selectedIndex >= 0 && selectedIndex < dataList.size)
            dataList[selectedIndex] else dataList.firstOrNull()

        if (selected != null) {
            // The text size must be set before the baseline is computed, because the baseline
            // comes from the paint's font metrics. The name sits above the centre and the
            // percentage below it.
            textPaint.textSize = DensityUtils.sp2px(context, 12f).toFloat()
            val namePaintBaseline = getCenteredTextBaseline(
                centerY = centerY - DensityUtils.dp2Px(context, 12f),
                paint = textPaint
            )
            textPaint.color = ColorUtils.getColor(context, R.color.text_h3)
            textPaint.style = Paint.Style.FILL
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.selnenor_txt_400)
            canvas.drawText(selected.name, centerX, namePaintBaseline, textPaint)

            textPaint.textSize = DensityUtils.sp2px(context, 20f).toFloat()
            var percentagePaintBaseline = getCenteredTextBaseline(
                centerY = centerY + DensityUtils.dp2Px(context, 8f),
                paint = textPaint
            )
            textPaint.color = ColorUtils.getColor(context, R.color.text_h1)
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.selnenor_txt_600)
            val text = ValueFormatter.formatAssetAllocationPercentValue(selected.percentage)
            // 文字宽度超过圆环直径时逐步缩小字号
            var textSize = textPaint.textSize
            var textWidth = measureTextWidth(textPaint, text)
            // Each pass cuts the size by 10% and measures again, stopping once the text fits
            // within the diameter or the size reaches 8 px or lower. The baseline is recomputed
            // for each new size.
            while (textWidth > diameter && textSize > 8f) {
                textSize *= 0.9f
                textPaint.textSize = textSize
                textWidth = measureTextWidth(textPaint, text)
                percentagePaintBaseline = getCenteredTextBaseline(
                    centerY = centerY + DensityUtils.dp2Px(context, 8f),
                    paint = textPaint
                )
            }
            canvas.drawText(text, centerX, percentagePaintBaseline, textPaint)
        }
    }

    /**
     * 获取文字的垂直中心偏移量,也就是获取文本中心线相对baseline的偏移量
     * @return 中心线相对baseline的偏移量
     */
    private fun textBaselineOffset(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top) / 2
    }

    private fun getCenteredTextBaseline(centerY: Float, paint: Paint): Float {
        // With the height equal to descent minus ascent, this works out to centerY − (top +
        // bottom) / 2, which puts the midpoint of the font's top-to-bottom box on centerY.
        return centerY - getTextHeight(paint) / 2 + textBaselineOffset(paint)
    }

    private fun getTextHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return fontMetrics.descent - fontMetrics.ascent
    }

    private fun measureTextWidth(paint: Paint, text: String): Float {
        val rect = Rect()
        // getTextBounds returns the inked bounds, so this width can be narrower than the advance
        // that measureText gives.
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.width().toFloat()
    }

    private fun getSegmentIndexAt(x: Float, y: Float): Int {
        val centerX = width / 2f
        val centerY = height / 2f

        val dx = x - centerX
        val dy = y - centerY
        val distance = sqrt(dx * dx + dy * dy)

        // Taps count only within the band from radius out to radius plus the selected stroke
        // width, for every segment whether selected or not. Taps in the hole or beyond the band
        // return -1.
        val outerRadius = radius + selectedStrokeWidth

        if (distance < radius || distance > outerRadius) return -1

        // atan2 in screen coordinates gives degrees clockwise from three o'clock. Adding 270 and
        // wrapping into [0, 360) makes 0 the six o'clock start used by drawSegments. For example,
        // a tap straight left of centre gives 180, plus 270 is 450, which wraps to 90.
        var angle = atan2(dy, dx) * 180 / Math.PI
        angle += 270
        if (angle < 0) angle += 360
        if (angle >= 360) angle -= 360

        val gapAngle = 1f
        val angles = computeSweepAngles()
        val segmentCount = dataList.size
        val hasGap = segmentCount > 1

        var startAngle = 0.0
        var bestIndex = -1
        var bestDistance = Float.MAX_VALUE
        angles.forEachIndexed { index, sweep ->
            val visualStart = if (hasGap) startAngle + gapAngle / 2 else startAngle
            // Uses the same 0.5° trim at each end as drawSegments, so a tap in a gap does not
            // match directly.
            val visualEnd = if (hasGap) startAngle + sweep - gapAngle / 2 else startAngle + sweep

            if (angle >= visualStart && angle <= visualEnd) {
                return index
            }

            // A tap in a gap goes to the segment whose centre is nearest around the circle. For
            // example, with two 180° halves, a tap at 180° is 90° from both centres, and the
            // strict comparison keeps index 0.
            val center = (visualStart + visualEnd) / 2
            var diff = abs(angle - center)
            if (diff > 180) diff = 360 - diff
            if (diff < bestDistance) {
                bestDistance = diff.toFloat()
                bestIndex = index
            }
            startAngle += sweep
        }

        return bestIndex
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. The view is a square of the diameter plus twice the
        // selected stroke, so the widest arc fits.
        val finalSize =diameter+ selectedStrokeWidth.toInt()*2
        setMeasuredDimension(finalSize, finalSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every down event returns true so the view keeps receiving the gesture. The selection
        // changes only when the hit test finds a segment other than the current one.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val newIndex = getSegmentIndexAt(event.x, event.y)
            if (newIndex >= 0 && newIndex != selectedIndex) {
                selectedIndex = if (newIndex < 0) -1 else newIndex
                invalidate()
                listener?.onSelectionChanged(selectedIndex)
            }
            return true
        }

        return super.onTouchEvent(event)
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        // Accepts -1 to clear the selection and ignores out-of-range values. The listener is not
        // called.
        if (index != selectedIndex && index >= -1 && index < dataList.size) {
            selectedIndex = index
            invalidate()
        }
    }

}
