/*
 * Builds a light and a dark palette from fixed ARGB values and hands them, with default text
 * styles, to composables through static composition locals. ProvideAppKitThemeComposition chooses
 * the palette from the system dark setting each time it composes. Code inside content reads
 * localColors and localTypo. Code outside any provider gets the light palette and the default
 * Typography.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Provides the wallet-connect theme (colours and text styles) to the composables inside it; [Theme]
 * reads them back during composition.
 */
object AppKitTheme {

    /**
     * The factory lambda runs only when no provider is above the reader. Because the local is
     * static, a new provided value recomposes the whole provided content, not just its readers.
     */
    @JvmField
    val localColors = staticCompositionLocalOf { lightColors() }

    @JvmField
    val localTypo = staticCompositionLocalOf { Typography() }

    /** Wraps [content] in the light or dark palette, following the system setting. */
    @JvmStatic
    @Composable
    fun ProvideAppKitThemeComposition(content: @Composable () -> Unit) {
        // The system setting is read during composition, so a change to it recomposes this with
        // the other palette.
        val colors = if (isSystemInDarkTheme()) darkColors() else lightColors()
        CompositionLocalProvider(localColors provides colors, localTypo provides Typography()) {
            content()
        }
    }

    /**
     * Needs at least nine values, and extra ones are ignored; argb[0] becomes color100 and argb[8]
     * becomes color300.
     */
    private fun ramp(vararg argb: Long) = AppKitColorSet(
        Color(argb[0]), Color(argb[1]), Color(argb[2]), Color(argb[3]), Color(argb[4]),
        Color(argb[5]), Color(argb[6]), Color(argb[7]), Color(argb[8])
    )

    private fun palette(foreground: AppKitColorSet, background: AppKitColorSet, grayGlass: Color) = AppKitColors(
        accent100 = Color(0xFF3396FF),
        accent90 = Color(0xFF2D7DD2),
        accent80 = Color(0xFF2978CC),
        foreground = foreground,
        background = background,
        grayGlass = grayGlass,
        success = Color(0xFF26B562),
        error = Color(0xFFF05142),
        teal = Color(0xFF2BB6AF),
        magenta = Color(0xFFC65380),
        indigo = Color(0xFF3D5CF5),
        orange = Color(0xFFEA8C2E),
        purple = Color(0xFF794CFF)
    )

    private fun lightColors() = palette(
        foreground = ramp(0xFF141414, 0xFF2D3131, 0xFF474D4D, 0xFF636D6D, 0xFF798686, 0xFF828F8F, 0xFF8B9797, 0xFF95A0A0, 0xFF9EA9A9),
        background = ramp(0xFFFFFFFF, 0xFFF5FAFA, 0xFFF3F8F8, 0xFFEEF4F4, 0xFFEAF1F1, 0xFFE4EBEB, 0xFFDFE7E7, 0xFFD9E2E2, 0xFFD1DBDB),
        grayGlass = Color(0xFF000000)
    )

    /**
     * Shares the accent and status colours of palette with the light mode; only the two ramps and
     * grayGlass differ.
     */
    private fun darkColors() = palette(
        foreground = ramp(0xFFE4E7E7, 0xFFD0D5D5, 0xFFA8B1B1, 0xFFA8B0B0, 0xFF949E9E, 0xFF868F8F, 0xFF788080, 0xFF788181, 0xFF6E7777),
        background = ramp(0xFF141414, 0xFF191A1A, 0xFF1E1F1F, 0xFF222525, 0xFF272A2A, 0xFF2C3030, 0xFF313535, 0xFF363B3B, 0xFF3B4040),
        grayGlass = Color(0xFFFFFFFF)
    )
}
