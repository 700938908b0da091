/*
 * Design-time previews of PlatformTabRow, one for each tab selection, each passing a no-op change
 * callback. A separate empty preview renders nothing and gives a blank baseline.
 */
package tabrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.valtatix.appkit.ui.components.internal.commons.switch_.PlatformTab

private object PlatformTabRowPreviews {

    @JvmStatic
    @Preview(showBackground = true)
    @Composable
    fun emptyTabRowPreview() {
    }

    @JvmStatic
    @Preview(showBackground = true)
    @Composable
    fun mobileTabRowPreview() {
        PlatformTabRow(PlatformTab.MOBILE, {})
    }

    @JvmStatic
    @Preview(showBackground = true)
    @Composable
    fun webTabRowPreview() {
        PlatformTabRow(PlatformTab.WEB, {})
    }
}
