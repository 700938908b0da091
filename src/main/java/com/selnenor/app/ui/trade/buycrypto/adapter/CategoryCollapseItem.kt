/*
 * Draws the expand/collapse toggle row of the buy-crypto channel list. Binding reads the
 * ExpandItem's isExpand flag to pick the "less" or "more" label and to turn the arrow. A click
 * flips that same flag and then asks the adapter to refresh, so the next bind shows the new state.
 * Rows whose data is not an ExpandItem are left as they are.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelItemCategoryCollapseBinding

class CategoryCollapseItem : ChannelItemProvider<AdapterBuycryptoChannelItemCategoryCollapseBinding>() {

    /**
     * Returns 10. The other providers here use 2, 9 and 12, so this id stays distinct from theirs.
     */
    override fun getItemType(): Int
        = 10

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelItemCategoryCollapseBinding {
        return AdapterBuycryptoChannelItemCategoryCollapseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterBuycryptoChannelItemCategoryCollapseBinding,
        data: ChannelItem
    ) {
        // A safe cast plus return means any other ChannelItem subtype is skipped without touching
        // the views.
        val expandItem = data as? ExpandItem ?: return
        val holderBinding = holder.getHolderBinding<AdapterBuycryptoChannelItemCategoryCollapseBinding>()
        val context = holder.context
        holderBinding.tvExpand.text =
            context.getString(if (expandItem.isExpand.get()) R.string.buycrypto_less else R.string.buycrypto_more)
        // A 180-degree turn flips the arrow while expanded, and 0 resets it, because a recycled
        // view may still carry the old rotation.
        holderBinding.imgExpand.rotation = if (expandItem.isExpand.get()) 180f else 0f
        // A new listener is set on every bind, which replaces the one from the row's previous
        // item, so clicks always toggle the item bound now.
        holder.itemView.setOnClickListener(ExpandClickListener(expandItem))
    }

    inner class ExpandClickListener internal constructor(private val expandItem: ExpandItem) : View.OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // The flag is flipped before the refresh call, so the rebind reads the new value;
            // without the refresh the label and arrow would stay stale.
            expandItem.isExpand.set(!expandItem.isExpand.get())
            notifyAdapterDataChanged()
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
