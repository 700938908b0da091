/*
 * Runs the KYC flow as one activity whose screens are fragments swapped through
 * KycFragmentContainer. onCreate chooses the first screen from the launch extra, registers a back
 * handler that lets the container handle presses first, and shows KycStartFragment once the flow
 * view model emits a non-null result.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.ui.base.BaseActivity
import androidx.core.content.ContextCompat
import com.walletconnect.s88

class IxrerexKycFlowActivity : BaseActivity() {
    val viewModel = KycFlowViewModel(this)

    lateinit var mFragmentContainer: KycFragmentContainer

    /**
     * The container gets the press first; if it declines, the callback disables itself before
     * re-dispatching, so the press skips this callback and reaches the next handler, then
     * re-enables for later presses.
     */
    private var onErrorBack = object : s88(true) {
        override fun handleOnBackPressed() {
            if (!mFragmentContainer.onBackPressed()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    companion object {
        /**
         * 启动KYC页面
         * @param context 上下文
         * @param showErrorInfo 是否直接显示错误页面
         */
        fun start(
            context: Context,
            showErrorInfo: Boolean = false
        ) {
            val intent = Intent(context, IxrerexKycFlowActivity::class.java)
            // With SINGLE_TOP, an instance already in the task is reused and the activities above
            // it are cleared, instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("key_show_error", showErrorInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        setContentView(R.layout.kyc_activity_ixrerex_flow)

        mFragmentContainer = KycFragmentContainer(this, findViewById<View>(R.id.container).id, supportFragmentManager)

        // A true extra opens KycErrorFragment; a missing or false extra opens KycRetryFragment.
        val initScreen = if (intent.getBooleanExtra("key_show_error", false)) {
            KycErrorFragment()
        } else {
            KycRetryFragment()
        }
        mFragmentContainer.startFragment(initScreen)

        onBackPressedDispatcher.addCallback(this, onErrorBack)

        viewModel.errorData.observe(this, this::onFlowStateChanged)

        viewModel.checkPermissions()
    }

    /**
     * Any non-null value starts the KYC screens, whatever it contains; null is ignored.
     */
    private fun onFlowStateChanged(value: StartKycFlowResult?) {
        value?.let {
            //success
            //启动KYC流程
            mFragmentContainer.startFragment(KycStartFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stop()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.setStatusBarColor(ContextCompat.getColor(this, R.color.background_level0))
            .setNavigationBarColor(ContextCompat.getColor(this, R.color.background_level0))
    }
}
