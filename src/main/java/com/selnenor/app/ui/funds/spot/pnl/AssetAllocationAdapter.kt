/*
 * Shows one row per currency allocation, with a colour swatch, the currency name and a formatted
 * percentage, and highlights at most one selected row. The selected row is held in
 * selectedPosition, and its setter asks the list to redraw only the old and new rows. The click
 * handler for each row is set up during binding. Tapping a row that is not selected moves the
 * selection there and then calls the registered listener with that position and item.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.spot.entity.CurrencyAllocationEntity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.databinding.ItemSpotpnlAssetAllocationBinding
import format.ValueFormatter
import androidx.core.content.ContextCompat

class AssetAllocationAdapter(context: Context) :
    BindingItemProvider2<CurrencyAllocationEntity, ItemSpotpnlAssetAllocationBinding>(context) {
    private var onItemClickListener: OnItemClickListener2? = null
    /**
     * A value of -1 means no row is selected. For example, moving the selection from 2 to 5
     * redraws rows 2 and 5, and setting it from 3 to -1 redraws only row 3.
     */
    var selectedPosition = -1
        set(selectedPosition) {
            // The old value is read before it is overwritten so that the previously highlighted
            // row can be redrawn without its highlight.
            val preSelectPosition = field
            field = selectedPosition
            if (preSelectPosition >= 0) {
                notifyItemChanged(preSelectPosition)
            }
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition)
            }
        }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun buildBinding(parent: ViewGroup): ItemSpotpnlAssetAllocationBinding {
        return ItemSpotpnlAssetAllocationBinding.inflate(
            LayoutInflater.from(
                mContext
            ), parent, false
        )
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2,
        binding: ItemSpotpnlAssetAllocationBinding,
        item: CurrencyAllocationEntity
    ) {
        // The position is read at bind time, and the click lambda below closes over this value
        // rather than reading it again when tapped.
        val position = holder.absoluteAdapterPosition
        val isSelected = position == selectedPosition
        val ctx = mContext
        binding.colorIndicator.delegate.setBackgroundColor(item.color)
        binding.colorIndicator.delegate.update()
        binding.tvCurrencyName.setText(item.name)
        binding.tvPercentage.setText(ValueFormatter.formatAssetAllocationPercentValue(item.percentage))
        // A selected row has a transparent fill with a text_h1 outline, and any other row has a
        // background_level1 fill with no visible outline. update() applies the colours set just
        // before it.
        if (isSelected) {
            binding.getRoot().delegate.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
            binding.getRoot().delegate.setStrokeColor(ContextCompat.getColor(ctx, R.color.text_h1))
            binding.getRoot().delegate.update()
        } else {
            binding.getRoot().delegate.setBackgroundColor(ContextCompat.getColor(ctx, R.color.background_level1))
            binding.getRoot().delegate.setStrokeColor(ContextCompat.getColor(ctx, R.color.transparent))
            binding.getRoot().delegate.update()
        }
        binding.getRoot().setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Tapping the row that is already selected does nothing, so the listener is not called
            // again for it.
            if (selectedPosition != position) {
                // This assignment goes through the setter, so both the old and the new row are
                // redrawn before the listener runs.
                selectedPosition = position
                onItemClickListener?.onItemClick(position, item)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    interface OnItemClickListener2 {
        fun onItemClick(position: Int, item: CurrencyAllocationEntity)
    }
}
