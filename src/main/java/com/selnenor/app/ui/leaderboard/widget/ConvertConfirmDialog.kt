/*
 * A dialog that shows two readiness checks, a nonzero 90-day PnL rate and a balance of at least
 * 100, each as a tick or cross icon, with a shortcut button visible only while its check fails. On
 * creation it launches a coroutine that fetches both checks in parallel, then repeats every 5
 * seconds until both pass, polling is stopped or the job is cancelled. While the dialog is shown,
 * matching EventBus UiEvents recompute the balance check from local data. All paths write the
 * shared flags hasTradeProfit, hasEnoughBalance and autoDismissed, and updateReadyState stops
 * polling when both checks first pass.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import kol.trader.LeaderboardApi
import app.event.UiEvent
import androidx.core.content.ContextCompat
import app.navigation.ActivityLauncher
import app.report.ZalmeVikUtils
import app.util.DecimalUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogZalmeVikProfileHiddenBinding
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.ui.leaderboard.item.AccountStatusInfo
import com.selnenor.app.ui.trade.transfer.TransferActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

class ConvertConfirmDialog(context: Context, private val userId: String = "") : ViewBindingDialog<DialogZalmeVikProfileHiddenBinding>(context) {

    private val service by lazy { SelnenorRetrofit.def.createService(LeaderboardApi::class.java) }

    /**
     * Both flags start false, so polling keeps running until responses set both to true.
     */
    private var hasTradeProfit = false
    private var hasEnoughBalance = false
    /**
     * Holds whether both checks passed at the last update; the poll loop exits once it reads true,
     * and it is marked volatile because that loop reads it.
     */
    @Volatile
    private var autoDismissed = false

    /**
     * Keeps startPolling from launching a second loop; stopPolling clears it, so a later
     * startPolling can launch again.
     */
    private var polling = false

    // 防止同一请求并发执行
    private var loadingUserMe = false
    private var loadingAccountStatus = false

    override fun onCreateViewBinding(): DialogZalmeVikProfileHiddenBinding {
        return DialogZalmeVikProfileHiddenBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContractBalanceChanged(event: UiEvent) {
        // Only this message refreshes the balance; every other UiEvent is ignored.
        if (event.msg == "_ui_event_aop") {
            refreshBalanceState()
        }
    }

    private fun refreshBalanceState() {
        if (!isShowing) return
        val balance = ZalmeVikUtils.calculateUSDTAndUSDCBalance()
        // Example: a combined balance of 99.5 fails the check, so the cross icon is shown and the
        // Transfer button stays visible.
        hasEnoughBalance = balance >= 100.0
        dialogBinding.ivBalanceState.setImageDrawable(
            androidx.core.content.res.ResourcesCompat.getDrawable(
                context.resources,
                if (hasEnoughBalance) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close,
                null
            )
        )
        dialogBinding.tvTransfer.visibility =
            if (hasEnoughBalance) android.view.View.INVISIBLE else android.view.View.VISIBLE
        // Because autoDismissed is set before updateReadyState runs, becameReady is false on this
        // path and stopPolling is not called; the poll loop ends on its next check of
        // autoDismissed instead.
        autoDismissed = hasTradeProfit && hasEnoughBalance
        updateReadyState()
    }

    override fun onCreateView(root: View) {
        // Registering on show and unregistering on dismiss means events arrive only while the
        // dialog is visible.
        setOnShowListener { EventBus.getDefault().register(this@ConvertConfirmDialog) }
        setOnDismissListener {
            EventBus.getDefault().unregister(this@ConvertConfirmDialog)
        }

        // Transfer 按钮：跳转资金划转页（500ms 内的重复点击被忽略）
        var lastTransferClick = 0L
        dialogBinding.tvTransfer.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTransferClick > 500) {
                lastTransferClick = now
                TransferActivity.startTransfer(context)
            }
        }

        // Trade 按钮：跳转交易页
        var lastTradeClick = 0L
        dialogBinding.tvTrade.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTradeClick > 500) {
                lastTradeClick = now
                ActivityLauncher.startTrade(context, "BTCUSDT", false)
            }
        }

        // Got it 按钮：关闭弹窗
        var lastGotItClick = 0L
        dialogBinding.btnGotIt.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastGotItClick > 500) {
                lastGotItClick = now
                dismiss()
            }
        }

        // 开始轮询
        startPolling()
    }

    /**
     * coroutineScope returns only after both launched loads finish, and any exception from the
     * scope is swallowed so the caller's loop keeps going.
     */
    suspend fun pollAccountStatus() {
        try {
            coroutineScope {
                launch { loadUserMe() }
                launch { loadAccountStatus() }
            }
        } catch (_: Exception) {}
    }

    /**
     * Polling is stopped before the dialog closes, and the apply methods also return early once
     * isShowing is false.
     */
    override fun dismiss() {
        stopPolling()
        super.dismiss()
    }

    private var pollJob: kotlinx.coroutines.Job? = null

    suspend fun loadUserMe() {
        // If an earlier call is still in flight, this one returns without fetching; finally resets
        // the flag even when the request throws.
        if (loadingUserMe) return
        loadingUserMe = true
        try {
            val params = LinkedHashMap<String, Any>()
            params["userId"] = userId
            val ret = service.getUserMe(params)
            // Switches to the main thread because applyKolHome updates views.
            withContext(Dispatchers.Main) { applyKolHome(ret.data) }
        } catch (_: Exception) {
        } finally {
            loadingUserMe = false
        }
    }

    suspend fun loadAccountStatus() {
        if (loadingAccountStatus) return
        loadingAccountStatus = true
        try {
            val ret = service.getAccountStatusInfo()
            withContext(Dispatchers.Main) { applyAccountStatus(ret.data) }
        } catch (_: Exception) {
        } finally {
            loadingAccountStatus = false
        }
    }

    fun applyKolHome(data: KolHomeResponse?) {
        if (!isShowing) return
        // Null data leaves the previous flag and icons unchanged, but the ready state is still
        // re-evaluated.
        if (data != null) {
            // Any nonzero rate passes, negative ones included; a rate that converts to 0.0 fails.
            hasTradeProfit = DecimalUtils.safeDouble(data.accountData.pnlRate90d) != 0.0
            dialogBinding.ivTradeState.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (hasTradeProfit) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close
                )
            )
            dialogBinding.tvTrade.visibility =
                if (hasTradeProfit) android.view.View.INVISIBLE else android.view.View.VISIBLE
        }
        updateReadyState()
    }

    fun applyAccountStatus(data: AccountStatusInfo?) {
        if (!isShowing) return
        if (data != null) {
            // Uses the server's contractBalanceRv, while refreshBalanceState uses the locally
            // computed USDT and USDC balance; both compare against 100.0.
            hasEnoughBalance = DecimalUtils.safeDouble(data.contractBalanceRv) >= 100.0
            dialogBinding.ivBalanceState.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (hasEnoughBalance) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close
                )
            )
            dialogBinding.tvTransfer.visibility =
                if (hasEnoughBalance) android.view.View.INVISIBLE else android.view.View.VISIBLE
        }
        updateReadyState()
    }

    fun updateReadyState() {
        // True only on the change from not ready to ready. For example, with trade profit already
        // true and the balance turning true, polling stops once; later calls see autoDismissed
        // true and do nothing.
        val becameReady = !autoDismissed && hasTradeProfit && hasEnoughBalance
        autoDismissed = hasTradeProfit && hasEnoughBalance
        if (becameReady) stopPolling()
    }

    fun startPolling() {
        if (polling) return
        polling = true
        pollJob = lifecycleScope.launch {
            // The first poll runs at once, and each later poll follows a 5-second wait.
            pollAccountStatus()
            while (polling && isActive && !autoDismissed) {
                // delay throws when the job is cancelled, and the break then ends the loop.
                try { delay(5_000) } catch (_: Exception) { break }
                // State is checked again because dismissal or readiness may have changed during
                // the wait.
                if (!polling || !isActive || autoDismissed) break
                pollAccountStatus()
            }
        }
    }

    fun stopPolling() {
        // Clearing the flag before cancelling makes the loop condition fail even if cancellation
        // has not yet reached the coroutine.
        polling = false
        pollJob?.cancel()
        pollJob = null
    }
}
