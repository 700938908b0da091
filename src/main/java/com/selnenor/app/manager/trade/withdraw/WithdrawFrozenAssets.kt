/*
 * Holds frozen amounts in USD together with the account's asset overview, and works out the USD
 * value still available.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep
import app.util.NumberUtils

@Keep
data class WithdrawFrozenAssets(
    val totalFrozenAmountInUsd: Double = 0.0,
    val creditFrozenAmountInUsd:Double = 0.0,
    val cryptoWithdrawFrozenAmountInUsd:Double = 0.0,
    val fiatP2pFrozenInUsd:Double = 0.0,
    val fiatCreditFrozenInUsd:Double = 0.0,
    val quickDepositFrozenAmountInUsd:Double = 0.0,
    var assetsOverview: AssetsOverview = AssetsOverview(),
){
    /**
     * (A-B)might be negative and cause balance >= 0 fail
     */
    fun calculateAvailableUsdValue():Double{
        // For example, 100.0 total minus 120.0 frozen gives -20.0, so the max call below returns
        // 0.0.
        val result = assetsOverview.usdTotalAssets - totalFrozenAmountInUsd
        return Math.max(0.0, NumberUtils.safeFixedDouble(result, 2))
    }
}
