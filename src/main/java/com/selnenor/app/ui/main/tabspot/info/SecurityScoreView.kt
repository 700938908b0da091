/*
 * Draws a half-circle gauge sitting on the view's bottom edge. It has a dashed track, a dashed
 * progress arc whose sweep is proportional to score and colored by a left-to-right gradient, and
 * an inner border arc with five tick marks. onSizeChanged computes arcRect and builds the gradient
 * from it, so both need the size before drawing looks right. setScore clamps the value and
 * redraws. The paints are set up once in init, which runs after ringWidth and borderWidth are
 * initialized because of declaration order.
 */
package com.selnenor.app.ui.main.tabspot.info

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.selnenor.app.R

import androidx.core.content.ContextCompat

/**
 * 安全评分半圆仪表视图
 */
class SecurityScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Configured once by initPaints; progressPaint gets its gradient shader later, once
     * onSizeChanged knows the arc bounds.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 当前度数 (0-100)
    private var score = 80f

    // 视图尺寸
    private var viewWidth = 0
    /**
     * updateGradient does nothing while either dimension is still 0.
     */
    private var viewHeight = 0

    // 矩形定义
    private var arcRect = RectF()

    // 环的宽度 - 较细的背景环
    private val ringWidth = dpToPx(16f)

    /**
     * Used for the border arc; tick marks are drawn three times as thick and pushed outward by
     * twice this width.
     */
    private val borderWidth = dpToPx(1f)

    /**
     * Converts dp to pixels with the display density, e.g. 16dp at density 2.0 gives 32px.
     * Property initializers call it, so resources are read during construction.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    /**
     * Runs after the property initializers above, so ringWidth and borderWidth already hold pixel
     * values.
     */
    init {
        initPaints()
    }

    /**
     * Draws a thin arc from 180° through 270° to 360° (left, top, right), with its center on the
     * bottom edge. It then adds five 1° tick marks on a slightly larger circle.
     */
    private fun drawBorder(canvas: Canvas) {
        // 绘制边框弧
        borderPaint.strokeWidth = borderWidth
        val width = viewWidth.toFloat()
        val height = viewHeight.toFloat()
        // 设置圆环属性
        val centerX = width / 2
        // Example: width 400px and ringWidth 32px give radius 136. The progress stroke spans 152
        // to 184 from the center, so the border sits 16px inside it.
        val radius = width / 2 - 2 * ringWidth  // 留出一些边距

        // 设置圆环位置,控制底阴影尺寸
        val rectF = RectF(
            centerX - radius,
            height - radius,
            centerX + radius,
            height + radius
        )
        // 先绘制边框圆弧（180度到0度，即从左到右的半圆）
        canvas.drawArc(rectF, 180f, 180f, false, borderPaint)

        //加粗
        borderPaint.strokeWidth = borderWidth * 3
        // Ticks at 180°, 225°, 270°, 315° and 359° mark 0%, 25%, 50%, 75% and 100%. The last
        // starts at 359° so its 1° sweep ends at the right end.
        val outset = borderWidth * 2
        rectF.set(rectF.left - outset, rectF.top - outset, rectF.right + outset, rectF.bottom + outset)
        //绘制开始
        canvas.drawArc(rectF, 180f, 1f, false, borderPaint)

        //绘制四分之一点
        canvas.drawArc(rectF, 225f, 1f, false, borderPaint)

        //绘制中点
        canvas.drawArc(rectF, 270f, 1f, false, borderPaint)

        //绘制四分之三点
        canvas.drawArc(rectF, 315f, 1f, false, borderPaint)

        //绘制结束点
        canvas.drawArc(rectF, 359f, 1f, false, borderPaint)
    }

    /**
     * The background track always spans the full 180°. The progress sweep is score/100 of 180°, so
     * 80 gives 144°, and a score of 0 skips the progress arc.
     */
    private fun drawProgress(canvas: Canvas) {
        // 绘制背景弧
        canvas.drawArc(arcRect, 180f, 180f, false, backgroundPaint)

        // 计算进度角度
        val sweepAngle = (score / 100f) * 180f

        // 绘制进度弧
        if (sweepAngle > 0) {
            canvas.drawArc(arcRect, 180f, sweepAngle, false, progressPaint)
        }
    }

    /**
     * The gradient runs horizontally across arcRect, with color stops at 0, 25, 50, 75 and 100% of
     * its width. Each point of the arc is therefore colored by its x position, not its angle.
     */
    private fun updateGradient() {
        if (viewWidth > 0 && viewHeight > 0) {
            // 使用X轴方向的线性渐变
            val gradient = LinearGradient(
                arcRect.left,  // 起点x
                arcRect.centerY(),  // 起点y
                arcRect.right,  // 终点x
                arcRect.centerY(),  // 终点y
                intArrayOf(
                    Color.parseColor("#F85933"),
                    Color.parseColor("#FFBB00"),
                    Color.parseColor("#E5E500"),
                    Color.parseColor("#A4DE1B"),
                    Color.parseColor("#1DBF53")
                ),
                floatArrayOf(
                    0f, 0.25f, 0.5f, 0.75f, 1f
                ),
                Shader.TileMode.CLAMP
            )
            progressPaint.shader = gradient
        }
    }

    /**
     * Uses 3dp dashes with 0.3dp gaps for the segmented ring. Track and progress share the effect,
     * the rectangle and the 180° start, so their segments line up.
     */
    private fun initPaints() {
        // 创建虚线效果 - 很细的虚线点
        val dotGap = dpToPx(0.3f)  // 很小的间距
        val dotSize = dpToPx(3f)   // 虚线段长度
        // 创建DashPathEffect，使用极短的间隔形成点状效果
        val dashPathEffect = DashPathEffect(
            floatArrayOf(dotSize, dotGap),
            0f
        )

        // 背景画笔 - 细虚线
        backgroundPaint.apply {
            color = ContextCompat.getColor(context, R.color.background_level1)
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            strokeCap = Paint.Cap.BUTT
            pathEffect = dashPathEffect
        }

        // 进度画笔 - 细虚线
        progressPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            strokeCap = Paint.Cap.BUTT
            pathEffect = dashPathEffect
        }
        borderPaint.apply {
            color = ContextCompat.getColor(context, R.color.background_level3)
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            strokeCap = Paint.Cap.BUTT
        }
    }


    /**
     * Progress is drawn first so the border and its ticks draw on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawProgress(canvas)
        drawBorder(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        // The center is on the bottom edge, so only the upper half of the circle lies inside the
        // view. Example: width 400px and ringWidth 32px give radius 168, and the stroke's outer
        // edge at 184 leaves 16px on each side. The view must be at least 184px tall to show the
        // whole arc.
        val centerX = w / 2f
        // 底部对齐
        val centerY = h.toFloat()
        //获取半径
        val radius = centerX - ringWidth

        arcRect = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        // 更新渐变
        updateGradient()
    }

    /**
     * Out-of-range values are clamped, so 120 shows as 100 and −5 as 0.
     */
    fun setScore(score: Float) {
        this.score = score.coerceIn(0f, 100f)
        invalidate()
    }
}
