/*
 * Callback run with the account choice made in the select-available dialog. It stores the choice
 * on the activity, relabels the available text, refreshes the matching balance and clears both
 * amount inputs.
 */
package com.selnenor.app.ui.leaderboard

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil

class AvailableTextCallback(val activity: CopySettingActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(isContractAccount: Boolean) {
        // The flag is stored first because the label and the branch below both read it back from
        // the activity.
        activity.isContractAccount = isContractAccount
        activity.binding.tvAvailable.text = StringUtil.getString(if (activity.isContractAccount) R.string.zalmevik_futures_avail else R.string.zalmevik_spot_avail)
        if (activity.isContractAccount) {
            activity.updateFuturesAvailable()
        } else {
            activity.updateSpotAvailable()
        }
        // Both inputs are emptied on every call, even when the same account type is chosen again.
        activity.binding.edtUsdt.setText("")
        activity.binding.edtUsdc.setText("")
    }
}
