/*
 * Derives the guide's two flags. needGoogleAuth is true unless the user's totp equals 1, and
 * needDeposit starts from the cached per-user flag before WithdrawHelper.requestUserDepositState
 * refines it. The check runs once in init and again on each call. Every update goes through copy,
 * so the flag not being set keeps its value.
 */
package com.selnenor.app.ui.trade.withdraw

import androidx.lifecycle.ViewModel
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.user.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.net.callback.ResultCallback

/**
 * 提现引导页 ViewModel。
 * 检查 Google 2FA 和充值条件，只负责数据流，视觉状态由 WithdrawGuideActivity 处理。
 */
class WithdrawGuideViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(WithdrawGuideUiState())
    val uiState: StateFlow<WithdrawGuideUiState> = _uiState.asStateFlow()

    init {
        checkGuideStatus()
    }

    fun checkGuideStatus() {
        val totpOk = UserManager.getInstance().userInfo.totp == 1
        val depositOk = WithdrawHelper.checkHasDeposit()

        _uiState.value = _uiState.value.copy(
            needGoogleAuth = !totpOk,
            needDeposit = !depositOk
        )

        // 刷新充值状态
        WithdrawHelper.requestUserDepositState(object : ResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                _uiState.value = _uiState.value.copy(needDeposit = !result)
            }
            // On failure, needDeposit keeps the value read from the cache.
            override fun onError(e: SelnenorException) {}
        })
    }
}
