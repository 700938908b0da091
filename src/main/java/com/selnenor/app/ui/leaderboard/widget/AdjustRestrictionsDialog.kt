/*
 * Shows a two-button dialog and reports the user's choice through one callback. Each button stores
 * its choice in turnOn and then dismisses, and the dismiss listener passes turnOn to the
 * registered listener. Any other dismissal reports whatever turnOn last held, which is false until
 * the turn-on button has been pressed.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.databinding.DialogAdjustRestrictionsBinding

class AdjustRestrictionsDialog(context: Context) : ViewBindingDialog<DialogAdjustRestrictionsBinding>(context) {
    private var onBtnClickListener: OnBtnClickListener? = null

    // Whether the dialog was closed with the turn-on button
    private var turnOn = false

    override fun onCreateView(root: View) {
        // Dismissal is the only reporting path, so the buttons must set turnOn before calling
        // dismiss.
        setOnDismissListener {
            onBtnClickListener?.onBtnClick(turnOn)
        }

        dialogBinding.btnTurnOn.click {
            turnOn = true
            dismiss()
        }

        dialogBinding.btnCancel.click {
            turnOn = false
            dismiss()
        }
    }

    /**
     * With no listener set, the choice is dropped when the dialog closes.
     */
    fun setOnBtnClickListener(listener: OnBtnClickListener) {
        onBtnClickListener = listener
    }

    override fun onCreateViewBinding(): DialogAdjustRestrictionsBinding =
        DialogAdjustRestrictionsBinding.inflate(layoutInflater)

    interface OnBtnClickListener {
        fun onBtnClick(turnOn: Boolean)
    }
}

// Ignores clicks that come within 500 ms of the last handled one.
private inline fun View.click(crossinline action: () -> Unit) {
    // Each view gets its own lastClickTime inside its listener, and because it starts at 0 the
    // first click always runs; for example, after a click at 1000 ms, a click at 1400 is ignored
    // (400 is not over 500) and one at 1501 runs.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
            lastClickTime = now
            action()
        }
    }
}
