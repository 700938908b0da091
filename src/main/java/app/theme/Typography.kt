package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the wallet-connect theme: the number is the font weight, titles are larger than
 * paragraphs and small text.
 */
data class Typography(
    val title400: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
    val title600: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val paragraph400: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val paragraph500: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val small400: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val small500: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val micro600: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
)
