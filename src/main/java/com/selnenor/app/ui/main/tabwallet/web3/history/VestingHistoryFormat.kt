/*
 * Formatting helpers shared by the vesting list and plan detail screens: one maps a numeric biz
 * code to a localized source label, and the other joins an amount with a currency name, putting a
 * dash in place of whichever part is blank.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history

import app.resource.getString
import com.selnenor.app.R

/**
 * 工具类
 */
abstract class VestingHistoryFormat {

    companion object {

        /**
         * 来源码转字符串
         * 250：XPT转换
         * 251：交易奖励
         * 其他事件：其他
         */
        @JvmStatic
        fun bizCodeToSource(bizCode: Int): String {
            if (bizCode == VestingPlanBizCode.xptConversation.value) {
                // XPT转换
                return getString(R.string.web3_xpt_conversion)
            } else if (bizCode == VestingPlanBizCode.tradingRewards.value) {
                // 交易奖励
                return getString(R.string.web3_trading_rewards)
            }
            return getString(R.string.web3_ohter)
        }

        @JvmStatic
        fun withCurrencyName(amount: String?, currencyName: String): String {
            // Examples: ("12.5", "XPT") gives "12.5 XPT", (null, "XPT") gives "- XPT", ("12.5",
            // "") gives "12.5 -", and blank on both sides gives "--".
            if (!amount.isNullOrBlank() && currencyName.isNotBlank()) {
                return "$amount $currencyName"
            } else if (!amount.isNullOrBlank() && currencyName.isBlank()) {
                return "$amount -"
            } else if (amount.isNullOrBlank() && currencyName.isNotBlank()) {
                return "- $currencyName"
            }
            return "--"
        }
    }
}
