/*
 * Fills a bottom-sheet dialog with a two-column table of airdrop reward tiers. The container gets
 * a thin stroke in the divider color. A header row and then one row per OrderRewardConfig are
 * inflated from the same item layout and added in list order at a fixed 36dp height. The header
 * gets its own filled, stroked background, and 1dp divider views sit between data rows.
 */
package app.airdrop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DrawableUtils2
import app.util.dp2px
import app.util2.DensityUtils
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.reward.item.OrderRewardConfig

/**
 * Rows appear in the order of mRewardList; nothing here sorts or filters it.
 */
class AirdropConfigDialog(context: Context, val mRewardList: List<OrderRewardConfig>) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_buycrypto_airdrops_config
    }

    override fun onCreateView(root: View) {
        val container = root.findViewById<LinearLayout>(R.id.table_container)
        container.background = DrawableUtils2.createStrokeDrawable(
            mContext, 0,
            1f,
            ContextCompat.getColor(mContext, R.color.dividingLine)
        )
        // First row is the header, followed by one row per reward tier
        for (i in 0 until mRewardList.size + 1) {
            // Inflated with a null parent, so the item root's own layout params are dropped and
            // the explicit MATCH_PARENT by 36dp params below apply instead.
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.layout_buycrypto_airdop_config_item, null)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(36))
            container.addView(view, lp)
            val tvKey = view.findViewById<TextView>(R.id.tv_key)
            val tvValue = view.findViewById<TextView>(R.id.tv_value)
            if (i == 0) {
                tvKey.text = mContext.getString(R.string.buycrypto_amount_usd)
                tvValue.text = mContext.getString(R.string.buycrypto_airdrop)
                view.background = DrawableUtils2.createSolidStrokeDrawable(
                    mContext, 0, ContextCompat.getColor(
                        mContext, R.color.background2
                    ), 1f, ContextCompat.getColor(mContext, R.color.dividingLine)
                )

            } else {
                // The index is shifted by one because position 0 is the header.
                val item = mRewardList[i - 1]
                tvKey.text = "≥ ${item.balance}"
                tvValue.text = "${item.value} USDT"
            }

            // Dividers follow every data row except the last. With three tiers, i runs 0..3: rows
            // 1 and 2 get a divider, while row 3 and the header do not. An empty list yields only
            // the header.
            if (i in 1..< mRewardList.size) {
                val line = View(mContext)
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dividingLine))
                container.addView(line, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1f.dp2px()))
            }
        }
    }


}
