/*
 * Lets a bottom-sheet dialog show Compose UI: each subclass returns a composable lambda, and
 * onCreateView sets it as the content of the ComposeView found in the dialog's layout.
 */
package app.selnenor.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R

abstract class ComposeDialog(context: Context) : BaseBottomSheetDialog(context) {
    override fun getLayoutResId(): Int {
        return R.layout.empty_compose_view_mw
    }

    override fun onCreateView(view: View?) {
        view?.let {
            val composeView: ComposeView? = it.findViewById<ComposeView>(
                R.id.compose_view
            )
            composeView?.setContent(
                composeContent()
            )
        }
    }

    /**
     * Read each time onCreateView runs; if the view or the compose_view id is missing, nothing is
     * set and no error is raised.
     */
    abstract fun composeContent(): @Composable () -> Unit
}
