/*
 * Declares Retrofit suspend endpoints for creating strategies, listing recommended strategies,
 * fetching per-symbol creation config and querying minimum investment, each wrapped in a
 * BaseResponse and called from a coroutine. The create and recommendation calls take their whole
 * URL path from the caller. The config and min-invest calls use fixed relative paths, split
 * between the spot-strategy and selnenor-strategy prefixes.
 */
package com.selnenor.app.ui.trade.strategy.create

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.ui.trade.strategy.bean.StrategyCopyLeadBotRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StrategyApi {
    /**
     * With encoded = true, Retrofit inserts the path without URL-escaping it, so a caller can pass
     * a path with several slash-separated segments. The next two calls work the same way.
     */
    @POST("{path}")
    suspend fun createStrategy(
        @Path(encoded = true, value = "path") path: String,
        @Body body: StrategyCreateRequest
    ): BaseResponse<Any>

    @POST("{path}")
    suspend fun createStrategyFromLeadBot(
        @Path(encoded = true, value = "path") path: String,
        @Body body: StrategyCopyLeadBotRequest
    ): BaseResponse<Any>

    /**
     * strategyType and symbol are appended as query parameters to whatever path the caller passes
     * in.
     */
    @GET("{path}")
    suspend fun getStrategyRecommendList(
        @Path(encoded = true, value = "path") path: String,
        @Query("strategyType") strategyType: String,
        @Query("symbol") symbol: String
    ): BaseResponse<List<StrategyMarketBean.StrategyMarketItemBean>>

    @GET("selnenor-strategy/strategy/public/config-for-creation")
    suspend fun getFuturesSymbolConfig(
        @Query("symbol") symbol: String,
        @Query("strategyType") strategyType: String
    ): BaseResponse<StrategySymbolConfigBean>

    /**
     * strategyType defaults to ReverseStrategy's type, so callers may pass only the symbol.
     */
    @GET("spot-strategy/strategy/public/data/config-for-creation")
    suspend fun getSpotGridSymbolConfig(
        @Query("symbol") symbol: String,
        @Query("strategyType") strategyType: String = StrategyType.ReverseStrategy.type
    ): BaseResponse<StrategySymbolConfigBean>

    @GET("spot-strategy/strategy/min-invest")
    suspend fun getMinInvestSpotGrid(
        @Query("strategyType") strategyType: String,
        @Query("strategyId") strategyId: String,
        @Query("lastPrice") lastPrice: Double,
    ): BaseResponse<Double>


    @GET("spot-strategy/strategy/dca/min-invest")
    suspend fun getMinInvestSpotDca(
        @Query("strategyType") strategyType: String,
        @Query("strategyId") strategyId: String,
        @Query("lastPrice") lastPrice: Double,
    ): BaseResponse<Double>

    /**
     * The futures min-invest calls also send leverage in the query, which the two spot variants do
     * not.
     */
    @GET("selnenor-strategy/strategy/grid/min-invest")
    suspend fun getMinInvestFuturesGrid(
        @Query("strategyType") strategyType: String,
        @Query("strategyId") strategyId: String,
        @Query("leverage") leverage: Double,
        @Query("lastPrice") lastPrice: Double,
    ): BaseResponse<Double>

    @GET("selnenor-strategy/strategy/martin/min-invest")
    suspend fun getMinInvestFuturesDca(
        @Query("strategyType") strategyType: String,
        @Query("strategyId") strategyId: String,
        @Query("leverage") leverage: Double,
        @Query("lastPrice") lastPrice: Double,
    ): BaseResponse<Double>

}
