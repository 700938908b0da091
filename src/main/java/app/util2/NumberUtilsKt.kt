@file:JvmName("NumberUtilsKt")

package app.util2

import app.util.DecimalUtils
import java.math.BigDecimal
import app.context.StringIds
import app.context.AppGlobals

/** 乘 */
fun multiply(v: Double, v2: Double): Double {
    return DecimalUtils.multiply(v, v2)
}

/** [multiply] as an infix extension: a multiply b, a.multiply(b). */
@JvmName("multiplyBy")
infix fun Double.multiply(v2: Double): Double = multiply(this, v2)

/** [divide] as an infix extension. */
@JvmName("divideBy")
infix fun Double.divide(v2: Double): Double = divide(this, v2)

/** [add] as an infix extension. */
@JvmName("addTo")
infix fun Double.add(v2: Double): Double = add(this, v2)

/** [subtract] as an infix extension. */
@JvmName("subtractFrom")
infix fun Double.subtract(v2: Double): Double = subtract(this, v2)

/**
 * Null or unparsable text counts as 0.0 on either side.
 */
fun multiplyDouble(a: CharSequence?, b: CharSequence?): Double {
    return multiply(a.safeDouble(), b.safeDouble())
}

/** 除 */
fun divide(v: Double, v2: Double): Double {
    return DecimalUtils.divide(v, v2)
}

/**
 * Null or unparsable text becomes 0.0, so a blank divisor reaches DecimalUtils.divide as zero.
 */
fun divideDouble(a: CharSequence?, b: CharSequence?): Double {
    return divide(a.safeDouble(), b.safeDouble())
}

/** 加 */
fun add(v: Double, v2: Double): Double {
    return DecimalUtils.add(v, v2)
}

/** 加 */
fun addDouble(a: CharSequence?, b: CharSequence?): Double {
    return add(a.safeDouble(), b.safeDouble())
}

/** [addDouble] as an extension: "1.5".addDouble("2"). */
@JvmName("addDoubleTo")
infix fun CharSequence?.addDouble(b: CharSequence?): Double = addDouble(this, b)

/** 减*/
fun subtract(v: Double, v2: Double): Double {
    return DecimalUtils.subtract(v, v2)
}

fun subtractDouble(con: CharSequence?, sub: CharSequence?): Double {
    return subtract(con.safeDouble(), sub.safeDouble())
}

/**
 * 两个double类型变量相加，null 视为 0
 *
 * @param a 加数
 * @param b 被加数
 * @return Double
 */
fun safeAdd(a: Double?, b: Double?): Double {
    // Plain double arithmetic, not routed through DecimalUtils like add.
    return (a ?: 0.0) + (b ?: 0.0)
}

/** 减*/
fun safeMinus(a: Double?, b: Double?): Double {
    return (a ?: 0.0) - (b ?: 0.0)
}

fun String?.toLongOr(default: Long): Long {
    // Blank, non-numeric or out-of-range text all yield default.
    return this?.toLongOrNull() ?: default
}

fun String?.toIntOr(default: Int): Int {
    return this?.toIntOrNull() ?: default
}

/** 获取百分比 */
fun percent(v: Double): Double {
    return DecimalUtils.multiply(v, 100.0)
}

/**
 * 格式化成 xx.xx%，默认保留两位小数位
 */
fun percentString(v: Double, fractionDigit: Int = 2): String {
    // Scaled by 100 first, e.g. 0.125 becomes 12.5, then formatted and trailing zeros stripped.
    val number = DecimalUtils.multiply(v, 100.0)
    return number.formatDouble(fractionDigit).removeExtraZeroAtEnd()
}

/**
 * @param v 原数字，一般为0.01 到 1.00之间
 * @param fractionDigit 小数位数
 * @param removeZE 是否去掉多余的0小数位，如 0.90 -> 0.9
 * @param usingHalfUp 是否使用四舍五入的方式截取小数位，否则使用 formatDouble 的方式
 */
fun percentText(
    v: Double,
    fractionDigit: Int = 2,
    removeZE: Boolean = true,
    usingHalfUp: Boolean = false
): String {
    val number = DecimalUtils.multiply(v, 100.0)
    val result =
        if (usingHalfUp) DecimalUtils.safeFixedHalfUp(number, fractionDigit) else DecimalUtils.formatDouble(
            number, fractionDigit
        )
    return if (removeZE) {
        // The percent sign is read from string resources through appContext, so that context must
        // already be available.
        result.removeExtraZeroAtEnd() + AppGlobals.getAppContext().getString(StringIds.common_percent)
    } else {
        result + AppGlobals.getAppContext().getString(StringIds.common_percent)
    }
}


/**差多少*/
fun Float?.diff(b: Float, default: Float = 0f): Float {
    // A null receiver returns default rather than a difference.
    return if (this != null) {
        this - b
    } else default
}

/**两个比较是否大于*/
fun Float?.biggerThan(b: Float, include: Boolean = false): Boolean {
    // Null is false for both bigger and smaller checks, so one failing does not imply the other
    // holds.
    this ?: return false
    return if (include) this >= b else this > b
}

