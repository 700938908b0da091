/*
 * A single-line TextView that shrinks its text size until the whole text fits the width inside the
 * padding without wrapping. Fitting runs in onMeasure with the measured width: it tries
 * maxTextSize first, and otherwise binary-searches in sp down to minTextSize. The search measures
 * on a Paint copied from the view's own paint at construction. Unlike the edit text version, empty
 * text is left at its current size and nothing refits while typing; instead, setText and the bound
 * setters request a new layout.
 */
package com.selnenor.app.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自动调整字号的TextView
 * 自动调整字号使字符串在TextView的宽度内完全显示而不换行，可以选择设置最小字号。
 */
@Suppress("unused")
class AutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 预设文字大小
    var minTextSize = 8f
        set(value) {
            field = value
            requestLayout()
        }
    var maxTextSize = 24f
        set(value) {
            field = value
            requestLayout()
        }

    // 绘制画笔，用于测量
    private val paint = Paint()
    private var defaultTextSize = 0f

    private fun fitTextSize(availableWidth: Int) {
        // 空文本直接返回
        val text = text ?: return
        val src = text.toString()
        if (src.isEmpty()) {
            return
        }

        // 设置最大字号
        val maxFontSize = maxTextSize
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            maxFontSize,
            resources.displayMetrics,
        )

        // 测量文字宽度
        val maxWidth = paint.measureText(src)

        // 如果最大字号能放下，直接使用
        if (maxWidth <= availableWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, maxFontSize)
            return
        }

        // 二分法查找最佳字号
        var minSize = minTextSize
        var maxSize = maxTextSize
        // bestSize starts at the minimum, so text that is too wide even at minTextSize gets that
        // minimum and is cut with an end ellipsis.
        var bestSize = minSize

        while (maxSize - minSize > 0.1f) { // 精度控制
            val midSize = (minSize + maxSize) / 2
            paint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                midSize,
                resources.displayMetrics,
            )
            val width = paint.measureText(src)
            if (width <= availableWidth) {
                bestSize = midSize
                minSize = midSize // 尝试更大的
            } else {
                maxSize = midSize // 尝试更小的
            }
        }

        // 设置最终字号
        setTextSize(TypedValue.COMPLEX_UNIT_SP, bestSize)
    }

    init {
        // 基本配置
        isSingleLine = true
        ellipsize = android.text.TextUtils.TruncateAt.END

        // 保存默认文字大小
        defaultTextSize = textSize / resources.displayMetrics.scaledDensity
        // The starting text size, converted from pixels to sp (for example 42 px / 3.0 = 14 sp),
        // replaces the default 24 as the upper bound of the search.
        maxTextSize = defaultTextSize

        // 复制当前画笔属性
        paint.set(getPaint())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取可用宽度（减去内边距）
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        // A width of zero or less after padding skips fitting.
        if (availableWidth > 0) {
            // 自动调整字号
            fitTextSize(availableWidth)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // 由于文字变化，需要触发重新测量，所以要调用requestLayout
        requestLayout()
    }
}
