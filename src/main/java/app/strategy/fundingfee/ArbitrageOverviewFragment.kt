/*
 * Shows the overview page of a futures/spot spread arbitrage strategy. It asks the shared
 * strategyDetailViewModel to load the strategy, and each value it emits stops the pull-to-refresh
 * animation and redraws the whole page. Drawing reads the current strategyDetailLD value. It fills
 * the PnL figures from ArbitragePnlCalculator, then the entry legs for futures and spot, then the
 * exit legs only once the strategy has stopped. Every money amount goes through formatAmount, so a
 * missing value shows as "--" followed by its currency.
 */
package app.strategy.fundingfee

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.display.setUpDownColor
import app.display.strategyPercentText
import app.text2.maxMeaninglessZero
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ContentArbitrageOverviewBinding
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitragePnlCalculator
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import app.util.DecimalUtils.formatDouble

class ArbitrageOverviewFragment : StrategyDetailBaseFragment<ContentArbitrageOverviewBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The load is requested only while attached to an activity, but the observer is
            // registered either way, so a value already held in the LiveData is still delivered.
            strategyDetailViewModel.getStrategyDetail(strategyId)
        }
        strategyDetailViewModel.strategyDetailLD.observe(viewLifecycleOwner) {
            onStrategyDetailChanged(it)
        }
    }

    private fun onStrategyDetailChanged(bean: StrategyDetailMainBean) {
        fragmentBinding.refreshLayout.finishRefresh()
        // Drawing reads strategyDetailLD.value, which holds the same value just passed to the
        // observer.
        updateOverviewViews()
    }

    private fun updateOverviewViews() {
        val strategy = strategyDetailViewModel.strategyDetailLD.value ?: return
        // 策略是否开仓中
        val isOngoing = "STOPPED".equals(strategy.status, ignoreCase = true).not()
        // The PnL rows are filled first, so they are drawn even when the exit section is skipped
        // below.
        updatePnlViews()

        // The spot symbol is tried first and the futures symbol only if it is null; the futures
        // quantity row below applies !! to this result, so a null base currency throws there.
        val baseCurrency = ConfigManager.instance.baseCurrency(strategy.spotSymbol ?: strategy.futuresSymbol)
        // 顶部表示进行中或出场中
        binding.tvOnGoing.showOrGone(isOngoing)
        binding.layoutExit.showOrGone(!isOngoing)
        // 累计收益
        binding.labelValueTotalFundingFee.setValueText(formatAmount(strategy.cumFundingFee, 8, maxZeroCount = 2))
        // 初始投资
        binding.labelValueInvestment.setValueText(formatAmount(strategy.investAmount, maxZeroCount = 2))
        // 初始价差
        val contractPrecision1 = ConfigManager.instance.getContractProductBySymbol(strategy.futuresSymbol)?.pricePrecision
            ?: 4
        val spotPrecision1 = ConfigManager.instance.getSpotProductsBySymbol(strategy.spotSymbol)?.pricePrecision ?: 4

        // Spreads use the larger of the two price precisions, and 4 when a product is not found;
        // for example futures 2 and spot 4 gives 4.
        val precision1 = contractPrecision1.coerceAtLeast(spotPrecision1)
        binding.labelValueEntry.setValueText("${StringUtil.getString(R.string.bots_entry_spread)}: ${formatAmount(strategy.entrySpread, precision1)}")

        // A carry direction of Positive means a short futures leg and a spot buy; any other value,
        // including null, means a long futures leg and a spot sell.
        val isPositive = "Positive".equals(strategy.carryDirection, ignoreCase = true)
        // 开仓部分
        // 合约 symbol 和 杠杆率
        binding.tvSymbolEntryFutures.text = "${strategy.futuresSymbol} Prep"
        binding.tvCrossEntry.text =
            "${StringUtil.getString(if (isPositive) R.string.placeOrderShort else R.string.placeOrderLong)} ${strategy.futuresLeverage}x".apply {
                // Inside apply the string itself is not used; the call only colours the view by
                // sign, negative for short and positive for long.
                setUpDownColor(binding.tvCrossEntry, if (isPositive) -1.0 else 1.0)
            }
        // 合约开仓价格
        binding.labelValueEntryFuturesAvgFillPrice.setValueText(formatAmount(strategy.futuresOpenPrice, contractPrecision1))
        // 合约开仓张数
        binding.labelValueEntryFuturesPositionSize.setValueText(formatAmount(strategy.futuresOpenQty, currency = baseCurrency!!))
        // 合约开仓价值
        binding.labelValueEntryFuturesEntryValue.setValueText(formatAmount(strategy.initFuturesValue))
        // 合约预估强平价格
        binding.labelValueEntryFuturesLiqPrice.setValueText(formatAmount(strategy.futuresEstLiqPrice, contractPrecision1))
        // 合约开仓手续费
        binding.labelValueEntryFuturesTradingFee.setValueText(formatAmount(strategy.cumFuturesOpenFee))

        // 现货 symbol
        binding.tvSymbolEntrySpot.text = ConfigManager.instance.getDisplayName(strategy.spotSymbol)
        // 现货开仓方向
        binding.tvSideEntry.text = StringUtil.getString(if (isPositive) R.string.orderBuy else R.string.orderSell)
            .apply { setUpDownColor(binding.tvSideEntry, if (isPositive) 1.0 else -1.0) }
        // 现货开仓价格
        binding.labelValueEntrySpotAvgFillPrice.setValueText(formatAmount(strategy.spotOpenPrice, spotPrecision1))
        // 现货开仓张数
        binding.labelValueEntrySpotPositionSize.setValueText(formatAmount(strategy.spotOpenQty, currency = baseCurrency))
        // 现货开仓价值
        binding.labelValueEntrySpotEntryValue.setValueText(formatAmount(strategy.initSpotValue))
        // 现货预估强平价格
        binding.labelValueEntrySpotLiqPrice.setValueText("--")
        // 现货开仓手续费
        binding.labelValueEntrySpotTradingFee.setValueText(formatAmount(strategy.cumSpotOpenFee, 8, baseCurrency))

        // 当前价差或出场价差
        val exitSpread = if (isOngoing) strategy.currentSpread else strategy.closeSpread
        // While running, the current spread is shown as the exit figure; after stopping, the
        // closing spread is shown.
        val spreadDescription =
            StringUtil.getString(if (isOngoing) R.string.bots_current_spread else R.string.bots_exit_spread)
        binding.labelValueExit.setValueText("$spreadDescription: ${formatAmount(exitSpread, precision1)}")
        // The exit detail rows are filled only for stopped strategies; while running, layoutExit
        // is already hidden.
        if (isOngoing) return
        // 合约 symbol 和 方向
        binding.tvSymbolExitFutures.text = "${strategy.futuresSymbol} Prep"
        binding.tvCrossExit.text =
            "${StringUtil.getString(R.string.c2c_close)} ${StringUtil.getString(if (isPositive) R.string.placeOrderShort else R.string.placeOrderLong)}".apply {
                // Closing reverses the entry side, so the colour sign is the opposite of the entry
                // one.
                setUpDownColor(binding.tvCrossExit, if (isPositive) 1.0 else -1.0)
            }
        // 合约平仓价格
        binding.labelValueExitFuturesAvgFillPrice.setValueText(formatAmount(strategy.futuresClosePrice, contractPrecision1))
        // 合约平仓张数
        binding.labelValueExitFuturesPositionSize.setValueText(formatAmount(strategy.futuresCloseQty, currency = baseCurrency))
        // 合约平仓价值
        binding.labelValueExitFuturesExitValue.setValueText(formatAmount(strategy.closeFuturesValue))
        // 合约平仓手续费
        binding.labelValueExitFuturesTradingFee.setValueText(formatAmount(strategy.cumFuturesCloseFee))

        // 现货 symbol
        binding.tvSymbolExitSpot.text = ConfigManager.instance.getDisplayName(strategy.spotSymbol)
        // 现货平仓方向
        binding.tvSideExit.text = StringUtil.getString(if (isPositive) R.string.orderSell else R.string.orderBuy)
            .apply { setUpDownColor(binding.tvSideExit, if (isPositive) -1.0 else 1.0) }
        // 现货平仓价格
        binding.labelValueExitSpotAvgFillPrice.setValueText(formatAmount(strategy.spotClosePrice, spotPrecision1))
        // 现货平仓张数
        binding.labelValueExitSpotPositionSize.setValueText(formatAmount(strategy.spotCloseQty, currency = baseCurrency))
        // 现货平仓总价值
        binding.labelValueExitSpotExitValue.setValueText(formatAmount(strategy.closeSpotValue))
        // 现货平仓手续费
        binding.labelValueExitSpotTradingFee.setValueText(formatAmount(strategy.cumSpotCloseFee, 8))
    }

    /**
     * Builds "<number> <currency>", with the currency defaulting to USDT. A null amount gives "--
     * <currency>". A negative precision prints the full doubleToString value. Otherwise the value
     * is rounded to precision places, maxZeroCount is passed to maxMeaninglessZero, and
     * formatNumberComma3 adds digit grouping.
     */
    fun formatAmount(amount: Double?, precision: Int = 4, currency: String = "USDT", maxZeroCount: Int = -1): String {
        return amount?.let {
            if (precision < 0) DecimalUtils.formatNumberComma3(DecimalUtils.doubleToString(it)) + " $currency"
            else DecimalUtils.formatNumberComma3(formatDouble(it, precision).maxMeaninglessZero(maxZeroCount)) + " $currency"
        } ?: "-- $currency"
    }


    /**
     * Public and reads the LiveData on its own, so it can redraw the PnL rows without redrawing
     * the rest of the page.
     */
    fun updatePnlViews() {
        val strategy = strategyDetailViewModel.strategyDetailLD.value ?: return
        // 策略是否开仓中
        val isOngoing = !"STOPPED".equals(strategy.status, ignoreCase = true)
        val pnlRoiApr = ArbitragePnlCalculator.calculatePnlRoiApr(strategy)
        // 总收益
        binding.labelValueTotalPnl.setValueText("${formatDouble(pnlRoiApr.totalPnl, 4)} USDT(${pnlRoiApr.roi.strategyPercentText()})")
        // The text and colour of each row come from the same value, so a negative total PnL is
        // both printed and coloured as negative.
        setUpDownColor(binding.labelValueTotalPnl.binding.tvRightTop, pnlRoiApr.totalPnl)
        // 总年化
        binding.labelValueTotalApr.setValueText(pnlRoiApr.apr.strategyPercentText())
        setUpDownColor(binding.labelValueTotalApr.binding.tvRightTop, pnlRoiApr.apr)
        // 未定盈亏
        val unrealizedPnl = if (isOngoing) pnlRoiApr.unrealizedPnl else null
        binding.labelValueUnRealizedPnl.setValueText(formatAmount(unrealizedPnl))
        setUpDownColor(binding.labelValueUnRealizedPnl.binding.tvRightTop, unrealizedPnl)
    }


    override fun createContentViewBinding(parent: ViewGroup): ContentArbitrageOverviewBinding {
        // The binding is inflated with attachToParent set to true, so its root is added to parent
        // right away.
        return ContentArbitrageOverviewBinding.inflate(layoutInflater, parent, true)
    }
}
