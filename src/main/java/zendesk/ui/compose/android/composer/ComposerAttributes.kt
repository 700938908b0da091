/*
 * Holds fixed values shared by composer composables: two alpha levels, a character constant, and
 * one KeyboardOptions that capitalizes sentences, enables autocorrect, uses a text keyboard and
 * shows a Send IME action.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * An object which contains constants applied to various composables
 *
 * @suppress
 */
internal object ComposerAttributes {
    const val AttachmentAlpha = .85f
    const val FieldAlpha = 0.85f
    const val EmptySpaceValue = '0'

    /**
     * Created once when the object is first used, so every composable that reads it gets the same
     * KeyboardOptions instance.
     */
    val KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        autoCorrect = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Send,
    )
}
