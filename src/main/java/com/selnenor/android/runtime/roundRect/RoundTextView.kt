/*
 * Draws a text view whose rounded background and optional square sizing come from a
 * RoundedBackground helper, and adds a dashed underline under single-line text. Dash settings are
 * read once from XML in init into fields and the dash paint. The setters later change those fields
 * or the paint and invalidate, and onDraw reads them on each frame after the text is drawn.
 * onMeasure checks the helper's isWidthHeightEqual flag to decide whether to force a square size.
 */
package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max
import app.ui.rounded.RoundedBackground
import com.selnenor.app.R

/**
 * 带圆角辅助背景的 [AppCompatTextView]，并可选地在原有样式上追加虚线下划线。
 *
 * 圆角背景由 [RoundedBackground] 处理；虚线下划线在 [onDraw] 中绘制，仅在文本为单行时根据该行布局计算绘制位置。
 *
 * 虚线相关配置通过 `RoundTextView` 样式可选属性传入；`rv_dashUnderlineEnable` 默认为 `false`，需在 XML 中显式打开或调用 [setDashUnderlineEnable] 后才会显示虚线。
 */
class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Built from the same attrs as this view; onMeasure reads its isWidthHeightEqual flag.
     */
    private val helper: RoundedBackground = RoundedBackground(this, context, attrs)

    /** 虚线绘制用画笔（仅 STROKE，宽度初值来自 XML 的 `rv_dashUnderlineHeight`，后续可由 [setDashUnderlineWidth] 改变）。 */
    private val dashPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 虚线下划线配置。
     * - `rv_dashUnderlineEnable`：是否启用，默认 `false`；
     * - `rv_dashUnderlineColor`：画线色，默认取当前 [getCurrentTextColor]；
     * - `rv_dashUnderlineGap`：相邻虚线段之间的间隔（px），XML 中未设置时为 3；
     * - `rv_dashUnderlineFill`：每段虚线的长度（px），XML 中未设置时为 4；
     * - `rv_dashUnderlineHeight`：虚线线宽，作为 [Paint.setStrokeWidth] 初值，XML 中未设置时为 1。
     */
    private var dashUnderlineEnabled = false
    /**
     * These fields are read only in init, so a text color set later does not change the dash
     * color. When attrs is null all four stay 0, which leaves step at 0 and nothing drawn until
     * the setters supply a positive gap or fill.
     */
    private var dashUnderlineColor: Int = 0
    private var dashUnderlineGap: Float = 0f
    private var dashUnderlineFill: Float = 0f
    private var dashUnderlineHeight: Float = 0f

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
            dashUnderlineEnabled = a.getBoolean(R.styleable.RoundTextView_rv_dashUnderlineEnable, false)
            dashUnderlineColor = a.getColor(
                R.styleable.RoundTextView_rv_dashUnderlineColor,
                currentTextColor,
            )
            // The defaults 3 and 4 are raw pixels, not dp.
            dashUnderlineGap = a.getDimension(R.styleable.RoundTextView_rv_dashUnderlineGap, 3f)
            dashUnderlineFill = a.getDimension(R.styleable.RoundTextView_rv_dashUnderlineFill, 4f)
            // Unlike gap and fill, this is rounded to whole pixels, and it only seeds the paint's
            // stroke width below.
            dashUnderlineHeight = a.getDimensionPixelSize(
                R.styleable.RoundTextView_rv_dashUnderlineHeight,
                1,
            ).toFloat()
            a.recycle()
        }

        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = dashUnderlineHeight
        dashPaint.color = dashUnderlineColor
    }

    /**
     * 返回内部的 [RoundedBackground]。
     */
    fun getDelegate() = helper

    /** The same [RoundedBackground], as Kotlin callers read it (`view.delegate`). */
    val delegate: RoundedBackground
        /**
         * A plain property getter would compile to getDelegate() and clash with the function
         * above, so it gets another JVM name.
         */
        @JvmName("delegateProperty") get() = helper

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 圆角背景由 background 绘制，下划线仅绘制在文字下方的单行区域
        if (!dashUnderlineEnabled || lineCount != 1 || (dashUnderlineGap <= 0 && dashUnderlineFill < 0)) return
        val layout = layout
        val left = totalPaddingLeft + layout.getLineLeft(0)
        val right = totalPaddingLeft + layout.getLineRight(0)
        // 该行文字的高度（上端到底端）
        val lineHeight = (layout.getLineBottom(0) - layout.getLineTop(0))
        // 文字在 View 内垂直居中，取该行底端作为下划线位置
        val verticalCenter = (height - paddingTop - paddingBottom) / 2f
        // Example: height 40, no padding, line height 20: the center is 20 and the underline sits
        // at y 30, the bottom edge of a vertically centered line.
        val baseline = paddingTop + verticalCenter + lineHeight / 2f
        // Both parts are truncated before adding: gap 3.5 and fill 4.6 give step 7, while each
        // dash is still drawn 4.6 long.
        val step = dashUnderlineGap.toInt() + dashUnderlineFill.toInt()
        // 步长不为正时无法向右推进，避免死循环
        if (step <= 0) return
        var x = left
        // Dashes start at left, left + step and so on; only each dash's start is compared with
        // right.
        while (x < right) {
            canvas.drawLine(x, baseline, x + dashUnderlineFill, baseline, dashPaint)
            x += step
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 以较大边为宽高，并强制测绘的尺寸为正方形
        if (helper.isWidthHeightEqual) {
            // The view is measured normally first, then remeasured from that result on every
            // pass. Example: 80x40 is remeasured as exactly 80x80.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val newSize = max(measuredWidth.toDouble(), measuredHeight.toDouble()).toInt()
            val newMeasureSpec =
                MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY)
            super.onMeasure(newMeasureSpec, newMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /** 设置虚线颜色（覆盖 `rv_dashUnderlineColor`）。 */
    fun setDashUnderlineColor(color: Int) {
        dashUnderlineColor = color
        // onDraw uses the paint's color, not the field, so both are updated.
        dashPaint.color = color
        invalidate()
    }

    /** 是否启用虚线下划线（覆盖 `rv_dashUnderlineEnable`）；与颜色独立调用。 */
    fun setDashUnderlineEnable(enable: Boolean) {
        dashUnderlineEnabled = enable
        invalidate()
    }

    /** 每段虚线的长度（px） */
    fun setDashUnderlineFill(fill: Float) {
        dashUnderlineFill = fill
        invalidate()
    }

    /** 相邻虚线段之间的间隔（px） */
    fun setDashUnderlineGap(gap: Float) {
        dashUnderlineGap = gap
        invalidate()
    }

    /** 虚线线宽（px） */
    fun setDashUnderlineWidth(width: Float) {
        // Only the paint changes; dashUnderlineHeight keeps its XML value.
        dashPaint.strokeWidth = width
        invalidate()
    }
}
