/*
 * A process-wide singleton that wraps the meme trading HTTP endpoints and caches the server state
 * other screens read synchronously: order limits, a sorted chain list, the user's agreement flag
 * and the total asset value. Requests are built with HttpClientRequest. Most hand their results
 * straight to the caller's ResultCallback. Config, assets, user account and agreement responses
 * also go through private handlers that update the cached fields, save the agreement flag per user
 * id, post a BalanceEvent or log analytics. Until getConfig succeeds, limits and chain lookups
 * return defaults. getAssets returns the cached total at once, and at most every 30 seconds it
 * starts a refresh whose result arrives later.
 */
package com.selnenor.app.ui.meme

import app.analytics.Analytics2
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.meme.api.MemeAsset
import com.selnenor.app.ui.meme.api.MemeChain
import com.selnenor.app.ui.meme.api.MemeCoin
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeConfig
import com.selnenor.app.ui.meme.api.MemeTheme
import com.selnenor.app.ui.meme.api.MemeUserAccount
import com.selnenor.app.ui.meme.api.QuoteBean
import com.selnenor.app.ui.meme.api.SwapBean
import app.event.BalanceEvent
import app.util2.safeDouble
import app.net.callback.ResultCallback
import app.util.JsonUtil
import app.util.PreferencesHelper
import org.greenrobot.eventbus.EventBus

object MemeManager {

    var minOrderUSDT = 1.0
        private set
    var maxOrderUSDT = 100.0
        private set

    /**
     * Read from preferences once, when the object is first initialised, using the key prefix plus
     * the current user id. After that, only onAgreementSaved and applyUserAccount change it.
     */
    private var agreementConfirmed = PreferencesHelper.getBoolean("key_meme_agreement" + UserManager.getInstance().userInfo.userId, false)

    private var totalAssets = 0.0
    var memeConfigLiveData = MutableLiveData<MemeConfig>()
    var memeConfig = MemeConfig()
        /**
         * The setter derives the order limits with safeDouble, sorts the chains with
         * compareChains, and stores a copy holding the sorted list. That same copy is posted to
         * memeConfigLiveData, so observers and readers see identical, sorted data.
         */
        private set(value) {
            minOrderUSDT = value.minOrderUsdt.safeDouble()
            maxOrderUSDT = value.maxOrderUsdt.safeDouble()
            val chains = value.chains?.sortedWith(comparator = kotlin.Comparator { o1, o2 -> compareChains(o1, o2) })
            value.copy(chains = chains).let {
                field = it
                memeConfigLiveData.postValue(it)
            }
        }

    var memeChain = MemeChain.all

    // Solana 排在最前，BSC 排在最后，其余按名称排序
    private fun compareChains(o1: MemeChain, o2: MemeChain): Int {
        if ("Solana".equals(o1.chainName, true)) {
            return -1
        }
        if ("Solana".equals(o2.chainName, true)) {
            return 1
        }
        if ("BSC".equals(o1.chainName, true)) {
            return 1
        }
        if ("BSC".equals(o2.chainName, true)) {
            return -1
        }
        // This name comparison is case-sensitive, unlike the two checks above, so "Base" sorts
        // before "arbitrum". For example, [BSC, Ethereum, Solana, Base] sorts to Solana, Base,
        // Ethereum, BSC.
        return o1.chainName.compareTo(o2.chainName)

    }

    /**
     * Epoch milliseconds at which the last assets refresh started. A value of 0 means none has
     * started since the last clear.
     */
    private var lastAssetsRequestTime = 0L

    /**
     * The response body is ignored. A successful call alone marks the agreement confirmed, both in
     * memory and in preferences.
     */
    private fun onAgreementSaved(response: String) {
        agreementConfirmed = true
        PreferencesHelper.putBoolean("key_meme_agreement" + UserManager.getInstance().userInfo.userId, true)
    }

    /**
     * This only logs the response. Unlike applyAssets, it leaves totalAssets alone, so detail
     * queries never change the cached total.
     */
    private fun applyEcho2Asset(response: MemeAsset) {
        reportEchoAsset(response)
    }

