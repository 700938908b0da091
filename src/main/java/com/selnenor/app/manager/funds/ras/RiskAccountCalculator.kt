/*
 * Computes risk-account figures for each settlement currency: wallet balance, bonus, debt, margin
 * used by cross positions, isolated positions and open orders, available equity for trading and
 * transfer, the USDT value of non-USDT collateral, position margin and liquidation price, plus
 * flat maps for reporting. The object keeps no state; every method reads live data from the
 * FundsManager, RasManager, MarketManager, ConfigManager and RemoteConfigManager singletons and
 * combines it with the add/subtract/multiply/divide helpers. Figures build on each other: balance,
 * bonus, debt and the used-balance sums feed getCrossAvailableEquity, which bounds
 * getTransferableBalance, which drives getCollateralValue and the frozen-collateral estimate,
 * which in turn feed the available-by-trade and available-by-transfer results. Account mode picks
 * the path: classic mode routes through getClassicAvailable and zeroes debt and collateral, while
 * multi-assets mode reads balance and bonus from the risk wallet first.
 */
package com.selnenor.app.manager.funds.ras

import app.util2.add
import app.util2.divide
import app.util.DecimalUtils.doubleToString
import app.util2.multiply
import app.util2.subtract
import app.util.currency.CurrencyUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.Collaterals
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.third.firebase.RemoteConfigManager
import currency.CurrencyManager
import app.util.DecimalUtils
import app.funds.FundsManager
import app.leverage.MarginCalculator
import app.market2.MarketManager
import app.config.TradeConfig
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Singleton with no fields, so each result reflects the managers' data at the moment of the call
 * and nothing is cached between calls.
 */
object RiskAccountCalculator {

    /**
     * Available balance in classic mode. For transfers the unPnl is weighted by the
     * profit/loss ratios and the result is capped by the balance without bonus.
     */
    fun getClassicAvailable(currency: String, isForTransfer: Boolean): Double {
        // Cross unrealised PnL for the currency; in the transfer branch its sign chooses whether
        // the profit ratio or the loss ratio weights it.
        val totalUnPnl = FundsManager.getInstance().getCrossTotalUnPnlByCP(currency)
        val balance = getAccountBalance(currency)
        val bonus = getCurrencyBonus(currency)
        val usedPosAndTemUsedBalance = getCrossPosUsedAtPrice(currency)
        val isoPosUsedBalance = getTotalIsolatedPosUsed(currency)
        val ordUsedBalance = getTotalOrdUsedBalanceRv(currency)

        // Balance left after every kind of usage; the cross figure already includes the fixed
        // usage of hedged pairs. Example: balance 1000 − cross 300 − isolated 100 − orders 50 =
        // 550.
        val otherAvailable =
            subtract(subtract(subtract(balance, usedPosAndTemUsedBalance), isoPosUsedBalance), ordUsedBalance)

        // Transfer branch: with 550 left and unPnl 200 at a profit ratio of 0.5 the sum is 650,
        // then it is capped by balance minus bonus (1000 − 100 = 900) and floored at 0, giving
        // 650. The trade branch adds the full unPnl (750) and is only floored.
        return if (isForTransfer) {
            val multiple: Double = if (totalUnPnl > 0) {
                RemoteConfigManager.getInstance().getProfitUnPnlRatio()
            } else {
                RemoteConfigManager.getInstance().getLossUnPnlRatio()
            }
            add(otherAvailable, multiply(totalUnPnl, multiple))
                .coerceAtMost(subtract(balance, bonus)).coerceAtLeast(0.0)
        } else add(otherAvailable, totalUnPnl).coerceAtLeast(0.0)
    }

    /**
     * Amount of the currency that can be transferred out.
     */
    fun getTransferableBalance(currency: String): Double {
        // USDT is excluded here and gets its own formula in getAvailableByTransfer; an empty
        // currency yields 0.
        if (StringUtil.isEmpty(currency) || currency == "USDT") return 0.0
        val accBalance = getAccountBalance(currency)
        val debt = getCurrencyTotalDebt(currency)
        val bonus = getCurrencyBonus(currency)
        // Balance minus debt minus bonus, capped by the cross available equity and floored at 0.
        // Example: 10 − 2 − 1 = 7, equity 5, result 5; a negative equity makes the result 0.
        return subtract(subtract(accBalance, debt), bonus).coerceAtMost(getCrossAvailableEquity(currency)).coerceAtLeast(0.0)
    }

    /**
     * The converted usdt of the amount of non-USDT collateral mortgaged.
     */
    fun getCollateralValue(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        // Collateral only exists outside classic mode and only for currencies that have a
        // Collaterals config entry; otherwise the value is 0.
        if (RasManager.getInstance().isClassicMode) return 0.0
        val collateral: Collaterals = ConfigManager.getInstance().getCollateralByCurrency(currency) ?: return 0.0

        // Only the transferable amount, which is already capped by the cross equity, can back USDT
        // margin.
        val availableForTransfer = getTransferableBalance(currency)

        val indexPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency)
        // The index price is quoted in USD and converted so the collateral value comes out in
        // USDT.
        val usdtPrice = CurrencyManager.getInstance().convertUsdToUsdt(indexPrice)

