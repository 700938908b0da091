/*
 * Offers two ways to add balance for lending: open the deposit entry dialog, or transfer mCurrency
 * from the spot account to the lending account. Every action dismisses the dialog first.
 */
package ui.lending.dialog

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity

class LendingIncreaseBalanceDialog(
    context: Context, private val mCurrency: String = "USDT"
) : BaseDialog(context, 2) {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_lending_increate_balance
    }

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

        root.findViewById<View>(R.id.layout_part_deposit).setOnClickListener {
            dismiss()
            DepositEntryDialog.show(mContext)
        }

        root.findViewById<View>(R.id.layout_part_transfer).setOnClickListener {
            dismiss()
            TransferActivity.startTransfer(mContext,
                mCurrency,
                AccountType.Spot,
                AccountType.Lending)
        }
    }

}
