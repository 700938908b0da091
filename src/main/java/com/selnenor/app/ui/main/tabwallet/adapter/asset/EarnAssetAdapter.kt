/*
 * Sets up the earn asset list with an empty-state layout and one item provider per row kind, all
 * registered at construction. The kinds are skeleton, currency, saving, launchpool, on-chain and
 * on-chain points. Collapse behaviour is inherited from EarnCollapseAdapter. The TYPE_ numbers
 * equal the values the matching beans return from getItemViewType.
 */
package com.selnenor.app.ui.main.tabwallet.adapter.asset

import android.content.Context
import app.earn.ui.EarnAssetOnChainDelegate
import app.earn.ui.EarnAssetSavingDelegate
import app.earn.ui.EarnAssetsSkeletonAdapter
import app.earn.ui.EarnCurrencyAdapter
import app.earn.ui.EarnLaunchpoolAdapter
import app.earn.ui.EarnOnChainPointsAdapter
import com.selnenor.app.R
import com.selnenor.app.ui.main.tabwallet.adapter.EarnCollapseAdapter

class EarnAssetAdapter(context: Context) : EarnCollapseAdapter(context) {

    companion object {
        /**
         * Payload keys for partial row updates, alongside the inherited expand payload.
         */
        const val PAY_LOAD_ASSET_SHOWN_CHANGED = "pay_load_asset_shown_changed"
        const val PAY_LOAD_REFRESH_FIAT_VALUE = "pay_load_refresh_fiat_value"
        const val TYPE_SKELETON = 0
        const val TYPE_CURRENCY = 1
        const val TYPE_SAVING = 2
        const val TYPE_ON_CHAIN = 3
        const val TYPE_ON_CHAIN_POINT = 4
        const val TYPE_LAUNCH_POOL = 5
    }

    init {
        setEmptyView(R.layout.layout_earn_tab_empty)
        setEmptyViewEnable(true)
        addItemProvider(EarnAssetsSkeletonAdapter())
        addItemProvider(EarnCurrencyAdapter(context))
        addItemProvider(EarnAssetSavingDelegate(context))
        addItemProvider(EarnLaunchpoolAdapter())
        addItemProvider(EarnAssetOnChainDelegate(context))
        addItemProvider(EarnOnChainPointsAdapter())
    }
}
