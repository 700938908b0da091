/*
 * Binds each BotDetailInfoVO into an item_bot_detail_info row as a label and a value. A circular
 * avatar is shown only when the item has a non-empty avatar URL, with ic_ava_default given as the
 * placeholder.
 */
package com.selnenor.app.ui.trade.strategy.profile

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageLoader
import app.report.ZalmeVikUrls.imageUrl

class BotDetailInfoAdapter(context: Context) :
    BaseRecyclerAdapter<BotDetailInfoVO>(context, R.layout.item_bot_detail_info) {

    override fun onBindDefViewHolder(viewHolder: BaseViewHolder2, data: BotDetailInfoVO) {
        viewHolder.apply {
            setText(R.id.tvLabel, data.label)
            setText(R.id.tvValue, data.value)
            val ivAvatar = findViewById<ImageView>(R.id.ivAvatar)
            val hasAvatar = !data.avatarUrl.isNullOrEmpty()
            // Visibility is set on every bind, not only when hiding the avatar, because a recycled
            // row may still show the avatar of an earlier item.
            ivAvatar.visibility = if (hasAvatar) View.VISIBLE else View.GONE
            if (hasAvatar) {
                ImageLoader.loadCircleImg(mContext, ivAvatar, imageUrl(data.avatarUrl), R.drawable.ic_ava_default)
            }
        }
    }
}
