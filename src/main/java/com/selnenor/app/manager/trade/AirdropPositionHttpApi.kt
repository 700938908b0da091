/*
 * Wraps three airdrop-position order endpoints. Cancel is a DELETE whose parameters travel in the
 * query string, while close and replace are POSTs whose parameters travel in the body. Each call
 * asks for the reply as a plain String and reports the result only through the caller's callback.
 */
package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import com.selnenor.app.common.util.HttpClientRequest

object AirdropPositionHttpApi {
    /**
     * The params map takes String values because it goes to setQueryParams. The body maps of close
     * and replace take Any values instead.
     */
    fun orderCancel(params: Map<String, String>, callback: ResultCallback<*>) {
        HttpClientRequest.delete("selnenor-strategy/airdrop-position/order/cancel")
            .setQueryParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun orderClose(params: Map<String, Any>, callback: ResultCallback<*>) {
        HttpClientRequest.post("selnenor-strategy/airdrop-position/order/close")
            .setBodyParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun orderReplace(params: Map<String, Any>, callback: ResultCallback<*>) {
        HttpClientRequest.post("selnenor-strategy/airdrop-position/order/replace")
            .setBodyParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }
}
