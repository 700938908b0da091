/*
 * Passes a transfer result through to the caller's callback and, when the transfer touched the
 * Lending account, also asks LendingManager to refresh its data.
 */
package com.selnenor.app.ui.trade.transfer

import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.lending.LendingManager
import app.net.callback.ResultCallback

class TransferRequestCallback(private val callback: ResultCallback<Boolean>?, private val model: TransferViewModel) :
    ResultCallback<Boolean> {
    override fun onError(e: SelnenorException) {
        callback?.onError(e)
    }

    override fun onSuccess(result: Boolean) {
        callback?.onSuccess(result)
        // The accounts are read from the model when the result arrives, not when the request was
        // sent, so a change made in between decides whether the refresh runs.
        if (model.fromAccount == AccountType.Lending || model.toAccount == AccountType.Lending) {
            LendingManager.getInstance().refreshData()
        }
    }
}
