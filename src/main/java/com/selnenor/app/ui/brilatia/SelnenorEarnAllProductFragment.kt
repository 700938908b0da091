/*
 * Shows the full list of product groups fetched through BrilaTiaViewModel, filtered by a keyword
 * against each group's currency. initView builds the RecyclerView and observes the ViewModel's
 * LiveData, then loadData asks the ViewModel to fetch. Each response replaces the cached allGroups
 * list and re-runs onSearch with the current preKeyword. onSearch filters that cache, switches
 * between the list and the empty layout, and hands the result to the adapter. initView must run
 * before any search, because onSearch uses the lateinit adapter.
 */
package com.selnenor.app.ui.brilatia

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.databinding.FragmentSelnenorEarnAllProductBinding
import com.selnenor.app.ui.brilatia.adapter.AllProductAdapter
import com.selnenor.app.ui.brilatia.bean.AllProductGroupData
import kotlin.LazyThreadSafetyMode
import app.teltera.BrilaTiaViewModel

// 功能:展示全部链上理财产品列表
class SelnenorEarnAllProductFragment : KeywordSearchFragment<FragmentSelnenorEarnAllProductBinding>() {

    /**
     * The ViewModel is built on first access with no locking, so that first read is expected on
     * the main thread.
     */
    private val lazyViewModel: BrilaTiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
       createViewModel()
    }

    private lateinit var adapter: AllProductAdapter
    /**
     * This holds the unfiltered data from the last response; searches always filter from here, so
     * clearing the keyword brings back every group.
     */
    private val allGroups = mutableListOf<AllProductGroupData>()

    companion object {
        fun newInstance(): SelnenorEarnAllProductFragment {
            return SelnenorEarnAllProductFragment()
        }
    }

    override fun initView() {
        setupRecyclerView()
        lazyViewModel.brilaTiaAllProductsBean.observe(viewLifecycleOwner) { response ->
            onAllProductsLoaded(response)
        }
    }

    override fun loadData() {
        lazyViewModel.getAllProducts()
    }

    override fun onSearch(keyword: String) {
        super.onSearch(keyword)
        // An empty keyword shows everything; otherwise the match is a case-insensitive substring
        // test, so "us" matches "USDT", and a null currency never matches.
        val filtered = if (keyword.isEmpty()) allGroups else allGroups.filter {
            it.currency?.contains(keyword, true) == true
        }
        // The empty state follows the filtered list, so a search with no matches shows the empty
        // layout even when data is loaded.
        updateEmptyState(filtered)
        adapter.setData(filtered)
    }

    private fun setupRecyclerView() {
        adapter = AllProductAdapter()
        binding.rvAll.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAll.adapter = adapter
        adapter.setOnGroupClickListener { groupIndex -> onGroupClicked(groupIndex) }
    }

    private fun onGroupClicked(groupIndex: Int) {
        toggleGroup(groupIndex)
    }

    private fun onAllProductsLoaded(response: BaseResponse<List<AllProductGroupData>>?) {
        // A null response is ignored and leaves the current list on screen.
        if (response == null) return
        response.data?.let { list ->
            allGroups.clear()
            allGroups.addAll(list)
            // Re-applying the active keyword keeps the on-screen filter after new data arrives.
            onSearch(preKeyword)
        } ?: run {
            // A response with null data clears the cache and shows the empty layout.
            allGroups.clear()
            updateEmptyState(emptyList())
            adapter.setData(emptyList())
        }
    }

    private fun updateEmptyState(data: List<AllProductGroupData>) {
        if (data.isEmpty()) {
            binding.rvAll.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.rvAll.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun createViewModel(): BrilaTiaViewModel {
        // Passing the fragment as owner scopes the ViewModel to this fragment, not to its
        // activity.
        return ViewModelProvider(this).get(BrilaTiaViewModel::class.java)
    }

    fun toggleGroup(groupIndex: Int) {
        adapter.toggleGroup(groupIndex)
    }

    override fun createViewBinding(
        container: ViewGroup?
    ): FragmentSelnenorEarnAllProductBinding {
        return FragmentSelnenorEarnAllProductBinding.inflate(layoutInflater, container, false)
    }
}
