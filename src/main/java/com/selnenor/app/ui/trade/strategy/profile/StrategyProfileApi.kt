/*
 * Declares Retrofit suspend endpoints for the strategy profile in two parallel sets: futures under
 * selnenor-strategy and spot under spot-strategy. Each set has a call for profile parameters, one
 * for a PnL chart series and one for the copier ranking. Every call sends strategyId and recType.
 * The chart calls also send pnlTimeEnum and pnlTypeEnum as strings, and the ranking calls send
 * strategyType.
 */
package com.selnenor.app.ui.trade.strategy.profile

import com.selnenor.app.core.retro.BaseListResponse
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.ui.trade.strategy.bean.SharedStrategy
import retrofit2.http.GET
import retrofit2.http.Query

interface StrategyProfileApi {

    @GET("selnenor-strategy/strategy/public/data/profile-params")
    suspend fun getFuturesProfile(
        @Query("strategyId") strategyId: String,
        @Query("recType") recType: Int
    ): BaseResponse<SharedStrategy>

    /**
     * Returns a list of PnlValueVO points. The period and PnL kind are passed as raw strings, so
     * their spelling must match what the server accepts.
     */
    @GET("selnenor-strategy/strategy/public/data/profile-pnl")
    suspend fun getFuturesPnlChart(
        @Query("strategyId") strategyId: String,
        @Query("recType") recType: Int,
        @Query("pnlTimeEnum") pnlTimeEnum: String,
        @Query("pnlTypeEnum") pnlTypeEnum: String,
    ): BaseListResponse<PnlValueVO>

    @GET("selnenor-strategy/strategy/public/data/copier-rank")
    suspend fun getFuturesLeaderboard( // 用于持续时间、跟单资产、Pnl
        @Query("strategyId") strategyId: String,
        @Query("strategyType") strategyType: String,
        @Query("recType") recType: Int,
    ): BaseListResponse<StrategyLeaderboardVO>

    @GET("spot-strategy/strategy/public/data/profile-params")
    suspend fun getSpotProfile(
        @Query("strategyId") strategyId: String,
        @Query("recType") recType: Int
    ): BaseResponse<SharedStrategy>

    @GET("spot-strategy/strategy/public/data/profile-pnl")
    suspend fun getSpotPnlChart(
        @Query("strategyId") strategyId: String,
        @Query("recType") recType: Int,
        @Query("pnlTimeEnum") pnlTimeEnum: String,
        @Query("pnlTypeEnum") pnlTypeEnum: String,
    ): BaseListResponse<PnlValueVO>

    @GET("spot-strategy/strategy/public/data/copier-rank")
    suspend fun getSpotLeaderboard( // 用于持续时间、跟单资产、Pnl
        @Query("strategyId") strategyId: String,
        @Query("strategyType") strategyType: String,
        @Query("recType") recType: Int,
    ): BaseListResponse<StrategyLeaderboardVO>
}
