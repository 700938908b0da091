/*
 * Wraps the KYC backend endpoints as fire-and-forget calls whose outcome arrives only through the
 * supplied ResultCallback. Each function builds its parameters, then runs the same
 * HttpClientRequest chain: choose GET or POST and a path, attach params, attach the callback, set
 * a response type or parser, build, then request. Only the country configuration call checks the
 * shared cachedIxrerexCountries field first, and it can answer synchronously without any network
 * traffic.
 */
package com.selnenor.app.manager.kyc

import app.net.callback.ResultCallback
import org.json.JSONObject
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.IxrerexTokenItem

object KycHttpApi {

    // Country list returned directly when already present
    @JvmField
    var cachedIxrerexCountries: MutableList<IxrerexCountry>? = null

    // 获取jumio国家列表配置
    fun getIxrerexCountryConfig(callback: ResultCallback<*>? = null) {
        // A null cache and an empty cache both fall through to the network, so an empty list never
        // short-circuits the request.
        if (cachedIxrerexCountries.isNullOrEmpty().not()) {
            (callback as ResultCallback<Any?>?)?.onSuccess(cachedIxrerexCountries)
            return
        }
        val params = hashMapOf<String, String>()
        val request = HttpClientRequest.get("selnenor-kyc/kyc/config")
            .setQueryParams(params)
        // The anonymous TypeToken subclass keeps the generic List<IxrerexCountry> type at runtime,
        // which erasure would otherwise lose.
        val type = object : TypeToken<List<IxrerexCountry>>() {}.type
        // Here the custom parser decodes a list of rows using the captured type, where the other
        // calls set a single response data type instead.
        request
            .setCustomParser(HttpClientRequest.ContentRowListParser<IxrerexCountry>(type))
            .setCommonCallback(callback)
            .build()
            .request()
    }

    // IXREREX_CHECK
    fun requestIxrerexCheck(callback: ResultCallback<*>? = null) {
        val params = hashMapOf<String, Any>()
        HttpClientRequest.post("selnenor-kyc/kyc/ixrerex/check")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    // 获取jumio token 数据
    fun requestSdkToken(country: String = "", documentType: String = "", callback: ResultCallback<*>?) {
        val params = hashMapOf<String, Any>()
        // ixrerexOptions is sent only when both country and documentType are non-empty; otherwise
        // the body is an empty map.
        if (country.isNotEmpty() && documentType.isNotEmpty()) {
            val tmpParams = hashMapOf<String, Any>()
            tmpParams["country"] = country
            tmpParams["documentType"] = documentType
            tmpParams["consentFill"] = true
            // For example, country "USA" with documentType "PASSPORT" yields ixrerexOptions
            // holding both values plus consentFill true; consentFill is never sent as false.
            params["ixrerexOptions"] = JSONObject(tmpParams as Map<*, *>)
        }
        HttpClientRequest.post("selnenor-kyc/kyc/ixrerex/token")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(IxrerexTokenItem::class.java)
            .build()
            .request()
    }

    // 离开原因
    fun submitExitReason(id: Int, callback: ResultCallback<*>? = null) {
        val params = hashMapOf<String, Any>()
        params["leaveReasonType"] = id
        HttpClientRequest.post("selnenor-kyc/kyc/question/collect")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    // 二维码识别
    fun verifyQrCode(code: String = "", callback: ResultCallback<*>?) {
        val params = hashMapOf<String, Any>()
        // The default empty code is still posted as-is rather than skipped.
        params["code"] = code
        HttpClientRequest.post("selnenor-kyc/kyc/general/verify")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

}
