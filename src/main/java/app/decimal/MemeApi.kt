/*
 * Declares the meme-coin Retrofit service, with suspend endpoints for coin lists, themes, details,
 * trades, user assets, orders and swaps, each returning one of the app's response wrappers: rows
 * for paged results, a list, or a single object.
 */
package app.decimal

import com.selnenor.app.core.retro.BaseListResponse
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinTheme
import com.selnenor.app.ui.meme.api.MemeHistoryOrder
import com.selnenor.app.ui.meme.api.MemeSwapPostReq
import com.selnenor.app.ui.meme.api.MemeSwapStatus
import com.selnenor.app.ui.meme.api.MemeTransaction
import com.selnenor.app.ui.meme.api.MemeUserAccount
import com.selnenor.app.ui.meme.api.MemeUserAssetDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path is relative, so the Retrofit base URL decides the host. Calls must run inside a
 * coroutine. QueryMap entries become query parameters exactly as the caller puts them in the map,
 * so paging and filtering depend entirely on the caller. A null side in getRecentTrades is left
 * out of the URL rather than sent. The swap request body is serialized by whichever converter the
 * Retrofit instance was built with.
 */
interface MemeApi {
    /**
     * Get Meme Coin List
     */
    @GET("selnenor-meme/meme/list")
    suspend fun getMemeList(
        @QueryMap params: MutableMap<String, String>
    ): BaseRowsResponse<MemeCoinDetail>

    /**
     * Get Meme Coin Themes
     */
    @GET("selnenor-meme/meme/themes")
    suspend fun getMemeThemes(): BaseListResponse<MemeCoinTheme>

    /**
     * Get Meme Coin Detail
     */
    @GET("selnenor-meme/meme/detail")
    suspend fun getMemeDetail(
        @Query("ccy") ccy: String
    ): BaseResponse<MemeCoinDetail>

    /**
     * Get Meme  Recent Trade History
     */
    @GET("selnenor-meme/meme/recent-trades")
    suspend fun getRecentTradeHistory(
        @QueryMap params: MutableMap<String, String>
    ): BaseResponse<MemeCoinDetail>

    /**
     * @param chainId Chain Id
     * @param ccy Coin Name
     * @param side Order type(1->buy, 2->sell)
     */
    @GET("selnenor-meme/meme/public/data/recent-trades")
    suspend fun getRecentTrades(
        @Query("chainId") chainId: Int,
        @Query("ccy") ccy: String,
        @Query("side") side: Int?
    ): BaseListResponse<MemeTransaction>

    /**
     * Get Agreement
     */
    @GET("selnenor-meme/meme/user/agreement")
    suspend fun getMemeUserAgreement(): BaseResponse<Any>

    /**
     * Get User Assets Details
     */
    @GET("selnenor-meme/meme/user/assets")
    suspend fun getUserAssets(
        @Query("withDetails") withDetails: String
    ): BaseRowsResponse<MemeUserAssetDetails>

    /**
     * Get meme history orders
     */
    @GET("selnenor-meme/meme/hist/orders")
    suspend fun memeHistoryOrder(
        @QueryMap params: Map<String, String>
    ): BaseRowsResponse<MemeHistoryOrder>

    /**
     * Meme Swap
     */
    @POST("selnenor-meme/meme/swap")
    suspend fun memeSwap(@Body body: MemeSwapPostReq): BaseListResponse<MemeSwapStatus>

    /**
     * Get User Account
     */
    @GET("selnenor-meme/meme/user/account")
    suspend fun getMemeUserAccount(): BaseResponse<MemeUserAccount>

}
