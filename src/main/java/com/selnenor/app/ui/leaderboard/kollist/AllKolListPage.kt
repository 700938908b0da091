/*
 * Shows the full trader list from AllKolListViewModel, with controls for sort option, time period
 * and hiding fully copied traders. onCreateView inflates the binding and creates the adapter. It
 * sends control clicks to the view model and observes its three LiveData streams against the
 * activity's lifecycle. Each kolListState change goes through updateList, which gives the list to
 * the adapter and stops the refresh and load-more spinners. The binding and adapter stay null
 * until onCreateView runs, so updateList and refreshUI do nothing before then.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.R
import zalmevik.home.KolAdapter
import com.selnenor.app.databinding.ZalmevikKolAllListPageBinding
import app.report.ScreenReporter
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity

class AllKolListPage(private val mActivity: KolDiscoveryActivity) : BaseKolPage(mActivity) {

    private val viewModel = AllKolListViewModel(mActivity)
    var binding: ZalmevikKolAllListPageBinding? = null
    var adapter: KolAdapter? = null

    override fun onCreateView(container: ViewGroup): View {
        val binding = ZalmevikKolAllListPageBinding.inflate(LayoutInflater.from(mContext), container, false)
        val adapter = KolAdapter(mActivity)
        this.binding = binding
        this.adapter = adapter

        binding.layoutSortBy.setOnClickListener {
            // The report label is built from the sort text shown at click time, so it records the
            // option in effect before the user picks a new one.
            ScreenReporter.report(
                "CopyTrading_Home_Sort_click",
                "copy_trading_home",
                "sort_${binding.tvSortBy.text?.toString()}",
            )
            viewModel.onClickSelectSortType(mActivity)
        }

        viewModel.sortOptionState.observe(mActivity) {
            binding.tvSortBy.text = it.title
            // Every row is redrawn so the visible items reflect the newly chosen sort option.
            this.adapter?.notifyDataSetChanged()
        }

        binding.layoutTimePeriod.setOnClickListener {
            ScreenReporter.report(
                "CopyTrading_Home_Sort_click",
                "copy_trading_home",
                "sort_${binding.tvTimePeriod.text?.toString()}",
            )
            viewModel.onClickSelectTimePeriod(mActivity)
        }

        viewModel.timePeriodState.observe(mActivity) {
            // The period type goes to the adapter, but unlike the sort observer this one does not
            // call notifyDataSetChanged itself.
            adapter.timePeriodType = it
            binding.tvTimePeriod.text = it.title
        }

        // The checkbox takes its starting state from the view model before the listener is
        // attached, so this setup step never reaches changeHideFullCopied.
        binding.cbHideFull.setCheckedNotCallback(viewModel.isHideFull())
        binding.cbHideFull.setOnCheckedChangeListener { isChecked ->
            viewModel.changeHideFullCopied(isChecked)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = this.adapter
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // Load-more asks for the next page with loadData(false), while pull-to-refresh goes
        // through refreshData and loadData(true).
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadData(false)
        }

        viewModel.kolListState.observe(mActivity) { updateList() }

        return binding.root
    }

    override fun getTitle(): CharSequence {
        return mActivity.getString(R.string.zalmevik_all_traders)
    }

    fun updateList() {
        val state = viewModel.kolListState.value ?: return
        val adapter = adapter ?: return
        val viewBinding = binding ?: return
        adapter.emptyViewEnable = true
        adapter.sourcePage = "AllTraders"
        adapter.data = state.kolList
        // One observer serves both request kinds, so both finishRefresh and finishLoadMore are
        // called, and the no-more-data flag is set from reachEnd first.
        viewBinding.refreshLayout.setNoMoreData(state.reachEnd)
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
    }

    fun refreshData() {
        viewModel.loadData(true)
    }

    /**
     * This redraws the current rows without fetching anything.
     */
    fun refreshUI() {
        adapter?.notifyDataSetChanged()
    }

    fun selectRecommendLeaders(reset: Boolean) {
        viewModel.selectRecommendLeaders(reset)
    }
}
