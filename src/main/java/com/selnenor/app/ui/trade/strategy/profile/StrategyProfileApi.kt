package com.selnenor.app.ui.trade.strategy.profile

import com.selnenor.app.core.retro.BaseListResponse
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.ui.trade.strategy.bean.SharedStrategy
import xb0.f_2
import xb0.t_2

/**
 * Futures and spot calls mirror each other. They take the same parameters and return the same
 * types, and differ only in path prefix.
 */
interface StrategyProfileApi {

    /**
     * Returns a single SharedStrategy, while the PnL and rank calls return lists.
     */
    @f_2("selnenor-strategy/strategy/public/data/profile-params")
    suspend fun getFuturesProfile(
        @t_2("strategyId") strategyId: String,
        @t_2("recType") recType: Int
    ): BaseResponse<SharedStrategy>

    @f_2("selnenor-strategy/strategy/public/data/profile-pnl")
    suspend fun getFuturesPnlChart(
        @t_2("strategyId") strategyId: String,
        @t_2("recType") recType: Int,
        @t_2("pnlTimeEnum") pnlTimeEnum: String,
        @t_2("pnlTypeEnum") pnlTypeEnum: String,
    ): BaseListResponse<PnlValueVO>

    /**
     * This is the only call here that also takes strategyType.
     */
    @f_2("selnenor-strategy/strategy/public/data/copier-rank")
    suspend fun getFuturesLeaderboard( // 用于持续时间、跟单资产、Pnl
        @t_2("strategyId") strategyId: String,
        @t_2("strategyType") strategyType: String,
        @t_2("recType") recType: Int,
    ): BaseListResponse<StrategyLeaderboardVO>

    @f_2("spot-strategy/strategy/public/data/profile-params")
    suspend fun getSpotProfile(
        @t_2("strategyId") strategyId: String,
        @t_2("recType") recType: Int
    ): BaseResponse<SharedStrategy>

    @f_2("spot-strategy/strategy/public/data/profile-pnl")
    suspend fun getSpotPnlChart(
        @t_2("strategyId") strategyId: String,
        @t_2("recType") recType: Int,
        @t_2("pnlTimeEnum") pnlTimeEnum: String,
        @t_2("pnlTypeEnum") pnlTypeEnum: String,
    ): BaseListResponse<PnlValueVO>

    @f_2("spot-strategy/strategy/public/data/copier-rank")
    suspend fun getSpotLeaderboard( // 用于持续时间、跟单资产、Pnl
        @t_2("strategyId") strategyId: String,
        @t_2("strategyType") strategyType: String,
        @t_2("recType") recType: Int,
    ): BaseListResponse<StrategyLeaderboardVO>
}
