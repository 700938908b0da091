/*
 * Renders one chain row in a coin's deposit or withdraw chain list by inflating a view binding and
 * filling it from a ConfigItem. The isDeposit flag picks what the two info lines show. Deposit
 * rows show the minimum deposit amount and an estimated arrival string. Withdraw rows show the
 * fixed fee with its fiat equivalent and hide the second line. A tap returns the row's ConfigItem
 * through the onItemClick callback given at construction.
 */
package app.velralix

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.util.DecimalUtils

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.databinding.ItemVelraLixBinding
import com.selnenor.app.manager.trade.item.CoinBasicConfigData

import app.util.currency.CurrencyUtils

import currency.CurrencyManager

class VelraLixItem(
    context: Context,
    private val isDeposit: Boolean = true,
    private val onItemClick: (item: CoinBasicConfigData.ConfigItem) -> Unit,
) : BindingItemProvider2<CoinBasicConfigData.ConfigItem, ItemVelraLixBinding>(context) {

    override fun buildBinding(parent: ViewGroup): ItemVelraLixBinding {
        return ItemVelraLixBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindDefViewHolder(
        holder: BaseViewHolder2,
        binding: ItemVelraLixBinding,
        data: CoinBasicConfigData.ConfigItem,
    ) {
        binding.tvChainName.text = data.chain
        binding.tvChainNameExtra.text = data.chainName
        val displayName = CurrencyUtils.getDisplayName(data.currency)
        if (isDeposit) {
            // An empty minimum string shows "--" rather than a bare currency name with no amount.
            val minDepositAmount = if (data.depositMinAmountRq.isNotEmpty()) {
                DecimalUtils.removeExtraZeroAtEnd(data.depositMinAmountRq) + " " + displayName
            } else {
                "--"
            }
            binding.tvItemInfo1.text = mContext.getString(R.string.deposit_min_deposit_amt) + ": " + minDepositAmount
            // The credited confirmation count wins over the plain deposit count. When both are
            // zero or below, or the lock-time string comes back empty, the line shows "--".
            val confirm = when {
                data.creditedDepositConfirmationNo > 0 -> {
                    data.getLockTimeStr(data.creditedDepositConfirmationNo)
                }

                data.depositConfirmationNo > 0 -> {
                    data.getLockTimeStr(data.depositConfirmationNo)
                }

                else -> {
                    "--"
                }
            }.ifEmpty { "--" }
            binding.tvItemInfo2.text = mContext.getString(R.string.deposit_est_arrival) + ": " + confirm
            // Both branches set visibility, so a reused holder that last showed a withdraw row
            // gets its second line back.
            binding.tvItemInfo2.visibility = View.VISIBLE
        } else {
            // The fee is formatted from the integer Ev value, and that formatted string then feeds
            // the fiat conversion on the next line.
            val fee = AssetFormat.digital(data.currency).amountEv(data.withdrawFixFeeEv).removeEndZeros().buildString()
            val feeConverted = AssetFormat.digital(data.currency).amount(fee).convertGlobalFiat().removeEndZeros().buildString()
            // The fiat equivalent appears only for a positive fee. A fee of zero or less prints
            // "0" even though both strings were already built.
            val feeText = if (data.withdrawFixFeeEv > 0L) {
                "$fee $displayName ≈ $feeConverted ${CurrencyManager.getInstance().currency}"
            } else {
                "0 $displayName"
            }
            binding.tvItemInfo1.text = mContext.getString(R.string.withdrawFee) + ": " + feeText
            binding.tvItemInfo2.visibility = View.GONE
        }
        // The listener is set again on each bind, so the click reports the data this view shows
        // now, not an earlier row's.
        binding.root.setOnClickListener {
            onItemClick.invoke(data)
        }
    }

}
