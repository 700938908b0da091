/*
 * Keeps contract details per currency in a concurrent map, which a background thread fills from a
 * copy saved in preferences when the object is first accessed. Network results then replace that
 * data. requestCoinInfo fetches the list, parseResponse saves the raw JSON before parsing so that
 * a later start can reload it, and onSuccess swaps the map's contents. getCoinInfo only reads the
 * map.
 */
package com.selnenor.app.ui.trade.contract

import app.net.callback.CommonResponseCallback
import app.url.ApiUrls
import app.util.JsonUtil
import com.google.gson.reflect.TypeToken
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.common.exception.SelnenorException
import java.util.concurrent.ConcurrentHashMap

object PilotManager {
    private val coinInfoCache = ConcurrentHashMap<String, PilotCoinInfoBean>()
    private var lastRequestTime = 0L

    init {
        Thread { loadCachedCoinInfo() }.start()
    }

    private fun loadCachedCoinInfo() {
        val local = PreferenceCache.get("pilot_info").getString("pilot_coin_info", "")
        if (!local.isNullOrEmpty()) {
            val list = JsonUtil.fromJson<List<PilotCoinInfoBean>>(
                local,
                object : TypeToken<List<PilotCoinInfoBean>>() {}.type
            )
            if (!list.isNullOrEmpty()) {
                coinInfoCache.putAll(list.associateBy { it.currency })
            }
        }
    }

    fun getCoinInfo(currency: String): PilotCoinInfoBean? {
        return coinInfoCache[currency]
    }

    fun requestCoinInfo() {
        // The call is skipped if the last one began less than 60 s ago and the map has data. A
        // request 30 s after the last one returns here, and one 61 s after goes out. An empty map
        // always allows a new request.
        if (System.currentTimeMillis() - lastRequestTime < 60 * 1000L && coinInfoCache.isNotEmpty()) {
            return
        }
        lastRequestTime = System.currentTimeMillis()
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-common-service/public/data/coin/pilot-info-list"),
            object : CommonResponseCallback<List<PilotCoinInfoBean>>() {
                // Failures are dropped, and lastRequestTime is already set, so while the map has
                // data the next attempt must wait out the 60 s.
                override fun onError(e: SelnenorException) {}

                override fun onSuccess(data: List<PilotCoinInfoBean>?, code: Int) {
                    if (!data.isNullOrEmpty()) {
                        // A null or empty list leaves the old entries in place. Otherwise the map
                        // is cleared first, so currencies missing from the new list disappear;
                        // associateBy keeps the later entry when two share a currency.
                        coinInfoCache.clear()
                        coinInfoCache.putAll(data.associateBy { it.currency })
                    }
                }

                override fun parseResponse(data: String): List<PilotCoinInfoBean> {
                    PreferenceCache.get("pilot_info").saveString("pilot_coin_info", data)
                    return JsonUtil.fromJson<List<PilotCoinInfoBean>>(
                        data,
                        object : TypeToken<List<PilotCoinInfoBean>>() {}.type
                    )
                }
            })
    }
}