    private fun reportEchoAsset(asset: MemeAsset) {
        Analytics2.eventJSONObject("meme_asset_detail_resp", JsonUtil.toJSONObject(asset))
    }

    private fun applyConfig(response: MemeConfig) {
        memeConfig = response
    }

    /**
     * The server's value, whether true or false, overwrites both the in-memory flag and the saved
     * preference.
     */
    private fun applyUserAccount(response: MemeUserAccount) {
        agreementConfirmed = response.agreement
        PreferencesHelper.putBoolean("key_meme_agreement" + UserManager.getInstance().userInfo.userId, response.agreement)
    }

    /**
     * Callers of getAssets get the old value straight away, so the new total reaches them through
     * this EventBus BalanceEvent.
     */
    private fun applyAssets(response: MemeAsset) {
        totalAssets = response.totalAssets.safeDouble()
        EventBus.getDefault().post(BalanceEvent(totalAssets))
        reportAssets(response)
    }

    private fun reportAssets(asset: MemeAsset) {
        Analytics2.eventJSONObject("meme_asset_resp", JsonUtil.toJSONObject(asset))
    }

    // 获取服务端配置
    fun getConfig() {
        HttpClientRequest.get("selnenor-meme/meme/config")
                .setResponseDataType(MemeConfig::class.java)
                .setSuccessCallback<MemeConfig> { applyConfig(it) }
                .build().request()
    }

    fun getMemeChainList(): List<MemeChain> {
        // Always puts MemeChain.all first, ahead of the sorted config chains. If the config has no
        // chains, the list is just [MemeChain.all].
        return listOf<MemeChain>(MemeChain.all) + (memeConfig.chains ?: emptyList())
    }

    fun getMemeChainIcon(chainId: Int): String? {
        // Returns the first chain whose chainId matches, or null when no chains are loaded or none
        // match.
        return memeConfig.chains?.firstOrNull { it.chainId == chainId }?.logoUrl
    }

    fun getMemeChain(chainId: Int): MemeChain? {
        return memeConfig.chains?.firstOrNull { it.chainId == chainId }
    }

    fun isAgreementConfirm() = agreementConfirmed

    // 获取主题列表
    fun getThemeList(callback: ResultCallback<List<MemeTheme>>) {
        HttpClientRequest.get("selnenor-meme/meme/themes")
                .setResponseDataType((object : TypeToken<List<MemeTheme>>() {}).type)
                .setCommonCallback(callback)
                .build().request()
    }

    // 列表数据
    fun getMemeList(param: Map<String, String>, resultCallback: ResultCallback<List<MemeCoin>>) {
        HttpClientRequest.get("selnenor-meme/meme/list")
                .setQueryParams(param)
                .setCustomParser(HttpClientRequest.ContentRowListParser<MemeCoin>((object : TypeToken<List<MemeCoin>>() {}).type, "rows"))
                .setCommonCallback(resultCallback)
                .build().request()
    }

    // 列表数据更新
    fun updateMemeList(param: Map<String, String>, resultCallback: ResultCallback<List<MemeCoin>>) {
        HttpClientRequest.get("selnenor-meme/meme/list/update")
                .setQueryParams(param)
                .setCustomParser(HttpClientRequest.ContentRowListParser<MemeCoin>((object : TypeToken<List<MemeCoin>>() {}).type, "rows"))
                .setCommonCallback(resultCallback)
                .build().request()
    }

    // 查询询价
    fun getQuote(param: Map<String, Any>, callback: ResultCallback<QuoteBean>) {
        HttpClientRequest.post("selnenor-meme/meme/swap/quote")
                .setBodyParams(param)
                .setResponseDataType(QuoteBean::class.java)
                .setCommonCallback(callback)
                .build().request()
    }

