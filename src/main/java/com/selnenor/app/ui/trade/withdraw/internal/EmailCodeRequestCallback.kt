/*
 * Bridges the email-code request result to the verify-code input: on success it records the trade
 * id on the activity as emailCodeTraceId before reporting success, and errors pass straight
 * through.
 */
package com.selnenor.app.ui.trade.withdraw.internal

import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import app.net.callback.ResultCallback

class EmailCodeRequestCallback(
    private val activity: WithdrawInternalActivity,
    private val tradeId: String,
    private val callback: VerifyCodeInputHelper.VerifyCodeCallback
) : ResultCallback<String> {
    override fun onError(e: SelnenorException) {
        callback.onFail(e)
    }

    override fun onSuccess(data: String) {
        activity.emailCodeTraceId = tradeId
        callback.onSuccess()
    }
}
