/*
 * A leverage seekbar that stores leverage as integer hundredths and places chosen leverage tiers
 * at section positions spaced mStep apart in progress. rebuildAdapter, run from init and from
 * setMaxLeverage, turns maxLeverage into section values and installs a new LeverageAdapter. The
 * adapter maps progress to values by snapping to sections or interpolating between neighbours in
 * ten steps, and maps values back the same way. Value changes go through notifyLeverageChanged,
 * which divides by 100 before calling the listener.
 */
package com.selnenor.app.ui.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import app.util2.formatDouble
import app.util2.removeExtraZeroAtEnd
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 杠杆倍数Seekbar控件
 *
 * 支持动态杠杆档位：根据最大杠杆显示不同的档位
 */
class LeverageSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : SelnenorSeekbar(context, attrs) {

    // 当前最大杠杆
    private var maxLeverage: Double = 100.0

    // 当前杠杆倍数
    val currentLeverage: Double
        get() = valueToLeverage(value)

    // 杠杆变化监听器
    private var onLeverageChange: ((Double) -> Unit)? = null

    /**
     * maxLeverage is initialised above this block, so the first adapter uses 100: sections
     * 1,5,10,20,50,75,100, stored as 100 through 10000.
     */
    init {
        rebuildAdapter()
    }

    /**
     * 根据最大杠杆构建档位数组
     *
     * 杠杆档位策略（根据最大杠杆动态生成）：
     * - maxLeverage < 5: 显示所有小于max的整数和max [1,2,3,...,max]
     * - 5 <= maxLeverage <= 10: 显示 [1,2,4,6,8] 中小于max的档位和max
     * - 10 < maxLeverage <= 75: 显示 [1,5,10,20,50] 中小于max的档位和max
     * - maxLeverage > 75: 显示 [1,5,10,20,50,75,max]
     */
    fun buildLeverageSections(maxLeverage: Double): IntArray {
        // Examples: max 3.5 gives 1,2,3,3.5; max 8 gives 1,2,4,6,8; max 75 gives 1,5,10,20,50,75;
        // max 80 gives 1,5,10,20,50,75,80; max 0.5 gives only 0.5.
        val sections = when {
            // 最大杠杆小于5，显示所有整数
            maxLeverage < 5 -> {
                val leverages = mutableListOf<Double>()
                var i = 1.0
                while (i < maxLeverage) {
                    leverages.add(i)
                    i += 1.0
                }
                leverages.add(maxLeverage)
                leverages.map { leverageToValue(it) }
            }
            // 最大杠杆在5-10之间
            maxLeverage <= 10 -> {
                val base = listOf(1.0, 2.0, 4.0, 6.0, 8.0)
                val leverages = base.filter { it < maxLeverage }.toMutableList()
                leverages.add(maxLeverage)
                leverages.map { leverageToValue(it) }
            }
            // 最大杠杆在10-75之间
            maxLeverage <= 75 -> {
                val base = listOf(1.0, 5.0, 10.0, 20.0, 50.0)
                val leverages = base.filter { it < maxLeverage }.toMutableList()
                leverages.add(maxLeverage)
                leverages.map { leverageToValue(it) }
            }
            // 最大杠杆大于75
            else -> {
                listOf(1.0, 5.0, 10.0, 20.0, 50.0, 75.0, maxLeverage).map { leverageToValue(it) }
            }
        }
        return sections.toIntArray()
    }

    /**
     * 将杠杆倍数转换为seekbar值
     * 乘以100存储，保留两位小数精度
     * 例如: 1.5 -> 150, 180.5 -> 18050
     */
    fun leverageToValue(leverage: Double): Int {
        // Going through toString makes 1.1 become exactly 110 rather than a binary expansion;
        // toInt drops any third decimal, so 1.239 becomes 123.
        return BigDecimal(leverage.toString()).movePointRight(2).toInt()
    }

    /**
     * 将seekbar值转换为杠杆倍数
     * 除以100还原，例如: 150 -> 1.5, 18050 -> 180.5
     */
    fun valueToLeverage(value: Int): Double {
        return value / 100.0
    }

    /**
     * 格式化杠杆显示
     * 保留两位小数
     */
    fun formatLeverage(leverage: Double): String {
        return leverage.formatDouble(2)
    }

    /**
     * 格式化杠杆档位显示
     * 保留两位小数并去掉末尾多余的0
     */
    fun formatSectionLeverage(leverage: Double): String {
        return leverage.formatDouble(2).removeExtraZeroAtEnd()
    }

    /**
     * 设置杠杆变化监听器
     */
    fun setOnLeverageChangeListener(listener: (Double) -> Unit) {
        onLeverageChange = listener
    }

