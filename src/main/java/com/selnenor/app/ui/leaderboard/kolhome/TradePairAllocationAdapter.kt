/*
 * An item provider for pair allocation rows, each showing a colour swatch, a name and a formatted
 * percentage, with single selection. A tap on an unselected row moves the selection through
 * selectedPosition, which refreshes the old and new rows, and then reports the row and its model
 * to the listener. Binding compares each row with the selection index. The selected row gets a
 * transparent fill with a stroke, and the others get a filled background with no stroke.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.databinding.ZalmevikTradePariAllocationBinding
import format.ValueFormatter
import portfolio.allocation.PairAllocationEntity

class TradePairAllocationAdapter(context: Context) :
    BindingItemProvider2<PairAllocationEntity, ZalmevikTradePariAllocationBinding>(context) {

    /**
     * -1 means no row is selected.
     */
    private var selectedIndex : Int = -1
    var selectedPosition: Int
        get() = selectedIndex
        set(value) {
            val preSelectedIndex = selectedIndex
            selectedIndex = value
            if (preSelectedIndex >= 0) notifyItemChanged(preSelectedIndex)
            if (value >= 0) notifyItemChanged(value)

        }

    private var listener: OnItemClickListener2? = null

    fun setOnItemClickListener(listener: OnItemClickListener2?) {
        this.listener = listener
    }

    interface OnItemClickListener2 {
        fun onItemClick(position: Int, model: PairAllocationEntity)
    }

    private fun handleItemClick(
        position: Int,
        model: PairAllocationEntity,
        virtualView: View
    ) {
        // A repeat tap on the row that is already selected is ignored and not reported.
        if (selectedIndex != position) {
            selectedPosition = position
            listener?.onItemClick(position, model)
        }

    }

    override fun buildBinding(parent: ViewGroup) =
        ZalmevikTradePariAllocationBinding.inflate(LayoutInflater.from(mContext), parent, false)


    override fun onBindDefViewHolder(
        holder: BaseViewHolder2,
        binding: ZalmevikTradePariAllocationBinding,
        item: PairAllocationEntity
    ) {
        // The selection is matched against the holder's absolute position in the adapter.
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        val isSelected = absoluteAdapterPosition == selectedIndex
        val context = mContext
        binding.colorIndicator.delegate.setBackgroundColor(item.color)
        binding.colorIndicator.delegate.update()
        binding.tvCurrencyName.text = item.name
        binding.tvPercentage.text = ValueFormatter.formatAssetAllocationPercentValue(item.percentage)
        if (isSelected) {
            binding.root.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.root.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.text_h1))
            binding.root.delegate.update()
        } else {
            binding.root.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1))
            binding.root.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
            binding.root.delegate.update()
        }
        // The handler uses the position and item captured during this bind.
        binding.root.setOnClickListener { virtualView ->
            handleItemClick(
                absoluteAdapterPosition,
                item,
                virtualView
            )
        }
    }

}
