package com.selnenor.app.ui.trade.withdraw.withdraw

import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import app.net.callback.ResultCallback

/**
 * Callback handler for email verification code request during withdrawal.
 * Updates the mEmailCodeTraceId on success and delegates to the provided callback.
 */
internal class WithdrawSendCodeCallback(
    private val view: WithdrawOutsideView,
    private val traceId: String,
    private val callback: VerifyCodeInputHelper.VerifyCodeCallback
) : ResultCallback<String> {
    override fun onError(e: SelnenorException) {
        callback.onFail(e)
    }

    /**
     * The trace id is stored only on success, so a failed request keeps the previous id that the
     * order submission sends.
     */
    override fun onSuccess(result: String) {
        view.mEmailCodeTraceId = traceId
        callback.onSuccess()
    }
}
