/*
 * Shows the early-redemption warning and reports the user's choice to a suspended caller. The
 * caller shows the dialog and then awaits awaitDismiss. Every dismiss completes the deferred with
 * the confirmed flag, which only the confirm action sets, and it sets it before dismissing.
 */
package app.earn.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.selnenor.ui.ComposeDialog
import kotlinx.coroutines.CompletableDeferred

/**
 * Compose 早赎警告弹框
 *
 * 展示 EarlyRedeemWarningContent 内容。
 *
 * awaitDismiss() 返回用户是否确认继续：
 * - true  → 用户点了确认
 * - false → 用户关闭了弹框
 */
class EarnEarlyRedeemWarningDialog(
    context: Context
) : ComposeDialog(context) {

    private val dismissSignal = CompletableDeferred<Boolean>()
    private var confirmed = false

    /**
     * 挂起等待弹框关闭。
     * @return true = 用户确认，false = 用户关闭
     */
    suspend fun awaitDismiss(): Boolean = dismissSignal.await()

    override fun composeContent(): @Composable () -> Unit = {
        EarlyRedeemWarningContent(
            onCancel = { dismiss() },
            onConfirm = {
                confirmed = true
                dismiss()
            }
        )
    }

    override fun dismiss() {
        super.dismiss()
        // A CompletableDeferred completes only once, so later dismiss calls cannot change the
        // result that awaitDismiss has already returned.
        dismissSignal.complete(confirmed)
    }
}
