/*
 * Binds one flexible earn product row in a multi-type list: onCreateBinding inflates the item
 * layout and onBindHolder fills it from the EarnEntityFlexible's product. Binding sets the
 * currency labels and icon, the auto-transfer switch, the APY text with an optional tier dialog
 * and voucher bonus, and the transfer buttons. Every listener captures the product bound at that
 * moment, so each rebind of a recycled view replaces them. The auto-transfer switch is tagged with
 * its product so that a failed request only touches the row if it still shows that product.
 */
package app.finance

import app.finance.EarnEntityFlexible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.net.callback.ResultCallback
import app.config.TradeConfig
import app.util.currency.CurrencyUtils
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FinEarnFlexProductItemBinding
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.dialog.LadderApyDialog
import earn.EarnProductUtils
import earn.FlexibleFinanceActions
import ui.FinanceCalculator
import app.util.DecimalUtils

class FinFlexProductProvider : BindingItemProvider<FinEarnFlexProductItemBinding, MultiItem>() {
    override fun onCreateBinding(parent: ViewGroup): FinEarnFlexProductItemBinding {
        return FinEarnFlexProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    }

    override fun onBindHolder(
        holder: BaseViewHolder2, viewBinding: FinEarnFlexProductItemBinding,
        entity: MultiItem,
    ) {
        // This provider serves only view type 3, so the entity must be an EarnEntityFlexible or the
        // cast throws.
        val item = entity as EarnEntityFlexible
        val context = viewBinding.root.context
        val flexProduct = item.product
        val tagData = flexProduct.getTagDisplay(context)
        tagData.apply(viewBinding.tvTag)
        viewBinding.tvCurrency.text = CurrencyUtils.getDisplayName(flexProduct.currency)
        viewBinding.tvCurrencyName.text = CurrencyUtils.getFullName(flexProduct.currency)
        CurrencyUtils.loadCircleImg(flexProduct.currency, viewBinding.ivCurrency)
        //auto transfer
        viewBinding.tvAutoTransTitle.setOnClickListener { v ->
            DialogUtils.showBottomTips(
                context, context.getString(R.string.shareTips),
                context.getString(R.string.investment_AutoTransferTip)
            )
        }
        // The switch is set to the product's stored state before the new listener is attached, so
        // the previous item's value does not carry over to this row.
        viewBinding.switchAutoTrans.setCheckedWithoutCallback(flexProduct.autoTransfer)
        // The tag records which product the row currently shows, and the error callback compares
        // against it by identity.
        viewBinding.switchAutoTrans.tag = flexProduct
        viewBinding.switchAutoTrans.setOnCheckedChangeListener { buttonView, isChecked ->
            FlexibleFinanceActions.changeFlexibleAutoTransfer(isChecked, flexProduct, object : ResultCallback<String> {
                override fun onSuccess(data: String) {
                }

                override fun onError(e: SelnenorException) {
                    // A recycled row may show another product by the time the request fails, so
                    // the switch is reset to flexProduct.autoTransfer only while the tag is still
                    // this product. On success the user's new position stays.
                    if (viewBinding.switchAutoTrans.tag === flexProduct) {
                        viewBinding.switchAutoTrans.setCheckedWithoutCallback(flexProduct.autoTransfer)
                    }
                }
            })
        }
        // When numbers are hidden the APY is masked, but the dash style and tier dialog below
        // still depend only on the ladder list.
        if (TradeConfig.isShowNumbers()) {
            viewBinding.tvApyValue.text = FinanceCalculator.rateStr(flexProduct.rateEr, flexProduct.currency)
        } else {
            viewBinding.tvApyValue.text = "******"
        }
        val nyItems = flexProduct.ladderApyVos
        // Dashed styling marks the APY as tappable and is on exactly when the click handler below
        // would open the tier dialog, that is when ladderApyVos is non-null and non-empty.
        if (nyItems == null || nyItems.isEmpty()) {
            viewBinding.tvApyValue.setDashEnable(false)
        } else {
            viewBinding.tvApyValue.setDashEnable(true)
        }
        viewBinding.tvApyValue.setOnClickListener { v: View ->
            if (flexProduct.ladderApyVos != null && !flexProduct.ladderApyVos.isEmpty()) {
                LadderApyDialog(
                    context, flexProduct.currency,
                    flexProduct.ladderApyVos
                ).show()
            }
        }
        val bonusRate = EarnProductUtils.calculateMaxVoucherRateEr(flexProduct)
        // A non-positive bonus hides the tag with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        viewBinding.tvApyCoupon.setVisibility(if (bonusRate > 0) View.VISIBLE else View.INVISIBLE)
        if (bonusRate > 0) {
            // The raw rate is divided by 10 to the power of (currency scale − 2) and fixed to two
            // decimals. For example, a bonusRate of 50000 with scale 6 gives 50000 / 10^4 = 5.00,
            // shown as "+5.00%".
            viewBinding.tvApyCoupon.setText(
                String.format(
                    "+%s%%", DecimalUtils.safeFixed(
                        bonusRate / Math.pow(
                            10.0,
                            (ConfigManager
                                .getInstance()
                                .currencyValueScale(flexProduct.currency) - 2).toDouble()
                        ), 2
                    )
                )
            )
        }
        // Sold-out products keep the click listener below, but the disabled button does not
        // respond to taps.
        if (flexProduct.isSoldOut) {
            viewBinding.btnTransferIn.setText(context.getString(R.string.investment_soldOut))
            viewBinding.btnTransferIn.setEnabled(false)
        } else {
            viewBinding.btnTransferIn.setText(context.getString(R.string.investmentTransferIn))
            viewBinding.btnTransferIn.setEnabled(true)
        }
        viewBinding.btnTransferIn.setOnClickListener { v: View ->
            EarnTransferInActivity.startEarn(
                context,
                flexProduct
            )
        }
        viewBinding.btnTransferOut.setOnClickListener { v: View ->
            FlexibleFinanceActions.startFlexibleTransferOut(
                context,
                flexProduct
            )
        }
        // Tapping elsewhere on the row opens the product's detail page.
        viewBinding.root.setOnClickListener { v: View ->
            FlexibleFinanceActions.startDetail(
                context,
                flexProduct
            )
        }
    }

    /**
     * This value must match the view type the list assigns to EarnEntityFlexible items.
     */
    override fun getItemViewType(): Int {
        return 3
    }
}
