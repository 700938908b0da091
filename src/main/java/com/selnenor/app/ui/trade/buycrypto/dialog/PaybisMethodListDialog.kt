/*
 * Lists the sub-channels of the view model's selected parent channel in a bottom sheet so the user
 * can switch payment method. Each row shows an icon, a name from BuyCryptoHelper, the rate, and a
 * check mark on the row equal to selectChannel. A tap closes the sheet and calls selectSubChannel;
 * selectParentChannel must be set before the view is built.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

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
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogBuycryptoPaybisMethodListBinding
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel
import app.util.currency.FiatCurrencyUtils
import java.util.Locale

class PaybisMethodListDialog(context: Context,
                             private val mViewModel: ChannelListViewModel)
    : BaseBottomSheetDialog(context) {

    private val binding: DialogBuycryptoPaybisMethodListBinding
        = DialogBuycryptoPaybisMethodListBinding.inflate(LayoutInflater.from(context))

    override fun getLayoutResId() = -1

    override fun buildRootView(): View {
        return binding.root
    }

    override fun onCreateView(root: View) {
        val recycleView = binding.recycleView
        recycleView.layoutManager = LinearLayoutManager(mContext)
        // This throws if no parent channel is selected.
        val parentChannel = mViewModel.selectParentChannel!!
        val adapter = PaybisMethodAdapter(mContext)
        adapter.setData(parentChannel.subChannels)
        binding.recycleView.setAdapter(adapter)
    }

    inner class PaybisMethodAdapter(context: Context) : BaseRecyclerAdapter<BuyCryptoPricing.Channel>(context, R.layout.adapter_buycrypto_paybis_method_list_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: BuyCryptoPricing.Channel) {
            // This uses ==, so the mark depends on Channel's equals; when selectChannel is null no
            // row is marked.
            val selected = mViewModel.selectChannel == data
            holder.findViewById<ImageView>(R.id.imgMethod).run {
                // THIRD_CREDIT_CARD, in any letter case, uses the bundled card drawable; every
                // other type loads a remote circular icon whose file name ends in the lowercased
                // type.
                if (StringUtil.equalsIgnoreCase(data.type, "THIRD_CREDIT_CARD")) {
                    setImageResource(R.drawable.ic_oneclick_channel_creditcard)
                } else {
                    // Locale.ROOT keeps the lowercasing the same on every device, so a type like
                    // "SEPA" becomes "sepa" even under a Turkish locale.
                    val iconUrl = "https://static.exchange.example/s/home/buy-crypto/pay_" + data.type.lowercase(Locale.ROOT) + ".png"
                    ImageUtil.loadCircleImg(mContext, this, iconUrl)
                }
            }

            holder.setText(R.id.tvName, BuyCryptoHelper.getPaybisChannelName(data.type))
            holder.findViewById<TextView>(R.id.tvPrice).run {
                // The text reads as fiat sign, price, then "≈ 1" and the crypto code, e.g. "€ 1.05
                // ≈ 1 USDT" when getSign returns "€", price is 1.05 and digitalCurrency is USDT.
                text = FiatCurrencyUtils.getSign(data.fiatCurrency) + " " +
                        data.price + " \u2248 1 " +
                        data.digitalCurrency
            }

            holder.findViewById<ImageView>(R.id.ivSelected).visibility = if (selected) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                dismiss()
                mViewModel.selectSubChannel(data)
            }
        }
    }
}
