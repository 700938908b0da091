/*
 * Holds a theme's base colors and derives translucent variants from them. Each derived property is
 * computed on every access by copying a base color with a fixed alpha. Because these properties
 * are declared in the class body, they are not part of the data class equals, hashCode or copy.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class AppKitColors(
    val accent100: Color,
    val accent90: Color,
    val accent80: Color,
    val foreground: AppKitColorSet,
    val background: AppKitColorSet,
    val grayGlass: Color,
    val success: Color,
    val error: Color,
    val teal: Color,
    val magenta: Color,
    val indigo: Color,
    val orange: Color,
    val purple: Color
) {
    val inverse100: Color
        get() = Color.White
    val inverse000: Color
        get() = Color.Black
    /**
     * copy(alpha = ...) replaces the alpha rather than scaling it. A success color at 0.5 alpha
     * still yields 0.15 here, not 0.075.
     */
    val success15: Color
        get() = this.success.copy(alpha = 0.15f)
    val accent20: Color
        get() = this.accent100.copy(alpha = 0.2f)
    val accent15: Color
        get() = this.accent100.copy(alpha = 0.15f)
    val accent10: Color
        get() = this.accent100.copy(alpha = 0.1f)
    /**
     * The grayGlass variants run from 0.02 to 0.3 alpha. The numeric suffix matches the alpha in
     * hundredths, for example 05 is 0.05.
     */
    val grayGlass02: Color
        get() = this.grayGlass.copy(alpha = 0.02f)
    val grayGlass05: Color
        get() = this.grayGlass.copy(alpha =0.05f)
    val grayGlass10: Color
        get() = this.grayGlass.copy(alpha = 0.1f)
    val grayGlass15: Color
        get() = this.grayGlass.copy(alpha = 0.15f)
    val grayGlass20: Color
        get() = this.grayGlass.copy(alpha = 0.2f)
    val grayGlass25: Color
        get() = this.grayGlass.copy(alpha = 0.25f)
    val grayGlass30: Color
        get() = this.grayGlass.copy(alpha = 0.3f)
}
