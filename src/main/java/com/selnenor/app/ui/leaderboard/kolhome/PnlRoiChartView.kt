/*
 * Draws a PNL or ROI line chart with one point per item, spaced evenly by index. Runs at or above
 * zero use the theme color and runs below zero use the down color, each filled with a gradient
 * toward the zero line. setData, refreshUI and onSizeChanged all go through recalculate, which
 * fills the padded value range, the plot rectangle, the screen points and the Bezier controls that
 * onDraw later reads. Touches pick the nearest point as selectedIndex, report it through
 * SelectionListener and draw a crosshair and tooltip for it. Points depend on the view size, so
 * data set before layout is only placed once onSizeChanged runs.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.toColorInt
import app.zalmevik.kol.PnlTextFormatter
import app.text.NumberFormatter
import app.util.ColorUtils
import app.util.DensityUtils
import app.util.TimeUtils
import app.util2.TimeFormat
import app.util.DecimalUtils.formatDouble
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.formatTime
import com.selnenor.app.R
import com.selnenor.app.ui.leaderboard.kolhome.PnlRoiChartView.ValueMode.CustomPNL
import com.selnenor.app.ui.leaderboard.kolhome.PnlRoiChartView.ValueMode.PnlMode
import com.selnenor.app.ui.leaderboard.kolhome.PnlRoiChartView.ValueMode.RoiMode
import kotlin.math.abs

class PnlRoiChartView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    @Keep
    data class ItemBean(
        val value: Double = 0.toDouble(),
        val time: Long = 0,
    )

    private val positiveColor = getColor(context, R.color.theme_main)
    /**
     * Gradient alphas are 0.4 at the far edge of a run and 0.05 at the zero line (see
     * drawSegment), and the same pairing is used for the negative colors below.
     */
    private val positiveGradientStart = ColorUtils.createColorWithAlpha(positiveColor, 0.4f)
    private val positiveGradientEnd = ColorUtils.createColorWithAlpha(positiveColor, 0.05f)
    private val negativeColor = getColor(context, R.color.downColor)
    private val negativeGradientStart = ColorUtils.createColorWithAlpha(negativeColor, 0.4f)
    private val negativeGradientEnd = ColorUtils.createColorWithAlpha(negativeColor, 0.05f)

    private var listener: SelectionListener? = null
    /**
     * Parallel to points: index i of items maps to points[i] once computePoints has run.
     */
    private var items: List<ItemBean> = emptyList()
    /**
     * After computeRange these hold the padded range, not the raw data extremes.
     */
    private var minValue = 0.toDouble()
    private var maxValue = 0.toDouble()
    private var valueSpan = 0.toDouble()
    /**
     * Drawn verbatim under the left and right ends of the plot.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    private val plotRect = RectF()
    /**
     * Chooses the empty-range padding, the axis and tooltip number formats, and the tooltip date
     * format.
     */
    private var valueMode: ValueMode = PnlMode

    /**
     * 触摸交互状态。
     *
     * 按下后只记录点，不立刻拦截；根据首次显著位移判断是横向图表拖动还是竖向页面滑动。
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * True from ACTION_DOWN until the gesture ends or is judged vertical; ACTION_MOVE ignores
     * events while it is false.
     */
    private var dragging = false
    private var horizontalDrag = false
    /**
     * Latched once per gesture so the horizontal/vertical choice is never revisited mid-drag.
     */
    private var directionDecided = false

    /** 横纵滑动方向识别阈值，使用系统 touch slop，兼容不同屏幕密度。 */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    /**
     * -1 means no selection; any other value indexes both items and points.
     */
    private var selectedIndex = -1
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(context, R.color.card_stroke)
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }
    /**
     * Its color is overwritten for every run in drawSegment.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = positiveColor
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }
    private val gradientFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = positiveGradientStart
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(context, R.color.text_h4)
        textSize = DensityUtils.dp2Px(10f).toFloat()
    }
    /**
     * Dashed vertical crosshair, 2dp on and 2dp off.
     */
    private val crosshairPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(context, R.color.text_h4)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(dp(2f), dp(2f)), 0f)
    }
    /**
     * Color is reassigned in drawCrosshair by the sign of the selected value.
     */
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = getColor(context, R.color.theme_main)
    }
    private val dotCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = getColor(context, R.color.background_level0)
    }
    private val tooltipBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = getColor(context, R.color.background_level0)
    }
    /**
     * The fill is transparent, so only the shadow layer shows; drawTooltip paints it before the
     * opaque background.
     */
    private val tooltipShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
        setShadowLayer(dp(8f), 0f, dp(2f), "#1A000000".toColorInt())
    }
    /**
     * Shared by every tooltip text; drawTooltip changes its color before each drawText.
     */
    private val tooltipTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(context, R.color.text_h3)
        textSize = DensityUtils.dp2Px(12f).toFloat()
    }
    /**
     * Set by drawLine to the full smoothed curve on every draw.
     */
    private val linePath = Path()

    private val points = mutableListOf<PointF>()
    /**
     * One control pair per gap between neighboring points, so each list holds points.size - 1
     * entries when there are at least two points.
     */
    private val controlPoints1 = mutableListOf<PointF>()
    private val controlPoints2 = mutableListOf<PointF>()

    /**
     * Resources.getFont exists only from API 26, so older devices keep the default axis-label
     * typeface.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            labelPaint.typeface = resources.getFont(R.font.selnenor_txt_stand)
        }
    }

    /**
     * Clears the selection and reports -1 to the listener so observers drop any shown value, then
     * rebuilds all geometry and redraws.
     */
    fun setData(data: List<ItemBean>, startTime: String = "", endTime: String = "", valueMode: ValueMode) {
        selectedIndex = -1
        this.valueMode = valueMode
        this.items = data
        this.startTime = startTime
        this.endTime = endTime
        recalculate()
        listener?.onSelectionChanged(selectedIndex)
        invalidate()
    }

    /**
     * recalculate returns at once for an empty list; nothing is drawn afterwards because onDraw
     * stops when items is empty.
     */
    fun clearData() {
        selectedIndex = -1
        this.items = emptyList()
        this.startTime = ""
        this.endTime = ""
        recalculate()
        invalidate()
        listener?.onSelectionChanged(selectedIndex)
    }

    fun setOnSelectionChangeListener(listener: SelectionListener?) {
        this.listener = listener
    }

    interface SelectionListener {
        fun onSelectionChanged(selectedIndex: Int)
    }

    /**
     * The order matters: the range comes first because updatePlotRect measures labels of the
     * padded min and max, the points need the plot rect, and the controls need the points.
     */
    private fun recalculate() {
        if (items.isEmpty()) return
        computeRange()
        updatePlotRect()
        computePoints()
        computeBezierControls()
    }

    /**
     * The left inset fits the wider of the two extreme axis labels plus 10% and 8dp: a 40px label
     * at density 3 gives 40 * 1.1 + 24 = 68px. The 24dp bottom leaves room for the time labels.
     * Before layout the size is zero and the previous rect is kept.
     */
    private fun updatePlotRect() {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) {
            return
        }
        val maxWidth = labelPaint.measureText(formatAxisValue(maxValue))
        val minWidth = labelPaint.measureText(formatAxisValue(minValue))

        val left = Math.max(maxWidth, minWidth) * 1.1F + DensityUtils.dp2Px(8f)
        val top = DensityUtils.dp2Px(8f).toFloat()
        val right = DensityUtils.dp2Px(6f).toFloat()
        val bottom = DensityUtils.dp2Px(24f).toFloat()
        plotRect.set(left, top, w - right, h - bottom)
    }

    /**
     * Pads the data range by 10% on each side; values -200..800 become -300..900 with a span of
     * 1200. When all values are equal the span is zero, so a fixed pad is used instead: ±0.1 for
     * RoiMode and ±500 otherwise, so 5.0 in PnlMode becomes -495..505. Either way the final span
     * is positive for finite input.
     */
    private fun computeRange() {
        if (items.isEmpty()) return
        minValue = items.minOfOrNull { it.value } ?: 0.0
        maxValue = items.maxOfOrNull { it.value } ?: 0.0
        valueSpan = maxValue - minValue
        val emptyPadding = if (valueMode == RoiMode) .1 else 500.0
        val padding = if (valueSpan > 0.0) valueSpan * 0.1 else emptyPadding
        if (valueSpan > 0.0) {
            minValue -= padding
            maxValue += padding
        } else {
            minValue -= padding
            maxValue += padding
        }
        valueSpan = maxValue - minValue
    }

    /**
     * x is spread evenly by index, so with 5 items index 2 sits at half the width, and a single
     * item uses a divisor of 1 and lands on the left edge. y is inverted from the value: 300 in
     * the range -300..900 gives ratio 0.5, which is mid-height.
     */
    private fun computePoints() {
        points.clear()
        if (items.isEmpty()) return
        if (valueSpan == 0.0) return

        val chartW = plotRect.width()
        val chartH = plotRect.height()
        for (i in items.indices) {
            val item = items[i]
            val ratioX = i.toFloat() / Math.max(1, items.size - 1)
            val ratioY = ((item.value - minValue) / valueSpan).toFloat()
            val x = plotRect.left + ratioX * chartW
            val y = plotRect.bottom - ratioY * chartH
            points.add(PointF(x, y))
        }
    }

    /**
     * Each control point moves from its endpoint along the neighbors' difference scaled by 0.25 /
     * 3, about 0.083, with missing neighbors at the ends replaced by the endpoint itself. For p0 =
     * (0,100) as the first point and p1 = (30,40), cp1 = (0 + 30 * 0.083, 100 - 60 * 0.083) =
     * (2.5, 95).
     */
    private fun computeBezierControls() {
        controlPoints1.clear()
        controlPoints2.clear()
        if (points.size < 2) return

        for (i in 0..<points.size - 1) {
            val p0 = points[i]
            val p1 = points[i + 1]
            val pPrev = if (i > 0) points[i - 1] else p0
            val p2 = if (i + 2 < points.size) points[i + 2] else p1

            val cp1x = p0.x + (p1.x - pPrev.x) * 0.25f / 3f
            val cp1y = p0.y + (p1.y - pPrev.y) * 0.25f / 3f
            val cp2x = p1.x - (p2.x - p0.x) * 0.25f / 3f
            val cp2y = p1.y - (p2.y - p0.y) * 0.25f / 3f

            controlPoints1.add(PointF(cp1x, cp1y))
            controlPoints2.add(PointF(cp2x, cp2y))
        }
    }

    /**
     * If the whole range lies above zero the baseline is the plot bottom, and if it lies below
     * zero it is the top. Otherwise the baseline is interpolated: for -300..900 the zero ratio is
     * 300 / 1200 = 0.25, so it sits a quarter of the height above the bottom.
     */
    private fun zeroLineY(): Float {
        if (minValue > 0.0) {
            return plotRect.bottom
        }
        if (maxValue < 0.0) {
            return plotRect.top
        }
        if (valueSpan > 0.0) {
            val zeroRatio = ((0.0 - minValue) / valueSpan).toFloat()
            return plotRect.bottom - zeroRatio * plotRect.height()
        }
        return plotRect.bottom
    }

    /**
     * Two points give a straight line and more points give cubic segments. A plain polyline is the
     * fallback when the control lists do not match the point count.
     */
    private fun buildLinePath(): Path {
        val path = Path()
        if (points.size < 2) return path

        val start = points[0]
        path.moveTo(start.x, start.y)
        if (points.size == 2) {
            val end = points[1]
            path.lineTo(end.x, end.y)
            return path
        }
        if (controlPoints1.size == points.size - 1) {
            for (i in 0..<points.size - 1) {
                val end = points[i + 1]
                val cp1 = controlPoints1[i]
                val cp2 = controlPoints2[i]
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, end.x, end.y)
            }
            return path
        }

        for (i in 1..<points.size) {
            val pt = points[i]
            path.lineTo(pt.x, pt.y)
        }
        return path
    }

    /** Splits the curve into runs of the same sign, cutting each sign change at the zero line. */
    private fun buildSegments(zeroY: Float): List<ColorSegment> {
        // A point's sign comes from the item value, and zero counts as positive, while the cut
        // position is found in screen space against zeroY. Runs are straight polylines between
        // points, and drawSegment strokes these rather than the Bezier path.
        val segments = mutableListOf<ColorSegment>()
        if (points.size < 2) return segments

        var current: ColorSegment? = null
        for (i in 0..<points.size - 1) {
            val start = points[i]
            val end = points[i + 1]
            val startValue = items[i].value
            val endValue = items[i + 1].value
            val startColor = isNonNegative(startValue)
            val endColor = isNonNegative(endValue)
            // A pair with the same sign on both ends extends the current run or starts a new one.
            when (startColor == endColor) {
                true -> {
                    if (current == null || current.isPositive != startColor) {
                        current = ColorSegment(startColor)
                        segments.add(current)
                    }
                    // A fresh run begins with the pair's start point, so neighboring runs share
                    // the boundary item.
                    if (current.points.isEmpty()) {
                        current.points.add(SegmentPoint(start, i))
                    }
                    current.points.add(SegmentPoint(end, i + 1))
                }

                false -> {
                    // A sign change normally splits the pair at the interpolated zero point, which
                    // is stored with dataIndex -1 because it belongs to no item.
                    val crossing = zeroCrossing(start, end, zeroY)
                    when (crossing != null) {
                        true -> {
                            // If the current run already has the start's sign, it already ends at
                            // the start point, so only the crossing is appended; otherwise a
                            // two-point start-to-crossing run is created.
                            if (current != null && current.isPositive == startColor) {
                                current.points.add(SegmentPoint(crossing, -1))
                            } else {
                                val startSegment = ColorSegment(startColor)
                                startSegment.points.add(SegmentPoint(start, i))
                                startSegment.points.add(SegmentPoint(crossing, -1))
                                segments.add(startSegment)
                            }
                            // The new run opens at the crossing so that both colors meet exactly
                            // on the zero line.
                            current = ColorSegment(endColor)
                            current.points.add(SegmentPoint(crossing, -1))
                            current.points.add(SegmentPoint(end, i + 1))
                            segments.add(current)
                        }

                        // Without a usable crossing, the whole pair joins the run of the start's
                        // sign, and the next pair then starts the other color from the shared
                        // point.
                        false -> {
                            if (current == null || current.isPositive != startColor) {
                                current = ColorSegment(startColor)
                                segments.add(current)
                            }
                            if (current.points.isEmpty()) {
                                current.points.add(SegmentPoint(start, i))
                            }
                            current.points.add(SegmentPoint(end, i + 1))
                        }
                    }
                }
            }
        }
        return segments
    }

    private fun isNonNegative(value: Double): Boolean {
        return value >= 0.0
    }

    /**
     * Linear interpolation in y. For start.y = 100, end.y = 200 and zeroY = 150 the ratio is 0.5,
     * so x lands midway. It returns null when both ends lie strictly on one side, when the pair is
     * flatter than 0.001px, or when the ratio falls outside 0..1.
     */
    private fun zeroCrossing(start: PointF, end: PointF, zeroY: Float): PointF? {
        val startDelta = start.y - zeroY
        val endDelta = end.y - zeroY
        if (startDelta * endDelta > 0f) {
            return null
        }

        val denominator = end.y - start.y
        if (abs(denominator) < 0.001f) {
            return null
        }

        val ratio = (zeroY - start.y) / denominator
        if (ratio < 0f || ratio > 1f) {
            return null
        }

        return PointF(
            start.x + (end.x - start.x) * ratio,
            zeroY,
        )
    }

    /**
     * Straight lines through the run's points, including any interpolated crossings.
     */
    private fun buildSegmentLine(segment: ColorSegment): Path {
        val path = Path()
        if (segment.points.isEmpty()) return path

        val first = segment.points[0]
        path.moveTo(first.point.x, first.point.y)
        for (i in 1..<segment.points.size) {
            val pt = segment.points[i].point
            path.lineTo(pt.x, pt.y)
        }
        return path
    }

    /**
     * Closes the run down to the zero line: from (first.x, zeroY) up to the first point, along the
     * run, then down to (last.x, zeroY). Negative runs therefore fill the area below the baseline.
     */
    private fun buildSegmentArea(segment: ColorSegment, zeroY: Float): Path {
        val path = Path()
        if (segment.points.isEmpty()) return path

        val first = segment.points[0].point
        val last = segment.points.last().point
        path.moveTo(first.x, zeroY)
        path.lineTo(first.x, first.y)
        for (i in 1..<segment.points.size) {
            val pt = segment.points[i].point
            path.lineTo(pt.x, pt.y)
        }
        path.lineTo(last.x, zeroY)
        path.close()
        return path
    }

    /**
     * The bounding box of the run's points; drawSegment reads only top for positive runs and
     * bottom for negative ones.
     */
    private fun segmentBounds(segment: ColorSegment): RectF {
        if (segment.points.isEmpty()) return RectF()

        var left = Float.MAX_VALUE
        var top = Float.MAX_VALUE
        var right = Float.MIN_VALUE
        var bottom = Float.MIN_VALUE
        for (pt in segment.points) {
            left = left.coerceAtMost(pt.point.x)
            right = right.coerceAtLeast(pt.point.x)
            top = top.coerceAtMost(pt.point.y)
            bottom = bottom.coerceAtLeast(pt.point.y)
        }
        return RectF(left, top, right, bottom)
    }

    /**
     * The tooltip is drawn last so that it covers the curve and the crosshair.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return

        drawGrid(canvas)
        drawYLabels(canvas)
        drawXLabels(canvas)
        drawLine(canvas)
        if (selectedIndex >= 0) {
            drawCrosshair(canvas)
        }
        drawTooltip(canvas)
    }

    /**
     * rows = 4 draws five lines, including the top and bottom edges of the plot.
     */
    private fun drawGrid(canvas: Canvas) {
        val rows = 4
        for (i in 0..rows) {
            val y = plotRect.top + plotRect.height() * i / rows
            canvas.drawLine(plotRect.left, y, plotRect.right, y, gridPaint)
        }
    }

    /**
     * Each label matches a grid line, stepping from maxValue at the top to minValue at the bottom,
     * so -300..900 reads 900, 600, 300, 0, -300. Labels start at x = 0 inside the left inset that
     * updatePlotRect reserved.
     */
    private fun drawYLabels(canvas: Canvas) {
        val rows = 4
        for (i in 0..rows) {
            val value = maxValue - valueSpan * i / rows
            val y = plotRect.top + plotRect.height() * i / rows
            canvas.drawText(
                formatAxisValue(value),
                0f,
                y + labelPaint.textSize / 2 - labelPaint.descent(),
                labelPaint
            )
        }
    }

    /**
     * Both labels are centered 16dp below the plot. The end label is right-aligned using its ink
     * width from getTextBounds.
     */
    private fun drawXLabels(canvas: Canvas) {
        if (items.isEmpty()) return
        val baseline = baselineY(plotRect.bottom + dp(16f), labelPaint)
        canvas.drawText(startTime, plotRect.left, baseline, labelPaint)
        val endWidth = textWidth(labelPaint, endTime)
        canvas.drawText(endTime, plotRect.right - endWidth, baseline, labelPaint)
    }

    private fun drawLine(canvas: Canvas) {
        if (points.size < 2) return

        val zeroY = zeroLineY()
        drawSegments(canvas, zeroY)

        linePath.set(buildLinePath())
    }

    private fun drawSegments(canvas: Canvas, zeroY: Float) {
        if (points.size < 2) return

        for (segment in buildSegments(zeroY)) {
            drawSegment(canvas, segment, zeroY)
        }
    }

    /**
     * One-point runs are skipped. The positive gradient runs from the run's top (strong) down to
     * zeroY (faint), and the negative gradient runs from zeroY (faint) down to the run's bottom
     * (strong). CLAMP repeats the end colors past those limits.
     */
    private fun drawSegment(canvas: Canvas, segment: ColorSegment, zeroY: Float) {
        if (segment.points.size < 2) return

        val lineColor = if (segment.isPositive) positiveColor else negativeColor
        val gradientStart = if (segment.isPositive) positiveGradientStart else negativeGradientStart
        val gradientEnd = if (segment.isPositive) positiveGradientEnd else negativeGradientEnd
        val line = buildSegmentLine(segment)
        val area = buildSegmentArea(segment, zeroY)
        val bounds = segmentBounds(segment)
        gradientFillPaint.shader = if (segment.isPositive) {
            LinearGradient(
                0f,
                bounds.top,
                0f,
                zeroY,
                gradientStart,
                gradientEnd,
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f,
                zeroY,
                0f,
                bounds.bottom,
                gradientEnd,
                gradientStart,
                Shader.TileMode.CLAMP
            )
        }
        canvas.drawPath(area, gradientFillPaint)
        linePaint.color = lineColor
        canvas.drawPath(line, linePaint)
    }

    /**
     * The dot uses a sign-colored 6dp circle under a 3dp circle in the background color, which
     * reads as a ring.
     */
    private fun drawCrosshair(canvas: Canvas) {
        if (selectedIndex < 0 || selectedIndex >= points.size) return
        val selected = points[selectedIndex]
        canvas.drawLine(selected.x, plotRect.top, selected.x, plotRect.bottom, crosshairPaint)
        dotPaint.color = if (items[selectedIndex].value >= 0.0) positiveColor else negativeColor
        canvas.drawCircle(selected.x, selected.y, dp(6f), dotPaint)
        canvas.drawCircle(selected.x, selected.y, dp(3f), dotCenterPaint)
    }

    /**
     * Two rows, the label and date above, the type and value below. The width is the wider left
     * text plus the wider right text plus 36dp. The box sits left of the point and is clamped into
     * the plot, so with point.x = 50 and plotRect.left = 60 it starts at 60. It sits below the
     * point unless that overruns the bottom, in which case it flips above and is then clamped to
     * the top.
     */
    private fun drawTooltip(canvas: Canvas) {
        if (selectedIndex < 0 || selectedIndex >= items.size) return
        val item = items[selectedIndex]
        val label = context.getString(R.string.orderTime)
        // CustomPNL shows month, day and time; the other modes show yyyy-MM-dd.
        val date = when (valueMode is CustomPNL) {
            true -> formatTime(item.time, TimeFormat.MonthDayTimeFormat)
            false -> formatDate(item.time)
        }
        val typeText = when (valueMode == RoiMode) {
            true -> "ROI"
            false -> "PNL"
        }
        val valueText = formatValue(item.value)

        val textPaint = tooltipTextPaint

        val labelWidth = textPaint.measureText(label)
        val dateWidth = textPaint.measureText(date)
        val typeWidth = textPaint.measureText(typeText)
        val valueWidth = textPaint.measureText(valueText)
        val width = Math.max(labelWidth, typeWidth) + Math.max(dateWidth, valueWidth) + dp(20f) + dp(16f)
        val height = dp(50f)
        val margin = dp(8f)
        val point = points[selectedIndex]
        var left = point.x - width - margin
        if (left < plotRect.left) {
            left = plotRect.left
        }
        if (left + width > plotRect.right) {
            left = plotRect.right - width
        }
        var top = point.y + margin
        if (top + height > plotRect.bottom) {
            top = point.y - margin - height
        }
        if (top < plotRect.top) {
            top = plotRect.top
        }

        val rect = RectF(left, top, left + width, top + height)
        val radius = dp(4f)

        canvas.drawRoundRect(
            rect, radius, radius, tooltipShadowPaint
        )
        canvas.drawRoundRect(
            rect, radius, radius, tooltipBackgroundPaint
        )
        // Row centers are 16dp and 35dp from the top of the 50dp box.
        val title = top + dp(16f)
        val value = top + dp(35f)
        val titleBaseline = baselineY(title, textPaint)
        val valueBaseline = baselineY(value, textPaint)
        val textLeft = left + dp(8f)
        val textRight = left + width - dp(8f)
        val labelColor = getColor(context, R.color.text_h3)
        val valueColor = getColor(context, R.color.text_h1)

        textPaint.color = labelColor
        canvas.drawText(label, textLeft, titleBaseline, textPaint)
        textPaint.color = valueColor
        canvas.drawText(date, textRight - dateWidth, titleBaseline, textPaint)
        textPaint.color = labelColor
        canvas.drawText(typeText, textLeft, valueBaseline, textPaint)
        textPaint.color = if (item.value >= 0.0) positiveColor else negativeColor
        canvas.drawText(valueText, textRight - valueWidth, valueBaseline, textPaint)
    }

    /**
     * plotRect and every derived point depend on the size, so the geometry is rebuilt here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculate()
    }

    /**
     * Clears the selection and redraws without calling the listener, unlike setData and clearData.
     */
    fun dismissOverlay() {
        if (selectedIndex == -1) {
            return
        }
        selectedIndex = -1
        invalidate()
    }

    /**
     * ACTION_DOWN claims the gesture and selects at once. The first movement past touchSlop
     * decides the direction, and only a horizontal drag keeps updating the selection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = true
                horizontalDrag = false
                directionDecided = false
                selectPointAt(event.x)
                invalidate()
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false

                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                if (!directionDecided && (dx > touchSlop || dy > touchSlop)) {
                    directionDecided = true
                    horizontalDrag = dx > dy
                    if (!horizontalDrag) {
                        // 竖向滑动交回父控件消费，避免图表抢夺页面滚动事件。
                        dragging = false
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    // 横向拖动才抑制父容器 detach，保证十字准心和 tooltip 正常刷新。
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                // Until the direction is decided, horizontalDrag is false and moves are not
                // consumed.
                if (horizontalDrag) {
                    selectPointAt(event.x)
                    invalidate()
                    true
                } else {
                    false
                }
            }

            // Returns whether the gesture was still active and gives interception back to the
            // parent. The selection survives the lift until dismissOverlay, clearData or setData
            // resets it.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = dragging
                dragging = false
                directionDecided = false
                horizontalDrag = false
                parent.requestDisallowInterceptTouchEvent(false)
                if (handled) {
                    invalidate()
                }
                handled
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Picks the nearest point that lies within one step, the spacing between neighbors. With 5
     * points over 400px the step is 100, so a touch 30px from a point selects it. A single point
     * makes the float divisor zero and the step infinite, so any touch selects index 0. The
     * listener fires only when the index changes.
     */
    private fun selectPointAt(touchX: Float) {
        if (points.isEmpty() || items.isEmpty()) return
        val step = plotRect.width() / (points.size - 1)
        var bestIndex = -1
        var bestDistance = Float.MAX_VALUE
        for (i in points.indices) {
            val distance = abs(points[i].x - touchX)
            if (distance < bestDistance && distance < step) {
                bestDistance = distance
                bestIndex = i
            }
        }
        if (bestIndex != selectedIndex) {
            selectedIndex = bestIndex
            listener?.onSelectionChanged(selectedIndex)
        }
    }

    private fun formatDate(value: Long): String {
        return TimeUtils.timeStr(value, "yyyy-MM-dd")
    }

    /**
     * Ink bounds from getTextBounds, which can be narrower than the advance measureText returns.
     */
    private fun textWidth(paint: Paint, text: String): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width().toFloat()
    }

    /**
     * Combined with baselineY, this simplifies to baseline = centerY - (top + bottom) / 2, which
     * centers the font's full top-bottom box on centerY. With top = -30 and bottom = 8 the
     * baseline lands 11px below the center.
     */
    private fun textCenterOffset(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return (metrics.descent - metrics.ascent - metrics.bottom - metrics.top) / 2
    }

    private fun baselineY(centerY: Float, paint: Paint): Float {
        return centerY - textHeight(paint) / 2 + textCenterOffset(paint)
    }

    private fun textHeight(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return metrics.descent - metrics.ascent
    }

    private fun dp(value: Float): Float = DensityUtils.dp2Px(value).toFloat()

    /**
     * Rebuilds the geometry from the current items and size but keeps selectedIndex; drawCrosshair
     * and drawTooltip bounds-check it.
     */
    fun refreshUI() {
        recalculate()
        invalidate()
    }

    companion object

    /**
     * isPositive marks a run whose values are zero or above.
     */
    data class ColorSegment(
        val isPositive: Boolean,
        val points: MutableList<SegmentPoint> = mutableListOf(),
    )

    /**
     * dataIndex is the item index, or -1 for an interpolated zero crossing.
     */
    data class SegmentPoint(
        val point: PointF,
        val dataIndex: Int,
    )

    /**
     * precision defaults to 2; CustomPNL passes customPrecision up, so formatValue and
     * formatAxisValue both read it through precision.
     */
    sealed class ValueMode(val precision: Int = 2) {
        object PnlMode : ValueMode()
        object RoiMode : ValueMode()
        data class CustomPNL(val currency: String, val customPrecision: Int) : ValueMode(customPrecision)
    }


    /**
     * In CustomPNL a plus sign is added only above zero, and the number is formatted at the mode's
     * precision with comma grouping, followed by a space and the currency.
     */
    private fun formatValue(value: Double) = when (valueMode) {
        RoiMode -> PnlTextFormatter.formatRoiText(value)
        is CustomPNL -> {
            ((if (value > 0) "+" else "") + formatDouble(value, valueMode.precision).formatNumberComma3() + " " + (valueMode as CustomPNL).currency)
        }

        else -> PnlTextFormatter.formatPnlText(value)
    }

    /**
     * Also decides the plot's left inset, because updatePlotRect measures these strings, so a
     * longer format moves the plot edge.
     */
    private fun formatAxisValue(value: Double): String {
        return when (valueMode == RoiMode) {
            true -> PnlTextFormatter.formatRoiText(value)
            false -> NumberFormatter.of(value)
                .precision(valueMode.precision)
                .simplyMode(true)
                .comma3Style()
                .toPlainString()
        }
    }
}
