/*
 * Builds the limit table by hand inside the sheet's root. The inflated layout supplies a close
 * button, and onCreateView appends one header row and then a value row per entry of
 * model.validLevelList, with thin dividers between value rows.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DecimalUtils
import app.util.DensityUtils
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import kotlin.math.pow

/**
 * Bottom sheet with the 24h withdrawal limit of each KYC level, as the limit settings page shows
 * it: a header row, then one row per level of [model], with the raw limit divided by
 * 10^valueScale in USD.
 */
class KycLimitLevelDialog(
    context: Context,
    private val model: WithdrawKycLimitModel
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dlg_kyc_level_limit
    }

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
        val parent = root as ViewGroup
        val levels = model.validLevelList
        // The range is inclusive, so the loop runs levels.size + 1 times: pass 0 draws the header
        // and pass i shows levels[i - 1]. An empty list yields the header alone.
        for (i in 0..levels.size) {
            val layoutId = if (i == 0) R.layout.adapter_withdraw_kyc_item_title else R.layout.adapter_withdraw_kyc_item_value
            val row = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
            // Each row is added straight to the root at a fixed 42dp height, so rows stack below
            // whatever the layout already holds, in loop order.
            parent.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(42f)))
            val tvLevel = row.findViewById<TextView>(R.id.tv_title)
            val tvLimit = row.findViewById<TextView>(R.id.tv_value)
            if (i == 0) {
                tvLevel.text = mContext.getString(R.string.h_KYCLevel)
                tvLimit.text = mContext.getString(R.string.h_24Limit)
                continue
            }
            // Three levels are Unverified, Basic and Advanced; otherwise level 1 is Unverified
            // and the rest Verified.
            val name = if (levels.size == 3) {
                when (i) {
                    1 -> R.string.h_Unverified
                    2 -> R.string.h_BasicKYCVer
                    else -> R.string.h_AdvancedKYCVer
                }
            } else {
                if (i == 1) R.string.h_Unverified else R.string.kyc_verified
            }
            // The number after L is the position in the list, not a field of the level, so the
            // third entry always reads L3.
            tvLevel.text = String.format("L%d：%s", i, mContext.getString(name))
            // A negative amount shows as zero. For example, limitAmountEv 1234500 with valueScale
            // 2 gives 12345.0, which is fixed to two decimals before the thousands formatting.
            val limit = DecimalUtils.safeFixed(Math.max(levels[i - 1].limitAmountEv, 0L) / 10.0.pow(model.valueScale), 2)
            tvLimit.text = String.format("%s %s", StringUtil.formatNumberComma3(limit), "USD")
            // Dividers go only between value rows. There is none after the header, which continues
            // early, and none after the last level, where i equals levels.size.
            if (i < levels.size) {
                val divider = View(mContext)
                divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.card_stroke))
                parent.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.75f)))
            }
        }
    }
}
