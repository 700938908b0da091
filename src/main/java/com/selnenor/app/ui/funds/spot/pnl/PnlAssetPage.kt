/*
 * Builds the asset-mode PnL page: a summary card, four trend cards, an allocation card, a
 * date-range widget and a pull-to-refresh layout, all wired to one SpotPnlViewModel per page. The
 * init block runs in a set order: cards get the view model, observers are registered, and only
 * then are the default currency and a thirty-day period pushed, so the first results reach
 * listeners that are already attached. LiveData emissions lead to refresh methods that read the
 * state's current value rather than the emitted argument. Becoming visible logs a view event and
 * redraws every card.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.analytics.Analytics2
import app.asset.AssetCoinEntity
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.common.WalletFormatter
import com.selnenor.app.databinding.SpotPnlPageAssetsBinding
import com.selnenor.app.manager.spot.dto.AccountPnlData
import com.selnenor.app.manager.spot.dto.AccountTrendsData
import com.selnenor.app.manager.spot.dto.AssetAllocationItem
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.funds.spot.common.TimePeriod
import com.selnenor.app.ui.funds.spot.dialog.SpotCoinSelectDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationItem
import com.selnenor.app.ui.funds.spot.widget.DateRangeQuickSelectWidget
import currency.CurrencyManager
import format.ValueFormatter
import androidx.core.content.ContextCompat
import java.util.Date

/**
 * 资产模式下的页面内容
 */
class PnlAssetPage(mActivity: BaseActivity,mDefCurrency: String="") : BasePnlPage(mActivity) {
    /**
     * Keeps the constructor's default as given; coins picked later in the dialog go to the view
     * model and never update this field.
     */
    val currency=mDefCurrency
    /**
     * Inflated with attachToParent set to true, so the layout is already this page's child when
     * init runs.
     */
    private val binding: SpotPnlPageAssetsBinding = SpotPnlPageAssetsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * setupCards hands this same instance to every card, so the cards and the page's observers
     * share one state.
     */
    private val viewModel = SpotPnlViewModel(mActivity)
    
    init {
        setupCards()
        bindCardClicks()
        // The period listener is attached here, before the init block sets the thirty-day preset,
        // so a selection reported by the widget can reach changePeriodRange.
        observeViewModel()
        // 同步全局币种并加载数据
        viewModel.changeCurrency(mDefCurrency)
        // 默认显示30天
        binding.dateRangeWidget.setSelectedPeriod(TimePeriod.THIRTY_DAYS)
    }

    private fun bindCardClicks() {
        binding.cardSummary.layoutCurrencySelector.setOnClickListener {
            // 显示选单
            SpotCoinSelectDialog.showDialog(context, object : SpotCoinSelectDialog.OnCoinSelectListener {
                // Only the currency code is forwarded; the icon and label change later, when
                // selectCurrencyState emits.
                override fun onCoinSelect(coinEntity: AssetCoinEntity) {
                    viewModel.changeCurrency(coinEntity.currency)
                }
            })
        }

        // Both labels open the same dialog with the same two explanation items.
        binding.cardSummary.tv30dPnlLabel.setOnClickListener {
            showExplanationDialog()
        }
        binding.cardSummary.tvTodayLabel.setOnClickListener {
            showExplanationDialog()
        }
    }

    /**
     * Observers are bound to the activity's lifecycle, not to this page's visibility.
     */
    private fun observeViewModel() {
        viewModel.selectCurrencyState.observe(mActivity) {
            // A null currency becomes an empty string, which onSelectedCurrencyChanged treats as
            // all coins.
            onSelectedCurrencyChanged(it.orEmpty())
        }
        viewModel.accountPnlState.observe(mActivity) {
            onAccountPnlChanged(it)
        }

        binding.dateRangeWidget.setOnDateRangeSelectedListener(object : DateRangeQuickSelectWidget.PeriodSelectedListener {
            // The resulting data returns through trendsDataState and the other observed states.
            override fun onPeriodSelected(startDate: Date, endDate: Date) {
                // 选择了周期 之后更新到viewModel去
                viewModel.changePeriodRange(startDate, endDate)
            }
        })

        //走势图
        viewModel.trendsDataState.observe(mActivity) {
            onTrendsDataChanged(it)
        }

        //资产配置
        viewModel.assetAllocationState.observe(mActivity) {
            // A null allocation list is passed on as an empty list.
            onAssetAllocationChanged(it.orEmpty())
        }
    }

