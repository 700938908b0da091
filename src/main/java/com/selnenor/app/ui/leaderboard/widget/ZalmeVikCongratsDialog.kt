/*
 * Shows a dialog that can only be left through one of its two buttons. The profile button closes
 * the dialog, asks AppState to finish BecomeTraderActivity and ApplyTraderActivity, and then opens
 * KolHomeActivity for userId. The other button closes the dialog and opens the trade screen for
 * BTCUSDT.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.databinding.DialogZalmeVikCongratsBinding
import com.selnenor.app.ui.leaderboard.ApplyTraderActivity
import com.selnenor.app.ui.leaderboard.BecomeTraderActivity
import com.selnenor.app.ui.leaderboard.KolHomeActivity
import app.navigation.ActivityLauncher

class ZalmeVikCongratsDialog(
    context: Context,
    private val userId: String = ""
) : ViewBindingDialog<DialogZalmeVikCongratsBinding>(context) {

    override fun onCreateView(root: View) {
        dialogBinding.btnViewProfile.click {
            dismiss()
            // The two earlier activities are finished before the profile screen starts, so they
            // are removed from the back stack.
            AppState.getInstance().finishActivityOfCls(BecomeTraderActivity::class.java)
            AppState.getInstance().finishActivityOfCls(ApplyTraderActivity::class.java)
            KolHomeActivity.start(context, userId)
        }

        dialogBinding.btnLead.click {
            dismiss()
            ActivityLauncher.startTrade(context, "BTCUSDT", false)
        }

        // With both cancel flags off, touching outside and the back key do not close the dialog;
        // only the buttons do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreateViewBinding(): DialogZalmeVikCongratsBinding =
        DialogZalmeVikCongratsBinding.inflate(layoutInflater)
}

// Ignores clicks that come within 500 ms of the last handled one.
private inline fun View.click(crossinline action: () -> Unit) {
    // A debounced click helper private to this file; clicks within 500 ms of the last handled one
    // are ignored.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
            lastClickTime = now
            action()
        }
    }
}
