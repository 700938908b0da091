/*
 * Feeds a banner carousel of earn products, picking for each entry a held-position card, a product
 * card or a skeleton placeholder. getItemViewType maps the banner position through getRealPosition
 * to the entry's itemViewType. onCreateHolder inflates the binding that matches 2, 3 or any other
 * value. onBindView casts the holder's binding back to that type and passes the entry's product to
 * bindPositionItem or bindProductItem. Both bind methods fill the sold progress, currency, rate,
 * duration and click targets the same way, and differ in how the button, countdown and launch tip
 * follow the product's status.
 */
package app.finance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.config.TradeConfig
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.TimeUtils
import app.util.currency.CurrencyUtils
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.FinEarnActivityPositionItemBinding
import com.selnenor.app.databinding.FinEarnActivityProductItemBinding
import com.selnenor.app.databinding.FinEarnActivityProductSkeletonBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.adapter.EarnEntityActivity
import com.youth.banner.adapter.BannerAdapter
import decoration.DebouncedClickListener
import earn.FlexibleFinanceActions
import ui.FinanceCalculator

/**
 * mDataLit is the same list given to BannerAdapter, so it is indexed here with the real position.
 * Entries whose product is null are left unbound.
 */
class EarnBannerAdapter(private val mDataLit: MutableList<EarnEntityActivity>) : BannerAdapter<EarnEntityActivity, BaseViewHolder2>(mDataLit) {

