/*
 * Binds a launchpool row that shows the invested amount with its currency name and a button that
 * opens the on-chain earning page in a web view. A full bind and the
 * "pay_load_asset_shown_changed" payload both go through bindLaunchpoolItem. That method masks the
 * amount when numbers are hidden and sets the click listener again on every call. The amount is
 * scaled with CurrencyUtils.scaleValueToRawValue before formatting.
 */
package app.earn.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import app.text.NumberFormatter

import earn2.AppUrls

import app.util.currency.CurrencyUtils

import app.config.TradeConfig

import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.FinEarnAssetLaunchpoolItemBinding
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetLaunchPoolBean
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.web.WebViewActivity

class EarnLaunchpoolAdapter : BindingItemProvider<FinEarnAssetLaunchpoolItemBinding, ExpandableItem>() {
    override fun getItemViewType(): Int = 5

    override fun onCreateBinding(parent: ViewGroup): FinEarnAssetLaunchpoolItemBinding {
        return FinEarnAssetLaunchpoolItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetLaunchpoolItemBinding,
        entity: ExpandableItem
    ) {
        // Any entity other than EarnAssetLaunchPoolBean throws ClassCastException here.
        val bean = entity as EarnAssetLaunchPoolBean
        bindLaunchpoolItem(viewBinding, bean)
    }

    private fun bindLaunchpoolItem(viewBinding: FinEarnAssetLaunchpoolItemBinding, bean: EarnAssetLaunchPoolBean) {
        if (TradeConfig.isShowNumbers()) {
            val currencyDisplayName = CurrencyUtils.getDisplayName(bean.currency)
            // The text is the formatted amount, a space, then the display name.
            viewBinding.tvAmount.text = String.format(
                "%s %s", formatAmount(bean.currency, bean.item.investAmountEv.toDouble()), currencyDisplayName
            )
        } else {
            viewBinding.tvAmount.text = "******"
        }
        // Clicks within 500 ms of the last handled one are ignored
        var lastClickTime: Long = 0
        viewBinding.btnViewDetails.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // The gap must be strictly over 500 ms, so a click exactly 500 ms later is ignored.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                // The title argument is empty and the page address comes from AppUrls.
                WebViewActivity.start(
                    viewBinding.btnViewDetails.context,
                    "",
                    AppUrls.getOnChainEarningUrl()
                )
            }
        }
    }

    /**
     * isRaw defaults to true, and the only call here uses the default, so the amount is always
     * scaled before precision is applied.
     */
    private fun formatAmount(currency: String, amount: Double, isRaw: Boolean = true): String {
        val displayAmount = if (isRaw) CurrencyUtils.scaleValueToRawValue(currency, amount) else amount
        val precision =
            CurrencyUtils.getAssetDisplayPrecision(currency)
        return NumberFormatter.of(displayAmount)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetLaunchpoolItemBinding,
        entity: ExpandableItem,
        payloads: List<Any>
    ) {
        val bean = entity as EarnAssetLaunchPoolBean
        payloads.forEach {
            // Only the visibility payload rebinds. Any other payload leaves the row as it is.
            when (it) {
                "pay_load_asset_shown_changed" -> {
                    bindLaunchpoolItem(viewBinding, bean)
                }

            }
        }
    }
}
