/*
 * Shows a confirmation dialog for a conversion, built from the view model's current quote and its
 * selected currency quotes. It fills in the fee rate, the PT amount received after the fee, the
 * estimated amount before the fee, and the fee itself. Confirming closes the dialog and then asks
 * the owning activity to run the conversion.
 */
package com.selnenor.app.ui.trade.convert

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.manager.trade.convert.CurrencyQuote
import com.selnenor.app.manager.trade.convert.TinyConvertQuote

class ConvertConfirmDialog(
        private val mActivity: TinyConvertActivity,
        private val mViewModel: ConvertViewModel2
) : BaseDialog(mActivity, 2) {
    override fun getLayoutResId(): Int = R.layout.dialog_tiny_convert_confirm

    @SuppressLint("SetTextI18n")
    override fun onCreateView(root: View) {
        // If no quote is loaded yet, the method returns before any text is filled or any button
        // listener is attached.
        val quote: TinyConvertQuote = mViewModel.quoteLiveData.value ?: return
        val quotes: List<CurrencyQuote> = mViewModel.getSelectQuoteList()
        val feeRateView = root.findViewById<TextView>(R.id.tv_fee_rate)
        val feeView = root.findViewById<TextView>(R.id.tv_fee_value)
        val estPtView = root.findViewById<TextView>(R.id.tv_est_pt)
        val ptView = root.findViewById<TextView>(R.id.tv_receive_value)

        val feeRate = DecimalUtils.parseDoubleSafe(quote.feeRatioPercentage) * 1.0 / 100 // 手续费, 例如 0.01
        val percentage = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(quote.feeRatioPercentage, 2)) + "%" // 手续费的百分比，例如 1%
        // The resource text is expected to contain the literal "1%", which is swapped for the real
        // percentage. For example, "0.50" becomes "0.50" at two places, then "0.5" with trailing
        // zeros trimmed, then "0.5%". If the resource lacks "1%", the text is shown unchanged.
        var feeRateStr =  context.getString(R.string.ptconvert_convert_fee)
        feeRateStr = feeRateStr.replace("1%", percentage)
        feeRateView.text = feeRateStr

        val precision = CurrencyUtils.getAssetDisplayPrecision("PT") // PT 的精度
        var sum = 0.0 // 实际 pt 的数量(已扣除手续费)
        // The sum of the rounded quote amounts is treated as the PT the user receives, with the
        // fee already taken out.
        quotes.forEach {
            // 根据精度先处理一次
            sum += DecimalUtils.safeFixedDouble(DecimalUtils.parseDoubleSafe(it.quoteAmountRv), precision)
        }
        // 预估 pt 数量 = (选中币种报价数量之和 / （1 - fee))
        val ptSum = sum / (1 - feeRate)
        // Worked example: a sum of 99 with a fee of 1 percent gives an estimate of 99 / 0.99 =
        // 100. The receive line shows 99, the estimate shows 100, and the fee line shows the
        // difference of 1.
        ptView.text = NumberFormatter.of(sum).precision(precision).comma3Style().toPlainString() + " PT"
        estPtView.text = NumberFormatter.of(ptSum).precision(precision).comma3Style().toPlainString() + " PT"
        feeView.text = NumberFormatter.of(ptSum - sum).precision(precision).comma3Style().toPlainString() + " PT"

        root.findViewById<View>(R.id.btn_confirm).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The dialog is dismissed before the conversion request starts, so it is gone even if
            // the request fails.
            dismiss()
            mActivity.requestConvert()
            NBSActionInstrumentation.onClickEventExit()
        }
        root.findViewById<View>(R.id.btn_close).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
