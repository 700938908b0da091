/*
 * Post-registration welcome screen. onCreate builds the views first, then starts three independent
 * requests: user profile, KYC info and welcome bonus config. Each successful response calls
 * refreshKycViews, so the KYC section is redrawn as the data arrives, in any order, and request
 * errors leave the screen as it is. refreshKycViews switches between a Google-auth entry and one
 * of two KYC layouts. Real bonus values are used only once both the KYC info and the config fields
 * are set; until then, fixed defaults are shown. Deposit, buy-crypto and KYC taps log clicks and
 * navigate, and close opens the main tab and finishes.
 */
package com.selnenor.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.analytics.Analytics2
import app.auth.dialog.GoogleAuthRemindDialog
import app.config.WelcomeBonusManager
import app.log.Toast2
import app.net.callback.ResultCallback
import app.util.ColorUtils
import app.text.SpanBuilder
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.ActivityRegisterWelcomeBinding
import com.selnenor.app.manager.global.bean.WelcomeConfig
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.main.MainTabActivity
import com.selnenor.app.ui.settings.EmailBindHelper
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import android.text.TextUtils

/**
 * Welcome screen shown after registration, offering KYC, deposit and buy-crypto entries.
 */
class RegisterWelcomeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initViews runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityRegisterWelcomeBinding
    /**
     * Set only by a successful KYC info request. Together with welcomeConfig, it decides whether
     * refreshKycViews reads real bonus values or uses the defaults.
     */
    var kycSummaryInfo: KycSummaryInfo? = null
    var welcomeConfig: WelcomeConfig? = null

    private fun initViews() {
        // The literal "1-2 min" must appear unchanged in the formatted text, because addBoldPart
        // looks for that same substring to bold it. The resulting span is reused for both KYC
        // estimate labels.
        val enStr = getString(R.string.kyc_estimated_review_time, "1-2 min")
        val ss = SpanBuilder.create(enStr)
                .addBoldPart("1-2 min", ColorUtils.getColor(mContext, R.color.text_h1))
                .build()
        mBinding.tvKycEstTimeReward.text = ss
        mBinding.tvProvideCard.text = "1. " + getString(R.string.kyc_government_issued)
        mBinding.tvProvideFace.text = "2. " + getString(R.string.kyc_face_recognition_verification)

        mBinding.layoutGoogleAuth.setOnClickListener {
            Analytics2.click("register", "register_google_auth")
            EmailBindHelper.tryBindEmail(this, true) {
                GoogleAuthRemindDialog(this).show()
            }
        }
        // Both KYC layouts and their buttons all lead to startKyc, so they share the same click
        // logging and the same status check.
        mBinding.layoutKycRewardTask.setOnClickListener { startKyc() }
        mBinding.btnKycReward.setOnClickListener { startKyc() }

        mBinding.tvKycEstTimeAuth.text = ss
        mBinding.layoutKycAuth.setOnClickListener { startKyc() }
        mBinding.btnKycAuth.setOnClickListener { startKyc() }

        mBinding.layoutHaveCrypto.setOnClickListener {
            Analytics2.click("register", "register_deposit")
            Analytics2.click("welcome", "deposit")
            DepositEntryDialog.show(this, "BTC")
        }

        mBinding.layoutBuyCrypto.setOnClickListener {
            Analytics2.click("register", "register_buycrypto")
            Analytics2.click("welcome", "buy_crypto")
            OneClickBuyCryptoActivity.start(this)
        }

        mBinding.btnHeadClose.setOnClickListener {
            MainTabActivity.start(this)
            finish()
        }
        refreshKycViews()
    }

    private fun refreshKycViews() {
        // The KYC layouts are used only when the new KYC flow is enabled and the user is not
        // unlimited. Otherwise, only the Google-auth entry is shown.
        if (KycHelper.isEnableNewKyc() && !KycHelper.isKycUnLimitUser()) {
            mBinding.layoutGoogleAuth.visibility = View.GONE
            val welcomeBonusAmount: String
            val isKycTaskAchieveEnable: Boolean
            // Defaults are used until both the KYC info and the welcome config have loaded
            if (welcomeConfig != null && kycSummaryInfo != null) {
                welcomeBonusAmount = WelcomeBonusManager.getWelcomeBonusLogin()
                isKycTaskAchieveEnable = WelcomeBonusManager.isKycTaskEnable()
            } else {
                // Fallback values shown before both responses have arrived, so the reward text and
                // task layout appear without waiting for the network.
                welcomeBonusAmount = "$4,800"
                isKycTaskAchieveEnable = true
            }
            val kycRewardTip = getString(R.string.kyc_verify_your_identity_tip1, welcomeBonusAmount)
            val ss = SpanBuilder.create(kycRewardTip)
                    .addBoldPart(welcomeBonusAmount, ColorUtils.getColor(mContext, R.color.text_h1))
                    .build()
            mBinding.tvKycRewardInfo.text = ss
            // Exactly one of the two KYC layouts is visible. For example, when the KYC task is
            // enabled, the reward-task layout is shown and the plain auth layout is hidden, and
            // the reverse when it is disabled.
            mBinding.layoutKycAuth.visibility = if (isKycTaskAchieveEnable) View.GONE else View.VISIBLE
            mBinding.layoutKycRewardTask.visibility = if (isKycTaskAchieveEnable) View.VISIBLE else View.GONE
        } else {
            mBinding.layoutGoogleAuth.visibility = View.VISIBLE
            mBinding.layoutKycAuth.visibility = View.GONE
            mBinding.layoutKycRewardTask.visibility = View.GONE
        }
    }

    /**
     * If the cached user info has no advanceKycStatus, KYC info is fetched first behind a loading
     * dialog. On success, the user goes to KYC. On error, an error toast is shown and there is no
     * navigation. Both outcomes close the loading dialog. When a status is already present,
     * navigation happens immediately.
     */
    fun startKyc() {
        Analytics2.click("welcome", "ID_Verify")
        Analytics2.click("welcome", "verify")
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().kycSummaryInfo.advanceKycStatus)) {
            ActivityUtils.showLoadingDialog(mContext)
            UserManager.getInstance().requestKycInfo(object : ResultCallback<Any> {
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    Toast2.error(e.errorMsg)
                }

                override fun onSuccess(data: Any) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    KycHelper.gotoKyc(mContext)
                }
            })
        } else {
            KycHelper.gotoKyc(mContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        mBinding = ActivityRegisterWelcomeBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()

        // A successful profile response stores nothing here and only triggers a redraw, so
        // refreshKycViews re-reads the KycHelper checks.
        UserManager.getInstance().requestUserProfile(object : ResultCallback<UserStateInfo> {
            override fun onSuccess(data: UserStateInfo) {
                refreshKycViews()
            }

            override fun onError(e: SelnenorException?) {
            }
        })
        UserManager.getInstance().requestKycInfo(object : ResultCallback<Any> {
            override fun onSuccess(data: Any) {
                // The unchecked cast throws ClassCastException if the callback delivers anything
                // other than KycSummaryInfo.
                kycSummaryInfo = data as KycSummaryInfo
                refreshKycViews()
            }

            override fun onError(e: SelnenorException) {
            }
        })
        WelcomeBonusManager.requestConfigBonus(object : ResultCallback<WelcomeConfig> {
            override fun onSuccess(data: WelcomeConfig) {
                // After this is set, the next refresh uses real bonus values, but only if
                // kycSummaryInfo has also arrived.
                welcomeConfig = data
                refreshKycViews()
            }

            override fun onError(e: SelnenorException?) {
            }
        })
    }


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RegisterWelcomeActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP together, an instance already in the task has the
            // activities above it cleared and receives the intent in onNewIntent, rather than
            // being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

        fun startOnMain(context: Context) {
            MainTabActivity.startOnRegisterWelcome(context)
        }
    }

}
