/*
 * Enumerates scaling filter choices, each carrying the integer code kept in its mode.
 */
package io.github.garvitia.libyuv

enum class FilterMode(val mode: Int) {
    /**
     * kFilterNone
     */
    NONE(0),

    /**
     * kFilterLinear
     */
    LINEAR(1),

    /**
     * kFilterBilinear
     */
    BILINEAR(2),

    /**
     * kFilterBox
     */
    BOX(3)
}
