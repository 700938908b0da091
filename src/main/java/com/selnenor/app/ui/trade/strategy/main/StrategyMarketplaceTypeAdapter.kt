/*
 * Supplies the fixed set of six strategy-type tabs for the marketplace tab strip and marks the tab
 * equal to currentType as selected. A full bind sets each tab's label from its string resource and
 * sets the label's selection state. A payload bind, triggered by the fragment's
 * notifyItemRangeChanged call, only updates selection on the item view. The fragment changes
 * currentType when a tab is tapped.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemBotMarketplaceTypeBinding

class StrategyMarketplaceTypeAdapter(context: Context) :
    BaseRecyclerAdapter<StrategyMarketplaceTabType>(context, R.layout.item_bot_marketplace_type) {
    init {
        data = listOf(
            StrategyMarketplaceTabType.ShareProfitTab,
            StrategyMarketplaceTabType.FutureGridTab,
            StrategyMarketplaceTabType.FutureDcaTab,
            StrategyMarketplaceTabType.SpotGridTab,
            StrategyMarketplaceTabType.SpotDcaTab,
            StrategyMarketplaceTabType.ArbitrageTab
        )
    }

    /**
     * Starts on ShareProfitTab, the first tab in the list. A null value leaves every tab
     * unselected.
     */
    var currentType: StrategyMarketplaceTabType? = StrategyMarketplaceTabType.ShareProfitTab

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        data: StrategyMarketplaceTabType
    ) {
        holder ?: return
        val itemViewBinding = ItemBotMarketplaceTypeBinding.bind(holder.itemView)
        itemViewBinding.tvType.text = StringUtil.getString(data.nameStrRes)
        itemViewBinding.tvType.isSelected = data == currentType
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?, data: StrategyMarketplaceTabType, payloads: MutableList<Any>
    ) {
        // This path skips rebinding the label text and sets the selected state on the item's root
        // view.
        holder?.itemView?.isSelected = data == currentType
    }
}
