/*
 * Holds a shared trading strategy in which every field is nullable and defaults to null, and turns
 * it into a StrategyMarketBean.StrategyMarketItemBean. The conversion first copies the common
 * fields, putting fixed defaults in place of nulls. It then picks one of three
 * SharedStrategySubInfo blocks by strategyType and lets that block fill the same item. @Keep stops
 * code shrinking from removing or renaming the class and its members.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class SharedStrategy(
    val symbol: String? = null,
    val strategyId: String? = null,
    val strategyType: String? = null, // 策略类型
    val recType: Int? = null, // 策略市场展示类型，缺省按 1 处理
    val shareRatio: Double? = null, // 分润比例
    val copyShareRatio: Double? = null, // 复制用户分润比例
    val totalPnl: Double? = null, // 总盈亏
    val maxDrawdown7d: Double? = null, // 7天内最大回撤
    val aum: Double? = null, // 资产管理规模
    val followers: Int? = null, // 已跟随人数
    val winRate: Double? = null, // 胜率
    val profitLossRatio: Double? = null, // 盈亏比
    val investmentAmount: Double? = null, // 投资金额
    val ownerUid: Long? = null, // 创建者Uid
    val ownerNickname: String? = null, // 创建者昵称
    val ownerAvatar: String? = null, // 创建者头像
    val referralCode: String? = null, // 邀请码
    val referralType: Int? = null, // 邀请类型
    val profitHistory: List<Double>? = null, // 历史收益
    val trailingUpLimit: Double? = null, // 追涨限制
    val trailingDownLimit: Double? = null, // 杀跌限制
    val currency: String? = null, // 币种
    val startTime: Long? = null, // 策略开始时间
    val endTime: Long? = null, // 策略结束时间
    val leverage: Double? = null, // 倍率
    val totalRoi: Double? = null, // 总收益率
    val totalApr: Double? = null, // 总年化收益率
    val gridStrategyParams: SharedStrategySubInfo? = null, // 网格参数
    val martinStrategyParamsVo: SharedStrategySubInfo? = null, // 马丁参数
    val dcaStrategyParamsVo: SharedStrategySubInfo? = null, // 定投参数
    val totalCopyProfit: Double? = null,
    val minInvest: Double? = null,
    val lastUpdateTime: Long? = null,
) {
    // Builds a new item on each call. Null numbers become 0, 0.0 or 0L, a null symbol becomes an
    // empty string and a null recType becomes 1. strategyType, strategyId, owner avatar and
    // nickname, profitHistory and referralCode are copied as they are, nulls included.
    fun convertToStrategyMarketItemBean(): StrategyMarketBean.StrategyMarketItemBean {
        val strategyMarketItemBean = StrategyMarketBean.StrategyMarketItemBean().apply {
            this.strategyType = this@SharedStrategy.strategyType
            this.symbol = this@SharedStrategy.symbol ?: ""
            this.strategyId = this@SharedStrategy.strategyId
            this.recType = this@SharedStrategy.recType ?: 1
            this.shareRatio = this@SharedStrategy.shareRatio ?: 0.0
            this.ownerAvatar = this@SharedStrategy.ownerAvatar
            this.ownerNickname = this@SharedStrategy.ownerNickname
            // followers is stored under numOfCopies, so a missing count shows as 0 copies.
            this.numOfCopies = this@SharedStrategy.followers ?: 0
            this.aum = this@SharedStrategy.aum ?: 0.0
            this.winRate = this@SharedStrategy.winRate ?: 0.0
            this.profitLossRatio = this@SharedStrategy.profitLossRatio ?: 0.0
            this.maxDrawdown7d = this@SharedStrategy.maxDrawdown7d ?: 0.0
            this.investmentAmount = this@SharedStrategy.investmentAmount ?: 0.0

            this.leverage = this@SharedStrategy.leverage ?: 0.0
            this.totalRoi = this@SharedStrategy.totalRoi ?: 0.0
            // pnlRatio is also taken from totalRoi, so both fields always hold the same value. For
            // example, a totalRoi of 0.12 sets both to 0.12, and a null sets both to 0.0.
            this.pnlRatio = this@SharedStrategy.totalRoi ?: 0.0
            this.totalApr = this@SharedStrategy.totalApr ?: 0.0
            this.totalPnl = this@SharedStrategy.totalPnl ?: 0.0

            // 公共参数的字段映射
            this.startTime = this@SharedStrategy.startTime ?: 0L
            this.trailingUpLimit = this@SharedStrategy.trailingUpLimit ?: 0.0
            this.trailingDownLimit = this@SharedStrategy.trailingDownLimit ?: 0.0
            this.endTime = this@SharedStrategy.endTime ?: 0L
            this.totalCopyProfit = this@SharedStrategy.totalCopyProfit ?: 0.0
            this.minInvest = this@SharedStrategy.minInvest ?: 0.0

            this.profitHistory = this@SharedStrategy.profitHistory
            this.referralCode = this@SharedStrategy.referralCode
        }

        // 根据不同的策略类型，分别设置不同的参数
        when (strategyType) {
            // FuturesGrid and SpotGrid read gridStrategyParams, FuturesDCA reads
            // martinStrategyParamsVo and SpotDCA reads dcaStrategyParamsVo. A null or unmatched
            // strategyType, or a null params block for the matched type, leaves only the common
            // fields set. This step runs after the apply block, so any field that
            // fillMarketItemBean writes replaces the common value.
            StrategyType.FuturesGrid.type,
            StrategyType.SpotGrid.type -> {
                gridStrategyParams?.fillMarketItemBean(strategyMarketItemBean)
            }

            StrategyType.FuturesDCA.type -> {
                martinStrategyParamsVo?.fillMarketItemBean(strategyMarketItemBean)
            }

            StrategyType.SpotDCA.type -> {
                dcaStrategyParamsVo?.fillMarketItemBean(strategyMarketItemBean)
            }

            else -> {}
        }

        return strategyMarketItemBean

    }
}
