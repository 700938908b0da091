/*
 * Renders the compact row, view type 3, for a currency shown through a single product taken from
 * data.getSingleProduct(). The currency name, icon, info line, tag and rate are all filled from
 * that one product rather than from the grouped fields that the full row uses. Tapping the row
 * opens the transfer-in screen chosen by the product's group and term.
 */
package app.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.R
import com.selnenor.app.databinding.FinEarnCurrencyModeOneItemBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.adapter.EarnCurrencyData
import app.util.currency.CurrencyUtils
import decoration.DebouncedClickListener
import earn.EarnProductUtils

class EarnCurrencyOneItem :
    BindingItemProvider<FinEarnCurrencyModeOneItemBinding, EarnCurrencyData>() {
    override fun getItemViewType() = 3

    override fun onCreateBinding(parent: ViewGroup) = FinEarnCurrencyModeOneItemBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnCurrencyModeOneItemBinding,
        data: EarnCurrencyData
    ) {
        val currency = data.currency
        val ctx = viewBinding.root.context
        // When no single product is available, the bind returns before writing any view or
        // listener.
        val item = data.getSingleProduct() ?: return

        viewBinding.tvCurrency.text = CurrencyUtils.getDisplayName(currency)
        CurrencyUtils.loadCircleImg(currency, viewBinding.ivCurrency)

        // Flexible products show a fixed label. Other terms show the multiplier plus the
        // investment-days text, e.g. a multiplier of 30 gives "30 " followed by that text.
        if (item.term == FinProductData.TERM_FLEXIBLE) {
            viewBinding.tvProductInfo.text = ctx.getString(R.string.Interest_Flexible)
        } else {
            viewBinding.tvProductInfo.text =
                "${item.calculationPeriodMultiplier} ${ctx.getString(R.string.investmentDays)}"
        }

        // The tag is derived from the product itself, not from the precomputed tags on
        // EarnCurrencyData.
        item.getTagDisplay(ctx).apply(viewBinding.tvUserTag)

        viewBinding.tvAprValue.text =
            EarnProductUtils.formatRateString(item.rateEr, currency)

        viewBinding.root.setOnClickListener(
            SingleProductClickListener(item, ctx, currency)
        )
    }

    class SingleProductClickListener(
        private val product: FinProductData.FinHomeItem,
        private val context: Context,
        private val currency: String
    ) : DebouncedClickListener() {
        override fun doClick(v: View) {
            // The activity-group check comes first, so a promotion product with a flexible term
            // still opens the activity screen. Only non-flexible products reach the fixed path,
            // which passes the product id.
            if (product.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY) {
                EarnTransferInActivity.startActivityEarn(context, currency, product.productId)
            } else if (product.term == FinProductData.TERM_FLEXIBLE) {
                EarnTransferInActivity.startFlexibleEarn(context, currency)
            } else {
                EarnTransferInActivity.startFixedEarn(context, currency, product.productId)
            }
        }
    }
}
