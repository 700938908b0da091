/*
 * Shows the user's saved withdrawal cards in a bottom sheet and sends each action taken on it back
 * to the FiatWithdrawPresenter. The list is filled from the presenter's cardList when the view is
 * created, and the presenter's selectCard decides which row is highlighted. Picking a row, adding
 * a card and a successful delete each dismiss the sheet, so it never refreshes its list. Deleting
 * a card, with its confirmation and loading state, is handed to FiatCardUnbinder.
 */
package app.fiat.deposit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.DialogBuycryptoFiatCardListBinding
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawCard
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel
import com.selnenor.app.ui.trade.fiat.FiatWithdrawPresenter
import app.net.callback.ResultCallback
import androidx.core.content.ContextCompat

class FiatCardListDialog (
    context: Context,
    private val mViewModel: FiatWithdrawPresenter,
) : BaseBottomSheetDialog(context) {

    private val binding = DialogBuycryptoFiatCardListBinding.inflate(LayoutInflater.from(context))

    // The root view comes from buildRootView, not from a layout resource.
    override fun getLayoutResId(): Int =  -1

    override fun buildRootView(): View = binding.root

    override fun onCreateView(root: View) {
        binding.layoutAddNewCard.setOnClickListener {
            dismiss()
            mViewModel.onClickBindNewCard(mContext)
        }

        binding.recycleView.layoutManager = LinearLayoutManager(mContext)
        val adapter = CardListAdapter(mContext)
        adapter.setData(mViewModel.cardList)
        binding.recycleView.adapter = adapter
    }

    inner class CardListAdapter(context: Context) :
        BaseRecyclerAdapter<FiatWithdrawCard>(context, R.layout.adapter_buycrypto_fiat_card_list_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: FiatWithdrawCard) {
            val selectCard = mViewModel.selectCard
            // A row is highlighted only when its bankId equals the current selection's bankId, and
            // with no selection every row uses text_h1. For example, a selection with bankId 7 and
            // a row with bankId 7 gives R.color.main. Both colours are set on every bind because
            // recycled rows would otherwise keep an old highlight.
            val isSelected = selectCard != null && selectCard.bankId == data.bankId
            holder.setText(R.id.bank_name, data.bankName)
            holder.findViewById<TextView>(R.id.bank_number).apply {
                text = data.bankAccountNumber
                setTextColor(ContextCompat.getColor(mContext,  if (isSelected) R.color.main else R.color.text_h1))
            }
            // Choosing a card closes the sheet first, then hands the card to the presenter as the
            // new selection.
            holder.itemView.setOnClickListener { _ ->
                dismiss()
                mViewModel.selectCard(data)
            }

            holder.findViewById<ImageView>(R.id.ivCardType).run {
                ImageUtil.loadCircleImg(mContext, this, WireTransferSellChannel.getChannelIconUrl(data.type))
            }

            // Only the bankId is passed on, and the confirmation prompt and the request come from
            // FiatCardUnbinder.
            holder.findViewById<View>(R.id.btn_delete).setOnClickListener { _ ->
                onClickUnbindCard(data.bankId)
            }
        }
    }

    /**
     * Closes the sheet once the card is deleted. The error branch is left empty because
     * FiatCardUnbinder already hides the loading dialog and shows the error toast.
     */
    fun onClickUnbindCard(cardId: String) {
        FiatCardUnbinder.onClickUnbindCard(mContext, cardId, object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                dismiss()
            }

            override fun onError(e: SelnenorException?) {}
        })
    }

}
