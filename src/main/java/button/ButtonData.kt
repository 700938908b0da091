/*
 * Groups the size, style, text style, tint and background colour used to draw a button into one
 * immutable value with data-class equality.
 */
package button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.valtatix.appkit.ui.components.internal.commons.button.ButtonSize
import com.valtatix.appkit.ui.components.internal.commons.button.ButtonStyle

data class ButtonData(
    val size: ButtonSize,
    val style: ButtonStyle,
    val textStyle: TextStyle,
    val tint: Color,
    val background: Color
)
