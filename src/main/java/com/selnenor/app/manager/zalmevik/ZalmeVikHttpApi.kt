/*
 * Wraps each leaderboard and copy-trading endpoint in a function that builds string query or body
 * parameters, picks a path and hands a built HttpClientRequest the caller's ResultCallback.
 * Single-object responses are typed with setResponseDataType, while list responses use
 * ContentRowListParser given a Gson TypeToken for the element type. The object keeps no state
 * between calls, so the functions can be called in any order. Every request is a GET except
 * changeFollowState, which POSTs. getRankThreeKolList is the only function that delegates to
 * another one here instead of building its own request.
 */
package com.selnenor.app.manager.zalmevik

import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.zalmevik.dto.FaqItemData
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import com.selnenor.app.manager.zalmevik.dto.PnlValueItem
import com.selnenor.app.ui.leaderboard.item.AccountStatusInfo
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.item.KolConfigModel
import app.net.callback.ResultCallback
import app.setting.LanguageUtils

//带单相关的接口
object ZalmeVikHttpApi {


    /**
     * 推荐kol
     * 入参字段	说明	是否必须	类型
     * pageNum	分页-当前页	Y	int
     * pageSize	分页-单页数量	Y	int
     * sortBy	排序字段	N	String
     *
     * @param callback
     */
    fun getRecommendKolList(
        pageNum: Int,
        pageSize: Int,
        sortType: String = "",
        hideFullyCopied: Boolean = false,
        searchKey: String = "",
        callback: ResultCallback<*>?
    ) {
        // All values are strings, so the page numbers are converted with toString before being put
        // in the map.
        val params = mutableMapOf<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        // showChart is sent as "true" on every call, whatever the arguments.
        params["showChart"] = "true"
        // sortBy is always present in the query and is sent as an empty value when no sort type is
        // given.
        if (sortType.isEmpty()) {
            params["sortBy"] = ""
        } else {
            params["sortBy"] = sortType
        }
        // keyword is left out of the query entirely when searchKey is empty, not sent as an empty
        // value.
        if (searchKey.isNotEmpty()) {
            params["keyword"] = searchKey
        }
        // hideFullyCopied is always sent, as the literal "true" or "false".
        if (hideFullyCopied) {
            params["hideFullyCopied"] = "true"
        } else {
            params["hideFullyCopied"] = "false"
        }
        // The response is parsed as a list of KolUserInfo through ContentRowListParser.
        HttpClientRequest.get("selnenor-lb/v3/user/recommend")
            .setQueryParams(params)
            .setCustomParser(HttpClientRequest.ContentRowListParser<KolUserInfo>(object :
                TypeToken<List<KolUserInfo>>() {}.type))
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 关注/取关kol 接口
     * /selnenor-lb/user/follow 关注
     * /selnenor-lb/user/unfollow 取关
     * @param userId
     * @param likeState
     * @param callback
     */
    fun changeFollowState(userId: String, likeState: Boolean, callback: ResultCallback<*>?) {
        // The body has a single userId entry, and both follow and unfollow send it the same way.
        val bodyParam = LinkedHashMap<String, String>()
        bodyParam["userId"] = userId
        // likeState true posts to follow and false posts to unfollow.
        val url = if (likeState) {
            "selnenor-lb/user/follow"
        } else {
            "selnenor-lb/user/unfollow"
        }
        // The response body is typed as a plain String rather than a model class.
        HttpClientRequest.post(url)
            .setBodyParams(bodyParam)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取账户状态信息
     *
     * @param callback
     */
    fun getAccountStatusInfo(callback: ResultCallback<*>?) {
        // Takes no parameters; the response is mapped to AccountStatusInfo.
        HttpClientRequest.get("selnenor-lb/v3/user/account-status-info")
            .setResponseDataType(
                AccountStatusInfo::class.java
            ).setCommonCallback(callback).build().request()
    }

    /**
     * 获取跟单者信息
     *
     * @param callback
     */
    fun getCopierInfo(callback: ResultCallback<*>?) {
        // Takes no parameters; the response is mapped to CopierInfo.
        HttpClientRequest.get("selnenor-lb/user/application")
            .setResponseDataType(
                CopierInfo::class.java
            ).setCommonCallback(callback).build().request()
    }

    /**
     * 获取faq列表
     *
     * @param callback
     */
    fun getFaqList(callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        // The current app language from LanguageUtils is sent as lang on each call.
        params["lang"] = LanguageUtils.getAppLanguage()
        HttpClientRequest.get("selnenor-lb/public/data/faq/config")
            .setQueryParams(params)
            .setCustomParser(
                HttpClientRequest.ContentRowListParser<FaqItemData>(object :
                    TypeToken<List<FaqItemData>>() {}.type)
            )
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取关注的kol列表
     *
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    fun getFollowingKolList(pageNum: Int, pageSize: Int, callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        // Uses the same KolUserInfo list parser as getRecommendKolList, paged only by pageNum and
        // pageSize.
        HttpClientRequest.get("selnenor-lb/v3/user/my-following-traders")
            .setQueryParams(params)
            .setCustomParser(HttpClientRequest.ContentRowListParser<KolUserInfo>(object :
                TypeToken<List<KolUserInfo>>() {}.type))
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取跟单账户信息
     *
     * @param callback
     */
    fun getKolCopierAccount(callback: ResultCallback<*>?) {
        // Takes no parameters; the response is mapped to CopierAccountModel.
        HttpClientRequest.get("selnenor-lb/copier/v3/account")
            .setResponseDataType(CopierAccountModel::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取Kol Home基础数据
     *
     * @param callback
     */
    fun getKolHomeData(userId: String, isMy: Boolean, callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["userId"] = userId
        // isMy selects the v3/user/me path, otherwise v3/user, and userId is sent as a query
        // parameter in both cases.
        val url = if (isMy) {
            "selnenor-lb/v3/user/me"
        } else {
            "selnenor-lb/v3/user"
        }
        HttpClientRequest.get(url)
            .setQueryParams(params)
            .setResponseDataType(KolHomeResponse::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取接口PnlRate数据
     *
     * @param userId
     * @param period
     * @param callback
     */
    fun getKolPnlRoiData(userId: String, period: Int, callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["userId"] = userId
        // period is sent as its decimal string, so for example 30 becomes "30".
        params["period"] = period.toString()
        // Differs from getKolPnlValueData only in its path, and both parse a list of PnlValueItem.
        HttpClientRequest.get("selnenor-lb/public/data/user/pnl-rate-chart")
            .setQueryParams(params)
            .setCustomParser(
                HttpClientRequest.ContentRowListParser<PnlValueItem>(object :
                    TypeToken<List<PnlValueItem>>() {}.type)
            )
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取接口Pnl数据
     *
     * @param userId
     * @param period
     * @param callback
     */
    fun getKolPnlValueData(userId: String, period: Int, callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["userId"] = userId
        params["period"] = period.toString()
        // Same parameters and parser as getKolPnlRoiData, but requests the pnl-chart path.
        HttpClientRequest.get("selnenor-lb/public/data/user/pnl-chart")
            .setQueryParams(params)
            .setCustomParser(
                HttpClientRequest.ContentRowListParser<PnlValueItem>(object :
                    TypeToken<List<PnlValueItem>>() {}.type)
            )
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 获取系统配置
     *
     * @param callback
     */
    fun getKolSysConfig(callback: ResultCallback<*>?) {
        // Takes no parameters; the response is mapped to KolConfigModel.
        HttpClientRequest.get("selnenor-lb/public/data/v3/sys/config")
            .setResponseDataType(KolConfigModel::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }


    /**
     * 获取top 3 kol
     *
     * @param isNewOrder true按PnlRate30d排序，否则按Pnl30d排序
     * @param callback
     */
    fun getRankThreeKolList(isNewOrder: Boolean, callback: ResultCallback<*>?) {
        // Requests page 1 with size 3, no keyword and hideFullyCopied false. For example,
        // isNewOrder true produces the query pageNum=1, pageSize=3, showChart=true,
        // sortBy=PnlRate30d, hideFullyCopied=false.
        getRecommendKolList(
            1,
            3,
            if (isNewOrder) "PnlRate30d" else "Pnl30d",
            false,
            "",
            callback
        )
    }

    /**
     * 获取币种分布比例接口
     *
     * @param userId
     * @param callback
     */
    fun getTradePairsAllocationData(userId: String, callback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["userId"] = userId
        // The response is mapped to PairsAllocationData, whose 30d, 90d and 180d keys each fill
        // one list.
        HttpClientRequest.get("selnenor-lb/v3/user/symbol-metric")
            .setQueryParams(params)
            .setResponseDataType(PairsAllocationData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }
}
