/*
 * A home-page panel that loads the lending pool list and keeps only pools whose currency code
 * resolves and whose canSupply is 1. It shows up to eight of them in a list and gives the whole
 * filtered list to an embedded LendingSupplyView. Construction inflates the layout, wires the
 * list, binds listeners and then calls autoRefresh, so the first load runs through the refresh
 * listener. Each pull-to-refresh reloads the pools and also calls onVisible on the supply view.
 * The remaining rows open help pages, a tips sheet or the full supply market.
 */
package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.net.callback.ResultCallback
import app.log.Toast2
import app.url.ApiUrls
import app.util.currency.CurrencyUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.lending.borrow.LendingMarketActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@NBSInstrumented
class LendingHomeSupplyView(context: Context) : LinearLayout(context) {

    /**
     * Both are public lateinit and assigned in initRecyclerView, so reading them before init has
     * finished throws.
     */
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: LendingMarketAdapter

    /**
     * The lookup is lazy, so it resolves on first use, after init has inflated the layout.
     */
    private val supplyView: LendingSupplyView by lazy {
        findViewById<LendingSupplyView>(R.id.supplyView)
    }

    /**
     * The order matters: views must be inflated before any lookup, refreshLayout must be assigned
     * before bindListeners uses it, and the listener must be set before autoRefresh so the first
     * refresh has a handler.
     */
    init {
        View.inflate(context, R.layout.layout_lending_home_supply, this)
        initRecyclerView()
        bindListeners()
        refreshLayout.autoRefresh()
    }

    private fun initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        mAdapter = LendingMarketAdapter(context)
        recyclerView.adapter = mAdapter
        refreshLayout = findViewById(R.id.refresh_layout)
    }

    /**
     * A null pool list becomes empty. An error shows the server message and ends the refresh as
     * failed.
     */
    private fun loadPools() {
        LendingHttpApi.getLendingPoolList(object : ResultCallback<List<LendingPool>> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
                finishRefresh(false)
            }

            override fun onSuccess(pools: List<LendingPool>?) {
                val validPools = pools?.filter {
                    CurrencyUtils.getCurrenciesByCode(it.currency) != null && it.canSupply == 1
                }.orEmpty()
                // The list shows at most the first eight valid pools, while the supply view gets
                // all of them; e.g. 11 valid pools show 8 rows here and pass 11 to supplyView.
                mAdapter.setData(validPools.take(8))
                supplyView.updatePoolData(validPools)
                finishRefresh(true)
            }
        })
    }

    private fun bindListeners() {
        // Every pull reloads the pools and refreshes the supply view's own state in the same step.
        refreshLayout.setOnRefreshListener {
            loadPools()
            supplyView.onVisible()
        }

        // Both help links open the web page with an empty title and differ only in their path.
        findViewById<View>(R.id.faqLayout).setOnClickListener {
            WebViewActivity.start(
                context,
                "",
                ApiUrls.getReleaseReferenceH5DomainUrl("help-center/example-lending-protocol-supply-guide")
            )
        }

        findViewById<View>(R.id.howItWorksLayout).setOnClickListener {
            WebViewActivity.start(
                context,
                "",
                ApiUrls.getReleaseReferenceH5DomainUrl("help-center/example-lending-protocol-loan-guide")
            )
        }

        findViewById<View>(R.id.iv_apy_tips).setOnClickListener {
            DialogUtils.showBottomTips(
                context,
                R.string.shareTips,
                R.string.lending_supply_apy_tip
            )
        }

        findViewById<View>(R.id.viewMoreLayout).setOnClickListener {
            LendingMarketActivity.startSupply(context)
        }
    }

    /**
     * Lets the host pass visibility on to the embedded supply view without reloading the pool
     * list.
     */
    fun onVisible() {
        supplyView.onVisible()
    }

    /**
     * The refresh spinner is only closed while it is refreshing, so a result that arrives after it
     * has already stopped has no effect.
     */
    private fun finishRefresh(success: Boolean) {
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh(success)
        }
    }
}
