/*
 * Typed wrapper, compiled inline, for the two vesting source biz codes that VestingHistoryFormat
 * compares against.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history

@JvmInline
value class VestingPlanBizCode(val value: Int) {

    companion object {

        // XPT转换
        val xptConversation = VestingPlanBizCode(250)

        // 交易奖励
        val tradingRewards = VestingPlanBizCode(251)
    }
}
