package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.transfer.TransferActivity
import kotlin.jvm.internal.Ref

class TransferClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Int,
    private val view: View,
    private val activity: SmartCopySettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            lastClickTime.element = curTime
            val info = activity.copierInfo
            // The upgrade case wins over the account choice; a null copierInfo falls through to
            // the account checks.
            if (info != null && info.shouldUpgrade()) {
                TransferActivity.startZalmeVikTransfer(activity)
            } else if (activity.useZalmeVikAccount) {
                TransferActivity.startTransfer(activity)
            } else {
                // Without the copy-trade account, opens a transfer pre-filled with USDT and the
                // Contract and Spot account types.
                TransferActivity.startTransfer(activity, "USDT", AccountType.Contract, AccountType.Spot)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