    /**
     * Binds a product card that also shows the user's total balance and earnings as preformatted
     * strings. Its button has only the sold-out and subscribe states, with no pre-selling state.
     */
    fun bindPositionItem(binding: FinEarnActivityPositionItemBinding, item: FinProductData.FinHomeItem) {
        val currency = item.currency
        val ctx = binding.root.context
        val displayPrecision = CurrencyUtils.getAssetDisplayPrecision(currency)
        // max is the pool's initial limit and total is the part already taken (initial minus
        // remaining). Both are converted from scaled values to raw amounts for the currency.
        val max = CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv)
        val total =
            CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv - item.poolMaxLimitEv)
        val progress = DecimalUtils.divide(total, max)

        item.getTagDisplayOfRecommend(ctx).apply(binding.tvTag)
        // Truncating would hide a small sale, so any positive total shows at least 1%. With
        // initial 1000 and remaining 996, total is 4 and the ratio is 0.004; 0.4 truncates to 0
        // and is raised to 1. The upper clamp keeps a ratio above 1 at 100.
        binding.progressBar.progress =
            (progress * 100).toInt().coerceAtLeast(if (total > 0) 1 else 0).coerceAtMost(100)
        // Shows taken / initial at the asset's display precision, with trailing zeros removed and
        // thousands grouped, followed by the currency display name.
        binding.tvProgress.text =
            NumberFormatter.of(total).precision(displayPrecision).removeEndZeros().comma3Style()
                .toPlainString() + " / " + NumberFormatter.of(max).precision(displayPrecision)
                .removeEndZeros().comma3Style().toPlainString() +
                    " " + CurrencyUtils.getDisplayName(currency)


        // Tapping the card opens the product detail, and the button opens the transfer-in flow.
        // Both listeners are debounced and capture this item, so rebinding the view replaces them.
        binding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                FlexibleFinanceActions.startDetail(ctx, item)
            }
        })

        binding.btnSubscribe.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                EarnTransferInActivity.startEarn(ctx, item)
            }
        })

        binding.tvCurrency.text = CurrencyUtils.getDisplayName(currency)
        CurrencyUtils.loadCircleImg(currency, binding.ivCurrency)

        // When isShowNumbers is false, the rate and duration are masked with asterisks, while
        // balance and earnings below are still set from the item.
        if (TradeConfig.isShowNumbers()) {
            binding.tvApyValue.text = FinanceCalculator.rateStr(item.rateEr, currency)

            // TERM_FLEXIBLE shows the flexible label. Any other term shows
            // calculationPeriodMultiplier followed by the days label.
            if (item.term == FinProductData.TERM_FLEXIBLE) {
                binding.tvDuration.text = ctx.getString(com.selnenor.app.R.string.Interest_Flexible)
            } else {
                binding.tvDuration.text = item.calculationPeriodMultiplier.toString() +
                        " " + ctx.getString(com.selnenor.app.R.string.investmentDays)
            }
        } else {
            binding.tvApyValue.text = "******"
            binding.tvDuration.text = "******"
        }

        binding.tvBalance.text = item.totalBalanceStr
        binding.tvInterest.text = item.totalEarnStr

        // The countdown shows only for activity-group products with a positive endTime. Other
        // products hide it with GONE, so it takes no space.
        if (item.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY && item.endTime > 0) {
            binding.countDownView.visibility = View.VISIBLE
            binding.countDownView.endTime = item.endTime
        } else {
            binding.countDownView.visibility = View.GONE
        }


        // Each branch sets both the text and the enabled state, because a recycled view would
        // otherwise keep the previous product's button state.
        if (item.isSoldOut()) {
            binding.btnSubscribe.text = ctx.getString(com.selnenor.app.R.string.investment_soldOut)
            binding.btnSubscribe.isEnabled = false
        } else {
            binding.btnSubscribe.text = ctx.getString(com.selnenor.app.R.string.investmentSubscribe)
            binding.btnSubscribe.isEnabled = true
        }
    }

    /**
     * Binds a product card without balance fields. Unlike the position card, it has a pre-selling
     * state with a launch-time tip, and it keeps the countdown's space for non-activity products.
     */
    fun bindProductItem(binding: FinEarnActivityProductItemBinding, item: FinProductData.FinHomeItem) {
        val currency = item.currency
        val ctx = binding.root.context
        val displayPrecision = CurrencyUtils.getAssetDisplayPrecision(currency)
        val max = CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv)
        val total =
            CurrencyUtils.scaleValueToRawValue(currency, item.poolInitMaxLimitEv - item.poolMaxLimitEv)
        val progress = DecimalUtils.divide(total, max)

        item.getTagDisplayOfRecommend(ctx).apply(binding.tvTag)
        binding.progressBar.progress =
            (progress * 100).toInt().coerceAtLeast(if (total > 0) 1 else 0).coerceAtMost(100)
        binding.tvProgress.text =
            NumberFormatter.of(total).precision(displayPrecision).removeEndZeros().comma3Style()
                .toPlainString() + " / " + NumberFormatter.of(max).precision(displayPrecision)
                .removeEndZeros().comma3Style().toPlainString() +
                    " " + CurrencyUtils.getDisplayName(currency)


        binding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                FlexibleFinanceActions.startDetail(ctx, item)
            }
        })

        binding.btnSubscribe.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                EarnTransferInActivity.startEarn(ctx, item)
            }
        })

        binding.tvCurrency.text = CurrencyUtils.getDisplayName(currency)
        CurrencyUtils.loadCircleImg(currency, binding.ivCurrency)

        if (TradeConfig.isShowNumbers()) {
            binding.tvApyValue.text = FinanceCalculator.rateStr(item.rateEr, currency)

            // Uses the same duration rule as the position card: the flexible label, or
            // calculationPeriodMultiplier followed by the days label.
            if (item.term == FinProductData.TERM_FLEXIBLE) {
                binding.tvDuration.text = ctx.getString(com.selnenor.app.R.string.Interest_Flexible)
            } else {
                binding.tvDuration.text = item.calculationPeriodMultiplier.toString() +
                        " " + ctx.getString(com.selnenor.app.R.string.investmentDays)
            }
        } else {
            binding.tvApyValue.text = "******"
            binding.tvDuration.text = "******"
        }

        val isHotActivity = item.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY

        // Coming soon requires SUBSCRIBE_STATUS_PRE_SELLING and a start time still in the
        // future. Once startTime passes, the later branches apply.
        if (item.subscribeStatus == FinProductData.SUBSCRIBE_STATUS_PRE_SELLING && item.startTime > System.currentTimeMillis()) {
            binding.btnSubscribe.text = ctx.getString(com.selnenor.app.R.string.earn_comming_soon)
            binding.btnSubscribe.isEnabled = false
            binding.countDownView.visibility = View.GONE
            // endTime is reset to -1 as well as hidden, so a countdown set earlier on this
            // recycled view is not carried over.
            binding.countDownView.endTime = -1
            binding.tvLaunchTip.visibility = View.VISIBLE
            val start = item.startTime
            // The launch time drops the year when TimeUtils.isSameYear says it falls in the
            // current year, and shows the full date otherwise.
            binding.tvLaunchTip.text = ctx.getString(
                com.selnenor.app.R.string.earn_launch_at, TimeUtils.timeStr(
                    start,
                    if (TimeUtils.isSameYear(start)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
                )
            )
        } else if (item.isSoldOut()) {
            binding.btnSubscribe.text = ctx.getString(com.selnenor.app.R.string.investment_soldOut)
            binding.btnSubscribe.isEnabled = false
            // Activity products keep their countdown even when sold out. Non-activity products use
            // INVISIBLE rather than GONE, so the countdown's space stays reserved.
            if (isHotActivity) {
                binding.countDownView.endTime = item.endTime
                binding.countDownView.visibility = View.VISIBLE
            } else {
                binding.countDownView.visibility = View.INVISIBLE
            }
            // Every branch sets the tip's visibility, because the pre-selling branch makes it
            // visible on views that get recycled.
            binding.tvLaunchTip.visibility = View.GONE
        } else {
            binding.btnSubscribe.text = ctx.getString(com.selnenor.app.R.string.investmentSubscribe)
            binding.btnSubscribe.isEnabled = true
            if (isHotActivity) {
                binding.countDownView.endTime = item.endTime
                binding.countDownView.visibility = View.VISIBLE
            } else {
                binding.countDownView.visibility = View.INVISIBLE
            }
            binding.tvLaunchTip.visibility = View.GONE
        }



        // The mark shows only for the two product ids listed and is cleared for every other
        // product.
        val show6thMark = item.productId == 857L || item.productId == 858L
        binding.iv6thMark.isVisible = show6thMark
    }

    /**
     * The adapter position is passed through getRealPosition before indexing mDataLit, because the
     * banner's positions need not equal list indices.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataLit[getRealPosition(position)].itemViewType
    }


    override fun onBindView(
        holder: BaseViewHolder2,
        data: EarnEntityActivity,
        position: Int,
        size: Int
    ) {
        // An entry with no product binds nothing. A type other than 1 or 2, such as skeleton type
        // 3, keeps its layout as inflated.
        val product = data.product ?: return
        if (data.itemViewType == 2) {
            bindPositionItem(holder.holderBinding as FinEarnActivityPositionItemBinding, product)
        } else if (data.itemViewType == 1) {
            // This cast works only because onCreateHolder builds a product binding for type 1
            // through its else branch.
            bindProductItem(holder.holderBinding as FinEarnActivityProductItemBinding, product)
        }
    }

    /**
     * Types 2 and 3 get the position and skeleton layouts. Every other type, including 1, gets the
     * product layout, and the casts in onBindView depend on this.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return when (viewType) {
            2 -> {
                BaseViewHolder2(
                    FinEarnActivityPositionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                BaseViewHolder2(
                    FinEarnActivityProductSkeletonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                BaseViewHolder2(
                    FinEarnActivityProductItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
