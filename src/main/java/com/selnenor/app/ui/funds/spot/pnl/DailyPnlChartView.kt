/*
 * Draws a list of daily profit-and-loss values as bars around a zero line in the vertical middle,
 * with grid lines, value labels, start and end time labels, and a dashed marker on the selected
 * bar. Data from setData and size changes from onSizeChanged both pass through recalculateLayout,
 * which caches the axis bounds, plotRect, bar width and bar rectangles. onDraw only reads those
 * cached values, so every change to data or size must run recalculateLayout before invalidate.
 * Touches select the bar under or nearest the finger and report its index to a SelectionListener.
 * Horizontal drags keep the gesture, while vertical drags hand it back to the parent.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.util.DensityUtils

/**
 * Daily PnL bar chart
 * - Zero baseline at the vertical center: positive bars rendered upward, negative downward
 * - Draws horizontal grid lines, Y-axis labels on the left and start/end time labels below
 */
class DailyPnlChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ======== Data/Coordinate System ========
    private var values: List<Double> = emptyList()
    private var startTime: String = ""
    private var endTime: String = ""
    private val plotRect = RectF()
    private var barWidth: Float = 0f
    /**
     * Set by recomputeBarWidth. baselineY is the vertical center of plotRect, which is where value
     * 0 lands because the axis is symmetric.
     */
    private var baselineY: Float = 0f

    // Y-axis range, symmetric around zero
    private var minValue: Double = 0.0
    private var maxValue: Double = 0.0
    /**
     * Once computed this is always 2 × maxValue, for example 660.0 for a ±330.0 axis. It stays 0.0
     * until the first non-empty data set, and while it is 0.0 rebuildPoints and rebuildBarRects
     * skip all work.
     */
    private var valueRange: Double = 0.0

    // Selection
    private var selectedIndex: Int = -1
    /**
     * Receives the new index from selectNearest, and receives -1 on every setData call.
     */
    private var selectionListener: SelectionListener? = null

    // Touch events
    private var touching = false
    private var downX = 0f
    private var downY = 0f
    /**
     * Distance in pixels that a finger may travel before ACTION_MOVE decides between a horizontal
     * scrub and a vertical scroll. It is read from ViewConfiguration in init.
     */
    private var touchSlop = 0f
    private var horizontalDrag = false
    /**
     * Becomes true once the slop is exceeded, so the drag direction is decided once per gesture
     * and does not flip partway through.
     */
    private var dragStarted = false

    // ======== Paints ========
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.card_stroke)
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.theme_main)
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2f)
    }

    private val dotFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.theme_main_disable)
        style = Paint.Style.FILL
    }
    private val labelTextColor = ContextCompat.getColor(context, R.color.theme_main_disable)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_h4)
        textSize = DensityUtils.dp2Px(10f).toFloat()
    }


    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_h4)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // Dash pattern of 2dp drawn, then 2dp gap, for the selection marker.
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(2f), dpToPx(2f)), 0f)
    }
    private val dotInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.background_level0)
        style = Paint.Style.FILL
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.theme_main)
        style = Paint.Style.FILL
    }

    private val positivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.theme_main)
        style = Paint.Style.FILL
    }
    private val negativePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red_main)
        style = Paint.Style.FILL
    }
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_h4)
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f)
    }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    private fun recalculateLayout() {
        // Empty data clears the cached geometry, so drawing and touch selection find no bars. The
        // axis bounds and plotRect keep their previous values.
        if (values.isEmpty()) {
            points.clear()
            barRects.clear()
            return
        }
        // The order is required. computePlotRect measures the label for maxValue,
        // recomputeBarWidth reads plotRect, and both rebuild steps need the range, plotRect and
        // barWidth.
        computeRange()
        computePlotRect()
        recomputeBarWidth()
        rebuildPoints()
        rebuildBarRects()
    }

    private fun computeRange() {
        if (values.isEmpty()) return

        val minVal = values.minOrNull() ?: 0.0
        val maxVal = values.maxOrNull() ?: 0.0
        // Example: values [-200, 300] give maxAbsValue 300, so the axis becomes ±330 (110%) and
        // valueRange becomes 660.
        val maxAbsValue = max(abs(minVal), abs(maxVal))

        // If maxAbsValue is 0, set Y-axis range to +500 to -500
        val yAxisRange = if (maxAbsValue <= 0.0) {
            500.0 // +500 to -500
        } else {
            val absValue = if (maxAbsValue == 0.0) 1.0 else maxAbsValue
            val rawValue = absValue + 0.1 * absValue // 110%
            rawValue
        }

        minValue = -yAxisRange
        maxValue = yAxisRange
        valueRange = yAxisRange - minValue
    }

    private fun computePlotRect() {
        val w = width.toFloat()
        val h = height.toFloat()
        // Before the view is laid out its size is 0, so plotRect keeps its old rectangle.
        // onSizeChanged later runs the layout again with real dimensions.
        if (w <= 0 || h <= 0) return
        // Left margin from the Y-axis label width
        val labelWidth = labelPaint.measureText(formatPrice(maxValue))
        val spacingBetweenValueAndLables = DensityUtils.dp2Px(8f)
        val left = labelWidth + spacingBetweenValueAndLables // Minimal spacing
        val top = DensityUtils.dp2Px(12f).toFloat()
        val right = w
        val labelHeight = DensityUtils.dp2Px(25f).toFloat()
        // Leaves a 25dp strip under the plot for the time labels, which are centered 18dp below
        // plotRect.bottom.
        val bottom = h - labelHeight
        plotRect.set(left, top, right, bottom)
    }

    private fun recomputeBarWidth() {
        if (values.isEmpty()) return
        // Example: 300px of plot width and 10 values give 30px slots. 30 / 1.3 ≈ 23.1px, and that
        // is used unless 24dp is smaller.
        val spacing = plotRect.width() / values.size
        barWidth = min(spacing / 1.3F, dpToPx(24f))
        baselineY = plotRect.centerY()
    }

    private val path = Path()

    // Point positions after layout (computed, not drawn)
    private val points = mutableListOf<PointF>()

    // Rectangles for each bar (after layout)
    private val barRects = mutableListOf<RectF>()

    // Selection callback interface
    interface SelectionListener { fun onSelectionChanged(index: Int) }

    fun setOnSelectionChangeListener(listener: SelectionListener?) { selectionListener = listener }

    private fun rebuildPoints() {
        points.clear()
        if (values.isEmpty()) return
        if (valueRange == 0.0) return
        val w = plotRect.width()
        val h = plotRect.height()
        for (i in values.indices) {
            val v = values[i]
            // Spreads the points edge to edge over size - 1 intervals. max(1, …) avoids a division
            // by zero when there is only one value, which then sits at plotRect.left.
            val x = plotRect.left + i.toFloat() / max(1, values.size - 1) * w
            // Use baseline mapping: 0 baseline, positive above, negative below
            val y = plotRect.bottom - (((v - minValue) / valueRange).toFloat() * h)
            points.add(PointF(x, y))
        }
    }

    private fun rebuildBarRects() {
        barRects.clear()
        if (values.isEmpty()) return
        if (valueRange == 0.0) return

        val w = plotRect.width()
        val slotWidth = w / values.size
        val halfBar = barWidth / 2f

        for (i in values.indices) {
            val v = values[i]
            // Bars are centered in equal slots of w / size, so the first and last bars sit half a
            // slot in from the plot edges.
            val centerX = plotRect.left + slotWidth * (i + .5f)
            val left = centerX - halfBar
            val right = centerX + halfBar

            // Use same mapping as line chart: 0 baseline is center
            val barHeight = ((v - minValue) / valueRange).toFloat() * plotRect.height()

            val top: Float
            val bottom: Float
            if (v >= 0) { // Positive value (render upward from the baseline)
                top = plotRect.bottom - barHeight
                bottom = baselineY
            } else { // Negative value (render downward)
                top = baselineY
                bottom = plotRect.bottom - barHeight
            }
            barRects.add(RectF(left, top, right, bottom))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) return
        drawGridLines(canvas)
        drawYLabels(canvas)
        drawXLabels(canvas)
        // Selection highlighting
        if (selectedIndex >= 0) {
            drawSelectionLine(canvas)
        }
        drawBars(canvas)
    }

    private fun drawGridLines(canvas: Canvas) {
        val gridCount = 5
        for (i in 0 until gridCount) {
            // Five lines at quarter steps of the plot height. The middle one, at i = 2, falls on
            // baselineY.
            val y = plotRect.top + plotRect.height() * i / (gridCount - 1)
            canvas.drawLine(plotRect.left, y, plotRect.right, y, gridPaint)
        }
    }

    private fun drawYLabels(canvas: Canvas) {
        val gridCount = 5
        for (i in 0 until gridCount) {
            // Example: with a ±330 axis the labels from top to bottom read 330, 165, 0, -165 and
            // -330, each aligned with its grid line.
            val valueAtGrid = maxValue - (maxValue - minValue) * (i.toFloat() / (gridCount - 1))
            val labelText = formatPrice(valueAtGrid)
            val y = plotRect.top + plotRect.height() * i / (gridCount - 1)
            val textY = y + (labelPaint.textSize / 2) - labelPaint.descent()
            canvas.drawText(labelText, 0f, textY, labelPaint)
        }
    }

    private fun formatPrice(price: Double): String {
        // Formats values through the AssetFormat builder with the USDT setting. The same function
        // gives the label width used for the left margin.
        return AssetFormat.digital("USDT")
            .amount(price)
            .convertGlobalStableMode()
            .simplyMode(true)
            .removeEndZeros()
            .comma3Style()
            .buildString()
    }

    private fun drawXLabels(canvas: Canvas) {
        if (values.isEmpty()) return

        // Places the text baseline so the labels are vertically centered 18dp below the plot area.
        val labelY = textBaselineAt(
            centerY = plotRect.bottom + dpToPx(18f), labelPaint,
        )
        canvas.drawText(startTime, plotRect.left, labelY, labelPaint)

        // Draw end time
        val endWidth = measureTextWidth(labelPaint, endTime)
        // The end label is right-aligned to plotRect.right using the width of its measured text
        // bounds.
        canvas.drawText(endTime, plotRect.right - endWidth, labelY, labelPaint)
    }

    private fun drawSelectionLine(canvas: Canvas) {
        // Skips the marker when the selected index has no matching bar rectangle, for example when
        // barRects has just been cleared.
        if (selectedIndex < 0 || selectedIndex >= barRects.size) return
        val bar = barRects[selectedIndex]
        val centerX = (bar.left + bar.right) / 2f
        canvas.drawLine(centerX, plotRect.top, centerX, plotRect.bottom, selectionPaint)
    }

    private fun measureTextWidth(paint: Paint, text: String): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width().toFloat()
    }

    private fun drawBars(canvas: Canvas) {
        for (i in barRects.indices) {
            val r = barRects[i]
            // values and barRects share index order, because rebuildBarRects adds one rectangle
            // per value.
            val value = values[i]
            val paint = if (value >= 0) positivePaint else negativePaint
            canvas.drawRect(r, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Layout depends on the view's width and height, so a size change runs the whole
        // recalculation. The next frame is then drawn from the new geometry.
        recalculateLayout()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y
                touching = true; horizontalDrag = false; dragStarted = false
                selectNearest(event.x)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // After a vertical gesture has been released to the parent, the remaining moves of
                // that gesture are ignored here.
                if (!touching) return false
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // The direction is chosen by whichever axis moved more once either axis passes the
                // slop. Example: dx = 20, dy = 5 counts as horizontal.
                if (!dragStarted && (dx > touchSlop || dy > touchSlop)) {
                    dragStarted = true
                    horizontalDrag = dx > dy
                    if (horizontalDrag) {
                        // Stops the parent, such as a scrolling container, from taking the gesture
                        // while the user scrubs across bars.
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // A vertical drag ends this view's tracking and returns false, so the
                        // parent can scroll.
                        touching = false
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
                if (horizontalDrag) {
                    selectNearest(event.x)
                    invalidate()
                    return true
                }
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Reports the event as consumed only if this view was still tracking the gesture.
                // The parent's intercept lock is released in every case.
                val was = touching
                touching = false; dragStarted = false; horizontalDrag = false
                parent.requestDisallowInterceptTouchEvent(false)
                if (was) invalidate()
                return was
            }
        }
        return super.onTouchEvent(event)
    }

    private fun selectNearest(tx: Float) {
        // When there are bars, a selection is always found. Ties in center distance keep the lower
        // index because the comparison is strict.
        if (barRects.isEmpty()) return
        var best = -1
        var bestDist = Float.MAX_VALUE
        // First priority: check if touch point is within certain bar's x range
        for (i in barRects.indices) {
            val r = barRects[i]
            // Once a bar's horizontal span contains the touch point, that bar wins even if another
            // bar's center is closer.
            if (tx in r.left..r.right) { best = i; break }
        }
        // Otherwise find by nearest center distance
        if (best == -1) {
            for (i in barRects.indices) {
                val r = barRects[i]
                val cx = (r.left + r.right) / 2f
                val d = abs(tx - cx)
                if (d < bestDist) { bestDist = d; best = i }
            }
        }
        // The listener fires only when the index actually changes, so drags within one bar do not
        // repeat the callback.
        if (best != selectedIndex) {
            selectedIndex = best
            selectionListener?.onSelectionChanged(selectedIndex)
        }
    }


    /* --------------------- Public API --------------------- */

    /**
     * Set data for chart
     * @param data List of daily PnL values
     * @param startTime Start time label
     * @param endTime End time label
     */
    fun setData(data: List<Double>, startTime: String = "", endTime: String = "") {
        this.values = data
        this.startTime = startTime
        this.endTime = endTime
        // The old index may not exist in the new data, so the selection is cleared before the
        // layout runs. The listener is then told -1.
        this.selectedIndex = -1 // Reset selection

        recalculateLayout()
        selectionListener?.onSelectionChanged(selectedIndex)
        invalidate()
    }

    fun refreshUI() {
        // Recomputes the geometry from the current data and size without changing the data or the
        // selection.
        recalculateLayout()
        invalidate()
    }

    fun clearSelect() {
        // Clears the marker only. The selection listener is not notified here, unlike in setData.
        selectedIndex = -1
        invalidate()
    }


    /* --------------------- Helpers --------------------- */

    private fun textHalfHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        return ((fm.descent - fm.ascent) - fm.bottom - fm.top) / 2
    }
    private fun textHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        return (fm.descent - fm.ascent)
    }


    // Vertically center the baseline of text at the specified centerY position
    private fun textBaselineAt(centerY: Float, paint: Paint): Float {
        // Moves the baseline from the requested center by half the ascent-to-descent height,
        // corrected by textHalfHeight from the same font metrics.
        return centerY - textHeight(paint) / 2 + textHalfHeight(paint)
    }


    /**
     * Converts density-independent units to pixels through DensityUtils. The result is rounded to
     * an integer there, then widened to Float.
     */
    private fun dpToPx(dp: Float): Float {
        return DensityUtils.dp2Px(dp).toFloat()
    }

    companion object {
    }
}
