/*
 * Supplies the pages of the home tab's banner. Each item is inflated from one shared layout and
 * shown either as a loaded image or as a title row. The banner library calls onCreateHolder to
 * build views and onBindView for each position. Taps are passed to
 * THomeBannerResp.onClickBannerItem. The adapter keeps no state beyond the context and the list
 * given to BannerAdapter.
 */
package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.url.ApiUrls
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.youth.banner.adapter.BannerAdapter
import java.util.Locale

class HomeBannerAdapter(
    val context: Context,
    data: List<THomeBannerResp.THomeBannerItem>
) :
    BannerAdapter<THomeBannerResp.THomeBannerItem, BaseViewHolder2>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.layout_oneclick_buycrypto_banner_item, parent, false)

        return BaseViewHolder2(inflate)
    }

    override fun onBindView(
        holder: BaseViewHolder2,
        data: THomeBannerResp.THomeBannerItem,
        position: Int,
        size: Int
    ) {
        val ivIcon = holder.findViewById<ImageView>(R.id.iv_icon)
        val tvTitle = holder.findViewById<TextView>(R.id.tv_title)
        val ivArrow = holder.findViewById<ImageView>(R.id.iv_arrow)
        val layoutTitle: View = holder.findViewById(R.id.layoutTitle)
        // An image wins over a title: when appimg is set, the title row is hidden even if a title
        // exists. When both are empty, neither branch runs, so visibility stays as the last item
        // bound to this recycled holder left it.
        if (!data.detail.appimg.isNullOrEmpty()) {
            ivIcon.isVisible = true
            ivArrow.isGone = true
            layoutTitle.isGone = true
            // The lowercase copy is used only for the prefix check, so "HTTP..." and "https..."
            // both count as absolute and keep their original casing. Any other value, such as a
            // relative path, is resolved through ApiUrls.getRealImgUrl.
            val lowerCase = data.detail.appimg.lowercase(Locale.ROOT)
            val url = if (lowerCase.startsWith("http")) {
                data.detail.appimg
            } else {
                ApiUrls.getRealImgUrl(data.detail.appimg)
            }

            Glide.with(context).load(url).placeholder(R.drawable.shape_skeleton_8dp)
                .error(R.drawable.shape_skeleton_8dp).into(ivIcon)
        } else if (!data.detail.title.isNullOrEmpty()) {
            ivIcon.isGone = true
            layoutTitle.isVisible = true
            // The arrow is shown unless StringUtil.isAnyEmpty reports an empty value among appLink
            // and appLinkType.
            ivArrow.isVisible = !StringUtil.isAnyEmpty(data.detail.appLink, data.detail.appLinkType)

            tvTitle.text = data.detail.title
        }

        // The click listener is set on every item, whichever branch ran, including items that show
        // neither image nor title.
        holder.itemView.setOnClickListener {
            THomeBannerResp.onClickBannerItem(context, data)
        }
    }

}
