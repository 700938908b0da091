/*
 * Closes the settings activity when the copy success dialog's button is pressed.
 */
package com.selnenor.app.ui.leaderboard

import com.selnenor.app.ui.leaderboard.widget.CopySuccessDialog

class ResultDismissListenerAlt(private val activity: SmartCopySettingActivity) : CopySuccessDialog.QuickCopySuccessListener {
    override fun onBtnClick() {
        activity.finish()
    }
}
