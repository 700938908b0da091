/*
 * Fills a bottom sheet with a copier's PnL breakdown. Net PnL is passed in, realized PnL and paid
 * and withheld profit share come from the TradersData model, and floating PnL is looked up in
 * CopierAopManager by copierId. Signed values go through setPnlText, and only the net row is
 * colored. The two profit-share rows are shown with a leading dollar sign and no added sign. A
 * debounced button closes the sheet.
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
import format.ValueFormatter
import app.text.NumberFormatter
import kotlin.math.absoluteValue

/**
 * PNL 详情窗
 */
class PnlDetailDialog(
    context: Context,
    private val netPnl: Double,
    private val traders: MyTradersModel.TradersData
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_copy_trade_show_pnl
    }

    override fun onCreateView(view: View?) {
        // Every lookup uses a safe call, so a view missing from the layout is skipped and does not
        // crash.
        findViewById<TextView>(R.id.tv_net_pnl)?.apply {
            setPnlText(this, netPnl)
        }
        findViewById<TextView>(R.id.tv_pnl_realized)?.apply {
            setPnlText(this, traders.copierTotalRealizedPnlRv, false)
        }
        findViewById<TextView>(R.id.tv_pnl_floating)?.apply {
            // Floating PnL is read once when the view is built and is not refreshed while the
            // sheet stays open.
            setPnlText(
                this,
                CopierAopManager.getInstance().getTotalUnPnlUsdValueByUid(traders.copierId),
                false
            )
        }
        findViewById<TextView>(R.id.tv_pnl_paid)?.apply {
            text = StringUtil.format(
                "%s%s", "$",
                NumberFormatter.of(traders.settledProfitShareRv).comma3Style().precision(2).toPlainString()
            )
        }
        findViewById<TextView>(R.id.tv_pnl_withhold)?.apply {
            text = StringUtil.format(
                "%s%s", "$",
                NumberFormatter.of(traders.unsettledProfitShareRv).comma3Style().precision(2).toPlainString()
            )
        }

        findViewById<MaterialButton>(R.id.btn_got_it)?.apply {
            // 500ms 内的重复点击忽略
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                }
            }
        }
    }

    /**
     * The sign is picked separately and the number is formatted from the absolute value, so the
     * sign comes before the dollar sign. For example, -1234.5 gives "-", then "$", then the
     * formatted 1234.5, and zero gets no sign at all. When shouldColor is true, ValueFormatter
     * colors the view from the raw value, with text_h1 passed along.
     */
    fun setPnlText(view: TextView, pnlValue: Double, shouldColor: Boolean = true) {
        val symbol = if (pnlValue > 0) {
            "+"
        } else if (pnlValue < 0) {
            "-"
        } else {
            ""
        }
        val strPnl = StringUtil.format(
            "%s%s%s", symbol, "$",
            NumberFormatter.of(pnlValue.absoluteValue).comma3Style().precision(2).toPlainString()
        )
        view.text = strPnl
        if (shouldColor) {
            ValueFormatter.setPnlTextColor(view, pnlValue, R.color.text_h1)
        }
    }
}
