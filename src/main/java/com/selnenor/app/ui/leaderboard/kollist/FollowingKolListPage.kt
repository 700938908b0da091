/*
 * Shows the followed traders in a paged list backed by FollowingKolViewModel, which begins loading
 * page one as soon as this page is constructed. onCreateView wires pull-to-refresh to a first-page
 * reload and load-more to the next page. It also observes kolListState, so each result, including
 * one that arrived earlier, passes through updateList. That method returns early while there is no
 * state yet or before onCreateView has created the binding and adapter.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.R
import zalmevik.home.KolAdapter
import com.selnenor.app.databinding.ZalmevikKolListPageBinding
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity

class FollowingKolListPage(private val mActivity: KolDiscoveryActivity) : BaseKolPage(mActivity) {

    private val viewModel = FollowingKolViewModel()
    var binding: ZalmevikKolListPageBinding? = null
    var adapter: KolAdapter? = null

    override fun onCreateView(container: ViewGroup): View {
        val binding = ZalmevikKolListPageBinding.inflate(LayoutInflater.from(mContext), container, false)
        val adapter = KolAdapter(mActivity)
        this.binding = binding
        this.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = this.adapter
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadData(false)
        }

        // LiveData replays its latest value to a new observer, so a page loaded before this call
        // is still shown.
        viewModel.kolListState.observe(mActivity) { updateList() }

        return binding.root
    }

    override fun getTitle(): CharSequence {
        return mActivity.getString(R.string.copy_Following)
    }

    private fun updateList() {
        val state = viewModel.kolListState.value ?: return
        val adapter = adapter ?: return
        val viewBinding = binding ?: return
        adapter.emptyViewEnable = true
        adapter.sourcePage = "Following"
        adapter.data = state.kolList
        // reachEnd is true when the last page came back shorter than pageSize, which switches off
        // further load-more.
        viewBinding.refreshLayout.setNoMoreData(state.reachEnd)
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
    }

    fun refreshData() {
        viewModel.loadData(true)
    }

    /**
     * Redraws the existing rows without a new request.
     */
    fun refreshUI() {
        adapter?.notifyDataSetChanged()
    }

}
