/*
 * Lets the user choose which balance (spot, lending, or both together) to draw on for one
 * currency, and reports the choice through a callback. getBalance reads the spot and lending
 * balances and returns the one asked for. The dialog binds three fixed rows, each showing its
 * label and that balance, and highlights the row that matches the preselected account. Tapping a
 * row closes the dialog and passes that account and the balance it showed to the callback.
 * showDialog builds and shows the dialog in one call.
 */
package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.text.NumberFormatter
import app.util.DrawableUtils2
import app.util.currency.CurrencyUtils
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import androidx.core.content.ContextCompat

object AccountSelection {
    /**
     * Both balances are always read, even when only one is returned; SpotLending is their plain
     * sum, e.g. 120.5 spot plus 30 lending gives 150.5.
     */
    fun getBalance(account: Account, currency: String): Double {
        val spotBalance = SpotHelper.getAvailableBalance(currency)
        val lendingBalance = LendingHelper.getLendingBalance(currency)
        val spotAndLendingBalance = spotBalance + lendingBalance
        return when (account) {
            Account.Spot -> spotBalance
            Account.Lending -> lendingBalance
            Account.SpotLending -> spotAndLendingBalance
        }
    }

    enum class Account {
        Spot,
        Lending,
        SpotLending,
    }
    /**
     * mAccount only decides which row starts highlighted, and mCurrency drives the balances, the
     * display precision and the unit suffix of every row. callback may be null, in which case a
     * tap only closes the dialog.
     */
    class AccountSelectionDialog(
        context: Context,
        private val mAccount: Account = Account.Lending,
        private val mCurrency: String = "USDT",
        private val callback: ((Account, Double) -> Unit)?,
    ) : BaseDialog(context, 2) {
        override fun getLayoutResId() = R.layout.dialog_lending_account_selection

        override fun onCreateView(root: View) {
            bindAccountItem(root.findViewById(R.id.item_spot_account), Account.Spot)
            bindAccountItem(root.findViewById(R.id.item_lending_account), Account.Lending)
            bindAccountItem(root.findViewById(R.id.item_spot_lending), Account.SpotLending)
            root.findViewById<View>(R.id.btn_close).setOnClickListener {
                dismiss()
            }
        }

        /**
         * Only the row equal to mAccount gets the filled check icon and the stroked background;
         * the other rows keep the layout's defaults. The balance is read once here and captured by
         * the click listener, so the callback receives the amount the user saw, not a fresh
         * reading taken at tap time.
         */
        fun bindAccountItem(accountView: View, account: Account) {
            val checkView = accountView.findViewById<ImageView>(R.id.iv_check)
            val accountTv = accountView.findViewById<TextView>(R.id.tv_account)
            val amountTv = accountView.findViewById<TextView>(R.id.tv_amount)
            if (this.mAccount == account) {
                checkView.setImageResource(R.drawable.ic_basic_check_circle_checked_fill)
                accountView.background = DrawableUtils2.createStrokeDrawable(
                    context, 8, 1f,
                    ContextCompat.getColor(context, R.color.theme_main)
                )
            }
            val accountDescId = when (account) {
                Account.Spot -> context.getString(R.string.lending_spot_account)
                Account.Lending -> context.getString(R.string.lending_account)
                Account.SpotLending -> context.getString(R.string.lending_max_avail_account)
            }
            accountTv.text = accountDescId
            val precision = CurrencyUtils.getAssetDisplayPrecision(mCurrency)
            val balance = getBalance(account, mCurrency)
            // The text is the balance rounded to the currency's display precision, then a space
            // and the currency's display name.
            amountTv.text =
                "${NumberFormatter.of(balance).precision(precision).comma3Style()
                    .toPlainString()} ${CurrencyUtils.getDisplayName(mCurrency)}"
            // dismiss runs before the callback, so the handler is invoked after the dialog has
            // begun closing.
            accountView.setOnClickListener {
                dismiss()
                callback?.invoke(account, balance)
            }
        }
    }

    /**
     * The defaults match the dialog's own defaults: Lending is preselected and USDT is the
     * currency.
     */
    fun showDialog(
        context: Context, account: Account = Account.Lending, currency: String = "USDT",
        callback: ((Account, Double) -> Unit)?,
    ) {
        AccountSelectionDialog(context, account, currency, callback).show()
    }
}
