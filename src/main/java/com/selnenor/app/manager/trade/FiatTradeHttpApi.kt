/*
 * Wraps the fiat withdrawal endpoints: form fields for a currency and method, binding and
 * unbinding bank accounts, supported countries, saved withdraw cards, and submitting a withdraw
 * order. getAccountFields stamps the requested fiat and type onto the FiatAccountFields it gets
 * back. addBankAccount then reads that object's accountFields and bankFields to decide which
 * values to send. Optional filters are left out of the query when null or empty, rather than sent
 * blank. Every result goes back only through the caller's callback.
 */
package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.trade.fiat.item.FiatAccountFields
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawCard
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawResponse
import android.text.TextUtils

object FiatTradeHttpApi {

    fun addBankAccount(
        fiat: String,
        method: String,
        accountFields: FiatAccountFields,
        fieldValueMap:Map<String,String>,
        callback: ResultCallback<*>?
    ) {
        // The body always holds currency and payment_method, followed by one entry for each field
        // name in accountFields and then bankFields. A field with no entry in fieldValueMap is
        // sent as an empty string, and map keys that match no field are dropped. For example,
        // fields [iban] with the map {iban: X, note: Y} send currency, payment_method and iban=X.
        val param = HashMap<String, String>()
        param["currency"] = fiat
        param["payment_method"] = method
        val accountFieldList = accountFields.accountFields
        val bankFieldList = accountFields.bankFields
        accountFieldList.forEach {
            param[it.name] = fieldValueMap.getOrDefault(it.name,"")
        }
        bankFieldList.forEach {
            param[it.name] = fieldValueMap.getOrDefault(it.name,"")
        }

        HttpClientRequest.post("selnenor-uni-trade/fiat/withdraw/account/add")
            .setBodyParams(param)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }
    /**
     * Unbinds by bankId using a GET with a query parameter, not a DELETE.
     */
    fun deleteBanAccount(bandId: String, callback: ResultCallback<*>?) {
        val param = HashMap<String, String>()
        param["bankId"] = bandId
        HttpClientRequest.get("selnenor-uni-trade/fiat/withdraw/account/unbind")
            .setQueryParams(param)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    fun getAccountFields(fiat: String, type: String, callback: ResultCallback<*>?) {
        val param = HashMap<String, String>()
        param["fiatCurrency"] = fiat
        param["type"] = type
        HttpClientRequest.get("selnenor-uni-trade/fiat/withdraw/account/fields")
            .setQueryParams(param)
            .setCommonCallback(callback)
            .setResponseDataType(FiatAccountFields::class.java)
            .setSuccessCallback {
                // Runs on success with the parsed object and writes the request's fiat and type
                // into it before the caller uses it.
                applyFiatAndMethod(fiat, type, it as FiatAccountFields)
            }
            .build()
            .request()
    }

    fun getSupportCountries(fiatCurrency: String?, type: String?, callback: ResultCallback<*>?) {
        val param = HashMap<String, String>()
        // A null or empty filter is skipped, so with both empty the request goes out with no query
        // parameters.
        if (!type.isNullOrEmpty()) {
            param["type"] = type
        }
        if (!fiatCurrency.isNullOrEmpty()) {
            param["fiatCurrency"] = fiatCurrency
        }
        HttpClientRequest.get("selnenor-uni-trade/fiat/withdraw/account/countries")
            .setQueryParams(param)
            .setCommonCallback(callback)
            .setResponseDataType(object : TypeToken<List<String>>() {}.type)
            .build()
            .request()
    }

    fun getWithdrawCards(
        fiatCurrency: String,
        type: String,
        fiatAmount: String,
        callback: ResultCallback<*>?
    ) {
        val param = HashMap<String, String>()
        // TextUtils.isEmpty treats an empty string as absent, so any empty argument is left out of
        // the query.
        if (!TextUtils.isEmpty(fiatCurrency)) {
            param["fiatCurrency"] = fiatCurrency
        }
        if (!TextUtils.isEmpty(type)) {
            param["type"] = type
        }
        if (!TextUtils.isEmpty(fiatAmount)) {
            param["fiatAmount"] = fiatAmount
        }
        HttpClientRequest.get("selnenor-uni-trade/fiat/withdraw/account/query")
            .setQueryParams(param)
            .setCommonCallback(callback)
            .setResponseDataType(object : TypeToken<List<FiatWithdrawCard>>() {}.type)
            .build()
            .request()
    }

    fun requestCreateWithdrawOrder(
        fiat: String,
        amount: String,
        bankId: String,
        callback: ResultCallback<*>?
    ) {
        // The three values go into the POST body exactly as given. The amount stays a string, so
        // its format is up to the caller.
        val param = HashMap<String, String>()
        param["fiatCurrency"] = fiat
        param["fiatAmount"] = amount
        param["bankId"] = bankId
        HttpClientRequest.post("selnenor-uni-trade/fiat/withdraw/submit")
            .setBodyParams(param)
            .setCommonCallback(callback)
            .setResponseDataType(FiatWithdrawResponse::class.java)
            .build()
            .request()
    }

    /**
     * Changes the parsed object in place, setting its faitCurrency to fiat and its method to
     * method.
     */
    private fun applyFiatAndMethod(fiat: String, method: String, fields: FiatAccountFields) {
        fields.faitCurrency = fiat
        fields.method = method
    }
}
