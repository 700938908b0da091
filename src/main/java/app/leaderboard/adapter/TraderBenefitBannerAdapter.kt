/*
 * Shows trader benefits as banner pages, each holding its own vertical list. onCreateHolder wraps
 * a page binding in BaseViewHolder2, and onBindView casts that binding back and hands the page's
 * beans to a new TraderBenefitListAdapter.
 */
package app.leaderboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.LayoutTraderBenefitRvBinding
import com.selnenor.app.ui.leaderboard.item.TraderBenefit
import com.youth.banner.adapter.BannerAdapter

class TraderBenefitBannerAdapter(mDataList: List<TraderBenefit>) :
    BannerAdapter<TraderBenefit, BaseViewHolder2>(mDataList) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutTraderBenefitRvBinding.inflate(inflater, parent, false)
        return BaseViewHolder2(binding)
    }

    override fun onBindView(holder: BaseViewHolder2, data: TraderBenefit, position: Int, size: Int) {
        // The cast holds because onCreateHolder wraps this same binding type.
        val binding = holder.holderBinding as LayoutTraderBenefitRvBinding
        bindInnerList(binding, data)
    }

    fun bindInnerList(binding: LayoutTraderBenefitRvBinding, benefit: TraderBenefit) {
        binding.rv.apply {
            // A new adapter and layout manager are set on each bind, so a recycled page shows only
            // the current benefit's beans.
            adapter = TraderBenefitListAdapter(benefit.beans)
            layoutManager = LinearLayoutManager(this.context)
        }
    }
}
