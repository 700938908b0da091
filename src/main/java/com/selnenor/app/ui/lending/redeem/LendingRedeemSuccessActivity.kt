package com.selnenor.app.ui.lending.redeem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityLendingRedeemSuccessBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.LendingHomeActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import lending.LendingAmountFormatter
import app.util.currency.CurrencyUtils
import date.DateUtils

@NBSInstrumented
class LendingRedeemSuccessActivity : BaseActivity() {

    lateinit var mBinding: ActivityLendingRedeemSuccessBinding

    companion object {
        private const val KEY_IS_MULTI_ORDER = "key_is_multi_order"
        private const val KEY_CURRENCY = "key_currency"
        private const val KEY_TOTAL_AMOUNT = "key_total_amount"
        private const val KEY_TIME = "key_time"

        /**
         * SINGLE_TOP with CLEAR_TOP reuses an existing instance and drops the activities above it.
         * The time extra is only read when isMultiOrder is true.
         */
        fun start(
            context: Context,
            currency: Int,
            totalAmountRq: String,
            isMultiOrder: Boolean,
            time: Long
        ) {
            val intent = Intent(context, LendingRedeemSuccessActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(KEY_CURRENCY, currency)
            intent.putExtra(KEY_TOTAL_AMOUNT, totalAmountRq)
            intent.putExtra(KEY_IS_MULTI_ORDER, isMultiOrder)
            intent.putExtra(KEY_TIME, time)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLendingRedeemSuccessBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        bindClickListeners()
    }

    private fun initView() {
        val isMultiOrder = intent.getBooleanExtra(KEY_IS_MULTI_ORDER, false)
        // A missing currency extra falls back to code 3. A missing amount extra reaches safeDouble
        // as null.
        val currency = intent.getIntExtra(KEY_CURRENCY, 3)
        val totalAmountRq = intent.getStringExtra(KEY_TOTAL_AMOUNT)

        var amount =
            LendingAmountFormatter.formatAsset(safeDouble(totalAmountRq), currency).removeExtraZeroAtEnd()

        // The text is the formatted amount, one space, then the currency's display name.
        mBinding.redeemAmountTv.text = amount + " " + CurrencyUtils.getDisplayNameByCode(currency)
        if (isMultiOrder) {
            // A missing time extra falls back to 0.
            val redeemTime = intent.getLongExtra(KEY_TIME, 0)
            mBinding.multiOrderLayout.visibility = View.VISIBLE
            mBinding.dateTv.text = DateUtils.formatDate(redeemTime, DateUtils.fullFormate)
            mBinding.viewResultTv.text = StringUtil.getString(R.string.lending_view_my_result)
        } else {
            mBinding.multiOrderLayout.visibility = View.GONE
            // redeemResultTv is set only in this branch. In the multi-order case it keeps the text
            // from the layout.
            mBinding.redeemResultTv.text = StringUtil.getString(R.string.lending_redem_success)
            mBinding.viewResultTv.text = StringUtil.getString(R.string.lending_view_my_history)
        }
    }

    private fun bindClickListeners() {
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.orderHistoryIv.setOnClickListener {
            LendingHistoryActivity.startSupplyPage(mContext, 1)
            finish()
        }
        mBinding.assetsOverviewIv.setOnClickListener {
            LendingDashBoardActivity.start(mContext)
            finish()
        }
        mBinding.backTv.setOnClickListener {
            LendingHomeActivity.startSupply(mContext)
            finish()
        }
        // Whichever label initView chose, this opens the same supply history page as
        // orderHistoryIv.
        mBinding.viewResultTv.setOnClickListener {
            LendingHistoryActivity.startSupplyPage(mContext, 1)
            finish()
        }
    }

}
