/*
 * Draws a three-segment horizontal LTV scale with a movable marker and a two-line tooltip above
 * it. onMeasure fixes the height and derives the bar's horizontal extent from the given width.
 * onDraw then paints the three bars through drawBar, the end dots, the marker placed by
 * updateIndicator, and finally the tooltip, which centres itself on the marker x that
 * updateIndicator has just computed. Callers push values in through setCurrentLTV, setEstLTV and
 * setLtvLevelValues. When setEstLTV asks for animation, each onDraw interpolates toward the target
 * and invalidates again until 240 ms have passed. One TextPaint is shared by every drawing step,
 * so each step sets the colour, shader and typeface it needs.
 */
package com.selnenor.app.ui.lending.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.util.BuildInfo
import app.util.DecimalUtils
import app.util.DensityUtils
import com.selnenor.app.R
import androidx.core.content.ContextCompat
import drawing.TextMeasureUtil

class LtvIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var currentLtv = 0.72f // Current LTV, default range 0~1
    /**
     * Zero or less means there is no estimate, and the marker then falls back to currentLtv.
     */
    private var estLtv = 0f // Estimated LTV, default range 0~1
    private var viewWidth = 0 // Width of the view
    private var barLeft = 0
    private var barRight = 0
    private var barWidth = 0
    /**
     * Milliseconds, compared against the difference of two SystemClock.elapsedRealtime readings.
     */
    private val animationDuration = 240 // 0.24s
    private var animateEst = false
    /**
     * Value the marker showed when the animation started; interpolation runs from here to the
     * target.
     */
    private var animStartLtv = 0f
    private var animStartTime = 0L
    /**
     * Last value given to the marker, so a new animation starts from where the marker is drawn
     * rather than from a stored LTV.
     */
    private var displayedLtv = 0f
    /**
     * Cleared at the start of every onDraw and set by updateIndicator only while interpolating;
     * onDraw invalidates again only while it is true.
     */
    private var animationInProgress = false

    //Tooltip
    private val tooltipHeight = DensityUtils.dp2Px(56f)

    //Colored bar
    private val barTop = tooltipHeight + DensityUtils.dp2Px(33f)
    /**
     * The view's height ends at the bottom of the bars, and the marker bitmap is drawn in the gap
     * between the tooltip and barTop.
     */
    private val barHeight = DensityUtils.dp2Px(84f)

    private val dotSize = DensityUtils.dp2Px(24f)

    private val indicatorWidth = DensityUtils.dp2Px(12f)
    private var indicatorX = 0f
    private var indicatorColor: Int = Color.TRANSPARENT

    // Three-segment markers
    private val markerHeight = DensityUtils.dp2Px(2f)
    private val markerWidth = DensityUtils.dp2Px(1f)

    /**
     * Index 0 to 2 lines up with gradientColors, indicatorBitmaps, riskLabels, ltvTitles and
     * levelThresholds; drawBar and updateIndicator use one index for all of them.
     */
    private val levelColors = arrayOf(
        Color.parseColor("#00BD84"), // Low
        Color.parseColor("#FF7D00"), // Medium
        Color.parseColor("#F24E53")  // High
    )

    private val gradientColors = arrayOf(
        Pair(Color.parseColor("#0500BD84"), Color.parseColor("#1A00BD84")),
        Pair(Color.parseColor("#1CAAFFDB"), Color.parseColor("#0FFF7D00")),
        Pair(Color.parseColor("#33FFEAD6"), Color.parseColor("#24F24E53"))
    )

    private val labelColor = ContextCompat.getColor(context, R.color.text_h1)

    private val riskLabels = arrayOf("Low risk", "Medium risk", "High risk")
    private val ltvTitles = arrayOf("Initial LTV", "Margin Call LTV", "Liquidation LTV")
    /**
     * Thresholds in ascending order keep the level fraction in updateIndicator between 0 and 1;
     * entry i is printed as the value under bar i.
     */
    private var levelThresholds = arrayOf(0.7f, 0.78f, 0.85f)

    private val currentLabel = "Current LTV:  "
    private val estLabel = "Est. LTV:  "

    private val dotBitmap: Bitmap =
        ContextCompat.getDrawable(context, R.drawable.svg_lending_ltv_bar_dot)!!.toBitmap()
    private val indicatorBitmaps: Array<Bitmap> = arrayOf(
        ContextCompat.getDrawable(context, R.drawable.svg_lending_ltv_bar_indicator)!!.toBitmap(),
        ContextCompat.getDrawable(context, R.drawable.svg_lending_ltv_bar_indicator1)!!.toBitmap(),
        ContextCompat.getDrawable(context, R.drawable.svg_lending_ltv_bar_indicator2)!!.toBitmap(),
    )
    /**
     * Replaced on every draw by updateIndicator with the bitmap of the level the marker is in.
     */
    private var indicatorBitmap: Bitmap = indicatorBitmaps[0]

    /**
     * Shared by bars, text and tooltip; the custom font is only applied on API 26 and later.
     */
    private val paint: TextPaint = TextPaint().apply {
        textSize = DensityUtils.dp2Px(12f).toFloat()
        style = Paint.Style.FILL
        if (BuildInfo.AT_LEAST_26) {
            typeface = context.resources.getFont(R.font.selnenor_txt_stand)
        }
        isAntiAlias = true
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calculate the width and height
        val measuredHeight = barTop + barHeight

        // The dot half-width is kept free on each side for the end dots: with a width of 1080 px
        // and a dotSize of 72 px, the bar runs from 36 to 1044 and barWidth is 1008.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        barLeft = dotSize / 2
        barRight = viewWidth - dotSize / 2
        barWidth = viewWidth - dotSize

        // The height ignores heightMeasureSpec and is always barTop + barHeight.
        setMeasuredDimension(viewWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // Reset before drawing; updateIndicator sets it again only while interpolation is still
        // running.
        animationInProgress = false
        if (viewWidth == 0) return
        // draw bars and marker
        for (i in levelColors.indices) {
            drawBar(canvas, i)
        }

        // draw dot
        canvas.drawBitmap(
            dotBitmap, null, RectF(
                (barLeft - indicatorWidth / 2).toFloat(),
                (barTop + markerHeight / 2 - indicatorWidth / 2).toFloat(),
                (barLeft + indicatorWidth / 2).toFloat(),
                (barTop + markerHeight / 2 + indicatorWidth / 2).toFloat()
            ), paint
        )
        canvas.drawBitmap(
            dotBitmap, null, RectF(
                (barRight - indicatorWidth / 2).toFloat(),
                (barTop + markerHeight / 2 - indicatorWidth / 2).toFloat(),
                (barRight + indicatorWidth / 2).toFloat(),
                (barTop + markerHeight / 2 + indicatorWidth / 2).toFloat()
            ), paint
        )

        //draw indicator
        updateIndicator()
        // The marker is a dot on the bar's top edge, plus the level bitmap drawn above it with its
        // bottom edge on the centre of the marker line.
        canvas.drawBitmap(
            dotBitmap, null, RectF(
                (indicatorX - indicatorWidth / 2).toFloat(),
                (barTop + markerHeight / 2 - indicatorWidth / 2).toFloat(),
                (indicatorX + indicatorWidth / 2).toFloat(),
                (barTop + markerHeight / 2 + indicatorWidth / 2).toFloat()
            ), paint
        )
        canvas.drawBitmap(
            indicatorBitmap, null, RectF(
                (indicatorX - dotSize / 2).toFloat(),
                (barTop + markerHeight / 2 - dotSize).toFloat(),
                (indicatorX + dotSize / 2).toFloat(),
                (barTop + markerHeight / 2).toFloat()
            ), paint
        )

        // Must come after updateIndicator, because the tooltip centres itself on the indicatorX
        // computed there.
        drawTooltip(canvas)
        if (animationInProgress) {
            // Requests the next frame so the interpolation keeps advancing.
            invalidate()
        }
    }

    fun setCurrentLTV(ltv: Float) {
        // Negative values are clamped to 0; this setter does not invalidate, so the new value
        // appears on the next redraw.
        this.currentLtv = ltv.coerceAtLeast(0f)
    }

    fun setEstLTV(estLTV: Float, needAnimate: Boolean = false) {
        this.estLtv = estLTV.coerceAtLeast(0f)
        this.animateEst = needAnimate
        if (needAnimate) {
            // Starting from displayedLtv lets an interrupted animation carry on from the marker's
            // current position.
            animStartLtv = displayedLtv
            animStartTime = SystemClock.elapsedRealtime()
        }
        invalidate()
    }

    /**
     * Update the LTV level values
     */
    fun setLtvLevelValues(init: Float, margin: Float, liq: Float) {
        // Values are stored as given; the bucketing in updateIndicator and getLevelColor relies on
        // them arriving in ascending order.
        levelThresholds = arrayOf(init, margin, liq)
        invalidate()
    }

    /**
     * Draw each color bar
     */
    private fun drawBar(canvas: Canvas, index: Int) {
        // Segments are equal in width whatever the thresholds are, and integer division drops the
        // remainder: a barWidth of 1000 gives 333 px segments, so the third one ends at barLeft +
        // 999.
        val segmentWidth = barWidth / levelColors.size
        val left = barLeft + segmentWidth * index
        val right = left + segmentWidth

        // draw a linear gradient
        this.paint.shader = LinearGradient(
            left.toFloat(),
            barTop.toFloat(),
            right.toFloat(),
            (barTop + barHeight).toFloat(),
            gradientColors[index].first,
            gradientColors[index].second,
            Shader.TileMode.MIRROR
        )
        canvas.drawRect(Rect(left, barTop, right, barTop + barHeight), paint)
        // Cleared so the solid marker strips and the text below are painted in plain colour.
        this.paint.shader = null
        // the top and right marks
        val markerRect = Rect(left, barTop, right, barTop + markerHeight)
        this.paint.color = levelColors[index]
        canvas.drawRect(markerRect, paint)
        // A strip markerWidth wide on the segment's right edge separates it from the next segment.
        val markerRectLineR = Rect(right - markerWidth, barTop, right, barTop + barHeight)
        this.paint.color = levelColors[index]
        canvas.drawRect(markerRectLineR, paint)

        // draw risk labels (Low Risk, Medium Risk, High Risk)
        val textRight = right - DensityUtils.dp2Px(12f)
        // draw each risk label
        val riskLabel = riskLabels[index]
        // The paint colour is still the level colour set for the marker strips, so the risk label
        // and threshold value are drawn in that colour; only the title switches to labelColor.
        paint.typeface = Typeface.DEFAULT_BOLD
        var textWidth = TextMeasureUtil.getTextWidth(paint, riskLabel)
        var textBaseLine = TextMeasureUtil.getTextBaseLine(paint, (barTop + DensityUtils.dp2Px(20f)).toFloat())
        canvas.drawText(riskLabel, (textRight - textWidth).toFloat(), textBaseLine, paint)

        // Formatted by formatLtv, so a threshold at or below 0, or at or above 1, prints as "--".
        val riskLtv = formatLtv(levelThresholds[index])
        textWidth = TextMeasureUtil.getTextWidth(paint, riskLtv)
        textBaseLine = TextMeasureUtil.getTextBaseLine(paint, (barTop + DensityUtils.dp2Px(64f)).toFloat())
        canvas.drawText(riskLtv, (textRight - textWidth).toFloat(), textBaseLine, paint)

        // draw each ltv titles
        val ltvTitle = ltvTitles[index]
        paint.typeface = Typeface.DEFAULT
        paint.color = labelColor
        textWidth = TextMeasureUtil.getTextWidth(paint, ltvTitle)
        textBaseLine = TextMeasureUtil.getTextBaseLine(paint, (barTop + DensityUtils.dp2Px(44f)).toFloat())
        canvas.drawText(ltvTitle, (textRight - textWidth).toFloat(), textBaseLine, paint)
    }

    /**
     * Update the position and bitmap of the moving indicator
     */
    private fun updateIndicator() {
        // indicator Position: Consider the case where estLTV <= 0 (show currentLTV)
        var displayValue = if (estLtv <= 0) currentLtv else estLtv
        if (animateEst) {
            val elapsed = SystemClock.elapsedRealtime() - animStartTime
            // Once 240 ms have passed, the target is used directly and animationInProgress stays
            // false, which ends the redraw loop.
            if (elapsed < animationDuration) {
                animationInProgress = true
                // Linear interpolation: with animStartLtv 0.6, a target of 0.8 and 120 ms elapsed,
                // the value is 0.2 × 120 / 240 + 0.6 = 0.7.
                displayValue = (displayValue - animStartLtv) * elapsed / animationDuration + animStartLtv
            }
        }
        this.displayedLtv = displayValue
        // if the value reaches the last threshold, show it at the far right
        if (displayValue >= levelThresholds.last()) {
            // At or beyond the last threshold, the marker is pinned to the bar's right end and
            // uses the last level.
            indicatorX = barRight.toFloat()
            indicatorColor = levelColors.last()
            indicatorBitmap = indicatorBitmaps.last()
        } else {
            var levelIndex = 0
            // Finds the first threshold the value does not exceed; it stops at the last index at
            // the latest, because displayValue is below the last threshold in this branch.
            while (displayValue > levelThresholds[levelIndex]) {
                levelIndex++
            }
            indicatorBitmap = indicatorBitmaps[levelIndex]
            indicatorColor = levelColors[levelIndex]

            // calculate the position of the indicator
            val segmentStart = barLeft + levelIndex * (barWidth / levelColors.size)
            // Within a segment, the position is linear between the previous threshold (0 for the
            // first segment) and this one. With the default thresholds and 0.74, levelIndex is 1
            // and the fraction is (0.74 − 0.7) / (0.78 − 0.7) = 0.5, so the marker sits halfway
            // through the middle segment.
            val prevThreshold = if (levelIndex == 0) 0f else levelThresholds[levelIndex - 1]
            val levelFraction =
                (displayValue - prevThreshold) / (levelThresholds[levelIndex] - prevThreshold)
            indicatorX = segmentStart + levelFraction * (barWidth / levelColors.size)
        }
    }

    private fun drawTooltip(canvas: Canvas) {
        val currentText = formatLtv(currentLtv) // Current LTV in tooltip
        val estText = formatLtv(estLtv) // Estimated LTV in tooltip

        // The box is sized from label-plus-value text widths plus horizontal padding.
        val tooltipWidth = maxOf(
            TextMeasureUtil.getTextWidth(paint, currentLabel + currentText),
            TextMeasureUtil.getTextWidth(paint, currentLabel + estText)
        ) + DensityUtils.dp2Px(32f)// 16dp padding on each side

        //draw background
        var centerX = indicatorX
        // Shifts the centre so the box stays inside the view: with viewWidth 1080, tooltipWidth
        // 400 and indicatorX 100, centerX becomes 200 and the box spans 0 to 400.
        if (centerX - tooltipWidth / 2 < 0) centerX = (tooltipWidth / 2).toFloat()
        else if (centerX + tooltipWidth / 2 > viewWidth) centerX = viewWidth - tooltipWidth / 2f
        // Clamping again covers a tooltip wider than the view, which the centre shift alone cannot
        // fit.
        var rectLeft = (centerX - tooltipWidth / 2).coerceAtLeast(0f)
        var rectRight = (centerX + tooltipWidth / 2).coerceAtMost(viewWidth.toFloat())
        val backgroundRect = RectF(rectLeft, 0f, rectRight, tooltipHeight.toFloat())
        paint.color = ContextCompat.getColor(context, R.color.background2)
        canvas.drawRoundRect(
            backgroundRect,
            DensityUtils.dp2Px(4f).toFloat(),
            DensityUtils.dp2Px(4f).toFloat(),
            paint
        )

        // draw texts
        var textLeft = backgroundRect.left + DensityUtils.dp2Px(16f)
        // Values are right-aligned against this edge, while labels start at textLeft.
        var textRight = backgroundRect.right - DensityUtils.dp2Px(16f)

        // Draw "Current LTV"
        paint.color = labelColor
        var baseLine = TextMeasureUtil.getTextDrawY(DensityUtils.dp2Px(19f).toFloat(), paint)
        canvas.drawText(currentLabel, textLeft, baseLine, paint)

        // draw the currentLTV value
        paint.color = getLevelColor(currentLtv)
        paint.typeface = Typeface.DEFAULT_BOLD
        var textWidth = TextMeasureUtil.getTextWidth(paint, currentText)
        canvas.drawText(currentText, textRight - textWidth, baseLine, paint)

        // Draw "Est. LTV"
        paint.typeface = Typeface.DEFAULT
        paint.color = labelColor
        baseLine = TextMeasureUtil.getTextDrawY(DensityUtils.dp2Px(37f).toFloat(), paint)
        canvas.drawText(estLabel, textLeft, baseLine, paint)

        //draw the estLTV value
        paint.color = getLevelColor(estLtv)
        paint.typeface = Typeface.DEFAULT_BOLD
        textWidth = TextMeasureUtil.getTextWidth(paint, estText)
        canvas.drawText(estText, textRight - textWidth, baseLine, paint)

        //Restore the style
        paint.typeface = Typeface.DEFAULT
    }

    // format the LTV value as a percentage
    private fun formatLtv(ltv: Float): String {
        // Values outside the open range 0 to 1 print "--", which includes an unset estimate of 0.
        if (ltv <= 0 || ltv >= 1) {
            return "--"
        }
        // Multiplies by 100 before formatting, so 0.7234 is formatted from 72.34.
        return DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixedHalfUp(ltv * 100.0, 2)) + "%"
    }

    private fun getLevelColor(ltv: Float): Int {
        // Out-of-range values use the neutral label colour, matching the "--" text that formatLtv
        // produces for them.
        if (ltv <= 0 || ltv >= 1) {
            return labelColor
        }
        if (ltv <= levelThresholds[0]) return levelColors[0]
        // Values between thresholds take the colour of the next threshold up: with the defaults,
        // 0.8 passes 0.7 and 0.78, stops at 0.85 and gets levelColors[2].
        if (ltv >= levelThresholds.last()) return levelColors.last()
        var levelIndex = 0
        while (ltv > levelThresholds[levelIndex]) {
            levelIndex++
        }
        return levelColors[levelIndex]
    }
}
