/*
 * Sends GET requests for spot profit and loss data (account assets, account PnL, trends, asset
 * allocation, recently traded pairs, the spot asset list, and trading detail and overview). Every
 * method follows the same chain: it fills a query map, then passes the endpoint path, the response
 * type and the caller's callback to the HttpClientRequest builder, and finally calls build and
 * request. Results reach the caller only through the callback; nothing is returned. The object
 * keeps no state between calls, so the methods can be called in any order.
 */
package com.selnenor.app.manager.spot

import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.spot.dto.AccountAssetsData
import com.selnenor.app.manager.spot.dto.AccountPnlData
import com.selnenor.app.manager.spot.dto.AccountPnlParams
import com.selnenor.app.manager.spot.dto.AccountTrendsData
import com.selnenor.app.manager.spot.dto.AssetAllocationData
import com.selnenor.app.manager.spot.dto.SpotAssetsListData
import com.selnenor.app.manager.spot.dto.TradingPnlDetailData
import com.selnenor.app.manager.spot.dto.TradingPnlDetailParams
import com.selnenor.app.manager.spot.dto.TradingPnlOverviewData
import com.selnenor.app.manager.spot.dto.TradingPnlOverviewParams
import app.net.callback.ResultCallback

/**
 * 现货盈亏相关的Http请求接口地址，DTO放在dto目录下
 */
object SpotPnlHttpApi {
    
    /**
     * GET selnenor-pnl/spot-pnl/account/assets
     */
    fun getAccountAssetsList(callback: ResultCallback<*>?){
        // This endpoint takes no query parameters, and the response is parsed into
        // AccountAssetsData.
        HttpClientRequest.get("selnenor-pnl/spot-pnl/account/assets")
            .setResponseDataType(AccountAssetsData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/account/pnl
     */
    fun getAccountPnlDetail(currency: String, callback: ResultCallback<*>?){
        // LinkedHashMap keeps keys in the order they are put.
        val params: MutableMap<String, String> = LinkedHashMap()
        // An empty currency leaves the map empty, so the request goes out with no query parameters
        // at all.
        if (currency.isNotEmpty()) {
            params["currency"] = currency
        }
        HttpClientRequest.get("selnenor-pnl/spot-pnl/account/pnl")
            .setQueryParams(params)
            .setResponseDataType(AccountPnlData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/account/trends
     */
    fun getAccountTrendsData(params: AccountPnlParams, callback: ResultCallback<*>?){
        val apiParams: MutableMap<String, String> = LinkedHashMap()
        // Each filter is added only when it is non-empty. For example, with startDate set and both
        // endDate and currency empty, the map holds only startDate.
        if (params.startDate.isNotEmpty()) {
            apiParams["startDate"] = params.startDate
        }
        if (params.endDate.isNotEmpty()) {
            apiParams["endDate"] = params.endDate
        }
        if (params.currency.isNotEmpty()) {
            apiParams["currency"] = params.currency
        }
        HttpClientRequest.get("selnenor-pnl/spot-pnl/account/trends")
            .setQueryParams(apiParams)
            .setResponseDataType(AccountTrendsData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/account/asset-allocation
     */
    fun getAssetAllocation(callback: ResultCallback<*>?){
        HttpClientRequest.get("selnenor-pnl/spot-pnl/account/asset-allocation")
            .setResponseDataType(AssetAllocationData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/trading/last-traded-pairs
     */
    fun getLastTradePairs(callback: ResultCallback<*>?){
        val params: MutableMap<String, String> = LinkedHashMap()
        // The count is fixed at "100" and written as a string because the map is String to String,
        // so callers cannot change it.
        params["num"] = "100"
        // A TypeToken subclass is needed because List::class.java loses its element type to
        // erasure, while the anonymous subclass keeps the full type List<Int>.
        HttpClientRequest.get("selnenor-pnl/spot-pnl/trading/last-traded-pairs")
            .setQueryParams(params)
            .setResponseDataType(object : TypeToken<List<Int>>() {}.type)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/assets/list
     */
    fun getSpotAssetsList(callback: ResultCallback<*>?){
        val params: MutableMap<String, String> = LinkedHashMap()
        // This is always "true", so the method has no way to ask for assets with a zero balance.
        params["hideZeroBalance"] = "true"
        HttpClientRequest.get("selnenor-pnl/spot-pnl/assets/list")
            .setQueryParams(params)
            .setResponseDataType(SpotAssetsListData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/trading/detail
     */
    fun getTradingPnlDetail(params: TradingPnlDetailParams, callback: ResultCallback<*>?){
        val apiParams: MutableMap<String, String> = LinkedHashMap()
        // Unlike the dates, symbol is put unconditionally, so an empty symbol is still sent as a
        // key.
        apiParams["symbol"] = params.symbol
        if (params.startDate.isNotEmpty()) {
            apiParams["startDate"] = params.startDate
        }
        if (params.endDate.isNotEmpty()) {
            apiParams["endDate"] = params.endDate
        }
        HttpClientRequest.get("selnenor-pnl/spot-pnl/trading/detail")
            .setQueryParams(apiParams)
            .setResponseDataType(TradingPnlDetailData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * GET selnenor-pnl/spot-pnl/trading/all
     */
    fun getTradingPnlOverview(params: TradingPnlOverviewParams, callback: ResultCallback<*>?){
        val apiParams: MutableMap<String, String> = LinkedHashMap()
        // Only the date range is forwarded here; unlike the trends request, this one has no
        // currency filter.
        if (params.startDate.isNotEmpty()) {
            apiParams["startDate"] = params.startDate
        }
        if (params.endDate.isNotEmpty()) {
            apiParams["endDate"] = params.endDate
        }
        HttpClientRequest.get("selnenor-pnl/spot-pnl/trading/all")
            .setQueryParams(apiParams)
            .setResponseDataType(TradingPnlOverviewData::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

}
