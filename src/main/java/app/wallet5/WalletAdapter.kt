/*
 * Shows a list of wallets, each row with its name and a rounded icon loaded through Glide, and
 * reports taps through an optional callback. Replacing the wallets list redraws every row.
 * onBindViewHolder passes the wallet at the given position to its holder, which fills the views
 * and resets the click listener.
 */
package app.wallet5

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.log.Logger2
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.resources.LayoutIds
import com.selnenor.app.R
import app.util.DensityUtils
import app.util.JsonUtil

class WalletAdapter(val onItemClick: ((Wallet) -> Unit)? = null) :
    RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    /**
     * The getter looks up the tagged logger again on every access instead of storing it.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("WCN-WalletAdapter")

    var wallets: List<Wallet> = ArrayList()
        /**
         * Any assignment, even of an identical list, triggers a full redraw with no per-item
         * change animation.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = wallets.size

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        holder.updateView(wallets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_item_wallet, parent, false)
        return WalletViewHolder(view)
    }

    inner class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.iv_wallet_icon)
        private val name: TextView = view.findViewById(R.id.tv_wallet_name)

        fun updateView(wallet: Wallet) {
            name.text = wallet.name
            // The corner radius is 10 dp converted to pixels for the current screen density.
            val multi = RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2Px(10f)))
            // Every bind logs the whole wallet, serialized as JSON, at debug level.
            logger.d("updateView: %s", JsonUtil.toJson(wallet))

                // GlideUrl attaches the project, SDK version and SDK type headers to the icon
                // request for wallet.imageUrl. The rounded-corner transform is applied before the
                // image is loaded into the icon view.
                Glide.with(itemView.context)
                    .load(GlideUrl(wallet.imageUrl, LazyHeaders.Builder()
                        .addHeader("x-project-id", "YOUR_PROJECT_ID")
                        .addHeader("x-sdk-version", "1.4.9")
                        .addHeader("x-sdk-type", "appkit")
                        .build()))
                    .apply(multi)
                    .into(icon)

            // The listener is replaced on each bind so it always reports the wallet now shown.
            // When no callback was given, taps do nothing.
            itemView.setOnClickListener { onItemClick?.invoke(wallet) }
        }
    }
}
