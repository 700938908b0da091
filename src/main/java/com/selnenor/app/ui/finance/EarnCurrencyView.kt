/*
 * Shows a searchable list of earn currencies, one entry per symbol. Before any data arrives, ten
 * empty entries go to the adapter. loadAssets builds the entries from flexible, fixed and
 * structure products and keeps each symbol's expanded state, then stores the full list in
 * currencies and runs filterCurrencies. Each search edit toggles the clear button and runs
 * filterCurrencies again. Focus on the search box reaches parentPage only after setParentPage has
 * been called.
 */
package com.selnenor.app.ui.finance

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.databinding.FinEarnGalleryBinding
import com.selnenor.app.manager.earn.bean.EarnProductTag
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.adapter.EarnCurrencyData
import com.selnenor.app.ui.finance.model.EarnProductAssets
import com.walletconnect.b86
import com.walletconnect.er5
import com.walletconnect.sm3
import com.walletconnect.wx1
import java.util.Comparator

class EarnCurrencyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var parentPage: er5? = null
    /**
     * Holds the full, unfiltered list that filterCurrencies reads; assigning it from outside does
     * not refresh the adapter until the next load or search edit.
     */
    var currencies = emptyList<EarnCurrencyData>()
    private val adapter = sm3(context)
    private val binding = FinEarnGalleryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EarnCurrencyView.adapter
        }
        // Ten default entries stand in until the first filterCurrencies call replaces them.
        val shimmerData = mutableListOf<EarnCurrencyData>().apply {
            repeat(10) { add(EarnCurrencyData()) }
        }
        adapter.q(shimmerData)
        binding.btnSearchClear.setOnClickListener {
            binding.edtSearch.setText("")
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Also runs for the clear button's setText(""), so clearing hides the button and
            // restores the full list.
            override fun afterTextChanged(s: Editable?) {
                binding.btnSearchClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                filterCurrencies()
            }
        })
        // parentPage stays null until setParentPage, so focus before then does nothing.
        binding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                parentPage?.J()
            }
        }
        // Returns true only for IME_ACTION_DONE, consuming that action; any other action falls
        // through to default handling.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                b86.b(context, binding.edtSearch)
                true
            } else {
                false
            }
        }
    }

    fun loadAssets(data: EarnProductAssets) {
        val currencies = mutableListOf<EarnCurrencyData>()
        // Keep each symbol's state from the previous list
        val saved = this.currencies.associate { it.symbol() to it.expanded() }
        data.symbols().forEach { symbol ->
            val f = data.flexibleProducts()[symbol]
            // The fixed and structure lists are sorted by calculationPeriodMultiplier, and the
            // products list keeps flexible first, then fixed, then structure.
            val s = data.fixedProducts()[symbol]?.sortedWith(CalculationPeriodComparator())
            val b = data.structureProducts()[symbol]?.sortedWith(CalculationPeriodComparatorAlt())
            val products = mutableListOf<FinProductData.FinHomeItem>().apply {
                f?.let { add(it) }
                s?.let { addAll(it) }
                b?.let { addAll(it) }
            }
            // A missing category gives a rate of 0 and a default EarnProductTag; for example
            // flexible 5, fixed 3 and 8, no structure gives rate 8 and bestRate from the fixed
            // item at 8.
            val flexibleRate = f?.rateEr ?: 0L
            val flexibleRateTag = f?.getTagDisplay(context) ?: EarnProductTag()
            val fixedRate = s?.maxOfOrNull { p -> p.rateEr } ?: 0L
            val symbolPid = s?.maxByOrNull { p -> p.rateEr }?.getTagDisplay(context) ?: EarnProductTag()
            val structureRate = b?.maxOfOrNull { p -> p.rateEr } ?: 0L
            val structurePid = b?.maxByOrNull { p -> p.rateEr }?.getTagDisplay(context) ?: EarnProductTag()
            val rate = maxOf(flexibleRate, fixedRate, structureRate)
            // maxByOrNull keeps the first of equal maxima, so a flexible rate tying the best fixed
            // rate takes the tag from the flexible product.
            val bestRate = products.maxByOrNull { p -> p.rateEr }?.getTagDisplay(context) ?: EarnProductTag()
            currencies.add(
                EarnCurrencyData(
                    symbol,
                    f,
                    s,
                    b,
                    flexibleRate,
                    flexibleRateTag,
                    fixedRate,
                    symbolPid,
                    structureRate,
                    structurePid,
                    rate,
                    bestRate,
                    saved.getOrDefault(symbol, false),
                )
            )
        }
        // Assigned before filterCurrencies because that method reads the field, not the local
        // list.
        this.currencies = currencies
        filterCurrencies()
    }

    private fun filterCurrencies() {
        val cs = currencies
        // An empty keyword passes the whole list; otherwise the match is a case-insensitive
        // substring of the symbol, so "bt" matches "BTC".
        val keyword = binding.edtSearch.text.toString().lowercase()
        if (keyword.isEmpty()) {
            adapter.q(cs)
        } else {
            adapter.q(cs.filter { it.symbol().lowercase().contains(keyword, ignoreCase = true) })
        }
    }

    fun setParentPage(page: er5) {
        parentPage = page
    }


    /**
     * Both comparators order by calculationPeriodMultiplier through the same call, so fixed and
     * structure lists sort the same way.
     */
    private class CalculationPeriodComparator : Comparator<FinProductData.FinHomeItem> {
        override fun compare(o1: FinProductData.FinHomeItem, o2: FinProductData.FinHomeItem): Int {
            return wx1.d(o1.calculationPeriodMultiplier, o2.calculationPeriodMultiplier)
        }
    }

    private class CalculationPeriodComparatorAlt : Comparator<FinProductData.FinHomeItem> {
        override fun compare(o1: FinProductData.FinHomeItem, o2: FinProductData.FinHomeItem): Int {
            return wx1.d(o1.calculationPeriodMultiplier, o2.calculationPeriodMultiplier)
        }
    }
}
