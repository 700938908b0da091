/*
 * Binds leaderboard rows from StrategyLeaderboardVO. Each row shows a rank taken from the row's
 * position, the nickname, the elapsed run time, the investment and PnL amounts formatted to
 * precision, and a circular avatar. Missing nickname or start time is shown as "--".
 */
package com.selnenor.app.ui.trade.strategy.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageLoader
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemStrategyLeaderboardBinding
import app.display.setUpDownColor
import app.display.toAmountText
import app.report.ZalmeVikUrls.imageUrl
import app.util2.milliSecondToTimeMinute

class StrategyLeaderboardAdapter(context: Context) :
    BindingItemProvider2<StrategyLeaderboardVO, ItemStrategyLeaderboardBinding>(context) {

    /**
     * Decimal places for the investment and PnL text. Set it before rows bind, because rows that
     * are already bound keep their old text until they bind again.
     */
    var precision = 2

    override fun buildBinding(parent: ViewGroup): ItemStrategyLeaderboardBinding {
        return ItemStrategyLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindDefViewHolder(
        helper: BaseViewHolder2, binding: ItemStrategyLeaderboardBinding, data: StrategyLeaderboardVO
    ) {
        binding.apply {
            // The rank follows list order and is 1-based, so position 0 shows 1 and position 4
            // shows 5.
            val rank = helper.adapterPosition + 1
            tvRank.text = rank.toString()
            // Only the first row, where rank <= 1, gets the orange colour. Every other row uses
            // text_h3.
            tvRank.setTextColor(mContext.getColor(if (rank <= 1) R.color.orange_main else R.color.text_h3))
            tvName.text = data.ownerNickname ?: "--"
            val startTime = data.startTime
            // When endTime is later than startTime, the run time is endTime minus startTime.
            // Otherwise it counts up to now: start 1000, end null and now 5000 give 4000 ms. A
            // null startTime leaves runTime null, so the row shows "--".
            val runTime = startTime?.let {
                val endTime = data.endTime
                if (endTime != null && endTime > it) {
                    endTime - it
                } else {
                    System.currentTimeMillis() - it
                }
            }
            tvRuntime.text = StringUtil.getString(R.string.bot_runtime) + ": " + (runTime?.let { milliSecondToTimeMinute(it) } ?: "--")
            tvInvestment.text =
                data.investmentAmount.toAmountText(null, precision)
            tvPnl.text = data.pnl.toAmountText(null, precision, showSignn = true)
            tvPnl.setUpDownColor(data.pnl, true)
            ImageLoader.loadCircleImg(mContext, ivAvatar, imageUrl(data.ownerAvatar), R.drawable.ic_ava_default)
        }
    }
}
