package app.theme

import androidx.compose.ui.graphics.Color

/**
 * One palette ramp of the wallet-connect theme, from the strongest shade (100) to the weakest (300).
 */
data class AppKitColorSet(
    val color100: Color,
    val color125: Color,
    val color150: Color,
    val color175: Color,
    val color200: Color,
    val color225: Color,
    val color250: Color,
    val color275: Color,
    val color300: Color
)
