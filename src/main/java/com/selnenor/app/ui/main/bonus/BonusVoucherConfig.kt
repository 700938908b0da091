/*
 * Holds bonus voucher settings with defaults: a minimum bonus of 5.0 and two type lists split from
 * comma-separated strings, where the contract list is a subset of the full list.
 */
package com.selnenor.app.ui.main.bonus

import androidx.annotation.Keep

@Keep
data class BonusVoucherConfig(
    val minBonus: Double = 5.0,
    val contractTypeList: List<String>? = "AIR_POSITIONS,CONTRACT_FEE_DEDUCT,BONUS_REDEEM,TRADING_BOTS_VOUCHER".split(","),
    val typeList: List<String>? = "AIR_POSITIONS,CONTRACT_FEE_DEDUCT,BONUS_REDEEM,SPOT_FEE_DEDUCT,EARN_CRYPTO_VOUCHER,TRADING_BOTS_VOUCHER".split(","),
)
