/*
 * Shows spot trading profit and loss, either summed over all tokens or for one trading pair, and
 * hands user input (pair picker, date range, pull-to-refresh) to a PnlTradeViewModel. Each
 * emission of the view model's detail state redraws the whole page through updateContent. That
 * method switches between the overview and single-pair layouts, fills the shared totals and fee
 * row, and then calls bindOverviewCard or bindDetailCard. The page also redraws from the current
 * state whenever it becomes visible. Taps on metric labels open an explanation dialog whose items
 * depend on the selected symbol.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics2
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.SpotPnlPageTradeBinding
import com.selnenor.app.manager.spot.dto.TradingPnlDetailData
import com.selnenor.app.manager.spot.dto.TradingPnlOverviewData
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.funds.spot.common.TimePeriod
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationItem
import com.selnenor.app.ui.funds.spot.widget.DateRangeQuickSelectWidget
import app.util.currency.CurrencyUtils
import app.spot.entity.PnlRankEntity
import app.util2.safeDouble
import app.fees.SpotRenraViaDialog
import format.ValueFormatter
import app.util.DecimalUtils
import java.util.Date

/**
 * 交易盈亏 Tab 页面
 */
class PnlTradePage @JvmOverloads constructor(
    mActivity: BaseActivity
) : BasePnlPage(mActivity) {

    /**
     * Inflated and attached to this page in init; every view read or written below goes through
     * it.
     */
    private val binding: SpotPnlPageTradeBinding
    private val viewModel: PnlTradeViewModel
    /**
     * Fed only by bindOverviewCard, so the ranking keeps its last list while the page is in
     * single-pair mode.
     */
    private val rankAdapter: RankSymbolAdapter

    /**
     * Order matters here: the binding must exist before initViews, initListeners and
     * observeViewModel reach into it. The default period is applied after initListeners, so the
     * date-range listener is already registered when the 30-day tab is selected.
     */
    init {
        binding = SpotPnlPageTradeBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = PnlTradeViewModel(mActivity)
        rankAdapter = RankSymbolAdapter(mActivity)

        initViews()
        initListeners()
        observeViewModel()

        // 默认选中「30日」标签
        binding.dateRangeWidget.setSelectedPeriod(TimePeriod.THIRTY_DAYS)
    }

    /**
     * Every listener forwards to the view model or reads its current state; none of them writes
     * views directly.
     */
    private fun initListeners() {
        binding.layoutSelectPair.setOnClickListener {
            viewModel.showSymbolSelectDialog()
        }

        // 日期区间选择监听
        binding.dateRangeWidget.setOnDateRangeSelectedListener(object : DateRangeQuickSelectWidget.PeriodSelectedListener {
            override fun onPeriodSelected(startDate: Date, endDate: Date) {
                viewModel.changePeriodRange(startDate, endDate)
            }
        })

        // Reads the state at tap time and does nothing while there is no data or the data is
        // invalid. Otherwise it passes the total fee and the renraVia value as doubles to the
        // dialog.
        binding.itemFeesDetail.setOnClickListener {
            val detail = viewModel.pnlDetailDataState.value
            if (detail != null && detail.isValid()) {
                SpotRenraViaDialog.show(
                    mActivity,
                    detail.totalFeeValue.safeDouble(),
                    detail.renraViaValue.safeDouble()
                )
            }
        }

        // 点击各指标标题弹出解释弹窗
        for (label in listOf(
            binding.tvTotalPnlLabel,
            binding.tvTotalRoiLabel,
            binding.cardOverview.tvClosingPnlLabel,
            binding.cardOverview.tvUnrealizedPnlLabel,
            binding.cardOverview.tvTotalBuyLabel,
            binding.cardOverview.tvTotalSellLabel,
            binding.cardDetail.tvClosingPnlLabel,
            binding.cardDetail.tvUnrealizedPnlLabel,
            binding.cardDetail.tvTradingSellLabel,
            binding.cardDetail.tvTradingHoldingLabel,
            binding.tvTotalBuyTitle,
            binding.tvTotalSellTitle,
            binding.tvCostLabel,
        )) {
            // All labels share one handler; showExplanationDialog picks overview or single-pair
            // items at tap time, not at registration.
            label.setOnClickListener { showExplanationDialog() }
        }
    }


    /**
     * Both observers are bound to the activity's lifecycle. Any detail emission re-renders the
     * full content rather than patching single fields.
     */
    private fun observeViewModel() {
        viewModel.selectSymbolState.observe(mActivity) { symbol ->
            binding.tvTradePair.text = symbol.displayName
        }

        viewModel.pnlDetailDataState.observe(mActivity) {
            updateContent()
        }
    }

    private fun initViews() {
        // 排行列表
        binding.rankRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rankRecyclerView.adapter = rankAdapter

        // 刷新布局
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        // finishRefresh(300) closes the spinner after a fixed delay, independent of when
        // refreshData(true) actually completes.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(300)
            viewModel.refreshData(true)
        }
    }

    /**
     * Returns without touching the views while the state is still null, so whatever was drawn
     * before stays on screen.
     */
    fun updateContent() {
        val detail = viewModel.pnlDetailDataState.value ?: return
        val overviewData = detail.overviewData
        val detailData = detail.detailData

        // 根据 isOverviewMode 切换卡片显示
        if (detail.isOverviewMode) {
            // Overview mode shows the overview card and the ranking section and hides the per-pair
            // buy, sell and cost rows; single-pair mode does the opposite. bindOverviewCard may
            // hide the ranking section again when it has nothing to show.
            binding.cardOverview.root.visibility = View.VISIBLE
            binding.layoutRankPairs.visibility = View.VISIBLE
            binding.cardDetail.root.visibility = View.GONE
            binding.itemTotalBuyDetail.visibility = View.GONE
            binding.itemTotalSellDetail.visibility = View.GONE
            binding.itemCostPrice.visibility = View.GONE
        } else {
            binding.cardDetail.root.visibility = View.VISIBLE
            binding.itemTotalBuyDetail.visibility = View.VISIBLE
            binding.itemTotalSellDetail.visibility = View.VISIBLE
            binding.itemCostPrice.visibility = View.VISIBLE
            binding.cardOverview.root.visibility = View.GONE
            binding.layoutRankPairs.visibility = View.GONE
        }

        // 设置统计卡片数据
        if (detail.isValid()) {
            // 手续费显示单位：USDT
            val feeFormatter = AssetFormat.digital("USDT")
            // Trailing zeros are removed and thousands are grouped before " USDT" is appended by
            // hand. For example, a fee of 1234.50 would read "1,234.5 USDT".
            binding.tvFeesValue.text = feeFormatter.amount(detail.totalFeeValue.safeDouble())
                .removeEndZeros()
                .comma3Style()
                .buildString() + " USDT"
            // The text colour follows the sign through setPnlTextColor, so a total PnL of -12
            // turns downColor.
            binding.tvTotalPnlValue.text = ValueFormatter.convertPnlUsdtToFiat(detail.totalPnl.safeDouble())
            setPnlTextColor(binding.tvTotalPnlValue, detail.totalPnl.safeDouble())
            binding.tvTotalRoiValue.text = ValueFormatter.formatPnlPercentValue(detail.totalRoi.safeDouble())
            setPnlTextColor(binding.tvTotalRoiValue, detail.totalRoi.safeDouble())
        } else {
            // Invalid data resets both values to "--" with the neutral colour, which clears any up
            // or down colour left from an earlier render.
            binding.tvTotalPnlValue.text = "--"
            binding.tvTotalPnlValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
            binding.tvTotalRoiValue.text = "--"
            binding.tvTotalRoiValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
            binding.tvFeesValue.text = "--  USDT"
        }
        // The cards are bound whether or not the data is valid; each bind method handles its own
        // null sub-data with placeholders.
        if (detail.isOverviewMode) {
            // 统计全部代币 Tab
            bindOverviewCard(overviewData)
        } else {
            // 单代币 Tab
            bindDetailCard(detailData, detail.symbolCode)
        }

        // The footer appears only for valid data. updateTime is passed to Date(Long), so it is
        // read as epoch milliseconds.
        if (detail.isValid()) {
            binding.tvBottomNotes.visibility = View.VISIBLE
            val updateTimeText = ValueFormatter.formatUTCTimeTip(Date(detail.updateTime))
            binding.tvBottomNotes.text = context.getString(R.string.spot_pnl_data_with_fee_desc, updateTimeText)
        } else {
            binding.tvBottomNotes.visibility = View.GONE
        }
    }

    /**
     * 绑定单代币卡片数据
     */
    fun bindDetailCard(detailData: TradingPnlDetailData?, symbolCode: Int) {
        // When the symbol code is not a known spot product, the method returns before touching the
        // card, so values from the previous render remain.
        val product = ConfigManager.getInstance().getSpotProductsByCode(symbolCode) ?: return
        val baseCurrency = product.baseCurrency
        val quoteCurrency = product.quoteCurrency

        val baseCurrencyDisplayName = CurrencyUtils.getDisplayName(baseCurrency)
        val pricePrecision = product.pricePrecision
        binding.cardDetail.apply {
            // The unit labels are set before the null check, so the placeholder state still shows
            // the base currency.
            tvTradingSellUnit.text = baseCurrencyDisplayName
            tvTradingHoldingUnit.text = baseCurrencyDisplayName
        }

        // 未拿到详情数据时填充占位
        if (detailData == null) {
            binding.cardDetail.apply {
                tvClosingPnlValue.text = "--"
                tvClosingPnlValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
                tvUnrealizedPnlValue.text = "--"
                tvUnrealizedPnlValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
                tvTradingSellValue.text = "--"
                tvTradingHoldingValue.text = "--"
            }
            // The placeholders use the raw baseCurrency rather than its display name, just as the
            // zero-amount branches below do.
            binding.tvTotalBuyDigital.text = "-- $baseCurrency"
            binding.tvTotalBuyUsdtValue.text = ""
            binding.tvTotalBuyArrow.visibility = View.GONE
            binding.tvBuyAvgPrice.text = "--"

            binding.tvTotalSellUsdtValue.text = ""
            binding.tvTotalSellDigital.text = "-- $baseCurrency"
            binding.tvTotalSellArrow.visibility = View.GONE
            binding.tvSellAvgPrice.text = "--"

            binding.tvLastPriceValue.text = "--"
            binding.tvCostUnit.text = quoteCurrency
            binding.tvCostValue.text = "--"
            return
        }

        // 顶部统计卡片
        binding.cardDetail.apply {
            tvClosingPnlValue.text = ValueFormatter.formatPnlUsdtValue(detailData.closingPnl.safeDouble())
            setPnlTextColor(tvClosingPnlValue, detailData.closingPnl.safeDouble())

            tvUnrealizedPnlValue.text = ValueFormatter.formatPnlUsdtValue(detailData.unRealizedPnl.safeDouble())
            setPnlTextColor(tvUnrealizedPnlValue, detailData.unRealizedPnl.safeDouble())


            tvTradingSellValue.text = ValueFormatter.formatAssetDigitalValue(baseCurrency!!, detailData.tradingSell.safeDouble())
            // 交易持有数量
            tvTradingHoldingValue.text = ValueFormatter.formatAssetDigitalValue(baseCurrency, detailData.tradingHolding.safeDouble())
        }

        // 总买入
        val totalBuyNum = detailData.totalBuyBaseAmount.safeDouble()
        // A zero or negative buy amount shows "0", blanks the quote value, hides the arrow and
        // shows "--" for the average price.
        if (totalBuyNum <= 0) {
            binding.tvTotalBuyDigital.text = "0 $baseCurrency"
            binding.tvTotalBuyUsdtValue.text = ""
            binding.tvTotalBuyArrow.visibility = View.GONE
            binding.tvBuyAvgPrice.text = "--"
        }
        else {
            // A positive amount shows the quote value, the base amount with its display name, the
            // arrow, and the average price rounded to the product's price precision.
            binding.tvTotalBuyUsdtValue.text = "${ValueFormatter.formatAssetDigitalValue(quoteCurrency!!, detailData.totalBuyQuoteValue.safeDouble())} $quoteCurrency"
            binding.tvTotalBuyDigital.text = "${ValueFormatter.formatAssetDigitalValue(baseCurrency, detailData.totalBuyBaseAmount.safeDouble())} ${baseCurrencyDisplayName}"
            binding.tvTotalBuyArrow.visibility = View.VISIBLE
            binding.tvBuyAvgPrice.text = ValueFormatter.formatUsdtPrice(
                detailData.avgBuyPrice.safeDouble(),
                pricePrecision
            ) + " " + quoteCurrency
        }

        // 总卖出
        val totalSellNum = detailData.totalSellBaseAmount.safeDouble()
        // Mirrors the buy block: a zero or negative sell amount collapses to "0" and "--".
        if (totalSellNum <= 0) {
            binding.tvTotalSellUsdtValue.text = ""
            binding.tvTotalSellDigital.text = "0 $baseCurrency"
            binding.tvTotalSellArrow.visibility = View.GONE
            binding.tvSellAvgPrice.text = "--"
        } else {
            binding.tvTotalSellDigital.text = "${ValueFormatter.formatAssetDigitalValue(baseCurrency, detailData.totalSellBaseAmount.safeDouble())} $baseCurrencyDisplayName"
            binding.tvTotalSellUsdtValue.text = "${ValueFormatter.formatAssetDigitalValue(quoteCurrency!!, detailData.totalSellQuoteValue.safeDouble())} $quoteCurrency"
            binding.tvTotalSellArrow.visibility = View.VISIBLE
            binding.tvSellAvgPrice.text = ValueFormatter.formatUsdtPrice(
                detailData.avgSellPrice.safeDouble(),
                pricePrecision
            ) + " " + quoteCurrency
        }

        // The last price uses the pair's price precision and carries no unit, unlike the average
        // prices above.
        binding.tvLastPriceValue.text = ValueFormatter.formatUsdtPrice(detailData.lastPrice.safeDouble(), pricePrecision)
        binding.tvCostUnit.text = quoteCurrency
        //实时成本（完全稀释成本）
        binding.tvCostValue.text = ValueFormatter.formatAssetDigitalValue(baseCurrency, detailData.dilutedPrice.safeDouble())
        // The cost text is decided by sign. A value of 0.0 shows "--", any negative value shows "<
        // 0" (so -3.2 becomes "< 0"), and a positive value is formatted with the price precision.
        val dilutedPrice = detailData.dilutedPrice.safeDouble()
        when {
            dilutedPrice == 0.0 -> binding.tvCostValue.text = "--"
            dilutedPrice < 0.0 -> binding.tvCostValue.text = "< 0"
            else -> binding.tvCostValue.text = ValueFormatter.formatUsdtPrice(dilutedPrice, pricePrecision)
        }
    }

    /**
     * Visibility changes in both directions are forwarded to the view model. Becoming visible also
     * logs an analytics click and redraws from the current state without a new request.
     */
    override fun onPageUserVisibleChange(visible: Boolean) {
        super.onPageUserVisibleChange(visible)
        viewModel.onPageVisible(visible)
        if (visible) {
            Analytics2.click("spot_pnl", "analysis")
            refreshUI()
        }
    }

    /**
     * 绑定统计卡片数据
     */
    fun bindOverviewCard(overviewData: TradingPnlOverviewData?) {
        // Missing overview data resets the card to "--" with neutral colours and hides the ranking
        // section.
        if (overviewData == null) {
            binding.cardOverview.apply {
                tvClosingPnlValue.text = "--"
                tvClosingPnlValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
                tvUnrealizedPnlValue.text = "--"
                tvUnrealizedPnlValue.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
                tvTotalBuyValue.text = "--"
                tvTotalSellValue.text = "--"
            }
            binding.layoutRankPairs.visibility = View.GONE
            return
        }

        binding.cardOverview.apply {
            tvClosingPnlValue.text = ValueFormatter.formatPnlUsdtValue(overviewData.closingPnl.safeDouble())
            setPnlTextColor(tvClosingPnlValue, overviewData.closingPnl.safeDouble())
            tvUnrealizedPnlValue.text = ValueFormatter.formatPnlUsdtValue(overviewData.unRealizedPnl.safeDouble())
            setPnlTextColor(tvUnrealizedPnlValue, overviewData.unRealizedPnl.safeDouble())

            // Both totals are formatted as USDT amounts regardless of the pairs involved.
            tvTotalBuyValue.text = ValueFormatter.formatAssetDigitalValue("USDT", overviewData.totalBuyQuoteValue.safeDouble(), 2)
            tvTotalSellValue.text = ValueFormatter.formatAssetDigitalValue("USDT", overviewData.totalSellQuoteValue.safeDouble(), 2)
        }


        // 更新排行数据（过滤掉盈亏保留两位小数后为 0 的项）
        val rankSource = overviewData.pnlRank.filter { DecimalUtils.safeFixedDouble(it.totalPnl.safeDouble(), 2) != 0.0 }
        // The filter guarantees that every remaining PnL is at least 0.005 in absolute value, so
        // maxAbsPnl is positive and the division below never has a zero divisor.
        if (rankSource.isNotEmpty()) {
            binding.layoutRankPairs.visibility = View.VISIBLE
            // 计算最大绝对值用于归一化
            val maxAbsPnl = rankSource.maxOf { kotlin.math.abs(it.totalPnl.safeDouble()) }

            // Each entry stores its PnL relative to the largest absolute PnL, clamped to [0, 1].
            // For example, PnLs of 50, -20 and 0.001 drop the last one, giving maxAbsPnl 50 and
            // ratios 1.0 and 0.4.
            val list = rankSource.map {
                PnlRankEntity(
                    it.symbol,
                    ValueFormatter.getDisplayNameBySymbolCode(it.symbol),
                    it.totalPnl.safeDouble(),
                    DecimalUtils.divide(kotlin.math.abs(it.totalPnl.safeDouble()), maxAbsPnl)
                        .coerceAtMost(1.0)
                        .coerceAtLeast(0.0)
                )
            }
            rankAdapter.setData(list)
        } else {
            binding.layoutRankPairs.visibility = View.GONE
        }
    }

    /**
     * Only redraws from the current view-model state; it does not fetch anything.
     */
    override fun refreshUI() {
        updateContent()
    }

    /**
     * Positive values get upColor, negative values get downColor, and zero gets text_h1. NaN fails
     * both comparisons and also falls through to text_h1.
     */
    fun setPnlTextColor(tv: TextView, value: Double) {
        tv.setTextColor(when {
            value > 0 -> context.getColor(R.color.upColor)
            value < 0 -> context.getColor(R.color.downColor)
            else -> context.getColor(R.color.text_h1)
        })
    }

    /**
     * 构建并显示解释弹窗：根据是否在「统计全部代币」Tab 选择对应的项集合
     */
    fun showExplanationDialog() {
        // A selected code of 0 marks the all-tokens tab. A null selection makes the comparison
        // false, so it gets the single-pair items.
        val isOverview = viewModel.selectSymbolState.value?.code == 0
        val items = if (isOverview) SpotPnlExplanationItem.getPnlOverviewItems()
        else SpotPnlExplanationItem.getPnlSymbolItems()
        SpotPnlExplanationDialog.show(context, items)
    }
}
