/*
 * Builds an authorization request from an incoming URI's query parameters and shows a loading
 * spinner until AuthManager answers. The spinner starts in the constructor, so the page shows
 * loading from the moment it is created. connect sends the request map, and both outcomes pass
 * through helpers that stop the spinner before calling the caller's callback.
 */
package com.selnenor.app.ui.auth.grantor.page

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import app.util.JsonUtil
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.PageAuthConnectBinding
import com.selnenor.app.ui.auth.AuthManager
import com.selnenor.app.ui.auth.grantor.bean.AuthBean

class GrantorConnectPage(context: Context) : BaseGrantPage(context) {

    val binding: PageAuthConnectBinding

    init {
        binding = PageAuthConnectBinding.inflate(LayoutInflater.from(context), this, true)
        binding.loadingView.startLoading()
    }

    private fun onConnectSuccess(page: GrantorConnectPage, onSuccess: (AuthBean) -> Unit, it: AuthBean) {
        page.binding.loadingView.cancelLoading()
        onSuccess(it)
    }

    private fun onConnectError(page: GrantorConnectPage, onError: (SelnenorException) -> Unit, it: SelnenorException) {
        page.binding.loadingView.cancelLoading()
        onError(it)
    }

    /**
     * Sends the query parameters of [uri] as an authorization request.
     * A "scope" value is parsed as a JSON list; if it cannot be parsed it is left out.
     */
    fun connect(uri: Uri, onSuccess: (AuthBean) -> Unit, onError: (SelnenorException) -> Unit) {
        val map = hashMapOf<String, Any?>()
        for (key in uri.queryParameterNames) {
            // The key match ignores case, so "Scope" gets the same JSON handling, but the map
            // keeps the key exactly as it appears in the URI.
            if (key.equals("scope", true)) {
                try {
                    val scopeJson = uri.getQueryParameter(key)
                    val scopeArray: List<String> =
                        JsonUtil.fromJson(scopeJson, object : TypeToken<List<String>>() {}.type)
                    map[key] = JsonUtil.toJSONArray(scopeArray)
                } catch (e: Exception) {}
            } else {
                val value = uri.getQueryParameter(key)
                map[key] = value
            }
        }
        // This removal is case-sensitive, so only an exactly lowercase key is dropped before
        // sending.
        map.remove("callbackscheme")

        AuthManager.auth(map, {
            onConnectSuccess(this@GrantorConnectPage, onSuccess, it)
        }, {
            onConnectError(this@GrantorConnectPage, onError, it)
        })
    }
}
