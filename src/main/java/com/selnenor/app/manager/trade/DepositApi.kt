/*
 * Thin wrappers over HttpClientRequest for deposit endpoints. Each builds a GET with query
 * parameters, maps the response body to the given type and hands success or error to the optional
 * callback. Nothing is cached, so every call goes to the network.
 */
package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.trade.deposit.ContractDepositConfig
import com.selnenor.app.manager.trade.item.TGetDepositAddrResp

object DepositApi {
    fun getDepositAddress(currency: String, chainName: String, callback: ResultCallback<TGetDepositAddrResp>?) {
        // The query keys here are currency and chainName, while getDepositConfig uses
        // currencyName.
        HttpClientRequest.get("selnenor-user/wallets/v2/depositAddress")
            .setQueryParams(
                hashMapOf(
                    "currency" to currency,
                    "chainName" to chainName
                )
            )
            .setResponseDataType(TGetDepositAddrResp::class.java)
            .setCommonCallback(callback)
            .build()
            .request()

    }

    // 充币配置，这里用于合约账户充币
    fun getDepositConfig(currency: String, callback: ResultCallback<ContractDepositConfig>?) {
        HttpClientRequest.get("selnenor-deposit/app/deposits/contract/check")
            .setQueryParams(hashMapOf("currencyName" to currency))
            .setResponseDataType(ContractDepositConfig::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }
}
