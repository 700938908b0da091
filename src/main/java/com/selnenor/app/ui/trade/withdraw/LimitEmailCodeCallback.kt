/*
 * Adapts a String-result network callback to the verify-code dialog: success or error of the
 * email-code request is forwarded to onSuccess or onFail, and the result string is ignored.
 */
package com.selnenor.app.ui.trade.withdraw

import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper

class LimitEmailCodeCallback(val callback: VerifyCodeInputHelper.VerifyCodeCallback) :
    ResultCallback<String> {
    override fun onSuccess(data: String) {
        callback.onSuccess()
    }

    override fun onError(e: SelnenorException) {
        callback.onFail(e)
    }
}
