/*
 * Developer screen that shows install-referral details and opens test and diagnostic tools.
 * onCreate inflates the view binding, sets it as the content view and only then calls initViews,
 * because initViews reads mBinding. The install source, install time and local invite code are
 * written into one text view once, at creation. Four rows are wired to a local test web page, a
 * build-info dialog, a KYC trading-info dialog for one fixed provider name, and a KYC flow
 * activity.
 */
package com.selnenor.app.ui.settings.develop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.ActivityDeveloperEntranceBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.dialog.KycTradingInfoDialog
import com.selnenor.app.ui.kyc.ixrerex.IxrerexKycFlowActivity
import com.selnenor.app.ui.web.WebViewActivity
import app.referral.GitInfoDisplay
import app.referral.InviteCodeManager
import app.util.TimeUtils

/**
 * 开发者模式入口
 */
@NBSInstrumented
class DeveloperActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DeveloperActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task has the activities
            // above it cleared and gets the intent through onNewIntent instead of being created
            // again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate; reading it before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityDeveloperEntranceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDeveloperEntranceBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()
    }

    private fun initViews() {
        // Built once, so the text does not change if the referral values change while the screen
        // is open.
        mBinding.prefInstallSource.text = "安装来源： ${InviteCodeManager.getInstallSource()}" +
            "\n安装时间： ${TimeUtils.timeStr(InviteCodeManager.getInstallTime(), "yyyy-MM-dd HH:mm:ss")}" +
            "\n邀请码： ${InviteCodeManager.getLocalInviteCode()}"
        mBinding.prefTestPage.setOnClickListener {
            // Loads a page bundled in the app's assets folder rather than a remote URL.
            WebViewActivity.start(mContext, "test page", "file:///android_asset/test.html")
        }
        mBinding.prefBuildInfo.setOnClickListener {
            GitInfoDisplay.showDialog(this)
        }
        mBinding.prefKycMissionInfo.setOnClickListener {
            KycTradingInfoDialog.show(mContext, "Mercuryo")
        }
        mBinding.prefIxrerexKyc.setOnClickListener {
            IxrerexKycFlowActivity.start(mContext, false)
        }
    }
}
