/*
 * Builds the lending home section that lists borrowable pools and opens the lending market and
 * help pages. The constructor inflates the layout, looks up the list and refresh views, binds the
 * click and refresh listeners, then starts a refresh. That refresh runs loadPools, whose callback
 * either fills the list through showPools or ends the refresh as failed. showPools sends a capped,
 * borrowable-only subset to the adapter and the full unfiltered list to borrowView.
 */
package com.selnenor.app.ui.lending.borrow

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.lending.ui.LendingHomeMarketAdapter
import app.log.Toast2
import app.net.callback.ResultCallback
import app.url.ApiUrls
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.ui.web.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@NBSInstrumented
class LendingHomeBorrowView(context: Context) : LinearLayout(context) {
    
    /**
     * The lookup is lazy because findViewById only finds the child once the layout is inflated; it
     * runs on the first borrowView access and is cached after that.
     */
    private val borrowViewDelegate = lazy { findViewById<LendingBorrowView>(R.id.borrowView) }
    
    private val borrowView: LendingBorrowView by borrowViewDelegate
    
    /**
     * Set in initViews; reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: LendingHomeMarketAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    
    init {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls that follow can resolve them.
        View.inflate(context, R.layout.layout_lending_home_borrow, this)
        initViews()
        bindListeners()
        // Runs after bindListeners, so the refresh listener that calls loadPools is already in
        // place.
        refreshLayout.autoRefresh()
    }
    
    fun onVisible() {
        borrowView.onVisible()
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        mAdapter = LendingHomeMarketAdapter(context)
        recyclerView.adapter = mAdapter

        refreshLayout = findViewById(R.id.refresh_layout)
    }
    
    /**
     * A null list becomes empty, which clears the adapter. Example: 12 pools, 10 with canBorrow ==
     * 1, gives the adapter the first 8 of those 10 in response order, while updateCurrency still
     * receives all 12.
     */
    private fun showPools(data: List<LendingPool>?) {
        val pools = data ?: emptyList()
        val borrowPools = pools.filter { it.canBorrow == 1 }

        // The home list shows at most 8 borrowable pools
        mAdapter.setData(borrowPools.take(8))
        borrowView.updateCurrency(pools)
        
        // Also reached on a successful manual pull-to-refresh; stopRefresh ignores the call when
        // no refresh is active.
        stopRefresh(true)
    }

    private fun loadPools() {
        LendingHttpApi.getLendingPoolList(object : ResultCallback<List<LendingPool>> {
            // On failure the adapter keeps whatever it showed before, and the refresh is closed as
            // failed.
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
                stopRefresh(false)
            }
    
            override fun onSuccess(list: List<LendingPool>?) {
                showPools(list)
            }
        })
    }

    private fun bindListeners() {
        refreshLayout.setOnRefreshListener { loadPools() }
        findViewById<View>(R.id.iv_apy_tips).setOnClickListener {
            DialogUtils.showBottomTips(context, R.string.shareTips, R.string.lending_interest_tips)
        }
        findViewById<View>(R.id.viewMoreLayout).setOnClickListener {
            LendingMarketActivity.start(context)
        }
        findViewById<View>(R.id.howItWorksLayout).setOnClickListener {
            WebViewActivity.start(context, "", ApiUrls.getReleaseReferenceH5DomainUrl("help-center/selnenor-lending-protocol-loan-guide"))
        }
        findViewById<View>(R.id.faqLayout).setOnClickListener {
            WebViewActivity.start(context, "", ApiUrls.getReleaseReferenceH5DomainUrl("help-center/selnenor-lending-protocol-supply-guide"))
        }
    }
    
    private fun stopRefresh(success: Boolean) {
        // The guard skips finishRefresh when no refresh is in progress.
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh(success)
        }
    }

}
