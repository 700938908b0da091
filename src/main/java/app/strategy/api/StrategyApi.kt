/*
 * Declares a Retrofit service for trading-bot strategies: marketplace and lead-bot searches, reads
 * of a user's own and historical strategies, profit-sharing figures, and POST commands that start,
 * stop, top up or retune a strategy. Retrofit builds the implementation from the annotations. Each
 * call maps to one relative URL resolved against the client's base URL, and each argument becomes
 * a query parameter, a path segment or a converter-serialized body. Lists page either by page and
 * pageSize or by a pagePnlRatio or pageTime value.
 */
package app.strategy.api

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.ui.trade.strategy.bean.AdjustFuturesDcaTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.AdjustTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.CreateStrategyResponse
import com.selnenor.app.ui.trade.strategy.bean.IncreaseInvestRequest
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.OpenStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.SharedStrategy
import com.selnenor.app.ui.trade.strategy.bean.StopStrategyRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyAdjustAutoRecharge
import com.selnenor.app.ui.trade.strategy.bean.StrategyAdjustTrailingLimit
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDropdownInfo
import com.selnenor.app.ui.trade.strategy.bean.StrategyLeadBotsDetails
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyOrderListBean
import com.selnenor.app.ui.trade.strategy.bean.StrategySearchBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitCopierInfo
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitSummary
import com.selnenor.app.ui.trade.strategy.bean.StrategySummaryBean
import com.selnenor.app.ui.trade.strategy.bean.UpdateStartConditionReq
import com.selnenor.app.ui.trade.strategy.detail.pending.MartingaleOrderListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Futures calls use the selnenor-strategy prefix and spot calls use spot-strategy; paired methods
 * differ only there. Suspend methods throw HttpException on non-2xx replies and IOException on
 * network failure.
 */
interface StrategyApi {

    /**
     * Empty-string defaults are still sent, for example as period= with no value, because Retrofit
     * drops a query parameter only when its value is null. Rows come 20 per call unless pageSize
     * is passed.
     */
    @GET("selnenor-strategy/strategy/public/marketplace/search")
    suspend fun getMarketRecommendFuturesGrid(
        @Query("page") page: Int,
        @Query("strategyType") strategyType: String,
        @Query("period") period: String = "",
        @Query("pnlRatio") pnlRatio: String = "",
        @Query("symbol") symbol: String = "",
        @Query("pageSize") pageSize: Int = 20,
        @Query("direction") direction: String = ""
    ): BaseRowsResponse<StrategyMarketBean.StrategyMarketItemBean>

    /**
     * Takes the same parameters and returns the same row type as the futures grid search, so a
     * caller can switch between them by method alone.
     */
    @GET("selnenor-strategy/strategy/public/data/martin/marketplace/search")
    suspend fun getMarketRecommendFuturesDCA(
        @Query("page") page: Int,
        @Query("strategyType") strategyType: String,
        @Query("period") period: String = "",
        @Query("pnlRatio") pnlRatio: String = "",
        @Query("symbol") symbol: String = "",
        @Query("pageSize") pageSize: Int = 20,
        @Query("direction") direction: String = ""
    ): BaseRowsResponse<StrategyMarketBean.StrategyMarketItemBean>

    /**
     * Unlike the two futures searches above, the spot grid search has no direction parameter.
     */
    @GET("spot-strategy/strategy/public/data/marketplace/search")
    suspend fun getMarketRecommendSpotGrid(
        @Query("page") page: Int,
        @Query("strategyType") strategyType: String,
        @Query("period") period: String = "",
        @Query("pnlRatio") pnlRatio: String = "",
        @Query("symbol") symbol: String = "",
        @Query("pageSize") pageSize: Int = 20
    ): BaseRowsResponse<StrategyMarketBean.StrategyMarketItemBean>

    /**
     * There is no page number here. pagePnlRatio is a Double? that defaults to null, and Retrofit
     * leaves null values out of the URL, so a default call sends no pagePnlRatio key at all,
     * unlike the empty-string filters. strategyType is optional here, while the searches above
     * require it.
     */
    @GET("selnenor-strategy/strategy/public/data/lead-bots/marketplace/search")
    suspend fun getMarketRecommendLeadBots(
        @Query("strategyType") strategyType: String = "",
        @Query("period") period: String = "",
        @Query("pnlRatio") pnlRatio: String = "",
        @Query("pagePnlRatio") pagePnlRatio: Double? = null,
        @Query("symbol") symbol: String = "",
        @Query("pageSize") pageSize: Int = 20
    ): BaseRowsResponse<StrategySearchBean>

