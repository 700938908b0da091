/*
 * Draws two series of doubles as smooth curves on one shared vertical scale, with five grid lines,
 * value labels on the left, start and end dates below, and a dashed vertical marker at a selected
 * index. setData stores the lists, recomputes the padded min/max range and re-runs the size pass,
 * because the plot rectangle's left edge depends on the width of the formatted maxValue label.
 * onDraw reads that range and plotRect. A touch selects an index at once; once movement passes
 * touch slop, a horizontal drag keeps selecting and stops the parent from intercepting, while a
 * vertical drag hands the gesture back to the parent. Index changes from touches are reported
 * through OnSelectionListener.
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
import app.util.DensityUtils
import com.selnenor.app.R
import format.ValueFormatter
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 累计 PNL 趋势图（自绘）
 * - 平滑曲线：PNL 百分比
 * - 橙色平滑曲线：BTC 走势
 * - 左侧百分比刻度，底部起止日期
 * - 触摸选中：竖向虚线，选中位置通过监听回调通知
 */
class CumulativePnlChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Converts dp to pixels through DensityUtils and returns the result as a Float for paint and
     * layout math.
     */
    private fun dp(dp: Float) = DensityUtils.dp2Px(dp).toFloat()

    // --- 数据 ---
    private var pnlRates: List<Double> = emptyList()
    private var btcTrend: List<Double> = emptyList()
    /**
     * These three fields hold the padded range of both series combined. They are all zero when
     * pnlRates is empty.
     */
    private var minValue = 0.0
    private var maxValue = 0.0
    private var valueRange = 0.0
    /**
     * Both strings are drawn as given, under the plot's left and right edges.
     */
    private var startTime = ""
    private var endTime = ""

    // --- 布局区域 ---
    private val plotRect = RectF() // 绘制区域（不含标签）
    /**
     * An index into pnlRates, or -1 when nothing is selected.
     */
    private var selectedIndex = -1

    // --- 触摸状态 ---
    private var touchActive = false
    /**
     * These record the ACTION_DOWN position, so later moves can be measured against touch slop.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * dragDetermined is set once per gesture, on the first move beyond slop. horizontalDrag holds
     * the direction chosen then.
     */
    private var horizontalDrag = false
    private var dragDetermined = false
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    // --- 画笔 ---
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.card_stroke)
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }
    private val pnlPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.upColor)
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }
    private val btcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.orange_main)
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_h4)
        textSize = DensityUtils.dp2Px(10f).toFloat()
    }

    private val crosshairPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_h4)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // The crosshair dash is 2dp on and 2dp off.
        pathEffect = DashPathEffect(floatArrayOf(dp(2f), dp(2f)), 0f)
    }

    /**
     * Called with a pnlRates index when a touch changes the selection. setData and clearSelect
     * reset the selection without calling it.
     */
    interface OnSelectionListener {
        fun onSelectionChanged(index: Int)
    }

    private var listener: OnSelectionListener? = null

    fun setOnSelectionChangeListener(listener: OnSelectionListener?) {
        this.listener = listener
    }

    /**
     * 设置数据
     */
    fun setData(pnlRateList: List<Double>, startTime: String, endTime: String, btcTrendList: List<Double>) {
        this.pnlRates = pnlRateList
        this.btcTrend = btcTrendList
        this.startTime = startTime
        this.endTime = endTime
        // Resetting the selection keeps an old index from pointing past the end of the new lists.
        this.selectedIndex = -1
        updateValueRange()
        // plotRect.left depends on the label width of the new maxValue, so the size pass is re-run
        // with the current size. Before layout the width is 0, so it returns early and the real
        // size change lays out the plot later.
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    /**
     * Removes the marker without notifying the listener.
     */
    fun clearSelect() {
        this.selectedIndex = -1
        invalidate()
    }

    private fun getBaselineOffset(paint: Paint): Float {
        val fm = paint.fontMetrics
        // Together with centerTextBaseline, this gives baseline = centerY - (top + bottom) / 2,
        // which centers the font's top-to-bottom box on centerY. For example, with top -12 and
        // bottom 3, the baseline is centerY + 4.5.
        return (fm.descent - fm.ascent - fm.bottom - fm.top) / 2
    }

    private fun centerTextBaseline(centerY: Float, paint: Paint): Float {
        return centerY - getTextHeight(paint) / 2 + getBaselineOffset(paint)
    }

    private fun getTextHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        return fm.descent - fm.ascent
    }

    private fun measureTextWidth(paint: Paint, text: String): Float {
        val bounds = android.graphics.Rect()
        // Uses the tight glyph bounds rather than the advance width. It is used to right-align the
        // end date.
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width().toFloat()
    }

    private fun updateValueRange() {
        // With no PNL data the range is zeroed. onDraw skips all drawing in that case.
        if (pnlRates.isEmpty()) {
            minValue = 0.0; maxValue = 0.0; valueRange = 0.0; return
        }
        // Both series feed one min and max, so both curves share the same vertical scale.
        val allValues = pnlRates + btcTrend
        minValue = allValues.minOrNull() ?: 0.0
        maxValue = allValues.maxOrNull() ?: 0.0
        // A flat series is widened by 1 on each side. Otherwise 10% of the span is added on each
        // side, e.g. values 2..12 give padding 1, so min 1, max 13 and valueRange 12.
        if (minValue == maxValue) {
            minValue -= 1; maxValue += 1
        } else {
            val padding = (maxValue - minValue) * 0.1
            minValue -= padding; maxValue += padding
        }
        valueRange = maxValue - minValue
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val fw = width.toFloat()
        val fh = height.toFloat()
        // A zero-size view has no plot area yet, which happens when setData runs before layout.
        if (fw <= 0 || fh <= 0) return
        // The label column width comes from the formatted maxValue at the time of the size change
        // or of setData, plus an 8dp gap. The plot starts to the right of it.
        val yLabelWidth = textPaint.measureText(ValueFormatter.formatPnlPercentValue(maxValue, false)) + DensityUtils.dp2Px(8f)
        val paddingTop = DensityUtils.dp2Px(12f).toFloat()
        val paddingBottom = DensityUtils.dp2Px(25f).toFloat()
        // The plot spans from the label column to the full width, 12dp below the top and 25dp
        // above the bottom. The bottom strip holds the date labels.
        plotRect.set(yLabelWidth, paddingTop, fw, fh - paddingBottom)
    }

    private fun valueToY(value: Double): Float {
        // The ratio is 0 at maxValue (top) and 1 at minValue (bottom). With max 13 and range 12, a
        // value of 7 gives 0.5, the vertical middle. A zero range places every value in the
        // middle.
        val ratio = if (valueRange == 0.0) 0.5 else (maxValue - value) / valueRange
        return plotRect.top + (ratio * plotRect.height()).toFloat()
    }

    private fun drawGrid(canvas: Canvas) {
        // 5 条水平刻度线
        for (i in 0..4) {
            // The lines sit at quarters of the plot height, top and bottom included.
            val y = plotRect.top + plotRect.height() * i / 4
            canvas.drawLine(plotRect.left, y, plotRect.right, y, gridPaint)
        }
    }

    private fun drawPercentLabels(canvas: Canvas) {
        for (i in 0..4) {
            val ratio = i.toFloat() / 4
            // Each label matches a grid line from maxValue down to minValue, e.g. max 13 and range
            // 12 give 13, 10, 7, 4, 1.
            val value = maxValue - ratio * valueRange
            val y = plotRect.top + ratio * plotRect.height()
            val label = ValueFormatter.formatPnlPercentValue(value, false)
            // Labels start at x 0 inside the label column. The baseline is shifted by half the
            // text size minus the descent to sit roughly centered on the line.
            canvas.drawText(label, 0f, y + textPaint.textSize / 2 - textPaint.descent(), textPaint)
        }
    }

    private fun drawDateLabels(canvas: Canvas) {
        if (pnlRates.isEmpty()) return
        // The date text is centered 18dp below the plot, inside the 25dp bottom padding.
        val bottomY = plotRect.bottom + dp(18f)
        val startTextY = centerTextBaseline(bottomY, textPaint)
        canvas.drawText(startTime, plotRect.left, startTextY, textPaint)
        val endTextWidth = measureTextWidth(textPaint, endTime)
        // The end date is right-aligned to the plot's right edge using its measured glyph width.
        canvas.drawText(endTime, plotRect.right - endTextWidth, startTextY, textPaint)
    }

    /** 构建点列表（均匀分布） */
    private fun buildPoints(values: List<Double>): List<PointF> {
        // Points are spaced evenly by index across the full plot width, so two series of different
        // lengths are each stretched to the same width.
        val points = mutableListOf<PointF>()
        values.forEachIndexed { index, value ->
            val x = plotRect.left + plotRect.width() * index / (values.size - 1)
            val y = valueToY(value)
            points.add(PointF(x, y))
        }
        return points
    }

    /** 构建平滑曲线 Path（三次贝塞尔） */
    private fun buildSmoothPath(points: List<PointF>): Path {
        val path = Path()
        // Fewer than two points give an empty path, and exactly two give a straight segment.
        if (points.size < 2) return path
        if (points.size == 2) {
            path.moveTo(points[0].x, points[0].y)
            path.lineTo(points[1].x, points[1].y)
            return path
        }

        path.moveTo(points[0].x, points[0].y)

        // Each segment's control points follow the direction between the neighbouring points,
        // scaled by tension * 0.5 = 0.125. With points 100px apart in x, a middle segment gets cp1
        // 25px right of p0 and cp2 25px left of p1. The outgoing control at a point uses the same
        // direction as the incoming one, so the curve stays smooth at every joint.
        val tension = 0.25f
        for (i in 1 until points.size) {
            val p0 = points[i - 1]
            val p1 = points[i]

            val cp1x: Float
            val cp1y: Float
            val cp2x: Float
            val cp2y: Float

            // The first segment has no earlier point, so both of its controls use the direction
            // from p0 to p2.
            if (i == 1) {
                if (i + 1 < points.size) {
                    val p2 = points[i + 1]
                    cp1x = p0.x + (p2.x - p0.x) * tension * 0.5f
                    cp1y = p0.y + (p2.y - p0.y) * tension * 0.5f
                    cp2x = p1.x - (p2.x - p0.x) * tension * 0.5f
                    cp2y = p1.y - (p2.y - p0.y) * tension * 0.5f
                } else {
                    cp1x = p0.x + (p1.x - p0.x) * tension
                    cp1y = p0.y + (p1.y - p0.y) * tension
                    cp2x = p1.x - (p1.x - p0.x) * tension
                    cp2y = p1.y - (p1.y - p0.y) * tension
                }
            } else if (i == points.size - 1) {
                val pm1 = points[i - 2]
                cp1x = p0.x + (p1.x - pm1.x) * tension * 0.5f
                cp1y = p0.y + (p1.y - pm1.y) * tension * 0.5f
                cp2x = p1.x - (p1.x - pm1.x) * tension * 0.5f
                cp2y = p1.y - (p1.y - pm1.y) * tension * 0.5f
            } else {
                val pm1 = points[i - 2]
                val p2 = points[i + 1]
                cp1x = p0.x + (p1.x - pm1.x) * tension * 0.5f
                cp1y = p0.y + (p1.y - pm1.y) * tension * 0.5f
                cp2x = p1.x - (p2.x - p0.x) * tension * 0.5f
                cp2y = p1.y - (p2.y - p0.y) * tension * 0.5f
            }

            path.cubicTo(cp1x, cp1y, cp2x, cp2y, p1.x, p1.y)
        }
        return path
    }

    private fun drawPnlLine(canvas: Canvas) {
        // A single value draws nothing.
        if (pnlRates.size < 2) return
        canvas.drawPath(buildSmoothPath(buildPoints(pnlRates)), pnlPaint)
    }

    private fun drawBtcLine(canvas: Canvas) {
        if (btcTrend.size < 2) return
        canvas.drawPath(buildSmoothPath(buildPoints(btcTrend)), btcPaint)
    }

    /** 获取点，越界时取第一个，避免崩溃 */
    private fun pointAt(points: List<PointF>, targetIndex: Int): PointF {
        // An index out of range falls back to the first point, or to the origin when the list is
        // empty.
        if (targetIndex < 0 || targetIndex >= points.size) {
            return points.getOrElse(0) { PointF(0f, 0f) }
        }
        return points.getOrElse(targetIndex) {
            if (points.size < 2) return points[0]
            points.getOrElse(targetIndex.coerceIn(0, points.size - 1)) { points[0] }
        }
    }

    private fun drawSelection(canvas: Canvas) {
        // The marker is drawn only for an index that is valid in pnlRates. It spans the full plot
        // height at that point's x.
        if (selectedIndex < 0 || selectedIndex >= pnlRates.size) return
        val pnlPoints = buildPoints(pnlRates)
        val selectedX = pointAt(pnlPoints, selectedIndex).x
        canvas.drawLine(selectedX, plotRect.top, selectedX, plotRect.bottom, crosshairPaint)
        if (btcTrend.isNotEmpty() && selectedIndex < btcTrend.size) {
            val btcPoints = buildPoints(btcTrend)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without PNL data nothing is drawn, even when btcTrend has values.
        if (pnlRates.isEmpty()) return
        // The grid and labels are drawn first, so the curves and the marker paint over them.
        drawGrid(canvas)
        drawPercentLabels(canvas)
        drawDateLabels(canvas)
        drawPnlLine(canvas)
        if (btcTrend.isNotEmpty()) drawBtcLine(canvas)
        drawSelection(canvas)
    }

    private fun selectAtX(touchX: Float) {
        if (pnlRates.isEmpty()) return
        val width = plotRect.width()
        // Touch x maps linearly to an index and is rounded, e.g. 4 values on a 300px plot with a
        // touch 140px right of the left edge gives 1.4, so index 1. Touches left or right of the
        // plot clamp to the first or last index.
        val newIndex = ((touchX - plotRect.left) / width * (pnlRates.size - 1))
            .roundToInt().coerceIn(0, pnlRates.size - 1)
        // The listener fires only when the index actually changes, so a drag within one slot does
        // not repeat callbacks.
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex
            listener?.onSelectionChanged(newIndex)
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchActive = true
                horizontalDrag = false
                dragDetermined = false
                // Selection starts on touch down. Returning true keeps the following move and up
                // events coming to this view.
                selectAtX(event.x)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!touchActive) return false
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // The direction is decided once per gesture, on the first move past slop, by
                // whichever axis moved more.
                if (!dragDetermined && (dx > touchSlop || dy > touchSlop)) {
                    dragDetermined = true
                    horizontalDrag = dx > dy
                    if (!horizontalDrag) {
                        touchActive = false
                        // For a vertical drag the parent may intercept again, so a scrolling
                        // container can take the gesture. Later moves return false because
                        // touchActive is now false.
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    // For a horizontal drag the parent is told not to intercept, so scrolling
                    // containers do not take the scrub.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                if (horizontalDrag) {
                    selectAtX(event.x)
                    invalidate()
                    return true
                }
                return false
            }
            // Up and cancel clear the gesture state and release the parent, but the selection
            // stays. The return value reports whether this view still owned the gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasActive = touchActive
                touchActive = false
                dragDetermined = false
                horizontalDrag = false
                parent.requestDisallowInterceptTouchEvent(false)
                if (wasActive) { invalidate() }
                return wasActive
            }
        }
        return super.onTouchEvent(event)
    }

    companion object
}
