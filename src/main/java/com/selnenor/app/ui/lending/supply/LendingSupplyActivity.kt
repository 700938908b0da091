/*
 * Full-screen supply page for one lending pool, chosen by the pool id and currency code passed as
 * intent extras. onCreate reads the ids, sets the supply view's supply id and currency, and
 * fetches the pool list. The success callback filters the pools and picks the current one, then
 * gives both to the view. onNewIntent repeats the read and the load when an existing instance is
 * reused, and onResume tells the view it is visible. The remaining overrides wrap standard
 * lifecycle and input callbacks in instrumentation calls around super.
 */
package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView

import app.net.callback.ResultCallback
import app.log.Toast2
import app.util.currency.CurrencyUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity

@NBSInstrumented
class LendingSupplyActivity : BaseActivity() {

    /**
     * Both default to 0 when an extra is missing; a poolId of 0 makes loadPools match by currency
     * alone.
     */
    private var poolId = 0
    private var currencyCode = 0
    private lateinit var supplyView: LendingSupplyView

    companion object {
        /**
         * Passes an empty supply id, which initView and onNewIntent treat the same as a missing
         * extra, because both replace null with an empty string.
         */
        fun start(context: Context, poolId: Int, currencyCode: Int) {
            start(context, poolId, currencyCode, "")
        }

        /**
         * These extra keys must match the ones read in onCreate and initView. With SINGLE_TOP and
         * CLEAR_TOP, an instance already in the task has the activities above it cleared and
         * receives this intent in onNewIntent, which loads the new pool, instead of a
         * second copy being stacked.
         */
        fun start(context: Context, poolId: Int, currencyCode: Int, supplyId: String) {
            val intent = Intent(context, LendingSupplyActivity::class.java)
            intent.putExtra("key_pool_id", poolId)
            intent.putExtra("key_currency_code", currencyCode)
            intent.putExtra("key_supply_id", supplyId)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The ids are read before initView, because initView passes currencyCode to setParams.
        poolId = intent.getIntExtra("key_pool_id", 0)
        currencyCode = intent.getIntExtra("key_currency_code", 0)
        setContentView(R.layout.activity_lending_supply)
        // initView assigns supplyView, which onResume and onNewIntent use later; loadPools runs
        // last so that its result finds the view already set up.
        initView()
        bindClicks()
        loadPools()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance shows the new pool, as onCreate does.
        setIntent(intent)
        poolId = intent.getIntExtra("key_pool_id", 0)
        currencyCode = intent.getIntExtra("key_currency_code", 0)
        // setParams runs before loadPools, so the view holds the new supply id and currency before
        // the matching pool data arrives.
        supplyView.setParams(intent.getStringExtra("key_supply_id") ?: "", currencyCode)
        loadPools()
    }

    private fun initView() {
        supplyView = findViewById(R.id.supplyView)
        supplyView.isSupplyActivity()
        val supplyId = intent.getStringExtra("key_supply_id") ?: ""
        supplyView.setParams(supplyId, currencyCode)
    }

    private fun bindClicks() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.orderHistoryIv).setOnClickListener {
            LendingHistoryActivity.start(mContext)
        }
        findViewById<ImageView>(R.id.assetsOverviewIv).setOnClickListener {
            LendingDashBoardActivity.start(mContext)
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        supplyView.onVisible()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * An error only shows a toast, and the view keeps whatever pool data it already had. The
     * filter is the same one the home panel uses.
     */
    private fun loadPools() {
        LendingHttpApi.getLendingPoolList(object : ResultCallback<List<LendingPool>> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(pools: List<LendingPool>?) {
                val validPools = pools?.filter {
                    CurrencyUtils.getCurrenciesByCode(it.currency) != null && it.canSupply == 1
                }.orEmpty()
                // With poolId 5 and currency 3, the pool must match both; with poolId 0 and
                // currency 3, the first valid pool in currency 3 is taken. If nothing matches,
                // currentPool is null and is passed on as null.
                val currentPool = if (poolId > 0) {
                    validPools.firstOrNull { poolId == it.poolId && currencyCode == it.currency }
                } else {
                    validPools.firstOrNull { currencyCode == it.currency }
                }
                supplyView.updatePoolData(validPools, currentPool)
            }
        })
    }

    /**
     * The touch event is reported to instrumentation first, and super's result is returned
     * unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The key code is reported before normal handling, and super decides whether the key is
     * consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Restart and start are each bracketed by begin and end calls around super; onStop reports
     * once, before super.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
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
