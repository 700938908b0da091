/*
 * Binds each meme coin search result to a row that shows its circular logo, a chain badge looked
 * up by chain id, and the coin name. Fallback drawables are passed to loadCircle for both images.
 */
package app.meme.ui

import android.content.Context
import app.resource.loadCircle
import app.util2.show
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.SubItemMemeSearchBinding
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeCoinDetail

class MemeSearchAdapter(context: Context) :
    BaseRecyclerAdapter<MemeCoinDetail>(context, SubItemMemeSearchBinding::class.java) {
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: MemeCoinDetail) {
        // Returns without binding when the holder is null or its binding is not the search item
        // layout.
        val itemBind = holder?.retrieveBinding() as? SubItemMemeSearchBinding ?: return
        itemBind.ivIcon.loadCircle(data.logoUrl, R.drawable.icon_coin_default)
        itemBind.ivChain.show()
        // The chain icon URL comes from MemeManager by chainId, with the all-network icon as the
        // fallback drawable.
        itemBind.ivChain.loadCircle(
            MemeManager.getMemeChainIcon(data.chainId),
            R.drawable.svg_ic_all_network
        )
        itemBind.tvName.text = data.coin

    }
}
