/*
 * A bottom sheet dialog that shows a title and a subtitle and, optionally, estimated APY rows for
 * up to three assets. Because the constructor is private, it is created only through show.
 * onCreateView fills in the texts and then branches on the size of assetsInfo. Each APY row inside
 * ll_extra appears only when its expected assetId sits at its expected index. Each shown value
 * comes from estApy, scaled by 100.0 through DecimalUtils.multiply, formatted by
 * DecimalUtils.safeFixed with 2, and suffixed with "%".
 */
package com.selnenor.app.ui.brilatia.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.ui.brilatia.bean.AssetInfoBean
import app.util.DecimalUtils

class StakeBottomTipDialog private constructor(
    private val context: Context,
    private val title: String,
    private val subtitle: String,
    private val assetsInfo: List<AssetInfoBean>?
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId() = R.layout.dialog_stake_bottom_tip

    override fun onCreateView(root: View) {
        // The safe calls skip setting the title and subtitle if the layout lacks either view.
        root.findViewById<TextView?>(R.id.tv_title)?.text = title
        root.findViewById<TextView?>(R.id.tv_subtitle)?.text = subtitle
        // ll_extra is shown for any non-empty list. With more than three entries, no row inside it
        // is set here.
        if (!assetsInfo.isNullOrEmpty()) {
            // 显示已选币种 以及对应APY
            val extraLayout = root.findViewById<LinearLayout>(R.id.ll_extra)
            extraLayout.isVisible = true
            // With one entry, only the XSTETH row can appear, and only when XSTETH is the first
            // entry.
            if (assetsInfo.size == 1) {
                // 1 个币种，单独与可预期收益
                if (assetsInfo[0].assetId == "XSTETH") {
                    // 单独显示一个储蓄币收益
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[0].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_basic).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_basic_apr).isVisible = true
                }
            }
            // With two entries, index 0 can only fill the XSTETH row. Index 1 fills either the
            // MellowPoints row or the SymbioticPoints row, whichever id it matches.
            if (assetsInfo.size == 2) {
                if (assetsInfo[0].assetId == "XSTETH") {
                    // 单独显示一个储蓄币收益
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[0].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_basic).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_basic_apr).isVisible = true
                }
                // Rows whose id does not match are left as the layout defines them.
                if (assetsInfo[1].assetId == "MellowPoints") {
                    // 单独显示一个mellow
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[1].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_mellow).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_mellow).isVisible = true
                } else if (assetsInfo[1].assetId == "SymbioticPoints") {
                    // 单独显示一个symbiotic
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[1].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_symbiotic).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_symbiotic).isVisible = true
                }
            }
            // With three entries, each index is checked on its own: 0 against XSTETH, 1 against
            // MellowPoints and 2 against SymbioticPoints. A mismatch at one index does not stop
            // the rows for the other indices.
            if (assetsInfo.size == 3) {
                // 3 个币种，整块显示
                if (assetsInfo[0].assetId == "XSTETH") {
                    // 单独显示一个储蓄币收益
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[0].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_basic).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_basic_apr).isVisible = true
                }
                if (assetsInfo[1].assetId == "MellowPoints") {
                    // 单独显示一个mellow
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[1].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_mellow).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_mellow).isVisible = true
                }
                if (assetsInfo[2].assetId == "SymbioticPoints") {
                    // 单独显示一个symbiotic
                    val aprStr = DecimalUtils.multiply(DecimalUtils.safeDouble(assetsInfo[2].estApy ?: ""), 100.0)
                    val apr = DecimalUtils.safeFixed(aprStr, 2) + "%"
                    extraLayout.findViewById<TextView>(R.id.tv_symbiotic).text = apr
                    extraLayout.findViewById<RelativeLayout>(R.id.rl_symbiotic).isVisible = true
                }
            }
        } else {
            // A null or empty list hides the extra block entirely.
            root.findViewById<LinearLayout>(R.id.ll_extra).isVisible = false
        }
    }

    companion object {
        @JvmOverloads
        fun show(
            context: Context,
            title: String,
            subtitle: String,
            assetsInfo: List<AssetInfoBean>? = null
        ) {
            // Builds the dialog and shows it at once, so callers never hold the instance.
            StakeBottomTipDialog(context, title, subtitle, assetsInfo).show()
        }
    }
}
