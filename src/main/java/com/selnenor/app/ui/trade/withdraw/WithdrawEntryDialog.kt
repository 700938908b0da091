/*
 * A bottom sheet that lets the user choose between an outside withdrawal to a chain address and an
 * inside withdrawal to another account. showDialog sets the currency and callback and then shows
 * the sheet. Either option closes the sheet, starts the withdrawal through WithdrawHelper with the
 * matching account type, and then runs the callback.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.drawable.GradientDrawableBuilder

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType

/**
 * 提币方式选择弹窗
 */
class WithdrawEntryDialog(context: Context) : BaseBottomSheetDialog(context) {

    /**
     * This must be set before an option is tapped. showDialog sets it, but a dialog built directly
     * leaves it unset, and proceedWithdrawal would then throw.
     */
    lateinit var mCurrency: String
    /**
     * Runs after the withdrawal screen has been started; when it is null, nothing extra happens.
     */
    var confirmCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_withdraw_entry_select
    }

    /**
     * Both rows call proceedWithdrawal, the outside row with true and the inside row with false.
     * The zero-fee label gets a background drawable built in code with a fixed fill colour and 4dp
     * corners.
     */
    override fun onCreateView(root: View) {
        // 站外提币
        root.findViewById<View>(R.id.item_entry_outside).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            proceedWithdrawal(true)
            NBSActionInstrumentation.onClickEventExit()
        }
        // 站内提币
        root.findViewById<View>(R.id.item_entry_inside).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            proceedWithdrawal(false)
            NBSActionInstrumentation.onClickEventExit()
        }
        // "免手续费" 设置圆角背景
        root.findViewById<TextView>(R.id.tv_zero_fee).background =
            GradientDrawableBuilder(mContext)
                .cornersRadiusDp(4, true, true, true, false)
                .solidColor(Color.parseColor("#38D102"))
                .build()
    }

    fun proceedWithdrawal(isOutside: Boolean) {
        dismiss()
        // Inside withdrawals always start in EMAIL mode; this dialog never chooses UID.
        val accountType = if (isOutside) WithdrawAccountType.ADDRESS else WithdrawAccountType.EMAIL
        WithdrawHelper.startWithdrawal(mContext, mCurrency, accountType)
        confirmCallback?.invoke()
    }

    companion object {

        /**
         * 显示弹窗
         */
        fun showDialog(
            context: Context,
            currency: String = "USDT",
            confirmCallback: (() -> Unit)?,
        ): WithdrawEntryDialog {
            // The currency, which defaults to USDT, and the callback are assigned before show(),
            // so both are ready by the time an option can be tapped.
            val dialog = WithdrawEntryDialog(context)
            dialog.mCurrency = currency
            dialog.confirmCallback = confirmCallback
            dialog.show()
            return dialog
        }
    }
}
