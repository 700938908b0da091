/*
 * Registers one MemeHistoryItemProvider and reports type 2 for every position, matching that
 * provider's view type.
 */
package meme.list

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter

class MemeHistoryAdapter(context: Context) : MultiItemAdapter(context) {

    init {
        addItemProvider(MemeHistoryItemProvider())
    }

    override fun getItemType(position: Int): Int {
        return 2
    }
}
