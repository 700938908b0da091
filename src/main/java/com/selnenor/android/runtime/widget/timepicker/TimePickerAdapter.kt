/*
 * Backs a vertically scrolling number wheel. setTimePickerData pads the values with -1 placeholder
 * rows at both ends and stores them in the inherited data list, and onBindDefViewHolder draws
 * placeholders invisibly and colors the row at selectedPosition differently. The caller passes the
 * RecyclerView to updateSelectedPosition, which picks the child nearest the vertical center,
 * rebinds the old and new rows, and reports the value through onItemSelected. Positions from the
 * lookup methods index the padded list, so they match adapter positions.
 */
package com.selnenor.android.runtime.widget.timepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.databinding.ItemTimePickerBinding
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import kotlin.math.abs
import com.selnenor.app.R
import androidx.core.content.ContextCompat

class TimePickerAdapter(context: Context, val onItemSelected: (value: Int) -> Unit) :
    BindingItemProvider2<Int, ItemTimePickerBinding>(context) {
    companion object {
        /**
         * Number of -1 placeholder rows that setTimePickerData adds at each end.
         */
        const val PADDING_COUNT = 2
    }

    private fun getLogger(): Logger2 = SelnenorLog.forTag("TimePicker-Adapter")

    /**
     * Stays -1 until updateSelectedPosition finds a centered row; after that it is an adapter
     * position in the padded list.
     */
    var selectedPosition = -1

    val entries = mutableListOf<Int?>()

    /**
     * Out-of-range indexes and placeholder rows both return -1. With values 0..59, index 2 gives 0
     * and index 0 gives -1.
     */
    fun getValueAt(index: Int): Int {
        if (index in data.indices) {
            return data[index]!!
        }
        return -1
    }

    /**
     * The result is a padded-list index, so for values 0..59 the value 0 maps to 2.
     */
    fun getPositionForValue(value: Int): Int {
        val dataIndex = data.indexOfFirst { it == value }
        return if (dataIndex >= 0) dataIndex else -1
    }

    fun getRealData(): List<Int> {
        return data.filter { it != -1 }
    }

    /**
     * Returns the padded index unchanged as the scroll target, or -1 when the value is absent.
     */
    fun getScrollPositionForValue(value: Int): Int {
        val dataIndex = data.indexOfFirst { it == value }
        val scrollIndex = if (dataIndex >= 0 && dataIndex < data.size) {
            // 数据列表直接从position 0开始显示，不需要padding
            dataIndex
        } else {
            -1
        }
        getLogger().debug("getScrollPositionForValue: value=$value, dataIndex=$dataIndex, pos=$scrollIndex")
        return scrollIndex
    }

    override fun buildBinding(parent: ViewGroup): ItemTimePickerBinding {
        return ItemTimePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2,
        binding: ItemTimePickerBinding,
        item: Int
    ) {
        val svValue = item
        // A placeholder stays blank and transparent but still takes up a row.
        if (svValue == -1) {
            // 占位项显示为空
            binding.tvValue.text = ""
            binding.tvValue.alpha = 0f
        } else {
            binding.tvValue.text = svValue.toString()
            binding.tvValue.alpha = 1f
            // Recycled views keep their old color, so both branches set one; only the row at
            // selectedPosition gets text_h1.
            if (holder.layoutPosition == selectedPosition) {
                binding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_h1
                    )
                )
            } else {
                binding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_h4
                    )
                )
            }
        }
    }

    /**
     * For example, [8, 9, 10] becomes [-1, -1, 8, 9, 10, -1, -1]. The whole list is replaced, and
     * selectedPosition is left as it was.
     */
    fun setTimePickerData(dataList: List<Int>) {
        val dataWrapped = mutableListOf<Int?>()
        for (i in 0 until PADDING_COUNT) {
            dataWrapped.add(-1)
        }
        dataWrapped.addAll(dataList)
        for (i in 0 until PADDING_COUNT) {
            dataWrapped.add(-1)
        }
        this.data.clear()
        this.data.addAll(dataWrapped)
        this.notifyDataSetChanged()
    }

    fun updateSelectedPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val centerY = recyclerView.height / 2

        var closestPosition = -1
        var minDistance = Int.MAX_VALUE
        val childCount = layoutManager.childCount
        // Only attached children are scanned, and the strict < keeps the earlier child on a tie.
        // With height 500 the center is 250, and children centered at 200 and 300 are both 50
        // away, so the first one wins.
        for (i in 0 until childCount) {
            val childView = layoutManager.getChildAt(i) ?: continue
            val position = layoutManager.getPosition(childView)
            val childCenterY = (childView.top + childView.bottom) / 2
            val distance = abs(childCenterY - centerY)
            if (distance < minDistance) {
                minDistance = distance
                closestPosition = position
            }
        }

        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        getLogger().debug("updateSelectedPosition, closestPosition=$closestPosition, position=$firstVisiblePos")

        // When no child is found or the centered row is unchanged, nothing is rebound and the
        // callback does not fire again.
        if (closestPosition != selectedPosition && closestPosition >= 0) {
            val oldPosition = selectedPosition
            selectedPosition = closestPosition
            // The old and new rows are both rebound so their colors swap.
            if (oldPosition >= 0) {
                this.notifyItemChanged(oldPosition)
            }
            this.notifyItemChanged(selectedPosition)

            // 回调新的选中值
            val selectedValue = getValueAt(closestPosition)
            // Only non-negative values reach the callback, so placeholders are not
            // reported.
            if (selectedValue >= 0) {
                onItemSelected(selectedValue)
            }
        }
    }
}
