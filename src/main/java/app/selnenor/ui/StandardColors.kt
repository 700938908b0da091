/*
 * Bundles twelve Compose colors into one immutable value, so a whole palette travels as a single
 * object.
 */
package app.selnenor.ui

import androidx.compose.ui.graphics.Color

/**
 * As a data class, palettes compare by value and copy() can derive variants.
 */
data class StandardColors(
    val textT1: Color,
    val textT2: Color,
    val textT3: Color,
    val textT4: Color,
    val textT5: Color,
    val bgB1: Color,
    val greenApp1: Color,
    val redApp1: Color,
    val greyL1: Color,
    val greyL2: Color,
    val greyL3: Color,
    val orange5: Color
)
