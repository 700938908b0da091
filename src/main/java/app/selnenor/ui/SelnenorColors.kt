/*
 * Holds two fixed sets of twelve theme colors, one light and one dark, each packed into a
 * StandardColors value. realTimeColorPalette returns one of them, choosing by a dark flag that,
 * unless the caller passes one, comes from ThemeManager. Each palette is filled by position, so
 * its order of constants must follow the order of the StandardColors fields.
 */
package app.selnenor.ui

import androidx.compose.ui.graphics.Color
import app.context.ThemeManager

/**
 * Both palettes fill these slots by position, so adding, removing or reordering a field means
 * changing both constructors below in the same way.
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
    val orange5: Color,
)

/**
 * light mode
 */
val textT1 = Color(0xFF141414)
val textT2 = Color(0xFF858585)
val textT3 = Color(0xFFABABAB)
val textT4 = Color(0xFFCCCCCC)
val textT5 = Color(0xFFFFFFFF)
val bgB1 = Color(0xFFFFFFFF)
val greenApp1 = Color(0xFF1DBF53)
val redApp1 = Color(0xFFF5474B)
val greyL1 = Color(0xFFF5F5F5)
val greyL2 = Color(0xFFEBEBEB)
val greyL3 = Color(0xFFDBDBDB)
val orange5 = Color(0xFFFFEFE0)

/**
 * dark mode
 */
val darkTextT1 = Color(0xFFFFFFFF)
val darkTextT2 = Color(0xFF858585)
val darkTextT3 = Color(0xFF666666)
val darkTextT4 = Color(0xFF525252)
val darkTextT5 = Color(0xFF111111)
val darkBgB1 = Color(0xFF111111)
val darkGreenApp1 = Color(0xFF2BB53D)
val darkRedApp1 = Color(0xFFFF4549)
val darkGreyL1 = Color(0xFF1F1F1F)
val darkGreyL2 = Color(0xFF292929)
val darkGreyL3 = Color(0xFF333333)
val darkOrange5 = Color(0xFF2E1E0D)


/**
 * The arguments are positional, so swapping two lines still compiles but gives a role the wrong
 * color.
 */
private val lightPalette = StandardColors(
    textT1,
    textT2,
    textT3,
    textT4,
    textT5,
    bgB1,
    greenApp1,
    redApp1,
    greyL1,
    greyL2,
    greyL3,
    orange5,
)
private val darkPalette = StandardColors(
    darkTextT1,
    darkTextT2,
    darkTextT3,
    darkTextT4,
    darkTextT5,
    darkBgB1,
    darkGreenApp1,
    darkRedApp1,
    darkGreyL1,
    darkGreyL2,
    darkGreyL3,
    darkOrange5,
)

/**
 * The default is evaluated on every call that omits isDark, so such calls read ThemeManager's
 * current state. The result is one of two shared palette instances, not a new object.
 */
fun realTimeColorPalette(isDark: Boolean = ThemeManager.getInstance().isDark()): StandardColors {
    return if (isDark) {
        darkPalette
    } else {
        lightPalette
    }
}
