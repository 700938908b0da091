/*
 * Renders a UInt as decimal digits plus a trailing U, e.g. "7U".
 */
package unsigned

object UnsignedIntToString : (UInt) -> CharSequence {
    override operator fun invoke(i: UInt): CharSequence {
        // 返回无符号整数的字符串表示，通常后面加个 'U' 表示无符号
        return i.toString() + "U"
    }
}
