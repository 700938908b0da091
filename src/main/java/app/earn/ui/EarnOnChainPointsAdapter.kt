/*
 * Binds an on-chain points row that shows the receipt balance next to the receipt asset's display
 * name, or a mask when numbers are hidden. A full bind and the "pay_load_asset_shown_changed"
 * payload both go through bindPointsItem, so switching visibility redraws the same text.
 */
package app.earn.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import app.text.NumberFormatter

import app.util.currency.CurrencyUtils

import app.config.TradeConfig

import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.FinEarnAssetOnchainPointsItemBinding
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetOnChainPointBean
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem

class EarnOnChainPointsAdapter : BindingItemProvider<FinEarnAssetOnchainPointsItemBinding, ExpandableItem>() {
    override fun getItemViewType(): Int = 4

    override fun onCreateBinding(parent: ViewGroup): FinEarnAssetOnchainPointsItemBinding {
        return FinEarnAssetOnchainPointsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetOnchainPointsItemBinding,
        entity: ExpandableItem
    ) {
        // Any entity other than EarnAssetOnChainPointBean throws ClassCastException here.
        val bean = entity as EarnAssetOnChainPointBean
        bindPointsItem(viewBinding, bean)
    }

    private fun bindPointsItem(viewBinding: FinEarnAssetOnchainPointsItemBinding, bean: EarnAssetOnChainPointBean) {
        if (TradeConfig.isShowNumbers()) {
            var currencyDisplayName = CurrencyUtils.getDisplayName(bean.receiptAsset)
            // The text is the formatted receipt balance, a space, then the receipt asset name.
            viewBinding.tvAmount.text = String.format(
                "%s %s",
                formatAmount(bean.receiptAsset, bean.receiptBalance),
                currencyDisplayName
            )
        } else {
            viewBinding.tvAmount.text = "******"
        }
    }

    /**
     * Unlike the launchpool row, this applies no raw-value scaling. The balance is formatted as
     * given, using the receipt asset's display precision.
     */
    private fun formatAmount(currency: String, a: Double): String {
        val precision =
            CurrencyUtils.getAssetDisplayPrecision(currency)
        return NumberFormatter.of(a)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetOnchainPointsItemBinding,
        entity: ExpandableItem,
        payloads: List<Any>
    ) {
        val bean = entity as EarnAssetOnChainPointBean
        // Only the visibility payload rebinds, and other payloads are ignored.
        payloads.forEach {
            when (it) {
                "pay_load_asset_shown_changed" -> {
                    bindPointsItem(viewBinding, bean)
                }
            }
        }
    }
}
