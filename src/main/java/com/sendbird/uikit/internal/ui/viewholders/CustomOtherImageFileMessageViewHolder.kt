/*
 * Binds an image or file message row through the nested other image file message view. bind gives
 * that view the inherited UI config and group delegate, then draws it only for group channels.
 * getClickableViewMap names four of the view's parts, including the profile image, for click
 * wiring. setEmojiReaction forwards reactions and their listeners to the nested reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewOtherFileImageMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomOtherImageFileMessageViewHolder(
    val binding: CustomSbViewOtherFileImageMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.otherImageFileMessageView.setMessageUIConfig(messageUIConfig)
        binding.otherImageFileMessageView.setCustomGroupDelegate(customGroupDelegate)
        // For a channel that is not a GroupChannel, the config and delegate are still set but
        // drawMessage is not called.
        if (channel is GroupChannel) {
            binding.otherImageFileMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * "Profile" maps to the profile image view. The holders without it expose only three keys.
     */
    override fun getClickableViewMap(): Map<String, View> = mapOf(
        "Chat" to binding.otherImageFileMessageView.binding.fileContent,
        "Profile" to binding.otherImageFileMessageView.binding.ivProfileView,
        "QuoteReply" to binding.otherImageFileMessageView.binding.quoteReplyPanel,
        "ThreadInfo" to binding.otherImageFileMessageView.binding.threadInfo
    )

    /**
     * Every argument passes through unchanged, so a null listener is set as null on the reaction
     * list.
     */
    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        val rvEmojiReactionList = binding.otherImageFileMessageView.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
