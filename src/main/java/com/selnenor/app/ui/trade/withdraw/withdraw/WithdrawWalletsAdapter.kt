/*
 * Binds one row per account balance on a withdraw page. Rows hold no selection state of their own:
 * a tap asks the view model to flip the account's selection, and the check mark only reflects
 * data.isSelected.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType
import ui.withdraw.WithdrawWalletItem

/**
 * Account balances of a withdraw page. A tap toggles the account in the view model; the balance
 * and cost use the internal precision on the inside page and the withdraw precision otherwise.
 */
class WithdrawWalletsAdapter(
    context: Context,
    private val viewModel: WithdrawViewModel,
    private val isInside: Boolean
) : BaseRecyclerAdapter<WithdrawWalletItem>(context, R.layout.adapter_withdraw_balance_account) {

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: WithdrawWalletItem) {
        holder.apply {
            findViewById<ImageView>(R.id.iv_selected).setImageResource(
                if (data.isSelected) R.drawable.ic_basic_check_circle_checked_fill else R.drawable.ic_basic_check_circle_uncheck
            )
            // The listener is set on every bind, so it always negates the flag of the item this
            // holder currently shows.
            itemView.setOnClickListener {
                viewModel.selectAccountType(data.accountType, !data.isSelected)
            }
            val precision = if (isInside) viewModel.getInternalPrecision() else viewModel.getWithdrawPrecision()
            setText(R.id.tv_name, AccountType.getDisplayName(mContext, data.accountType) + ":")
            setText(R.id.tv_balance, DecimalUtils.safeFixed(data.balance, precision))
            setText(R.id.tv_balance_currency, CurrencyUtils.getDisplayName(data.currency))
            findViewById<TextView>(R.id.tv_cost).run {
                // Only a positive cost is shown, with a minus prefix; for example, a cost of 0.5
                // at precision 2 reads "-0.50". A zero or negative cost hides the view.
                if (data.cost > 0) {
                    text = "-${DecimalUtils.safeFixed(data.cost, precision)}"
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }
}
