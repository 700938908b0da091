/*
 * Shows a section title row of type 1 from a TitleItem, which passes the same 1 to ChannelItem.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.AdapterBuycryptoChannelItemTitleBinding

class TitleBinder : ChannelItemProvider<AdapterBuycryptoChannelItemTitleBinding>() {
    private val itemType: Int = 1

    override fun getItemType(): Int {
        return itemType
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelItemTitleBinding {
        return AdapterBuycryptoChannelItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    public override fun onBindViewBinding(
        holder: BaseViewHolder2, binding: AdapterBuycryptoChannelItemTitleBinding, data: ChannelItem
    ) {
        // Unlike the other binders, this is a hard cast. Any item that is not a TitleItem throws
        // ClassCastException instead of being skipped.
        data as TitleItem
        binding.tvTitle.text = data.title
    }
}
