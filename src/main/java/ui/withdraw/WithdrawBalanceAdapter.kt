/*
 * Binds each withdraw wallet row to show a check icon for its selection, the account name, its
 * balance and currency, and the amount to be taken from it. Taps do not change the item directly.
 * They ask BaseWithdrawViewModel to toggle the selection, and the row is redrawn from the data it
 * then supplies.
 */
package ui.withdraw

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
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawViewModel

class WithdrawBalanceAdapter(context: Context, val mViewModel: BaseWithdrawViewModel, val showCost: Boolean) :
        BaseRecyclerAdapter<WithdrawWalletItem>(context, R.layout.adapter_withdraw_balance_account) {

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: WithdrawWalletItem) {
        holder.apply {
            findViewById<ImageView>(R.id.iv_selected).setImageResource(
                if (data.isSelected) {
                    R.drawable.ic_basic_check_circle_checked_fill
                } else {
                    R.drawable.ic_basic_check_circle_uncheck
                }
            )
            itemView.setOnClickListener {
                // Passes the inverse of the current flag, so a selected row asks to be deselected
                // and an unselected row asks to be selected.
                mViewModel.selectWithdrawWallet(data.accountType, !data.isSelected)
            }
            // The view model's precision formats both the balance and the cost, so the two figures
            // show the same number of decimals.
            val precision = mViewModel.getPrecision()
            val balanceCurrency = CurrencyUtils.getDisplayName(data.currency)
            setText(R.id.tv_name, AccountType.getDisplayName(mContext, data.accountType) + ":")
            setText(R.id.tv_balance, DecimalUtils.safeFixed(data.balance, precision))
            setText(R.id.tv_balance_currency, balanceCurrency)
            findViewById<TextView>(R.id.tv_cost).run {
                if (data.cost > 0) {
                    text = "-${DecimalUtils.safeFixed(data.cost, precision)}"
                    visibility = View.VISIBLE
                } else {
                    // Rows are recycled, so the cost view is hidden explicitly when the cost is
                    // zero or negative rather than left as a previous row set it.
                    visibility = View.GONE
                }
            }
        }
    }
}
