package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.spot.entity.PnlShareEntity
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.databinding.SpotpnlCardCumulativeBinding
import com.selnenor.app.manager.spot.dto.AccountTrendsData
import com.selnenor.app.ui.funds.spot.dialog.PnlShareChartDialog
import format.ValueFormatter

/**
 * 累计盈亏卡片
 */
class CumulativePnlCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePnlCardView(context, attrs, defStyleAttr) {
    private lateinit var binding: SpotpnlCardCumulativeBinding

    private var trendsData: AccountTrendsData? = null

    init {
        initViews()
    }

    private fun initViews() {
        binding = SpotpnlCardCumulativeBinding.inflate(LayoutInflater.from(context), this)
        // 设置标题点击事件
        binding.contentView.tvCardTitle.setOnClickListener { 
            showExplanationDialog() 
        }
        // 设置图表选择监听器
        binding.contentView.cumulativeChartView.setOnSelectionChangeListener(object : CumulativePnlChartView.OnSelectionListener {
            override fun onSelectionChanged(index: Int) {
                updateSelectedPoint(index)
            }
        })
        binding.contentView.btnShare.setOnClickListener { showShareDialog() }
    }
    
    /**
     * 显示分享弹窗
     */
    private fun showShareDialog() {
        // Values come from the displayed text, so the share shows whichever point is currently
        // selected. An unset currency is shared as empty.
        val shareEntity = PnlShareEntity(
            currency = mViewModel.selectCurrencyState.value.orEmpty(),
            periodRange = binding.contentView.tvDate.text.toString(),
            cumulativePnl = true,
            cumulativePnlValue = binding.contentView.tvCumulativePnlRate.text.toString(),
            cumulativePnlColor = binding.contentView.tvCumulativePnlRate.currentTextColor,
            cumulativeBtcValue = binding.contentView.tvBtcTrendRate.text.toString(),
            cumulativeBtcColor = binding.contentView.tvBtcTrendRate.currentTextColor
        )
        PnlShareChartDialog.show(
            context,
            binding.contentView.cumulativeChartView,
            shareEntity
        )
    }

    /**
     * 更新选中点的数据显示
     */
    private fun updateSelectedPoint(index: Int) {
        val trendsData = trendsData ?: return
        val cumulativeTrend = trendsData.cumulativePnlRateTrend
        // calcDates and btcPriceTrend are read at the same index, so they must be at least as long
        // as cumulativePnlRateTrend.
        if (index < 0 || index >= cumulativeTrend.size) return

        // 更新日期显示
        binding.contentView.tvDate.text = trendsData.calcDates[index]
        // 更新累计盈亏走势显示
        val cumulativePnlValue = safeDouble(cumulativeTrend[index])
        binding.contentView.tvCumulativePnlRate.text = ValueFormatter.formatPnlPercentValue(cumulativePnlValue)
        // 根据收益率正负显示颜色
        val color = if (cumulativePnlValue >= 0) {
            context.getColor(R.color.upColor)
        } else {
            context.getColor(R.color.downColor)
        }
        binding.contentView.tvCumulativePnlRate.setTextColor(color)

        // 更新BTC收益率显示
        val btcPriceValue = safeDouble(trendsData.btcPriceTrend[index])
        binding.contentView.tvBtcTrendRate.text = ValueFormatter.formatPnlPercentValue(btcPriceValue)
        val btcColor = if (btcPriceValue >= 0) {
            context.getColor(R.color.upColor)
        } else {
            context.getColor(R.color.downColor)
        }
        binding.contentView.tvBtcTrendRate.setTextColor(btcColor)
    }

    /**
     * 设置累计盈亏和BTC走势数据
     */
    fun setData(trendsData: AccountTrendsData?) {
        // Stored even when null, so later selection callbacks return early instead of showing
        // stale data.
        this.trendsData = trendsData
        val cumulativeTrend = trendsData?.cumulativePnlRateTrend
        // Without a trend, the skeleton placeholder is shown in place of the content.
        if (trendsData == null || cumulativeTrend.isNullOrEmpty()){
            binding.contentView.root.visibility = View.GONE
            binding.skeletonView.root.visibility = View.VISIBLE
        } else {
            binding.contentView.root.visibility = View.VISIBLE
            binding.skeletonView.root.visibility = View.GONE
            // 转换为Double类型
            val cumulativeTrendData = cumulativeTrend.map(::safeDouble)
            val ticks = trendsData.calcDates
            // calcDates must be non-empty whenever the trend is non-empty, or first() throws.
            val startDate = ticks.first()
            val endDate = ticks.last()
            val btcTrendData = trendsData.btcPriceTrend.map(::safeDouble)
            // 默认选中最后一个点
            updateSelectedPoint(cumulativeTrendData.size - 1)
            binding.contentView.cumulativeChartView.setData(cumulativeTrendData, startDate, endDate, btcTrendData)
        }
    }

    fun refreshUI() {

    }
}
