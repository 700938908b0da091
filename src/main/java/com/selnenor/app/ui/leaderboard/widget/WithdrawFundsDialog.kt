/*
 * Shows the account's USDT and USDC balances in a bottom sheet and, on confirm, asks the server to
 * transfer out every positive balance in one request. Balances come from ZalmeVikUtils, read once
 * when the view is built and again at submit time. The request runs in a coroutine on
 * Dispatchers.IO, and its response, error and flag reset switch back to Dispatchers.Main.
 * isSubmitting blocks overlapping requests, and dismiss cancels the shared job.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import app.errorcode.ErrorCodeMapping
import app.log.Toast2
import app.report.ZalmeVikUtils
import app.text.NumberFormatter
import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsReqBean
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsRespBean
import com.selnenor.app.ui.leaderboard.item.WithdrawReq
import kol.trader.LeaderboardApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithdrawFundsDialog(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. It is cancelled in dismiss,
     * which also cancels any running request.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * The Retrofit service is built on the first getApi call and reused afterwards.
     */
    private val apiLazy = lazy { createApi() }
    private fun createApi(): LeaderboardApi =
        SelnenorRetrofit.def.createService(LeaderboardApi::class.java)

    private fun getApi(): LeaderboardApi {
        return apiLazy.value
    }

    /**
     * Set in submitWithdraw from a click handler and cleared via resetSubmitting on
     * Dispatchers.Main, so it is only touched on the main thread.
     */
    private var isSubmitting = false

    override fun getLayoutResId(): Int {
        return R.layout.dialog_copy_trade_withdraw_funds
    }

    override fun onCreateView(view: View?) {
        findViewById<TextView>(R.id.tv_withdraw_usdt)?.let {
            val amount = ZalmeVikUtils.getAccountBalance("USDT")
            val amountStr = NumberFormatter.of(amount).comma3Style().precision(8).toPlainString()
            it.text = StringUtil.format("%s %s", amountStr, "USDT")
        }
        findViewById<TextView>(R.id.tv_withdraw_usdc)?.let {
            val amount = ZalmeVikUtils.getAccountBalance("USDC")
            val amountStr = NumberFormatter.of(amount).comma3Style().precision(8).toPlainString()
            it.text = StringUtil.format("%s %s", amountStr, "USDC")
        }
        findViewById<MaterialButton>(R.id.btn_cancel)?.let { button ->
            var lastClickTime = 0L
            // ignore clicks within 500 ms of the last accepted one
            button.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                }
            }
        }

        findViewById<MaterialButton>(R.id.btn_confirm)?.let { button ->
            var lastClickTime = 0L
            // ignore clicks within 500 ms of the last accepted one
            button.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    submitWithdraw()
                }
            }
        }
    }

    private fun submitWithdraw() {
        // Unlike the 500 ms debounce, this blocks any new submit while a request is in flight,
        // however far apart the clicks are.
        if (isSubmitting) return

        val withdrawList = mutableListOf<WithdrawFundsReqBean>()
        // Balances are read again here rather than reused from the display. For example, USDT 12.5
        // and USDC 0.0 produce a list with only the USDT entry.
        val withdrawUSDT = ZalmeVikUtils.getAccountBalance("USDT")
        val withdrawUSDC = ZalmeVikUtils.getAccountBalance("USDC")
        if (withdrawUSDT > 0.0) {
            withdrawList.add(WithdrawFundsReqBean("USDT", withdrawUSDT))
        }
        if (withdrawUSDC > 0.0) {
            withdrawList.add(WithdrawFundsReqBean("USDC", withdrawUSDC))
        }

        // When neither balance is above zero, nothing is sent, the flag stays false and the dialog
        // stays open.
        if (withdrawList.isEmpty()) {
            return
        }

        isSubmitting = true
        val req = WithdrawReq(withdrawList)

        scope.launch {
            try {
                // Runs on an IO thread because the scope's dispatcher is Dispatchers.IO.
                val resp = getApi().transferOut(req)
                withContext(Dispatchers.Main) {
                    handleWithdrawResponse(resp)
                }
            } catch (err: Exception) {
                withContext(Dispatchers.Main) {
                    handleWithdrawError(err)
                }
            } finally {
                // Runs after both success and exception, so a failed call still allows a retry.
                withContext(Dispatchers.Main) {
                    resetSubmitting()
                }
            }
        }
    }

    private fun handleWithdrawResponse(resp: BaseResponse<WithdrawFundsRespBean>) {
        val data = resp.data
        // With null data, only the response code is mapped to a message.
        if (data != null) {
            // success is compared with true, so both false and null show errorMessage.
            if (data.success == true) {
                // Only a success closes the dialog. Failures leave it open so the user can retry.
                dismiss()
                Toast2.success(context.getString(R.string.depositSuccess))
            } else {
                Toast2.error(data.errorMessage)
            }
        } else {
            Toast2.error(ErrorCodeMapping.getErrorMsg(resp.code))
        }
    }

    private fun handleWithdrawError(err: Exception) {
        // Exceptions other than SelnenorException are shown with error code -1.
        val code = (err as? SelnenorException)?.errorCode ?: -1
        Toast2.error(ErrorCodeMapping.getErrorMsg(code))
    }

    private fun resetSubmitting() {
        isSubmitting = false
    }

    override fun dismiss() {
        // 取消所有操作
        job.cancel()

        super.dismiss()
    }
}
