/*
 * Binds one flexible earn position row in a recycler list, registered under view type 4.
 * onBindHolder reads everything from the entity's single product. It fills the currency and tag
 * views, the auto-transfer switch, an optional boost label with a tip text built from the
 * product's voucher, masked or plain amounts, and the transfer-in button state. The companion
 * functions are the click targets. onAutoTransferToggled sends a switch change through
 * FlexibleFinanceActions. On failure it puts the switch back only if the row still shows the same
 * product, which it checks through the tag set during bind.
 */
package app.finance

import app.finance.EarnEntityFlexible
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isInvisible
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FinEarnFlexPositionItemBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import app.config.TradeConfig
import app.util.currency.CurrencyUtils
import earn.FlexibleFinanceActions
import kotlin.math.min
import kotlin.math.pow
import app.util.DecimalUtils

class FlexPositionItem : BindingItemProvider<FinEarnFlexPositionItemBinding, MultiItem>() {
    override fun getItemViewType() = 4

    override fun onBindHolder(holder: BaseViewHolder2, viewBinding: FinEarnFlexPositionItemBinding, entity: MultiItem) {
        val context = viewBinding.root.context
        // Only EarnEntityFlexible items may be routed to view type 4; anything else fails this
        // cast.
        val flexibleEntity = entity as EarnEntityFlexible
        val product = flexibleEntity.product

        product.getTagDisplay(context).apply(viewBinding.tvTag)
        viewBinding.tvCurrency.text = CurrencyUtils.getDisplayName(product.currency)
        viewBinding.tvCurrencyName.text = CurrencyUtils.getFullName(product.currency)
        CurrencyUtils.loadCircleImg(product.currency, viewBinding.ivCurrency)

        viewBinding.tvAutoTransTitle.setOnClickListener { view ->
            showAutoTransferTip(context, view)
        }

        viewBinding.itemYesterdayEarn.setOnClickListener { view ->
            openYesterdayEarnHistory(context, product, view)
        }

        // The checked state is set without firing a callback, and before the new listener is
        // installed, so binding never sends an auto-transfer change by itself.
        viewBinding.switchAutoTrans.setCheckedWithoutCallback(product.autoTransfer)
        // The tag records which product this row currently shows; onAutoTransferToggled compares
        // it by identity after the request returns.
        viewBinding.switchAutoTrans.tag = product
        viewBinding.switchAutoTrans.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoTransferToggled(product, viewBinding, buttonView, isChecked)
        }

        // A null demandVoucher, or any status other than 200, counts as no voucher and hides the
        // boost label.
        val supportVoucher = product.demandVoucher?.status == 200
        viewBinding.tvBoosting.isInvisible = !supportVoucher
        if (supportVoucher) {
            val currencyValueScale = ConfigManager.getInstance().currencyValueScale(product.currency)
            // ratioEr is scaled by the currency's value scale; shifting two places less yields a percentage
            val ratio = product.demandVoucher.ratioEr / 10.0.pow(currencyValueScale - 2)
            val safeRatio = DecimalUtils.safeFixed(ratio, 2)
            // Decimal count passed to safeFixed for the voucher amount below.
            var maxAmount = ConfigManager.getInstance().getContractOrderPrecision(product.currency)

            // The boosted amount is the smaller of amount and maxAmount, shifted down by the full
            // value scale. For example, amount 300000000 and maxAmount 100000000 at scale 8 give
            // 1.0.
            val amount = DecimalUtils.safeFixed(
                min(product.demandVoucher.amount.toDouble(), product.demandVoucher.maxAmount.toDouble()) / 10.0.pow(
                    currencyValueScale
                ), maxAmount
            )
            // Fills the localized template with the boost days, the percentage and the amount
            // followed by the currency.
            val tipsStr = StringUtil.format(
                context.getString(R.string.investment_BoostFlexA),
                product.demandVoucher.countDays.toString(),
                "$safeRatio%",
                amount + product.currency
            )
            viewBinding.tvBoosting.setOnClickListener { showBoostTips(context, tipsStr, it) }
        }

        if (TradeConfig.isShowNumbers()) {
            // Yesterday's earnings get a leading plus sign only when numbers are shown.
            viewBinding.tvYesterdayEarn.text = "+" + product.yesterdayEarningStr
            viewBinding.tvTotalBalance.text = product.totalBalanceStr
            viewBinding.tvTotalIncome.text = product.totalEarnStr
        } else {
            viewBinding.tvTotalBalance.text = "******"
            viewBinding.tvTotalIncome.text = "******"
            viewBinding.tvYesterdayEarn.text = "******"
        }

        // If either limit, the user's or the pool's, is exactly zero, the product is marked sold
        // out and transfer-in is disabled.
        if (product.userMaxLimitEv == 0L || product.poolMaxLimitEv == 0L) {
            viewBinding.btnTransferIn.text = context.getString(R.string.investment_soldOut)
            viewBinding.btnTransferIn.isEnabled = false
        } else {
            viewBinding.btnTransferIn.text = context.getString(R.string.investmentTransferIn)
            viewBinding.btnTransferIn.isEnabled = true
        }

        viewBinding.btnTransferIn.setOnClickListener { view ->
            openTransferIn(context, product, view)
        }

        viewBinding.btnTransferOut.setOnClickListener { view ->
            openTransferOut(context, product, view)
        }

        viewBinding.root.setOnClickListener { view ->
            openFlexDetail(context, product, view)
        }
    }

    override fun onCreateBinding(parent: ViewGroup): FinEarnFlexPositionItemBinding =
        FinEarnFlexPositionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    companion object {
        fun showAutoTransferTip(context: Context, v: View) {
            DialogUtils.showBottomTips(
                context,
                context.getString(R.string.shareTips),
                context.getString(R.string.investment_AutoTransferTip)
            )
        }

        fun openYesterdayEarnHistory(context: Context, item: FinProductData.FinHomeItem, v: View) {
            FlexibleFinanceActions.startFlexibleFundHistory(context, item)
        }

        fun onAutoTransferToggled(
            item: FinProductData.FinHomeItem,
            b: FinEarnFlexPositionItemBinding,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            FlexibleFinanceActions.changeFlexibleAutoTransfer(isChecked, item, object : ResultCallback<String> {
                // Nothing to do on success, because the switch already shows the state the user
                // chose.
                override fun onSuccess(data: String) {
                }

                // restore the switch to the product's current state when the change fails
                override fun onError(error: SelnenorException) {
                    // If the holder was rebound to another product while the request ran, the tag
                    // no longer matches and that row's switch is left alone.
                    if (b.switchAutoTrans.tag === item) {
                        b.switchAutoTrans.setCheckedWithoutCallback(item.autoTransfer)
                    }
                }
            })
        }

        fun showBoostTips(context: Context, s: String, it: View) {
            // Shows the boost text built during bind in a bottom tip dialog.
            DialogUtils.showBottomTips(context, context.getString(R.string.shareTips), s)
        }

        fun openTransferIn(context: Context, item: FinProductData.FinHomeItem, v: View) {
            EarnTransferInActivity.startEarn(context, item)
        }

        fun openTransferOut(context: Context, item: FinProductData.FinHomeItem, v: View) {
            FlexibleFinanceActions.startFlexibleTransferOut(context, item)
        }

        fun openFlexDetail(context: Context, item: FinProductData.FinHomeItem, v: View) {
            FlexibleFinanceActions.startDetail(context, item)
        }
    }
}
