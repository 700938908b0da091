/*
 * Shows a dialog for one submitted withdrawal order, from which the user can close it, open the
 * withdrawal history, or start cancelling the order. Cancelling goes through a confirmation
 * dialog, then a cancel request for the order's id while a loading dialog is shown, and ends in a
 * success or failure notice. Each step dismisses this dialog before the next one opens, and a new
 * instance is built when the user backs out of the confirmation.
 */
package ui.withdraw

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.DialogWithdrawSubmittedBinding
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.trade.withdraw.WithdrawHistoryActivity
import com.selnenor.app.ui.widget.dialog.CommonConfirmDialog
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog

class CancelWithdrawDialog(context: Context, private val mOrder: WithdrawOrder) :
    ViewBindingBaseDialog<DialogWithdrawSubmittedBinding>(context, 1) {
    override fun onCreateViewBinding(): DialogWithdrawSubmittedBinding {
        return DialogWithdrawSubmittedBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun onCreateView(root: View) {
        val cancelWithdraw = mContext.getString(R.string.cancel_withdraw)
        // The cancelWithdraw text ends wrapTxt, and the same string is passed below so that only
        // that part is colored and underlined.
        val wrapTxt = mContext.getString(R.string.change_mind) + " " + cancelWithdraw
        mBinding.tvCancelWithdraw.text = SpanBuilder.create(wrapTxt)
            .addForegroundPart(cancelWithdraw, ContextCompat.getColor(mContext, R.color.text_h1))
            .addUnderlinePart(cancelWithdraw)
            .build()
        // Tapping the highlighted text leaves this dialog for the confirmation step.
        mBinding.tvCancelWithdraw.setOnClickListener {
            showConfirmCancelDialog()
        }
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed first, then the history screen is started with the dialog's
        // context.
        mBinding.btnViewHistory.setOnClickListener {
            dismiss()
            WithdrawHistoryActivity.start(mContext)
        }
    }

    private fun showConfirmCancelDialog() {
        // The confirmation's callbacks use only mContext and mOrder, so they still work after this
        // dialog is dismissed.
        dismiss()
        CommonConfirmDialog.Builder(mContext)
            .setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(mContext.getString(R.string.cancel_withdraw))
            .setMessage(mContext.getString(R.string.cancel_withdraw_tip))
            .setCancelBtnText(mContext.getString(R.string.withdraw_back))
            .setCancelBtnCallback { _, _ ->
                // Going back reopens the submitted dialog for the same order
                CancelWithdrawDialog(mContext, mOrder).show()
            }
            .setConfirmBtnCallback { _, _ ->
                requestCancel()
            }
            .build()
            .show()
    }

    private fun requestCancel() {
        dismiss()
        // A loading dialog covers the network call, and both result callbacks cancel it before
        // showing their notice.
        ActivityUtils.showLoadingDialog(mContext)
        // The request is keyed by the order's id; the string returned on success is not used.
        WithdrawHttpApi.cancelWithdraw(mOrder.orderId, object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                dismiss()
                ActivityUtils.cancelLoadingDialog(mContext)
                showCancelSuccessDialog()
            }

            override fun onError(e: SelnenorException) {
                dismiss()
                ActivityUtils.cancelLoadingDialog(mContext)
                // The error's message becomes the body text of the failure notice.
                showCancelFailDialog(e.errorMsg)
            }

        })
    }

    /**
     * Builds a closable success notice with only an icon and title and no button callback.
     */
    fun showCancelSuccessDialog() {
        CommonNoticeDialog.Builder(mContext)
            .setIconRes(R.drawable.ic_trade_result_success)
            .setBtnCloseEnable(true)
            .setTitle(mContext.getString(R.string.withdraw_cancel_suc))
            .build()
            .show()
    }

    /**
     * The failure notice's button opens the withdrawal history.
     */
    private fun showCancelFailDialog(msg: String) {
        CommonNoticeDialog.Builder(mContext)
            .setIconRes(R.drawable.ic_trade_result_fail)
            .setTitle(mContext.getString(R.string.withdraw_cancel_fail))
            .setBtnText(mContext.getString(R.string.withdraw_view_history))
            .setBtnCallback { _, _ ->
                WithdrawHistoryActivity.start(mContext)
            }
            .setMessage(msg)
            .build()
            .show()
    }
}
