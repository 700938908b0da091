/*
 * Wraps the home screen's content requests and keeps a small cache of their results. Each fetch
 * builds a query map, sends a GET through the HttpClientRequest builder with the expected response
 * type, and passes results to the caller's callback. The fetches that also register a success
 * lambda save the parsed object through HttpCache under a fixed key. The matching getCache methods
 * read that same key back, so the last saved data can be shown before a fresh request returns,
 * which means each key string in a getter and its saver must stay identical.
 */
package com.selnenor.app.manager.operation

import app.net.callback.ResultCallback
import app.setting.LanguageUtils
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.bean.HomeKingZoneEntity
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import com.selnenor.app.manager.operation.item.THotTradeRes
import com.selnenor.app.manager.user.HttpCache

object OperationHttpApi {

    /**
     * Returns null when nothing is stored under the key, and also when the stored value is not a
     * THotTradeRes, because the safe cast turns a mismatch into null.
     */
    fun getCacheHomeHotTrade(): THotTradeRes? {
        var result: THotTradeRes? = null
        HttpCache.get<Any>("home_hot_trade", THotTradeRes::class.java)?.let {
            result = it as? THotTradeRes
        }
        return result
    }

    private fun saveHotTrade(key: String, value: THotTradeRes) {
        HttpCache.save(key, value)
    }

