/*
 * Supplies fixed sample texts, a log tag and click-message strings for composer previews, plus a
 * composable that picks an icon tint from an enabled flag and a highlighted flag.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.walletconnect.s57
import zendesk.ui.compose.android.R

/**
 * An object which contains constants to be applied to the Preview in [MessageComposer]
 *
 * @suppress
 */
internal object PreviewHelper {
    /**
     * Six lines separated by newlines, for previewing multi-line input.
     */
    const val TooLongText = "1\n2\n3\n4\n5\n6"
    const val rtlText = "سجسج سجسج سجسج"
    const val Emoji = "\uD83C\uDF63"
    const val Tag = "PREVIEW"
    const val AttachButtonClickMessage = "onAttachButtonClick"
    const val SendButtonClickMessage = "onSendButtonClick"

    /**
     * Disabled wins over highlighted: when isEnabled is false the default color is returned even
     * if isHighlighted is true. The last branch applies only when the icon is enabled and not
     * highlighted.
     */
    @Composable
    fun getComposerIconTint(
        isEnabled: Boolean = true,
        isHighlighted: Boolean = false,
    ): Color =
        when {
            !isEnabled -> colorResource(R.color.default_color)
            isHighlighted -> colorResource(R.color.action_color)
            else -> s57.a.a().i()
        }
}
