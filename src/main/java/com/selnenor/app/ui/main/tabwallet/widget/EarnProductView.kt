/*
 * Shows the user's earn holdings as a collapsible list of category headers and their items, built
 * from flexible and fixed savings orders, on-chain pools, a BTC vault entry and launch pools. Each
 * source except the vault is kept in its own category field. fillSavingData and the refresh
 * methods replace a field while keeping its expanded flag, then call rebuildList, which flattens
 * the fields in a fixed order into the adapter's data. Until the first rebuild the list holds one
 * skeleton row. Header taps expand or collapse through the adapter, and two methods send payload
 * notifications for partial rebinds.
 */
package com.selnenor.app.ui.main.tabwallet.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.selnenor.app.R
import com.selnenor.app.databinding.FinEarnGalleryBinding
import com.selnenor.app.manager.earn.OnChainPoolManager
import com.selnenor.app.manager.launchpool.LaunchPoolManager
import com.selnenor.app.manager.trade.item.FinActiveOrderBean
import com.selnenor.app.ui.main.tabwallet.adapter.EarnProductAdapter
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductBTCVaultBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductCategoryBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductLaunchPoolBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductOnChainBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductSavingBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductSkeletonBean
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.brilatia.SelnenorEarnActivity
import network.YieldRewardManager

class EarnProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: FinEarnGalleryBinding

    /**
     * Created once and shared by the RecyclerView, the click handlers and every rebuild; its data
     * list is also read back to find the current BTC vault header.
     */
    private val adapter = EarnProductAdapter(context)
    /**
     * Each category field is null when its source has no items, and addCategoryItems then leaves
     * it out of the list.
     */
    private var savingCategory: ExpandableItem? = null
    private var fixedSavingCategory: ExpandableItem? = null
    private var onChainCategory: ExpandableItem? = null
    private var launchPoolCategory: ExpandableItem? = null

    init {
        val binding = FinEarnGalleryBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EarnProductView.adapter
        }

        val data = mutableListOf<Any>()
        // A single skeleton placeholder shows until rebuildList first replaces the data.
        data.add(EarnProductSkeletonBean())

        adapter.setData(data)
        // onCategoryClick acts only on header items and ignores any other row.
        adapter.setOnItemClickListener { _, item ->
            onCategoryClick(item as ExpandableItem)
        }

        // The footer and its explore button are both optional; if either is missing, no click
        // handler is set.
        adapter.footerView?.let { view ->
            view.findViewById<MaterialButton?>(R.id.btnExplore)
                ?.let { button ->
                    // Ignore clicks that come within 500 ms of the last handled one
                    var lastClickTime = 0L
                    button.setOnClickListener {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime > 500) {
                            lastClickTime = now
                            context.startActivity(Intent(context, SelnenorEarnActivity::class.java))
                        }
                    }
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeShowNumber() {
        // Notifies every row with the pay_load_asset_shown_changed payload, so rows get a partial
        // rebind keyed on that string rather than a full one.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "pay_load_asset_shown_changed")
    }

    private fun addCategoryItems(category: ExpandableItem?, data: ArrayList<Any>) {
        val category = category ?: return
        // A category with no sub-items is skipped, header included; an expanded one is followed by
        // all its sub-items, and a collapsed one adds only its header.
        if (category.subItems.isEmpty()) return
        data.add(category)
        if (category.isExpand) {
            data.addAll(category.subItems)
        }
    }

    private fun onCategoryClick(data: ExpandableItem) {
        if (data !is EarnProductCategoryBean) return
        adapter.collapseOrExpand(data)
    }

    /**
     * List order is flexible savings, fixed savings, on-chain, BTC vault, then launch pool; each
     * refresh method may call this, so refreshData can rebuild the whole list up to three times.
     */
    fun rebuildList() {
        val data = arrayListOf<Any>()
        addCategoryItems(savingCategory, data)
        addCategoryItems(fixedSavingCategory, data)
        addCategoryItems(onChainCategory, data)
        addBtcVaultCategory(data)
        addCategoryItems(launchPoolCategory, data)

        adapter.setData(data)
    }

    fun fillSavingData(data: List<FinActiveOrderBean>) {
        val flexibleOrderList = mutableListOf<EarnProductSavingBean>()
        val fixedOrderList = mutableListOf<EarnProductSavingBean>()

        // Orders with term 100 go to the fixed list and all others to the flexible list. The
        // stored index is the position in the input list, so for terms [30, 100, 30] the flexible
        // items get 0 and 2 and the fixed item gets 1.
        data.forEachIndexed { i, it ->
            if (it.term == 100) {
                fixedOrderList.add(EarnProductSavingBean(i, it.currency, it))
            } else {
                flexibleOrderList.add(EarnProductSavingBean(i, it.currency, it))
            }
        }

        savingCategory = if (flexibleOrderList.isEmpty()) null else {
            EarnProductCategoryBean(
                type = 0,
                items = flexibleOrderList,
            ).apply {
                // Copies the expanded flag from the category being replaced, so a refresh keeps
                // the user's choice; a first fill starts collapsed.
                isExpand = savingCategory?.isExpand ?: false
            }
        }

        fixedSavingCategory = if (fixedOrderList.isEmpty()) null else {
            EarnProductCategoryBean(
                type = 1,
                items = fixedOrderList,
            ).apply {
                isExpand = fixedSavingCategory?.isExpand ?: false
            }
        }

        rebuildList()
    }

    fun refreshData() {
        refreshLaunchPool()
        refreshOnChain()
        refreshBtcValue()
    }

    fun refreshFiatValue() {
        // Only header rows are notified, with the fiat payload; item rows are not.
        adapter.data.forEachIndexed { index, item ->
            if (item is EarnProductCategoryBean) {
                adapter.notifyItemChanged(index, "pay_load_refresh_fiat_value")
            }
        }
    }

    // Category type 4 holds the BTC vault entry
    private fun addBtcVaultCategory(data: ArrayList<Any>) {
        // Looked up in the adapter's current data before it is replaced, so the vault header's
        // expanded flag carries across the rebuild; with no header shown yet, it starts collapsed.
        val btcCategory = adapter.data.firstOrNull { it is EarnProductCategoryBean && it.type == 4 }
        // When offline no vault header is added, which is how a rebuild removes it from the list.
        if (!YieldRewardManager.isOnline()) return
        val isExpand = (btcCategory as? ExpandableItem)?.isExpand ?: false
        // The vault category always has exactly one child, a new EarnProductBTCVaultBean.
        val btcVaultList = listOf(EarnProductBTCVaultBean()) as List<ExpandableItem>
        EarnProductCategoryBean(
            type = 4,
            items = btcVaultList,
        ).apply {
            this.isExpand = isExpand
        }.let {
            data.add(it)
            if (isExpand) {
                data.addAll(btcVaultList)
            }
        }
    }

    fun refreshBtcValue(): List<EarnProductBTCVaultBean> {
        val data = adapter.data
        // There are four cases. No header and online rebuilds to add it. A header and online only
        // redraws the vault row, which is found only while the header is expanded. A header and
        // offline rebuilds to remove it. No header and offline does nothing.
        val btcCategory = data.firstOrNull { it is EarnProductCategoryBean && it.type == 4 }
        if (btcCategory == null) {
            if (YieldRewardManager.isOnline()) rebuildList()
        } else {
            if (YieldRewardManager.isOnline()) {
                data.indexOfFirst { it is EarnProductBTCVaultBean }
                    .takeIf { it >= 0 }
                    ?.let { adapter.notifyItemChanged(it) }
            } else {
                rebuildList()
            }
        }
        EarnProductBTCVaultBean()
        return emptyList()
    }

    fun refreshLaunchPool() {
        // Read before the field is replaced, so the new category inherits the old expanded flag.
        val isCategoryExpand = launchPoolCategory?.isExpand ?: false
        var i = 0
        // A null or empty entity list clears the category. Otherwise items are numbered from 0 in
        // list order, and each entity is asserted non-null, so a null element throws.
        LaunchPoolManager.getInstance().entityList.takeIf { !it.isNullOrEmpty() }?.map {
            EarnProductLaunchPoolBean(i++, it!!)
        }?.let { items ->
            launchPoolCategory = EarnProductCategoryBean(
                type = 3,
                items = items,
            ).apply {
                isExpand = isCategoryExpand
            }
        } ?: run { launchPoolCategory = null }
        rebuildList()
    }


    fun refreshOnChain() {
        val isExpand = onChainCategory?.isExpand ?: false
        var i = 0
        // An empty on-chain list clears the category, as in refreshLaunchPool; otherwise items are
        // numbered from 0 in list order.
        onChainCategory = OnChainPoolManager.entityList.map {
            EarnProductOnChainBean(i++, it)
        }.takeIf { it.isNotEmpty() }?.let {
            EarnProductCategoryBean(
                type = 2,
                items = it,
            ).apply {
                this.isExpand = isExpand
            }
        }
        rebuildList()
    }
}
