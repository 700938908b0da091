/*
 * Warns a user who is registering from a restricted region, choosing the wording from geo info. A
 * "US" country code gets a fixed territory list and fixed button text. Any other country has its
 * name filled into both the tip and the button. Continue records the current time under a settings
 * key, runs the optional callback and dismisses. Cancel only logs a click and dismisses.
 */
package com.selnenor.app.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.Analytics2
import app.callback2.NoArgAction
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogRegisterWarnIpBinding
import com.selnenor.app.manager.setting.item.GEOInfo

class RegisterIpWarnDialog(
        context: Context,
        private val mGeoInfo: GEOInfo,
        private val onConfirm: NoArgAction?,
) : ViewBindingDialog<DialogRegisterWarnIpBinding>(context) {

    override fun onCreateView(root: View) {
        val tvDesc = dialogBinding.tvDesc
        val btnContinue = dialogBinding.btnContinue
        // This is an exact, case-sensitive string match, so a code such as "us" or a null code
        // falls through to the per-country branch.
        if (mGeoInfo.countryCode == "US") {
            tvDesc.text = mContext.getString(R.string.account_register_ip_limit_tip) + "\n" +
                    "United States and its territories include but are not limit to Puerto Rico, Guam, U.S. Virgin Islands, American Samoa, Northern Mariana Islands, Baker Island, Howland Island, Jarvis Island, Johnston Atoll, Kingman Reef, Midway Island, Navassa, Island, Palmyra Atoll, Wake Island."
            btnContinue.setText(R.string.account_register_ip_limit_confirm)
        } else {
            // The same country name is passed as every format argument of the tip string.
            tvDesc.text = mContext.getString(R.string.account_register_ip_limit_tip2, mGeoInfo.country, mGeoInfo.country, mGeoInfo.country)
            btnContinue.text = mContext.getString(R.string.account_register_ip_limit_confirm2, mGeoInfo.country)
        }
        root.findViewById<View>(R.id.btn_continue).setOnClickListener {
            Analytics2.click("Register Notice", "Not_US")
            // The timestamp is saved before onConfirm runs, so code started by the callback can
            // already read it.
            PreferenceCache.get("selnenor_app_settings").saveLong("regisger_warn_ip_time", System.currentTimeMillis())
            // With a null callback, tapping continue still logs the click, saves the time and
            // dismisses.
            onConfirm?.invoke()
            dismiss()
        }
        root.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            Analytics2.click("Register Notice", "Cancel")
            dismiss()
        }
    }

    override fun onCreateViewBinding(): DialogRegisterWarnIpBinding {
        return DialogRegisterWarnIpBinding.inflate(LayoutInflater.from(mContext))
    }
}
