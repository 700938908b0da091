/*
 * Sets up the trading-tab list adapter at construction by registering an empty-state layout and
 * three item providers, one per row kind the list can show.
 */
package app.finance

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter
import com.selnenor.app.R

class FinTradeTabAdapter(context: Context) : MultiTypeAdapter(context) {
    init {
        setEmptyView(R.layout.layout_trade_tab_empty_layout)
        setEmptyViewEnable(true)
        addItemProvider(EarnCurrencyFullItem())
        addItemProvider(EarnCurrencySkeletonItem())
        addItemProvider(EarnCurrencyOneItem())
    }
}
