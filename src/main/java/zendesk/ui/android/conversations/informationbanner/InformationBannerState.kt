/*
 * Immutable banner text and color; InformationBannerView treats a textColor of 0 as unset.
 */
package zendesk.ui.android.conversations.informationbanner

import androidx.annotation.ColorInt

data class InformationBannerState(
    val text: String = "",
    @ColorInt internal val textColor: Int = 0
)
