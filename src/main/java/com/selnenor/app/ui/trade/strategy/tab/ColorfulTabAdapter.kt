/*
 * Binds a list of colored tab labels, each with its own selected and normal text color. The tab
 * whose adapter position equals selectItem gets a selected title and a visible indicator. A full
 * bind applies the text and colors. A bind with payloads only refreshes the selected state, so the
 * owner sets selectItem and then notifies with a payload.
 */
package com.selnenor.app.ui.trade.strategy.tab

import android.content.Context
import androidx.annotation.ColorRes
import app.util.ColorUtils
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterColorfulTabItemBinding

class ColorfulTabAdapter(context: Context) :
    BaseRecyclerAdapter<ColorfulTabAdapter.ColorfulTabItem>(
        context,
        AdapterColorfulTabItemBinding::class.java
    ) {

    /**
     * Position of the selected tab, not range-checked: a value outside the list leaves every tab
     * unselected.
     */
    var selectItem = 0

    data class ColorfulTabItem(
        val text: String,
        @ColorRes val textSelectColor: Int,
        @ColorRes val textNormalColor: Int = R.color.text_h4,
    )

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: ColorfulTabItem) {
        holder?.getHolderBinding<AdapterColorfulTabItemBinding>()?.run {
            tvTitle.text = data.text
            tvTitle.setTextColor(ColorUtils.getColor(data.textNormalColor))
            var textColor = ColorUtils.getColor(data.textSelectColor)
            tvTitle.delegate.setTextSelectColor(textColor).update()
            viewIndicator.setBackgroundColor(textColor)
            tvTitle.isSelected = holder.adapterPosition == selectItem
            viewIndicator.showOrGone(holder.adapterPosition == selectItem)
        }
    }

    /**
     * Partial rebind that updates only the selection state and keeps the text and colors from the
     * last full bind; the payload contents are never read.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: ColorfulTabItem, payloads: MutableList<Any>) {
        holder?.getHolderBinding<AdapterColorfulTabItemBinding>()?.run {
            tvTitle.isSelected = holder.adapterPosition == selectItem
            viewIndicator.showOrGone(holder.adapterPosition == selectItem)
        }
    }

}
