/*
 * Defines three row types for a strategy overview; because the parent is sealed, a when over an
 * item can cover every case without an else branch.
 */
package com.selnenor.app.ui.trade.strategy.detail.overview

import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem

sealed class OverviewItem {

    /**
     * Texts and numeric values are var, so they can change after construction; labels and tips are
     * fixed, and APR value defaults to null.
     */
    data class PnlAprHeader(
        var totalPnlText: String = "",
        var totalRoiText: String = "",
        var totalAprText: String = "",
        val totalPnlLabel: String = "",
        val totalAprLabel: String = "",
        var totalPnlValue: Double = 0.0,
        var totalRoiValue: Double = 0.0,
        var totalAprValue: Double? = null,
        val totalPnlTip: String? = null,
        val totalAprTip: String? = null,
    ) : OverviewItem()

    /**
     * isEmpty is passed separately from the detail bean, which may be null.
     */
    data class ChartSection(
        val title: String,
        val strategyDetail: StrategyDetailMainBean?,
        val isEmpty: Boolean
    ) : OverviewItem()

    data class LabelValueListUIItem(
        val title: StrategyDetailItem.BotSummaryItem,
        val value: String,
        val desc: String? = null,
        val titleTooltip: String? = null
    ) : OverviewItem()
}
