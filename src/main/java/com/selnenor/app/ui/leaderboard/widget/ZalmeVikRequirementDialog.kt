/*
 * A dialog that checks three requirements before someone can apply to become a trader: KYC passed,
 * no copying relations, and a balance of at least 100. startPolling runs fetchStatus at once and
 * then every 5 seconds, and each result goes to applyStatus on the main thread, which sets the
 * icons, the action links and the apply button. Polling stops once canApply turns true, or when
 * the dialog is dismissed. While the dialog is showing, it is registered with EventBus, and
 * balance events rerun only the deposit check through updateDepositUi.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import kol.trader.LeaderboardApi
import app.report.ZalmeVikUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogZalmeVikRequirementNotMetBinding
import com.selnenor.app.ui.kyc.KycSummaryActivity
import com.selnenor.app.ui.leaderboard.BecomeTraderActivity
import com.selnenor.app.ui.leaderboard.MyCopyActivity
import com.selnenor.app.ui.leaderboard.item.StatusData
import com.selnenor.app.ui.trade.transfer.TransferActivity
import app.event.UiEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import app.util.DecimalUtils

class ZalmeVikRequirementDialog(context: Context) : ViewBindingDialog<DialogZalmeVikRequirementNotMetBinding>(
    context
) {
    /**
     * The API service is built on the first getApi call and reused after that.
     */
    private val apiLazy: Lazy<LeaderboardApi> = lazy {
        createApi()
    }
    private fun createApi(): LeaderboardApi {
        return SelnenorRetrofit.def.createService(LeaderboardApi::class.java)
    }
    private fun getApi(): LeaderboardApi {
        return apiLazy.value
    }
    
    // Polling related fields
    private var statusJob: Job? = null
    private var isPolling = false
    /**
     * Guards fetchStatus against overlapping calls; a second caller returns at once rather than
     * waiting.
     */
    private var isFetching = false
    /**
     * Written by applyStatus and updateDepositUi, and read by the polling loop to decide whether
     * to keep going.
     */
    @Volatile
    private var canApply = false  // Can apply, used to determine whether to continue polling
    /**
     * The last status that was applied; a failed fetch shows it again instead of clearing the
     * rows.
     */
    private var statusData: StatusData? = null

    private suspend fun fetchStatus() {
        if (this.isFetching) {
            return
        }
        // Reset in the outer finally, so an exception or cancellation cannot leave fetching
        // blocked.
        this.isFetching = true
        try {
            try {
                val info = getApi().getAccountStatusInfo().data
                // When the response has no data, this StatusData is applied with whatever defaults
                // it has.
                val empty = StatusData()
                if (info != null) {
                    empty.finishKyc = info.kycPassed
                    empty.hasCopyingRelations = info.hasCopyingRelations
                    // For example, a contractBalanceRv of "99.5" gives false and "100" gives true,
                    // since the test is >= 100.0.
                    empty.depositValid =
                        DecimalUtils.safeDouble(info.contractBalanceRv) >= 100.0
                }
                withContext(Dispatchers.Main) {
                    applyStatus(empty)
                }
            } catch (e: Exception) {
                // On any failure the previous status is applied again, or a new StatusData if none
                // has been applied yet.
                withContext(Dispatchers.Main) {
                    applyStatus(statusData ?: StatusData())
                }
            }
        } finally {
            this.isFetching = false
        }
    }

    private fun updateDepositUi() {
        if (!isShowing()) {
            return
        }
        // This uses a locally computed USDT and USDC balance, not the server's depositValid, and
        // it leaves statusData.depositValid unchanged, so the next applyStatus sets the deposit
        // row back from server data.
        val balanceEnough = ZalmeVikUtils.calculateUSDTAndUSDCBalance() >= 100.0
        dialogBinding.ivDeposit.setImageDrawable(
            ResourcesCompat.getDrawable(
                getContext().getResources(),
                if (balanceEnough) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close,
                null
            )
        )
        dialogBinding.tvTransfer.setVisibility(if (balanceEnough) View.INVISIBLE else View.VISIBLE)
        val statusData = this.statusData
        val applicable =
            statusData != null && statusData.finishKyc && !statusData.hasCopyingRelations && balanceEnough
        // Setting canApply true here ends the polling loop at its next condition check.
        this.canApply = applicable
        dialogBinding.btnApply.setEnabled(applicable)
    }
    
    // Start polling to fetch account info
    private fun startPolling() {
        if (this.isPolling) {
            return
        }
        this.isPolling = true
        // The first fetch runs right away; after that, each pass waits 5000 ms and checks all
        // three conditions again, so a stop that comes during the delay skips the fetch.
        this.statusJob = lifecycleScope.launch {
            fetchStatus()
            while (isPolling && isActive && !canApply) {
                try {
                    delay(5000L)
                    if (isPolling && isActive && !canApply) {
                        fetchStatus()
                    }
                } catch (e: Exception) {
                    // failures are ignored, the loop condition decides whether to keep polling
                }
            }
        }
    }

    // Stop polling
    private fun stopPolling() {
        this.isPolling = false
        val job = this.statusJob
        if (job != null) {
            job.cancel()
        }
        // Clearing isPolling and the job lets a later startPolling launch a new loop.
        this.statusJob = null
    }

    override fun dismiss() {
        // Stops polling before the dialog closes, so no fetch keeps running after it is gone.
        stopPolling()
        super.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContractBalanceChanged(uiEvent: UiEvent) {
        // Any event whose msg differs from this value is ignored.
        if ("_ui_event_aop" != uiEvent.msg) {
            return
        }
        updateDepositUi()
    }

    override fun onCreateView(root: View) {
        // The EventBus subscription is tied to the dialog being visible: it registers on show and
        // unregisters on dismiss.
        setOnShowListener {
            EventBus.getDefault().register(this)
        }
        setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        // each button ignores clicks that follow the previous one within 500 ms
        val textView = dialogBinding.tvVerify
        // Each timestamp is captured by its own listener. With a click at 1000 ms, a click at 1400
        // is ignored and one at 1600 is accepted; a click exactly 500 ms later is also ignored,
        // because the test is strictly greater.
        var lastVerifyClick = 0L
        textView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastVerifyClick > 500) {
                lastVerifyClick = now
                KycSummaryActivity.start(context)
            }
        }
        val textView2 = dialogBinding.tvView
        var lastViewClick = 0L
        textView2.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastViewClick > 500) {
                lastViewClick = now
                MyCopyActivity.start(context, 1)
            }
        }
        val textView3 = dialogBinding.tvTransfer
        var lastTransferClick = 0L
        textView3.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTransferClick > 500) {
                lastTransferClick = now
                TransferActivity.startTransfer(context)
            }
        }
        val textView4 = dialogBinding.btnLater
        var lastLaterClick = 0L
        textView4.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastLaterClick > 500) {
                lastLaterClick = now
                dismiss()
            }
        }
        val textView5 = dialogBinding.btnApply
        var lastApplyClick = 0L
        textView5.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastApplyClick > 500) {
                lastApplyClick = now
                BecomeTraderActivity.start(context)
            }
        }
        // applyStatus drops any fetch that finishes before the dialog is showing, so the first
        // visible status can come from a later poll.
        startPolling()
    }

    override fun onCreateViewBinding(): DialogZalmeVikRequirementNotMetBinding {
        return DialogZalmeVikRequirementNotMetBinding.inflate(layoutInflater)
    }

    fun applyStatus(statusData: StatusData) {
        // A status that arrives while the dialog is hidden is not stored either.
        if (!isShowing()) {
            return
        }
        this.statusData = statusData
        dialogBinding.ivKyc.setImageDrawable(
            ResourcesCompat.getDrawable(
                getContext().getResources(),
                if (statusData.finishKyc) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close,
                null
            )
        )
        dialogBinding.tvVerify.setVisibility(if (statusData.finishKyc) View.INVISIBLE else View.VISIBLE)
        dialogBinding.ivStop.setImageDrawable(
            ResourcesCompat.getDrawable(
                getContext().getResources(),
                if (statusData.hasCopyingRelations) R.drawable.svg_red_circle_close else R.drawable.svg_green_check_tick,
                null
            )
        )
        dialogBinding.tvView.setVisibility(if (statusData.hasCopyingRelations) View.VISIBLE else View.INVISIBLE)
        dialogBinding.ivDeposit.setImageDrawable(
            ResourcesCompat.getDrawable(
                getContext().getResources(),
                if (statusData.depositValid) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close,
                null
            )
        )
        dialogBinding.tvTransfer.setVisibility(if (statusData.depositValid) View.INVISIBLE else View.VISIBLE)
        // Polling stops only when canApply changes from false to true, not on every result that
        // can apply.
        val couldApply = this.canApply
        this.canApply =
            statusData.finishKyc && !statusData.hasCopyingRelations && statusData.depositValid
        if (!couldApply && this.canApply) {
            stopPolling()
        }
        dialogBinding.btnApply.setEnabled(this.canApply)
    }
}
