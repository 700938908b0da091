/*
 * Shows the on-chain earn products in a list that can be narrowed by keyword. loadData asks the
 * view model for products, and the observer set up in initView copies each non-null result into
 * products, then runs onSearch again with preKeyword so a new list keeps the current search.
 * onSearch filters products and switches between the list and the empty layout. The Stake and
 * Redeem buttons of a card open their activities with the product's fields, with defaults in place
 * of nulls.
 */
package com.selnenor.app.ui.brilatia

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.brilatia.ui.EarnProductAdapter2
import app.teltera.BrilaTiaViewModel
import com.selnenor.app.databinding.FragmentSelnenorEarnBrilaTiaBinding
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductBean

// 功能:展示链上赚币产品列表
class SelnenorEarnBrilaTiaFragment : KeywordSearchFragment<FragmentSelnenorEarnBrilaTiaBinding>() {

    /**
     * Scoped to this fragment and created on first use; NONE skips locking, which holds only while
     * it is used from the main thread.
     */
    private val viewModel: BrilaTiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BrilaTiaViewModel::class.java]
    }

    private lateinit var adapter: EarnProductAdapter2

    /**
     * The full, unfiltered product list; search always filters from it.
     */
    private val products = mutableListOf<BrilaTiaProductBean>()

    companion object {
        fun newInstance(): SelnenorEarnBrilaTiaFragment {
            return SelnenorEarnBrilaTiaFragment()
        }
    }

    override fun initView() {
        adapter = EarnProductAdapter2()
        binding.rvBrilaTia.layoutManager = LinearLayoutManager(binding.rvBrilaTia.context)
        binding.rvBrilaTia.adapter = adapter
        binding.rvBrilaTia.addItemDecoration(BrilaTiaItemDecoration())
        adapter.setOnStakeClickListener { openStake(it) }
        adapter.setOnRedeemClickListener { openRedeem(it) }
        viewModel.brilaTiaBean.observe(viewLifecycleOwner) {
            // A null value keeps the list already shown.
            if (it == null) return@observe
            products.clear()
            // When data or rows is null, products stays empty, so the empty layout shows.
            it.data?.rows?.let { rows -> products.addAll(rows) }
            onSearch(preKeyword)
        }
    }

    override fun loadData() {
        viewModel.getOEProducts()
    }

    /**
     * An empty keyword shows every product; otherwise a product matches when currencyName or
     * receiptAsset contains the keyword, ignoring case.
     */
    override fun onSearch(keyword: String) {
        super.onSearch(keyword)
        // Before the view exists the keyword is only queued; it is applied in initView's observer.
        if (view == null) return
        // Matching ignores case, so the keyword "ti" matches a currencyName of "TIA".
        val filtered = if (keyword.isEmpty()) products else products.filter { product ->
            product.currencyName?.contains(keyword, ignoreCase = true) == true ||
                product.receiptAsset?.contains(keyword, ignoreCase = true) == true
        }
        // Exactly one of the list and the empty layout is visible after each search.
        binding.rvBrilaTia.isVisible = filtered.isNotEmpty()
        binding.emptyLayout.isVisible = filtered.isEmpty()
        adapter.setData(filtered)
    }

    private fun openStake(product: BrilaTiaProductBean) {
        // A missing id or currency becomes 0, a missing string becomes "", and a missing term
        // becomes 200; popupType and assetsInfo are passed on even when null.
        SelnenorBrilaTiaStakeActivity.startV2(
            requireContext(),
            product.productId ?: 0L,
            product.currency ?: 0,
            product.currencyName ?: "",
            product.protocol ?: "",
            product.receiptAsset ?: "",
            product.term ?: 200,
            product.popupType,
            product.assetsInfo
        )
    }

    /**
     * Uses the same defaults as openStake, so both screens get the same values for a product.
     */
    private fun openRedeem(product: BrilaTiaProductBean) {
        SelnenorBrilaTiaRedeemActivity.startV2(
            requireContext(),
            product.productId ?: 0L,
            product.currency ?: 0,
            product.currencyName ?: "",
            product.protocol ?: "",
            product.receiptAsset ?: "",
            product.term ?: 200,
            product.popupType,
            product.assetsInfo
        )
    }

    override fun createViewBinding(container: ViewGroup?): FragmentSelnenorEarnBrilaTiaBinding {
        return FragmentSelnenorEarnBrilaTiaBinding.inflate(layoutInflater, container, false)
    }
}
