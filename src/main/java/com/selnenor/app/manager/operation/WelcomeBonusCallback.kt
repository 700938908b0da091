/*
 * Parses the welcome config response with JsonUtil and, on success with non-null data, writes it
 * to OperationManager.welcomeBonusConfig; errors are only printed.
 */
package com.selnenor.app.manager.operation

import app.net.callback.CommonResponseCallback
import app.util.JsonUtil
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.setting.item.WelcomeBonusConfig

class WelcomeBonusCallback : CommonResponseCallback<WelcomeBonusConfig>() {
    override fun parseResponse(responseString: String?): WelcomeBonusConfig? {
        return responseString?.run {
            JsonUtil.fromJson(this, WelcomeBonusConfig::class.java)
        }
    }

    override fun onSuccess(data: WelcomeBonusConfig?, code: Int) {
        // A null result leaves the previous config in place.
        data ?: return
        OperationManager.welcomeBonusConfig = data
    }

    override fun onError(e: SelnenorException) {
        e.printStackTrace()
    }

}
