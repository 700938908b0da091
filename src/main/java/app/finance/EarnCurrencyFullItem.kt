/*
 * Renders the expanded-mode row for one currency from an EarnCurrencyData: a header card and up to
 * three product sub-rows (flexible, fixed, promotion). onCreateBinding writes the fixed labels
 * once per inflated view. onBindHolder then sets visibility, texts, tags and click listeners on
 * every bind, and folds each shown product group's rate into a lowest rate for the header's range.
 * Expand state lives on the data object, not the view: tapping the header flips data.isExpand and
 * asks the adapter to rebind this position. Product taps go through the nested debounced listeners
 * to the transfer-in screens.
 */
package app.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.R
import com.selnenor.app.databinding.FinEarnCurrencyModeItemBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.adapter.EarnCurrencyData
import com.selnenor.app.ui.finance.dialog.BottomSelectDialog
import app.util.currency.CurrencyUtils
import decoration.DebouncedClickListener
import earn.EarnProductUtils
import kotlin.math.min

class EarnCurrencyFullItem :
    BindingItemProvider<FinEarnCurrencyModeItemBinding, EarnCurrencyData>() {
    /**
     * Type 2 keeps this provider apart from the skeleton (1) and single-product (3) providers in
     * the same adapter.
     */
    override fun getItemViewType() = 2

    /**
     * These labels, including the flexible info line, are set once here because onBindHolder never
     * rewrites them; the fixed and promotion info lines are rewritten on every bind instead.
     */
    override fun onCreateBinding(parent: ViewGroup) = FinEarnCurrencyModeItemBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).also { b ->
            b.itemFlexible.tvProductType.text = parent.context.getString(R.string.earn_flexible_saving)
            b.itemFlexible.tvProductInfo.text = parent.context.getString(R.string.Interest_Flexible)
            b.itemFixed.tvProductType.text = parent.context.getString(R.string.earn_fixed_saving)
            b.itemActivity.tvProductType.text = parent.context.getString(R.string.Interest_Promotion)
        }

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnCurrencyModeItemBinding,
        data: EarnCurrencyData
    ) {
        val currency = data.currency
        val ctx = viewBinding.root.context
        viewBinding.layoutExpand.isVisible = data.isExpand
        viewBinding.ivExpandArrow.setImageResource(
            if (data.isExpand) R.drawable.ic_basic_arrow_short_up
            else R.drawable.ic_basic_arrow_short_down
        )

        // A fresh listener is built on each bind, so it always holds the data and holder of the
        // item currently shown in this view.
        viewBinding.headCard.setOnClickListener(
            ExpandToggleListener(data, this@EarnCurrencyFullItem, holder)
        )

        viewBinding.tvCurrency.text = CurrencyUtils.getDisplayName(currency)
        CurrencyUtils.loadCircleImg(currency, viewBinding.ivCurrency)

        // When expanded, each sub-row shows its own rate and tag, so the header's copies are
        // hidden; isInvisible keeps the rate's space in the layout, while isGone removes the tag
        // entirely.
        viewBinding.tvAprValue.isInvisible = data.isExpand
        if (!data.isExpand) {
            data.maxTag.apply(viewBinding.tvUserTag)
        } else {
            viewBinding.tvUserTag.isGone = true
        }

        // Starting at Long.MAX_VALUE lets the first shown group set the value; if no group is
        // shown it stays there, which is not below maxRate, so the header falls back to maxRate
        // alone.
        var lowestRate = Long.MAX_VALUE
        val flexProduct = data.flexProduct
        if (flexProduct != null) {
            lowestRate = min(lowestRate, flexProduct.rateEr)
            viewBinding.itemFlexible.root.isVisible = true
            viewBinding.itemFlexible.tvAprValue.text =
                EarnProductUtils.formatRateString(flexProduct.rateEr, currency)
            data.flexTag.apply(viewBinding.itemFlexible.tvUserTag)
            viewBinding.itemFlexible.root.setOnClickListener(
                FlexibleClickListener(ctx, currency)
            )
        } else {
            viewBinding.itemFlexible.root.isGone = true
        }

        val fixProductList = data.fixProductList
        if (!fixProductList.isNullOrEmpty()) {
            // Each list contributes its highest rate, so lowestRate ends as the smallest of the
            // per-group best rates.
            lowestRate = min(lowestRate, fixProductList.maxOf { it.rateEr })
            viewBinding.itemFixed.root.isVisible = true
            // Lists the distinct period multipliers joined by slashes: products with 7, 30 and 7
            // give "7/30" followed by the investment-days text.
            viewBinding.itemFixed.tvProductInfo.text = "${fixProductList.map {
                it.calculationPeriodMultiplier.toString()
            }.distinct().joinToString("/")} ${ctx.getString(R.string.investmentDays)}"
            viewBinding.itemFixed.tvAprValue.text =
                EarnProductUtils.formatRateString(data.fixRate, currency)
            data.fixTag.apply(viewBinding.itemFixed.tvUserTag)
            viewBinding.itemFixed.root.setOnClickListener(
                FixedClickListener(ctx, currency)
            )
        } else {
            viewBinding.itemFixed.root.isGone = true
        }

        val actProductList = data.actProductList
        if (!actProductList.isNullOrEmpty()) {
            lowestRate = min(lowestRate, actProductList.maxOf { it.rateEr })
            viewBinding.itemActivity.root.isVisible = true
            viewBinding.itemActivity.tvProductInfo.text =
                "${actProductList.map { it.calculationPeriodMultiplier.toString() }.distinct()
                    .joinToString("/")} ${ctx.getString(R.string.investmentDays)}"
            viewBinding.itemActivity.tvAprValue.text =
                EarnProductUtils.formatRateString(data.actRate, currency)
            data.actTag.apply(viewBinding.itemActivity.tvUserTag)
            // The listener gets the list itself because the list's size decides whether one
            // product opens directly or a picker is shown.
            viewBinding.itemActivity.root.setOnClickListener(
                ActivityClickListener(actProductList, ctx, data)
            )
        } else {
            viewBinding.itemActivity.root.isGone = true
        }

        // A range appears only when the lowest rate is positive and strictly below maxRate. With
        // flexible 300, fixed best 500 and maxRate 500, lowestRate is 300 and the header shows the
        // two formatted rates joined by "~". Equal rates or a lowest rate of 0 give a single
        // value.
        val displayValue = if (lowestRate > 0L && lowestRate < data.maxRate) {
            "%s~%s".format(
                EarnProductUtils.formatRateString(lowestRate, currency),
                EarnProductUtils.formatRateString(data.maxRate, currency)
            )
        } else {
            EarnProductUtils.formatRateString(data.maxRate, currency)
        }
        viewBinding.tvAprValue.text = displayValue
    }

    class ExpandToggleListener(
        private val data: EarnCurrencyData,
        private val fullItem: EarnCurrencyFullItem,
        private val holder: BaseViewHolder2
    ) : DebouncedClickListener() {
        override fun doClick(v: View) {
            data.isExpand = !data.isExpand
            // notifyItemChanged makes the adapter run onBindHolder again for this position, which
            // applies the toggled flag to the visibility and arrow.
            fullItem.adapter.notifyItemChanged(holder.adapterPosition)
        }
    }

    class FlexibleClickListener(
        private val context: Context,
        private val currency: String
    ) : DebouncedClickListener() {
        override fun doClick(v: View) {
            // Flexible and fixed entries open by currency only, with no product id.
            EarnTransferInActivity.startFlexibleEarn(context, currency)
        }
    }

    class FixedClickListener(
        private val context: Context,
        private val currency: String
    ) : DebouncedClickListener() {
        override fun doClick(v: View) {
            EarnTransferInActivity.startFixedEarn(context, currency)
        }
    }

    class ActivityClickListener(
        private val productList: List<FinProductData.FinHomeItem>,
        private val context: Context,
        private val data: EarnCurrencyData
    ) : DebouncedClickListener() {
        override fun doClick(v: View) {
            // This listener is only attached when the list is non-empty. With exactly one
            // promotion product, that product's currency and id open the screen directly; with two
            // or more, a bottom dialog for the row's currency is shown instead.
            if (productList.size == 1) {
                val item = productList[0]
                EarnTransferInActivity.startActivityEarn(
                    context,
                    item.currency,
                    item.productId
                )
            } else {
                BottomSelectDialog.show(context, data.currency)
            }
        }
    }
}
