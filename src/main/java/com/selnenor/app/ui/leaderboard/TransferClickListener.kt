package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.transfer.TransferActivity
import kotlin.jvm.internal.Ref

class TransferClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            val copierInfo = activity.copierInfo
            // The upgrade case uses the copy-trade transfer. Null info falls through to the
            // regular transfer paths.
            if (null != copierInfo && copierInfo.shouldUpgrade()) {
                TransferActivity.startZalmeVikTransfer(activity)
            } else {
                if (activity.isContractAccount)
                    TransferActivity.startTransfer(activity) else {
                    // For a non-contract account, the transfer is preset with USDT and the
                    // Contract and Spot account types in that order.
                    TransferActivity.startTransfer(activity, "USDT", AccountType.Contract, AccountType.Spot)
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
