/*
 * Shows ColorfulTabAdapter items as a horizontal strip with one selected tab. A tap stores the
 * tapped position, rebinds every row with a payload so only the selection visuals change, and then
 * reports the item and position to onItemSelectBlock. setSelectItem does the same refresh without
 * the callback.
 */
package com.selnenor.app.ui.trade.strategy.tab

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.ui.trade.strategy.tab.ColorfulTabAdapter.ColorfulTabItem

class ColorfulTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attributeSet, defStyleAttr) {

    private val tabAdapter = ColorfulTabAdapter(context)

    var onItemSelectBlock: ((ColorfulTabItem, Int) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = tabAdapter
        tabAdapter.setOnItemClickListener { holder, data -> onTabClick(holder, data) }
    }

    private fun onTabClick(holder: BaseViewHolder2, item: ColorfulTabItem?) {
        tabAdapter.selectItem = holder.adapterPosition
        // Every row is rebound because the previously selected row must also clear its state, and
        // its position is not kept.
        tabAdapter.notifyItemRangeChanged(0, tabAdapter.itemCount, item)
        onItemSelectBlock?.invoke(item!!, tabAdapter.selectItem)
    }

    fun setDataList(list: List<ColorfulTabItem>, selectItem: Int = 0) {
        // Set before setData so the rows bound for the new list already use this selection.
        tabAdapter.selectItem = selectItem
        tabAdapter.setData(list)
    }

    fun setSelectItem(selectItem: Int) {
        tabAdapter.selectItem = selectItem
        tabAdapter.notifyItemRangeChanged(0, tabAdapter.itemCount, selectItem)
    }

}
