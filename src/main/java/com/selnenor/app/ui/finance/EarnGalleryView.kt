/*
 * Shows earn products in a RecyclerView, either as flexible items (one cn3 per product) or fixed
 * items (one bn3 per currency group), and filters the current set by the search box text.
 * setProducts records the mode, rebuilds the cached list for that mode, then applies the current
 * keyword at once. After that, each text change re-runs the matching filter, so flexibleMode and
 * the two cached lists are the state shared between them. Five dn3 rows go to the adapter when the
 * view is built, before any setProducts call.
 */
package com.selnenor.app.ui.finance

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.databinding.FinEarnGalleryBinding
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.adapter.EarnAdapter
import com.selnenor.app.ui.finance.model.EarnProductAssets
import com.walletconnect.b86
import com.walletconnect.bn3
import com.walletconnect.cn3
import com.walletconnect.dn3
import com.walletconnect.er5
import com.walletconnect.w95

class EarnGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FinEarnGalleryBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = EarnAdapter(context)

    /**
     * Unfiltered lists that the filters always read from, so clearing the keyword restores the
     * full set without reloading products.
     */
    private var flexibleItems: List<cn3> = emptyList()
    private var fixedItems: List<bn3> = emptyList()
    /**
     * Chooses which cached list the search box filters; only setProducts changes it.
     */
    private var flexibleMode = false

    /**
     * Null until setParentPage is called, so focus gained before then triggers no call.
     */
    private var parentPage: er5? = null

    fun setParentPage(page: er5) {
        parentPage = page
    }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EarnGalleryView.adapter
        }
        // Placeholder rows shown until the products are loaded
        adapter.q(
            listOf<w95>(
                dn3(),
                dn3(),
                dn3(),
                dn3(),
                dn3()
            )
        )
        binding.btnSearchClear.setOnClickListener {
            binding.edtSearch.setText("")
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while there is text; clicking it sets empty text,
                // which lands here and shows the full list again.
                binding.btnSearchClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (flexibleMode) {
                    filterFlexibleItems()
                } else {
                    filterFixedItems()
                }
            }
        })
        binding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                parentPage?.J()
            }
        }

        // Returning true consumes the Done action; any other action returns false and keeps its
        // default handling.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                b86.b(context, binding.edtSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Redraws rows from the adapter's current data; the filtered list is not rebuilt.
     */
    fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    fun setProducts(data: EarnProductAssets, flexible: Boolean) {
        flexibleMode = flexible
        val items = mutableListOf<w95>().apply {
            if (flexible) {
                val flexibleItems = data.flexibleProducts.map { product ->
                    cn3(product)
                }
                addAll(flexibleItems)
                this@EarnGalleryView.flexibleItems = flexibleItems
            } else {
                // Built from the previous fixedItems before they are replaced: each old bn3's b()
                // maps to its d().productId, and a later duplicate b() overwrites an earlier one.
                // On the first fixed call the map is empty, so every group gets -1.
                val fixedPerCurrency = fixedItems.associateTo(LinkedHashMap<String, Long>()) {
                    it.b() to it.d().productId
                }
                // Each (currency, products) entry becomes one bn3 with its products sorted by
                // PeriodComparator and the id carried over from the old list, or -1 if that
                // currency was not there before.
                val fixedItems = data.fixedProducts.map { (currency, products) ->
                    val hottestProductId = fixedPerCurrency.getOrDefault(currency, -1L)
                    bn3(
                        currency,
                        products.sortedWith(PeriodComparator()),
                        hottestProductId
                    )
                }
                addAll(fixedItems)
                this@EarnGalleryView.fixedItems = fixedItems
            }
        }
        // Filtering right away means a keyword typed before the products arrived still applies to
        // them.
        if (flexible) {
            filterFlexibleItems()
        } else {
            filterFixedItems()
        }
    }

    private fun filterFixedItems() {
        // Fixed groups match when b() contains the keyword, ignoring case; for example "us" keeps
        // a group whose b() is "USDT".
        val searchKeyword = binding.edtSearch.text.toString().lowercase()
        if (searchKeyword.isEmpty()) {
            adapter.q(fixedItems)
        } else {
            adapter.q(fixedItems.filter { it.b().lowercase().contains(searchKeyword, ignoreCase = true) })
        }
    }

    private fun filterFlexibleItems() {
        val searchKeyword = binding.edtSearch.text.toString()
        if (searchKeyword.isEmpty()) {
            adapter.q(flexibleItems)
        } else {
            // Flexible items match on the wrapped product's currency field rather than on a group
            // key.
            adapter.q(flexibleItems.filter { it.b().currency.contains(searchKeyword, ignoreCase = true) })
        }
    }

    /**
     * Sorts by ascending calculationPeriodMultiplier; compareValues puts a null item or null
     * multiplier first, so 7, null, 30 becomes null, 7, 30.
     */
    class PeriodComparator : Comparator<FinProductData.FinHomeItem> {
        override fun compare(
            a: FinProductData.FinHomeItem?,
            b: FinProductData.FinHomeItem?
        ): Int {
            return compareValues(a?.calculationPeriodMultiplier, b?.calculationPeriodMultiplier)
        }
    }

}
