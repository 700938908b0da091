/*
 * Binds one currency group row in an earn asset list, showing icon, name, coin amount, fiat value,
 * a holding count and an expand arrow. A full bind runs bindExpandArrow, loads the icon, then runs
 * bindAmounts and sets the holding label. The payload overload reruns only bindAmounts or
 * bindExpandArrow, so a partial refresh skips the icon load. When TradeConfig.isShowNumbers() is
 * false, the amounts are masked with asterisks. Every bind casts the entity to
 * EarnAssetCurrencyBean.
 */
package app.earn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.resource.setVisibleOrGone

import app.text.NumberFormatter

import app.util.DecimalUtils

import app.util.currency.CurrencyUtils

import app.url.ApiUrls

import app.config.TradeConfig

import app.util2.safeDouble

import com.bumptech.glide.Glide

import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FinEarnAssetsCurrencyItemBinding
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetCurrencyBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetOnChainBean
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem

import currency.CurrencyManager

class EarnCurrencyAdapter(private val context: Context) :
    BindingItemProvider<FinEarnAssetsCurrencyItemBinding, ExpandableItem>() {
    /**
     * Type 1 must differ from the other providers' types in the same list, such as 5 for
     * launchpool rows and 4 for on-chain point rows.
     */
    override fun getItemViewType(): Int = 1

    override fun onCreateBinding(parent: ViewGroup): FinEarnAssetsCurrencyItemBinding {
        return FinEarnAssetsCurrencyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetsCurrencyItemBinding,
        entity: ExpandableItem
    ) {
        // Any ExpandableItem that is not an EarnAssetCurrencyBean throws ClassCastException here.
        val bean = entity as EarnAssetCurrencyBean
        bindExpandArrow(viewBinding, bean)
        val currency = bean.currency
        val displayName = CurrencyUtils.getDisplayName(currency)
        Glide.with(context).load(ApiUrls.getCoinImageUrl(currency)).into(
            viewBinding.ivCurrency
        )
        viewBinding.tvCurrency.text = displayName
        bindAmounts(viewBinding, bean)
        // Point beans show the holding label only with two or more sub items. Other beans always
        // show it, so zero sub items still shows the label with 0.
        if (bean.isPoint) {
            if (bean.subItems.size > 1) {
                viewBinding.tvHold.visibility = View.VISIBLE
                viewBinding.tvHold.text = StringUtil.getString(R.string.on_chain_holding, bean.subItems.size)
            } else {
                viewBinding.tvHold.visibility = View.GONE
            }
        } else {
            viewBinding.tvHold.visibility = View.VISIBLE
            viewBinding.tvHold.text = StringUtil.getString(R.string.on_chain_holding, bean.subItems.size)
        }
    }

    private fun isNotExpanded(it: EarnAssetCurrencyBean) = !it.isExpand

    fun bindExpandArrow(viewBinding1: FinEarnAssetsCurrencyItemBinding, bean: EarnAssetCurrencyBean) {
        viewBinding1.ivExpandArrow.setImageResource(
            if (bean.isExpand) R.drawable.ic_basic_arrow_short_up else R.drawable.ic_basic_arrow_short_down
        )
        // The divider shows only while the group is collapsed.
        viewBinding1.viewLine.setVisibleOrGone { isNotExpanded(bean) }
    }

    private fun isNotPoint(it: EarnAssetCurrencyBean) = !it.isPoint


    fun bindAmounts(viewBinding1: FinEarnAssetsCurrencyItemBinding, bean: EarnAssetCurrencyBean) {
        // Point beans hide the fiat value and never set its text below, so only the coin amount
        // matters for them.
        viewBinding1.tvFiatValue.setVisibleOrGone { isNotPoint(bean) }
        if (TradeConfig.isShowNumbers()) {
            val precision =
                CurrencyUtils.getAssetDisplayPrecision(bean.currency)
            viewBinding1.tvCoinAsset.text =
                String.format(
                    "%s",
                    NumberFormatter.of(bean.amountRv)
                        .precision(precision)
                        .comma3Style()
                        .removeEndZeros()
                        .toPlainString()
                )
            // The fiat total is built only for non-point beans, matching the visibility rule
            // above.
            if (!bean.isPoint) {
                var amountRv = bean.amountRv
                // On-chain items count at their estimated amount; their receipt balance is taken out of the plain amount
                var totalFiatValue = 0.0
                bean.items.forEach { it ->
                    if (it is EarnAssetOnChainBean) {
                        val price = CurrencyUtils.getMarketPrice(it.item.getCurrency())
                        totalFiatValue += DecimalUtils.multiply(it.item.estAmount.safeDouble(), price)
                        amountRv -= it.item.receiptBalance.safeDouble()
                    }
                }
                // Example: amountRv 10, one on-chain item with estAmount 4, receiptBalance 3 and
                // price 2, and a bean price of 5. That gives 4×2 = 8, then amountRv 10−3 = 7, then
                // 7×5 = 35, for a total of 43 in USD.
                totalFiatValue += DecimalUtils.multiply(amountRv, CurrencyUtils.getMarketPrice(bean.currency))
                // The USD total is converted to the user's display currency and formatted before
                // it is joined with the currency symbol.
                val num =
                    ClipboardUtils.formatDoubleComma3(
                        CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(totalFiatValue)
                    )
                viewBinding1.tvFiatValue.text =
                    CurrencyManager.getInstance().combineSpecialCurrencySymbol(num, "")
            }
        } else {
            // Both amount fields get the same mask, whatever the bean type.
            viewBinding1.tvCoinAsset.text = "******"
            viewBinding1.tvFiatValue.text = "******"
        }
    }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetsCurrencyItemBinding,
        entity: ExpandableItem,
        payloads: List<Any>
    ) {
        val bean = entity as EarnAssetCurrencyBean
        // Payloads are handled in list order, and strings that match no branch are skipped.
        payloads.forEach {
            when (it) {
                "pay_load_asset_shown_changed" -> {
                    // This runs whether numbers are shown or hidden, so it can switch between the
                    // mask and real values.
                    bindAmounts(viewBinding, bean)
                }

                "pay_load_refresh_fiat_value" -> {
                    // When numbers are hidden, a price refresh leaves the mask untouched.
                    if (TradeConfig.isShowNumbers()) {
                        bindAmounts(viewBinding, bean)
                    }
                }

                "pay_load_expand_changed" -> {
                    // Only the arrow icon and divider change. Amounts and icon stay as bound.
                    bindExpandArrow(viewBinding, bean)
                }
            }
        }
    }
}
