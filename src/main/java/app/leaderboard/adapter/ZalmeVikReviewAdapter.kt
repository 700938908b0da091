/*
 * Lists copy-trade review rows, each showing a trader name and either the invested amounts or a
 * stop-copying label. setData replaces the backing list and redraws everything. Each holder looks
 * up its two text views once, and bindData fills them for each model.
 */
package app.leaderboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.app.R
import com.selnenor.app.ui.leaderboard.item.ZalmeVikReviewModel

class ZalmeVikReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only by setData; the adapter reads it by position.
     */
    val items = arrayListOf<ZalmeVikReviewModel>()

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        if (holder is ZalmeVikReviewViewHolder) {
            holder.bindData(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_copy_trade_review_item, parent, false)
        return ZalmeVikReviewViewHolder(view)
    }

    /**
     * A null or empty list returns early, so the previous rows stay on screen rather than being
     * cleared. Null entries in a non-empty list are dropped, so [a, null, b] shows two rows.
     */
    fun setData(list: List<ZalmeVikReviewModel?>?) {
        if (list.isNullOrEmpty()) {
            return
        }

        items.clear()
        items.addAll(list.filterNotNull())
        // Everything is redrawn because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    class ZalmeVikReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val traderNameTv: TextView = itemView.findViewById(R.id.tv_trade_name)
        val investmentTv: TextView = itemView.findViewById(R.id.tv_investment)

        fun bindData(bean: ZalmeVikReviewModel) {
            traderNameTv.text = bean.traderName ?: "--"
            // Both branches set the text, the color and the background, so a recycled row never
            // keeps the stopped style from an earlier model.
            if (bean.hasStopped) {
                investmentTv.text = itemView.context.getString(R.string.zalmevik_stop_copying)
                investmentTv.setTextColor(itemView.context.getColor(R.color.text_h3))
                investmentTv.background = ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.bg_copy_trade_review_stop, null)
            } else {
                // Each amount falls back on its own: investUsdt "100" with a null investUsdc shows
                // 100/--.
                investmentTv.text = (bean.investUsdt ?: "--") + "/" + (bean.investUsdc ?: "--")
                investmentTv.setTextColor(itemView.context.getColor(R.color.text_h2))
                investmentTv.background = null
            }
        }
    }

}
