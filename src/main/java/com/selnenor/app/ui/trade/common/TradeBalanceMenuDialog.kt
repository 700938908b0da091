/*
 * Bottom sheet that offers deposit, transfer and convert actions for one currency and account
 * type. show() returns on a null context, replaces a null currency with USDT and a null type with
 * Contract, and then builds the dialog. onCreateView sets each button's visibility from the
 * account type and CurrencyUtils support checks, and attaches a throttled listener to each button.
 * Each listener dismisses the sheet and then opens the matching screen, using the dialog's
 * currency and accountType.
 */
package com.selnenor.app.ui.trade.common

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.convert.ConvertActivity
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import app.util.currency.CurrencyUtils

/**
 * The constructor is private, so callers go through the companion's show(), which supplies
 * defaults for null arguments.
 */
class TradeBalanceMenuDialog private constructor(val currency: String,
                             val accountType: AccountType,
                             val showConvert: Boolean,
                             context: Context) : BaseBottomSheetDialog(context){
    override fun getLayoutResId(): Int {
        return R.layout.dialog_trade_account_balance_menu
    }


    override fun onCreateView(root: View) {
        // Convert needs all three conditions: a Spot or Contract account, a currency that supports
        // convert, and showConvert from the caller. A SpotMargin account never shows it.
        val convertVisible = (accountType == AccountType.Spot || accountType == AccountType.Contract)
                && CurrencyUtils.isSupportConvert(currency) && showConvert
        // Spot shows transfer only when the currency supports contract settle. SpotMargin,
        // Contract and Pilot always show it, and any other type hides it.
        val transferVisible = (accountType == AccountType.Spot && CurrencyUtils.isSupportContractSettle(currency))
                        || accountType == AccountType.SpotMargin
                        || accountType == AccountType.Contract
                        || accountType == AccountType.Pilot
        // Deposit depends only on the currency and not on the account type.
        val depositVisible = CurrencyUtils.isSupportDeposit(currency)

        val depositButton = root.findViewById<View>(R.id.btn_deposit)
        val transferButton = root.findViewById<View>(R.id.btn_transfer)
        val convertButton = root.findViewById<View>(R.id.btn_convert)

        depositButton.visibility = if(depositVisible) View.VISIBLE else View.GONE
        transferButton.visibility = if(transferVisible) View.VISIBLE else View.GONE
        convertButton.visibility = if (convertVisible) View.VISIBLE else View.GONE

        // Each listener gets its own 500 ms window, so quick taps on two different buttons are not
        // throttled against each other.
        depositButton.setOnClickListener(DepositClickListener(500,depositButton,this))
        transferButton.setOnClickListener(TransferClickListener(500,transferButton,this))
        convertButton.setOnClickListener(ConvertClickListener(500,convertButton,this))
    }

    companion object {
        @JvmOverloads
        fun show(context: Context?, currency: String?, accountType: AccountType?, showConvert:Boolean = true){
            if (context == null) return
            TradeBalanceMenuDialog(currency?: "USDT",accountType?:AccountType.Contract,showConvert,context).show()
        }
    }

    // Each listener ignores clicks that come within [interval] ms of the last handled one.
    class DepositClickListener(private val interval:Int, private val boundView: View , private val dialog: TradeBalanceMenuDialog) : View.OnClickListener{
        /**
         * Starts at 0, so the first click always passes, because the current epoch time is far
         * above the interval.
         */
        private var lastClickTime:Long = 0
        override fun onClick(v: View?) {
            val currentClickTime = System.currentTimeMillis()
            // The comparison is strict: if the last click was handled at 1000 ms, a click at 1500
            // is ignored and one at 1501 is handled.
            if((currentClickTime - lastClickTime) > interval){
                lastClickTime = currentClickTime
                dialog.dismiss()
                DepositEntryDialog.show(dialog.mContext,dialog.currency)
            }
        }
    }
    class TransferClickListener(private val interval:Int, private val boundView: View , private val dialog: TradeBalanceMenuDialog) : View.OnClickListener{
        private var lastClickTime:Long = 0
        override fun onClick(v: View?) {
            val currentClickTime = System.currentTimeMillis()
            if((currentClickTime - lastClickTime) > interval){
                lastClickTime = currentClickTime
                dialog.dismiss()
                // Every case transfers out of Spot. Spot and Contract both target Contract, and
                // the other two target their own type. The four listed types are the same ones for
                // which transfer is made visible.
                when(dialog.accountType){
                    AccountType.Spot ->{
                        TransferActivity.startTransfer(dialog.mContext,
                                dialog.currency, AccountType.Spot,AccountType.Contract)
                    }
                    AccountType.SpotMargin ->{
                        TransferActivity.startTransfer(dialog.mContext,
                                dialog.currency, AccountType.Spot,AccountType.SpotMargin)
                    }
                    AccountType.Contract ->{
                        TransferActivity.startTransfer(dialog.mContext,
                                dialog.currency, AccountType.Spot,AccountType.Contract)
                    }
                    AccountType.Pilot ->{
                        TransferActivity.startTransfer(dialog.mContext,
                                dialog.currency, AccountType.Spot,AccountType.Pilot)
                    }
                    else -> {}
                }

            }
        }
    }

    class ConvertClickListener(private val interval:Int, private val boundView: View , private val dialog: TradeBalanceMenuDialog) : View.OnClickListener{
        private var lastClickTime:Long = 0
        override fun onClick(v: View?) {
            val currentClickTime = System.currentTimeMillis()
            if((currentClickTime - lastClickTime) > interval){
                lastClickTime = currentClickTime
                dialog.dismiss()
                // This repeats the Spot-or-Contract rule from convertVisible, so for any other
                // type a click only dismisses the sheet.
                if(dialog.accountType == AccountType.Spot || dialog.accountType == AccountType.Contract){
                    ConvertActivity.start(dialog.mContext, dialog.currency, dialog.accountType)
                }

            }
        }
    }
}
