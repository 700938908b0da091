/*
 * Drives a meme-coin search screen. Each edit to the search box schedules a delayed request to
 * MemeViewModel, and pull-to-refresh or load-more sends the same request at once. Results come
 * back through recommendResultLiveData, and the observer either replaces or extends the adapter
 * list. An empty query asks for the "Gainers1h" sort and shows the explore-theme header. A keyword
 * search hides that header and enables the empty view.
 */
package com.selnenor.app.ui.meme.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityMemeSearchBinding
import com.selnenor.app.databinding.ItemHeaderMemeSearchBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.meme.MemeCoinDetailActivity
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.MemeThemeActivity
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinTheme
import com.selnenor.app.ui.view.CustomEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util2.showOrGone
import kotlin.LazyThreadSafetyMode
import app.meme.ui.MemeCoinListAdapter
import app.meme.ui.MemeHeaderHolder
import app.meme.ui.MemeViewModel
import app.paging.LoadState

class MemeSearchActivity : BaseBindingActivity<ActivityMemeSearchBinding>() {

    /**
     * Lazy without synchronization, so it relies on being touched only from main-thread callbacks,
     * as every use shown here is.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(MemeViewModel::class.java) }
    /**
     * The header is inflated on its own and shares this screen's view model, so its theme clicks
     * and the list read the same data.
     */
    val headerHolder by lazy(LazyThreadSafetyMode.NONE) {
        MemeHeaderHolder(
            ItemHeaderMemeSearchBinding.inflate(layoutInflater),
            viewModel
        )
    }
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MemeCoinListAdapter(this)
    }

    companion object {
        fun startMemeSearch(context: Context) {
            val intent = Intent(context, MemeSearchActivity::class.java)
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun bindListener() {
        // This local is captured by the lambda, so the back button keeps its own timestamp. Taps
        // at 1000 ms and 1300 ms close the screen once, because 300 is not above 500.
        var lastBackClickTime = 0L
        binding.ivBackSearchMeme.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated taps within 500 ms
            if (now - lastBackClickTime > 500) {
                lastBackClickTime = now
                finish()
            }
        }

        binding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.layoutSearchInputMeme.isSelected = hasFocus
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the box holds text.
                binding.btnSearchClear.showOrGone(!s.isNullOrEmpty())
            }
        })
        var lastClearClickTime = 0L
        binding.btnSearchClear.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated taps within 500 ms
            if (now - lastClearClickTime > 500) {
                lastClearClickTime = now
                // Clearing the text fires both watchers: the clear button hides, and a delayed
                // search with an empty query restores the "Gainers1h" list.
                binding.edtSearch.setText(null)
            }
        }
        headerHolder.setExploreItemClick {
            openThemeActivity(it)
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit cancels the pending search and reposts it 200 ms later. Typing "abc"
                // quickly therefore sends one request, for "abc".
                mainThreadHandler.removeCallbacks(searchRunnable)
                mainThreadHandler.postDelayed(searchRunnable, 200)
            }
        })

        adapter.setOnItemClickListener { holder, detail ->
            openCoinDetail(holder.context, detail as MemeCoinDetail)
        }


        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Drops any pending delayed search so it cannot replace the page being appended.
                mainThreadHandler.removeCallbacks(searchRunnable)
                val searchQuery = binding.edtSearch.text.toString().trim()
                viewModel.getRecommendData(
                    searchQuery, refresh = false,
                    sortField = if (searchQuery.isEmpty()) "Gainers1h" else null,
                    chainId = MemeManager.memeChain.chainId
                )

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load-more stays off during a refresh. The observer turns it back on only when
                // the result has data and no error.
                binding.refreshLayout.setEnableLoadMore(false)
                mainThreadHandler.removeCallbacks(searchRunnable)
                val searchQuery = binding.edtSearch.text.toString().trim()
                viewModel.getRecommendData(
                    searchQuery,
                    sortField = if (searchQuery.isEmpty()) "Gainers1h" else null,
                    chainId = MemeManager.memeChain.chainId
                )
            }
        })
    }

    private fun openThemeActivity(theme: MemeCoinTheme?) {
        if (theme != null) {
            MemeThemeActivity.startThemeActivity(
                this, theme
            )
        }
    }

    private val searchRunnable = Runnable {
        // The text is read when the runnable fires, not when it was posted, so the latest input
        // wins.
        val searchQuery = binding.edtSearch.text.toString().trim()
        viewModel.getRecommendData(
            searchQuery,
            sortField = if (searchQuery.isEmpty()) "Gainers1h" else null,
            chainId = MemeManager.memeChain.chainId,
        )
    }

    override fun initView() {
        adapter.setHeaderView(headerHolder.binding.root)
        binding.recyclerMemeSearch.adapter = adapter
    }

    override fun observeLiveData() {
        viewModel.recommendResultLiveData.observe(this) {
            cancelLoadingDialog()
            // The header shows only for results that have no search key.
            headerHolder.binding.root.showOrGone(it.searchKey.isNullOrEmpty())
            binding.refreshLayout.setEnableLoadMore(!(it.loadState is LoadState.Error || it.data.isNullOrEmpty()))
            if (it.isRefresh) {
                binding.refreshLayout.finishRefresh()
                // An empty result for the default list shows no empty view. A keyword search with
                // no hits does. The view is created once because of the emptyView == null check.
                adapter.setEmptyViewEnable(!it.searchKey.isNullOrEmpty())
                if ((it.loadState is LoadState.Error || it.data.isNullOrEmpty()) && adapter.emptyView == null) {
                    val emptyView = CustomEmptyView(context = this)
                    emptyView.showEmpty(CustomEmptyView.EmptyUIType.ListRowItemType(
                        StringUtil.getString(R.string.meme_no_coins_found),
                        StringUtil.getString(R.string.meme_no_coins_found_detail)
                    ))
                    adapter.setEmptyView(emptyView, true)
                }
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Price-change display mode is used only for the default, unsearched list.
            adapter.setPriceChangePercentMode(it.searchKey.isNullOrEmpty())
            if (it.isRefresh) {
                adapter.setData(it.data?.toMutableList() ?: arrayListOf())
            } else {
                it.data?.let { data ->
                    val itemCount = adapter.itemCount
                    adapter.data.addAll(data)
                    adapter.notifyItemRangeInserted(itemCount, data.size)
                }
            }

        }
    }

    override fun requestData() {
        // The first load fetches the themes and the default "Gainers1h" list. The loading dialog
        // shown next closes when the first result reaches the observer.
        viewModel.getExploreTheme()
        viewModel.getRecommendData(
            sortField = "Gainers1h",
            chainId = MemeManager.memeChain.chainId
        )
        showLoadingDialog()
        binding.edtSearch.requestFocus()
    }

    private fun openCoinDetail(context: Context, detail: MemeCoinDetail) {
        // The detail screen is opened with only the coin's ccy and chainId, not the whole object.
        MemeCoinDetailActivity.start(context, detail.ccy, detail.chainId)
    }

}
