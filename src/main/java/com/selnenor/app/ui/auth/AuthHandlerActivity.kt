/*
 * Handles VIEW intents that carry a Uri. A "/auth" path opens the grantor fragment, and any other
 * path closes the activity. When a home check is needed and MainTabActivity is not alive, the Uri
 * goes to AuthManager.launchGuidePage and this activity finishes, so the auth flow resumes after
 * the main screen starts. Back presses are swallowed. The lifecycle, touch and key overrides wrap
 * their super calls with instrumentation hooks.
 */
package com.selnenor.app.ui.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.AppState
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityAuthSelnenorBinding
import com.selnenor.app.ui.auth.grantor.GrantorFragment
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.main.MainTabActivity

@NBSInstrumented
class AuthHandlerActivity : BaseActivity() {
    private lateinit var binding: ActivityAuthSelnenorBinding

    companion object {
        /**
         * needCheckHome defaults to false here, so callers using the default go straight to
         * handlePath. NEW_TASK lets a non-activity context start this activity.
         */
        fun start(context: Context, data: Uri?, needCheckHome: Boolean = false) {
            val intent = Intent(context, AuthHandlerActivity::class.java)
            intent.action = "android.intent.action.VIEW"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("key_need_check_home", needCheckHome)
            intent.data = data
            context.startActivity(intent)
        }
    }

    fun showFragmentForType(type: Int, data: Uri?) {
        // One tag per type makes an already added fragment reused and shown instead of added a
        // second time.
        val tag = "tag:$type"
        var fm = supportFragmentManager.findFragmentByTag(tag)
        if (fm == null) {
            fm = createFragment(type, data)
        }
        if (fm == null) {
            return
        }
        if (fm.isAdded) {
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved.
            supportFragmentManager.beginTransaction().show(fm).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.container, fm, tag).commitAllowingStateLoss()
        }
    }

    fun createFragment(type: Int, data: Uri?): Fragment? {
        // Only type 1 maps to a fragment. Any other type returns null, and showFragmentForType
        // then changes nothing.
        when (type) {
            1 ->{
                val grantorFragment = GrantorFragment()
                grantorFragment.data = data
                return grantorFragment
            }
        }
        return null
    }


    /**
     * An enabled callback with an empty body takes every back press, so Back never closes this
     * screen.
     */
    private class BackPressBlocker : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    private fun handlePath(data: Uri) {
        // The path is compared exactly, so for example "/auth/" falls to the else branch and
        // finishes.
        when (data.path) {
            "/auth" -> {
                showFragmentForType(1, data)
            }
            else -> {
                finish()
            }
        }
    }

    private fun handleIntent() {
        val intent = intent
        val data = intent?.data
        // A missing intent or extra counts as needing the home check. start always writes the
        // extra, so this default matters only for other launchers.
        val needCheckHome = if (intent == null) true else intent.getBooleanExtra("key_need_check_home", true)
        if (data == null) {
            finish()
            return
        }
        // Example: start(ctx, uri) passes false, so the path is handled even if MainTabActivity is
        // not alive. With true and no live MainTabActivity, the guide flow runs instead.
        if (!needCheckHome || AppState.getInstance().isActivityAlive(MainTabActivity::class.java)) {
            handlePath(data)
        } else {
            AuthManager.launchGuidePage(this, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAuthSelnenorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The blocker is registered before handleIntent, so it is active before any fragment is
        // shown.
        onBackPressedDispatcher.addCallback(BackPressBlocker())
        handleIntent()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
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
}