    private fun showExplanationDialog() {
        val items = mutableListOf(
            SpotPnlExplanationItem.TODAY_PNL_TRADE,
            SpotPnlExplanationItem.PNL_30D_ASSET
        )
        SpotPnlExplanationDialog.show(context, items)
    }

    /**
     * An empty string means all coins: the icon is hidden and the allocation card is shown. A code
     * such as "BTC" shows its icon and name and hides the allocation card.
     */
    private fun onSelectedCurrencyChanged(currency: String) {
        if (currency.isEmpty()) {
            // 全部币种：隐藏币种图标，显示”资产(币)“
            binding.cardSummary.imgAssetCurrency.visibility = GONE
            binding.cardSummary.tvAssetCurrency.text = context.getString(R.string.spot_pnl_total_coin)
        } else {
            // 单币种：显示币种图标和名称
            binding.cardSummary.tvAssetCurrency.text = CurrencyUtils.getDisplayName(currency)
            binding.cardSummary.imgAssetCurrency.visibility = VISIBLE
            CurrencyUtils.loadCircleImg(currency, binding.cardSummary.imgAssetCurrency)
        }
        //选中全部的情况下才显示饼状图
        binding.cardAssetAllocation.visibility = if(currency.isNotEmpty()) GONE else VISIBLE
    }

    /**
     * The argument is ignored; refreshSummaryCards reads accountPnlState.value itself, so this
     * path and refreshUI use the same source.
     */
    private fun onAccountPnlChanged(accountPnlData: AccountPnlData?) {
        refreshSummaryCards()
    }

    /**
     * The argument is ignored, as in onAccountPnlChanged; refreshTrendCards reads the state value
     * again.
     */
    private fun onTrendsDataChanged(trendsData: AccountTrendsData?) {
        refreshTrendCards()
    }

    private fun onAssetAllocationChanged(items: List<AssetAllocationItem>) {
        binding.cardAssetAllocation.setAllocationData(items)
    }

    /**
     * The view model is told about every visibility change. Analytics and a full redraw happen
     * only when the page becomes visible.
     */
    override fun onPageUserVisibleChange(visible: Boolean) {
        super.onPageUserVisibleChange(visible)
        viewModel.onPageVisible(visible)
        if (visible) {
            Analytics2.view("spot_pnl", "assets")
            refreshUI()
        }
    }


    private fun refreshSummaryCards() {
        val accountPnlData = viewModel.accountPnlState.value
        val cardSummary = binding.cardSummary
        val context = cardSummary.root.context
        // With no data yet, every figure shows "--" and both PnL texts fall back to the neutral
        // text_h1 colour.
        if (accountPnlData == null) {
            cardSummary.tvTotalAmount.text = "--"
            cardSummary.tvTotalValue.text = "--"
            cardSummary.tvTodayPnl.text = "--"
            cardSummary.tvTodayPnl.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
            cardSummary.tv30dPnl.text = "--"
            cardSummary.tv30dPnl.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
            return
        }
        // The unit appended to the total comes from CurrencyManager's global display setting, not
        // from the coin selected on this page.
        val currentCurrency = CurrencyManager.getInstance().getTotalAssetShowCurrency()
        cardSummary.tvTotalAmount.text = AssetFormat.digital("USDT").amount(accountPnlData.totalValue.safeDouble())
            .precisionOfZero(2).convertGlobalUnit().comma3Style().buildString() + " " + currentCurrency
        // The secondary "≈" line is hidden when the display unit equals the stable-mode unit,
        // because it would repeat the total above it.
        if (currentCurrency == WalletFormatter.getStableModeUnit()) {
            cardSummary.tvTotalValue.visibility=View.GONE
        } else {
            cardSummary.tvTotalValue.visibility=View.VISIBLE
            cardSummary.tvTotalValue.text = AssetFormat.digital("USDT").amount(accountPnlData.totalValue.safeDouble()).precisionOfZero(2)
                .addCurrencySign().addPrefix("\u2248 ")
                .convertGlobalStableMode().comma3Style().buildString()
        }
        // 今日盈亏 使用ValueFormatter统一格式化，颜色由setPnlTextColor设置
        cardSummary.tvTodayPnl.text = ValueFormatter.convertPnlUsdtToFiat(accountPnlData.todayPnlValue.safeDouble())
        // 更新颜色
        setPnlTextColor(cardSummary.tvTodayPnl, accountPnlData.todayPnlValue.safeDouble())
        // 近30日资产盈亏 使用ValueFormatter统一格式化，颜色由setPnlTextColor设置
        cardSummary.tv30dPnl.text = ValueFormatter.convertPnlUsdtToFiat(accountPnlData.thirtyDayPnlValue.safeDouble())
        // 更新颜色
        setPnlTextColor(cardSummary.tv30dPnl, accountPnlData.thirtyDayPnlValue.safeDouble())
    }

