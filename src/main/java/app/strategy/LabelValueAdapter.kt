/*
 * Binds each PositionUIItem into a label/value row. The label text comes from the item's
 * PositionInfoItem string resource, and the value is shown as given. The value color resource
 * defaults to text_h1.
 */
package app.strategy

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemLabelValueBinding
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem.PositionInfoItem

class LabelValueAdapter(context: Context) : BaseRecyclerAdapter<LabelValueAdapter.PositionUIItem>(context, ItemLabelValueBinding::class.java) {
    data class PositionUIItem(val label: PositionInfoItem, val value: String, val valueTextColor:Int=R.color.text_h1)


    /**
     * A null holder is ignored, leaving the row unbound.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: PositionUIItem) {
        if (holder == null) {
            return
        }

        holder.getHolderBinding<ItemLabelValueBinding>().apply {
            tvLeftTop.setText(StringUtil.getString(data.label.labelRes))
            tvRightTop.text=data.value
            // valueTextColor holds a color resource id that is resolved here, not a packed color
            // value.
            tvRightTop.setTextColor(app.util.ColorUtils.getColor(data.valueTextColor))

        }
    }
}
