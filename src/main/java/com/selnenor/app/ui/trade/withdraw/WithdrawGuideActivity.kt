/*
 * Gates withdrawal behind two conditions, Google 2FA being on and a deposit having been made, and
 * shows a tappable row for each condition still missing. WithdrawGuideViewModel turns both checks
 * into a StateFlow, and this screen collects it and toggles the rows. The check reruns on every
 * resume. When a state arrives with both flags false, the screen closes and passes the stored
 * currency to WithdrawHelper.startWithdrawal with the ADDRESS type. The FAQ, history, 2FA and
 * deposit buttons only log a click and open their targets.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityWithdrawGuideBinding
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.settings.google.GoogleRemindBindActivity
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import app.analytics.Analytics2
import earn2.AppUrls
import decoration.DebouncedClickListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 提现前的校验引导页。
 * 检查 Google 2FA + 充值条件，两项都通过后直接跳转提现页。
 */
@NBSInstrumented
class WithdrawGuideActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawGuideBinding
    /**
     * The ViewModel is created on first access, which happens in observeUiState during onCreate.
     * Its init has already run one check by then, so the first collected state reflects the cached
     * flags.
     */
    private val viewModel: WithdrawGuideViewModel by lazy { createViewModel(this) }
    private var currency = ""

    companion object {
        @JvmStatic
        fun start(context: Context, currency: String? = "") {
            context.startActivity(Intent(context, WithdrawGuideActivity::class.java).apply {
                putExtra("currency", currency)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or null extra becomes "", which startWithdrawal later turns into "USDT".
        currency = intent.getStringExtra("currency").orEmpty()

        setupClickListeners()
        observeUiState()

        Analytics2.view("withdraw_guide")
    }

    override fun onResume() {
        super.onResume()
        // Re-checks each time the screen returns to the front, so a condition met elsewhere hides
        // its row or completes the guide. For example, 2FA bound through GoogleRemindBindActivity
        // counts on return.
        viewModel.checkGuideStatus()
    }

    private fun setupClickListeners() {
        // Starts preloading the FAQ page before any tap, using the same URL the FAQ button opens.
        PreloadManager.preloadUrl(AppUrls.getWithdrawFaqUrl())

        binding.btnFaq.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                Analytics2.click("Withdrawal", "faq")
                WebViewActivity.start(this@WithdrawGuideActivity,
                    getString(R.string.c2c_faq), AppUrls.getWithdrawFaqUrl())
            }
        })

        binding.btnHistory.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                Analytics2.click("Withdrawal", "history")
                WithdrawHistoryActivity.start(this@WithdrawGuideActivity)
            }
        })

        binding.layoutGoogleAuth.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                Analytics2.click("Withdrawal", "bind_2fa")
                GoogleRemindBindActivity.start(mContext)
            }
        })

        binding.layoutDeposit.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                Analytics2.click("Withdrawal", "deposit")
                DepositEntryDialog.show(mContext)
            }
        })
    }

    private fun createViewModel(activity: WithdrawGuideActivity): WithdrawGuideViewModel {
        return ViewModelProvider(activity)[WithdrawGuideViewModel::class.java]
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            viewModel.uiState.collect(object : FlowCollector<WithdrawGuideUiState> {
                override suspend fun emit(value: WithdrawGuideUiState) {
                    applyUiState(value)
                }
            })
        }
    }

    private fun applyUiState(state: WithdrawGuideUiState) {
        binding.layoutGoogleAuth.visibility = if (state.needGoogleAuth) View.VISIBLE else View.GONE
        binding.layoutDeposit.visibility = if (state.needDeposit) View.VISIBLE else View.GONE

        // Example: totp equal to 1 and a stored deposit flag of true give two false flags. This
        // branch then runs on the first collected state, so the guide is never really seen.
        if (!state.needGoogleAuth && !state.needDeposit) {
            // 两项都通过，跳转提现页
            finish()
            WithdrawHelper.startWithdrawal(mContext, currency, WithdrawAccountType.ADDRESS)
        }
    }
}
