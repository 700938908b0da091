/*
 * Shows the result screen after a Transak purchase, with a button that opens buy-crypto history
 * and closes this screen. Each lifecycle, touch and key override only brackets or precedes the
 * super call with NBS instrumentation hooks and adds no behaviour of its own.
 */
package com.selnenor.app.ui.trade.buycrypto.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity
import decoration.DebouncedClickListener

@NBSInstrumented
class TransakResultActivity : BaseActivity() {

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP means that if an instance is already in the task, the
         * activities above it are closed. That instance is then reused instead of a new one being
         * created.
         */
        fun start(context: Context) {
            val intent = Intent(context, TransakResultActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buycrypto_channel_transak_result)

        // The debounced listener ignores rapid repeat taps. Finishing after opening history keeps
        // this screen out of the back stack.
        findViewById<View>(R.id.btn_history).setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                BuyCryptoHistoryActivity.start(mContext)
                finish()
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Each touch is passed to the instrumentation before normal dispatch, and the return value
     * comes only from the super call.
     */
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

    /**
     * Unlike the other lifecycle hooks, stop has a single instrumentation call made before super,
     * with no matching end call.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
