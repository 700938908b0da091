package app.resource

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui.tradehistory.BottomTipDialog

/**
 * Helpers that dialogs and pages share: a colour read through a dialog's context, the bottom tip
 * sheet, and whether a context's page is still running.
 */
object ColorUtil {

    @JvmStatic
    fun getColor(dialog: Dialog, @ColorRes id: Int): Int = ContextCompat.getColor(dialog.context, id)

    /** Shows the tip in the bottom tip sheet, unless the page is gone. */
    @JvmStatic
    fun showBottomTips(context: Context, @StringRes tipResId: Int) {
        if (isRunning(context)) BottomTipDialog(context, tipResId).show()
    }

    @JvmStatic
    fun showBottomTips(context: Context, tip: CharSequence) {
        if (isRunning(context)) BottomTipDialog(context, tip).show()
    }

    /** False when the context is (or wraps) an Activity that is finishing or destroyed. */
    @JvmStatic
    fun isRunning(context: Context?): Boolean {
        if (context == null) return false
        val activity: Activity = context.asActivity() ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }
}
