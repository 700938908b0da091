/*
 * One card that shows either the asset trend or the total PnL trend. setIsAssetTrendMode changes
 * the title and the chart's label formatter, then applies the held data again. setData shows the
 * skeleton or the content, selects the last day and hands the series to the chart. When the chart
 * selection changes, updateSelection sets the date and value texts for that index. Sharing builds
 * its entry from the texts on screen, so it shows whatever day is selected.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.spot.entity.PnlShareEntity
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.databinding.SpotPnlCardTrendBinding
import com.selnenor.app.manager.spot.dto.AccountTrendsData
import com.selnenor.app.ui.funds.spot.dialog.PnlShareChartDialog
import format.ValueFormatter

/**
 * 资产趋势 / 盈亏趋势卡片
 * 同一布局两种模式：资产模式显示资产走势，盈亏模式显示累计盈亏走势
 */
class PnlTrendCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePnlCardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this card as parent, so the layout is attached to it.
     */
    private val binding: SpotPnlCardTrendBinding =
        SpotPnlCardTrendBinding.inflate(LayoutInflater.from(context), this)
    private var isAssetTrendMode = true
    /**
     * The selected day's value is kept so refreshUI can format it again without the data.
     */
    private var currentValue: Double = 0.0
    private var trendsData: AccountTrendsData? = null

    init {
        binding.contentView.tvCardTitle.setOnClickListener { showExplanationDialog() }
        binding.contentView.trendChartView.setOnSelectionChangeListener(object :
            PnlTrendChartView.OnSelectionListener {
            override fun onSelectionChanged(index: Int) {
                updateSelection(index)
            }
        })
        binding.contentView.btnShare.setOnClickListener { shareChart() }
        // The data is still null here, so the card starts with the skeleton shown.
        setIsAssetTrendMode(true)
    }

    /**
     * true shows the asset trend (assetTrend), false the total PnL trend (totalPnlTrend).
     */
    fun setIsAssetTrendMode(assetMode: Boolean) {
        isAssetTrendMode = assetMode
        binding.contentView.tvCardTitle.setText(
            if (assetMode) R.string.spot_pnl_asset_trend else R.string.spot_pnl_total_pnl
        )
        // The lambda reads isAssetTrendMode each time it runs, so chart labels follow the current
        // mode.
        binding.contentView.trendChartView.labelFormatter = { formatValue(it) }
        // Applying the held data again redraws the chart with the other series; with no data the
        // skeleton shows.
        setData(trendsData)
    }

    private fun trendOf(data: AccountTrendsData): List<String> =
        if (isAssetTrendMode) data.assetTrend else data.totalPnlTrend

    /**
     * Asset values are shown as USDT with 2 decimals; PnL values are converted from USDT to fiat.
     */
    private fun formatValue(value: Double): String =
        if (isAssetTrendMode) ValueFormatter.formatAssetDigitalValue("USDT", value, 2)
        else ValueFormatter.convertPnlUsdtToFiat(value)

    private fun updateSelection(index: Int) {
        val data = trendsData ?: return
        val trend = trendOf(data)
        // The index has to be valid in both lists. With 5 trend entries and 4 dates, index 4 is
        // ignored and the texts keep their old values.
        if (index in trend.indices && index in data.calcDates.indices) {
            binding.contentView.tvTrendDate.text = data.calcDates[index]
            currentValue = trend[index].safeDouble()
            showValue()
        }
    }

    private fun showValue() {
        binding.contentView.tvTrendValue.text = formatValue(currentValue)
        if (isAssetTrendMode) {
            // Asset values are always shown in text_h1; in PnL mode setPnlTextColor picks the
            // colour from the value.
            binding.contentView.tvTrendValue.setTextColor(context.getColor(R.color.text_h1))
        } else {
            ValueFormatter.setPnlTextColor(binding.contentView.tvTrendValue, currentValue)
        }
    }

    private fun shareChart() {
        // The currency is "" when none is selected.
        val currency = mViewModel.selectCurrencyState.value ?: ""
        // Uses the displayed texts and colour, so the share shows the selected day exactly as
        // formatted on screen.
        val entity = PnlShareEntity(
            currency = currency,
            pnlAmount = binding.contentView.tvTrendValue.text.toString(),
            pnlAmountColor = binding.contentView.tvTrendValue.currentTextColor,
            periodRange = binding.contentView.tvTrendDate.text.toString()
        )
        PnlShareChartDialog.show(context, binding.contentView.trendChartView, entity)
    }

    fun refreshUI() {
        showValue()
        binding.contentView.trendChartView.refreshUI()
    }

    /**
     * 设置数据；null 显示骨架屏
     */
    fun setData(trendsData: AccountTrendsData?) {
        this.trendsData = trendsData
        // An empty calcDates list is treated like null, so the skeleton shows.
        if (trendsData != null && trendsData.calcDates.isNotEmpty()) {
            binding.contentView.root.visibility = View.VISIBLE
            binding.skeletonView.root.visibility = View.GONE
            val trend = trendOf(trendsData)
            // The latest day is shown by default.
            updateSelection(trend.size - 1)
            // The chart gets the whole series along with the first and last dates.
            binding.contentView.trendChartView.setData(
                trend.map { it.safeDouble() }, trendsData.calcDates.first(), trendsData.calcDates.last()
            )
        } else {
            binding.contentView.root.visibility = View.GONE
            binding.skeletonView.root.visibility = View.VISIBLE
        }
    }
}
