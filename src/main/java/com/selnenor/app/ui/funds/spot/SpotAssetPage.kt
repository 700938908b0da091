/*
 * Shows the spot wallet's per-coin asset list as a tab page and keeps it current by polling. While
 * the tab is visible, AssetPollingTask reloads rows from SpotAssetRepository at a 1000 ms
 * interval, optionally narrows them to the current symbol's two currencies, sorts them and hands
 * the result to fillData, which feeds the adapter. The hide-others flag and the sort type are
 * shared fields read on each load. The sort and cost dialogs change state and force an immediate
 * reload. onCreateView must run before polling starts, because fillData and the sort label use the
 * lateinit binding and adapter.
 */
package com.selnenor.app.ui.funds.spot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.android.runtime.task.PollingTask
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutSpotpnlAssetPageBinding
import com.selnenor.app.ui.funds.spot.assets.SpotAssetPageAdapter
import com.selnenor.app.ui.funds.spot.data.SpotAssetSortType
import com.selnenor.app.ui.funds.spot.dialog.CostFormulaDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotAssetSortSelectionDialog
import com.selnenor.app.ui.trade.spot.tabview.OrderTabPage
import app.asset.AssetCoinEntity
import spot.asset.SpotAssetRepository

/**
 * 现货钱包 - 资产 Tab 页面
 */
