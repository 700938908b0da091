/*
 * Holds one trading profit-and-loss detail screen's state: preformatted totals plus optional
 * detail or overview data; isValid reports whether either data object is present.
 */
package app.spot.entity

import com.selnenor.app.manager.spot.dto.TradingPnlDetailData
import com.selnenor.app.manager.spot.dto.TradingPnlOverviewData

/**
 * 交易盈亏详情页面实体
 */
data class TradingPnlDetailEntity(
    val isOverviewMode: Boolean = true, // 是否为概览模式
    val symbolCode: Int = 0,
    val totalPnl: String = "", // 交易盈亏总额
    val totalRoi: String = "", // 历史收益率/交易收益率
    val totalFeeValue: String = "", // 总手续费
    val renraViaValue: String = "", // PT时抵扣金额
    val updateTime: Long = 0L,
    val detailData: TradingPnlDetailData? = null,
    val overviewData: TradingPnlOverviewData? = null,
) {
    /**
     * 判断实体数据是否有效
     */
    fun isValid(): Boolean {
        // Either object suffices, whatever isOverviewMode says; a default-constructed entity has
        // both null and is invalid.
        return detailData != null || overviewData != null
    }
}
