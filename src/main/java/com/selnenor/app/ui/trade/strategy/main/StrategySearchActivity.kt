/*
 * Search screen for the strategy marketplace. Each edit to the search box, each pull-to-refresh
 * and each load-more asks the view model for a page of results matching the trimmed text, and the
 * callback writes that page into a StrategyMarketplaceAdapter. A refresh replaces the list while a
 * load-more appends to it, and load-more stays disabled until a refresh brings back data. Tapping
 * a result opens a StrategyCreateDialog for that item, and the keyboard is raised shortly after
 * the screen opens.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.isRunning
import app.paging.LoadResult
import app.util.KeyboardUtils
import app.util2.show
import app.util2.showOrGone
import com.selnenor.android.runtime.task.MainThreadPoster
import com.selnenor.app.databinding.ActivitySearchStrategyBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StrategySearchActivity : BaseBindingActivity<ActivitySearchStrategyBinding>() {

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes
     * together with the activity.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    private val searchAdapter by lazy {
        createSearchAdapter()
    }

    override fun initView() {
        binding.recyclerView.adapter = searchAdapter
        // showSearchResult later turns the adapter's empty view on only for a refresh that
        // returned no results.
        searchAdapter.setEmptyView(binding.emptyView, false)
        binding.emptyView.show()

        // 延迟打开键盘
        MainThreadPoster.MAIN_HANDLER.postDelayed({
            // Skipped if the activity is no longer running by the time the 200 ms delay ends.
            if (isRunning()) {
                binding.edtSearch.requestFocus()
                KeyboardUtils.showInputKeyboard(binding.edtSearch.context, binding.edtSearch)
            }
        }, 200L.coerceAtLeast(0L))
    }

    override fun bindListener() {
        // 忽略 500 毫秒内的重复点击
        var lastCancelClickTime = 0L
        binding.tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCancelClickTime > 500) {
                lastCancelClickTime = now
                finish()
            }
        }

        binding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            onSearchFocusChanged(hasFocus)
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The input frame stays highlighted while it is focused or non-empty, the same
                // rule onSearchFocusChanged uses, and every text change, clearing included, starts
                // a fresh first-page search.
                binding.layoutInput.isSelected = binding.edtSearch.hasFocus() || !s.isNullOrEmpty()
                binding.edtSearch.isSelected = !s.isNullOrEmpty()
                binding.ivSearchClear.showOrGone(!s.isNullOrEmpty())
                refreshSearch()
            }
        })

        // 忽略 500 毫秒内的重复点击
        var lastClearClickTime = 0L
        binding.ivSearchClear.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClearClickTime > 500) {
                lastClearClickTime = now
                // Clearing goes through afterTextChanged, which hides this button and searches
                // again with an empty key.
                binding.edtSearch.setText("")
            }
        }

        // Load-more stays off until a refresh returns data.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreRequested(it)
        }
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        binding.layoutInput.isSelected = hasFocus || !binding.edtSearch.text.isNullOrEmpty()
    }

    private fun refreshSearch(isRefresh: Boolean = true) {
        search2(isRefresh)
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        search2(true)
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        search2(false)
    }

    private fun createViewModel(): StrategyMarketplaceViewModel {
        return ViewModelProvider(this).get(StrategyMarketplaceViewModel::class.java)
    }

    private fun createSearchAdapter(): StrategyMarketplaceAdapter {
        return StrategyMarketplaceAdapter(this) {
            onStrategyItemClicked(it)
        }

    }

    private fun onStrategyItemClicked(bean: StrategyMarketBean.StrategyMarketItemBean) {
        StrategyCreateDialog(this, bean).show()
    }

    /**
     * Uses the key carried in the result, not the current text of the search box.
     */
    private fun onSearchResult(d: LoadResult<List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>>) {
        showSearchResult(d.searchKey, d.isRefresh, d.data)
    }

    private fun showSearchResult(name: String?, isRefresh: Boolean, list: List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>?) {
        // A blank key resets the screen: no rows, no empty view, load-more off and any refresh
        // spinner stopped.
        if (name.isNullOrEmpty()) {
            searchAdapter.setData(emptyList())
            searchAdapter.setEmptyViewEnable(false)
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.finishRefresh()
            return
        }

        // hasData decides the outcome. After a refresh it enables load-more, and after a load-more
        // an empty page ends paging with the no-more-data footer.
        val hasData = !list.isNullOrEmpty()
        if (isRefresh) {
            searchAdapter.setData(list)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setEnableLoadMore(hasData)
        } else {
            if (list != null) {
                // New rows start at the current item count, so with 20 rows a page of 10 is
                // announced as inserted at positions 20 to 29.
                val lastIndex = searchAdapter.itemCount
                searchAdapter.data.addAll(list)
                searchAdapter.notifyItemRangeInserted(lastIndex, list.size)
            }

            if (hasData) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // The empty view shows only when a refresh came back empty, and an empty load-more keeps
        // the rows already shown.
        searchAdapter.setEmptyViewEnable(isRefresh && !hasData)
    }

    private fun search2(isRefresh: Boolean) {
        // A null text becomes an empty key, and surrounding spaces are dropped before the request.
        val name = binding.edtSearch.text?.toString()?.trim() ?: ""
        viewModel.search(name.trim(), isRefresh) {
            onSearchResult(it)
        }
    }
}
