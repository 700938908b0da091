/*
 * Draws a six-axis radar chart of scores on a 0–100 scale: a four-ring hexagonal grid, spokes, a
 * score polygon colored by the overall score, and a label beyond each vertex with its score above
 * it. onSizeChanged stores the size that onDraw lays everything out from, and setScores supplies
 * the overall score and the six axis scores, then requests a redraw. Each onDraw rebuilds
 * labelAreas: first a square around each label, then widened to cover that label's score text.
 * onTouchEvent hit-tests ACTION_DOWN against that list and reports the label, index and current
 * score to the listener, so taps only resolve after a draw.
 */
package com.selnenor.app.ui.main.tabspot.info

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.util.DensityUtils

import com.selnenor.app.R

import androidx.core.content.ContextCompat

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class SecurityRadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Index i is drawn on the axis at i·60° − 90° and paired with labels[i]. Values are not
     * clamped, so a score of 150 puts its vertex at 1.5 times the outer ring's radius.
     */
    private var scores = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Array order fixes placement: index 0 sits at the top and the rest follow clockwise on
     * screen, so index 3 is at the bottom.
     */
    private val labels = arrayOf("FH", "MS", "GS", "OR", "CT", "CS") // 6个标签

    /**
     * Both stay 0 until onSizeChanged runs; a draw before that collapses everything onto (0, 0)
     * with a radius of 0.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Holds one entry per label in index order, because onDraw later reads labelAreas[i] as the
     * area of scores[i].
     */
    private val labelAreas = mutableListOf<LabelClickArea>()

    // 定义可点击区域的数据类
    data class LabelClickArea(
        val label: String,
        val index: Int,
        val rect: RectF
    )

    /**
     * Uses overallScore, not the axis scores. For example 80 takes the first branch, 79.9 the
     * second and 59.9 the third.
     */
    private fun getRadarFillColor(): Int {
        return if (overallScore >= 80) {
            Color.parseColor("#1DBF53")  // score >= 80 绿色
        } else if (overallScore >= 60) {
            Color.parseColor("#FF7D00")  // score >= 60 橙色
        } else {
            Color.parseColor("#F5474B")  // score < 60 红色
        }
    }

    /**
     * Clamped to 0..100 by setScores and read only to pick the polygon color.
     */
    private var overallScore = 0f

    // 添加点击监听器接口
    interface OnLabelClickListener {
        /**
         * score is the value in scores at the moment of the tap.
         */
        fun onLabelClick(label: String, index: Int, score: Float)
    }

    /**
     * When null, a tap inside a label area is still consumed by onTouchEvent, but nothing is
     * notified.
     */
    private var labelClickListener: OnLabelClickListener? = null
    // Polar坐标转换函数

    // 坐标转换函数  polarToPoint
    private fun polarToPoint(centerX: Float, centerY: Float, radius: Float, angle: Double): PointF {

        // The angle is in radians from the positive x axis; since screen y grows downward, larger
        // angles turn clockwise. Example: center (200, 200), radius 100, angle −π/2 gives (200,
        // 100), straight up.
        val x = centerX + radius * cos(angle)
        val y = centerY + radius * sin(angle)
        return PointF(x.toFloat(), y.toFloat())
    }

    /**
     * Paint, Path, Rect and PointF objects are created on every draw; the annotation only silences
     * the lint check for that.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = viewWidth / 2f
        val centerY = viewHeight / 2f
        // The radius is one third of the shorter side, leaving 0.17 of that side free around the
        // grid for labels and scores. Example: a 300×240 view gives center (150, 120) and radius
        // 79.2.
        val radius = minOf(viewWidth, viewHeight) * (0.33f)

        val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = DensityUtils.dp2Px(0.5f).toFloat()
            color = ContextCompat.getColor(context, R.color.card_gray_ahead1)
        }

        // Draws rings at 1/4, 2/4, 3/4 and the full radius; with radius 80 these are 20, 40, 60
        // and 80.
        for (i in 1..4) {
            val currentRadius = radius * i / 4
            val path = Path()
            for (j in 0 until 6) {
                // j = 0 gives −90° (top), j = 3 gives 90° (bottom), the same angles used for the
                // spokes, points and labels.
                val pointAngle = Math.toRadians(360.0 / 6 * j - 90)
                val point = polarToPoint(centerX, centerY, currentRadius, pointAngle)
                if (j == 0) {
                    path.moveTo(point.x, point.y)
                } else {
                    path.lineTo(point.x, point.y)
                }
            }
            path.close()

            // Only the outer ring is solid and 1dp wide. Inner rings keep the initial 0.5dp width
            // and use 5dp dashes with 3dp gaps, because the width only changes on the last pass.
            if (i == 4) {
                gridPaint.strokeWidth = DensityUtils.dp2Px(1f).toFloat()
                gridPaint.pathEffect = null
            } else {
                val dashPathEffect = DashPathEffect(
                    floatArrayOf(
                        DensityUtils.dp2Px(5f).toFloat(),
                        DensityUtils.dp2Px(3f).toFloat()
                    ), 0f
                )
                gridPaint.pathEffect = dashPathEffect
            }

            gridPaint.style = Paint.Style.STROKE
            canvas.drawPath(path, gridPaint)

        }

        // The last ring left the paint solid at 1dp, so the spokes reset it to a 0.5dp dashed
        // line.
        gridPaint.pathEffect = null
        gridPaint.color = ContextCompat.getColor(context, R.color.card_gray_ahead1)
        gridPaint.strokeWidth = DensityUtils.dp2Px(0.5f).toFloat()
        val lineDashPathEffect = DashPathEffect(
            floatArrayOf(
                DensityUtils.dp2Px(5f).toFloat(),
                DensityUtils.dp2Px(3f).toFloat()
            ), 0f
        )
        gridPaint.pathEffect = lineDashPathEffect
        for (i in 0 until 6) {
            val pointAngle = Math.toRadians(360.0 / 6 * i - 90)
            val point = polarToPoint(centerX, centerY, radius, pointAngle)
            canvas.drawLine(centerX, centerY, point.x, point.y, gridPaint)
        }

        // Clears the dash so the score polygon and its dots draw solid.
        gridPaint.pathEffect = null
        // 第三步：绘制雷达数值图
        val radarPoints = Array(6) { i ->
            val radius = radius * (scores[i] / 100f)
            val angle = Math.toRadians(360.0 / 6 * i - 90)
            // Each vertex sits at the outer radius scaled by score/100. With radius 80, a score of
            // 50 lands 40px from the center, and 0 lands on the center.
            polarToPoint(centerX, centerY, radius, angle)
        }

        // 绘制雷达线条
        gridPaint.style = Paint.Style.STROKE
        // The outline, the translucent fill and the vertex dots all take this color.
        gridPaint.color = getRadarFillColor()
        gridPaint.strokeWidth = DensityUtils.dp2Px(1f).toFloat()

        val radarPath = Path()
        for (i in 0 until 6) {
            val point = radarPoints[i]
            if (i == 0) {
                radarPath.moveTo(point.x, point.y)
            } else {
                radarPath.lineTo(point.x, point.y)
            }
        }
        radarPath.close()
        canvas.drawPath(radarPath, gridPaint)

        // 填充区域

        gridPaint.style = Paint.Style.FILL
        //透明度
        gridPaint.alpha = 20
        // The same path is filled after stroking, with alpha 20 of 255 (about 8% opacity), so the
        // area is tinted while the outline stays strong.
        canvas.drawPath(radarPath, gridPaint)
        // Restores full opacity so the vertex dots and later text are not drawn faint.
        gridPaint.alpha = 255

        // 绘制端点
        gridPaint.style = Paint.Style.FILL

        // A 3dp dot marks each vertex.
        val pointRadius = DensityUtils.dp2Px(3f).toFloat()
        for (point in radarPoints) {
            canvas.drawCircle(point.x, point.y, pointRadius, gridPaint)
        }

        // 清空之前的点击区域
        labelAreas.clear()

// 绘制标签
        gridPaint.color = ContextCompat.getColor(context, R.color.text_h3)
        // Labels use 12dp text; with CENTER alignment, the x passed to drawText is the text's
        // middle and y is its baseline.
        gridPaint.textSize = DensityUtils.dp2Px(12f).toFloat()
        gridPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        gridPaint.textAlign = Paint.Align.CENTER

// 用于保存每个标签的中心坐标（标签中点）
        val labelCenterPoints = HashMap<String, PointF>(6)

        for (i in labels.indices) {
            val angle = Math.toRadians(360.0 / 6 * i - 90)
            // Distance past the outer ring varies by position. Index 3 at the bottom gets the most
            // (40dp) because its score is drawn above the label, between the ring and the label
            // text.
            val offset = when (i) {
                0 -> DensityUtils.dp2Px(8f)      // FH 上方
                1, 2, 4 -> DensityUtils.dp2Px(21f) // MS, GS, CT 左右两侧
                3 -> DensityUtils.dp2Px(40f)      // OR 下方
                5 -> DensityUtils.dp2Px(18f)
                else -> DensityUtils.dp2Px(25f)
            }
            val labelPoint = polarToPoint(centerX, centerY, radius + offset, angle)
            val text = labels[i]
            canvas.drawText(text, labelPoint.x, labelPoint.y, gridPaint)

            // 测量标签宽度，用于绘制下划线
            val labelRect = Rect()
            // This width, measured with the 12dp label style, sets the underline length here and
            // the score alignment edges later.
            gridPaint.getTextBounds(labels[i], 0, labels[i].length, labelRect)

            // 在标签下方绘制点状下划线
            val underlineY = labelPoint.y + DensityUtils.dp2Px(3f)
            // Dots run from the label's left edge to its right edge inclusive. Example: a
            // 15px-wide label with a 6px step gets dots at offsets 0, 6 and 12.
            var dotX = labelPoint.x - labelRect.width() / 2f
            val underlineEnd = labelPoint.x + labelRect.width() / 2f
            val previousStyle = gridPaint.style
            gridPaint.style = Paint.Style.FILL
            val dotRadius = DensityUtils.dp2Px(0.5f).toFloat()
            val dotStep = DensityUtils.dp2Px(3f).toFloat()
            while (dotX <= underlineEnd) {
                canvas.drawCircle(dotX, underlineY, dotRadius, gridPaint)
                dotX += dotStep
            }
            gridPaint.style = previousStyle

            // 保存标签中点坐标到Map（这里用label做key），之后scoreText也用这个点
            labelCenterPoints[labels[i]] = PointF(labelPoint.x, labelPoint.y)

            // 设置可点击范围
            labelAreas.add(
                LabelClickArea(
                    labels[i],
                    i,
                    RectF(
                        labelPoint.x - DensityUtils.dp2Px(20f),
                        labelPoint.y - DensityUtils.dp2Px(20f),
                        labelPoint.x + DensityUtils.dp2Px(20f),
                        labelPoint.y + DensityUtils.dp2Px(20f)
                    )
                )
            )
        }

        // Measured while the paint still has the 12dp label style, before it switches to the score
        // style. The score placement below needs the label's height, not the score's.
        val defaultTextHeight = gridPaint.descent() - gridPaint.ascent()
        // Keeps the label text size and typeface for measuring label widths after the switch.
        val labelPaint = Paint(gridPaint)

// 在标签上方绘制分数值
        gridPaint.color = ContextCompat.getColor(context, R.color.text_h1)
        // Score text is 14dp bold, larger than the labels, so it gets its own height measurement
        // inside the loop.
        gridPaint.textSize = DensityUtils.dp2Px(14f).toFloat()
        gridPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        for (i in scores.indices) {
            // String.format uses the default locale, so 87.5 becomes "87.50" or, in some locales,
            // "87,50".
            val scoreText = String.format("%.2f", scores[i])
            val scoreTextHeight = gridPaint.descent() - gridPaint.ascent()
            // Both loops walk indices 0..5, so the first loop has stored a point for every label.
            val labelPoint = labelCenterPoints[labels[i]]!!
            val vMargin = DensityUtils.dp2Px(5f).toFloat()

            // 决定分数绘制的 x
            val drawX: Float
            val align: Paint.Align

            // Indices 1 and 2 lie right of center, so their scores start at the label's left edge
            // and extend outward. Indices 4 and 5 lie left, so their scores end at the label's
            // right edge. Indices 0 and 3 stay centered.
            if (i == 1 || i == 2) {
                // MS 或 GS：与标签左边缘对齐
                val labelRect = Rect()
                // labelPaint keeps the 12dp normal style; measuring with gridPaint here would give
                // the bold 14dp width.
                labelPaint.getTextBounds(labels[i], 0, labels[i].length, labelRect)
                drawX = labelPoint.x - labelRect.width() / 2f
                align = Paint.Align.LEFT
            } else if (i == 4 || i == 5) {
                val labelRect = Rect()
                labelPaint.getTextBounds(labels[i], 0, labels[i].length, labelRect)
                drawX = labelPoint.x + labelRect.width() / 2f
                align = Paint.Align.RIGHT
            } else {
                // 其他保持居中
                drawX = labelPoint.x
                align = Paint.Align.CENTER
            }

            gridPaint.textAlign = align
            // baseline: 直接挨着标签文本底部
            val baselineY = labelPoint.y - defaultTextHeight / 2f - vMargin - scoreTextHeight / 2f

            canvas.drawText(
                scoreText,
                drawX,
                baselineY,
                gridPaint
            )
            // 恢复默认对齐方式，不影响下个循环
            gridPaint.textAlign = Paint.Align.CENTER

            // The first loop appended areas in index order, so this entry is a 40dp square
            // centered on label i's baseline point. Below it is replaced by the bounding union of
            // that square and the score text rectangle.
            val area = labelAreas[i]

            val textBound = Rect()
            // Measured with the score style, which is still active on gridPaint.
            gridPaint.getTextBounds(scoreText, 0, scoreText.length, textBound)

// 根据不同对齐方式调整RectF
            val newAreaRect = when (align) {
                // The score rectangle spans from one full score height above the baseline down to
                // the label square's bottom; its horizontal extent follows the alignment chosen
                // above.
                Paint.Align.LEFT -> RectF(
                    drawX,
                    baselineY - scoreTextHeight,
                    drawX + textBound.width(),
                    area.rect.bottom
                )

                Paint.Align.RIGHT -> RectF(
                    drawX - textBound.width(),
                    baselineY - scoreTextHeight,
                    drawX,
                    area.rect.bottom
                )

                else -> RectF(
                    drawX - textBound.width() / 2f,
                    baselineY - scoreTextHeight,
                    drawX + textBound.width() / 2f,
                    area.rect.bottom  // 保持原有底部边界
                )
            }

// 合并原有点击区域与分数文本区域
            labelAreas[i] = area.copy(
                rect = RectF(
                    min(area.rect.left, newAreaRect.left),
                    min(area.rect.top, newAreaRect.top),
                    max(area.rect.right, newAreaRect.right),
                    max(area.rect.bottom, newAreaRect.bottom)
                )
            )
        }
    }

    /**
     * Only records the size; onDraw reads these values to lay out the chart.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    // 处理触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. The first area containing the point wins, and the method
        // returns true even when no listener is set. Any other touch falls through to the View
        // default.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 检查点击位置对应的标签
                val x = event.x
                val y = event.y

                for (area in labelAreas) {
                    if (area.rect.contains(x, y)) {
                        // Reports the live scores value, which reflects the latest setScores call
                        // even if no redraw has run since.
                        labelClickListener?.onLabelClick(area.label, area.index, scores[area.index])
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    // 设置点击监听器
    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        // Passing null removes the listener; taps on labels are then consumed silently.
        this.labelClickListener = listener
    }

    /**
     * overallScore is always updated and clamped, but the axis scores are replaced only when
     * exactly six values arrive. Otherwise nothing is invalidated, so a color change alone waits
     * for the next draw. The array is cloned so later caller writes do not alter the chart.
     */
    fun setScores(secScore: Float, newScores: FloatArray) {
        overallScore = secScore.coerceIn(0f, 100f)
        if (newScores.size == scores.size) {
            scores = newScores.clone()
            invalidate()
        }
    }
}
