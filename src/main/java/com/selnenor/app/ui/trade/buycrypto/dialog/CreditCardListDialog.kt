/*
 * Shows the saved credit cards of the view model's selected channel as a bottom-sheet list and
 * sends each tap back to ChannelListViewModel. onCreateView fills a CreditCardAdapter with
 * selectChannel.cardPrices, so selectChannel must be set before the dialog builds its view. Every
 * action closes the sheet first and then hands off: a row tap calls selectCardPrice, the delete
 * button calls onClickUnbindCreditCard, and the add-card row passes the context to the optional
 * callback. The adapter is an inner class so its rows can read the view model and dismiss this
 * dialog.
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
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBuycryptoCreditCardListBinding
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel

class CreditCardListDialog(context: Context,
                           private val mViewModel: ChannelListViewModel,
                           private val callback: OneArgAction<Context>?)
    : BaseBottomSheetDialog(context) {

    private val binding: DialogBuycryptoCreditCardListBinding = DialogBuycryptoCreditCardListBinding.inflate(LayoutInflater.from(context))

    /**
     * No layout id is given here; the view tree is the binding inflated at construction and
     * returned by buildRootView.
     */
    override fun getLayoutResId() = -1

    override fun buildRootView(): View {
        return binding.root
    }

    override fun onCreateView(root: View) {
        val recycleView = binding.recycleView
        recycleView.layoutManager = LinearLayoutManager(mContext)
        // This throws if no channel is selected; the card list and the add-card flag both come
        // from this channel.
        val selectChannel = mViewModel.selectChannel!!
        val adapter = CreditCardAdapter(mContext)
        adapter.setData(selectChannel.cardPrices)
        binding.recycleView.setAdapter(adapter)

        binding.layoutAddNewCard.setOnClickListener {
            dismiss()
            callback?.invoke(mContext)
        }

        val addNewCard = selectChannel.addNewCard
        // The add-card row and the bind-limit note are exclusive: addNewCard true shows the row
        // and hides the note, and false hides the row and shows the note.
        binding.layoutAddNewCard.visibility = if (addNewCard) View.VISIBLE else View.GONE
        binding.tvBindLimit.text = "* " + mContext.getString(R.string.b2c_credit_bind_note)
        binding.tvBindLimit.visibility = if (mViewModel.selectChannel != null && mViewModel.selectChannel!!.addNewCard) View.GONE else View.VISIBLE
    }

    inner class CreditCardAdapter(context: Context) : BaseRecyclerAdapter<BuyCryptoPricing.CardPrice>(context, R.layout.adapter_buycrypto_credit_card_price_list_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: BuyCryptoPricing.CardPrice) {
            // A row is highlighted only when the view model's current card price has the same
            // validCardId; with nothing selected, no row is highlighted.
            val select = mViewModel.selectCardPrice != null && mViewModel.selectCardPrice!!.validCardId == data.validCardId
            holder.setText(R.id.bank_name, mViewModel.getCardName(data))
            holder.findViewById<TextView>(R.id.bank_number).run {
                text = data.validCardNumber
                setTextColor(ContextCompat.getColor(mContext, if (select) R.color.main else R.color.text_h1))
            }
            holder.findViewById<ImageView>(R.id.img_card).run {
                // The type is matched case-insensitively, so "VISA" and "Visa" both get the Visa
                // icon; every other card type falls back to the master drawable.
                if (data.cardType.equals("visa", ignoreCase = true)) {
                    setImageResource(R.drawable.ic_oneclick_channel_credit_visa)
                } else {
                    setImageResource(R.drawable.ic_oneclick_channel_credit_master)
                }
            }
            holder.findViewById<View>(R.id.btn_delete).setOnClickListener {
                dismiss()
                mViewModel.onClickUnbindCreditCard(mContext, data)
            }
            holder.itemView.setOnClickListener {
                dismiss()
                mViewModel.selectCardPrice(data)
            }
        }
    }
}
