/*
 * Shows the daily PNL chart with the value and date of a selected day, and switches between
 * content and a skeleton placeholder. setData keeps the trends data, selects the last day and
 * passes the parsed values and first and last dates to the chart. Chart selection callbacks go
 * through updateSelection, which rewrites the date and value text from the stored data. The share
 * button packs the currently shown text into a PnlShareEntity for PnlShareChartDialog.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.spot.entity.PnlShareEntity
import app.util2.safeDouble
import com.selnenor.app.databinding.SpotPnlCardDailyPnlBinding
import com.selnenor.app.manager.spot.dto.AccountTrendsData
import com.selnenor.app.ui.funds.spot.dialog.PnlShareChartDialog
import format.ValueFormatter

/**
 * 每日盈亏卡片
 * 显示每日盈亏趋势图
 */
class DailyPnlCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePnlCardView(context, attrs, defStyleAttr) {

    private val binding: SpotPnlCardDailyPnlBinding
    /**
     * The last selected day's value, kept so refreshUI can format it again.
     */
    private var currentValue: Double = 0.0
    /**
     * Stays null until setData gets data. updateSelection ignores calls while it is null.
     */
    private var trendsData: AccountTrendsData? = null

    init {
        binding = SpotPnlCardDailyPnlBinding.inflate(LayoutInflater.from(context), this)
        binding.contentView.tvCardTitle.setOnClickListener { showExplanationDialog() }
        binding.contentView.trendChartView.setOnSelectionChangeListener(object :
            DailyPnlChartView.SelectionListener {
            override fun onSelectionChanged(index: Int) {
                updateSelection(index)
            }
        })
        binding.contentView.btnShare.setOnClickListener { shareChart() }
    }

    private fun shareChart() {
        // An empty string is used when the currency state holds no value.
        val currency = mViewModel.selectCurrencyState.value ?: ""
        // The share entity is built from the text on screen, so it shows whichever day is
        // currently selected.
        val entity = PnlShareEntity(
            currency = currency,
            pnlAmount = binding.contentView.tvTrendValue.text.toString(),
            pnlAmountColor = binding.contentView.tvTrendValue.currentTextColor,
            periodRange = binding.contentView.tvTrendDate.text.toString()
        )
        val bitmap = binding.contentView.trendChartView
        PnlShareChartDialog.show(context, bitmap, entity)
    }

    private fun updateSelection(index: Int) {
        val data = trendsData ?: return
        val pnlRates = data.dailyPnlTrend
        // Indexes outside dailyPnlTrend are ignored, including -1 from an empty list in setData.
        if (index in pnlRates.indices) {
            binding.contentView.tvTrendDate.text = data.calcDates[index]
            val value = pnlRates[index].safeDouble()
            this.currentValue = value
            binding.contentView.tvTrendValue.text = ValueFormatter.convertPnlUsdtToFiat(value)
            // The text color is set from the same value that was just formatted.
            ValueFormatter.setPnlTextColor(binding.contentView.tvTrendValue, this.currentValue)
        }
    }

    fun refreshUI() {
        // Only the value text is formatted again. The date text is left as is.
        binding.contentView.tvTrendValue.text = ValueFormatter.convertPnlUsdtToFiat(currentValue)
        binding.contentView.trendChartView.refreshUI()
    }

    /**
     * 设置数据
     */
    fun setData(trendsData: AccountTrendsData?) {
        this.trendsData = trendsData
        if (trendsData != null) {
            binding.contentView.root.visibility = View.VISIBLE
            binding.skeletonView.root.visibility = View.GONE
            val pnlRates = trendsData.dailyPnlTrend
            val dataList = pnlRates.map { it.safeDouble() }
            // The last index is selected so the card opens on the latest day.
            updateSelection(pnlRates.size - 1)
            // An empty calcDates list passes empty start and end dates to the chart.
            binding.contentView.trendChartView.setData(dataList, trendsData.calcDates.firstOrNull() ?: "", trendsData.calcDates.lastOrNull() ?: "")
        } else {
            // Null data hides the content and shows the skeleton.
            binding.contentView.root.visibility = View.GONE
            binding.skeletonView.root.visibility = View.VISIBLE
        }
    }
}
