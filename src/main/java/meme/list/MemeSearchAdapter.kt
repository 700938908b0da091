/*
 * Registers a single MemeSearchItemProvider in 24h mode and reports type 1 for every position.
 */
package meme.list

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter

class MemeSearchAdapter(context: Context) : MultiItemAdapter(context) {

    init {
        addItemProvider(MemeSearchItemProvider(false))
    }

    override fun getItemType(position: Int): Int {
        return 1
    }
}
