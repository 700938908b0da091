/*
 * Shows earn products grouped by currency in a RecyclerView, filtered by a search keyword. Until
 * fillData is called, the adapter holds ten default-constructed entries. fillData turns an
 * EarnProductAssets into one row per currency. For each currency it orders the products and picks
 * the highest rate and its tag, per product group and overall, then keeps the full list in items.
 * applyFilter runs from fillData and changeSearchKeyword and gives the adapter either all of items
 * or only the rows whose currency contains the keyword.
 */
package com.selnenor.app.ui.brilatia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.databinding.FinEarnGalleryBinding
import app.finance.FinTradeTabAdapter
import com.selnenor.app.manager.earn.bean.EarnProductTag
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.ui.finance.adapter.EarnCurrencyData
import com.selnenor.app.ui.finance.model.EarnProductAssets
import earn.EarnProductUtils

class EarnCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 定期产品按计息周期倍数排序
     */
    internal class FixedProductComparator : Comparator<FinHomeItem> {
        /**
         * Orders products by calculationPeriodMultiplier in ascending order, using compareValues.
         */
        override fun compare(o1: FinHomeItem, o2: FinHomeItem): Int {
            return compareValues(o1.calculationPeriodMultiplier, o2.calculationPeriodMultiplier)
        }

    }

    /**
     * 活动产品按计息周期倍数排序
     */
    internal class ActivityProductComparator : Comparator<FinHomeItem> {
        /**
         * Uses the same ascending order as the fixed comparator, as a separate type for activity
         * products.
         */
        override fun compare(o1: FinHomeItem, o2: FinHomeItem): Int {
            return compareValues(o1.calculationPeriodMultiplier, o2.calculationPeriodMultiplier)
        }
    }

    private val binding: FinEarnGalleryBinding
    private val adapter = FinTradeTabAdapter(context)
    /**
     * Holds the full, unfiltered rows from the last fillData. The adapter receives only the
     * filtered result of this list.
     */
    private var items: List<EarnCurrencyData> = listOf()


    init {
        binding = FinEarnGalleryBinding.inflate(LayoutInflater.from(context), this, true)


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EarnCurrencyView.adapter
        }
        // These placeholder rows stay in the adapter until fillData or changeSearchKeyword
        // replaces them.
        val testData = mutableListOf<EarnCurrencyData>()
        repeat(10) {
            testData.add(EarnCurrencyData())
        }
        adapter.data = testData
    }

    fun fillData(data: EarnProductAssets) {
        val currencyList = mutableListOf<EarnCurrencyData>()
        // Keeps each currency's expanded state from the previous rows, so a refresh leaves open
        // rows open. Currencies that are new in this call start collapsed.
        val map = mutableMapOf<String,Boolean>()
        items.forEach {
            map.put(it.currency,it.isExpand)
        }
        data.currencyList.forEach {
            // 获取 flexible 产品
            val flexibleProduct = data.flexibleProductMap[it]
            // 获取 fixed 和 activity 产品列表
            val sortedFixedProducts = data.fixedProductMap[it]?.sortedWith(FixedProductComparator())
            val sortedActivityProducts =
                data.activityProductMap[it]?.sortedWith(ActivityProductComparator())
            // 合并所有产品
            val list = mutableListOf<FinHomeItem>().apply {
                // Each row lists the flexible product first, then the fixed products and then the
                // activity products, each group sorted by period multiplier.
                if (flexibleProduct != null) add(flexibleProduct)
                addAll(sortedFixedProducts ?: emptyList())
                addAll(sortedActivityProducts ?: emptyList())
            }

            // 活期利率
            val flexibleRate = flexibleProduct?.rateEr ?: 0L
            val flexibleMark =
                flexibleProduct?.let { EarnProductUtils.getTagDisplay(context, it) } ?: EarnProductTag()
            // 定期最高利率
            val fixedDayRate = sortedFixedProducts?.maxOfOrNull { it.rateEr } ?: 0L
            // maxByOrNull picks the first product with the highest rateEr. On a tie, the product
            // with the shorter period, which sorts earlier, supplies the tag.
            val fixedDayMark = sortedFixedProducts?.maxByOrNull { it.rateEr }?.let { EarnProductUtils.getTagDisplay(context, it) }
                ?: EarnProductTag()
            // 活动最高利率
            val activityMonthRate = sortedActivityProducts?.maxOfOrNull { it.rateEr } ?: 0L
            val activityMonthMark =
                sortedActivityProducts?.maxByOrNull { it.rateEr }?.let { EarnProductUtils.getTagDisplay(context, it) }
                    ?: EarnProductTag()

            // 所有产品中的最高利率
            val totalMaxRate = maxOf(flexibleRate, maxOf(fixedDayRate, activityMonthRate))
            val totalMaxMark = list.maxByOrNull { it.rateEr }
                ?.let { EarnProductUtils.getTagDisplay(context, it) } ?: EarnProductTag()

            currencyList.add(
                EarnCurrencyData(
                    currency = it,
                    flexProduct = flexibleProduct,
                    fixProductList = sortedFixedProducts,
                    actProductList = sortedActivityProducts,
                    flexRate = flexibleRate,
                    flexTag = flexibleMark,
                    fixRate = fixedDayRate,
                    fixTag = fixedDayMark,
                    actRate = activityMonthRate,
                    actTag = activityMonthMark,
                    maxRate = totalMaxRate,
                    maxTag = totalMaxMark,
                    isExpand = map.getOrDefault(it,false)
                )
            )
        }

        this@EarnCurrencyView.items = currencyList
        applyFilter()
    }


    /**
     * 根据keyword过滤数据
     */
    private fun applyFilter() {
        val allItems = items
        // An empty keyword shows every row. Otherwise the match is a case-insensitive substring
        // test on the currency, so "usd" matches "USDT".
        val keyword = searchKeyword.lowercase()

        if (keyword.isEmpty()) {
            adapter.data = allItems
            return
        }

        val filteredList = allItems.filter {
            it.currency.lowercase().contains(keyword, ignoreCase = true)
        }
        adapter.data = filteredList
    }

    private var searchKeyword = ""

    /**
     * 更改搜索关键字
     */
    fun changeSearchKeyword(keyWord: String) {
        // Before any fillData call, items is empty, so this replaces the placeholder entries with
        // an empty list.
        this.searchKeyword = keyWord
        applyFilter()
    }
    fun changeShowNumber(){

    }
}
