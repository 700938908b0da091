package app.risk

/**
 * Profit and loss of futures positions, and the trigger prices that give a wanted return.
 *
 * contractSide is the product's side map: -1 for an inverse (coin-margined) contract, where the PnL
 * of a contract is multiplier * (1 / entry - 1 / exit), anything else for a linear one, where it
 * is multiplier * (exit - entry). side "Buy" (or "Long") is a long position, any other value short.
 */
object PnlCalculator {

    private fun direction(side: String?): Int =
        if ("Buy".equals(side, true) || "Long".equals(side, true)) 1 else -1

    private fun isInverse(contractSide: Int) = contractSide == -1

    /** PnL in settle currency of [size] contracts from [entryPrice] to [exitPrice] (plain prices). */
    private fun pnl(side: String?, contractSide: Int, multiplier: Double, size: Double, exitPrice: Double, entryPrice: Double): Double {
        if (exitPrice <= 0 || entryPrice <= 0) return 0.0
        val perContract = if (isInverse(contractSide)) 1 / entryPrice - 1 / exitPrice else exitPrice - entryPrice
        return perContract * multiplier * size * direction(side)
    }

    /**
     * Unrealised PnL scaled by [valueScale] (e.g. 1e8), from prices scaled by [priceScale]
     * (e.g. markPriceEp = markPrice * 1e4).
     */
    @JvmStatic
    fun calcUnrealisedPnlEv(
        side: String?, contractSide: Int, multiplier: Double, size: Double,
        markPriceEp: Double, avgEntryPriceEp: Double, valueScale: Double, priceScale: Double
    ): Double {
        if (priceScale == 0.0) return 0.0
        return pnl(side, contractSide, multiplier, size, markPriceEp / priceScale, avgEntryPriceEp / priceScale) * valueScale
    }

    /** ROI in percent (margin = position value / leverage) when the position exits at [triggerPrice]. */
    @JvmStatic
    fun calRoiPercentByTriggerPrice(
        isTakeProfit: Boolean, triggerPrice: Double, entryPrice: Double, leverage: Double, side: String?, contractSide: Int
    ): Double {
        if (triggerPrice <= 0 || entryPrice <= 0) return 0.0
        val change = if (isInverse(contractSide)) (triggerPrice - entryPrice) / triggerPrice else (triggerPrice - entryPrice) / entryPrice
        return change * leverage * direction(side) * 100
    }

    /** PnL in settle currency when [size] contracts exit at [triggerPrice]. */
    @JvmStatic
    fun calPnlByTriggerPrice(
        isTakeProfit: Boolean, triggerPrice: Double, entryPrice: Double, size: Double, side: String?,
        multiplier: Double, contractSide: Int
    ): Double = pnl(side, contractSide, multiplier, size, triggerPrice, entryPrice)

    /** How far [price] lies from [entryPrice] in the position's favour, in percent. */
    @JvmStatic
    fun calPriceChangePercentByPrice(isTakeProfit: Boolean, price: Double, entryPrice: Double, side: String?): Double {
        if (price <= 0 || entryPrice <= 0) return 0.0
        return (price - entryPrice) / entryPrice * direction(side) * 100
    }

    /** The exit price that gives [roi] (a fraction, 0.05 for 5%); 0 where no price can give it. */
    @JvmStatic
    fun calTriggerPriceByROI(
        isTakeProfit: Boolean, roi: Double, entryPrice: Double, size: Double, leverage: Double, side: String?,
        multiplier: Double, contractSide: Int
    ): Double {
        if (entryPrice <= 0 || leverage <= 0) return 0.0
        val change = roi * direction(side) / leverage
        val price = if (isInverse(contractSide)) entryPrice / (1 - change) else entryPrice * (1 + change)
        return if (price.isFinite() && price > 0) price else 0.0
    }

