/*
 * Shows a dialog that lists five order types, marks the one equal to mOrderType, and reports a tap
 * to the listener. onCreateView binds each row through bindOption, which sets the row's text,
 * check mark and title color and attaches a click handler that captures that row's type. The
 * scaled-order row is bound like the others, but it is hidden unless the product type is Contract.
 * A tap first dismisses the dialog and then calls the listener with the row's type, so with a null
 * listener a tap only closes the dialog.
 */
package com.selnenor.app.ui.main.widget

import android.content.Context
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogTradeOrderTypeSelectBinding
import com.selnenor.app.databinding.LayoutCommonSelectItemBinding
import com.selnenor.app.ui.main.tabcontract.trade.OrderTypeSelectListener
import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.trade.common.TradeProductType
import decoration.DebouncedClickListener
import androidx.core.content.ContextCompat

class OrderTypeDialog(
    context: Context, private val mTradeType: TradeProductType = TradeProductType.Contract,
    private val mOrderType: OrderTradeType = OrderTradeType.Market, private val listener: OrderTypeSelectListener? = null
) : ViewBindingDialog<DialogTradeOrderTypeSelectBinding>(context) {
    override fun onCreateView(root: View) {
        //限价委托
        val layoutLimit = dialogBinding.layoutLimit
        bindOption(layoutLimit, OrderTradeType.Limit, R.string.orderLimit)
        //市价委托
        val layoutMarket = dialogBinding.layoutMarket
        bindOption(layoutMarket, OrderTradeType.Market, R.string.orderMarket)
        //条件限价委托
        val layoutLimitCondition = dialogBinding.layoutLimitCondition
        bindOption(
            layoutLimitCondition, OrderTradeType.ConditionalLimit, R.string.trade_limit_conditional
        )
        //条件市价委托
        val layoutMarketCondition = dialogBinding.layoutMarketCondition
        bindOption(
            layoutMarketCondition,
            OrderTradeType.ConditionalMarket,
            R.string.trade_market_conditional
        )
        //分批委托
        val layoutIcebergOrder = dialogBinding.layoutScale
        bindOption(
            layoutIcebergOrder,
            OrderTradeType.ScaledOrder, R.string.scale_order_scaled_order
        )
        // The row was already bound above, so for non-Contract products it still gets its text and
        // selected state; GONE only removes it from view and layout.
        dialogBinding.layoutScale.root.visibility =
            if (mTradeType == TradeProductType.Contract) View.VISIBLE else View.GONE
    }

    private fun bindOption(orderItem: LayoutCommonSelectItemBinding, type: OrderTradeType, textId: Int) {
        // Highlighting is by equality with mOrderType. If mOrderType matches none of the five
        // bound types, no row shows the check mark and every title keeps the normal color.
        val selected = type == mOrderType
        orderItem.tvTitle.setText(textId)
        orderItem.ivSelected.visibility = if (selected) View.VISIBLE else View.GONE
        // The selected row gets the theme color and the others get the default text color, so each
        // row is set one way or the other and nothing is left over from an earlier state.
        orderItem.tvTitle.setTextColor(ContextCompat.getColor(mContext, if (selected) R.color.theme_main else R.color.text_h1))
        orderItem.root.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                // The dialog is dismissed before the callback runs, so the listener sees it
                // already closed. The type passed on is the one captured for this row, not
                // mOrderType.
                dismiss()
                listener?.onOrderTypeSelect(type)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    override fun onCreateViewBinding(): DialogTradeOrderTypeSelectBinding =
        DialogTradeOrderTypeSelectBinding.inflate(layoutInflater)
}
