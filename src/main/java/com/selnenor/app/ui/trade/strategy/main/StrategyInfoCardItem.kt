/*
 * Builds an info-card list item for one strategy type, working out its title, risk label and
 * description from that type and string resources.
 */
package com.selnenor.app.ui.trade.strategy.main

import androidx.annotation.Keep

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

@Keep
data class StrategyInfoCardItem(
    val strategyType: StrategyType, val profitValue: Double? = null
) : StrategySmartPickItem() {

    override val itemType: StrategySmartPickItemType
        get() = StrategySmartPickItemType.TYPE_INFO_CARD

    /**
     * These getters run on every read; ContractStrategy gets a fixed title resource, and every
     * other type uses getName().
     */
    val title: String
        get() {
        return if (strategyType == StrategyType.ContractStrategy) {
            StringUtil.getString(R.string.bots_futures_dca_martin)
        } else {
            strategyType.getName()
        }
    }

    val riskText: String
        get() {
        // Any type for which isFuturesType() holds is labelled progressive, and all others are
        // labelled moderate.
        return if (strategyType.isFuturesType()) {
            StringUtil.getString(R.string.bots_progressive)!!
        } else {
            StringUtil.getString(R.string.bots_moderate)!!
        }
    }

    val description: String
        get() {
        // Only ReverseStrategy and ContractStrategy have their own descriptions; every other type
        // falls through to the futures-grid text.
        return if (strategyType == StrategyType.ReverseStrategy) {
            StringUtil.getString(R.string.bots_sp_spot_grid_desc)!!
        } else if (strategyType == StrategyType.ContractStrategy) {
            StringUtil.getString(R.string.bots_sp_futures_dca_desc)!!
        } else {
            StringUtil.getString(R.string.bots_sp_futures_grid_desc)
        }
    }
}
