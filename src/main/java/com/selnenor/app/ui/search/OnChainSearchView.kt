/*
 * Shows on-chain search results as a paged list driven by a shared MemeViewModel. search() stores
 * the keyword and asks for a fresh first page only when the keyword changes, and load-more asks
 * for further pages with that same stored keyword. Results arrive through recommendResultLiveData,
 * observed with the host activity as lifecycle owner: refresh results replace the list and switch
 * between list and empty view, while load-more results are appended or end paging. The view model
 * is obtained only when the context resolves to a BaseActivity; otherwise search and load-more do
 * nothing.
 */
package com.selnenor.app.ui.search

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.OnChainSearchHomeBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.meme.MemeCoinDetailActivity
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.view.CustomEmptyView
import app.meme.ui.MemeCoinListAdapter
import app.meme.ui.MemeViewModel
import app.util2.gone
import app.util2.show

class OnChainSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val adapter = MemeCoinListAdapter(context)
    /**
     * Inflates the layout into this FrameLayout and binds to its first child, which assumes no
     * other child was added before this point.
     */
    val binding: OnChainSearchHomeBinding = run {
        View.inflate(context, R.layout.on_chain_search_home, this)
        OnChainSearchHomeBinding.bind(getChildAt(0))
    }
    /**
     * Stays null when no BaseActivity host is found, which is why every call on it is made with a
     * safe call.
     */
    private var viewModel: MemeViewModel? = null

    /**
     * Last keyword passed to search; load-more reuses it so later pages belong to the same query,
     * and it is null before the first search.
     */
    private var keyword: String? = null
    var onItemClick: ((String) -> Unit)? = null

    init {
        binding.recyclerMemeSearchList.adapter = adapter
        // Reads the chain from MemeManager at the moment of loading, and passes false where search
        // passes true.
        binding.smartRefresh.setOnLoadMoreListener {
            viewModel?.getRecommendData(keyword, null, false, null, MemeManager.memeChain.chainId)
        }

        adapter.setOnItemClickListener { _, item -> item as MemeCoinDetail
            val intent = Intent(context, MemeCoinDetailActivity::class.java).apply {
                // Together these flags reuse a detail screen already on top of the task, and clear
                // any screens above an existing one, instead of stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("ccy", item.ccy)
                putExtra("from_page", "search.main")
                putExtra("chainId", item.chainId)
            }
            context.startActivity(intent)
            // Runs after the launch, with an empty string when the item has no coin.
            onItemClick?.invoke(item.coin ?: "")
        }
        // The host activity may be wrapped in a ContextWrapper
        val activity = context as? BaseActivity ?: (context as? ContextWrapper)?.baseContext as? BaseActivity
        if (activity != null) {
            viewModel = ViewModelProvider(activity)[MemeViewModel::class.java]
            viewModel?.recommendResultLiveData?.observe(activity) {
                if (it.isRefresh) {
                    // A new query may have more pages again, so the end-of-data state left by an
                    // earlier query is cleared.
                    binding.smartRefresh.setNoMoreData(false)
                    if (it.data.isNullOrEmpty()) {
                        binding.emptyView.show()
                        binding.emptyView.showEmpty(
                            CustomEmptyView.EmptyUIType.ImageTextType(
                                R.drawable.svg_empty_data, info = StringUtil.getString(
                                    R.string.orderNoRecord
                                )
                            )
                        )
                        binding.recyclerMemeSearchList.gone()
                    } else {
                        binding.emptyView.gone()
                        binding.recyclerMemeSearchList.show()
                    }
                    // Set even for an empty result, so the previous query's rows are dropped.
                    adapter.setData(it.data)
                } else {
                    if (it.data.isNullOrEmpty()) {
                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.smartRefresh.finishLoadMore()
                        // With 20 rows shown and 10 new ones, rows 20 to 29 are announced as
                        // inserted instead of redrawing the whole list.
                        val oldSize = adapter.data.size
                        adapter.data.addAll(it.data)
                        adapter.notifyItemRangeInserted(oldSize, it.data.size)
                    }
                }
            }
        }
    }

    fun search(keyword: String?) {
        // Repeating the same keyword, for example "abc" twice, sends no request, so an identical
        // search does not reload.
        if (this.keyword != keyword) {
            this.keyword = keyword
            viewModel?.getRecommendData(keyword, null, true, null, MemeManager.memeChain.chainId)
        }
    }
}
