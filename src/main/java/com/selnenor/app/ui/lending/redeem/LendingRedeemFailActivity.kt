/*
 * Shows the screen for a failed lending redemption, where each button opens another lending screen
 * and then finishes this one so it does not stay behind in the back stack. The screen is opened
 * through the companion start, and onCreate must inflate the binding before any listener is bound.
 */
package com.selnenor.app.ui.lending.redeem

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.ActivityLendingRedeemFailBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.LendingHomeActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity

@NBSInstrumented
class LendingRedeemFailActivity : BaseActivity() {

    companion object {

        /**
         * SINGLE_TOP with CLEAR_TOP means that if this activity is already in the task, the
         * activities above it are removed and that instance is reused rather than a second one
         * being stacked.
         */
        fun start(context: Context) {
            val intent = Intent(context, LendingRedeemFailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before bindClickListeners runs, so the click handlers can rely on it
     * being initialized.
     */
    lateinit var mBinding: ActivityLendingRedeemFailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLendingRedeemFailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        bindClickListeners()
    }

    private fun initView() {

    }

    private fun bindClickListeners() {
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.orderHistoryIv.setOnClickListener {
            LendingHistoryActivity.start(mContext)
            finish()
        }
        mBinding.assetsOverviewIv.setOnClickListener {
            LendingDashBoardActivity.start(mContext)
            finish()
        }
        mBinding.backTv.setOnClickListener {
            // To home page.
            LendingHomeActivity.start(this)
            finish()
        }
        // Opens the same dashboard as assetsOverviewIv but passes 1, while assetsOverviewIv uses
        // the overload with no extra argument.
        mBinding.viewHistoryTv.setOnClickListener {
            LendingDashBoardActivity.start(mContext, 1)
            finish()
        }
    }

}
