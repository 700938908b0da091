/*
 * Shows a trade status dialog for one order. On dismissal the block callback reports whether the
 * user chose to see the order's details, which also opens the trade history detail screen.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.view.View
import app.util2.clicks
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogMemeTradeStatusBinding
import com.selnenor.app.ui.meme.history.MemeTradeHistoryDetailActivity

class MemeTradeStatusDialog(
    context: Context,
    private val orderId: String,
    private val block: (seeDetailClicked: Boolean) -> Unit,
) : BaseDialog(context, 1) {

    private var detailRequested = false

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * The callback runs after every dismiss() call, carrying the flag set by the detail link.
     */
    override fun dismiss() {
        super.dismiss()
        block(detailRequested)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_meme_trade_status

    override fun onCreateView(rootView: View?) {
        rootView ?: return
        val binding = DialogMemeTradeStatusBinding.bind(rootView)
        binding.btnGotIt.clicks { dismiss() }
        binding.tvSeeDetail.clicks {
            val ctx = binding.tvSeeDetail.context
            // Set before dismiss so the callback receives true; the context was read beforehand
            // for starting the activity.
            detailRequested = true
            dismiss()
            MemeTradeHistoryDetailActivity.startTradeDetail(ctx, orderId)
        }
    }
}
