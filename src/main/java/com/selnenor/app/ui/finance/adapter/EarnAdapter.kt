/*
 * Builds a multi-type list adapter that sets an empty-state layout and registers four item
 * providers once, in its constructor, so rows are drawn by whichever provider matches each item.
 */
package com.selnenor.app.ui.finance.adapter

import android.content.Context
import app.finance.EarnSkeletonAdapter
import app.finance.FinFlexProductProvider
import app.finance.FixedPositionItem
import app.finance.FlexPositionItem
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter
import com.selnenor.app.R

class EarnAdapter(context: Context) : MultiTypeAdapter(context) {

    init {
        // The empty view is supplied and then switched on, so the adapter has a layout ready
        // before it may show it.
        setEmptyView(R.layout.layout_trade_tab_empty_layout)
        setEmptyViewEnable(true)

        addItemProvider(FixedPositionItem())
        addItemProvider(FinFlexProductProvider())
        addItemProvider(FlexPositionItem())
        addItemProvider(EarnSkeletonAdapter())
    }

    companion object {
        /**
         * View-type numbers 1 to 5 live only in this adapter; EarnCurrencyData and
         * EarnEntityActivity reuse 1 to 3 with other meanings, so the sets are not
         * interchangeable.
         */
        const val TYPE_FIX_APY = 1

        const val TYPE_FIX_POSITION = 2
        const val TYPE_FLEXIBLE_APY = 3
        const val TYPE_FLEXIBLE_POSITION = 4

        const val TYPE_SKELETON = 5
    }
}
