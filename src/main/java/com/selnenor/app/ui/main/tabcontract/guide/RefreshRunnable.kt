/*
 * Reruns the dialog's updateUI, but only while the dialog is still showing.
 */
package com.selnenor.app.ui.main.tabcontract.guide

class RefreshRunnable(private val dialog: FuturesGuideDialog) : Runnable {
    override fun run() {
        if (dialog.isShowing) {
            dialog.updateUI()
        }
    }
}
