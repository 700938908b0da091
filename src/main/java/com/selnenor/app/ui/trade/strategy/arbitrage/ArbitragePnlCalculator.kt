/*
 * Computes profit figures for an arbitrage strategy whose futures leg gains when the futures price
 * falls and whose spot leg gains when the spot price rises. Unrealized PnL values both legs at the
 * latest prices from MarketManager. calculatePnlRoiApr adds that amount to realized PnL for a
 * running strategy and derives ROI and an annual rate from the run time. The MyStrategyBean and
 * StrategyDetailMainBean overloads use the same formulas, and getPrecision picks a price precision
 * from both products' configs.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.BaseProduct
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import app.market2.MarketManager

object ArbitragePnlCalculator {
    /**
     * 总PNL（已实现+未实现）
     */
    @JvmStatic
    fun getTotalPnl(bean: MyStrategyBean): Double {
        return bean.cumRealizedPnl + getUnRealizedTotalPnl(bean)
    }

    /**
     * 未实现PNL
     */
    @JvmStatic
    fun getUnRealizedTotalPnl(bean: MyStrategyBean): Double {
        // Futures leg is (open − last) × qty and spot leg is (last − open) × qty, and a leg whose
        // open price is not above 0 adds 0. Example: futures opened at 100 with last 98 and qty 2
        // gives 4, spot opened at 100 with last 98 and qty 2 gives −4, total 0.
        val futuresLast =
            MarketManager.getInstance().getContractSymbolLastPrice(bean.futuresSymbol)
        val spotLast = MarketManager.getInstance().getSpotSymbolLastPrice(bean.spotSymbol)
        val futuresUnRealizedPnl =
            if (bean.futuresOpenPrice > 0) (bean.futuresOpenPrice - futuresLast) * bean.futuresOpenQty else 0.0
        val spotUnrealizedPnl =
            if (bean.spotOpenPrice > 0) bean.spotOpenQty * (spotLast - bean.spotOpenPrice) else 0.0
        return futuresUnRealizedPnl + spotUnrealizedPnl
    }

    data class ArbitrageCalResult(
        var totalPnl: Double = 0.0,
        var unrealizedPnl: Double = 0.0,
        var roi: Double = 0.0, //回报率
        var apr: Double = 0.0//年化
    )


    fun calculatePnlRoiApr(detail: MyStrategyBean): ArbitrageCalResult {
        val result = ArbitrageCalResult()
        /**
         * A stopped strategy measures run time up to endTime and keeps totalPnl at realized PnL
         * alone, yet unrealizedPnl is still filled in, unlike the StrategyDetailMainBean overload.
         */
        val isStopped = "STOPPED".equals(detail.status, ignoreCase = true)
        result.totalPnl = detail.cumRealizedPnl
        result.unrealizedPnl = getUnRealizedTotalPnl(detail)
        val endTs: Long

        if (isStopped) {
            endTs = detail.endTime
        } else {
            result.totalPnl += result.unrealizedPnl
            endTs = System.currentTimeMillis()
        }
        val durationMs = endTs - detail.startTime
        /**
         * An investAmount of 0 gives Infinity or NaN, because Double division does not throw.
         */
        result.roi = result.totalPnl / (detail.investAmount)
        val dayMs = 24 * 3600 * 1000L
        /**
         * Rounds the run time up to whole days: 36 h gives 1 + 1 = 2, and exactly 48 h gives 2.
         */
        val runDays = durationMs / dayMs + (if (durationMs % dayMs == 0L) 0 else 1)
        /**
         * At least one day is used, so a zero or negative duration never divides by zero. Example:
         * roi 0.02 over 2 days gives 365 × 0.02 / 2 = 3.65.
         */
        result.apr = 365 * result.roi / (runDays.toInt().coerceAtLeast(1))
        return result
    }

    /**
     * Returns the larger price precision of the two products and uses 4 when a product or its
     * pricePrecision is null; for example, precisions 2 and 4 give 4.
     */
    fun getPrecision(futuresSymbol: String, spotSymbol:String ):Int{
        val contractProduct =
            ConfigManager.getInstance().getContractProductBySymbol(futuresSymbol)
        val futuresPrecision = contractProduct?.pricePrecision?:4

        val spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(spotSymbol)
        val spotPrecision = spotProduct?.pricePrecision?:4
        return Math.max(futuresPrecision,spotPrecision)
    }

//合约以及现货
    /**
     * 未实现PNL
     */
    @JvmStatic
    fun getUnRealizedTotalPnl(bean: StrategyDetailMainBean): Double {
        val futuresLast =
            MarketManager.getInstance().getContractSymbolLastPrice(bean.futuresSymbol)
        val spotLast = MarketManager.getInstance().getSpotSymbolLastPrice(bean.spotSymbol)
        val futuresUnRealizedPnl =
            if (bean.futuresOpenPrice > 0.0) (bean.futuresOpenPrice-futuresLast)* bean.futuresOpenQty else 0.0
        val spotUnrealizedPnl =
            if (bean.spotOpenPrice> 0.0) (spotLast - bean.spotOpenPrice) * bean.spotOpenQty else 0.0
        return futuresUnRealizedPnl + spotUnrealizedPnl
    }

    fun calculatePnlRoiApr(detail: StrategyDetailMainBean): ArbitrageCalResult {
        val result = ArbitrageCalResult()

        val isStopped = "STOPPED".equals(detail.status, ignoreCase = true)
        result.totalPnl = detail.cumRealizedPnl
        val endTs: Long
        // A stopped strategy leaves unrealizedPnl at 0 here, while the MyStrategyBean overload
        // computes it anyway.
        if (isStopped) endTs = detail.endTime
        else {
            val unRealized = getUnRealizedTotalPnl(detail)
            result.unrealizedPnl = unRealized
            result.totalPnl += unRealized
            endTs = System.currentTimeMillis()
        }
        val durationMs = endTs - detail.startTime
        result.roi = result.totalPnl /(detail.investAmount)
        val dayMs = 24 * 3600 * 1000L
        val runDays = durationMs / dayMs + (if (durationMs % dayMs == 0L) 0 else 1)
        result.apr = 365 * result.roi / (runDays.toInt().coerceAtLeast(1))
        return result
    }

}
