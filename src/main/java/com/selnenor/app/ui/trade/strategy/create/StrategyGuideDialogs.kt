/*
 * Shows the guide or tip dialog for a strategy type, using stored boolean preferences so that each
 * dialog appears automatically only while its flag is still true. Passing force skips every check.
 * The ReverseStrategy, FuturesStrategy and ContractStrategy branches set their flag to false after
 * show(). The futures and contract branches also show only if StrategyManager.mHasCreatedStrategy
 * is false. Strategy types without a branch show nothing.
 */
package com.selnenor.app.ui.trade.strategy.create

import android.content.Context

import app.util.PreferencesHelper

import com.selnenor.app.ui.trade.strategy.StrategyFeatureTipDialog
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.dialog.SpotDcaGuideDialog
import com.selnenor.app.ui.trade.strategy.martingale.dialog.StrategyMartingaleFutureTipDialog
import app.ui.spotstrategy.SpotStrategyGuideDialog
import app.strategy3.StrategyManager

object StrategyGuideDialogs {

    fun showGuideDialog(
        context: Context,
        strategyType: StrategyType,
        force: Boolean = false,
        value: Any? = null,
    ) {
        // A missing preference key reads as true, so the dialog shows the first time this runs on
        // a device.
        if (strategyType == StrategyType.ReverseStrategy) {
            // 强制显示，或尚未自动显示过引导时显示
            if (force || (PreferencesHelper.getBoolean("spot_bot_need_auto_show_guide", true))) {
                val dlg = SpotStrategyGuideDialog(context)
                dlg.show()
                // The flag is cleared even on a forced show, so a forced show also stops any later
                // automatic one.
                PreferencesHelper.putBoolean("spot_bot_need_auto_show_guide", false)
            }
        } else if (strategyType == StrategyType.FuturesStrategy) {
            // 强制显示，或从未创建过机器人且尚未自动显示过提示时显示
            if (force || (!StrategyManager.mHasCreatedStrategy && PreferencesHelper.getBoolean(
                    "bot_need_auto_show_tip",
                    true
                ))
            ) {
                // Only this branch uses value, passing it on as value.toString(); a null value
                // becomes the text "null".
                val dlg = StrategyFeatureTipDialog(context, value.toString())
                dlg.show()
                PreferencesHelper.putBoolean("bot_need_auto_show_tip", false)
            }
        } else if (strategyType == StrategyType.ContractStrategy) {
            // 强制显示，或从未创建过机器人且尚未自动显示过马丁提示时显示
            if (force || (!StrategyManager.mHasCreatedStrategy && PreferencesHelper.getBoolean(
                    "bot_need_auto_show_martingale_tip",
                    true
                ))
            ) {
                val dlg = StrategyMartingaleFutureTipDialog(context)
                dlg.show()
                PreferencesHelper.putBoolean("bot_need_auto_show_martingale_tip", false)
            }
        } else if (strategyType == StrategyType.SpotDcaStrategy) {
            // 强制显示，或引导开关仍开启时显示
            if (force || (PreferencesHelper.getBoolean(
                    "SPOT_DCA_GUIDE_DIALOG",
                    true
                ))
            ) {
                val dlg = SpotDcaGuideDialog(context)
                dlg.show()
            }
        }
    }
}
