/*
 * Binds one MemeHistoryOrder to a history row. Side 1 is shown as a purchase of outCoin with the
 * out logo and a "-" value; any other side is shown as a sale of inCoin with the in logo and a "+"
 * value. A "Failed" status replaces the value with "--" and turns the status text meme_down
 * instead of meme_grey. The date header appears only when the order's day differs from
 * previousItemTime, so day grouping depends on the caller filling that field in list order.
 */
package meme.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemMemeHistoryListBinding
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeHistoryOrder
import app.date.DateUtils
import decimal.MemeOrderStatus
import app.util2.showOrGone
import app.util.TimeUtils

class MemeHistoryItemProvider : BaseItemCommonVBProvider<MemeHistoryOrder, ItemMemeHistoryListBinding>() {

    override fun getItemViewType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.item_meme_history_list
    }

    override fun createViewBinding(view: ViewGroup): ItemMemeHistoryListBinding {
        return ItemMemeHistoryListBinding.inflate(LayoutInflater.from(view.context), view, false)
    }

    override fun onBindHolder(holder: BaseViewHolder2, data: MemeHistoryOrder) {
        // A holder whose binding is not this type is left unbound.
        val binding = holder.retrieveBinding() as? ItemMemeHistoryListBinding ?: return
        // Coin Icon: side 1 display out, side 2 display in
        val coinLogo = if (data.side == 1) data.outCoinLogo else data.inCoinLogo
        binding.ivAvatar.setCoin(
            coinLogo,
            MemeManager.getMemeChainIcon(data.chainId),
            R.drawable.icon_coin_default
        )

        // Trade Title: side 1 Bought outCoin, side 2 Sold inCoin
        binding.tvTradeCoinName.text = if (data.side == 1) {
            StringUtil.getString(R.string.meme_bought) + " " + data.outCoin
        } else {
            StringUtil.getString(R.string.meme_sold) + " " + data.inCoin
        }

        // Trade Detail time
        binding.tvTradeDetailTime.text = data.createTime?.let { DateUtils.formatDate(it,DateUtils.shortTimeFormat) }

        // Trade Value: + or - based on side, "--" if Failed
        val valueStr = data.value?.takeIf { 
            // The value survives only when the order did not fail and parses to a non-negative
            // number; unparseable text maps to -1.0 and so becomes "--". For example, "12.5" on
            // side 1 gives "-$ 12.5", and "abc" gives "--".
            data.status != "Failed" && (it.toDoubleOrNull() ?: -1.0) >= 0 
        }?.let {
            val sign = if (data.side == 1) "-" else "+"
            "$sign$ $it"
        } ?: "--"
        binding.tvTradeValue.text = valueStr
        // Only side 2 rows are selected; side 1 and any other side stay unselected.
        binding.tvTradeValue.isSelected = data.side == 2
        
        binding.tvTradeStatus.text = MemeOrderStatus.getStatusText(data.status)


        // Trade Status color: red if Failed
        binding.tvTradeStatus.setTextColor(
            binding.root.context.getColor(
                if (data.status == "Failed") R.color.meme_down else R.color.meme_grey
            )
        )

        // Time Label Logic: if current createTime is same day as LAST item createTime -> hide label
        val currentTime = data.createTime?.toLong()
        val lastTime = data.previousItemTime?.toLong()
 
        // Missing either timestamp counts as a new day, so the first item, with no previous time,
        // gets a header.
        val showTimeLabel = if (currentTime != null && lastTime != null) {
            !TimeUtils.isSameDay(currentTime, lastTime)
        } else {
            true // First item, or no time to compare
        }
 
        // A header is wanted but currentTime is null yields null text, which the next check turns
        // into a hidden label.
        binding.tvTimeLabel.text = if (showTimeLabel && currentTime != null) {
            DateUtils.formatDate(currentTime, DateUtils.ddMMyyyy)
        } else {
            null
        }
        // Hide the label whenever it has no text, covering both same-day rows and rows without a
        // time.
        binding.tvTimeLabel.showOrGone(!binding.tvTimeLabel.text.isNullOrEmpty())
    }
}
