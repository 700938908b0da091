/*
 * Hosts a pull-to-refresh list backed by a ListLoader. Refresh and load-more gestures call the
 * loader. The loader's data callback switches between the list and an empty view, feeds the
 * adapter and ends both refresh animations. Until setupLoader is called, gestures and loadInitial
 * do nothing.
 */
package com.selnenor.app.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.pager.ListLoader
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.app.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommonListLoaderView<T>: FrameLayout {
    private var loader: ListLoader<T>? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var emptyView: View
    private lateinit var recyclerView: RecyclerView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_common_base_list_loader_view, this)

        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                loader?.loadInitial()
            }
            setOnLoadMoreListener {
                loader?.loadNext()
            }
        }
        emptyView = findViewById<View>(R.id.layout_empty)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = SelnenorLinearLayoutManager(context)
        }
    }

    fun setupLoader(loader: ListLoader<T>) {
        this.loader = loader
        val listAdapter = loader.getListAdapter()
        recyclerView.adapter = listAdapter
        // The third callback argument is ignored; allLoaded turns off further load-more once every
        // page is in.
        loader.setDataChangeCallback { data, allLoaded, _ ->
            if (data.isEmpty()) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                listAdapter.setData(data)
            }
            // Both finish calls run on every update, so whichever gesture started the load is
            // stopped.
            refreshLayout.setNoMoreData(allLoaded)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    fun loadInitial() {
        loader?.loadInitial()
    }

    /**
     * Removes the item from the adapter's own list, then passes that list back through setData to
     * redraw; a null item or absent loader does nothing.
     */
    fun deleteSingleItemData(t: T?) {
        if (t == null) return
        loader?.getListAdapter()?.let {adapter ->
            adapter.getData().apply {
                remove(t)
            }.let {
                adapter.setData(it)
            }
        }
    }

    /**
     * Starts the refresh animation, which fires the refresh listener and so loadInitial.
     */
    fun autoRefresh() {
        refreshLayout.autoRefresh()
    }
}
