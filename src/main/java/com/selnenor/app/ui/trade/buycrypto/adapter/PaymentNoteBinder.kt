/*
 * Fills a payment-note row of item type 11 with the paymentMethodNote of the channel held by a
 * ChannelGroupData item. It sets no click listener and does not check preview mode.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.AdapterBuycryptoChannelItemPaymentNoteBinding

class PaymentNoteBinder : ChannelItemProvider<AdapterBuycryptoChannelItemPaymentNoteBinding>() {
    private val itemType: Int = 11

    override fun getItemType(): Int {
        return itemType
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelItemPaymentNoteBinding {
        return AdapterBuycryptoChannelItemPaymentNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    public override fun onBindViewBinding(
        holder: BaseViewHolder2, binding: AdapterBuycryptoChannelItemPaymentNoteBinding, data: ChannelItem
    ) {
        // For any other item kind, the note text is left as it was.
        if (data !is ChannelGroupData) return

        binding.tvNote.text = data.channel.paymentMethodNote
    }
}
