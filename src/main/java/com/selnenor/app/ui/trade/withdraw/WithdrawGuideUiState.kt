package com.selnenor.app.ui.trade.withdraw

/**
 * 提现引导页 UI 状态
 */
data class WithdrawGuideUiState(
    val needGoogleAuth: Boolean = true,
    val needDeposit: Boolean = true
)