    /**
     * 获得热门交易
     */
    fun getHomeHotTrade(callback: ResultCallback<*>?) {
        // The map stays empty, so this request carries no query parameters.
        val params = linkedMapOf<String, String>()
        // The success lambda's cast relies on the response type set here, and it saves under the
        // key that getCacheHomeHotTrade reads.
        HttpClientRequest.get("selnenor-lb/public/data/v3/user/app/overview")
            .setQueryParams(params)
            .setResponseDataType(THotTradeRes::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback { dataResult: Any ->
                saveHotTrade("home_hot_trade", dataResult as THotTradeRes)
            }
            .build()
            .request()
    }

    /**
     * A missing entry yields null, and a stored value is cast directly to THomeBannerResp.
     */
    fun getCacheHomeAdBannerList(): THomeBannerResp? {
        var result: THomeBannerResp? = null
        HttpCache.get<Any>("home_ad_banner", THomeBannerResp::class.java)?.let {
            result = it as THomeBannerResp
        }
        return result
    }

    private fun saveAdBannerList(key: String, value: THomeBannerResp) {
        HttpCache.save(key, value)
    }

    /**
     * 获得广告banner列表
     */
    fun getHomeAdBannerList(callback: ResultCallback<*>?) {
        val params = linkedMapOf<String, String>()
        params["itemKey"] = "banner"
        params["lang"] = LanguageUtils.getAppLanguage()
        // The millisecond timestamp changes on every call, so two requests never share the same
        // query string.
        params["_t"] = System.currentTimeMillis().toString()
        // Shares the contents/list endpoint with the small-banner, notice and generic banner
        // requests, which differ only in query parameters; this one sends no location.
        HttpClientRequest.get("selnenor-activity/contents/list")
            .setQueryParams(params)
            .setResponseDataType(THomeBannerResp::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback { dataResult: Any ->
                saveAdBannerList("home_ad_banner", dataResult as THomeBannerResp)
            }
            .build()
            .request()
    }

    fun getCacheHomeSmallBannerList(): THomeBannerResp? {
        var result: THomeBannerResp? = null
        HttpCache.get<Any>("home_small_banner", THomeBannerResp::class.java)?.let {
            result = it as THomeBannerResp
        }
        return result
    }

    private fun saveSmallBannerList(key: String, value: THomeBannerResp) {
        HttpCache.save(key, value)
    }

    /**
     * The caller chooses the location, so getBannerList("20", cb) sends the same query as
     * getHomeSmallBannerList, but no success lambda is set, so the result is never cached.
     */
    fun getBannerList(location: String, callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["location"] = location
        params["itemKey"] = "banner"
        params["lang"] = LanguageUtils.getAppLanguage()
        params["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-activity/contents/list")
            .setQueryParams(params)
            .setResponseDataType(THomeBannerResp::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }


    /**
     * 获得小banner列表
     */
    fun getHomeSmallBannerList(callback: ResultCallback<*>?) {
        val params = linkedMapOf<String, String>()
        // This fixed location is the only parameter that separates this request from the ad banner
        // request.
        params["location"] = "20"
        params["itemKey"] = "banner"
        params["lang"] = LanguageUtils.getAppLanguage()
        params["_t"] = System.currentTimeMillis().toString()
        // The result is saved under home_small_banner, the key that getCacheHomeSmallBannerList
        // reads.
        HttpClientRequest.get("selnenor-activity/contents/list")
            .setQueryParams(params)
            .setResponseDataType(THomeBannerResp::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback { dataResult: Any ->
                saveSmallBannerList("home_small_banner", dataResult as THomeBannerResp)
            }
            .build()
            .request()
    }

    fun getCacheHomeNoticeList(): THomeNoticeResp? {
        var result: THomeNoticeResp? = null
        HttpCache.get<Any>("home_notices", THomeNoticeResp::class.java)?.let {
            result = it as THomeNoticeResp
        }
        return result
    }

    private fun saveNoticeList(key: String, value: THomeNoticeResp) {
        HttpCache.save(key, value)
    }

    /**
     * 获得公告数据
     */
    fun getHomeNoticeList(callback: ResultCallback<*>?) {
        val params = linkedMapOf<String, String>()
        params["itemKey"] = "announcement"
        params["lang"] = LanguageUtils.getAppLanguage()
        // This request asks for up to five announcements of type all, while
        // getHomeImportantNoticeList asks for one of type important.
        params["limit"] = "5"
        params["type"] = "all"
        params["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-activity/contents/list")
            .setQueryParams(params)
            .setResponseDataType(THomeNoticeResp::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback { dataResult: Any ->
                saveNoticeList("home_notices", dataResult as THomeNoticeResp)
            }
            .build()
            .request()
    }

    /**
     * 获得重要公告数据
     */
    fun getHomeImportantNoticeList(callback: ResultCallback<*>?) {
        // Uses the same endpoint and itemKey as getHomeNoticeList but is never cached, so no
        // getCache method returns its result.
        val params = linkedMapOf<String, String>()
        params["itemKey"] = "announcement"
        params["lang"] = LanguageUtils.getAppLanguage()
        params["limit"] = "1"
        params["type"] = "important"
        params["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-activity/contents/list")
            .setQueryParams(params)
            .setResponseDataType(THomeNoticeResp::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun getCacheHomeKingZoneList(): List<HomeKingZoneEntity>? {
        var result: List<HomeKingZoneEntity>? = null
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the lookup
        // gets the full List<HomeKingZoneEntity> type rather than an erased List class.
        val type = object : TypeToken<List<HomeKingZoneEntity>>() {}.type
        HttpCache.get<Any>("home_king_zone", type)?.let {
            // The cast is unchecked, so element types are not verified here.
            result = it as List<HomeKingZoneEntity>
        }
        return result
    }

    private fun saveKingZoneList(key: String, value: List<HomeKingZoneEntity>) {
        HttpCache.save(key, value)
    }

    /**
     * 获得赢U区数据
     */
    fun getHomeKingZoneList(callback: ResultCallback<*>?) {
        // The type is built the same way as in getCacheHomeKingZoneList, so the response and the
        // cache read use the same generic list type.
        val type = object : TypeToken<List<HomeKingZoneEntity>>() {}.type
        val params = linkedMapOf<String, String>()
        params["itemKey"] = "kingZone"
        params["status"] = "0"
        params["_t"] = System.currentTimeMillis().toString()
        // This path belongs to a different service from the other content requests, and no lang
        // parameter is sent with it.
        HttpClientRequest.get("selnenor-user/public/king-zone/list")
            .setQueryParams(params)
            .setResponseDataType(type)
            .setCommonCallback(callback)
            .setSuccessCallback { dataResult: Any ->
                saveKingZoneList("home_king_zone", dataResult as List<HomeKingZoneEntity>)
            }
            .build()
            .request()
    }
}
