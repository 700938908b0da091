/*
 * Shows the active borrowing orders for one currency, which comes in as the Intent extra
 * "currency". onCreate sets up the RecyclerView and stores its adapter in a field, then
 * loadDebtOrders fetches the orders from LendingHttpApi and gives the rows to that adapter. A
 * failed fetch shows an error toast instead. onNewIntent reloads the list when start brings an
 * existing instance forward. The lifecycle and input overrides call instrumentation hooks around
 * the normal super calls.
 */
package com.selnenor.app.ui.lending.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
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
import com.selnenor.app.manager.lending.item.LoanActiveResponse
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams
import com.selnenor.app.ui.base.BaseActivity
import app.log.Toast2
import app.net.callback.ResultCallback
import lorvalia.LendingOngoingOrderAdapter

@NBSInstrumented
class LendingDebtActivity : BaseActivity() {
    /**
     * Assigned in onCreate through the also block. The success callback in loadDebtOrders writes
     * to it, so the field must be set before any load starts.
     */
    lateinit var adapter: LendingOngoingOrderAdapter

    /**
     * Asks only for the first page, with at most 20 orders; nothing here requests later pages.
     * Each success passes the response rows to adapter.setData.
     */
    fun loadDebtOrders(currencyCode: Int) {
        val params = LoanHistoryQueryParams().apply {
            this.loanCurrency = currencyCode
            this.pageNum = 1
            this.pageSize = 20
        }

        LendingHttpApi.getActiveOrderList(params, object : ResultCallback<LoanActiveResponse> {
            override fun onError(error: SelnenorException) {
                Toast2.error(error.errorMsg)
            }

            override fun onSuccess(response: LoanActiveResponse) {
                adapter.setData(response.rows)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lending_debt)
        // If the extra is missing, the currency code is 0, and that value is still sent as
        // loanCurrency.
        val currencyCode = intent.getIntExtra("currency", 0)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = SelnenorLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration.create(mContext, mContext.getColor(R.color.divider_color3)))
            // Inside apply, the bare adapter is RecyclerView.adapter. The also block stores the
            // same instance in the activity's field through the labelled this.
            adapter = LendingOngoingOrderAdapter(mContext).also { this@LendingDebtActivity.adapter = it }
        }

        // Called only after the adapter field is assigned, because the success callback uses it.
        loadDebtOrders(currencyCode)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so later getIntent calls return the new currency, not the one
        // from creation.
        setIntent(intent)
        loadDebtOrders(intent.getIntExtra("currency", 0))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Reports each touch event before normal dispatch; the result of super is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Records the key code before the usual handling; the result of super is returned
        // unchanged.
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

    companion object {
        fun start(context: Context, currency: Int) {
            val intent = Intent(context, LendingDebtActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, an instance already on the stack is brought
                // forward and reused, and screens above it are closed. onCreate does not run again
                // for the reused instance; onNewIntent loads the new currency's orders.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("currency", currency)
            }
            context.startActivity(intent)
        }
    }
}
