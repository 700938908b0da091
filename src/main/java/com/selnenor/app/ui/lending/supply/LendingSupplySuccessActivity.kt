package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R

import com.selnenor.app.manager.lending.item.SupplyResponse
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.LendingHomeActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import app.util.currency.CurrencyUtils
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import lending.LendingAmountFormatter
import app.date.DateUtils

@NBSInstrumented
class LendingSupplySuccessActivity : BaseActivity() {

    /**
     * Opens the success screen for one supply result. The extra keys used here must match the ones
     * read in initView.
     */
    companion object {
        fun start(
            context: Context,
            bean: SupplyResponse,
            currencyCode: Int,
        ) {
            val i = Intent(context, LendingSupplySuccessActivity::class.java)
            // With CLEAR_TOP, an instance already in the task is brought forward and the
            // activities above it are closed. SINGLE_TOP then reuses that instance instead of
            // stacking a second copy.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra("supplyResult", bean)
            i.putExtra("currencyCode", currencyCode)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket all of onCreate, so layout inflation and view setup fall
        // inside the measured span.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lending_supply_success)

        // initView can return early when the result extra is missing. The listeners are set in a
        // separate call, so navigation still works even then.
        initView()
        setupClickListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }



    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<ImageView>(R.id.orderHistoryIv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Each navigation starts the next screen and then finishes this one, so pressing back
            // never lands on the success screen again.
            LendingHistoryActivity.startSupplyPage(mContext)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<ImageView>(R.id.assetsOverviewIv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            LendingDashBoardActivity.start(mContext)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<View>(R.id.backToHomeTv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            LendingHomeActivity.startSupply(mContext)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<View>(R.id.viewOrderTv).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            LendingDashBoardActivity.start(mContext, 2)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun initView() {
        val amount: TextView = findViewById(R.id.supplyAmountTv)
        val subDateTv: TextView = findViewById(R.id.subDateTv)
        val firstDisDateTv: TextView = findViewById(R.id.firstDisDate)

        // Without a result, the amount and date views keep their layout defaults.
        val supplyBean: SupplyResponse = intent.getParcelableExtra("supplyResult") ?: return

        // A missing code falls back to 0, and that value is used for both the lookup and the
        // formatting.
        val currencyCode = intent.getIntExtra("currencyCode", 0)
        val currency = CurrencyUtils.getCurrencyByCode(currencyCode)
        // The displayed text is the formatted amount, one space, then the currency display name.
        amount.text = removeExtraZeroAtEnd(
            LendingAmountFormatter.formatAsset(supplyBean.amountRq.safeDouble(), currencyCode)

        ) + " " + CurrencyUtils.getDisplayName(currency)

        subDateTv.text = DateUtils.formatDate(supplyBean.requestTime, DateUtils.fullFormate)
        firstDisDateTv.text = DateUtils.formatDate(supplyBean.nextInterestTime, DateUtils.fullFormate)
    }
}
