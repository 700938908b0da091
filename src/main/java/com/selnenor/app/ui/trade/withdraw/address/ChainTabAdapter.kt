/*
 * Shows chain tabs as a list with a single selected position. The selected row gets
 * heading-colored text at weight 600 on a filled background, and the others get lighter text at
 * weight 500 on a transparent background. A click on another row, or a call to selectTab, moves
 * the selection and notifies only the old and new rows with the "select" payload. That payload
 * restyles those rows without setting their text again, and only clicks call onTabSelectListener.
 * Rows bound without the payload go through the full bind, which also sets the display name.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.content.Context
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.ItemChainTabBinding
import app.util2.setTextFontWeight

/**
 * 链 Tab 适配器
 */
class ChainTabAdapter(context: Context) : BaseRecyclerAdapter<ChainTabAdapter.ChainTabItem>(context, ItemChainTabBinding::class.java) {

    /**
     * Starts at 0, so the first row shows as selected before any click; only the click handler and
     * selectTab change it.
     */
    var selectedPosition = 0
        private set

    var onTabSelectListener: ((ChainTabItem, Int) -> Unit)? = null

    init {
        setOnItemClickListener { holder, data ->
            val position = holder.adapterPosition
            if (position != selectedPosition) {
                val oldPosition = selectedPosition
                selectedPosition = position
                // Notifying both rows is needed because the old row would otherwise stay
                // highlighted; the payload sends them to the three-argument bind.
                notifyItemChanged(oldPosition, "select")
                notifyItemChanged(position, "select")
                onTabSelectListener?.invoke(data!!, position)
            }
        }
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: ChainTabItem) {

        // Returns without styling when the holder or its binding is null.
        val binding =  holder?.holderBinding as ItemChainTabBinding? ?: return

        val position = holder.adapterPosition

        binding.tvChainName.text = data.displayName

        // 设置选中状态
        val isSelected = position == selectedPosition
        // Selection is judged by the holder's current position, so a row's style follows
        // selectedPosition rather than the item it holds.
        if (isSelected) {
            // 选中状态：字体加粗
            binding.tvChainName.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))
            binding.tvChainName.setTextFontWeight(600)
            binding.tvChainName.delegate
                .setBackgroundColor(ColorUtils.getColor(mContext, R.color.background_level1))
                .update()
        } else {
            // 未选中状态：字体正常
            binding.tvChainName.setTextColor(ColorUtils.getColor(mContext, R.color.text_h3))
            binding.tvChainName.setTextFontWeight(500)
            binding.tvChainName.delegate
                .setBackgroundColor(ColorUtils.getColor(mContext, R.color.transparent))
                .update()
        }

    }
    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        data: ChainTabItem,
        payloads: MutableList<Any>
    ) {

        // Any payload list without "select", including an empty one, falls back to the full bind
        // below.
        if (payloads.contains("select")) {

            val binding =  holder?.holderBinding as ItemChainTabBinding? ?: return

            val position = holder.adapterPosition
            val isSelected = position == selectedPosition
            if (isSelected) {
                // 选中状态：字体加粗
                binding.tvChainName.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))
                binding.tvChainName.setTextFontWeight(600)
                binding.tvChainName.delegate
                    .setBackgroundColor(ColorUtils.getColor(mContext, R.color.background_level1))
                    .update()
            } else {
                // 未选中状态：字体正常
                binding.tvChainName.setTextColor(ColorUtils.getColor(mContext, R.color.text_h3))
                binding.tvChainName.setTextFontWeight(500)
                binding.tvChainName.delegate
                    .setBackgroundColor(ColorUtils.getColor(mContext, R.color.transparent))
                    .update()
            }
        }else{
            onBindDefViewHolder(holder, data)
        }

    }

    /**
     * 设置选中位置
     */
    fun selectTab(position: Int) {
        // Ignores positions out of range and the one already selected; unlike a click, this does
        // not call onTabSelectListener.
        if (position in 0 until itemCount && position != selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition, "select")
            notifyItemChanged(position, "select")
        }
    }


    /**
     * Only displayName is read here; the whole item, chain included, reaches onTabSelectListener
     * on a click.
     */
    data class ChainTabItem(
        val chain: String,
        val displayName: String
    )
}
