/*
 * Shows the running strategies in a pull-to-refresh list fed by the activity-scoped
 * StrategyListViewModel. The list is reloaded on each resume and on pull-down, arrives through
 * openStrategyBeanLD, and onListLoaded either replaces or appends it. Stop events from
 * StrategyDialogs remove the matching row, and start events trigger a refresh. While resumed, a
 * one-second CountDownTimer rebinds the visible rows with payload 2. Contract or spot 24h UiEvents
 * from EventBus rebind them with payload 1, throttled to one per second for each kind.
 */
package com.selnenor.app.ui.trade.strategy.list

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.event.UiEvent
import app.paging.LoadResult
import app.util2.addLastSpace
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.FragmentStrategyListBinding
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 正在运行的
 **/
@NBSInstrumented
class StrategyActiveFragment : BaseBindingFragment<FragmentStrategyListBinding>() {
    /**
     * Stays null unless onViewCreated finds an activity; it comes from the activity's
     * ViewModelProvider, so it is the same instance the hosting activity gets from viewModels().
     */
    private var viewModel: StrategyListViewModel? = null

    override fun createViewBinding(container: ViewGroup?): FragmentStrategyListBinding {
        return FragmentStrategyListBinding.inflate(layoutInflater, container, false)
    }

    private var refreshTimer: CountDownTimer? = null
    /**
     * Used both as the timer tick period and as the event throttle window, in milliseconds.
     */
    private val refreshIntervalMs = 1000L
    private var adapter: StrategyActiveAdapter? = null

    /**
     * 列表加载结果回调
     */
    private fun onListLoaded(result: LoadResult<StrategyListViewModel.StrategyActiveListData>) {
        binding.refreshLayout.finishRefresh()
        val adapter = adapter ?: return
        val data: StrategyListViewModel.StrategyActiveListData? = result.data as StrategyListViewModel.StrategyActiveListData?
        val list = data?.list ?: emptyList()
        // The empty view shows only after a refresh that returned nothing; an empty page appended
        // later keeps the rows already shown.
        adapter.setEmptyViewEnable(result.isRefresh && list.isEmpty())
        if (result.isRefresh) {
            adapter.setData(list)
        } else {
            // On append, with 20 rows and a page of 10, only positions 20 to 29 are notified as
            // inserted.
            val oldSize = adapter.itemCount
            adapter.data?.addAll(list)
            adapter.notifyItemRangeInserted(oldSize, list.size)
        }
    }

    /**
     * 停止策略回调
     */
    private fun onStrategyStopped(pair: Pair<*, *>) {
        val adapter = adapter ?: return
        // Removes the first row whose strategyId equals pair.first and returns at once, so the
        // loop never continues over the list it just changed; with no match the list is left as it
        // is.
        adapter.getData().forEachIndexed { index, item ->
            if (item.originData.strategyId == pair.first) {
                adapter.getData().removeAt(index)
                adapter.notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * 启动策略回调
     */
    private fun onStrategyStarted(pair: Pair<*, *>) {
        // Reloads through the refresh layout, whose listener from onViewCreated calls
        // onRefreshRequested.
        binding.refreshLayout.autoRefresh()

    }

    /**
     * 下拉刷新回调
     */
    private fun onRefreshRequested() {
        viewModel?.getStrategyList()
    }

    /**
     * Set one interval in the past so the first event of each kind passes the throttle.
     */
    private var lastContractEventMs = System.currentTimeMillis() - refreshIntervalMs
    private var lastSpotEventMs = System.currentTimeMillis() - refreshIntervalMs

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: UiEvent?) {
        val msg = event?.msg ?: return
        if (msg.equals("_ui_event_Contract_24h")) {
            // Events arriving within 1000 ms of the last handled one of the same kind are dropped;
            // contract and spot are timed separately.
            if (System.currentTimeMillis() - lastContractEventMs > refreshIntervalMs) {
                lastContractEventMs = System.currentTimeMillis()
                refreshVisibleItems()
            }
        } else if (msg.equals("_ui_event_spot_24h")) {
            if (System.currentTimeMillis() - lastSpotEventMs > refreshIntervalMs) {
                lastSpotEventMs = System.currentTimeMillis()
                refreshVisibleItems()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration here is paired with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the per-second rebinds while the fragment is not resumed; a new timer is built on
        // the next onResume.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun onResume() {
        super.onResume()
        // 刷新页面: each time the list shows again, as a bot's detail may have changed it
        viewModel?.getStrategyList()
        refreshTimer = object :
            CountDownTimer(88473600000L, refreshIntervalMs) { // 最长定时器，N小时不间断
            override fun onTick(millisUntilFinished: Long) {
                // 刷新可见区域的UI数据
                val recyclerView = binding.recycleView.takeIf { it.adapter != null &&   it.childCount != 0 } ?: return
                val first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                // The end position is exclusive, so children at positions 4 through 9 give first
                // 4, end 10 and a count of 6.
                val end =
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1)) + 1
                recyclerView.adapter?.notifyItemRangeChanged(first, end - first, 2)
            }

            override fun onFinish() {

            }

        }
        refreshTimer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(it).get(StrategyListViewModel::class.java)
            // Every list result from the view model goes to onListLoaded for as long as this view
            // lives.
            viewModel?.openStrategyBeanLD?.observe(viewLifecycleOwner,this::onListLoaded)
            StrategyDialogs.stopStrategyItem.observe(viewLifecycleOwner, this::onStrategyStopped)
            StrategyDialogs.startStrategyItem.observe(viewLifecycleOwner, this::onStrategyStarted)
        }

        // Recycler配置
        adapter = StrategyActiveAdapter(view.context, viewModel)
        // The empty view starts disabled; onListLoaded turns it on only after an empty refresh.
        adapter?.setEmptyView(binding.emptyView, false)
        binding.recycleView.adapter = adapter
        binding.recycleView.addLastSpace()

        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    /**
     * Rebinds as many rows as there are children, starting at the first child's adapter position,
     * with payload 1; nothing is notified when no children exist.
     */
    private fun refreshVisibleItems() {
        val adapter = adapter ?: return
        val childCount = binding.recycleView.childCount
        if (childCount > 0) {
            adapter.notifyItemRangeChanged(
                binding.recycleView.getChildAdapterPosition(
                    binding.recycleView.getChildAt(
                        0
                    )
                ), childCount, 1
            )
        }
    }
}
