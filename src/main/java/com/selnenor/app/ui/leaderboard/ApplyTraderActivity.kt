/*
 * Shows the screen where a user checks the conditions for applying as a trader, with three
 * requirement rows and three expandable FAQ entries. On each resume, requestData asks the view
 * model for config and account status, and the LiveData observers fill in the counters and the
 * requirement rows. The account status also sets canApply, which the apply button uses to choose
 * between BecomeTraderActivity and the requirement dialog. A polling task running between onResume
 * and onStop keeps re-requesting the account status. A matching UiEvent on EventBus recomputes the
 * deposit row from a wallet balance instead.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.report.ZalmeVikUtils
import app.util.DecimalUtils
import app.util2.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.task.PollingTask
import com.selnenor.app.R
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.databinding.ActivityApplyTraderBinding
import com.selnenor.app.databinding.LayoutTraderFaqItemBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.kyc.KycSummaryActivity
import com.selnenor.app.ui.leaderboard.item.AccountStatusInfo
import com.selnenor.app.ui.leaderboard.item.KolConfigModel
import com.selnenor.app.ui.leaderboard.widget.InviteTraderShareDialog
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikRequirementDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qr.ZalmeVikViewModel
import app.event.UiEvent

@NBSInstrumented
class ApplyTraderActivity : BaseBindingActivity<ActivityApplyTraderBinding>() {

    /**
     * Lazy, so ViewModelProvider is only called on first use, after the activity exists; the
     * provider scopes the view model to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ZalmeVikViewModel::class.java) }

    /**
     * Stays false until an account status response arrives, so a tap on apply before then shows
     * the requirement dialog.
     */
    private var canApply = false
    /**
     * Holds the last non-null status; updateDepositStatus reads its two flags and treats null as
     * not met.
     */
    var accountStatusInfo: AccountStatusInfo? = null

    /**
     * Created in initView and set to null in onDestroy; every later call goes through ?. and does
     * nothing once it is null.
     */
    private var loadTask: ApplyTraderLoadTask? = null

    companion object {
        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward with
         * the activities above it cleared, rather than a second copy being stacked.
         */
        fun start(context: Context) {
            val intent = Intent(context, ApplyTraderActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun bindListener() {
        binding.imgBack.clicks { finish() }
        binding.imgRight.clicks {
            InviteTraderShareDialog.show(this)
        }
        // Each row's action opens the screen where that requirement can be met; each button is
        // only visible while its row is unmet.
        binding.kyc.tvAction.clicks {
            KycSummaryActivity.start(this)
        }
        binding.stopCopying.tvAction.clicks {
            MyCopyActivity.start(this, 1)
        }
        binding.deposit.tvAction.clicks {
            TransferActivity.startTransfer(this)
        }
        binding.requirement.ivAddOrMinus.clicks {
            toggleFaqItem(binding.requirement)
        }
        binding.earn.ivAddOrMinus.clicks {
            toggleFaqItem(binding.earn)
        }
        binding.helps.ivAddOrMinus.clicks {
            toggleFaqItem(binding.helps)
        }
        // Routes on the last computed canApply, which may come from either
        // handleAccountStatusResponse or updateDepositStatus.
        binding.tvApply.clicks {
            if (canApply) {
                BecomeTraderActivity.start(this)
            } else {
                ZalmeVikRequirementDialog(this).show()
            }
        }
    }

    override fun initView() {
        // Must be paired with the unregister in onDestroy; EventBus requires the class to have a
        // @Subscribe method, which onContractBalanceChanged provides.
        EventBus.getDefault().register(this)

        loadTask = ApplyTraderLoadTask()

        binding.kyc.tvTitle.text = getString(R.string.zalmevik_finish_kyc)
        binding.kyc.tvAction.text = getString(R.string.zalmevik_verify)
        binding.stopCopying.tvTitle.text = getString(R.string.zalmevik_stop_copy)
        binding.stopCopying.tvAction.text = getString(R.string.zalmevik_apply_view)

        binding.deposit.tvTitle.text = getString(R.string.zalmevik_more_than)
        binding.deposit.tvAction.text = getString(R.string.zalmevik_transfer)
        binding.requirement.tvTitle.text = getString(R.string.zalmevik_faq_requirements_title)
        // The three requirement lines are joined with newlines into a single description text.
        binding.requirement.tvDescription.text =
            getString(R.string.zalmevik_faq_requirements_des) +
                    "\n" +
                    getString(R.string.zalmevik_faq_requirements_des_solid) +
                    "\n" +
                    getString(R.string.zalmevik_faq_requirements_des_active)
        binding.earn.tvTitle.text = getString(R.string.zalmevik_faq_earn_title)
        binding.earn.tvDescription.text = getString(R.string.zalmevik_faq_earn_des)
        binding.helps.tvTitle.text = getString(R.string.zalmevik_faq_helps_title)
        binding.helps.tvDescription.text = getString(R.string.zalmevik_faq_helps_des)
    }

    override fun observeLiveData() {
        viewModel.kolConfigLD.observe(this) {
            updateKolConfig(it)
        }
        viewModel.accountStatusInfoBean.observe(this) {
            handleAccountStatusResponse(it)
        }
    }

    private fun updateKolConfig(response: BaseResponse<*>?) {
        // A null response or null data returns early and keeps the previous texts; non-null data
        // of another type would make the cast throw.
        val kolConfigInfo = response?.data as KolConfigModel? ?: return
        binding.tvTraders.text = kolConfigInfo.displayTradersCount
        binding.tvCopiers.text = kolConfigInfo.displayCopiersCount
        binding.tvProfitShared.text = kolConfigInfo.displayTotalProfitShare
    }

    private fun handleAccountStatusResponse(response: BaseResponse<*>?) {
        // Null data is ignored, so canApply and the rows keep their previous state.
        val accountStatusInfo = response?.data as AccountStatusInfo?
        if (accountStatusInfo != null) {
            this@ApplyTraderActivity.accountStatusInfo = accountStatusInfo
            // All three must hold. For example, KYC passed, no copying relations and a
            // contractBalanceRv of "150" gives true, while "99.99" gives false.
            canApply = accountStatusInfo.kycPassed
                    && !accountStatusInfo.hasCopyingRelations
                    && DecimalUtils.safeDouble(accountStatusInfo.contractBalanceRv) >= 100.0
            updateStatusViews(accountStatusInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContractBalanceChanged(event: UiEvent) {
        // Only this exact msg string triggers the update; every other UiEvent is ignored.
        // ThreadMode.MAIN delivers on the main thread, so views can be touched here.
        if (event.msg == "_ui_event_aop") {
            updateDepositStatus()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Polling is stopped before the reference is dropped, so no refresh runs against a
        // destroyed activity.
        loadTask?.stopPolling()
        loadTask = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Both fetches run on every resume, and polling restarts here after onStop paused it.
        requestData()
        loadTask?.startPolling()
    }

    override fun onStop() {
        super.onStop()
        loadTask?.stopPolling()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.setStatusBarColor(ResourcesCompat.getColor(resources, R.color.background_level0_dark, null))
            .setNavigationColor(getColor(R.color.navigation_background_color))
            .setStatusBarLight(false)
    }

    override fun requestData() {
        viewModel.getKolSysConfig()
        viewModel.getAccountStatusInfo()
    }

    /**
     * A met condition shows a green tick and hides the action button. The copying row is inverted:
     * having relations is the failing state.
     */
    private fun updateStatusViews(accountStatusInfo: AccountStatusInfo) {
        binding.kyc.ivTick.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources, if (accountStatusInfo.kycPassed) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close, null
            )
        )
        binding.kyc.tvAction.visibility =
            if (accountStatusInfo.kycPassed) View.GONE else View.VISIBLE
        binding.stopCopying.ivTick.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources, if (accountStatusInfo.hasCopyingRelations) R.drawable.svg_red_circle_close else R.drawable.svg_green_check_tick, null
            )
        )
        binding.stopCopying.tvAction.visibility =
            if (accountStatusInfo.hasCopyingRelations) View.VISIBLE else View.GONE
        binding.deposit.ivTick.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,  if (DecimalUtils.safeDouble(accountStatusInfo.contractBalanceRv) >= 100.0)
                    R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close, null
            )
        )
        binding.deposit.tvAction.visibility =
            if (DecimalUtils.safeDouble(accountStatusInfo.contractBalanceRv)  >= 100.0) View.GONE else View.VISIBLE
    }

    /**
     * Refreshes only the account status; the config counters are reloaded only by requestData.
     */
    private fun refreshUI() {
        viewModel.getAccountStatusInfo()
    }

    private fun toggleFaqItem(view: LayoutTraderFaqItemBinding) {
        // The current visibility of the description decides the direction, and the icon is swapped
        // to match: minus when expanded, plus when collapsed.
        if (view.tvDescription.visibility == View.GONE) {
            view.ivAddOrMinus.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.icon_minus_circle, null)
            )
            view.tvDescription.visibility = View.VISIBLE
        } else {
            view.ivAddOrMinus.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.icon_add_circle, null)
            )
            view.tvDescription.visibility = View.GONE
        }
    }

    /**
     * Overwrites the deposit row and canApply without changing accountStatusInfo. The next status
     * response, from polling or resume, recomputes both from contractBalanceRv.
     */
    private fun updateDepositStatus() {
        val walletBalance = ZalmeVikUtils.calculateUSDTAndUSDCBalance()
        // The check is inclusive: a balance of 100.0 passes and 99.99 does not. It uses the same
        // threshold as the contractBalanceRv check, but takes its balance from ZalmeVikUtils.
        val hasEnoughDeposit = walletBalance >= 100.0

        binding.deposit.ivTick.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (hasEnoughDeposit) R.drawable.svg_green_check_tick else R.drawable.svg_red_circle_close,
                null
            )
        )
        binding.deposit.tvAction.visibility =
            if (hasEnoughDeposit) View.GONE else View.VISIBLE

        // Comparing with == true and == false makes a null accountStatusInfo count as not
        // eligible.
        canApply = accountStatusInfo?.kycPassed == true
                && accountStatusInfo?.hasCopyingRelations == false
                && hasEnoughDeposit
    }

    /**
     * Inner so that onPostData can call refreshUI on the activity. It is constructed with the name
     * "ApplyTraderLoader" and 5000L.
     */
    private inner class ApplyTraderLoadTask : PollingTask<Any?>("ApplyTraderLoader", 5000L) {
        override fun loadDataBackground(): Any? {
            // The returned value is never read, since onPostData ignores its data argument.
            return ""
        }

        override fun onPostData(data: Any?) {
            refreshUI()
        }
    }

}
