/*
 * Shows saving products grouped by currency in a list that can be filtered by keyword and expanded
 * group by group. loadData asks the view model for products on sale, and the observer cleans each
 * group's products, adjusts rates, sorts vouchers and products, then stores the groups in
 * savingGroups. onSearch filters savingGroups by currency and sends the result to both the adapter
 * and the empty-state view. The adapter is created before the observer is registered, because the
 * observer and onSearch both use it.
 */
package com.selnenor.app.ui.brilatia

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.teltera.BrilaTiaViewModel
import com.selnenor.app.databinding.FragmentSelnenorEarnSavingBinding
import com.selnenor.app.manager.trade.item.AddInterestVoucher
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.brilatia.adapter.SavingProductAdapter
import com.selnenor.app.ui.brilatia.bean.SavingGroupData

class SelnenorEarnSavingFragment : KeywordSearchFragment<FragmentSelnenorEarnSavingBinding>() {
    
    companion object {
        fun newInstance(): SelnenorEarnSavingFragment {
            return SelnenorEarnSavingFragment()
        }
    }
    
    /**
     * LazyThreadSafetyMode.NONE assumes the view model is only reached from the main thread, and
     * ViewModelProvider(this) scopes it to this fragment rather than to its activity.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BrilaTiaViewModel::class.java]
    }
    
    private lateinit var adapter: SavingProductAdapter
    /**
     * Holds the full, unfiltered groups, so each new keyword filters from the complete data rather
     * than from a previous search result.
     */
    private val savingGroups = mutableListOf<SavingGroupData>()
    
    override fun createViewBinding(container: ViewGroup?): FragmentSelnenorEarnSavingBinding {
        return FragmentSelnenorEarnSavingBinding.inflate(layoutInflater, container, false)
    }
    
    override fun initView() {
        setupRecyclerView()
        observeData()
    }
    
    override fun loadData() {
        viewModel.getSavingOnSale()
    }
    
    private fun setupRecyclerView() {
        adapter = SavingProductAdapter()
        binding.rvSaving.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The label is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@SelnenorEarnSavingFragment.adapter
        }
        
        adapter.setOnGroupClickListener { groupIndex ->
            toggleGroup(groupIndex)
        }
    }
    
    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards; a null response is ignored and the current list stays
        // on screen.
        viewModel.brilaTiaSavingBean.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                response.data?.let { groups ->
                    // Drop products that cannot be displayed
                    groups.forEach { group ->
                        group.products.removeIf { shouldRemoveProduct(it) }
                        
                        // Term 200 uses flexibleMaxRateEr when it is positive
                        group.products.forEach { product ->
                            if (product.term == 200 && product.flexibleMaxRateEr > 0) {
                                // For example, term 200 with rateEr 3 and flexibleMaxRateEr 5 ends
                                // with rateEr 5, while a flexibleMaxRateEr of 0 keeps 3.
                                product.rateEr = product.flexibleMaxRateEr
                            }
                            
                            // Sort add_interest_vouchers by endtime ascending
                            product.addInterestVouchers?.let { vouchers ->
                                if (vouchers.size > 1) {
                                    vouchers.sortWith { voucher, voucher1 -> compareByEndTime(voucher, voucher1) }
                                }
                            }
                        }
                        
                        // Default sorting: interest rate descending
                        group.products.let { products ->
                            if (products.size > 1) {
                                // This runs after the term 200 replacement, so a product raised
                                // from 3 to 5 is ordered by 5.
                                products.sortByDescending { it.rateEr }
                            }
                        }
                    }
                    // Clearing first replaces the previous emission instead of appending duplicate
                    // groups.
                    savingGroups.clear()
                    savingGroups.addAll(groups)
                    
                    // Apply search filter with current keyword
                    onSearch(preKeyword)
                } ?: run {
                    // Null data empties both the stored groups and the list, and shows the empty
                    // layout.
                    savingGroups.clear()
                    updateEmptyState(emptyList())
                    adapter.setData(emptyList())
                }
            }
        }
    }
    
    /**
     * @brief Filter out invalid products
     */
    private fun shouldRemoveProduct(pro: FinProductData.FinHomeItem): Boolean {
        // Negated so that removeIf drops exactly the products checkCanDisplay rejects.
        return !pro.checkCanDisplay()
    }
    

    
    /**
     * @brief Compare vouchers by end time for sorting
     */
    private fun compareByEndTime(voucher: AddInterestVoucher, voucher1: AddInterestVoucher): Int {
        val end1 = voucher.endTime
        val end2 = voucher1.endTime
        
        // Returns a positive value when the first voucher ends later and zero when both end
        // together, so earlier end times sort first. For example, endTime 5 against 3 is positive and 3 comes first.
        return end1.compareTo(end2)
    }
    
    override fun onSearch(keyword: String) {
        super.onSearch(keyword)
        // An empty keyword shows every group; otherwise matching is a case-insensitive substring
        // test on currency, so "us" matches "USDT".
        val filteredList = if (keyword.isEmpty()) {
            savingGroups
        } else {
            savingGroups.filter { group ->
                group.currency.contains(keyword, ignoreCase = true)
            }
        }
        updateEmptyState(filteredList)
        adapter.setData(filteredList)
    }
    
    private fun updateEmptyState(data: List<SavingGroupData>) {
        if (data.isEmpty()) {
            binding.rvSaving.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.rvSaving.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }
    
    private fun toggleGroup(groupIndex: Int) {
        // The index is passed through unchanged as reported by the adapter's group click listener.
        adapter.toggleGroup(groupIndex)
    }

}
