/*
 * Shrinks the font of a single-line, end-ellipsized text view until its text fits the available
 * width, searching between a minimum and a maximum size in sp. Changes to text, measuring, width,
 * max width or size range all go through scheduleResize. That method posts one delayed resizeTask
 * on the main thread and ignores further calls until the task runs. The task finds the available
 * width and binary-searches a size by measuring on a copy of the paint. It stores the answer in an
 * LRU cache keyed by text, width, typeface style and paint flags, and applies the size only when
 * it differs from the current one.
 */
package com.selnenor.app.ui.brilatia.view

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.selnenor.app.R

/**
 * 自动缩放文本视图
 *
 * 当文本内容超过视图宽度时，自动减小字体大小以适应宽度。
 * 这个实现非常高效，使用了以下优化策略：
 * 1. 缓存文本尺寸计算结果，避免重复计算
 * 2. 使用二分查找快速找到最佳字体大小
 * 3. 延迟计算，避免频繁触发布局变化
 */
class AutoSizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** 缓存文本尺寸的LRU缓存，大小可根据需要调整 */
    private val sizeCache = LruCache<String, Float>(100)

    /** 是否已有待执行的重设尺寸任务 */
    private var updatePending = false

    /** 主线程Handler用于延迟处理 */
    private val handler = Handler(Looper.getMainLooper())

    /** 最小字体大小的存储值(sp)，初始化时直接写入，不触发重新计算 */
    private var minSizeSp = 6f

    /** 最大字体大小的存储值(sp)，初始化时直接写入，不触发重新计算 */
    private var maxSizeSp = 24f

    /** 可能的最小字体大小(sp) */
    var minTextSize: Float
        get() = minSizeSp
        set(value) {
            // Non-positive or unchanged values are ignored. A real change drops the cached sizes,
            // because the cache key does not include the size range.
            if (value > 0 && value != minSizeSp) {
                minSizeSp = value
                clearCache()
                if (isAutoSizeEnabled) scheduleResize()
            }
        }

    /** 可能的最大字体大小(sp) */
    var maxTextSize: Float
        get() = maxSizeSp
        set(value) {
            // Same rule as the minimum: non-positive or unchanged values are ignored, and a change
            // clears the cache because the key does not carry the range.
            if (value > 0 && value != maxSizeSp) {
                maxSizeSp = value
                clearCache()
                if (isAutoSizeEnabled) scheduleResize()
            }
        }

    /** 初始字体大小(sp) */
    private var initialTextSizeSp: Float = 0f

    /** 是否启用自动缩放 */
    var isAutoSizeEnabled = true
        set(enabled) {
            // Turning this off cancels any posted task and clears updatePending. Without that, the
            // flag would stay true and stop every later scheduleResize from posting after the view
            // is turned back on.
            if (field != enabled) {
                field = enabled
                if (enabled) scheduleResize()
                else {
                    handler.removeCallbacks(resizeTask)
                    updatePending = false
                }
            }
        }

    /** 记录布局中可用的最大宽度 */
    private var maxWidth: Int = super.getMaxWidth().takeIf { it >= 0 } ?: Int.MAX_VALUE

    /** 调整大小的任务 */
    private val resizeTask = Runnable {
        autoSizeText()
        // The flag is cleared only after the pass, so the next scheduleResize can post a new task.
        updatePending = false
    }

    init {
        // 禁用多行和换行
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.END

        // 处理XML属性
        attrs?.let {
            // Attributes are read by raw index, so the order of the AutoSizeTextView styleable
            // entries must match the indexes noted below.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AutoSizeTextView)
            try {
                // 属性索引：2 为最小字体，1 为最大字体，0 为是否启用自动缩放
                minSizeSp = typedArray.getDimension(2, -1f).takeIf { it > 0 }?.let {
                    it / resources.displayMetrics.scaledDensity
                } ?: minSizeSp

                maxSizeSp = typedArray.getDimension(1, -1f).takeIf { it > 0 }?.let {
                    it / resources.displayMetrics.scaledDensity
                } ?: maxSizeSp

                // This goes through the isAutoSizeEnabled setter, so false here also cancels any
                // pending task.
                isAutoSizeEnabled = typedArray.getBoolean(0, true)
            } finally {
                typedArray.recycle()
            }
        }

        // 存储初始字体大小
        initialTextSizeSp = textSize / resources.displayMetrics.scaledDensity
        // A maximum still at 24 is treated as unset and replaced by the starting text size, with a
        // floor of 6sp. For example, 14sp text gets a range of 6 to 14 and never grows past its
        // declared size.
        if (maxSizeSp == 24f) {  // 仅当maxTextSize是默认值时才使用初始值
            maxSizeSp = initialTextSizeSp.coerceAtLeast(6f)
        }
    }

    /**
     * 获取可用宽度，优先使用视图测量宽度，然后是最大宽度设置，最后是父布局宽度
     */
    private fun getAvailableWidth(): Int {
        // measuredWidth is 0 before the first measure, so the later branches supply a width in
        // that case. A result of 0 makes callers skip resizing.
        val viewWidth = measuredWidth
        val horizontalPadding = paddingLeft + paddingRight

        return when {
            // For example, a measured width of 300px with 16px padding on each side gives 268px,
            // capped by any max width.
            viewWidth > 0 -> (viewWidth - horizontalPadding).coerceAtMost(maxWidth)
            maxWidth != Int.MAX_VALUE -> maxWidth - horizontalPadding
            else -> {
                // 如果测量宽度无效，尝试获取父布局宽度
                (parent as? ViewGroup)?.let { parent ->
                    val parentWidth = parent.width
                    if (parentWidth > 0) {
                        (parentWidth - horizontalPadding).coerceAtMost(maxWidth)
                    } else 0
                } ?: 0
            }
        }
    }

    /**
     * 查找最佳字体大小，使用二分查找算法
     * @param text 要显示的文本
     * @param availableWidth 可用宽度(px)
     * @return 最佳字体大小(sp)
     */
    private fun findFittingTextSize(text: String, availableWidth: Int): Float {
        if (availableWidth <= 0) return minTextSize

        // 构建缓存键
        val cacheKey = buildCacheKey(text, availableWidth)

        // 检查缓存 - 使用 Kotlin 的 get 操作符
        sizeCache[cacheKey]?.let { return it }

        // 使用临时Paint计算，不影响原有Paint
        val paint = copyPaint()
        var low = minTextSize
        var high = maxTextSize

        // 先尝试最大字体
        paint.textSize = spToPx(high)
        // If the largest size fits, no search is needed.
        if (paint.measureText(text) <= availableWidth) {
            cacheTextSize(cacheKey, high)
            return high
        }

        // 检查最小字体是否合适
        paint.textSize = spToPx(low)
        // If even the smallest size is too wide, it is used anyway and the END ellipsis cuts the
        // text.
        if (paint.measureText(text) > availableWidth) {
            cacheTextSize(cacheKey, low)
            return low
        }

        // 使用二分查找找到合适的字体大小
        while (high - low > 0.1f) {
            // low always fits and high never does. The loop stops when the two are within 0.1sp.
            // From 6 to 24 that takes 8 halvings, taking the gap from 18 down to about 0.07.
            val mid = (low + high) / 2f
            paint.textSize = spToPx(mid)

            if (paint.measureText(text) <= availableWidth) {
                low = mid
            } else {
                high = mid
            }
        }

        // low is returned because it is the largest size known to fit.
        cacheTextSize(cacheKey, low)
        return low
    }

    /**
     * 构建缓存键
     */
    private fun buildCacheKey(text: String, width: Int): String {
        // The key covers what changes the measured width apart from size. The min/max range is not
        // in it, so changing the range clears the cache.
        return "$text:$width:${this.typeface?.style}:${this.paint.flags}"
    }

    /**
     * 将文本设置为适合当前宽度的字体大小
     */
    private fun autoSizeText() {
        // Null or empty text leaves the size as it is.
        val text = text?.toString()?.takeIf { it.isNotEmpty() } ?: return

        val availableWidth = getAvailableWidth()
        if (availableWidth <= 0) return

        val targetTextSize = findFittingTextSize(text, availableWidth)
        // Both sizes are compared in sp. Skipping the equal case avoids a setTextSize that would
        // request another layout and, through onMeasure, schedule another pass.
        val currentTextSize = textSize / resources.displayMetrics.scaledDensity

        // 只有当字体大小发生变化时才设置，减少不必要的绘制
        if (targetTextSize != currentTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, targetTextSize)
        }
    }

    /**
     * 延迟调整字体大小，合并多次调用
     */
    private fun scheduleResize() {
        // Calls made while a task is pending merge into that task. The 16ms delay lets a burst of
        // text, measure and size changes settle into one pass.
        if (!updatePending) {
            updatePending = true
            handler.removeCallbacks(resizeTask)
            handler.postDelayed(resizeTask, 16) // 约为一帧的时间(60fps)
        }
    }

    /**
     * 将sp值转换为px值
     */
    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics
        )
    }

    /**
     * 获取当前字体大小(sp)
     */
    fun getCurrentTextSizeSp(): Float {
        // Converts the px textSize back to sp using the same scaledDensity as init and
        // autoSizeText.
        return textSize / resources.displayMetrics.scaledDensity   // 直接使用 textSize，px 单位
    }

    override fun setMaxWidth(maxpixels: Int) {
        super.setMaxWidth(maxpixels)
        // Stored here so getAvailableWidth can cap the width with it or fall back on it.
        maxWidth = maxpixels
        if (isAutoSizeEnabled) scheduleResize()
    }

    fun removeSingleLineAndEllipsize() {
        // Undoes the single-line mode and END ellipsize set in init. Fitting still compares the
        // whole text against the width of one line.
        super.setSingleLine(false)
        super.setEllipsize(null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes trigger a pass, since the fit depends on width alone.
        if (isAutoSizeEnabled && w != oldw) scheduleResize()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (isAutoSizeEnabled) scheduleResize()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isAutoSizeEnabled) scheduleResize()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the posted task so it does not run after the view leaves the window. Clearing
        // the flag lets scheduling work again after the view is reattached.
        handler.removeCallbacks(resizeTask)
        updatePending = false
    }

    /**
     * 设置最小和最大字体大小范围(sp)
     */
    fun setTextSizeRange(min: Float, max: Float) {
        // Only a positive min that is below max is accepted. Each property setter already clears
        // the cache and schedules a pass when its value changes, so the two calls below repeat
        // that work.
        if (min > 0 && max > min) {
            minTextSize = min
            maxTextSize = max
            clearCache()
            if (isAutoSizeEnabled) scheduleResize()
        }
    }

    /**
     * 清除尺寸缓存
     */
    fun clearCache() {
        sizeCache.evictAll()
    }

    /**
     * 将计算结果缓存
     */
    private fun cacheTextSize(key: String, size: Float) {
        sizeCache.put(key, size)
    }

    /**
     * 创建临时Paint副本
     */
    private fun copyPaint(): Paint {
        // Measuring with a copy lets the search change textSize freely without touching the paint
        // the view draws with.
        return Paint().apply {
            set(paint)
        }
    }

    companion object
}
