package app.decimal

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.min

/**
 * Collapses the zeros that follow the decimal point into a small number showing their count,
 * e.g. 0.0000123 -> 0.0₄123.
 *
 * <pre>
 * the zeros are collapsed only if there are at least [minDigits] of them and [minDigits] >= 2,
 * otherwise the value is rounded to [decimals] digits and returned as plain text.
 * when collapsing, at most min([maxDecimals], [decimals]) digits are kept after the zeros,
 * rounded with HALF_UP, or with DOWN if [truncate] is true.
 * if fewer than [minDigits] zeros remain after rounding, the rounded value is returned as plain text.
 * </pre>
 *
 * @return the text with [prefix] and [suffix], or null if rounding fails
 */
fun String.collapseZero(
    /** minimum count of zeros following decimal point to be collapsed */
    minDigits: Int = 4,
    /** size of collapsed zeros using sp */
    size: Int = 10,
    /** ascent of collapsed zeros */
    ascent: Float = -0.2f,
    prefix: CharSequence = "",
    suffix: CharSequence = "",
    /** negative means non limit */
    decimals: Int = -1,
    /** upper limit of [decimals] when collapsing, negative means non limit */
    maxDecimals: Int = decimals,
    /** if true, digits exceed [decimals] will be abandoned */
    truncate: Boolean = false,
): CharSequence? {
    val d = runCatching { if (truncate) this.doubleTruncate(-1) else this.doubleRound(-1) }.getOrNull()?: return null

    // 获取小数点后的字符串
    var decimalPart = -1
    val after = d.run {
        decimalPart = lastIndexOf(".")
        if (decimalPart > 0) substring(decimalPart + 1) else ""
    }
    if (decimalPart <= 0) return "$prefix$d$suffix"

    decimalPart += 1

    // 统计小数点后前缀0的个数
    var zeroCount = 0
    for (char in after) {
        if (char == '0') {
            zeroCount++
        } else {
            break
        }
    }

    val leadingZeros = after.substring(0, zeroCount)
    return when {
        leadingZeros.length < minDigits || minDigits < 2 -> {
            val realD = runCatching { if (truncate) d.doubleTruncate(decimals, decimals > 0) else d.doubleRound(decimals, decimals > 0) }.getOrNull()?: return null
            "$prefix$realD$suffix"
        }
        // 计算需要显示的后几位
        else ->  {
            val usedDecimals = if (maxDecimals < 0) decimals else min(maxDecimals, decimals)
            var rounded = d
            var collapsedCount = zeroCount
            if (usedDecimals > 0) {
                rounded = runCatching { if (truncate) d.doubleTruncate(leadingZeros.length + usedDecimals) else d.doubleRound(leadingZeros.length + usedDecimals) }
                    .getOrNull()?: return null
                // 进一步过滤后续的0
                val decimalStr = rounded.substring(decimalPart)
                var zeroCount2 = 0
                for (char in decimalStr) {
                    if (char == '0') {
                        zeroCount2++
                    } else {
                        break
                    }
                }
                collapsedCount = zeroCount2
                if (collapsedCount < minDigits) return "$prefix$rounded$suffix"// 舍入后前缀0的个数少于期望值，不再折叠
            }
            rounded.substring(decimalPart + collapsedCount).let { lastDigits ->
                SpannableStringBuilder(prefix).apply {
                    append(this@collapseZero.substring(0, decimalPart))
                    append("0")
                    val start = length
                    append(collapsedCount.toString())
                    val end = length
                    append(lastDigits)
                    append(suffix)
                    setSpan(AscentScaleSpan(ascent), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
    }
}

/** use [maxDecimals] -1 to remove tailing zeros. If the decimal's actual length is not bigger than [maxDecimals], do nothing; */
fun String.doubleRound(maxDecimals: Int, removeTailZero: Boolean = true): String {
    val trimmed = if (removeTailZero) run { if (indexOf(".") >= 0) trimEnd('0').trimEnd('.') else this } else this
    if (maxDecimals < 0)  return trimmed
    val lastDot = trimmed.lastIndexOf(".")
    return if (lastDot < 0 || trimmed.length - 1 - lastDot <= maxDecimals) this
    else BigDecimal(trimmed).setScale(maxDecimals, RoundingMode.HALF_UP).toPlainString().let { if (removeTailZero) it.trimEnd('0').trimEnd('.') else it }
}

/** use [maxDecimals] -1 to remove tailing zeros. If the decimal's actual length is not bigger than [maxDecimals], do nothing; */
fun String.doubleTruncate(maxDecimals: Int, removeTailZero: Boolean = true): String {
    val trimmed = if (removeTailZero) run { if (indexOf(".") >= 0) trimEnd('0').trimEnd('.') else this } else this
    if (maxDecimals < 0)  return trimmed
    val lastDot = trimmed.lastIndexOf(".")
    return if (lastDot < 0 || trimmed.length - 1 - lastDot <= maxDecimals) this
    else BigDecimal(trimmed).setScale(maxDecimals, RoundingMode.DOWN).toPlainString().let { if (removeTailZero) it.trimEnd('0').trimEnd('.') else it }
}
