package app.text2

/**
 * Shortens to the first head and last tail characters joined by "...", e.g. "abcdefghijkl" with
 * defaults gives "abcdef...ijkl". Null, empty, negative counts, or head + tail reaching the length
 * return the input unchanged.
 */
fun String?.address(
    head: Int = 6,
    tail: Int = 4
): String? {
    if (this == null) {
        return this
    }
    if (this.isEmpty()) {
        return this
    }
    if (head < 0 || tail < 0 || head + tail >= this.length) {
        return this
    }
    return "${this.subSequence(0, head.coerceAtMost(this.length))}...${this.subSequence(this.length - tail, this.length)}"
}

/**
 * build blank with length
 *
 * @param count count letters
 */
fun buildBlank(count: Int): String {
    return buildString {
        repeat(count) {
            append(" ")
        }
    }
}

/**
 * If is String null or empty, return default string
 *
 * @param onEmpty default string
 */
inline fun String?.ifEmpty2(onEmpty: String?): String {
    return if (isNullOrEmpty()) onEmpty ?: "" else this
}

/** [ifEmpty2] in call form: ifEmpty2(text, default). */
@JvmName("ifEmpty2Of")
fun ifEmpty2(text: String?, onEmpty: String?): String = text.ifEmpty2(onEmpty)

/**
 * If String is null or empty, return first non-empty default string,
 * if all default string is empty, throw NoSuchElementException
 * @param def all default values
 */
inline fun String?.ifEmpty3(vararg def: String?): String {
    // Returns the receiver when it has content; otherwise the first default that is neither null
    // nor empty.
    return if (isNullOrEmpty()) def.first { !it.isNullOrEmpty() } ?: "" else this
}

/**
 * Limit and remove the pointless 0 after decimal point
 *
 * @param digitsAfterDot Keep the minimum number of decimal places, if it cannot be reached, no processing will be performed
 * 返回值只有两种情况，分别是
 *  1 参数s无需处理，原样返回
 *  2 参数s被处理过，是s的子串
 */
fun String.maxMeaninglessZero(digitsAfterDot: Int = 2): String {
    if (digitsAfterDot < 0) {
        return this
    } else {
        val dotIndex = this.indexOf('.')
        if (dotIndex < 0) {
            return this
        } else {
            val decimals = this.substring(dotIndex + 1)
            if (decimals.length < digitsAfterDot) {
                return this
            }
            decimals.forEach { char ->
                if (char != '0') {
                    //a meaningful digit after the dot, keep the string as it is
                    return this
                }
            }
            return if (digitsAfterDot == 0) {
                //digitsAfterDot为0时，前面的逻辑已经检测是不是所有后面的数都是0，如果是，就把.也一起去掉
                this.substring(0, dotIndex)
            } else {
                this.substring(0, dotIndex + 1 + digitsAfterDot)
            }
        }
    }
}

@JvmName("maxMeaninglessZeroOf")
fun maxMeaninglessZero(text: String, digitsAfterDot: Int = 2): String = text.maxMeaninglessZero(digitsAfterDot)


/**
 * Start is raised to 0 and end lowered to the length, so "abc".safeSub(-2, 10) gives "abc". An
 * empty receiver is returned as is.
 */
fun CharSequence.safeSub(start: Int, end: Int = this.length) = if (this.isEmpty()) {
    this
} else {
    subSequence(start.coerceAtLeast(0), end.coerceAtMost(this.length))
}
