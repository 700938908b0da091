/*
 * One funding-fee record holding its time, rate and fee, each defaulting to zero when not given.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class ArbitrageFundingFeeRecordItem(
    /**
     * 资金费发生时间
     */
    val fundingTime: Long = 0,
    /**
     * 资金费率
     */
    val fundingRate: Double = 0.0,
    /**
     * 资金费
     */
    val fundingFee: Double = 0.0
)
