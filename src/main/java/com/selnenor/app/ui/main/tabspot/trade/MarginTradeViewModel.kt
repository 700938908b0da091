/*
 * Extends the spot trade view model with its own log tag and a method that shows a bottom tips
 * dialog built from two string resources.
 */
package com.selnenor.app.ui.main.tabspot.trade

import android.content.Context
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils

class MarginTradeViewModel(context: Context) : SpotTradeViewModel(context) {

    override fun log(): Logger2 {
        return SelnenorLog.t("SpotTradeViewModel-Margin")
    }

    fun showTipOfAvailable() {
        DialogUtils.showBottomTips(
            mContext,
            R.string.shareTips,
            R.string.margin_available_tip,
        )
    }

}
