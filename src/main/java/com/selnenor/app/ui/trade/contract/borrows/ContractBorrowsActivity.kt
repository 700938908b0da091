/*
 * Shows three paged history lists, built from BorrowHistoryView2, RepayHistoryView and
 * InterestHistoryView, switched by a tab strip. The static start helper launches the screen.
 * onCreate inflates the view binding, sets it as content and then calls initView to build the
 * pages and link the tabs. Each lifecycle and input override places the superclass call between
 * instrumentation calls. The OrderTabPage tab callback is implemented but does nothing.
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
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter
import com.selnenor.app.databinding.ActivityContractBorrowsBinding
import app.margin.history.BorrowHistoryView2
import app.margin.history.InterestHistoryView
import app.margin.history.RepayHistoryView
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.spot.tabview.OrderTabPage
import com.selnenor.android.runtime.widget.pager.Page
import com.selnenor.app.ui.trade.spot.tabview.OrderTabPage.TabCallback

@NBSInstrumented
class ContractBorrowsActivity : BaseActivity(), TabCallback {
    /**
     * Assigned in onCreate before initView reads it; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityContractBorrowsBinding

    companion object {
        /**
         * With CLEAR_TOP plus SINGLE_TOP, if an instance is already in the task, the activities
         * above it are finished and that instance receives the intent through onNewIntent instead
         * of a new instance being created.
         */
        fun start(context: Context) {
            val intent = Intent(context, ContractBorrowsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs, because initView reaches binding.viewpager
        // and binding.tabLayout.
        binding = ActivityContractBorrowsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        // The order of additions fixes the page order in the adapter.
        val views: MutableList<OrderTabPage> = ArrayList()
        // All three pages get the same second constructor argument, 0.
        BorrowHistoryView2(mContext, 0).let {
            views.add(it)
        }
        RepayHistoryView(mContext, 0).let {
            views.add(it)
        }
        InterestHistoryView(mContext, 0).let {
            views.add(it)
        }

        // The cast is unchecked because of type erasure: only the List itself is checked here, and
        // each element is first treated as a Page when the adapter uses it.
        val adapter = SimplePageAdapter(views as List<Page>)
        binding.viewpager.adapter = adapter

        // Runs after the adapter is assigned, so the pager already holds all three pages when the
        // tab strip is linked to it.
        binding.tabLayout.setViewPager(binding.viewpager)
    }

    /**
     * Each touch event goes to the gesture instrumentation first, then is dispatched normally; the
     * superclass result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The lifecycle overrides below place super between begin and end instrumentation calls,
     * except onStop, which reports once before super.
     */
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

    /**
     * Required by TabCallback; this screen takes no action when a page title changes.
     */
    override fun onPageTitleChange() {
    }
}