class SpotAssetPage(
    context: Context,
    pageType: Int
) : OrderTabPage(context, pageType) {

    /**
     * Set in onCreateView; any earlier use of the views or the adapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutSpotpnlAssetPageBinding
    private lateinit var adapter: SpotAssetPageAdapter

    // ==================== 资产数据轮询 ====================
    private val assetTask = AssetPollingTask()

    /** 是否过滤显示当前交易对币种 */
    var hideOthersFilter: Boolean = false
    /** 当前排序类型 */
    var currentSortType: SpotAssetSortType = SpotAssetSortType.VALUATION

    /**
     * 资产数据轮询任务
     * 间隔 1000ms 加载资产数据
     */
    private inner class AssetPollingTask : PollingTask<List<AssetCoinEntity>>("SpotAssetPage", 1000) {

        /**
         * 根据当前交易对过滤币种
         * 只保留当前交易对的 base 和 quote 币种
         */
        private fun filterBySymbolCurrency(list: List<AssetCoinEntity>): List<AssetCoinEntity> {
            // With the filter off, every row passes through unchanged.
            if (!hideOthersFilter) return list

            // mSymbol is the page's current trading symbol; if no spot product matches it, the
            // list is returned unfiltered rather than emptied.
            val product = ConfigManager.getInstance().getSpotProductsBySymbol(mSymbol)
            if (product == null) return list

            val baseCurrency = product.baseCurrency
            val quoteCurrency = product.quoteCurrency

            // Example: a product with base BTC and quote USDT keeps only the BTC and USDT rows.
            return list.filter {
                it.currency == baseCurrency || it.currency == quoteCurrency
            }
        }

        /**
         * 排序资产列表
         *
         * 排序规则：
         * 1. USDT 始终排在最前
         * 2. USDC 紧随其后
         * 3. 其他币种按筛选条件排序（默认按 USD 估值降序）
         */
        private fun sortAssets(list: List<AssetCoinEntity>): List<AssetCoinEntity> {
            // Reading the field once keeps a single sort type for the whole sort, even if the
            // field is reassigned while it runs.
            val sortType = currentSortType  // 捕获变量
            // partition keeps input order within each half, and the stable half is always ordered
            // USDT then USDC, never by the chosen sort type.
            val stablePrefix = listOf("USDT", "USDC")

            // 分离稳定币和其他币种
            val (stableCoins, otherCoins) = list.partition { it.currency in stablePrefix }

            // 稳定币按 USDT, USDC 顺序排列
            val sortedStable = stableCoins.sortedWith(CurrencyOrderComparator(stablePrefix))

            // 其他币种按选中的排序类型排序
            val sortedOthers: List<AssetCoinEntity> = when (sortType) {
                SpotAssetSortType.ROI -> {
                    // 收益率
                    otherCoins.sortedWith(RoiThenCurrencyComparator(RoiComparator()))
                }
                SpotAssetSortType.PNL -> {
                    // 收益
                    otherCoins.sortedWith(PnlThenCurrencyComparator(PnlComparator()))
                }
                else -> {
                    // 默认按资产估值（USD）
                    otherCoins.sortedWith(UsdValueThenCurrencyComparator(UsdValueComparator()))
                }
            }

            // Stable coins always lead, e.g. USDT, USDC, BTC, ETH for a valuation sort where BTC
            // is worth more USD than ETH.
            return sortedStable + sortedOthers
        }

        override fun loadDataBackground(): List<AssetCoinEntity> {
            val rawList = SpotAssetRepository.getAssetData(true, false)
            // 先过滤，再排序
            val filteredList = filterBySymbolCurrency(rawList)
            // Filtering first means the comparators only see rows that will be shown.
            return sortAssets(filteredList)
        }

        override fun onPostData(data: List<AssetCoinEntity>) {
            // Poll results reach the adapter only through this call.
            fillData(data)
        }
    }

    /** 按指定币种顺序排序 */
    private class CurrencyOrderComparator(private val order: List<String>) : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            // Only stable coins reach this comparator, so each index is 0 or 1; USDC against USDT
            // gives 1 against 0, which puts USDT first.
            val indexA = order.indexOf(a.currency)
            val indexB = order.indexOf(b.currency)
            return indexA.compareTo(indexB)
        }
    }

    /** 按 ROI 降序排序 */
    private class RoiComparator : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            // The arguments are swapped to sort descending, so an ROI of 0.3 comes before 0.1;
            // compareValues ranks null lowest, so a null ROI sorts after every value.
            return compareValues(b.totalRoi, a.totalRoi)  // 降序
        }
    }

    /** ROI 相等时按币种名称排序 */
    private class RoiThenCurrencyComparator(private val roiComparator: Comparator<AssetCoinEntity>) : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            val roiCompare = roiComparator.compare(a, b)
            if (roiCompare != 0) return roiCompare
            // Example: BTC and ETH with equal ROI come out as BTC before ETH, which gives the same
            // order on every poll.
            return compareValues(a.currency, b.currency)  // 升序
        }
    }

    /** 按 PNL 降序排序 */
    private class PnlComparator : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            // Uses the same swapped-argument descending order as the ROI comparator, applied to
            // totalPnlValue.
            return compareValues(b.totalPnlValue, a.totalPnlValue)  // 降序
        }
    }

    /** PNL 相等时按币种名称排序 */
    private class PnlThenCurrencyComparator(private val pnlComparator: Comparator<AssetCoinEntity>) : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            val pnlCompare = pnlComparator.compare(a, b)
            if (pnlCompare != 0) return pnlCompare
            return compareValues(a.currency, b.currency)  // 升序
        }
    }

    /** 按 USD 价值降序排序 */
    private class UsdValueComparator : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            // Uses the same descending rule, applied to totalUsdValue; this is the default order
            // used by the else branch in sortAssets.
            return compareValues(b.totalUsdValue, a.totalUsdValue)  // 降序
        }
    }

    /** USD 价值相等时按币种名称排序 */
    private class UsdValueThenCurrencyComparator(private val valueComparator: Comparator<AssetCoinEntity>) : Comparator<AssetCoinEntity> {
        override fun compare(a: AssetCoinEntity, b: AssetCoinEntity): Int {
            val valueCompare = valueComparator.compare(a, b)
            if (valueCompare != 0) return valueCompare
            return compareValues(a.currency, b.currency)  // 升序
        }
    }

    // ==================== OrderTabPage 实现 ====================

    override fun getTitle(): CharSequence = mContext.getString(R.string.investmentAssets)

    override fun onCreateView(container: ViewGroup): View {
        binding = LayoutSpotpnlAssetPageBinding.inflate(LayoutInflater.from(mContext), container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onPageUserVisibleChange(visible: Boolean) {
        if (visible) {
            // Polling runs only while the tab is visible; the explicit refreshes request new data
            // at once, and the true flag is passed through to SpotEarnManager's product load.
            assetTask.startPolling()
            SpotAssetRepository.refreshAssetData()
            SpotEarnManager.refreshData(true)
        } else {
            // Stopping here means a hidden tab does not keep polling.
            assetTask.stopPolling()
        }
    }

    override fun onTitleVisibleChange(visible: Boolean) {
        if (visible) {
            // Title visibility only refreshes repository data; it never starts or stops polling.
            SpotAssetRepository.refreshAssetData()
        }
    }

    // ==================== 初始化 ====================

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = SpotAssetPageAdapter(mContext, this)
        binding.recyclerView.adapter = adapter
        binding.emptyView.setFullScreenMode(false)

        // The listeners and the sort label need binding, so this must follow the inflate in
        // onCreateView.
        setupListeners()
    }

    /**
     * Ticking hide-others only sets the field and requests no refresh, so the filter takes effect
     * on the next poll, up to one interval later.
     */
    fun setupListeners() {
        // 排序下拉
        binding.headerFilter.layoutSortBy.setOnClickListener {
            showSortDialog()
        }

        // Hide Others 复选框监听
        binding.headerFilter.cbHideOthers.setOnCheckedChangeListener { isChecked ->
            hideOthersFilter = isChecked
        }

        // 初始化排序标签
        updateSortLabel()
    }

    // ==================== 排序功能 ====================

    fun showSortDialog() {
        SpotAssetSortSelectionDialog.show(mContext, currentSortType) { newSortType ->
            currentSortType = newSortType
            // sortAssets reads currentSortType on the reload that the refresh triggers, so the
            // field must be set before that call.
            updateSortLabel()
            // 排序变化后立即刷新数据
            assetTask.refresh(true)
        }
    }

    fun updateSortLabel() {
        // The when has no else branch, so it compiles only while it covers every
        // SpotAssetSortType; adding a constant requires a label here.
        val labelResId = when (currentSortType) {
            SpotAssetSortType.VALUATION -> R.string.spot_pnl_valuation
            SpotAssetSortType.ROI -> R.string.spot_pnl_roi
            SpotAssetSortType.PNL -> R.string.spot_pnl_pnl
        }
        binding.headerFilter.tvSortBy.text = mContext.getString(R.string.spot_pnl_sort_by, mContext.getString(labelResId))
    }

    // ==================== 数据填充 ====================

    private fun fillData(list: List<AssetCoinEntity>) {
        log().d("fillData, size=${list.size}")
        // An empty result, including one emptied by the hide-others filter, replaces the list with
        // the empty view; the adapter still receives the empty list.
        if (list.isEmpty()) {
            // 显示空视图
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        try {
            adapter.updateAssetData(list)
        } catch (e: Exception) {
            // ignore
        }
    }

    // ==================== 成本显示方式 ====================

    /** 显示成本计算方式弹窗 */
    fun showCostFormulaDialog(baseY: Long) {
        // The current mode preselects the dialog. The chosen mode is saved to the repository
        // before the refresh, so the reload reads it.
        CostFormulaDialog.show(mContext, SpotAssetRepository.getCostDisplayMode(), baseY) { formula ->
            SpotAssetRepository.setCostDisplayMode(formula)
            // 成本显示方式变化后立即刷新数据
            assetTask.refresh(true)
        }
    }
}
