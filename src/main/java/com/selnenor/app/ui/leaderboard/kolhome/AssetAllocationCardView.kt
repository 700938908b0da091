/*
 * Shows how trading pairs are allocated for the period picked in the time period view, as a chart
 * above a two-column grid. setAllocationData stores the data and rebuilds both views. A LiveData
 * observer rebuilds them again on every period change. Each rebuild turns the period's items into
 * entities with a display name and a cycling color, or shows the empty view when there are none.
 * Chart selection and grid clicks feed each other, so both highlight the same index.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ZalmevikKolHomeAllocationBinding
import com.selnenor.app.manager.zalmevik.PairsAllocationData
import com.selnenor.app.manager.zalmevik.PairsAllocationItem
import portfolio.allocation.PairAllocationEntity

class AssetAllocationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {


    val binding: ZalmevikKolHomeAllocationBinding =
        ZalmevikKolHomeAllocationBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var adapter: TradePairAllocationAdapter
    private var allocationData: PairsAllocationData? = null
    var items = emptyList<PairAllocationEntity>()
    /**
     * setupRecyclerView must run before observeState, because an observer fired with an already
     * set period reaches updateChart, which uses the lateinit adapter. That call stops early while
     * allocationData is still null.
     */
    init {
        // 空视图不使用全屏模式
        binding.emptyView.setFullScreenMode(false)
        setupRecyclerView()
        observeState()
    }


    /**
     * 构建单个交易对分配项
     */
    private fun buildItem(
        index: Int,
        item: PairsAllocationItem
    ): PairAllocationEntity {
        // A null or empty symbol, or "Others" in any letter case, gets the localized Others label
        // instead of a config lookup.
        val isOther = item.symbol.isNullOrEmpty() || StringUtil.equalsIgnoreCase("Others", item.symbol)
        val displayName = if (isOther) {
            context.getString(R.string.InformationOthers)
        } else {
            ConfigManager.getInstance().getContractProductBySymbol(item.symbol)
            ConfigManager.getInstance().getDisplayName(item.symbol)
        }

        return PairAllocationEntity(
            symbol = item.symbol,
            name = displayName!!,
            percentage = item.value.safeDouble(),
            color = colorAt(index)
        )
    }

    companion object {
        /**
         * 图表颜色列表
         */
        private val chartColors =
            listOf("#7CE95C", "#6FDFDD", "#A18AFF", "#FFAE61", "#F07AB5").map { Color.parseColor(it) }
    }

    /**
     * The index wraps over the five colors, so index 6 gets 6 % 5 = 1, the same second color as
     * index 1.
     */
    private fun colorAt(index: Int): Int = chartColors[index % chartColors.size]

    private fun updateChart() {
        val period = binding.timePeriodView.timePeriodState.value ?: return
        val data = allocationData ?: return
        // Any period other than day90 and day180 falls back to the 30-day list.
        val sourceList = when (period) {
            TimePeriodType.day90 -> data.days90
            TimePeriodType.day180 -> data.days180
            else -> data.days30
        }
        val list = sourceList.mapIndexed { index, item ->
            buildItem(index, item)
        }
        items = list
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.chartView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.chartView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.chartView.setData(list)
            // Selection resets to the first entry on every rebuild, including a period switch.
            adapter.selectedPosition = 0
            adapter.setData(list)
        }
    }


    private fun observeState() {
        binding.timePeriodView.timePeriodState.observeForever { _ ->
            updateChart()
        }
        binding.chartView.setOnSelectionChangeListener(object : AssetAllocationCharView.OnSelectionChangeListener {
            override fun onSelectionChanged(selectedIndex: Int) {
                // 处理选中状态变化

                adapter.selectedPosition = selectedIndex
            }
        })
    }

    /**
     * 配置 RecyclerView
     */
    private fun setupRecyclerView() {
        adapter = TradePairAllocationAdapter(context)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@AssetAllocationCardView.adapter
        }

        // 设置选择监听
        adapter.setOnItemClickListener(object : TradePairAllocationAdapter.OnItemClickListener2 {
            override fun onItemClick(position: Int, item: PairAllocationEntity) {
                // A grid click moves the chart selection to the same position, since the grid and
                // the chart are given the same list.
                binding.chartView.setSelectedIndex(position)
            }
        })
    }


    fun setAllocationData(data: PairsAllocationData) {
        // The data is kept so that later period changes can rebuild from it without another call.
        allocationData = data
        updateChart()
    }
}
