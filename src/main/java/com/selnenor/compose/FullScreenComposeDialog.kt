/*
 * Shows caller-supplied Compose UI in a dialog that fills the whole window, under the status bar
 * and into display cutouts. Subclasses supply content through composeContent, which onCreate
 * invokes once to set up the ComposeView. dismiss is hardened against a finishing or destroyed
 * Activity and against exceptions from the base dismiss.
 */
package com.selnenor.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.util.BuildInfo
import app.util2.setStatusBarLight
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R

abstract class FullScreenComposeDialog(
    context: Context,
    themeResId: Int = R.style.SelnenorFullScreenDialog
) : AppCompatDialog(context, themeResId) {

    /**
     * Only initialized in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var composeView: ComposeView

    abstract fun composeContent(): @Composable () -> Unit

    override fun dismiss() {
        val activity = getContext()
        if (activity is android.app.Activity) {
            // Skips dismissing entirely when the host Activity is going away; the dialog is left
            // to be torn down with it.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // Any exception from the base dismiss is logged under the "FullScreenComposeDialog" tag
        // and not rethrown.
        runCatching {
            super.dismiss()
        }.onFailure {
            SelnenorLog.t("FullScreenComposeDialog").e(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = getContext()
        composeView = ComposeView(context).apply {
            // The composition is disposed when the view leaves the window, so reopening the dialog
            // recomposes from scratch.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent(composeContent())
        }
        setContentView(composeView)
        window?.apply {
            // Called after setContentView so the window fills the screen instead of keeping the
            // theme's dialog size.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setStatusBarLight()
            setBackgroundDrawableResource(android.R.color.transparent)
            // Layout flags let content extend behind the status bar; the transparent background
            // keeps the default dialog frame from showing.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // layoutInDisplayCutoutMode exists only from API 28, hence the version gate.
            if (BuildInfo.AT_LEAST_28) {
                val attributes = this.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                setAttributes(attributes)
            }
        }
    }

    companion object
}
