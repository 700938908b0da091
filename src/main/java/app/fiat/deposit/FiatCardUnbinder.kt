/*
 * Deletes a bound fiat card after the user confirms in a warning dialog. onClickUnbindCard builds
 * the prompt, and its confirm button leads to deleteCard, which shows a loading dialog and sends
 * the delete request. UnbindCallback handles the reply, and both of its branches cancel that
 * loading dialog, show a toast and pass the result on to the caller's optional callback.
 */
package app.fiat.deposit

import android.content.Context
import android.content.DialogInterface

import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.trade.FiatTradeHttpApi
import com.selnenor.app.ui.widget.dialog.CommonConfirmDialog
import app.net.callback.ResultCallback
import app.log.ToastUtil
import app.payment.CardBindEvent
import org.greenrobot.eventbus.EventBus

object FiatCardUnbinder {

    private fun deleteCard(context: Context, cardId: String, callback: ResultCallback<String>?) {
        // The loading dialog opened here is closed only by UnbindCallback, in either its success
        // or its error branch.
        ActivityUtils.showLoadingDialog(context)
        FiatTradeHttpApi.deleteBanAccount(cardId, UnbindCallback(context, callback))
    }

    /**
     * Nothing is sent until the confirm button is pressed. The callback may be null, and then only
     * the toast and the posted event report the outcome.
     */
    fun onClickUnbindCard(context: Context, cardId: String, callback: ResultCallback<String>?) {
        CommonConfirmDialog.Builder(context)
            .setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(context.getString(R.string.fiat_withdraw_delete_acc))
            .setMessage(context.getString(R.string.fiat_withdraw_delete_tip))
            .setConfirmBtnText(context.getString(R.string.fiat_withdraw_delete))
            .setConfirmBtnCallback{ dialog, which -> onConfirmUnbind(context, cardId, callback, dialog, which) }
            .build()
            .show()
    }

    private fun onConfirmUnbind(
        context: Context,
        cardId: String,
        callback: ResultCallback<String>?,
        dialog: DialogInterface?,
        which: Int
    ) {
        deleteCard(context, cardId, callback)
    }

    private class UnbindCallback(private val context: Context, private val callback: ResultCallback<String>?) : ResultCallback<String> {
        override fun onSuccess(data: String) {
            // Subscribers learn of the removal through EventBus before the caller's own callback
            // runs.
            EventBus.getDefault().post(CardBindEvent(2))
            ActivityUtils.cancelLoadingDialog(context)
            ToastUtil.showSuccess(context.getString(R.string.c2c_successful))
            callback?.onSuccess(data)
        }

        override fun onError(e: SelnenorException) {
            ActivityUtils.cancelLoadingDialog(context)
            ToastUtil.showError(e.errorMsg)
            callback?.onError(e)
        }
    }
}
