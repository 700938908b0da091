/*
 * Holds index-slicing constants for a 32-way tree and array helpers that return a new array one
 * slot longer or shorter, leaving the receiver unchanged.
 */
package app.vector

internal const val LOG_MAX_BRANCHING_FACTOR = 5
internal const val MAX_BRANCHING_FACTOR = 32 /* 2^LOG_MAX_BRANCHING_FACTOR */
internal const val MAX_BRANCHING_FACTOR_MINUS_ONE = MAX_BRANCHING_FACTOR - 1
internal const val MAX_SHIFT = 30

internal inline fun indexSegment(index: Int, shift: Int): Int {
    // Takes the five bits of index starting at shift; index 100 with shift 5 gives 3.
    return index shr shift and MAX_BRANCHING_FACTOR_MINUS_ONE
}

fun Array<Any?>.insertAt(index: Int, value: Any?) : Array<Any?> {
    val new = arrayOfNulls<Any?>(size + 1)
    copyInto(new, 0, 0, index)
    copyInto(new, index + 1, index, size)
    new[index] = value
    return new
}

fun Array<Any?>.removeAt(index: Int) : Array<Any?> {
    val new = arrayOfNulls<Any?>(size - 1)
    copyInto(new, 0, 0, index)
    copyInto(new, index, index + 1, size)
    return new
}
