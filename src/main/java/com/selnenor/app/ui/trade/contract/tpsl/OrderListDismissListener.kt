/*
 * When the draft list dialog closes, the dialog runs its own dismiss handling first.
 * TPSLPartialView then redraws the TP/SL counts, which also re-checks the confirm button and the
 * available size.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.content.DialogInterface
import app.trade.tpsl.PartialDraftDialog

class OrderListDismissListener : DialogInterface.OnDismissListener {
    var draftDialog: PartialDraftDialog
    var partialView: TPSLPartialView

    constructor(draftDialog: PartialDraftDialog, partialView: TPSLPartialView) : super() {
        this.draftDialog = draftDialog
        this.partialView = partialView
    }

    override fun onDismiss(dialog: DialogInterface?) {
        draftDialog.onDismissCall()
        partialView.refreshOrderCount()
    }
}
