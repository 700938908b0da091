/*
 * Lists the distribution entries of one vesting plan, identified by the plan key in the launching
 * intent, with pull-to-refresh and load-more paging. onCreate reads the key, builds the list in
 * initView and then registers the refresh listener. onRefresh resets pageNum to 1 and onLoadMore
 * keeps it, and both call loadPlanDetail. Each response goes to onDataLoaded, which merges pages
 * into items and advances pageNum, while errors and null bodies go to finishLoading. The remaining
 * overrides wrap the base lifecycle and input calls with instrumentation begin and end hooks.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.net.callback.ResultCallback
import app.stake.StakeRepository
import app.util.currency.CurrencyUtils
import app.util2.gone
import app.util2.visible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.main.tabwallet.web3.bean.VestingPlanDetailBean
import com.selnenor.app.ui.main.tabwallet.web3.bean.VestingPlanDetailBean.VestingPlanDetailItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.date.DateUtils

/**
 * vested 列表项点击进入
 */
@NBSInstrumented
class VestingPlanActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which the launching screen passes the plan key that onCreate
         * reads.
         */
        const val PLAN_KEY = "plan_key"
    }

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var adapter: BaseRecyclerAdapter<VestingPlanDetailItem>? = null
    private var planKey: String = ""
    /**
     * Next page to request, starting at 1; only onRefresh resets it, and it only increases after
     * onDataLoaded applies a page.
     */
    private var pageNum = 1
    private val items = mutableListOf<VestingPlanDetailItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vesting_plan)
        planKey = intent?.getStringExtra(PLAN_KEY) ?: ""
        initView()
        setupRefreshListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        emptyView = findViewById(R.id.empty_layout)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = SelnenorLinearLayoutManager(mContext)
        recyclerView?.addItemDecoration(SpaceItemDecoration(mContext, 8))
        // Anonymous adapter that binds each detail row: the date formatted in UTC, the source
        // label from the biz code, the amount with its currency name, and a status label.
        adapter = object: BaseRecyclerAdapter<VestingPlanDetailItem>(this, R.layout.adapter_vesting_plan) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: VestingPlanDetailItem) {
                holder.setText(R.id.dateTv, DateUtils.fullUtcFormate.format(data.date))
                holder.setText(R.id.sourceTv, VestingHistoryFormat.bizCodeToSource(data.bizCode))
                val currencyName = CurrencyUtils.getDisplayNameByCode(data.currency) ?: ""
                // 金额
                holder.setText(R.id.vestingAmountTv, VestingHistoryFormat.withCurrencyName(data.amountRq, currencyName))
                // 状态
                if (data.status == 0) {
                    holder.setText(R.id.statusTv, resources.getString(R.string.web3_to_be_distributed))
                } else {
                    holder.setText(R.id.statusTv, resources.getString(R.string.web3_vested))
                }
            }
        }
        recyclerView?.adapter = adapter
        // This is the only trigger for the first load: the page-1 request comes from onRefresh,
        // not directly from onCreate.
        refreshLayout?.autoRefresh()
    }

    private fun setupRefreshListener() {
        // 设置下拉刷新和上拉加载的监听
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadPlanDetail()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPlanDetail()
            }
        })
    }

    private fun loadPlanDetail() {
        // The page size is fixed at 20 and sent as a string, along with the current pageNum and
        // planKey.
        StakeRepository.getInstance().getVestingPlanDetail(pageNum.toString(), "20", planKey, object: ResultCallback<VestingPlanDetailBean> {
            override fun onError(e: SelnenorException) {
                finishLoading(false)
            }

            override fun onSuccess(bean: VestingPlanDetailBean?) {
                if (bean == null) {
                    finishLoading(false)
                    return
                }
                onDataLoaded(bean.rows?.filterNotNull() ?: listOf())
            }
        })
    }

    fun onDataLoaded(data: List<VestingPlanDetailItem>) {
        // Example: a first refresh with 20 rows shows the list and leaves pageNum at 2. A
        // load-more that returns nothing then finds items non-empty and pageNum at 2, ends
        // load-more with no more data and returns, so pageNum stays 2.
        if (data.isNullOrEmpty()) {
            if (items.isNotEmpty() && pageNum > 1) {
                // 当前有数据，并且是上拉加载更多，无更多数据，停止刷新
                finishLoading(true)
                return
            } else {
                // Reached for an empty first page, and also for an empty later page when nothing
                // has been loaded yet; the code below still runs afterwards.
                emptyView?.let { it.visible() }
                recyclerView?.let { it.gone() }
            }
        } else {
            emptyView?.let { it.gone() }
            recyclerView?.let { it.visible() }
        }
        if (pageNum == 1) {
            // Clearing the no-more-data flag here lets load-more work again when a refresh follows
            // an exhausted list.
            refreshLayout?.setNoMoreData(false)
            items.clear()
        }
        items.addAll(data)
        adapter?.setData(items.toList())
        // Whichever gesture started the request is closed after a 500 ms delay; load-more closes
        // as successful, with more data still allowed.
        if (refreshLayout?.isLoading == true) {
            refreshLayout?.finishLoadMore(500, true, false)
        }
        if (refreshLayout?.isRefreshing == true) {
            refreshLayout?.finishRefresh(500)
        }
        pageNum++
    }

    /**
     * 结束刷新和加载
     */
    private fun finishLoading(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            // Used only when load-more comes back empty after earlier pages, which disables
            // further load-more until a first page calls setNoMoreData(false).
            if (refreshLayout?.isLoading == true) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            if (refreshLayout?.isRefreshing == true) {
                refreshLayout?.finishRefresh(500)
            }
        } else {
            // This path serves errors. finishLoadMore(delay, success, noMoreData) keeps load-more
            // enabled.
            if (refreshLayout?.isLoading == true) {
                refreshLayout?.finishLoadMore(500, false, false)
            }
            if (refreshLayout?.isRefreshing == true) {
                refreshLayout?.finishRefresh(false)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Gesture instrumentation sees the event before normal dispatch; the return value comes
        // only from the base class.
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

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