    @GET("selnenor-strategy/strategy/public/marketplace/summary")
    suspend fun getStrategySummary(): BaseResponse<StrategySummaryBean>

    /**
     * history is the only required argument. pageTime stands where other lists take a page number.
     * withoutSignal is sent as withoutSignal=true unless the caller passes false.
     */
    @GET("selnenor-strategy/strategy/share/lead-bots")
    suspend fun getStrategyLeadBotsList(
        @Query("history") history: Boolean,
        @Query("pageTime") pageTime: String = "",
        @Query("strategyType") strategyType: String = "",
        @Query("period") period: String = "",
        @Query("symbol") symbol: String = "",
        @Query("withoutSignal") withoutSignal: Boolean = true,
        @Query("pageSize") pageSize: Int = 20
    ): BaseRowsResponse<StrategyLeadBotsDetails>


    /**
     * leadBots defaults to true and is serialized as the text true or false.
     */
    @GET("selnenor-strategy/strategy/public/data/marketplace/dropdown-info")
    suspend fun getStrategyDropdownInfo(
        @Query("strategyType") strategyType: String,
        @Query("leadBots") leadBots: Boolean = true
    ): BaseResponse<StrategyDropdownInfo>


    /**
     * encoded = true inserts path as given, without percent-encoding, so a value such as a/b/c
     * expands to three URL segments instead of one escaped segment.
     */
    @GET("{path}")
    suspend fun getStrategyOpenOrder(
        @Path("path", encoded = true) path: String,
        @Query("strategyId") strategyId: String
    ): BaseResponse<StrategyOrderListBean>

    /**
     * This list also takes a caller-supplied encoded path. The Kotlin parameter pageSize is sent
     * under the query key size, not pageSize as in the searches.
     */
    @GET("{path}")
    suspend fun getHistoryStrategyList(
        @Path("path", encoded = true) path: String,
        @Query("page") page: Int,
        @Query("strategyType") strategyType: String,
        @Query("symbol") symbol: String = "",
        @Query("size") pageSize: Int = 20
    ): BaseRowsResponse<MyStrategyBean>

    /**
     * Uses the same {path} pattern and strategyId key as the open-order call, but parses the reply
     * as StrategyDetailMainBean.
     */
    @GET("{path}")
    suspend fun getStrategyDetail(
        @Path("path", encoded = true) path: String,
        @Query("strategyId") strategyId: String
    ): BaseResponse<StrategyDetailMainBean>

    /**
     * A default call sends withFollowers=true.
     */
    @GET("selnenor-strategy/strategy/share/owner")
    suspend fun getShareProfitSummary(
        @Query("withFollowers") withFollowers: Boolean = true
    ): BaseResponse<StrategyShareProfitSummary>

    /**
     * The spot and futures profit-detail calls take identical arguments and return the same
     * StrategyShareProfitCopierInfo rows, so a caller picks one by market alone.
     */
    @GET("spot-strategy/strategy/share/profits/detail")
    suspend fun getSpotShareProfitDetail(
        @Query("strategyId") strategyId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20
    ): BaseRowsResponse<StrategyShareProfitCopierInfo>

    @GET("selnenor-strategy/strategy/share/profits/detail")
    suspend fun getFuturesShareProfitDetail(
        @Query("strategyId") strategyId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20
    ): BaseRowsResponse<StrategyShareProfitCopierInfo>

    /**
     * The defaults send withCopyRoot=true and recType=1. The spot method below uses the same
     * defaults.
     */
    @GET("selnenor-strategy/strategy/public/data/shared-params")
    suspend fun getSharedFuturesStrategy(
        @Query("strategyId") strategyId: String,
        @Query("withCopyRoot") withCopyRoot: Boolean = true,
        @Query("recType") recType: Int = 1
    ): BaseResponse<SharedStrategy>

    @GET("spot-strategy/strategy/public/data/shared-params")
    suspend fun getSharedSpotStrategy(
        @Query("strategyId") strategyId: String,
        @Query("withCopyRoot") withCopyRoot: Boolean = true,
        @Query("recType") recType: Int = 1
    ): BaseResponse<SharedStrategy>

