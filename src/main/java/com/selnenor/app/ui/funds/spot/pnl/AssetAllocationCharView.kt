/*
 * Draws a ring chart of asset allocation and lets the user pick a segment by touch. setData stores
 * the list, sums its percentages and selects item 0. onDraw then calls drawSegments, which turns
 * percentages into sweep angles through getSweepAngles, and drawCenterLabel, which prints the
 * name, amount and USDT value of the selected item. getSegmentIndexAt maps a touch back to a
 * segment using the same angles and the same start point, so drawing and hit testing line up only
 * while both go through getSweepAngles. The two paints are shared and set up again on every draw
 * call.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import app.util.currency.CurrencyUtils
import app.spot.entity.CurrencyAllocationEntity
import app.util.DensityUtils
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 资产分布图表的自定义视图
 * 用于展示资产占比情况，采用圆形分段显示设计
 */
class AssetAllocationCharView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Shared by all segments: drawArcSegment sets color and stroke width before each arc, while
     * style and butt cap stay as initPaints left them.
     */
    private val mArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)// 圆弧画笔
    /**
     * Reused for all three center lines; drawCenterLabel sets size, color and typeface before each
     * line, and initPaints sets centered alignment once, so the x passed to drawText is the text's
     * middle.
     */
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 文字画笔
    /**
     * Holds the list passed to setData as is; getDataList hands out a copy.
     */
    private var dataList: List<CurrencyAllocationEntity> = emptyList() // 数据列表
    private val arcBounds = RectF() // 圆弧边界
    /**
     * Divisor for the base angles, so percentages need not add up to 100.
     */
    private var totalPercent = 0.0 // 总百分比
    /**
     * diameter and radius are whole pixels, with radius truncated from diameter / 2; the inner
     * edge of every arc sits at radius, and the thicker selected stroke grows outward from it.
     */
    private val diameter: Int
    private val strokeWidth: Float
    private val selectedStrokeWidth: Float
    private val radius: Int

    /**
     * -1 means no segment is thickened; the center label then falls back to the first item.
     */
    private var selectedIndex = -1

    private var selectionListener: OnSelectionChangeListener? = null

    /**
     * 获取文本垂直居中的偏移量
     */
    private fun getTextCenterOffset(textPaint: Paint): Float {
        val fontMetrics = textPaint.fontMetrics
        return (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top) / 2
    }
    /**
     * Works out to centerY - (top + bottom) / 2, which centers the font's top-to-bottom box on
     * centerY; e.g. top -60 and bottom 15 give a baseline 22.5 px below centerY.
     */
    private fun getTextBaselineY(centerY: Float, textPaint: Paint): Float {
        return centerY - getTextHeight(textPaint) / 2 + getTextCenterOffset(textPaint)
    }

    /**
     * 获取文本高度
     */
    private fun getTextHeight(textPaint: Paint): Float {
        val fontMetrics = textPaint.fontMetrics
        return fontMetrics.descent - fontMetrics.ascent
    }

    /**
     * 获取文本宽度
     */
    private fun getTextWidth(textPaint: Paint, text: String): Float {
        // Measures the drawn glyph bounds rather than the advance width, and allocates a new Rect
        // on each call.
        val tempRect = Rect()
        textPaint.getTextBounds(text, 0, text.length, tempRect)
        return tempRect.width().toFloat()
    }

    /**
     * 绘制中心文本
     * @param canvas 画布对象，用于绘制文本
     * @param centerX 文字绘制的中心点X坐标
     * @param centerY 文字绘制的中心点Y坐标
     */
    private fun drawCenterLabel(canvas: Canvas, centerX: Float, centerY: Float) {
        if (dataList.isEmpty()) return

        // Uses the selected item, or the first one when selectedIndex is -1 or outside the current
        // list.
        val item = if (selectedIndex in dataList.indices) {
            dataList[selectedIndex]
        } else {
            dataList.firstOrNull()
        } ?: return
        mTextPaint.textSize = DensityUtils.sp2px(context, 12f).toFloat()
        // The name sits 21 dp above center, the amount on center and the USDT value 20 dp below,
        // each baseline computed for its own text size.
        var labelY = getTextBaselineY(centerY - DensityUtils.dp2Px(context, 21f), mTextPaint)
        mTextPaint.color = ContextCompat.getColor(context, R.color.text_h3)
        mTextPaint.style = Paint.Style.FILL
        val currencyFont = ResourcesCompat.getFont(context, R.font.selnenor_txt_400)
        mTextPaint.typeface = currencyFont
        canvas.drawText(item.name, centerX, labelY, mTextPaint)
        mTextPaint.textSize = DensityUtils.sp2px(context, 20f).toFloat()
        var mainY = getTextBaselineY(centerY, mTextPaint)
        mTextPaint.color = ContextCompat.getColor(context, R.color.text_h1)
        val numberFont = ResourcesCompat.getFont(context, R.font.selnenor_txt_600)
        mTextPaint.typeface = numberFont

        // Amount in the item's own currency with precision from getCurrencyPrecision; an empty
        // currency code shows a placeholder.
        val mainLabel = if (item.currency.isEmpty()) {
            "--"   // 币种为空，显示占位符
        } else {
            AssetFormat.digital(item.currency)
                .amount(item.amount).removeEndZeros()
                .precision(getCurrencyPrecision(item.currency))
                .comma3Style().buildString()
        }
        var adjustedTextSize = mTextPaint.textSize
        var textWidth = getTextWidth(mTextPaint, mainLabel)
        val minFontSize = 8f
        val reductionFactor = 0.9f
        // Shrinks the amount by 10% per step until it fits within the ring diameter or the size is
        // no longer above 8 px; e.g. 60 px becomes 54, then 48.6. The baseline is recomputed each
        // step so the smaller text stays centered.
        while (textWidth > diameter && adjustedTextSize > minFontSize) {
            adjustedTextSize *= reductionFactor
            mTextPaint.textSize = adjustedTextSize
            textWidth = getTextWidth(mTextPaint, mainLabel)
            mainY = getTextBaselineY(centerY, mTextPaint)
        }
        canvas.drawText(mainLabel, centerX, mainY, mTextPaint)

        // The value line is formatted as USDT whatever the item's currency.
        mTextPaint.textSize = DensityUtils.sp2px(context, 10f).toFloat()
        var subTextY = getTextBaselineY(centerY + DensityUtils.dp2Px(context, 20f), mTextPaint)
        mTextPaint.color = ContextCompat.getColor(
            context, R.color.text_h3
        )
        mTextPaint.typeface = ResourcesCompat.getFont(context, R.font.selnenor_txt_400)
        canvas.drawText(
            AssetFormat.digital("USDT").amount(item.value)
                .convertGlobalStableMode().addCurrencySign()
                .addPrefix()
                .removeEndZeros().comma3Style().buildString(),
            centerX, subTextY, mTextPaint
        )
    }

    /**
     * 初始化画笔对象
     */
    private fun initPaints() {
        // Butt caps stop each arc exactly at its sweep, so the 1-degree gaps between segments stay
        // visible.
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeCap = Paint.Cap.BUTT
        // 设置圆弧宽度 - 使用转换后的数值
        mArcPaint.strokeWidth = strokeWidth
        // 设置文字画笔
        mTextPaint.color = ContextCompat.getColor(
            context, R.color.text_h1
        )
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = DensityUtils.sp2px(context, 20f).toFloat()
    }

    /**
     * 绘制分段扇形
     * @param canvas 画布
     * @param centerX 中心点X坐标
     * @param centerY 中心点Y坐标
     */
    private fun drawSegments(canvas: Canvas, centerX: Float, centerY: Float) {
        val sweepAngles = getSweepAngles()
        // On Canvas, 0 degrees is 3 o'clock and angles run clockwise, so 90 is straight down and
        // segments are laid clockwise from the bottom.
        var startAngle = 90f
        for (index in dataList.indices) {
            val item = dataList[index]
            val sweepAngle = sweepAngles[index]
            val isSelected = index == selectedIndex
            // Each arc starts 0.5 degrees late and ends 0.5 early, leaving a 1-degree gap at each
            // boundary; e.g. a 36-degree slice starting at 90 draws 35 degrees from 90.5. The
            // drawn sweep never falls below 1 degree.
            drawArcSegment(canvas, centerX, centerY, startAngle + 0.5f, (sweepAngle - 1f).coerceAtLeast(1f), item.color, isSelected)
            startAngle += sweepAngle
        }
    }

    /**
     * Returns a new list, so changes to it do not reach the chart.
     */
    fun getDataList(): List<CurrencyAllocationEntity> = dataList.toList()

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * 绘制单个圆弧段
     * @param canvas 画布，用于绘制图形
     * @param centerX 圆心x坐标
     * @param centerY 圆心y坐标
     * @param startAngle 起始角度（度）
     * @param sweepAngle 扇形角度（度）
     * @param color 颜色值（Int格式）
     */
    private fun drawArcSegment(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        startAngle: Float,
        sweepAngle: Float,
        color: Int,
        isSelected: Boolean
    ) {
        // 设置画笔颜色
        mArcPaint.color = color
        mArcPaint.strokeWidth = if (isSelected) selectedStrokeWidth else strokeWidth
        // 设置圆弧边界范围
        val strokeWidth = if (isSelected) selectedStrokeWidth else this.strokeWidth
        // Canvas centers a stroke on the oval, so adding half the stroke puts the stroke's inner
        // edge at radius; e.g. radius 74 with stroke 12 puts the path at 80 and the outer edge at
        // 86, while stroke 18 gives 83 and 92.
        val outerRadius = radius + strokeWidth / 2f
        arcBounds.set(
            centerX - outerRadius, centerY - outerRadius,
            centerX + outerRadius, centerY + outerRadius
        )
        // 绘制圆弧
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, mArcPaint)
    }

    /**
     * USDT and stable currencies show 2 decimals; other currencies take CurrencyUtils' display
     * precision.
     */
    private fun getCurrencyPrecision(currency: String): Int {
        return if (currency == "USDT" || CurrencyUtils.isStableCurrency(currency)) {
            2
        } else {
            CurrencyUtils.getAssetDisplayPrecision(currency)
        }
    }


    /**
     * 获取触摸点对应的扇形索引
     * @param x 触摸点 x 坐标
     * @param y 触摸点 y 坐标
     * @return 触摸点不在圆环内时返回 -1，否则返回命中的扇形索引，未命中时返回角度最近的扇形索引
     */
    private fun getSegmentIndexAt(x: Float, y: Float): Int {
        // Same center as onDraw, so touch coordinates line up with the drawn ring.
        val centerX = width / 2f
        val centerY = height / 2f
        // 计算触摸点到圆心的距离
        val dx = x - centerX
        val dy = y - centerY
        val distance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()

        // 检查触摸点是否在有效半径范围内（内外环）
        val outerRadius = radius + selectedStrokeWidth
        if (distance < radius || distance > outerRadius) {
            return -1  // 不在图表区域内
        }

        // 计算触摸点的角度
        // 注意：绘制时起始角度是90度，并且是顺时针方向
        var angle = Math.atan2(dy.toDouble(), dx.toDouble()).toFloat() * 180 / Math.PI + 270

        // 将角度归一化到 0-360 范围内
        if (angle < 0) {
            angle += 360
        }
        // angle is atan2's clockwise-from-3-o'clock degrees plus 270, i.e. measured clockwise from
        // 6 o'clock to match drawSegments; straight down gives 360, folded here to 0, left gives
        // 450 → 90, and up gives 180.
        if (angle >= 360) {
            angle -= 360
        }

        // 获取有效的扇形角度数组
        val effectiveSweepAngles = getSweepAngles()

        // 遍历所有有效扇形，检查角度是否在其范围内
        var currentAngle = 0.0
        var nearestIndex = -1
        var nearestDiff = Float.MAX_VALUE

        // Walks the same angles as drawSegments from 0, trimming each range by 0.5 at both ends to
        // mirror the drawn gaps.
        for (i in effectiveSweepAngles.indices) {
            val startAngle = currentAngle + 0.5  // 包含0.5度线条点的角度
            currentAngle += effectiveSweepAngles[i]
            val endAngle = currentAngle - 0.5    // 包含0.5度线条点的角度

            // 检查触摸角度是否在当前有效扇形范围内
            if (angle >= startAngle && angle <= endAngle) {
                return i  // 找到匹配的有效扇形，直接返回其索引
            }

            // 计算触摸角度与当前扇形中线的差值
            val mid = (startAngle + endAngle) / 2
            // A touch in a gap goes to the segment whose midpoint is angularly closest; e.g.
            // ranges 0.5..35.5 and 36.5..359.5 with a touch at 36 give diffs 18 and 162, so index
            // 0 wins.
            var diff = abs(angle - mid)
            // 处理角度环绕问题（例如，350度和10度的差异应该是20度）
            if (diff > 180) {
                diff = 360 - diff
            }

            if (diff < nearestDiff) {
                nearestDiff = diff.toFloat()
                nearestIndex = i
            }
        }
        // Stays -1 only when the ring band was hit but there are no segments.
        return nearestIndex
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every ACTION_DOWN is consumed, even outside the ring, so the view keeps receiving the
        // gesture; only a hit on a different segment redraws and notifies.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val index = getSegmentIndexAt(event.x, event.y)
            if (index >= 0 && index != selectedIndex) {
                // 更新选中索引并通知监听器
                selectedIndex = if (index < 0) -1 else index
                invalidate()
                // Only touch selection reaches the listener; setData and setSelectedIndex change
                // the selection without a callback.
                selectionListener?.onSelectionChanged(selectedIndex)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Ignores the measure specs and asks for the diameter plus twice the selected stroke, e.g. 148
     * + 2 × 18 = 184 dp, which is the selected outer edge on both sides.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算所需的总宽度和高度
        val totalWidth = diameter + selectedStrokeWidth.toInt() * 2
        val totalHeight = diameter + selectedStrokeWidth.toInt() * 2

        // 设置测量尺寸
        setMeasuredDimension(totalWidth, totalHeight)
    }

    /**
     * 计算各扇形的扫描角度
     */
    private fun getSweepAngles(): List<Float> {
        if (dataList.isEmpty()) return emptyList()
        // 基础角度计算
        val baseAngles = dataList.map {
            (it.percentage / totalPercent * 360).toFloat()
        }
        // 最小角度处理：如果有小于 2 度的扇形，平衡角度
        val minAngle = 2f
        // Base angles are each share of totalPercent times 360, e.g. 25 of 100 gives 90; segments
        // under 2 degrees are counted here.
        val smallAngleCount = baseAngles.count { it < minAngle }

        // Small segments are raised to exactly 2 degrees and the rest are scaled to fill what
        // remains; e.g. percentages 99, 0.5 and 0.5 give 356.4, 1.8 and 1.8, then 356, 2 and 2,
        // still summing to 360.
        return if (smallAngleCount > 0) {
            // 计算大扇形的总角度 和比例
            val totalLargeAngle = 360f - (smallAngleCount * minAngle)
            val largePercentageSum = dataList.mapIndexed { index, allocation ->
                if (baseAngles[index] >= minAngle) allocation.percentage else 0.0
            }.sum()
            // 分配角度（小扇形固定 2 度，大扇形按比例缩减）
            dataList.mapIndexed { index, allocation ->
                when {
                    baseAngles[index] < minAngle -> minAngle
                    largePercentageSum > 0 -> (allocation.percentage / largePercentageSum * totalLargeAngle).toFloat()
                    else -> baseAngles[index]
                }
            }
        } else {
            // 无需调整，直接返回基础角度
            baseAngles
        }
    }
    init {
        // Sizes are fixed in dp and converted once here; strokeWidth must be set before initPaints
        // reads it.
        diameter = DensityUtils.dp2Px(context, 148f)
        strokeWidth = DensityUtils.dp2Px(context, 12f).toFloat()
        selectedStrokeWidth = DensityUtils.dp2Px(context, 18f).toFloat()
        // 预计算半径
        radius = diameter / 2
        // 初始化画笔
        initPaints()
    }

    /**
     * 设置数据列表并触发重绘
     * @param data 包含币种分配信息的集合
     */
    fun setData(data: List<CurrencyAllocationEntity>) {
        // Every call resets the selection to the first item, or to -1 for an empty list.
        dataList = data
        // 计算所有币种占比总和
        totalPercent = data.sumOf { it.percentage }

        // 有数据时默认选中第一项
        selectedIndex = if (data.isNotEmpty()) 0 else -1
        invalidate()
    }

    fun setOnSelectionChangeListener(listener: OnSelectionChangeListener?) {
        selectionListener = listener
    }

    /**
     * Accepts -1 through the last index; any other value, or the current index, is ignored.
     */
    fun setSelectedIndex(index: Int) {
        if (index != selectedIndex && index >= -1 && index < dataList.size) {
            selectedIndex = index
            invalidate()
        }
    }

    /**
     * Called with the new index after a touch selects a different segment.
     */
    public interface OnSelectionChangeListener {
        /**
         * 当选择项发生变化时的回调
         * @param index 新选择的索引
         */
        fun onSelectionChanged(index: Int)
    }

    companion object {}

    /**
     * 绘制方法
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 数据为空时直接返回
        if (dataList.isEmpty()) return
        // 使用getter方法获取尺寸
        val centerX = width / 2f
        val centerY = height / 2f
        // 绘制扇形
        drawSegments(canvas, centerX, centerY)
        // 绘制中心文本
        drawCenterLabel(canvas, centerX, centerY)
    }
}