    override fun refreshUI() {
        refreshSummaryCards()
        binding.cardAssetsTrend.refreshUI()
        binding.cardPnlTrend.refreshUI()
        binding.cardCumulativePnl.refreshUI()
        binding.cardDailyPnl.refreshUI()
        binding.cardAssetAllocation.refreshUI()
    }

    /**
     * All four cards receive the same value, including null. The bottom note appears only when
     * data exists.
     */
    private fun refreshTrendCards() {
        val trendsData = viewModel.trendsDataState.value
        binding.cardAssetsTrend.setData(trendsData)
        binding.cardPnlTrend.setData(trendsData)
        binding.cardCumulativePnl.setData(trendsData)
        binding.cardDailyPnl.setData(trendsData)
        //设置计算说明
        if (trendsData != null) {
            binding.tvBottomNotes.visibility = VISIBLE
            // updateTime is passed to Date(long), so it is read as epoch milliseconds.
            binding.tvBottomNotes.text = context.getString(R.string.spot_pnl_calc_error_delay_desc,ValueFormatter.formatUTCTimeTip(Date(trendsData.updateTime)))
        } else {
            binding.tvBottomNotes.visibility = GONE
        }
    }

    /**
     * The sign picks the colour: 12.5 gives upColor, -3.0 gives downColor, and 0.0 or NaN gives
     * the default colour, because both comparisons are false for them.
     */
    fun setPnlTextColor(textView: TextView, value: Double, defColorRes: Int = R.color.text_h1) {
        var colorRes = defColorRes
        if (value > 0) {
            colorRes = R.color.upColor
        } else if (value < 0) {
            colorRes = R.color.downColor
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    private fun setupCards() {
        // 设置SpotPnlViewModel
        binding.cardAssetsTrend.setViewModel(viewModel)
        // The two trend cards share a widget type; this flag makes one chart assets and the other
        // PnL.
        binding.cardAssetsTrend.setIsAssetTrendMode(true)
        binding.cardPnlTrend.setViewModel(viewModel)
        binding.cardPnlTrend.setIsAssetTrendMode(false)
        binding.cardCumulativePnl.setViewModel(viewModel)
        binding.cardDailyPnl.setViewModel(viewModel)
        binding.cardAssetAllocation.setViewModel(viewModel)
        // Only pull-down refresh is active here; loading more on pull-up is switched off.
        binding.refreshLayout.setEnableRefresh(true)     // 启用下拉刷新
        binding.refreshLayout.setEnableLoadMore(false)   // 禁用上拉加载

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is closed right away with a 300 ms delay, without waiting for
            // refreshData to finish; true requests a forced reload.
            binding.refreshLayout.finishRefresh(300)
            //下拉强制刷新
            viewModel.refreshData(true)
        }
    }
    
    
}
