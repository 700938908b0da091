/*
 * Hosts an EarnSavingPage inside an activity, which is opened through startActivity with an
 * optional start tab and search keyword as extras. onCreate reads those extras, builds the page
 * and adds the view it returns to the layout root. onResume and onPause then report the page as
 * visible or hidden. The remaining overrides add instrumentation calls around the superclass
 * lifecycle, touch and key handling.
 */
package com.selnenor.app.ui.brilatia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.wallet.saving.EarnSavingPage
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.ActivityFiatSavingLayoutBinding
import com.selnenor.app.ui.base.BaseBindingActivity

@NBSInstrumented
class SelnenorSavingActivity : BaseBindingActivity<ActivityFiatSavingLayoutBinding>() {

    private var toTab: Int = 0
    private var keyword: String? = null

    /**
     * Set in onCreate, which runs before onResume and onPause use it.
     */
    private lateinit var savingPage: EarnSavingPage

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        val binding = ActivityFiatSavingLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to tab 0 when the extra is missing or the intent is null.
        toTab = getIntent()?.getIntExtra("to_tab", 0) ?: 0
        keyword = getIntent()?.getStringExtra("keyword")

        // The activity is passed as both of the first two arguments. The view returned by
        // onPageCreate is then added to the inflated root.
        savingPage = EarnSavingPage(this, this,toTab,keyword)
        var pageView = savingPage.onPageCreate(binding.getRoot());
        binding.getRoot().addView(pageView);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onPause() {
        super.onPause()
        savingPage.updatePageUserVisible(false)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        savingPage.updatePageUserVisible(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    companion object {
        fun startActivity(context: Context, toTab: Int = 0,keyword: String? = null) {
            val intent = Intent(context, SelnenorSavingActivity::class.java)
                .apply {
                    // Together with CLEAR_TOP, an existing instance is reused after the activities
                    // above it are removed, and in that case onCreate does not run again.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // A context that is not an Activity has no task to join, so the intent needs
                    // NEW_TASK.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    putExtra("to_tab", toTab)
                    putExtra("keyword",keyword)
                }
            context.startActivity(intent)
        }
    }
}
