/*
 * Declares Retrofit endpoints for the spot DCA strategy service: marketplace and recommendation
 * lists, creation config for a symbol, cycle history, a cycle's orders, the recent cycle, and
 * updating a stop condition. Every call is a suspend function, so it must run in a coroutine.
 * Every return type is nullable, so callers must handle null as well as the wrapped response.
 */
package app.strategy.error

import com.selnenor.app.core.retro.BaseListResponse
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.bean.UpdateStopConditionReq
import com.selnenor.app.ui.trade.strategy.spotDca.CycleItem
import com.selnenor.app.ui.trade.strategy.spotDca.SpotDcaCycleHistory

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query defaults let callers pass only the values they need. strategyType defaults to
 * StrategyType.SpotDCA.type for every endpoint that takes it. Retrofit leaves out a query only
 * when its value is null, so empty-string defaults are still sent.
 */
interface SpotStrategyApi {

    /**
     * Unlike getRecommendedStrategyList, page has no default here and must be given. The
     * cycle-history call below sends its page size as the query size rather than pageSize.
     */
    @GET("spot-strategy/strategy/public/data/dca/marketplace/search")
    suspend fun getMarketplaceStrategyList(
        @Query("page") page :Int,
        @Query("pageSize") pageSize :Int = 20,
        @Query("period") period :String = "",
        @Query("pnlRatio") pnlRatio :String = "",
        @Query("strategyType") strategyType :String = StrategyType.SpotDCA.type,
        @Query("symbol") symbol :String = "",
    ): BaseRowsResponse<StrategyMarketBean.StrategyMarketItemBean>?

    @GET("spot-strategy/strategy/public/data/dca/recommendation")
    suspend fun getRecommendedStrategyList(
        @Query("page") page :Int = 1,
        @Query("pageSize") pageSize :Int = 20,
        @Query("strategyType") strategyType :String = StrategyType.SpotDCA.type,
        @Query("symbol") symbol :String = "",
    ): BaseListResponse<StrategyMarketBean.StrategyMarketItemBean>?


    @GET("spot-strategy/strategy/public/data/config-for-creation")
    suspend fun getPlaceOrderConfig(
        @Query("symbol") symbol :String,
        @Query("strategyType") strategyType :String = StrategyType.SpotDCA.type
    ): BaseResponse<StrategySymbolConfigBean>?

    @GET("spot-strategy/strategy/dca/cycle-hist")
    suspend fun getSpotDCAStrategyCycleHistoryList(
        @Query("strategyId") strategyId :String,
        @Query("page") page :Int = 1,
        @Query("includeOrders") includeOrders :Boolean = false,
        @Query("size") pageSize :Int = 20,
    ): BaseRowsResponse<SpotDcaCycleHistory>?

    @GET("spot-strategy/strategy/dca/cycle-order-list")
    suspend fun getSpotDCAStrategyCycleOrderList(
        @Query("strategyId") strategyId :String,
        @Query("cycleNum") cycleNum :Int,
    ): BaseListResponse<CycleItem>?

    @GET("spot-strategy/strategy/dca/recent-cycle")
    suspend fun getSpotDCAStrategyRecentCycle(
        @Query("strategyId") strategyId :String
    ): BaseResponse<SpotDcaCycleHistory>?

    @POST("spot-strategy/strategy/update-stop-condition")
    suspend fun updateSpotStrategyStopCondition(@Body request: UpdateStopConditionReq):  BaseResponse<String>?

}