        // Value = amount × USDT price × (1 − reverse ratio) × collateral coefficient. Example: 2 ×
        // 30000 × (1 − 0.1) × 0.8 = 43200.
        val collateralAsset = multiply(
            multiply(
                multiply(availableForTransfer, usdtPrice), subtract(
                    1.0, RemoteConfigManager.getInstance().getUtaReverseRatio()
                ).toDouble()
            ), collateral.coefficient
        )
        return collateralAsset.coerceAtLeast(0.0)
    }

    // region positions

    /**
     * The contract cross-margin weight ratio of the position in the currency.
     */
    fun getCrossMarginRatio(pos: TPositionModel): Double {
        // Weights are shared only among positions of the same currency that have size.
        val cpPositions =
            FundsManager.getInstance().getHasSizePositionListByCurrency(pos.currency)
        // With no positions to share with, the position gets the whole net margin (ratio 1).
        if (cpPositions.isEmpty()) return 1.0

        var crossMarginWeightTotal = 0.0
        // Each position adds its cross-margin weight, except that in a two-sided pair only the
        // strictly larger side counts.
        for (p in cpPositions) {
            // 内层的持仓是否有反向仓位
            val oppositePos =
                FundsManager.getInstance()
                    .getPositionBySymbolAndSide(p.symbol, if (p.isLong) "Short" else "Long")
            // Without an opposite position the full weight counts
            val crossMarginRatioOfP = if (oppositePos == null || oppositePos.size <= 0) {
                p.crossMarginWeightRv
            } else {
                // Same symbol on both sides: only the strictly larger position keeps its weight
                if (p.size > oppositePos.size) {
                    p.crossMarginWeightRv
                } else {
                    // Equal sizes give 0 to both sides, so a pair that fully offsets adds nothing
                    // to the total.
                    0.0
                }
            }
            // 全仓杠杆仓位的总占比
            crossMarginWeightTotal += crossMarginRatioOfP
        }


        // 全仓杠杆仓位的总占比为0
        if (crossMarginWeightTotal == 0.0) {
            // A total of 0 would divide by zero; returning 1 gives the position the full net
            // margin instead.
            return 1.0
        }

        // The numerator is pos's own weight even when pos is the smaller side of a pair and added
        // 0 to the total. Example: unhedged weights 2 and 3 give the first position 2 / 5 = 0.4.
        return divide(pos.crossMarginWeightRv, crossMarginWeightTotal)
    }

    /**
     * Maybe argument [symbol] doesn't contain in positions
     */
    fun getCrossPosUsedAtPrice(currency: String, price: Double = 0.0, symbol: String = ""): Double {
        // Sum of the margin held by cross positions; the final result also adds
        // getTotalFixedUsedRv, so the locked part of hedged pairs is included too. Returns 0 when
        // the manager has no cross list for the currency.
        var totalUsedBalance = 0.0

        // region Deduplicate the crossPosition, only the larger position of the same symbol is reserved
        val uniqCrossPositions = FundsManager.getInstance()
            .getAllCrossPositionListByCurrency(currency) ?: return 0.0

        // Holds the opposite legs already netted against an earlier position, so the loop skips
        // them when it reaches them and never charges a pair twice. The current position p itself
        // is never added.
        val uniqCrossPositionsTemp = ArrayList<TPositionModel>()
        uniqCrossPositions.forEach outer@{ p ->
            if (uniqCrossPositionsTemp.size > 0) {
                uniqCrossPositionsTemp.forEach {
                    if (it.symbol == p.symbol && it.posSide == p.posSide) {
                        // The same symbol and posSide position has been recorded
                        return@outer
                    }
                }
            }
            // Mark price
            val perpSymbolMarkPrice: Double =
                if (price <= 0 || StringUtil.isEmpty(symbol) || symbol != p.symbol) {
                    // Uses the conserved mark price for p's side, unless a positive price was
                    // passed for exactly p's symbol; that override lets order estimates revalue a
                    // single symbol.
                    MarketManager.getInstance()
                        .getContractConservedMarkPrice(p.symbol, p.isLong)
                } else {
                    price
                }

            // Merged positions are charged alone, without netting. Linear currencies use size ×
            // mark × (cost ratio − taker fee); the others use size / mark × the same rate and give
            // 0 when the mark price is not positive.
            if (p.posSide == "Merged") {
                // Cost ratio of the position's own side, descaled. Example: 12000 / 100000 = 0.12;
                // with a fee of 0.0006 the rate is 0.1194, and size 2 at mark 100 is charged
                // 23.88.
                val leverageMultiple = (if (p.side == "Buy") p.buyValueToCostEr else p.sellValueToCostEr).toDouble() / p.rationScale
                totalUsedBalance += if (CurrencyUtils.isPositiveCurrency(p.currency)) {
                    p.size * perpSymbolMarkPrice * (leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
                } else {
                    if (perpSymbolMarkPrice <= 0) 0.0 else {
                        multiply(divide(p.size, perpSymbolMarkPrice), leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
                    }
                }
                // Merged positions never reach the netting path below.
                return@outer
            }
            val oppositeSide = if (p.posSide == "Long") "Short" else "Long"
            val oppositePos = FundsManager.getInstance()
                .getPositionBySymbolAndSide(p.symbol, oppositeSide)

            // Opposite legs of one symbol offset each other, so only the size difference is
            // charged, at the cost rate of the larger leg. Example: long 5 against short 3 at mark
            // 100 and rate 0.1194 gives 2 × 100 × 0.1194 = 23.88.
            if (oppositePos != null && oppositePos.size > 0) {
                // With equal sizes p counts as the large leg and the opposite leg as the small
                // one, so the difference and the charge are 0.
                val largePosition = if (p.size >= oppositePos.size) p else oppositePos
                val smallPosition = if (p.size < oppositePos.size) p else oppositePos

                // Opposing positions offset each other; only the size difference
                // is charged at the cost rate of the larger side
                totalUsedBalance += (largePosition.size - smallPosition.size) * perpSymbolMarkPrice * ((if (largePosition.side == "Buy") largePosition.buyValueToCostEr else largePosition.sellValueToCostEr).toDouble() / largePosition.rationScale - TradeConfig.DEFAULT_TAKER_FEE)

                // Recording the opposite leg makes the loop skip it later, because the whole pair
                // was settled on this pass.
                uniqCrossPositionsTemp.add(oppositePos)
                return@outer
            }

            // Position without an opposite side
            val leverageMultiple = (if (p.side == "Buy") p.buyValueToCostEr else p.sellValueToCostEr).toDouble() / p.rationScale
            // A leg with no opposite is charged its full size at its own side's cost rate, like a
            // merged linear position.
            totalUsedBalance += p.size * perpSymbolMarkPrice * (leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
        }
        // endregion

        return add(totalUsedBalance, getTotalFixedUsedRv(currency))
    }

    /**
     * Net margin that backs a cross position, used by getPositionMargin and getPositionLiqPrice;
     * isolated positions get 0.
     */
    fun getNetMaxPosMargin(pos: TPositionModel): Double {
        return if (!pos.isCrossLeverage) 0.0 else if (pos.isReverse) {
            // Inverse positions: cross equity minus the amount frozen as collateral minus order
            // usage. This branch does not subtract fixed usage or apply the cross-margin ratio.
            val accMarginReqBalance = getCurrencyCrossEquity(pos.currency)
            val freezeUsedBalance = getCurrencyFrozenAsCollateral(pos.currency)
            val netMaxPosMargin = subtract(
                subtract(accMarginReqBalance, freezeUsedBalance),
                getTotalOrdUsedBalanceRv(pos.currency)
            )
            netMaxPosMargin
        } else {
            // Linear positions draw on the USDT value of every non-USDT collateral as well as the
            // currency's own cross equity.
            val nonUsdtUsableBalance = getSumNonUSDTAvailableAsCollateralInUSDT()
            val crossEquity = getCurrencyCrossEquity(pos.currency)
            val currentCurrencyUsableBalance = add(nonUsdtUsableBalance, crossEquity)
            // Example: collateral 500 + equity 1000 − orders 100 − fixed 50 = 1350.
            val netMaxPosMargin = subtract(
                subtract(
                    currentCurrencyUsableBalance,
                    getTotalOrdUsedBalanceRv(pos.currency)
                ), getTotalFixedUsedRv(pos.currency)
            )
            // The pool is split by weight, so with a ratio of 0.4 the example position gets 1350 ×
            // 0.4 = 540.
            multiply(netMaxPosMargin, getCrossMarginRatio(pos))
        }
    }

    // endregion positions

    // region RiskCalculate
    fun getAccountBalance(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        // In multi-assets mode the risk wallet's balance takes precedence; without a wallet the
        // code falls back to the account model.
        if (RasManager.getInstance().isMultiAssetsMode) {
            // @formatter:off
            val riskWallet = RasManager.getInstance().getRiskWalletByCurrency(currency)
            if (riskWallet != null) {
                // Balance from the risk wallet
                return riskWallet.balanceRv
            }
            // @formatter:on
        }
        val accountModel = FundsManager.getInstance().getAccountModel(currency)
        if (accountModel == null) return 0.0
        // Converts the scaled integer balance, for example 150000000 / 100000000 = 1.5. A missing
        // account model gives 0.
        return accountModel.accountBalanceEv / accountModel.scaleNum
    }

    /**
     * Amount usable for new trades; it is floored at 0 in every mode.
     */
    fun getAvailableByTrade(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0

        // Classic mode counts the full unrealised PnL with no ratio and no cap.
        if (RasManager.getInstance().isClassicMode) {
            return getClassicAvailable(currency, false)
        }
        // A non-USDT currency loses the part frozen to cover a USDT shortfall, so the same amount
        // cannot back two things.
        if (!StringUtil.equals(currency, "USDT")) {
            return subtract(
                getCrossAvailableEquity(currency),
                getCurrencyFrozenAsCollateral(currency)
            ).coerceAtLeast(0.0)
        }
        // USDT adds the collateral value of every configured perp collateral to its own cross
        // equity, so non-USDT assets raise the USDT buying power.
        var totalAvailableUsdt = getCrossAvailableEquity("USDT")
        val perpCollaterals = ConfigManager.getInstance().sortedPerpCollaterals
        perpCollaterals.forEach {
            totalAvailableUsdt = add(totalAvailableUsdt, getCollateralValue(it.currency))
        }

        return totalAvailableUsdt.coerceAtLeast(0.0)
    }

    /**
     * Amount that may leave the account; it is floored at 0 in every mode.
     */
    fun getAvailableByTransfer(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0

        if (RasManager.getInstance().isClassicMode) {
            return getClassicAvailable(currency, true)
        }
        // A non-USDT currency cannot transfer the part frozen as collateral.
        if (!StringUtil.equals(currency, "USDT")) {
            return subtract(
                getTransferableBalance(currency),
                getCurrencyFrozenAsCollateral(currency)
            ).coerceAtLeast(0.0)
        }
        // USDT uses balance minus debt minus bonus, capped by the cross equity computed with the
        // ratio-weighted unPnl, so unrealised profit only partly raises what can be withdrawn.
        val accBalance = getAccountBalance(currency)
        val debt = getCurrencyTotalDebt(currency)
        val bonus = getCurrencyBonus(currency)
        return subtract(subtract(accBalance, debt), bonus).coerceAtMost(getCrossAvailableEquity(currency, true)).coerceAtLeast(0.0)
    }

    /**
     * Cross equity that is still free: balance minus isolated usage, cross usage, debt and order
     * usage, plus unPnl. The result is not floored and can be negative;
     * getCurrencyFrozenAsCollateral relies on a negative USDT value.
     */
    fun getCrossAvailableEquity(currency: String, needPunIndex: Boolean = false): Double {
        if (StringUtil.isEmpty(currency)) return 0.0

        val accBalance = getAccountBalance(currency)
        val businessUsedBalance = getTotalIsolatedPosUsed(currency)
        val posUsedBalance = getCrossPosUsedAtPrice(currency)
        val debt = getCurrencyTotalDebt(currency)
        val ordUsedBalance = getTotalOrdUsedBalanceRv(currency)
        val totalUnPnl = FundsManager.getInstance().getCrossTotalUnPnlByCP(currency)

        // Example: 1000 − 100 − 300 − 20 − 50 + 80 = 610. With needPunIndex true and a profit
        // ratio of 0.5 the unPnl adds only 40, giving 570.
        return add(
            subtract(
                subtract(
                    subtract(
                        subtract(
                            accBalance, businessUsedBalance
                        ),
                        posUsedBalance
                    ),
                    debt
                ),
                ordUsedBalance
            ), if (needPunIndex) multiply(
                totalUnPnl,
                (if (totalUnPnl > 0) RemoteConfigManager.getInstance().getProfitUnPnlRatio() else RemoteConfigManager.getInstance().getLossUnPnlRatio())
            ) else totalUnPnl
        )
    }

    /**
     * Same formula as getCrossAvailableEquity, but the given symbol is revalued at the order price
     * in cross usage, order usage and unPnl. The result is not floored.
     */
    fun getCrossAvailableEquityByCreateOrderEstimate(
        symbol: String,
        currency: String,
        price: Double
    ): Double {
        if (StringUtil.isEmpty(currency)) return 0.0


        val accBalance = getAccountBalance(currency) // accBalance
        val businessUsedBalance = getTotalIsolatedPosUsed(currency)

        // The price and symbol override the mark price for that symbol only.
        val posUsedBalance = getCrossPosUsedAtPrice(currency, price, symbol)

        val debt = getCurrencyTotalDebt(currency)

        val ordUsedBalance = getTotalOrdUsedBalanceRv(currency, price, symbol)

        // A missing cross position list for the currency counts as having no cross positions.
        val crossPositions =
            FundsManager.getInstance().getAllCrossPositionListByCurrency(currency).orEmpty()
                .filter { it.size > 0 }
        // Called on every cross position with size before unrealisedPnl is read for the symbols
        // that are not being revalued.
        crossPositions.forEach { p ->
            p.calcUnPnlByConservedMarkPrice()
        }

        // The order's symbol takes its PnL at the given price; every other position keeps its
        // stored unrealisedPnl.
        val totalUnPnl =
            crossPositions.map { if (it.symbol == symbol) it.getUnPnlByPrice(price) else it.unrealisedPnl }
                .sum()

        return add(
            subtract(
                subtract(
                    subtract(
                        subtract(
                            accBalance, businessUsedBalance
                        ),
                        posUsedBalance
                    ),
                    debt
                ),
                ordUsedBalance
            ), totalUnPnl
        )
    }

    /**
     * Looked up the same way as getAccountBalance: risk wallet first in multi-assets mode, then
     * the account model, then 0.
     */
    fun getCurrencyBonus(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        if (RasManager.getInstance().isMultiAssetsMode) {
            // @formatter:off
            val riskWallet = RasManager.getInstance().getRiskWalletByCurrency(currency)
            if (riskWallet != null) {
                // Total bonus from the risk wallet
                return riskWallet.totalBonusRv
            }
            // @formatter:on
        }
        val accountModel = FundsManager.getInstance().getAccountModel(currency)
        if (accountModel == null) return 0.0
        return accountModel.bonusBalanceEv / accountModel.scaleNum
    }

    /**
     * Wider equity than getCrossAvailableEquity: only debt and isolated usage are subtracted, and
     * the unPnl comes from the ByMP sum. getNetMaxPosMargin uses it as the margin pool for
     * positions.
     */
    fun getCurrencyCrossEquity(currency: String): Double {
        val accBalance = getAccountBalance(currency)
        val businessUsedBalance = getTotalIsolatedPosUsed(currency)
        val debt = getCurrencyTotalDebt(currency)
        val totalUnPnl = FundsManager.getInstance().getCrossTotalUnPnlByMP(currency)
        return add(
            subtract(
                subtract(
                    accBalance,
                    debt
                ), businessUsedBalance
            ), totalUnPnl
        )
    }

    /**
     * An estimate of how much of this non-usdt currency is frozen to cover a negative USDT cross equity.
     * Collaterals ranked before it by liquidity cover the shortfall first.
     */
    fun getCurrencyFrozenAsCollateral(currency: String): Double {
        // Returns 0 in classic mode and for any currency for which
        // CurrencyUtils.isPositiveCurrency is true.
        if (StringUtil.isEmpty(currency)) return 0.0
        if (RasManager.getInstance().isClassicMode) return 0.0
        if (CurrencyUtils.isPositiveCurrency(currency)) return 0.0


        val crossAvailableEquityUSDT = getCrossAvailableEquity("USDT")


        // Nothing is frozen while the USDT cross equity is not negative.
        if (crossAvailableEquityUSDT >= 0) return 0.0

        val perpCollaterals = ConfigManager.getInstance().sortedPerpCollaterals
        // Only configured perp collaterals can be frozen; any other currency gives 0.
        val curCollateral: Collaterals = perpCollaterals.find {
            it.currency == currency
        } ?: return 0.0

        val uSDTNotEnough = abs(crossAvailableEquityUSDT)

        // Other collaterals that are criterion for higher than the collateral being
        // calculated will first collect their currency from the available usdt
        var needMortgageUsdt = uSDTNotEnough
        // Collaterals with a smaller liquidityInDescendingOrder are used first. Example: a
        // shortfall of 1000 with an earlier collateral worth 600 leaves 400 for this one; if a
        // second earlier one is worth 500, the shortfall is covered and 0 is returned.
        perpCollaterals.filter { it.liquidityInDescendingOrder < curCollateral.liquidityInDescendingOrder }.forEach {
            needMortgageUsdt = subtract(needMortgageUsdt, getCollateralValue(it.currency))
            if (needMortgageUsdt <= 0) return 0.0
        }

        val curIndexPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency)
        val curUSDTPrice = CurrencyManager.getInstance().convertUsdToUsdt(curIndexPrice)
        // USDT value backed by one unit of this currency, using the same haircut and coefficient
        // as getCollateralValue. Example: 30000 × 0.9 × 0.8 = 21600.
        val collPerpAsHead = multiply(
            multiply(
                curUSDTPrice, subtract(
                    1.0, RemoteConfigManager.getInstance().getUtaReverseRatio()
                ).toDouble()
            ), curCollateral.coefficient
        )

        // A non-positive unit value would make the division meaningless, so nothing is frozen.
        if (collPerpAsHead <= 0) return 0.0
        // Units needed to cover what is left, for example 400 / 21600 ≈ 0.0185.
        val frozenAsCollateral = divide(needMortgageUsdt, collPerpAsHead)

        // The amount frozen cannot be greater than the amount available for transfer.
        val availableForTransfer = getTransferableBalance(currency)
        // The frozen amount never exceeds what the currency could transfer, so a large shortfall
        // freezes at most the transferable balance.
        val amount = frozenAsCollateral.coerceAtMost(availableForTransfer)

        return amount
    }

    fun getCurrencyFrozenAsCollateralInUSDT(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        if (RasManager.getInstance().isClassicMode) return 0.0
        // This check compares the literal "USDT", while getCurrencyFrozenAsCollateral itself uses
        // the positive-currency test.
        if (currency == "USDT") return 0.0
        val curIndexPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency)
        val curUSDTPrice = CurrencyManager.getInstance().convertUsdToUsdt(curIndexPrice)
        // Values the frozen units at the same converted index price that
        // getCurrencyFrozenAsCollateral uses.
        return multiply(
            curUSDTPrice, getCurrencyFrozenAsCollateral(
                currency
            )
        )
    }

    /**
     * Debt exists only outside classic mode and only through the risk wallet; the code does not
     * check for multi-assets mode here.
     */
    fun getCurrencyTotalDebt(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        if (RasManager.getInstance().isClassicMode) return 0.0
        val riskWallet = RasManager.getInstance().getRiskWalletByCurrency(currency)
        if (riskWallet == null) {
            return 0.0
        }
        // Spot debt, contract debt and interest are summed. Example: 5 + 3 + 0.2 = 8.2.
        return add(
            add(riskWallet.totalSpotDebtRv, riskWallet.totalContractDebtRv),
            riskWallet.totalInterestRv
        )
    }

    /**
     * Estimated liquidation price of a position, with separate formulas for inverse and linear
     * contracts and for long and short sides. A zero denominator gives 0.
     */
    fun getPositionLiqPrice(model: TPositionModel): Double {
        val markPriceTemp = MarketManager.getInstance()
            .getSymbolMarkPrice(model.symbol)
        // Falls back to the model's own mark price when the market has none (0).
        val symbolMarkPrice = if (markPriceTemp == 0.0) model.markPrice else markPriceTemp
        return when {
            model.isReverse -> {
                // Inverse value in coin terms; it selects the maintenance-margin rate and amount
                // from MarginCalculator.
                val mmValue = divide(model.size, symbolMarkPrice)
                val mmRate = MarginCalculator.getMMR(
                    mmValue, model.symbol,
                    model.posSide
                )
                val posMaintMargin = MarginCalculator.getMMAmountByValue(model.symbol, model.posSide, mmValue)
                if (model.side == "Buy") // Long positions
                {
                    // Inverse long: size × (1 + fee + MMR) / (value + net margin + maintenance
                    // amount). Extra margin raises the denominator and lowers the liquidation
                    // price.
                    val numerator = multiply(
                        model.size,
                        1 + TradeConfig.DEFAULT_TAKER_FEE + mmRate
                    )
                    val denominator =
                        add(mmValue, add(getNetMaxPosMargin(model), posMaintMargin))
                    return if (denominator == 0.0) {
                        0.0
                    } else {
                        divide(numerator, denominator)
                    }
                }
                // Short positions
                val numerator = multiply(
                    model.size,
                    1 - TradeConfig.DEFAULT_TAKER_FEE - mmRate
                )
                // Inverse short: size × (1 − fee − MMR) / (value − net margin − maintenance
                // amount); here extra margin raises the price.
                val denominator = subtract(
                    subtract(mmValue, getNetMaxPosMargin(model)),
                    posMaintMargin
                )
                if (denominator == 0.0) {
                    0.0
                } else {
                    divide(numerator, denominator)
                }
            }

            else -> {
                // Linear: merged positions are liquidated on their whole size, while a leg in a
                // two-sided pair only on the part not covered by the opposite leg. Example: long 5
                // against short 3 leaves 2 for the long and 0 for the short.
                val notLiqSize =
                    if (model.posSide == "Merged") {
                        model.size
                    } else {
                        val oppositePos = FundsManager.getInstance()
                            .getPositionBySymbolAndSide(
                                model.symbol, if (model.isLong) "Short" else "Long"
                            )
                        val hedgeSize = if (oppositePos == null || oppositePos.size <= 0) 0.0
                        else min(model.size, oppositePos.size)
                        max(0.0, model.size - hedgeSize)
                    }

                // A fully covered leg has no liquidation price and gets 0.
                if (notLiqSize == 0.0) {
                    0.0
                } else {
                    // Only the uncovered value carries price risk, but the full value picks the
                    // MMR tier and maintenance amount.
                    val hedgeSpared =
                        multiply(notLiqSize, symbolMarkPrice)
                    val allValue = multiply(model.size, symbolMarkPrice)
                    val mmRate = MarginCalculator.getMMR(
                        allValue, model.symbol,
                        model.posSide
                    )
                    val posMaintMargin = MarginCalculator.getMMAmountByValue(model.symbol, model.posSide, allValue)
                    if (model.side == "Buy") // Long positions
                    {
                        // Linear long: (uncovered value − net margin − maintenance) / (1 − fee −
                        // MMR) / uncovered size. Example: size 2 at mark 100 = 200; 200 − 40 − 2 =
                        // 158; 158 / (1 − 0.0006 − 0.005) ≈ 158.89; / 2 ≈ 79.44.
                        val numerator = subtract(
                            subtract(hedgeSpared, getNetMaxPosMargin(model)),
                            posMaintMargin
                        )
                        val denominator =
                            subtract(subtract(1.0, TradeConfig.DEFAULT_TAKER_FEE), mmRate)
                        return if (denominator == 0.0) {
                            0.0
                        } else {
                            divide(divide(numerator, denominator), notLiqSize)
                        }
                    }
                    // Short positions
                    val numerator = add(
                        add(hedgeSpared, getNetMaxPosMargin(model)),
                        posMaintMargin
                    )
                    // Linear short: (uncovered value + net margin + maintenance) / (1 + fee + MMR)
                    // / uncovered size. Example: (200 + 40 + 2) / 1.0056 ≈ 240.65; / 2 ≈ 120.33.
                    val denominator =
                        add(add(1.0, TradeConfig.DEFAULT_TAKER_FEE), mmRate)
                    if (denominator == 0.0) {
                        0.0
                    } else {
                        divide(divide(numerator, denominator), notLiqSize)
                    }
                }
            }
        }
    }

    /**
     * Margin of the position, capped by the cost of its unhedged part.
     */
    fun getPositionMargin(model: TPositionModel): Double {
        // contract val * leverage

        val leverageMultiple = (if (model.side == "Buy") model.buyValueToCostEr else model.sellValueToCostEr).toDouble() / model.rationScale
        val symbolMarkPrice = MarketManager.getInstance()
            .getSymbolMarkPrice(model.symbol)
        // A market mark price of 0 falls back to the model's mark price.
        val markPrice = if (symbolMarkPrice == 0.0) model.markPrice else symbolMarkPrice

        // Merged positions are charged on their full size; inverse contracts use size / mark and
        // linear contracts use size × mark, times (cost ratio − fee).
        val posMargin = if (model.posSide == "Merged") {
            if (model.isReverse) {
                multiply(divide(model.size, markPrice), leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
            } else {
                multiply(multiply(model.size, markPrice), leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
            }
        } else {
            val oppositePos = FundsManager.getInstance()
                .getPositionBySymbolAndSide(model.symbol, if (model.isLong) "Short" else "Long")
            val hedgeSize = if (oppositePos == null || oppositePos.size <= 0) 0.0
            else min(model.size, oppositePos.size)
            // A leg in a two-sided pair is charged only on the size above the opposite leg, never
            // below 0.
            val notLiqSize = max(0.0, model.size - hedgeSize)

            if (model.isReverse) {
                multiply(
                    divide(notLiqSize, markPrice), leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
            } else {
                multiply(
                    multiply(notLiqSize, markPrice), leverageMultiple - TradeConfig.DEFAULT_TAKER_FEE)
            }
        }
        val netPosMargin = getNetMaxPosMargin(model)
        val posFixedBalance = getPosFixedUsedBalance(model)
        // The fixed part is added to both sides, so only the variable part is capped. Example: net
        // 540, fixed 10 and position cost 23.88 give min(550, 33.88) = 33.88. For an isolated
        // position both helpers return 0, so the result is min(0, position cost).
        return min(
            add(
                netPosMargin,
                posFixedBalance
            ),
            add(
                posMargin,
                posFixedBalance
            ) // upper limit
        )
    }

    /**
     * LinkedHashMap keeps the keys in insertion order. Every value except currency and the mode
     * flag is a formatted string; the crossAvailableEquity key holds getCurrencyCrossEquity.
     */
    fun getReportAccountData(currency: String): Map<String, Any> {
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["currency"] = currency
        data["isMaMode"] = RasManager.getInstance().isMultiAssetsMode
        data["accountBalance"] = doubleToString(getAccountBalance(currency))
        data["totalUnPnl"] = doubleToString(
            FundsManager.getInstance().getCrossTotalUnPnlByCP(currency)
        )
        data["bonus"] = doubleToString(getCurrencyBonus(currency))
        data["totalCrossPosUsed"] = doubleToString(getCrossPosUsedAtPrice(currency))
        data["totalFixedUsed"] = doubleToString(getTotalFixedUsedRv(currency))

        data["totalIsolatedPosUsed"] = doubleToString(getTotalIsolatedPosUsed(currency))

        data["totalOrdUsed"] = doubleToString(getTotalOrdUsedBalanceRv(currency))

        data["totalDebt"] = doubleToString(getCurrencyTotalDebt(currency))
        data["frozenAsCollateral"] = doubleToString(getCurrencyFrozenAsCollateral(currency))
        data["frozenAsCollateralInUSDT"] = doubleToString(getCurrencyFrozenAsCollateralInUSDT(currency))
        data["crossAvailableEquity"] = doubleToString(getCurrencyCrossEquity(currency))
        data["sumNonUSDTAvailableAsCollateralInUSDT"] = doubleToString(getSumNonUSDTAvailableAsCollateralInUSDT())
        return data
    }

    fun getReportPositionData(model: TPositionModel): Map<String, Any>? {
        // Position reports are produced only in multi-assets mode; any other mode returns null.
        if (!RasManager.getInstance().isMultiAssetsMode) return null
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["symbol"] = model.symbol
        data["side"] = model.side
        data["posSide"] = model.posSide
        // leverageEr, the cost ratios and posFixedUsedBalance go in unformatted, as their raw
        // types.
        data["leverage"] = model.leverageEr
        data["size"] = model.sizeStr
        data["crossWeight"] =
            doubleToString(model.crossMarginWeightRv)
        data["crossRatio"] = doubleToString(getCrossMarginRatio(model))
        data["buyValueToCost"] = model.buyValueToCostEr
        data["sellValueToCost"] = model.sellValueToCostEr
        data["posFixedUsedBalance"] = getPosFixedUsedBalance(model)
        data["netMaxPosMargin"] =
            doubleToString(getNetMaxPosMargin(model))
        data["posMargin"] = doubleToString(getPositionMargin(model))
        data["liqPrice"] =
            doubleToString(getPositionLiqPrice(model))
        // Extra data for cross-leverage linear positions
        if (!model.isReverse && model.isCrossLeverage) {
            data["sumNonUSDT"] = doubleToString(getSumNonUSDTAvailableAsCollateralInUSDT())
            data["crossEquity"] = doubleToString(getCurrencyCrossEquity(model.currency))
            data["ordUsed"] = doubleToString(getTotalOrdUsedBalanceRv(model.currency))
            data["bonus"] = doubleToString(getCurrencyBonus(model.currency))
        }


        return data
    }

    /**
     * Sum of the USDT value that the non-USDT collaterals can contribute.
     */
    fun getSumNonUSDTAvailableAsCollateralInUSDT(): Double {
        // Each term is 0 in classic mode and for collaterals with no transferable balance.
        val perpCollaterals = ConfigManager.getInstance().sortedPerpCollaterals
        var sumNonUSDTAvailableAsCollateralInUSDT = 0.0
        perpCollaterals.forEach {
            sumNonUSDTAvailableAsCollateralInUSDT += getCollateralValue(it.currency)
        }
        return sumNonUSDTAvailableAsCollateralInUSDT
    }

    /**
     * Sum of the USDT value frozen as collateral across the non-USDT collaterals.
     */
    fun getSumNonUSDTFrozenAsCollateralInUSDT(): Double {
        // Same loop as the collateral sum, but it adds the USDT value frozen for each collateral.
        val perpCollaterals = ConfigManager.getInstance().sortedPerpCollaterals
        var sumNonUSDTAvailableAsCollateralInUSDT = 0.0
        perpCollaterals.forEach {
            sumNonUSDTAvailableAsCollateralInUSDT += getCurrencyFrozenAsCollateralInUSDT(it.currency)
        }
        return sumNonUSDTAvailableAsCollateralInUSDT
    }

    /**
     * Fixed usage of hedged cross positions. Outside classic mode the server's risk unit value is used.
     */
    fun getTotalFixedUsedRv(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        // Outside classic mode the server's risk unit value is used when present; otherwise the
        // value is computed locally from positions.
        val riskUnit = RasManager.getInstance().getCrossRiskUnit(currency)
        if (RasManager.getInstance().isClassicMode || riskUnit == null) {
            var total = 0.0
            // Only cross positions in hedged mode with size and an opposite leg count. Both legs
            // of a pair pass the filter, so each adds its own part at its own cost rate.
            FundsManager.getInstance().getHasSizePositionListByCurrency(currency)
                .filter { it.isCrossLeverage && it.isHedgedMode }.forEach { it ->

                    val oppositeSide = if (it.isLong) "Short" else "Long"
                    val oppositePos = FundsManager.getInstance()
                        .getPositionBySymbolAndSide(it.symbol, oppositeSide)

                    if (oppositePos == null || oppositePos.size <= 0) {
                        return@forEach
                    }

                    // region Only the smaller side's value is locked
                    val curPosValue: Double = it.valueEv / it.valueScale
                    val opPosValue: Double = oppositePos.valueEv / it.valueScale

                    // Only the overlapping value, the smaller of the two legs, is locked.
                    val goodQty = min(curPosValue, opPosValue)

                    val posMMAmount = MarginCalculator.getRasSymbolValueByPosValue(it.symbol, goodQty, it.riskLimitIndexId)

                    val placeOrderCostRate = 1.2

                    // Maintenance amount for the locked value, raised by the factor 1.2.
                    val firstPart = DecimalUtils.multiply(posMMAmount, placeOrderCostRate)
                    // endregion

                    val secondPart = DecimalUtils.multiply(
                        goodQty, max(
                            0.0,
                            (if (it.isLong) it.buyValueToCostEr.toDouble() / it.rationScale - it.initMarginReqEr.toDouble() / it.rationScale
                            else it.sellValueToCostEr.toDouble() / it.rationScale - it.initMarginReqEr.toDouble() / it.rationScale) - TradeConfig.DEFAULT_TAKER_FEE
                        )
                    )

                    // The second part is locked value × max(0, cost ratio − initial margin rate −
                    // fee). Example: 300 × (0.12 − 0.1 − 0.0006) = 5.82, plus 1.5 × 1.2 = 1.8,
                    // adds 7.62.
                    total = DecimalUtils.add(total, DecimalUtils.add(firstPart, secondPart))
                }

            return total
        }
        return riskUnit.fixedUsedRv
    }

    /**
     * Sum of the balances assigned to the isolated positions of the currency.
     */
    fun getTotalIsolatedPosUsed(currency: String): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        // In multi-assets mode USDT carries no isolated usage, so 0 is returned.
        if (RasManager.getInstance().isMultiAssetsMode
            && currency == "USDT"
        ) {
            return 0.0
        }
        // Sums the balance assigned to each isolated position that has size, descaled by its
        // valueScale.
        return FundsManager.getInstance().getHasSizePositionListByCurrency(currency)
            .filter { !it.isCrossLeverage }
            .sumOf { d: TPositionModel ->
                d.assignedPosBalanceEv / d.valueScale.toDouble()
            }
    }

    /**
     * Balance used by the open orders of the currency; per position the larger of the buy and sell side counts.
     */
    fun getTotalOrdUsedBalanceRv(currency: String, price: Double = 0.0, replaceSymbol: String = ""): Double {
        if (StringUtil.isEmpty(currency)) return 0.0
        // Every position of the currency counts, cross or isolated, including those without size
        // that only have open orders.
        val allPositions = FundsManager.getInstance().getAllPositionList()
        val positiveCurrency = CurrencyUtils.isPositiveCurrency(currency)
        var sumOrdUsedValueByBalance = 0.0

        allPositions.filter { StringUtil.equals(it.currency, currency) }
            .forEach { position ->
                // Leaves qty on the closing side is reduced by the position size
                val buyQty: Double
                val sellQty: Double
                // Orders on the closing side first reduce the position, so only the excess over
                // its size needs margin. Example: short 3 with buy orders for 5 leaves buyQty 2;
                // the sell orders count in full.
                if (StringUtil.equals("Sell", position.side)) {
                    buyQty = max(0.0, position.buyLeavesQty - position.size)
                    sellQty = position.sellLeavesQty
                } else {
                    buyQty = position.buyLeavesQty
                    sellQty = max(0.0, position.sellLeavesQty - position.size)
                }

                // The order price replaces the mark price only for the symbol being estimated.
                val perpSymbolMarkPrice: Double = if (price <= 0.0 || StringUtil.isEmpty(replaceSymbol) || replaceSymbol != position.symbol) {
                    MarketManager.getInstance().getSymbolMarkPrice(position.symbol)
                } else {
                    price
                }

                // Positions without a positive mark price add nothing.
                if (perpSymbolMarkPrice <= 0) {
                    return@forEach
                }

                // Buy side: the order value for the counted quantity is scaled by buyQty /
                // buyLeavesQty and charged at the cost ratio, plus any loss from buying above
                // mark. Example: 2 lots worth 220 against a mark value of 200 give 220 × 0.12 + 20
                // = 46.4.
                val posBuyMargin: Double = if (position.buyLeavesQty <= 0.0) {
                    0.0
                } else {
                    val buyOrderValue = position.buyLeavesValueEv / position.valueScale * buyQty / position.buyLeavesQty
                    val buyCost = multiply(buyOrderValue, position.buyValueToCostEr / position.rationScale)
                    val werValue: Double = if (positiveCurrency) {
                        buyQty * perpSymbolMarkPrice
                    } else {
                        divide(buyQty, perpSymbolMarkPrice)
                    }
                    DecimalUtils.add(buyCost, abs(if (positiveCurrency) min(0.0, werValue - buyOrderValue) else min(0.0, buyOrderValue - werValue)))
                }

                // Sell side mirrors the buy side; for linear contracts the extra charge applies
                // when the mark value exceeds the sell order value.
                val posSellMargin: Double = if (position.sellLeavesQty <= 0.0) {
                    0.0
                } else {
                    val sellOrderValue = position.sellLeavesValueEv / position.valueScale * sellQty / position.sellLeavesQty
                    val sellCost = DecimalUtils.multiply(sellOrderValue, position.sellValueToCostEr / position.rationScale)
                    val werValue: Double = if (CurrencyUtils.isPositiveCurrency(position.currency)) {
                        perpSymbolMarkPrice * sellQty
                    } else {
                        divide(sellQty, perpSymbolMarkPrice)
                    }
                    DecimalUtils.add(sellCost, abs(if (positiveCurrency) min(0.0, sellOrderValue - werValue) else min(0.0, werValue - sellOrderValue)))
                }

                // The larger side of the two-sided orders counts
                sumOrdUsedValueByBalance = DecimalUtils.add(sumOrdUsedValueByBalance, max(posBuyMargin, posSellMargin))
            }
        // Only the larger of a position's buy and sell margin is added, because only one side of
        // the orders can add to the position.
        return sumOrdUsedValueByBalance
    }

    /**
     * Total usage by isolated positions, cross positions (including fixed usage) and open orders.
     */
    fun getTotalPosAndOrderUsed(currency: String): Double {
        val isoPosUsedBalance = getTotalIsolatedPosUsed(currency)
        val crossPosUsedAtPrice = getCrossPosUsedAtPrice(currency)
        val totalOrder = getTotalOrdUsedBalanceRv(currency)
        return add(add(isoPosUsedBalance, crossPosUsedAtPrice), totalOrder)
    }

    /**
     * USDT that can repay debt. Debt is added back because getCrossAvailableEquity already
     * subtracted it, and the result is capped by balance minus bonus. Example: min(900, 200 + 50)
     * = 250, floored at 0.
     */
    fun getUSDTAvailableForRepay(): Double {
        val debt = getCurrencyTotalDebt("USDT")
        val bonus = getCurrencyBonus("USDT")
        val accountBalance = subtract(getAccountBalance("USDT"), bonus)

        val crossAvailableEquity = getCrossAvailableEquity("USDT")

        return max(
            0.0,
            min(
                accountBalance,
                add(
                    crossAvailableEquity,
                    debt
                )
            )
        )
    }

    /**
     * USDT ACCOUNT EQUITY
     */
    fun getUSDTEquity(): Double {
        val accBalance = getAccountBalance("USDT")
        val debt = getCurrencyTotalDebt("USDT")
        val totalPosUnPnlByMP =
            FundsManager.getInstance()
                .getCrossTotalUnPnlByMP("USDT")
        // Balance minus debt plus the ByMP unPnl, before collateral is added.
        var availableUsdt = add(subtract(accBalance, debt), totalPosUnPnlByMP)
        // add the USDT value of the non-USDT collaterals

        val perpCollaterals = ConfigManager.getInstance().sortedPerpCollaterals
        // Adds the USDT value of every configured perp collateral; the total is floored at 0.
        perpCollaterals.forEach {
            availableUsdt = add(availableUsdt, getCollateralValue(it.currency))
        }
        return availableUsdt.coerceAtLeast(0.0)
    }

    fun getPosFixedUsedBalance(pos: TPositionModel): Double {
        // Fixed usage applies only to a cross leg in a two-sided pair; isolated and merged
        // positions give 0.
        if (!pos.isCrossLeverage) return 0.0
        if (pos.posSide == "Merged") return 0.0
        val oppositePos =
            FundsManager.getInstance()
                .getPositionBySymbolAndSide(pos.symbol, if (pos.isLong) "Short" else "Long")
        // The covered size is the smaller of the two legs, or 0 when the opposite leg is missing
        // or empty.
        val hedgeSize = if (oppositePos == null || oppositePos.size <= 0) 0.0
        else min(pos.size, oppositePos.size)
        var posFixedUsedBalance = 0.0

        if (hedgeSize > 0) {
            // The hedged part is charged at its entry value
            val costRate = subtract(
                subtract(
                    (if (pos.side == "Buy") pos.buyValueToCostEr else pos.sellValueToCostEr)
                        .toDouble() / pos.rationScale,
                    pos.initMarginReqEr.toDouble() / pos.rationScale
                ),
                TradeConfig.DEFAULT_TAKER_FEE
            )
            // The covered part is valued at the average entry price, not at the mark price.
            val hedgeValue = multiply(hedgeSize, pos.avgEntryPriceEp.toDouble() / pos.priceScale)

            // Maintenance amount × 1.2 plus value × cost rate. The cost rate is used as is here,
            // while getTotalFixedUsedRv floors it at 0.
            posFixedUsedBalance = add(multiply(MarginCalculator.getRasSymbolValueByPosValue(pos.symbol, hedgeValue, pos.riskLimitIndexId), 1.2), multiply(hedgeValue, costRate))

        }
        return posFixedUsedBalance
    }

    // endregion RiskCalculate
}
