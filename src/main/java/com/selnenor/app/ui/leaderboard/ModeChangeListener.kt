package com.selnenor.app.ui.leaderboard

import com.selnenor.app.common.util.StringUtil

/**
 * Switches the settings screen between futures and spot mode
 */
class ModeChangeListener constructor(private val activity: SmartCopySettingActivity) : (Boolean) -> Unit {
    override fun invoke(isFutures: Boolean) {
        // This is set first because the label and the settings branch below both read
        // activity.isContract.
        activity.isContract = isFutures
        activity.binding.tvAvailable.text = StringUtil.getString(if (activity.isContract) com.selnenor.app.R.string.zalmevik_futures_avail else com.selnenor.app.R.string.zalmevik_spot_avail)
        if (activity.isContract) {
            activity.refreshContractBalance()
        } else {
            activity.refreshSpotBalance()
        }

        // Both amount inputs are cleared so that a value typed in one mode is not carried over
        // into the other.
        activity.binding.edtUsdt.setText("")
        activity.binding.edtUsdc.setText("")
    }
}
