/*
 * Shows one meme coin theme as a paged, pull-to-refresh list of coins and opens a coin's detail
 * screen on tap. The theme arrives as a Parcelable extra and is read in initData. requestData and
 * the refresh callbacks ask MemeViewModel for recommended coins of that theme on the chain held in
 * MemeManager.memeChain. Results come back through recommendResultLiveData into onRecommendResult.
 * That method replaces the list on a refresh, appends on a load-more, and switches load-more on or
 * off depending on whether the last page had any rows.
 */
package com.selnenor.app.ui.meme

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityMemeTradeHistoryBinding
import app.paging.LoadResult
import meme.list.MemeSearchAdapter
import app.meme.ui.MemeViewModel
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinTheme
import com.selnenor.app.ui.view.CustomEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.LazyThreadSafetyMode

class MemeThemeActivity : BaseBindingActivity<ActivityMemeTradeHistoryBinding>() {
    /**
     * The view model is scoped to this activity; NONE skips lazy locking because it is only
     * touched from main-thread lifecycle and UI callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(
            MemeViewModel::class.java
        )
    }

    /**
     * lateinit and read by initView, requestData and the refresh callbacks, so initData must have
     * set it before any of them run.
     */
    lateinit var memeCoinTheme: MemeCoinTheme

    companion object {
        fun startThemeActivity(context: Context, coinTheme: MemeCoinTheme) {
            val intent =
                Intent(context, MemeThemeActivity::class.java).apply {
                    putExtra("coinTheme", coinTheme)
                    // Starting an activity from a non-Activity context, such as the application
                    // context, requires FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            context.startActivity(intent)
        }
    }

    override fun initData(): Boolean {
        // Returns true only when the "coinTheme" extra is present; without it memeCoinTheme stays
        // unset and false is returned.
        intent?.getParcelableExtra<MemeCoinTheme>("coinTheme")?.let {
            memeCoinTheme = it
            return true
        }
        return false
    }


    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MemeSearchAdapter(this) }

    override fun initView() {
        binding.apply {
            recyclerMeme.adapter = adapter
            topBar.setTitle(memeCoinTheme.theme)
            topBar.setTitleIcon(memeCoinTheme.logoUrl, 5)
        }
    }

    override fun bindListener() {
        with(binding.refreshLayout) {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Load-more is switched off while a refresh runs so a page request cannot
                    // overlap it; onRecommendResult turns it back on when rows arrive.
                    binding.refreshLayout.setEnableLoadMore(false)
                    viewModel.getRecommendData(
                        theme = memeCoinTheme.theme,
                        chainId = (MemeManager.memeChain.chainId),
                    )
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // refresh = false is how the view model is asked for the next page instead of
                    // the first one.
                    viewModel.getRecommendData(
                        theme = memeCoinTheme.theme,
                        refresh = false,
                        chainId = (MemeManager.memeChain.chainId),
                    )
                }
            })
        }
        adapter.setOnItemClickListener { holder, t ->
            startCoinDetail(holder, t as MemeCoinDetail)
        }
    }

    private fun startCoinDetail(holder: BaseViewHolder2, item: MemeCoinDetail) {
        // Only the coin's ccy and chainId are handed on; the detail screen loads the rest itself.
        MemeCoinDetailActivity.start(this, item.ccy, item.chainId)
    }

    override fun observeLiveData() {
        viewModel.recommendResultLiveData.observe(this) {
            onRecommendResult(it)
        }
    }

    override fun requestData() {
        // Every result, including an empty one, reaches onRecommendResult, which closes this
        // dialog.
        showLoadingDialog()
        viewModel.getRecommendData(
            theme = memeCoinTheme.theme,
            chainId = (MemeManager.memeChain.chainId),
        )
    }

    private fun onRecommendResult(result: LoadResult<List<MemeCoinDetail>>) {
        cancelLoadingDialog()
        // The empty view is built at most once, on the first empty refresh, and reused afterwards
        // because emptyView is then non-null.
        if (result.data.isNullOrEmpty() && result.isRefresh) {
            adapter.setEmptyViewEnable(true)
            if (adapter.emptyView == null) {
                CustomEmptyView(this).apply {
                    this.showEmpty(
                        CustomEmptyView.EmptyUIType.ImageTextType(
                            R.drawable.empty_no_data,
                            StringUtil.getString(R.string.meme_no_coins_found),
                        ),
                    )
                    adapter.setEmptyView(this, true)
                }
            }
        }
        // An empty or null page ends paging, so load-more stays off until a later result brings
        // rows.
        binding.refreshLayout.setEnableLoadMore(!result.data.isNullOrEmpty())
        if (result.isRefresh) {
            binding.refreshLayout.finishRefresh()
            adapter.setData(result.data)
        } else {
            binding.refreshLayout.finishLoadMore()
            result.data?.takeIf { data -> data.isNotEmpty() }?.let { data ->
                val count = adapter.itemCount
                adapter.getData().addAll(data)
                adapter.notifyItemRangeInserted(count, data.size)
            }
        }
    }
}
