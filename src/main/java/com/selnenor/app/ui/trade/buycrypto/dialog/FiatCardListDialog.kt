/*
 * Shows the bank cards of the selected channel in a bottom sheet, filtered by the view model's
 * selected destination price, and lets the user pick, unbind or add one. Picking a row closes the
 * sheet and calls selectCardPrice on ChannelListViewModel; the add-card row closes it and passes
 * the context to the optional callback. Unbinding goes through FiatCardUnbinder rather than the
 * view model, and the sheet closes only after that call reports success. Row highlighting compares
 * bankId, not the card number.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.OneArgAction
import app.fiat.deposit.FiatCardUnbinder
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.DialogBuycryptoFiatCardListBinding
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel

class FiatCardListDialog(context: Context,
                         private val mViewModel: ChannelListViewModel,
                         private val callback: OneArgAction<Context>?)
    : BaseBottomSheetDialog(context) {

    private val binding: DialogBuycryptoFiatCardListBinding
        = DialogBuycryptoFiatCardListBinding.inflate(LayoutInflater.from(context))

    /**
     * No layout id is given here; the view tree is the binding's root returned by buildRootView.
     */
    override fun getLayoutResId() = -1

    override fun buildRootView(): View {
        return binding.root
    }

    /**
     * The sheet stays open while the unbind runs; onSuccess dismisses it, while onError does
     * nothing, so an unbind that fails leaves the list on screen.
     */
    fun onClickUnbindCard(cardId: String) {
        FiatCardUnbinder.onClickUnbindCard(mContext, cardId, object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                dismiss()
            }

            override fun onError(e: SelnenorException?) {}
        })
    }

    override fun onCreateView(root: View) {
        binding.layoutAddNewCard.setOnClickListener {
            dismiss()
            callback?.invoke(mContext)
        }

        // This throws if no channel is selected; the rows are only the cards that
        // getFilterCardPrice keeps for the current destination price, not the channel's full card
        // list.
        val selectChannel = mViewModel.selectChannel!!
        val destinationPrice = mViewModel.selectDestinationPrice
        val recycleView = binding.recycleView
        recycleView.layoutManager = LinearLayoutManager(mContext)
        val adapter = FiatCardAdapter(mContext)
        adapter.setData(selectChannel.getFilterCardPrice(destinationPrice))
        binding.recycleView.setAdapter(adapter)
    }

    inner class FiatCardAdapter(context: Context) : BaseRecyclerAdapter<BuyCryptoPricing.CardPrice>(context, R.layout.adapter_buycrypto_fiat_card_list_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: BuyCryptoPricing.CardPrice) {
            // Rows are matched by bankId, so when no card is selected no row is drawn in the main
            // color.
            val select = mViewModel.selectCardPrice != null && mViewModel.selectCardPrice!!.bankId == data.bankId
            holder.setText(R.id.bank_name, data.bankName)
            holder.findViewById<TextView>(R.id.bank_number).run {
                text = data.validCardNumber
                setTextColor(ContextCompat.getColor(mContext, if (select) R.color.main else R.color.text_h1))
            }
            holder.itemView.setOnClickListener {
                dismiss()
                mViewModel.selectCardPrice(data)
            }

            holder.findViewById<ImageView>(R.id.ivCardType).run {
                // The icon URL is resolved from the card's type through WireTransferSellChannel
                // and drawn as a circle.
                val url = WireTransferSellChannel.getChannelIconUrl(data.type)
                ImageUtil.loadCircleImg(mContext, this, url)
            }

            // Unlike a row tap, delete does not dismiss here; dismissal waits for
            // onClickUnbindCard to succeed.
            holder.findViewById<View>(R.id.btn_delete).setOnClickListener {
                onClickUnbindCard(data.bankId)
            }
        }
    }
}
