/*
 * Routes a withdrawal request to the screen that handles it, and also offers updateBottomButton,
 * which sets the withdraw button, fee and received-amount views by id. start normalises the
 * currency, sends TRY to a web page, and otherwise opens the on-chain screen for ADDRESS or the
 * internal screen for EMAIL and UID.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.selnenor.app.R
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.withdraw.internal.WithdrawInternalActivity
import com.selnenor.app.ui.trade.withdraw.onchain.WithdrawOnChainActivity
import com.selnenor.app.ui.web.WebViewActivity

import earn2.AppUrls

/**
 * 提币页面入口Activity，用于根据参数跳转到具体提币页面
 */
class WithdrawActivity : BaseActivity() {

    /**
     * Bottom bar of the withdraw pages (activity_withdraw_new): enables the withdraw button and
     * shows the fee and received amount; an empty fee hides the fee row.
     */
    fun updateBottomButton(enableWithdraw: Boolean, feeAmountStr: String, receiveAmountStr: String) {
        // Each lookup is null-safe, so a layout without one of these ids is skipped rather than
        // crashing.
        findViewById<View>(R.id.btn_withdraw)?.isEnabled = enableWithdraw
        findViewById<TextView>(R.id.tvBottomFee)?.text = feeAmountStr
        findViewById<TextView>(R.id.tvBottomReceive)?.text = receiveAmountStr
        findViewById<View>(R.id.layoutFeesValue)?.visibility = if (feeAmountStr.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            currency: String?,
            accountType: WithdrawAccountType = WithdrawAccountType.ADDRESS
        ) {
            // With no context there is nothing to start from, so the call does nothing.
            if (context == null) {
                return
            }
            // A null or empty currency becomes USDT. The ?: "" branch only satisfies the type
            // checker, because a non-empty currency is non-null.
            val coin: String = if (TextUtils.isEmpty(currency)) "USDT" else currency ?: ""
            if (TextUtils.equals(coin, "TRY")) {
                // TRY: h5 页面
                val url = AppUrls.getTRYWithdrawalUrl()
                WebViewActivity.start(context, context.getString(R.string.assetsWithdraw), url)
            } else {
                // The when covers all three account types with no else, so a new type must be
                // handled here before the code compiles.
                when (accountType) {
                    WithdrawAccountType.ADDRESS -> {
                        // 区块链地址
                        WithdrawOnChainActivity.start(context, coin)
                    }
                    WithdrawAccountType.EMAIL,
                    WithdrawAccountType.UID -> {
                        // 非区块链 email/uid 模式
                        WithdrawInternalActivity.start(context, coin, accountType)
                    }
                }
            }
        }
    }
}
