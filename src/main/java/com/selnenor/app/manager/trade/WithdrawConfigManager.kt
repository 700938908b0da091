/*
 * Requests withdrawal KYC limits and whitelist settings through WithdrawHttpApi, keeps the latest
 * successful result of each in a public property, and then forwards the outcome to an optional
 * caller callback.
 */
package com.selnenor.app.manager.trade

import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.setting.item.WithdrawWhiteListConfig
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import app.net.callback.ResultCallback

object WithdrawConfigManager {

    /**
     * Null until a KYC limit request succeeds; a failed request leaves the previous value in
     * place.
     */
    var kycLimitModel: WithdrawKycLimitModel? = null
    /**
     * Starts as a default instance and is replaced on each successful whitelist request.
     */
    var whiteListConfig: WithdrawWhiteListConfig = WithdrawWhiteListConfig()

    fun requestKycLimitModel(callback: ResultCallback<WithdrawKycLimitModel>?) {
        WithdrawHttpApi.requestKycLimit(WithdrawKycLimitCallback(callback))
    }

    fun requestWhiteListConfig(callback: ResultCallback<WithdrawWhiteListConfig>?) {
        WithdrawHttpApi.requestWhiteListConfig(WithdrawWhiteListCallback(callback))
    }

    private class WithdrawKycLimitCallback(
        private val callback: ResultCallback<WithdrawKycLimitModel>?
    ) : ResultCallback<WithdrawKycLimitModel> {
        
        /**
         * The cache is set before the caller is notified, so the caller's callback already sees
         * the new kycLimitModel; the whitelist callback follows the same order.
         */
        override fun onSuccess(result: WithdrawKycLimitModel) {
            kycLimitModel = result
            callback?.onSuccess(result)
        }
        
        override fun onError(error: SelnenorException) {
            callback?.onError(error)
        }
    }

    private class WithdrawWhiteListCallback(
        private val callback: ResultCallback<WithdrawWhiteListConfig>?
    ) : ResultCallback<WithdrawWhiteListConfig> {
        
        override fun onSuccess(result: WithdrawWhiteListConfig) {
            whiteListConfig = result
            callback?.onSuccess(result)
        }
        
        override fun onError(error: SelnenorException) {
            callback?.onError(error)
        }
    }
}
