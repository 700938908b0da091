/*
 * Card that shows an asset allocation as a chart plus a three-column grid of currencies, with both
 * kept on one selected position. setAllocationData maps each AssetAllocationItem through
 * buildChartItem into a CurrencyAllocationEntity. showAllocationData then stores that list, hides
 * the skeleton, shows the content and feeds the same list to the chart and the adapter. A chart
 * selection sets mAdapter.selectedPosition, and a grid tap calls chartView.setSelectedIndex. The
 * stored list also supplies the total for the share dialog.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.content.ContextCompat
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.databinding.SpotPnlCardAssetAllocationBinding
import com.selnenor.app.manager.spot.dto.AssetAllocationItem
import com.selnenor.app.ui.funds.spot.dialog.PnlShareChartDialog
import app.util.currency.CurrencyUtils
import app.spot.entity.CurrencyAllocationEntity
import app.spot.entity.PnlShareEntity
import app.util2.safeDouble

/**
 * PnlCard - 资产分布
 * 包含：分布图表 + 币种列表
 */
@NBSInstrumented
class AssetAllocationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePnlCardView(context, attrs, defStyleAttr) {

    /**
     * A fixed color keyed by upper-case currency code takes priority. Any other currency gets a
     * palette color chosen by its list index.
     */
    companion object {
        // 已知币种的品牌色
        private val currencyColors = mapOf(
            "USDT" to "#1BA27A",
            "BTC"  to "#F7931A",
            "ETH"  to "#5065E4",
            "DOGE" to "#BA9D35"
        )

        // 图表默认配色：按索引循环使用
        private val allocationColors = listOf(
            "#1DBF53", "#1DBF89", "#1DBFBF", "#1D89BF", "#686FE8",
            "#C741E2", "#E13CAA", "#DF672A", "#E1AA3C", "#DFDF2A"
        ).map { Color.parseColor(it) }
    }

    private val binding = SpotPnlCardAssetAllocationBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Set by setupAdapter inside init, before bindChartSelection runs. Any use before that
     * assignment throws, because the property is lateinit.
     */
    private lateinit var mAdapter: AssetAllocationAdapter
    /**
     * Holds the last list shown; it stays empty until setAllocationData runs, and in that case the
     * share total is 0.0.
     */
    private var allocationData: List<CurrencyAllocationEntity> = emptyList()

    init {
        // 绑定标题点击事件
        binding.contentView.tvCardTitle.setOnClickListener {
            showExplanationDialog()
        }
        binding.contentView.btnShare.setOnClickListener {
            showShareDialog()
        }

        setupAdapter()
        bindChartSelection()
    }

    /**
     * 分布数据 → 图表 item。
     * "其他" 合并桶（currency == 0）：symbol 为空，fullText 显示国际化「其他」。
     */
    private fun buildChartItem(index: Int, item: AssetAllocationItem): CurrencyAllocationEntity {
        // For example, an item with currency 0 gets an empty symbol and the localized others label
        // as its name. Its color is still keyed on currencyShortName, which falls back to
        // item.name when the lookup returns null.
        val isOther = item.currency == 0   // currency 为 0 表示「其他」
        val spotCoin = CurrencyUtils.getCurrenciesByCode(item.currency)
        val currencyShortName = spotCoin?.currency ?: item.name
        val currencyCode = item.currency
        val symbol = if (isOther) "" else currencyShortName
        val fullText = if (isOther)
            context.getString(R.string.InformationOthers)
        else if (spotCoin != null) spotCoin.displayCurrency ?: item.name
        else item.name

        return CurrencyAllocationEntity(
            currencyCode   = currencyCode,
            currency   = symbol,
            name = fullText,
            percentage = item.percentage.safeDouble(),
            value      = item.value.safeDouble(),
            amount     = item.amount.safeDouble(),
            color      = colorFor(currencyShortName, index)
        )
    }

    /**
     * 将分布数据填充到 UI
     */
    private fun showAllocationData(data: List<CurrencyAllocationEntity>) {
        allocationData = data
        binding.skeletonView.root.isGone = true
        binding.contentView.root.isVisible = true
        binding.contentView.chartView.setData(data)
        // Selection resets to the first row each time new data arrives, and this happens before
        // the adapter receives the list.
        mAdapter.selectedPosition = 0
        mAdapter.setData(data)
    }

    /**
     * 币种颜色分配：优先使用已知币种的品牌色（currencyColors），
     * 未命中则按 index 从 allocationColors 色板循环分配。
     */
    private fun colorFor(currency: String, index: Int): Int {
        // 按币种品牌色兜底
        val colorStr = currencyColors[currency.uppercase()]
        if (colorStr != null) return Color.parseColor(colorStr)
        // For example, an unlisted currency at index 12 takes palette entry 12 % 10 = 2, the third
        // color; at index 10 it wraps back to the first.
        return allocationColors[index % allocationColors.size]
    }

    private fun showShareDialog() {
        // The total is the sum of each entry's value, formatted through AssetFormat as USDT. The
        // currency falls back to an empty string when the view model holds no selection.
        val totalValue = allocationData.sumOf { it.value }
        val pnlEntity = PnlShareEntity(
            currency = mViewModel.selectCurrencyState.value ?: "",
            pnlAmount = AssetFormat.digital("USDT").amount(totalValue)
                .convertGlobalStableMode().comma3Style().addCurrencySign()
                .removeEndZeros().buildString(),
            pnlAmountColor = ContextCompat.getColor(context, R.color.text_h1),
            periodRange = mViewModel.sharePeriodRange
        )
        PnlShareChartDialog.show(context, binding.contentView.shareContent, pnlEntity)
    }

    /**
     * 绑定图表选中事件
     */
    private fun bindChartSelection() {
        binding.contentView.chartView.setOnSelectionChangeListener(object : AssetAllocationCharView.OnSelectionChangeListener {
            override fun onSelectionChanged(index: Int) {
                // Copies the chart's index into the grid; with the grid click listener in
                // setupAdapter, each side drives the other.
                mAdapter.selectedPosition = index
            }
        })
    }

    /**
     * 设置适配器
     */
    private fun setupAdapter() {
        mAdapter = AssetAllocationAdapter(context).apply {
            setOnItemClickListener(object : AssetAllocationAdapter.OnItemClickListener2 {
                override fun onItemClick(position: Int, item: CurrencyAllocationEntity) {
                    // The grid position is used directly as the chart index. This works because
                    // the chart and the adapter receive the same list in showAllocationData.
                    binding.contentView.chartView.setSelectedIndex(position)
                }
            })
        }
        binding.contentView.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@AssetAllocationCardView.mAdapter
        }
    }

    /**
     * 刷新 UI
     */
    fun refreshUI() {
        // Only redraws the chart; the stored data and the grid are left unchanged.
        binding.contentView.chartView.invalidate()
    }

    /**
     * 对外：注入资产分布数据，映射为图表渲染模型后填充 UI。
     */
    fun setAllocationData(data: List<AssetAllocationItem>) {
        // mapIndexed supplies the position used for palette colors, so reordering the input can
        // change the colors of unlisted currencies.
        showAllocationData(data.mapIndexed { i, it -> buildChartItem(i, it) })
    }

}
