/*
 * Lists meme coins through one registered item provider and forwards the one-hour price-change
 * mode flag to that provider.
 */
package app.meme.ui

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter
import meme.list.MemeSearchItemProvider

class MemeCoinListAdapter(context: Context) : MultiItemAdapter(context) {
    private val priceChangeProvider = MemeSearchItemProvider()

    init {
        addItemProvider(priceChangeProvider)
    }

    /**
     * Every position reports type 1, and only one provider is registered in init.
     */
    override fun getItemType(position: Int): Int {
        return 1
    }

    fun setPriceChangePercentMode(is1HMode: Boolean) {
        priceChangeProvider.is1HMode = is1HMode
    }

}
