/*
 * Hosts the Compose InformationBanner inside a FrameLayout so that a view hierarchy can show it.
 * Two Compose state holders connect the two sides. render stores the new rendering and copies its
 * text and color into them, and the ComposeView content reads them, so it recomposes after each
 * update. Kotlin runs property initializers in declaration order, so the holders and the default
 * color exist before init builds the content.
 */
package zendesk.ui.android.conversations.informationbanner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat.getColor
import zendesk.ui.android.R
import zendesk.ui.android.Renderer

class InformationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs, defStyleRes), Renderer<InformationBannerRendering> {

    /**
     * Current rendering; each render call passes it to the update lambda and keeps the result.
     */
    private var rendering: InformationBannerRendering = InformationBannerRendering()

    private val text = mutableStateOf(rendering.state.text)

    @ColorInt
    private val textDefaultColor: Int =
        getColor(context, R.color.default_color_on_background)

    /**
     * Starts at the resource default, so the first composition has a color before render runs.
     */
    private val textColor = mutableStateOf(Color(textDefaultColor))

    init {
        val composeView = ComposeView(context).apply {
            id = R.id.zuia_information_banner_compose_view
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            isFocusable = true

            // The state values are read inside this lambda, which is why later writes from render
            // recompose the banner.
            setContent {
                InformationBanner(
                    text = text.value,
                    textColor = textColor.value
                )
            }
        }
        addView(composeView)
        // The identity update applies the initial rendering and resolves its color.
        render { it }
    }

    override fun render(renderingUpdate: (InformationBannerRendering) -> InformationBannerRendering) {
        rendering = renderingUpdate(rendering)

        text.value = rendering.state.text
        // A textColor of 0 counts as unset. For example, a default InformationBannerState gives
        // textDefaultColor, while an opaque black 0xFF000000 is kept as it is.
        textColor.value = Color(rendering.state.textColor.takeUnless { it == 0 } ?: textDefaultColor)
    }
}