    /**
     * Unlike most lists here, pageSize has no default, so every caller must choose it.
     * includeOrders=false is sent unless it is overridden.
     */
    @GET("selnenor-strategy/strategy/martin/cycle-history-list")
    suspend fun getMartingaleOpenOrderHistory(
        @Query("strategyId") strategyId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("includeOrders") includeOrders: Boolean = false
    ): BaseRowsResponse<MartingaleOrderListBean.OrderListBean>


    /**
     * Searches across all types by ownerName. Like the lead-bot search, it pages by a nullable
     * pagePnlRatio that is left out of the URL while it is null.
     */
    @GET("selnenor-strategy/strategy/public/data/all/marketplace/search")
    suspend fun searchStrategy(
        @Query("ownerName") ownerName: String = "",
        @Query("pagePnlRatio") pagePnlRatio: Double? = null,
        @Query("pageSize") pageSize: Int = 20
    ): BaseRowsResponse<StrategySearchBean>

    /**
     * Each map entry becomes one query parameter, so the default empty map produces a URL with no
     * query string. The keys are passed through unchecked.
     */
    @GET("selnenor-strategy/strategy/my/all-open")
    suspend fun getMyOpenStrategy(
        @QueryMap params: Map<String, String> = emptyMap()
    ): BaseResponse<OpenStrategyBean>

    /**
     * Start, stop and TPSL commands reply with BaseResponse<String>, while the increase,
     * auto-recharge, trailing-limit and trigger updates use BaseResponse<Any>, so only the former
     * carry a typed payload.
     */
    @POST("selnenor-strategy/strategy/start")
    suspend fun startFuturesStrategy(@Body request: CreateStrategyResponse): BaseResponse<String>

    @POST("spot-strategy/strategy/start")
    suspend fun startSpotStrategy(@Body request: CreateStrategyResponse): BaseResponse<String>

    @POST("selnenor-strategy/strategy/stop")
    suspend fun stopFuturesStrategy(@Body request: StopStrategyRequest): BaseResponse<String>

    @POST("spot-strategy/strategy/stop")
    suspend fun stopSpotStrategy(@Body request: StopStrategyRequest): BaseResponse<String>

    /**
     * Only the selnenor-strategy prefix serves this request.
     */
    @POST("selnenor-strategy/strategy/increase-balance")
    suspend fun increaseInvest(@Body request: IncreaseInvestRequest): BaseResponse<Any>

    @POST("selnenor-strategy/strategy/adjust-tpsl")
    suspend fun adjustTPSLFuturesStrategy(@Body request: AdjustTPSLReq): BaseResponse<String>

    /**
     * DCA futures send their own AdjustFuturesDcaTPSLReq on the martin path, while grid futures
     * and spot share AdjustTPSLReq.
     */
    @POST("selnenor-strategy/strategy/martin/adjust-tpsl")
    suspend fun adjustTPSLFuturesDcaStrategy(@Body request: AdjustFuturesDcaTPSLReq): BaseResponse<String>

    @POST("spot-strategy/strategy/adjust-tpsl")
    suspend fun adjustTPSLSpotStrategy(@Body request: AdjustTPSLReq): BaseResponse<String>

    @POST("selnenor-strategy/strategy/auto-recharge")
    suspend fun adjustAutoRecharge(@Body request: StrategyAdjustAutoRecharge): BaseResponse<Any>

    @POST("selnenor-strategy/strategy/grid/modify/trailing-limit")
    suspend fun adjustTrailingLimit(@Body request: StrategyAdjustTrailingLimit): BaseResponse<Any>

    /**
     * Three start-trigger updates share UpdateStartConditionReq: spot DCA posts to
     * update-start-condition, while futures and spot grid post to adjust-trigger under their own
     * prefixes.
     */
    @POST("spot-strategy/strategy/update-start-condition")
    suspend fun adjustStartTriggerSpotDCA(@Body request: UpdateStartConditionReq): BaseResponse<Any>

    @POST("selnenor-strategy/strategy/adjust-trigger")
    suspend fun adjustStartTriggerFutures(@Body request: UpdateStartConditionReq): BaseResponse<Any>

    @POST("spot-strategy/strategy/adjust-trigger")
    suspend fun adjustStartTriggerSpotGrid(@Body request: UpdateStartConditionReq): BaseResponse<Any>

    /**
     * Takes no parameters and returns a Boolean inside BaseResponse.
     */
    @GET("selnenor-strategy/strategy/my/all-has-created")
    suspend fun getHasCreatedStrategy(): BaseResponse<Boolean>

}
