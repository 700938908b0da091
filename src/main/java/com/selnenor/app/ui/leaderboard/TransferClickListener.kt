/*
 * Throttled click handler that opens a transfer screen for whichever settings screen it is
 * attached to. It picks the transfer variant from the copier's upgrade state and the screen's
 * account choice, reading those fields from the concrete activity type.
 */
package com.selnenor.app.ui.leaderboard

import android.app.Activity
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.transfer.TransferActivity
import kotlin.jvm.internal.Ref

/**
 * Used by CopySettingActivity and SmartCopySettingActivity; each screen keeps its own account choice.
 */
class TransferClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            // SmartCopySettingActivity is tested first. An activity of any other type only
            // advances the timestamp, and no transfer opens.
            if (activity is SmartCopySettingActivity) {
                onSmartCopyClick(activity)
            } else if (activity is CopySettingActivity) {
            val copierInfo = activity.copierInfo
            // An upgrade-needing copier goes to the dedicated transfer. A null copierInfo falls
            // through to the ordinary account-based branch.
            if (null != copierInfo && copierInfo.shouldUpgrade()) {
                TransferActivity.startZalmeVikTransfer(activity)
            } else {
                if (activity.isContractAccount)
                    TransferActivity.startTransfer(activity) else {
                    // With spot selected, the transfer opens preset with "USDT" and the Contract
                    // and Spot account types in this argument order.
                    TransferActivity.startTransfer(activity, "USDT", AccountType.Contract, AccountType.Spot)
                }
            }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Mirrors the CopySettingActivity branch, using the smart screen's own copierInfo and
     * isContract fields. Upgrade first, then contract, then the USDT preset.
     */
    private fun onSmartCopyClick(activity: SmartCopySettingActivity) {
            val info = activity.copierInfo
            if (info != null && info.shouldUpgrade()) {
                TransferActivity.startZalmeVikTransfer(activity)
            } else if (activity.isContract) {
                TransferActivity.startTransfer(activity)
            } else {
                TransferActivity.startTransfer(activity, "USDT", AccountType.Contract, AccountType.Spot)
            }
    }
}
