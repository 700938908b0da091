/*
 * Hosts a single repay view for one currency. The start helper puts the currency into the intent
 * under the "currency" key, defaulting to "USDT". After the binding is inflated, initView reads
 * that extra back and substitutes "USDT" when it is null or empty. It then hands the result to the
 * repay view. Lifecycle and input overrides place their superclass calls between instrumentation
 * calls, in the same pattern as the borrows screen.
 */
package com.selnenor.app.ui.trade.contract.borrows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.ActivityContractRepayBinding
import com.selnenor.app.ui.base.BaseActivity

@NBSInstrumented
class ContractRepayActivity : BaseActivity() {
    lateinit var binding: ActivityContractRepayBinding

    companion object {
        /**
         * Callers may pass any string, including an empty one; the receiving side in initView
         * replaces an empty value with "USDT".
         */
        fun start(context: Context, currency: String = "USDT") {
            val intent = Intent(context, ContractRepayActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // This key must match the one read in initView, or the screen always falls back to
            // "USDT".
            intent.putExtra("currency", currency)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityContractRepayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        // Example: start(ctx, "") stores an empty string, so isNullOrEmpty is true and "USDT" is
        // used; a missing extra returns null and takes the same path.
        var currency = intent.getStringExtra("currency")
        if (currency.isNullOrEmpty()) {
            currency = "USDT"
        }

        // After the null-or-empty check, the local var is smart-cast to a non-null String, so
        // setCurrency never receives null from here.
        binding.repayView.setCurrency(currency)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }
}
