/*
 * Lists the user's active supply orders for one currency. start() passes the currency as an int
 * extra. onCreate sets up a vertical list with dividers and requests the orders once. A successful
 * response replaces the adapter's rows, and an error only shows a toast. The remaining overrides
 * call the NBS instrumentation hooks around the matching superclass calls.
 */
package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LoanSupplyActiveOrderResponse
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams
import com.selnenor.app.ui.base.BaseActivity
import app.net.callback.ResultCallback
import lorvalia.LendingSupplyOrderAdapter
import app.log.Toast2

@NBSInstrumented
class SupplyCurrencyActivity : BaseActivity() {
    companion object {
        /**
         * With SINGLE_TOP plus CLEAR_TOP, if this activity is already in the task, activities
         * above it are removed. The existing instance then receives onNewIntent instead of being
         * recreated, so onCreate does not run again.
         */
        fun start(context: Context, currency: Int) {
            val intent = Intent(context, SupplyCurrencyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("currency", currency)
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: LendingSupplyOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lending_supply_currency)
        // A missing extra falls back to 0, which is still sent as the currency filter.
        val currency = intent.getIntExtra("currency", 0)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = SelnenorLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration.create(mContext, mContext.getColor(R.color.divider_color3)))
        mAdapter = LendingSupplyOrderAdapter(mContext)
        recyclerView.adapter = mAdapter
        loadActiveSupply(currency)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun loadActiveSupply(currency: Int) {
        // Only page 1 with up to 100 orders is requested, and no later page is fetched.
        LendingHttpApi.getSupplyActive(LoanSupplyQueryParams().apply {
            this.currency = currency
            pageNum = 1
            pageSize = 100
        }, object : ResultCallback<LoanSupplyActiveOrderResponse> {
            // On error the adapter is left unchanged, which is an empty list on first load.
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: LoanSupplyActiveOrderResponse) {
                // setData replaces the rows with this response's page.
                mAdapter.setData(data.rows)
            }
        })
    }

    override fun dispatchTouchEvent(event: android.view.MotionEvent): Boolean {
        // The gesture is recorded before normal dispatch, and the superclass result is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // Key presses are recorded, then handled by the superclass as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle hook brackets the superclass call with begin and end instrumentation
        // calls.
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