/**两个比较是否小于*/
fun Float?.smallerThan(b: Float, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this <= b else this < b
}

/** 差多少*/
fun Long?.diff(b: Long, default: Long = 0): Long {
    return if (this != null) {
        this - b
    } else default
}

/** 两个比较是否大于*/
fun Long?.biggerThan(b: Long, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this >= b else this > b
}

/**两个比较是否小于*/
fun Long?.smallerThan(b: Long, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this <= b else this < b
}

/** 差多少*/
fun Int?.diff(b: Int, default: Int = 0): Int {
    // Int subtraction wraps on overflow rather than failing.
    return if (this != null) {
        this - b
    } else default
}

/** 两个比较是否大于*/
fun Int?.biggerThan(b: Int, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this >= b else this > b
}

/**两个比较是否小于*/
fun Int?.smallerThan(b: Int, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this <= b else this < b
}

/** 差多少*/
fun Double?.diff(b: Double, default: Double = 0.0): Double {
    return if (this != null) {
        this - b
    } else default
}

/** 两个比较是否大于*/
fun Double?.biggerThan(b: Double, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this >= b else this > b
}

/**两个比较是否小于*/
fun Double?.smallerThan(b: Double, include: Boolean = false): Boolean {
    this ?: return false
    return if (include) this <= b else this < b
}

/** 将 Double 转成文本 */
fun Double.doubleToString(): String = DecimalUtils.doubleToString(this)

/** 按指定小数位数格式化 */
fun Double.formatDouble(fractionDigit: Int): String {
    return DecimalUtils.formatDouble(this, fractionDigit)
}

/** 将 CharSequence 转成 double 后按指定小数位数格式化 */
fun CharSequence?.formatDouble(fractionDigit: Int): String = safeDouble().formatDouble(fractionDigit)

/** [formatDouble] of text in call form: formatDouble(text, 2). */
@JvmName("formatDoubleOf")
fun formatDouble(text: CharSequence?, fractionDigit: Int): String = text.formatDouble(fractionDigit)

/** 将 CharSequence 转成 double， 如果是 null 或 转换出错，返回0*/
fun CharSequence?.safeDouble(): Double = if (this != null) DecimalUtils.safeDouble(toString()) else 0.0

/** [safeDouble] in call form: safeDouble(text). */
@JvmName("safeDoubleOf")
fun safeDouble(text: CharSequence?): Double = text.safeDouble()

fun CharSequence?.safeInt(): Int = if (this != null) DecimalUtils.safeInt(toString(), 0) else 0


/** 将 CharSequence 转成 Float， 如果是 null 或 转换出错，返回 0f*/
fun CharSequence?.safeFloat(): Float = runCatching { toString().toFloat() }.getOrNull() ?: 0f

/** 将 CharSequence 转成 BigDecimal， 如果是 null 或 转换出错，返回 BigDecimal(0.0) */
fun CharSequence?.safeBigDecimal(): BigDecimal =
    runCatching { BigDecimal(toString()) }.getOrNull() ?: BigDecimal(0.0)

/**
 * 格式化数字，返回 aaa,aaa,aaa,aaa.XX 格式的字符串，
 * 1. 如果是空，就返回空
 *  2. 如果不带小数点，则以整数显示
 *  3. 如果带小数点，.后面的保持原样显示
 */
fun String.formatNumberComma3(): String = DecimalUtils.formatNumberComma3(this)

/** 保留第x位小数 */
fun CharSequence?.safeFixedUpDouble(decimal: Int): Double =
    safeDouble().safeFixedUpDouble(decimal)

/** 将 Double 保留第x位小数，产生fixedDouble */
fun Double.safeFixedDouble(decimal: Int): Double = DecimalUtils.safeFixedDouble(this, decimal)

/** 保留第x位小数 */
fun Double.safeFixedUpDouble(decimal: Int): Double =
    DecimalUtils.safeFixedUpDouble(this, decimal)

/**
 * 保留第x位小数，得到固定小数位的文本 */
fun Double.safeFixedUp(decimal: Int): String = DecimalUtils.safeFixedUp(this, decimal)


/**
 * 保留第x位小数（四舍五入），得到固定小数位的文本 */
fun Double.safeFixedHalfUp(decimal: Int): String = DecimalUtils.safeFixedHalfUp(this, decimal)

/** 保留第x位小数（四舍五入） */
fun Double.safeFixedHalfUpDouble(decimal: Int): Double =
    DecimalUtils.safeFixedHalfUpDouble(this, decimal)

fun String.removeExtraZeroAtEnd(): String = DecimalUtils.removeExtraZeroAtEnd(this)

/** [percent] as an extension: 0.1234 gives 12.34. */
@JvmName("percentOf")
fun Double.percent(): Double = percent(this)

/** [percentText] as an extension: 0.1234 gives "12.34%". */
@JvmName("percentTextOf")
fun Double.percentText(
    fractionDigit: Int = 2,
    removeZE: Boolean = true,
    usingHalfUp: Boolean = false
): String = percentText(this, fractionDigit, removeZE, usingHalfUp)
