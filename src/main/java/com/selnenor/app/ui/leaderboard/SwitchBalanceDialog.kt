package com.selnenor.app.ui.leaderboard

import com.selnenor.android.runtime.app.AppState
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikSelectAvailableDialog

/**
 * Lets a copier switch the balance source of a copy between futures and spot, over the current
 * screen. The callback runs only when the confirmed source differs from the one shown; nothing
 * opens before the copier record has loaded.
 */
class SwitchBalanceDialog(private val copierInfo: CopierInfo?) {

    var onResultActionCallback: (() -> Unit)? = null

    fun show(isContract: Boolean) {
        val activity = AppState.getInstance().currentActivity ?: return
        if (copierInfo == null || activity.isFinishing) {
            return
        }
        ZalmeVikSelectAvailableDialog(activity, isContract).apply {
            setOnConfirmClickListener { futuresSelected ->
                if (futuresSelected != isContract) {
                    onResultActionCallback?.invoke()
                }
            }
        }.show()
    }
}
