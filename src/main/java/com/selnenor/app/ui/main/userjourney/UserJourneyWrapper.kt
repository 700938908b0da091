/*
 * Holds one refresh result. Statuses 1, 11 and 2 mean no deposit yet, while 1 and 11 mean KYC not
 * passed. Any other or missing status counts as both deposited and verified.
 */
package com.selnenor.app.ui.main.userjourney

data class UserJourneyWrapper(
    val status: UserJourneyStatus? = null,
    val tasks: UserJourneyTasks? = null,
    val depositTask: UserJourneyTasks? = null,
    val rewards: UserJourneyRewardList? = null,
) {
    val statusInt: Int get() = status?.status ?: -1

    fun hasDeposited(): Boolean {
        return when (status?.status) {
            1 -> false // 未通过 KYC，未充值
            11 -> false // KYC 被拒，未充值
            2 -> false // 已通过 KYC，未充值
            else -> true
        }
    }

    fun hasKycVerified(): Boolean {
        return when (status?.status) {
            1 -> false // 未通过 KYC
            11 -> false // KYC 被拒
            else -> true
        }
    }
}
