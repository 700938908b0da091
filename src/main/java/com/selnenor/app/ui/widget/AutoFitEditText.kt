/*
 * A single-line EditText that shrinks its text size until the current text, or the hint when the
 * field is empty, fits the width inside the padding without wrapping. Fitting runs in onMeasure
 * with the measured width. It also runs after each text change through a posted fitToWidth, which
 * uses the laid-out width instead. Sizes are searched in sp on a private Paint copied from the
 * view's own paint at construction, and the chosen size is applied with setTextSize.
 */
package com.selnenor.app.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * 自动调整字号的EditText
 * 自动调整字号使字符串在EditText的宽度内完全显示而不换行，可以选择设置最小字号。
 */
@Suppress("unused")
class AutoFitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 手动触发字体大小自适应
         * 在EditText内容变化时调用
         */
        fun fitToWidth(text: AutoFitEditText) {
            // 获取控件的可用宽度（去除内边距）
            val availableWidth = text.width - text.paddingLeft - text.paddingRight

            // Before the first layout the width is 0, so the call is skipped and fitting waits for
            // onMeasure.
            if (availableWidth > 0) {
                // 调用字体自适应方法
                text.fitTextSize(availableWidth)
            }
        }
    }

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
        val text = text
        val src = if (text != null && text.isNotEmpty()) {
            text.toString()
        } else {
            hint?.toString() ?: return
        }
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
        // If even minTextSize overflows, no midpoint fits and bestSize stays at the minimum,
        // leaving the END ellipsis to cut the text.
        var bestSize = minSize

        // Each pass halves the range, so going from 8 to 16 sp takes 7 passes (8 / 2^7 = 0.0625,
        // which is at most 0.1).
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
        // textSize is in pixels, so the line above converts it to sp (42 px at scaledDensity 3.0
        // gives 14 sp), and that value replaces the default 24 as the upper bound of the search.
        maxTextSize = defaultTextSize

        // 复制当前画笔属性
        paint.set(getPaint())

        // 获取焦点能力
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取可用宽度（减去内边距）
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        if (availableWidth > 0) {
            // 自动调整字号
            fitTextSize(availableWidth)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // The posted fitToWidth runs after the current layout pass, so it measures against the
        // view's actual width rather than a measure spec.
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // 文字变化时延迟触发字体适配（因为文字变化时布局会重新测量）
        post { fitToWidth(this@AutoFitEditText) }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // 由于文字变化，需要触发重新测量，所以要调用requestLayout
        requestLayout()
    }
}
