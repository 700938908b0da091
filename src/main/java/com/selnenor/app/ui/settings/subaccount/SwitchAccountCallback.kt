/*
 * Bridges a switch-account request to the view model: on success it reports TRUE to the optional
 * caller callback and then publishes the new user state, and errors are only forwarded.
 */
package com.selnenor.app.ui.settings.subaccount

import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.user.UserStateInfo

class SwitchAccountCallback(
    private val callback: ResultCallback<Any?>?,
    private val model: SubAccountListViewModel
) : ResultCallback<UserStateInfo> {

    override fun onSuccess(data: UserStateInfo) {
        callback?.onSuccess(java.lang.Boolean.TRUE)
        model._switchAccountState.value = data
    }

    override fun onError(e: SelnenorException) {
        callback?.onError(e)
    }
}
