/*
 * Hosts the travel-rule fragments and takes its TravelViewModel from the static
 * TravelViewModel.currentFlow rather than from the intent, so a flow must be set before start is
 * called. It opens the form or the result page depending on whether a result already exists. The
 * remaining overrides only wrap the normal lifecycle and input calls in instrumentation begin and
 * end hooks.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.ui.base.SingleModeFragmentActivity

@NBSInstrumented
class WithdrawTravelRuleActivity : SingleModeFragmentActivity() {

    /**
     * This is assigned in onCreate only when currentFlow is set. The fragments reach it through
     * TravelRuleBaseFragment.viewModel.
     */
    lateinit var viewModel: TravelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        val flow: TravelViewModel? = TravelViewModel.currentFlow
        // Without a current flow the activity finishes at once. The end hook is still called
        // before returning, so the begin and end calls stay paired.
        if (flow == null) {
            //不正常的调用方式
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        viewModel = flow

        // A null result opens the init form. Any stored result, for example from an earlier
        // submission in the same flow, goes straight to the result page.
        if (viewModel.travelRuleResultState.value == null) {
            startFragment(WithdrawTravelRuleInitFragment())
        } else {
            //已有结果，直接进入结果页
            startFragment(TravelResultFragment())
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Touch and key events are reported to the instrumentation before the default handling runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WithdrawTravelRuleActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task is kept: the
            // activities above it are cleared and it receives the intent instead of being
            // recreated. Because it is not recreated, onCreate's choice of fragment does not run
            // again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