    // swap 买卖交易
    fun swap(param: Map<String, Any>, callback: ResultCallback<SwapBean>) {
        HttpClientRequest.post("selnenor-meme/meme/swap")
                .setBodyParams(param)
                .setResponseDataType(SwapBean::class.java)
                .setCommonCallback(callback)
                .build().request()
    }

    fun getAssets(): Double {
        fetchAssetsIfStale()
        return totalAssets
    }

    private fun fetchAssetsIfStale() {
        // Accounts that are not the main account get a total of zero, and no request is made.
        if (!UserManager.getInstance().userInfo.isMainAccount) {
            totalAssets = 0.0
            return
        }
        // For example, if the last request started at t=100000, a call at 125000 returns, because
        // 25000 < 30000, while a call at 131000 sends a request. The time is stored before the
        // request is sent, so a failed request also blocks retries for 30 seconds.
        if (System.currentTimeMillis() - lastAssetsRequestTime < 30_000) {
            return
        }
        lastAssetsRequestTime = System.currentTimeMillis()
        Analytics2.event("meme_asset_req")
        HttpClientRequest.get("selnenor-meme/meme/user/assets")
                .setResponseDataType(MemeAsset::class.java)
                .setSuccessCallback<MemeAsset> { applyAssets(it) }
                .build().request()
    }

    // 获取用户参数
    fun getUserAccount(callback: ResultCallback<MemeUserAccount>?) {
        HttpClientRequest.get("selnenor-meme/meme/user/account")
                .setResponseDataType(MemeUserAccount::class.java)
                .setCommonCallback(callback)
                .setSuccessCallback<MemeUserAccount> { applyUserAccount(it) }
                .build().request()
    }

    // 资产明细
    fun getAssetsDetail(ccy: String = "", filterChains: List<Int>? = null, chainId: Int? = null,
                        callback: ResultCallback<MemeAsset>) {
        // withDetails is always sent. The other parameters are added only when given, so
        // filterChains [1, 56] becomes "1,56".
        val params = HashMap<String, String>()
        params["withDetails"] = "true"
        if (ccy.isNotEmpty()) {
            params["ccy"] = ccy
        }
        if (!filterChains.isNullOrEmpty()) {
            params["filterChains"] = filterChains.joinToString(",")
        }
        if (chainId != null) {
            params["chainId"] = chainId.toString()
        }
        Analytics2.eventString("meme_asset_detail_req", JsonUtil.toJson(params))
        // This is the same endpoint fetchAssetsIfStale uses, with query parameters added. The
        // result goes to the caller and to analytics, not to totalAssets.
        HttpClientRequest.get("selnenor-meme/meme/user/assets")
                .setQueryParams(params)
                .setResponseDataType(MemeAsset::class.java)
                .setCommonCallback(callback)
                .setSuccessCallback<MemeAsset> { applyEcho2Asset(it) }
                .build().request()
    }

    // 用户协议
    fun agreementConfirm(callback: ResultCallback<String>) {
        HttpClientRequest.post("selnenor-meme/meme/user/agreement")
                .setResponseDataType(String::class.java)
                .setCommonCallback(callback)
                .setSuccessCallback<String> { onAgreementSaved(it) }
                .build().request()
    }

    /**
     * Resets the cached total and the throttle, so the next getAssets call sends a request at once
     * if the account is the main account. The config and the agreement flag are kept.
     */
    fun clear() {
        totalAssets = 0.0
        lastAssetsRequestTime = 0
    }

    // 获取币种详情
    fun getCoinDetail(param: Map<String, String>, callback: ResultCallback<MemeCoinDetail>) {
        HttpClientRequest.get("selnenor-meme/meme/detail")
                .setQueryParams(param)
                .setResponseDataType(MemeCoinDetail::class.java)
                .setCommonCallback(callback)
                .build().request()
    }

    // 收藏
    fun favorite(param: Map<String, Any>, callback: ResultCallback<String>) {
        HttpClientRequest.post("selnenor-meme/meme/user/favorite")
                .setBodyParams(param)
                .setResponseDataType(String::class.java)
                .setCommonCallback(callback)
                .build().request()
    }
}
