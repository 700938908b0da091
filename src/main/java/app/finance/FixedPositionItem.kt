/*
 * Binds one fixed-term earn position row in a recycler list, registered under view type 2.
 * onBindHolder fills the parts that stay the same for any term: tag, currency, balance block and
 * held lock periods. It also wires the term picker and the click handlers. updateApyAndSubscribe
 * fills the parts that depend on the chosen term; it runs once on bind and again after each day
 * selection in daysView. Both read entity.selectProduct, so the entity is the state shared between
 * the picker and the row.
 */
package app.finance

import app.finance.EarnEntityFixed
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.R
import com.selnenor.app.databinding.FinEarnFixPositionItemBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.view.FixedCardDaysView
import app.config.TradeConfig
import app.util.currency.CurrencyUtils
import earn.EarnProductUtils
import earn.FlexibleFinanceActions
import ui.FinanceCalculator

class FixedPositionItem : BindingItemProvider<FinEarnFixPositionItemBinding, MultiItem>() {
    override fun getItemViewType() = 2

    override fun onBindHolder(holder: BaseViewHolder2, b: FinEarnFixPositionItemBinding, entity: MultiItem) {
        val context = b.root.context
        // Only EarnEntityFixed items may be routed to view type 2; any other MultiItem throws
        // ClassCastException here.
        val fixedEntity = entity as EarnEntityFixed
        val currency = fixedEntity.currency
        val product = fixedEntity.selectProduct
        // A total balance of zero or less means the user holds nothing here, so the divider is
        // hidden and the balance block is set to GONE.
        val hasBalance = product.totalBalanceEv > 0
        product.getTagDisplay(context).apply(b.tvTag)

        b.balanceDivider.isVisible = hasBalance
        b.layoutBalanceInfo.isGone = !hasBalance

        b.tvCurrency.text = CurrencyUtils.getDisplayName(currency)
        b.tvCurrencyName.text = CurrencyUtils.getFullName(currency)
        CurrencyUtils.loadCircleImg(product.currency, b.ivCurrency)

        b.daysView.fillData(fixedEntity)
        b.daysView.setOnDaySelectedListener(object : FixedCardDaysView.DaySelectedListener {
            override fun onDaySelected() {
                // Refreshes only the term-dependent views from the entity's selectProduct rather
                // than rebinding the whole row.
                updateApyAndSubscribe(b, fixedEntity)
            }
        })

        if (hasBalance) {
            // distinct lock periods of the products the user holds, e.g. "(30 D/90 D)"
            b.tvLockedDays.text =
                "(${fixedEntity.productList.filter { it.userPurchasedEv > 0 }
                    .map { "${it.calculationPeriodMultiplier} D" }
                    .distinct()
                    .joinToString(separator = "/")})"
            // When TradeConfig says numbers are hidden, both amounts are masked with asterisks.
            if (TradeConfig.isShowNumbers()) {
                b.tvTotalBalance.text = product.totalBalanceStr
                b.tvTotalIncome.text = product.totalEarnStr
            } else {
                b.tvTotalBalance.text = "******"
                b.tvTotalIncome.text = "******"
            }
        }
        updateApyAndSubscribe(b, fixedEntity)

        // These handlers read the entity's selectProduct at click time, so a term picked later in
        // daysView is used.
        b.btnSubscribe.setOnClickListener { view -> goToTransferIn(context, fixedEntity.selectProduct, view) }

        b.root.setOnClickListener { view -> openProductDetail(context, fixedEntity.selectProduct, view) }
    }

    fun updateApyAndSubscribe(b: FinEarnFixPositionItemBinding, entity: EarnEntityFixed) {
        val product = entity.selectProduct
        val isSelectedSoldOut = product.isSoldOut()
        val context = b.root.context

        // isInvisible keeps the label's space, so the row layout does not shift between terms with
        // and without a voucher in use.
        b.tvBoosting.isInvisible = !product.fixVoucherInUsed

        val voucherRate = EarnProductUtils.calculateMaxVoucherRateEr(product)
        // A rate of zero or less hides the coupon label. Its text is only written for a positive
        // rate, so a hidden label on a recycled row may still hold an older value.
        b.tvApyCoupon.isInvisible = voucherRate <= 0
        if (voucherRate > 0) {
            b.tvApyCoupon.text = EarnProductUtils.formatRateString(voucherRate, product.currency)
        }

        if (TradeConfig.isShowNumbers()) {
            b.tvApyValue.text = FinanceCalculator.rateStr(product.rateEr, product.currency)
        } else {
            b.tvApyValue.text = "******"
        }

        // Both branches set the text and the enabled state, so a recycled row that showed a
        // sold-out term is reset when the new term is available.
        if (isSelectedSoldOut) {
            b.btnSubscribe.text = context.getString(R.string.investment_soldOut)
            b.btnSubscribe.isEnabled = false
        } else {
            b.btnSubscribe.text = context.getString(R.string.investmentSubscribe)
            b.btnSubscribe.isEnabled = true
        }
    }

    override fun onCreateBinding(parent: ViewGroup): FinEarnFixPositionItemBinding =
        FinEarnFixPositionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    companion object {
        // Starts the earn transfer-in screen for the given product.
        fun goToTransferIn(context: Context, product: FinProductData.FinHomeItem, v: View) {
            EarnTransferInActivity.startEarn(context, product)
        }

        fun openProductDetail(context: Context, product: FinProductData.FinHomeItem, v: View) {
            FlexibleFinanceActions.startDetail(context, product)
        }
    }
}
