/*
 * Routes users into withdrawal and keeps a per-user "has deposited" flag in the
 * "selnenor_trade_settings" preference cache. checkAndStartWithdrawal first calls
 * checkWithdrawCondition, which sends users missing 2FA or a deposit to WithdrawGuideActivity.
 * Otherwise it opens coin search or WithdrawEntryDialog. startWithdrawal picks the destination
 * from currency and account type. requestUserDepositState fills the flag from the pre-check
 * endpoint, and once true is stored it answers from the cache.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.text.TextUtils
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawPreCheck
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.search.SearchCoinActivity
import com.selnenor.app.ui.trade.withdraw.internal.WithdrawInternalActivity
import com.selnenor.app.ui.trade.withdraw.onchain.WithdrawOnChainActivity
import com.selnenor.app.ui.web.WebViewActivity
import earn2.AppUrls
import app.net.callback.ResultCallback

object WithdrawHelper {

    /**
     * Suffixed with "_" and the userId, so each user has a separate flag in
     * "selnenor_trade_settings".
     */
    const val KEY_USER_HAS_DEPOSIT = "withdraw_condition_deposit"
    const val KEY_ACCOUNT_TYPE = "key_account_type"
    const val KEY_ADDRESS_RESULT = "key_address_result"

    const val isInsideWithdrawEnable: Boolean = true

    /**
     *  Start withdrawal activity
     * */
    @JvmStatic
    fun startWithdrawal(context: Context?, currency: String?, accountType: WithdrawAccountType = WithdrawAccountType.ADDRESS) {
        if (context == null) return
        // A null or empty currency falls back to "USDT". For example, the guide started with ""
        // opens the on-chain USDT page.
        val currencyNew = if (TextUtils.isEmpty(currency)) "USDT" else currency
        
        // isInsideWithdrawEnable is the constant true, so "TRY" alone decides this branch, which
        // opens a web page instead of a native screen.
        if (TextUtils.equals(currencyNew, "TRY") && isInsideWithdrawEnable) {
            WebViewActivity.start(context, context.getString(R.string.assetsWithdraw), AppUrls.getTRYWithdrawalUrl())
            return
        }

        // EMAIL and UID go to WithdrawInternalActivity; ADDRESS and every other type go to
        // WithdrawOnChainActivity.
        when (accountType) {
            WithdrawAccountType.EMAIL,
            WithdrawAccountType.UID -> {
                WithdrawInternalActivity.start(context, currencyNew)
            }
            else -> {
                WithdrawOnChainActivity.start(context, currencyNew)
            }
        }
    }


    /**
     * Check withdraw condition and start withdrawal flow (with currency)
     *  
     * 无论哪个币种，都统一使用 WithdrawHelper 处理。
     */
    fun checkAndStartWithdrawal(context: Context, currency: String? = "") {
        if (!checkWithdrawCondition(context, currency)) return

        // This is reached only after the conditions pass; with no currency, the user picks a coin
        // first.
        if (currency.isNullOrEmpty()) {
            SearchCoinActivity.start(context, 3)
            return
        }

        WithdrawEntryDialog.showDialog(context = context,currency = currency,null)

    }

    fun checkHasDeposit(default: Boolean = false): Boolean {
        // Example: userId 42 reads "withdraw_condition_deposit_42"; with nothing stored there,
        // default is returned.
        val keyUid = KEY_USER_HAS_DEPOSIT + "_" + UserManager.getInstance().userInfo.userId
        return PreferenceCache.get("selnenor_trade_settings").getBoolean(keyUid, default)
    }

    fun checkWithdrawCondition(context: Context, currency: String? = ""): Boolean {
        // Passing true treats a missing cache entry as deposited. The guide opens only when false
        // was stored or totp is not 1, and it is started with the chosen currency.
        if (!checkHasDeposit(true) || (UserManager.getInstance().userInfo.totp != 1)) {
            WithdrawGuideActivity.start(context, currency)
            return false
        }
        return true
    }

    fun isWithdrawEnable(): Boolean {
        return UserManager.getInstance().userInfo.isMainAccount
    }

    fun loadConfig() {
        // Passes no callback, so it only refreshes the cached flag.
        requestUserDepositState(null)
    }

    fun requestUserDepositState(callback: ResultCallback<Boolean>?) {
        val key = KEY_USER_HAS_DEPOSIT + "_" + UserManager.getInstance().userInfo.userId
        //read result
        if (PreferenceCache.get("selnenor_trade_settings").getBoolean(key, false)) {
            callback?.onSuccess(true)
            return
        }
        HttpClientRequest.get("selnenor-withdraw/wallets/app/pre-check")
            .setResponseDataType(WithdrawPreCheck::class.java)
            .setSuccessCallback { result -> cacheDepositCheck(key, callback, result as WithdrawPreCheck) }
            .setErrorCallback { error -> notifyError(callback, error as SelnenorException) }
            .build()
            .request()
    }

    private fun cacheDepositCheck(key: String, callback: ResultCallback<Boolean>?, preCheck: WithdrawPreCheck) {
        // Both true and false are stored. A stored false is requested again on the next call,
        // while a stored true never is.
        PreferenceCache.get("selnenor_trade_settings").saveBoolean(key, preCheck.depositCheck)
        callback?.onSuccess(preCheck.depositCheck)
    }

    private fun notifyError(callback: ResultCallback<Boolean>?, error: SelnenorException) {
        callback?.onError(error)
    }
}
