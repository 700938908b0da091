/*
 * Request body that wraps the list of withdrawal amount entries to submit.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class WithdrawReq(val amounts: List<WithdrawFundsReqBean>)
