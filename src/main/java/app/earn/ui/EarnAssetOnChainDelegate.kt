/*
 * Binds the on-chain earn asset row into the shared category-item layout that the saving row also
 * uses. A full bind sets a fixed title, hides the term label, wires the APR tip and the details
 * button, and then calls bindPosition for the figures. The payload bind re-runs only bindPosition,
 * so figures can be masked or unmasked without rebinding the listeners. bindPosition checks
 * TradeConfig.isShowNumbers on every call and shows real values or asterisks.
 */
package app.earn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FinEarnAssetsCategoryItemBinding
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetOnChainBean
import app.navigation.ActivityLauncher
import app.config.TradeConfig
import app.util2.clicks

/**
 * 理财页面链上资产项适配器
 */
class EarnAssetOnChainDelegate(private val context: Context) :
    BindingItemProvider<FinEarnAssetsCategoryItemBinding, ExpandableItem>() {

    /**
     * Type 3 keeps this provider apart from the saving provider (type 2), even though both inflate
     * the same binding class.
     */
    override fun getItemViewType(): Int = 3

    override fun onCreateBinding(parent: ViewGroup): FinEarnAssetsCategoryItemBinding =
        FinEarnAssetsCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetsCategoryItemBinding,
        entity: ExpandableItem
    ) {
        // Any ExpandableItem other than EarnAssetOnChainBean reaching this provider throws
        // ClassCastException here.
        val bean = entity as EarnAssetOnChainBean
        viewBinding.tvProduct.text = context.getString(R.string.onchain_title)
        viewBinding.layoutLabel.visibility = View.GONE
        // The tip is not gated by isShowNumbers, so it still opens while the figures are masked. A
        // null receiptAsset is passed to the display-name lookup as an empty string.
        viewBinding.tvApr.clicks {
            DialogUtils.showBottomTips(
                context,
                context.getString(R.string.bot_est_apr),
                StringUtil.getString(
                    R.string.onchain_e_est_apr_note,
                    CurrencyUtils.getDisplayName(
                        bean.item.receiptAsset ?: ""
                    ),
                    CurrencyUtils.getDisplayName(bean.item.getCurrency())
                )
            )
        }
        bindPosition(viewBinding, bean)
        // This call passes a null order and the on-chain item, which is the reverse of the saving
        // delegate's call.
        viewBinding.btnViewDetails.clicks {
            ActivityLauncher.startEarnAssetBalanceActivity(
                context, bean.itemViewType, null, bean.item
            )
        }
    }

    /**
     * 格式化金额并去除末尾零（返回字符串）
     */
    private fun formatAmount(asset: String?, amount: Double): String {
        // Display precision depends on the asset, so receipt balances use the receipt asset's
        // precision and rewards use the item currency's precision.
        val precision = CurrencyUtils.getAssetDisplayPrecision(asset)
        return NumberFormatter.of(amount)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
    }

    private fun bindPosition(
        binding: FinEarnAssetsCategoryItemBinding,
        item: EarnAssetOnChainBean
    ) {
        // The flag is read at bind time, so the row changes after a visibility toggle only when
        // the payload bind runs.
        if (TradeConfig.isShowNumbers()) {
            val receiptAsset = item.item.receiptAsset ?: ""
            binding.tvAmount.text = "${formatAmount(receiptAsset, safeDouble(item.item.receiptBalance))} ${
                CurrencyUtils.getDisplayName(
                    receiptAsset
                )
            }"
            // The APY is treated as a fraction and scaled to a percentage with two decimals, for
            // example 0.0523 becomes 5.23%.
            binding.tvApr.text = "${DecimalUtils.safeFixed(safeDouble(item.item.estApy) * 100, 2)}%"
            binding.tvApr.setUnderlineEnabled(true)
            // A negative cumulative reward is clamped to zero before formatting, so -0.3 is shown
            // as 0.
            binding.tvInterest.text =
                "${formatAmount(item.item.getCurrency(), safeDouble(item.item.estCumRewards).coerceAtLeast(0.0))} ${
                    CurrencyUtils.getDisplayName(
                        item.item.getCurrency()
                    )
                }"
        } else {
            binding.tvAmount.text = "******"
            binding.tvApr.text = "******"
            // The underline is switched off so masked APR text does not look tappable, although
            // the click listener set in the full bind still shows the tip.
            binding.tvApr.setUnderlineEnabled(false)
            binding.tvInterest.text = "******"
        }
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetsCategoryItemBinding,
        entity: ExpandableItem,
        payloads: List<Any?>
    ) {
        val bean = entity as EarnAssetOnChainBean
        // Only the visibility-changed payload triggers a rebind. Other payloads, or an empty list,
        // leave the row unchanged.
        payloads.forEach { payload ->
            if (payload == "pay_load_asset_shown_changed") {
                bindPosition(viewBinding, bean)
            }
        }
    }
}
