/*
 * Shows a bottom sheet with a supplied total-investment string and one amount each for USDT and
 * USDC, both computed for the copier in the given trader data. When readOnly is true the adjust
 * button is disabled. Otherwise a press closes this sheet and opens an adjust dialog for the same
 * trader data.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.leaderboard.item.MyTradersModel
import copier.CopierAopManager
import app.text.NumberFormatter

class ShowInvestmentDialog(
    context: Context,
    val readOnly: Boolean,
    val totalInv: String,
    val data: MyTradersModel.TradersData
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_copy_trade_show_investment
    }

    override fun onCreateView(view: View?) {
        findViewById<TextView>(R.id.tv_total_investment)?.apply {
            text = totalInv
        }
        findViewById<TextView>(R.id.tv_usdt_investment)?.apply {
            text = StringUtil.format("%s %s", "USDT", context.getString(R.string.kol_investment))
        }
        findViewById<TextView>(R.id.tv_usdt_investment_dollar)?.apply {
            // For each currency, the amount shown is the copier manager's balance plus its
            // unrealized PnL for data.copierId. For example, a balance of 100 and an unrealized
            // value of -2.5 give 97.5.
            val dollar = CopierAopManager.getInstance().getBalanceByUidAndCurrency(data.copierId, "USDT") + CopierAopManager.getInstance().getUnPnlByUidAndCurrency(data.copierId, "USDT")
            // Shown to two decimal places in the formatter's comma3 style, as a plain string with
            // no exponent.
            text = NumberFormatter.of(dollar).comma3Style().precision(2).toPlainString()
        }
        findViewById<TextView>(R.id.tv_usdc_investment)?.apply {
            text = StringUtil.format("%s %s", "USDC", context.getString(R.string.kol_investment))
        }
        findViewById<TextView>(R.id.tv_usdc_investment_dollar)?.apply {
            val dollar = CopierAopManager.getInstance().getBalanceByUidAndCurrency(data.copierId, "USDC") + CopierAopManager.getInstance().getUnPnlByUidAndCurrency(data.copierId, "USDC")
            text = NumberFormatter.of(dollar).comma3Style().precision(2).toPlainString()
        }
        findViewById<MaterialButton>(R.id.btn_adjust)?.apply {
            // A disabled button does not receive taps, so in read-only mode the listener below
            // never runs.
            isEnabled = !readOnly
            // ignore clicks within 500 ms of the previous one
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                    // Created after dismiss with this sheet's context, and given the same trader
                    // data that this sheet displayed.
                    ZalmeVikAdjustDialog(context, data).show()
                }
            }
        }
    }
}
