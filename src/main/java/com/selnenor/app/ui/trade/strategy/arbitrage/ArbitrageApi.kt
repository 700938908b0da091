/*
 * Declares the Retrofit endpoints for funding-fee arbitrage strategies: creating one, listing
 * symbols, dropdown info, marketplace summary and search, the user's history, a strategy's detail
 * and its funding-fee records. Each method is a suspend call, so it must run inside a coroutine.
 * ArbitrageViewModel builds its instance through SelnenorRetrofit. Paged endpoints take page and
 * pageSize and return rows responses, and several return types are nullable, so callers must
 * handle a null result.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import com.selnenor.app.core.retro.BaseListResponse
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageFundingFeeRecordItem
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySummary
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.trade.strategy.bean.CreateFundingFeeArbitrageStrategyRequest
import com.selnenor.app.ui.trade.strategy.bean.CreateStrategyResponse
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDropdownInfo
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ArbitrageApi {
    /**
     * The request object is serialized as the body; the returned data carries the new strategy id,
     * which ArbitrageViewModel checks to decide success.
     */
    @POST("selnenor-strategy/strategy/funding-fee-arbitrage/create")
    suspend fun createFundingFeeArbitrageStrategy(@Body request: CreateFundingFeeArbitrageStrategyRequest):
            BaseResponse<CreateStrategyResponse>

    @GET("selnenor-strategy/strategy/public/data/funding-fee-arbitrage/symbol")
    suspend fun getArbitrageSymbolList():
            BaseListResponse<ArbitrageStrategySymbol>

    /**
     * strategyType defaults to the funding strategy's type, so a call with no argument asks the
     * shared marketplace endpoint for funding-fee dropdown data.
     */
    @GET("selnenor-strategy/strategy/public/data/marketplace/dropdown-info")
    suspend fun getArbitrageSupportCurrencyList(@Query("strategyType") strategyType: String = StrategyType.FundingStrategy.type):
            BaseResponse<StrategyDropdownInfo>?

    @GET("selnenor-strategy/strategy/public/data/marketplace/summary")
    suspend fun getArbitrageSummary():
            BaseResponse<ArbitrageStrategySummary>

    @GET("selnenor-strategy/strategy/my/funding-fee-arbitrage/history")
    suspend fun getArbitrageHistory(@Query("symbol") symbol: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int = 20):
            BaseRowsResponse<MyStrategyBean>?

    @GET("selnenor-strategy/strategy/funding-fee-arbitrage/detail")
    suspend fun getArbitrageStrategyDetail(@Query("strategyId") strategyId: String?):
            BaseResponse<StrategyDetailMainBean>?

    @GET("selnenor-strategy/strategy/funding-fee-arbitrage/funding-fee-records")
    suspend fun getFundingFeeRecords(@Query("strategyId") strategyId: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int):
            BaseRowsResponse<ArbitrageFundingFeeRecordItem>?

    @GET("selnenor-strategy/strategy/public/data/funding-fee-arbitrage/marketplace/search")
    suspend fun searchArbitrageMarketplace(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): BaseRowsResponse<StrategyMarketBean.StrategyMarketItemBean>?
}
