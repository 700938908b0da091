/*
 * Toggles an expandable row open or shut in a multi-type list by splicing its sub items into or
 * out of the backing list directly after it. collapseOrExpand flips the flag, refreshes the parent
 * row with a payload, then calls insertSubItems or removeSubItems with the parent's position. Both
 * helpers edit mData and post range notifications starting one past that position.
 */
package com.selnenor.app.ui.main.tabwallet.adapter

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.main.tabwallet.bean.LeafItem

abstract class EarnCollapseAdapter(context: Context) : MultiTypeAdapter(context) {

    companion object {
        const val PAY_LOAD_EXPAND_CHANGED = "pay_load_expand_changed"
    }

    fun collapseOrExpand(data: ExpandableItem) {
        // Leaf rows have nothing to show or hide, so the toggle does nothing for them.
        if (data is LeafItem) return
        data.isExpand = !data.isExpand
        val index = getIndexOfData(data)
        // The payload marks this as a partial change, so a row handler can redraw just the expand
        // state instead of rebinding the whole row.
        notifyItemChanged(index, PAY_LOAD_EXPAND_CHANGED)
        if (data.isExpand) {
            insertSubItems(data, index)
        } else {
            removeSubItems(data, index)
        }
    }

    fun removeSubItems(data: ExpandableItem, index: Int) {
        val subItems = data.subItems
        if (subItems.isEmpty()) return
        if (mData.removeAll(subItems)) {
            notifyItemRangeRemoved(index + 1, subItems.size)
        }
    }

    fun insertSubItems(data: ExpandableItem, index: Int) {
        val newItems = data.subItems
        if (newItems.isEmpty()) {
            return
        }
        // Drop stale copies first; sub items are placed right after their parent.
        if (mData.removeAll(newItems)) {
            notifyItemRangeRemoved(index + 1, newItems.size)
        }
        // Guards addAll, which throws IndexOutOfBoundsException past the list size; with 3 items
        // and index 2, insertion at 3 appends.
        if ((index + 1) <= mData.size) {
            mData.addAll(index + 1, newItems)
            notifyItemRangeInserted(index + 1, newItems.size)
        }
    }
}
