/*
 * Shows a reminder dialog whose deposit button closes the dialog and then opens SearchCoinActivity
 * with argument 1. The layout comes from getViewBinding, which inflates with the dialog context's
 * inflater.
 */
package app.trade.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.databinding.DialogAirdropPosReminderBinding
import com.selnenor.app.ui.search.SearchCoinActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.util2.clicks

/**
 * 空投合约仓位提示
 */
class AirdropPosReminderDialog(context: Context) : SingleBindingDialog<DialogAirdropPosReminderBinding>(context) {
    override fun onCreateView(root: View?) {
        //请求存款
        binding.depositBtn.clicks {
            // Dismisses first, so the reminder is already closed when the new screen opens.
            dismiss()
            SearchCoinActivity.start(context, 1)
        }
    }

    override fun getViewBinding(): DialogAirdropPosReminderBinding
        = DialogAirdropPosReminderBinding.inflate(
            LayoutInflater.from(context)
        )
}
