/*
 * Shows a fixed "more" icon, tinted from a color resource, set once when the holder is created.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.sendbird.android.message.Emoji
import com.sendbird.uikit.R
import com.sendbird.uikit.activities.viewholder.BaseViewHolder
import com.sendbird.uikit.internal.ui.reactions.EmojiView
import com.sendbird.uikit.utils.DrawableUtils

internal class EmojiMoreViewHolder(emojiView: EmojiView) : BaseViewHolder<Emoji>(emojiView) {
    init {
        val icon_emoji_more = R.drawable.icon_emoji_more
        // The color is resolved through the view's context and wrapped as a single-color
        // ColorStateList, so the tint is the same in every state.
        val list = ColorStateList.valueOf(
            ContextCompat.getColor(
                emojiView.context,
                R.color.custom_sb_message_emoj_txt
            )
        )
        emojiView.setImageDrawable(DrawableUtils.setTintList(emojiView.context, icon_emoji_more, list))
    }

    /**
     * bind is empty, so the icon set in init stays the same for every Emoji item.
     */
    override fun bind(item: Emoji) {}
}
