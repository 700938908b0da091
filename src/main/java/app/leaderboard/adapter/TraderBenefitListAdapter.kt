/*
 * Shows trader benefit beans as rows with a title, a subtitle and a tag icon. onCreateViewHolder
 * inflates one row binding, and onBindViewHolder passes the bean at that position to the holder.
 * The holder maps the bean's numeric type to a drawable and loads it with Glide.
 */
package app.leaderboard.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutTraderBenefitItemBinding
import com.selnenor.app.ui.leaderboard.item.TraderBenefitBean

class TraderBenefitListAdapter(datas: List<TraderBenefitBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed at construction; no method here replaces it, so new data needs a new adapter, which is
     * what the banner adapter creates on each bind.
     */
    val items: List<TraderBenefitBean> = datas

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type is bound; any other holder is left as it is.
        if (holder is TraderBenefitViewHolder) {
            holder.bind(items[position])
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutTraderBenefitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TraderBenefitViewHolder(binding)
    }

    class TraderBenefitViewHolder(val binding: LayoutTraderBenefitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: TraderBenefitBean) {
            binding.tvTitle.text = bean.title
            binding.tvSubtitle.text = bean.subTitle
            val resources = binding.ivTag.resources
            val drawable = getTagDrawable(resources, bean.type)
            // ResourcesCompat.getDrawable returns a nullable drawable; when it is null, Glide is
            // not called and the icon keeps whatever it showed before.
            drawable?.also {
                Glide.with(binding.ivTag).load(it).into(binding.ivTag)
            }
        }

        fun getTagDrawable(resources: Resources, type: Int): Drawable? {
            // Types 1 to 5 each pick their own icon; any other value, such as 0 or 7, falls back
            // to the dedicated customer icon.
            val resId = when (type) {
                1 -> R.drawable.svg_flexible_profit_share
                2 -> R.drawable.svg_fee_rebates
                3 -> R.drawable.svg_traffic_exposure
                4 -> R.drawable.svg_global_events
                5 -> R.drawable.svg_early_access
                else -> R.drawable.svg_dedicated_customer
            }
            return ResourcesCompat.getDrawable(resources, resId, null)
        }
    }
}
