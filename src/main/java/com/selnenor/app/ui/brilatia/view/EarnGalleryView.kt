/*
 * Shows earn products in a RecyclerView, either in flexible mode or in fixed mode. fillData wraps
 * the incoming assets as entity objects and stores them in flexibleList or fixedList. It then
 * filters that list by searchKeyword and hands the result to the adapter. changeSearchKeyword
 * reruns the same filter for whichever mode isFlexible records. Until fillData runs, the adapter
 * holds five placeholder rows, and a keyword change made before then filters the empty fixedList.
 */
package com.selnenor.app.ui.brilatia.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.databinding.FinEarnGalleryBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.adapter.EarnAdapter
import com.selnenor.app.ui.finance.model.EarnProductAssets
import app.finance.EarnEntityFixed
import app.finance.EarnEntityFlexible
import app.finance.WalletItemViewType

class EarnGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by fillData. It decides which stored list changeSearchKeyword filters.
     */
    var isFlexible = false
    private val binding = FinEarnGalleryBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = EarnAdapter(context)
    /**
     * The full, unfiltered lists are kept here so that each keyword change filters the complete
     * set rather than the previous result.
     */
    var flexibleList = listOf<EarnEntityFlexible>()
    var fixedList = listOf<EarnEntityFixed>()
    /**
     * An empty keyword disables filtering, so the whole list is shown.
     */
    var searchKeyword = ""

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // placeholder items shown until real data arrives
        val data = mutableListOf<Any>()
        repeat(5) {
            data += WalletItemViewType()
        }
        adapter.setData(data)
    }

    fun changeSearchKeyword(keyWord: String) {
        searchKeyword = keyWord
        if (isFlexible) {
            filterFlexibleProducts()
        } else {
            filterFixedProducts()
        }
    }

    /**
     * Rebinds every current row without changing the data set, so anything the adapter reads at
     * bind time is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeShowNumber() {
        adapter.notifyDataSetChanged()
    }

    fun fillData(data: EarnProductAssets, isFlexible: Boolean) {
        this.isFlexible = isFlexible
        val list = mutableListOf<Any>()
        if (isFlexible) {
            val flexibleList = data.flexibleProductList.map { EarnEntityFlexible(it) }
            list.addAll(flexibleList)
            this.flexibleList = flexibleList
        } else {
            // keep the product each currency had selected before the refresh
            val selectedProductIds = mutableMapOf<String, Long>()
            fixedList.forEach { selectedProductIds[it.currency] = it.selectProduct.productId }
            // Each currency's products are sorted by CalculationPeriodComparator before wrapping,
            // so they run from the smallest calculationPeriodMultiplier up.
            val mapResult = data.fixedProductMap.map { entry ->
                EarnEntityFixed(
                    entry.key, entry.value.sortedWith(CalculationPeriodComparator()),
                    selectedProductIds.getOrDefault(entry.key, -1L)
                )
            }
            list.addAll(mapResult)
            this.fixedList = mapResult
        }
        if (isFlexible) {
            filterFlexibleProducts()
        } else {
            filterFixedProducts()
        }
    }

    private fun filterFlexibleProducts() {
        if (searchKeyword.isNotEmpty()) {
            // The match ignores case and looks only at the product currency. For example, the
            // keyword "bt" matches "BTC".
            adapter.setData(flexibleList.filter { it.product.currency.contains(searchKeyword, true) })
        } else {
            adapter.setData(flexibleList)
        }
    }

    private fun filterFixedProducts() {
        // The keyword is lowercased once, and the empty check runs on the lowercased copy.
        val key = searchKeyword.lowercase()
        if (key.isEmpty()) {
            adapter.setData(fixedList)
        } else {
            adapter.setData(fixedList.filter { it.currency.lowercase().contains(key, true) })
        }
    }

    /**
     * 周期排序
     */
    class CalculationPeriodComparator : Comparator<FinProductData.FinHomeItem> {
        /**
         * Compares by calculationPeriodMultiplier only, in ascending order, so items with equal
         * multipliers compare as 0.
         */
        override fun compare(o1: FinProductData.FinHomeItem, o2: FinProductData.FinHomeItem): Int {
            return compareValues(o1.calculationPeriodMultiplier, o2.calculationPeriodMultiplier)
        }
    }
}
