/*
 * Shows a bottom sheet with two actions for one currency. One starts TransferActivity with
 * AccountType.Contract and AccountType.Spot, in that order. The other opens the deposit entry
 * dialog. Each handler launches its target and then closes the sheet.
 */
package app.brilatia.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import decoration.DebouncedClickListener

class BrilaTiaActionDialog(
    @JvmField val context: Context,
    @JvmField val currency: String
) :
    BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.layout_on_chain_earn_action_select_dlg
    }

    override fun onCreateView(root: View) {

        // The safe call ?. means a row missing from the layout is left without a handler. Clicks
        // reach doClick through DebouncedClickListener.
        findViewById<LinearLayout>(R.id.ll_transfer)?.setOnClickListener(object :
            DebouncedClickListener() {
            override fun doClick(v: View) {
                TransferActivity.startTransfer(
                    context,
                    currency,
                    AccountType.Contract,
                    AccountType.Spot
                )
                // The sheet is dismissed only after the transfer screen has been requested, using
                // the dialog's context.
                dismiss()
            }
        })
        findViewById<LinearLayout>(R.id.ll_deposit)?.setOnClickListener(object :
            DebouncedClickListener() {
            override fun doClick(v: View) {
                DepositEntryDialog.show(context)
                dismiss()
            }
        })
    }
}