    /**
     * 设置杠杆值
     */
    fun setCurrentLeverage(leverage: Double) {
        val seekbarValue = leverageToValue(leverage)
        setValue(seekbarValue)
    }

    /**
     * 设置最大杠杆并重建adapter
     */
    fun setMaxLeverage(maxLeverage: Double) {
        this.maxLeverage = maxLeverage
        rebuildAdapter()
    }

    /**
     * 重建adapter
     */
    fun rebuildAdapter() {
        val sections = buildLeverageSections(maxLeverage)
        val seekbarControl = this  // 保存对LeverageSeekbar的引用
        // The callback reads onLeverageChange when it fires, so a listener set after this rebuild
        // still receives changes.
        setAdapter(LeverageAdapter(sections) { notifyLeverageChanged(seekbarControl, it) })
    }

    /**
     * 按杠杆档位在进度和seekbar值之间换算的adapter
     */
    inner class LeverageAdapter(
        val leverageValues: IntArray,
        val valueChangeCallback: (Int) -> Unit,
    ) : ArraySeekbarAdapter(leverageValues) {

        override fun convertProgressToValue(progress: Float): Int {
            // 边界检查
            if (progress <= 0f) return minValue
            if (progress >= 1f) return maxValue

            val size = mSectionValues.size

            // 检查是否精确匹配某个档位（容差范围内）
            for (i in 0 until size) {
                // A progress within 0.001 of section i's position returns that section's value
                // exactly, avoiding interpolation error at tiers.
                val expectedProgress = mStep * i
                if (abs(progress - expectedProgress) < 0.001f) {
                    return mSectionValues[i]  // 精确档位
                }
            }

            // 非档位位置：线性插值
            val floorIndex = (progress / mStep).toInt()
            val fraction = (progress % mStep) / mStep

            // Stops floorIndex + 1 from running past the last section.
            if (floorIndex >= mSectionValues.size - 1) {
                return maxValue
            }

            val lowerValue = mSectionValues[floorIndex]
            val upperValue = mSectionValues[floorIndex + 1]

            // 将fraction映射到0-10（乘以10并转为Int）
            val floatRange = (upperValue - lowerValue) / 10f
            // Truncating fraction * 10 limits each gap to eleven reachable points, tenths of the
            // distance between neighbours.
            return safeConvertValue(lowerValue + (fraction * 10).toInt().coerceIn(0, 10) * floatRange)
        }

        override fun convertValueToProgress(value: Int): Float {
            // 边界检查
            if (value <= minValue) return 0f
            if (value >= maxValue) return 1f

            val size = mSectionValues.size

            // 检查是否精确匹配某个档位
            for (i in 0 until size) {
                // A value equal to a section maps straight to that section's position.
                if (value == mSectionValues[i]) {
                    return mStep * i
                }
            }

            // 非档位位置：查找相邻档位并插值计算
            var lowerIndex = 0
            val lastIndex = mSectionValues.size - 1
            // Finds the first gap whose ends enclose the value; lowerIndex + 1 then always names
            // the upper neighbour.
            for (i in 0 until lastIndex) { // 最后一个档位之后没有相邻档位，不作为下界
                if (value >= mSectionValues[i] && value <= mSectionValues[i + 1]) {
                    lowerIndex = i
                    break
                }
            }

            val lowerValue = mSectionValues[lowerIndex]
            val upperValue = mSectionValues[lowerIndex + 1]

            // 每段分为10格，结果限制在0-10格之间
            var fraction = if (upperValue > lowerValue) {
                val floatRange = (upperValue - lowerValue) / 10f
                ((value - lowerValue) / floatRange).toInt().coerceIn(0, 10) / 10f
            } else {
                0f
            }
            val position = lowerIndex * mStep
            return position + fraction * mStep
        }

        override fun getBubbleTitle(value: Int): String {
            val leverage = valueToLeverage(value)
            // The bubble uses formatLeverage, while section titles use formatSectionLeverage,
            // which also strips trailing zeros.
            return formatLeverage(leverage) + "X"
        }

        override fun getSectionTitle(leverage: Int): String {
            // 显示段标题
            val leverageValue = valueToLeverage(leverage)
            return formatSectionLeverage(leverageValue) + "X"
        }

        override fun isBubbleShowAlways(): Boolean {
            return false
        }

        override fun isSectionTitleEnable(): Boolean {
            return true
        }

        override fun onValueChanged(value: Int) {
            valueChangeCallback.invoke(value)
        }
    }

    /**
     * 通知杠杆变化
     */
    private fun notifyLeverageChanged(view: LeverageSeekbar, value: Int) {
        // Converts the hundredths value back to leverage; with no listener set nothing happens.
        view.onLeverageChange?.invoke(view.valueToLeverage(value))
    }
}
