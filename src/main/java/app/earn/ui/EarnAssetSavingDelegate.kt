/*
 * Binds a saving (flexible, fixed-term or promotion) earn order into the shared category-item
 * layout as view type 2. The full bind picks the product title and term label from the order,
 * fills the figures through bindSaving, and wires the ladder APY dialog and the details button.
 * The payload bind re-runs only bindSaving, which shows the order's amount, rate and interest or
 * asterisks depending on TradeConfig.isShowNumbers.
 */
package app.earn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.TradeConfig
import app.util2.clicks
import app.navigation.ActivityLauncher
import app.util.currency.getDisplayAsset
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FinEarnAssetsCategoryItemBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.dialog.LadderApyDialog
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.main.tabwallet.bean.EarnAssetSavingBean
import ui.FinanceCalculator

/**
 * 理财页面储蓄资产项适配器
 */
class EarnAssetSavingDelegate(private val context: Context) :
    BindingItemProvider<FinEarnAssetsCategoryItemBinding, ExpandableItem>() {

    override fun getItemViewType(): Int = 2

    override fun onCreateBinding(parent: ViewGroup): FinEarnAssetsCategoryItemBinding =
        FinEarnAssetsCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetsCategoryItemBinding,
        entity: ExpandableItem
    ) {
        val bean = entity as EarnAssetSavingBean
        val order = bean.order
        // productGroup 5 is checked before term, so a promotion order with term 100 gets the
        // promotion title but still shows the day label below.
        viewBinding.tvProduct.text =
            if (order.productGroup == 5) StringUtil.getString(R.string.investment_Promotion) else if (order.term == 100) StringUtil.getString(
                R.string.investmentFixed
            ) else StringUtil.getString(R.string.investmentFlexible)

        if (order.term == 100) {
            viewBinding.layoutLabel.visibility = View.VISIBLE
            // The label is termMultiplier followed by D, for example 30 gives 30D. It appears only
            // for term 100.
            viewBinding.tvLabel.text = "${order.termMultiplier}D"
        } else {
            viewBinding.layoutLabel.visibility = View.GONE
        }
        bindSaving(viewBinding, bean)

        viewBinding.tvApr.clicks {
            // The dialog opens only when figures are visible and the order has at least two ladder
            // tiers. A single-tier or empty ladder makes the APR click do nothing.
            if (TradeConfig.isShowNumbers() && order.ladderApyVos.size > 1) {
                LadderApyDialog(
                    context,
                    order.currency,
                    order.ladderApyVos.map { vo ->
                        FinProductData.FinLadderApyItem().apply {
                            level = vo.level
                            lowerAmountEv = vo.lowerAmountEv
                            upperAmountEv = vo.upperAmountEv
                            ratioEr = vo.ratioEr
                        }
                    }
                ).show()
            }
        }
        viewBinding.btnViewDetails.clicks {
            // This call passes the order and a null on-chain item, which is the reverse of the
            // on-chain delegate's call.
            ActivityLauncher.startEarnAssetBalanceActivity(
                context,
                bean.itemViewType,
                order,
                null
            )
        }
    }

    private fun bindSaving(binding: FinEarnAssetsCategoryItemBinding, item: EarnAssetSavingBean) {
        if (TradeConfig.isShowNumbers()) {
            val order = item.order
            binding.tvAmount.text = getDisplayAsset(item.currency, order.amountEv.toDouble())
            binding.tvApr.text = FinanceCalculator.rateStr(order.rateEr, item.currency)
            // The underline matches the click condition above, so the APR text looks tappable only
            // when a multi-tier ladder can open.
            binding.tvApr.setUnderlineEnabled(item.order.ladderApyVos.size > 1)
            // Fixed-term orders (term 100) show planned interest, and every other order shows
            // realized interest.
            binding.tvInterest.text = getDisplayAsset(item.currency, (if (order.term == 100) order.planInterestEv else order.realInterestEv).toDouble())
        } else {
            binding.tvAmount.text = "******"
            binding.tvApr.text = "******"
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
        val bean = entity as EarnAssetSavingBean
        // Only the visibility-changed payload re-runs bindSaving. The title, label and listeners
        // are kept from the last full bind.
        payloads.forEach { payload ->
            if (payload == "pay_load_asset_shown_changed") {
                bindSaving(viewBinding, bean)
            }
        }
    }
}