    /** The exit price at which [size] contracts make [pnl]; 0 where no price can give it. */
    @JvmStatic
    fun calTriggerPriceByPnl(
        isTakeProfit: Boolean, pnl: Double, entryPrice: Double, size: Double, side: String?,
        multiplier: Double, contractSide: Int
    ): Double {
        if (entryPrice <= 0 || size <= 0 || multiplier <= 0) return 0.0
        val perContract = pnl * direction(side) / (size * multiplier)
        val price = if (isInverse(contractSide)) 1 / (1 / entryPrice - perContract) else entryPrice + perContract
        return if (price.isFinite() && price > 0) price else 0.0
    }

    /** The exit price [change] (a fraction) away from the scaled entry price, in the position's favour. */
    @JvmStatic
    fun calTriggerPriceByPriceChange(
        isTakeProfit: Boolean, change: Double, entryPriceEp: Double, side: String?, priceScale: Double
    ): Double {
        if (priceScale == 0.0) return 0.0
        val price = entryPriceEp / priceScale * (1 + change * direction(side))
        return if (price > 0) price else 0.0
    }

    /** Value of one contract at the plain [price]: multiplier * price^sideMap (sideMap -1 for inverse). */
    private fun contractValue(sideMap: Int, multiplier: Double, price: Double): Double =
        multiplier * Math.pow(price, sideMap.toDouble())

    /** Cost per value: valueToCostEr scaled by rationScale where the position gives one, else 1 / leverage. */
    private fun costRatio(valueToCostEr: Double, rationScale: Double, leverage: Double): Double = when {
        valueToCostEr > 0 && rationScale > 0 -> valueToCostEr / rationScale
        leverage > 0 -> 1 / leverage
        else -> 1.0
    }

    /**
     * Cost in settle currency of opening [size] contracts at [priceEp] (scaled by [priceScale]): the
     * contracts' value times the cost ratio. The part of them that the [freeQty] contracts of the
     * opposite position close costs nothing.
     */
    @JvmStatic
    fun calcCost(
        sideMap: Int, valueScale: Double, multiplier: Double, priceEp: Double, size: Double, freeQty: Double,
        freeValueEv: Double, valueToCostEr: Double, priceScale: Double, rationScale: Double
    ): Double {
        if (priceScale <= 0 || priceEp <= 0) return 0.0
        val openQty = (size - freeQty).coerceAtLeast(0.0)
        return contractValue(sideMap, multiplier, priceEp / priceScale) * openQty * costRatio(valueToCostEr, rationScale, 0.0)
    }

    /**
     * Contracts that can be ordered on one side at [priceEp]: the [freeQty] contracts that close the
     * opposite position, plus what the balance [totalEvEr] (with the freed cost [freeValueEv]) pays
     * for, at most what the risk limit [maxOrderSize] leaves beside the side's position value
     * [sideValueEv] and open orders [leavesValueEv]. Ev amounts carry [valScale] decimals.
     */
    @JvmStatic
    fun calcQty(
        sideMap: Int, valScale: Long, multiplier: Double, totalEvEr: Double, priceEp: Double, freeQty: Double,
        freeValueEv: Double, valueToCostEr: Double, maxOrderSize: Long, sideValueEv: Double, rationScale: Long,
        priceScale: Double, leavesValueEv: Double
    ): Double {
        if (priceScale <= 0 || priceEp <= 0) return 0.0
        val valueEv = contractValue(sideMap, multiplier, priceEp / priceScale) * Math.pow(10.0, valScale.toDouble())
        if (valueEv <= 0 || !valueEv.isFinite()) return 0.0
        val costEv = valueEv * costRatio(valueToCostEr, rationScale.toDouble(), 0.0)
        val byBalance = (totalEvEr + freeValueEv) / costEv
        val byRisk = (maxOrderSize - sideValueEv - leavesValueEv) / valueEv
        return (freeQty + minOf(byBalance, byRisk)).coerceAtLeast(0.0)
    }
}
