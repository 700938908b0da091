/*
 * Multi-type list for smart picks, where the item's itemType ordinal selects either the
 * strategy-card provider or the info-card provider.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter

class StrategySmartPickAdapter(context: Context) : MultiItemAdapter(context) {

    init {
        addItemProvider(StrategyCardItemProvider())
        addItemProvider(StrategyInfoCardProvider())
    }

    override fun getItemType(position: Int): Int {
        // Every entry in mData must be a StrategySmartPickItem, or this cast throws.
        return (mData[position] as StrategySmartPickItem).itemType.ordinal
    }
}
