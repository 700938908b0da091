/*
 * Estimates the minimum investment for a futures DCA strategy by valuing the first order and up to
 * maxAddCount add orders in two ways, dividing the larger total by 0.9 times leverage, and
 * flooring the result at 50.
 */
package com.selnenor.app.ui.trade.strategy

import app.util2.add
import app.util2.divide
import app.util2.multiply
import com.selnenor.android.runtime.log.Logger3
import kotlin.math.max
import kotlin.math.pow
import kotlin.ranges.coerceAtLeast

@Suppress("MemberVisibilityCanBePrivate", "unused")
object FuturesDcaCalculator {

    const val MIN_FUTURES_DCA_INVESTMENT = 50.0

    const val ADJUST_COEFFICIENT: Double = 0.9


    /**
     * @param firstQty 持仓币数量
     *
     * @param price 初始开仓/入场价格
     *
     * @param addAmountMultiplier 加仓数量因子
     *
     * @param addPositionStep 每次加仓距离
     *
     * @param addSpreadMultiplier 加仓间距扩大系数
     *
     * @param direction 方向 LONG：做多 / SHORT：做空
     *
     * @param maxAddCount 最大加仓次数
     *
     * @param leverage 杠杆
     *
     * 期货 DCA 计算最小投入资金
     *
     */
    fun getFuturesDcaMinInvest(
        firstQty: Double,
        price: Double,
        addAmountMultiplier: Double,
        addPositionStep: Double,
        addSpreadMultiplier: Double,
        direction: String?,
        maxAddCount: Int,
        leverage: Double
    ): Double {
        Logger3.tLog(
            "Strategy",
            "getFuturesDcaMinInvest, firstQty = $firstQty, price = $price, addAmountMultiplier = $addAmountMultiplier" +
                    ", addPositionStep = $addPositionStep, addSpreadMultiplier = $addSpreadMultiplier" +
                    ", direction = $direction, maxAddCount = $maxAddCount, leverage = $leverage"
        )
        // Non-positive price or leverage returns 0.0 before the 50 floor applies, which also
        // avoids dividing by zero leverage.
        if (price <= 0 || leverage <= 0) {
            return 0.0
        }

        // 初始开仓价值
        val firstInvest = firstQty.multiply(price)

        // Any direction other than exactly "SHORT", including null, is treated as long.
        val isShort = direction == "SHORT"
        // Accumulates 1 + m + m^2 + ... + m^n, then scales it by the first order value; m=2 and
        // n=2 give 7 times firstInvest.
        var investSecond = 1.0
        if (maxAddCount >= 1) {
            for (i in 1..maxAddCount) {
                investSecond += addAmountMultiplier.pow(i.toDouble())
            }
        }
        investSecond *= firstInvest

        var addInvest = 0.0
        if (maxAddCount >= 1) {
            for (i in 1..maxAddCount) {
                // The step grows geometrically: step 0.01 with spread 1.5 gives 0.01, 0.015 and
                // 0.0225 for i = 1, 2, 3.
                val realAddPositionStep = addPositionStep.multiply(
                    addSpreadMultiplier.pow((i - 1).toDouble())
                )
                // Short adds sit above entry and long adds below, so each add is valued at its own
                // trigger price.
                val addPrice = price.multiply(
                    if (isShort) {
                        1.0.add(realAddPositionStep)
                    } else {
                        1.0 - realAddPositionStep
                    }
                )
                val addQty = firstQty.multiply(addAmountMultiplier.pow(i.toDouble()))
                addInvest = addInvest.add(
                    addQty.multiply(addPrice)
                )
            }
        }

        Logger3.tLog("Strategy", "investSecond = $investSecond, addInvest = $addInvest, firstInvest = $firstInvest")
        // Takes the larger of the entry-priced total and the trigger-priced total; 900 at leverage
        // 10 gives 900 / 9 = 100.
        val result = max(investSecond, addInvest + firstInvest) / leverage.multiply(ADJUST_COEFFICIENT)
        return result.coerceAtLeast(MIN_FUTURES_DCA_INVESTMENT)
    }

}
