/*
 * Binds an image or file message row through the nested image file message view. bind gives the
 * view the inherited UI config and group delegate, then draws it for group channels.
 * getClickableViewMap names three of the view's parts for click wiring. setEmojiReaction forwards
 * a reaction list and its listeners to the view's reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyFileImageMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyImageFileMessageViewHolder(
    val binding: CustomSbViewMyFileImageMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myImageFileMessageView.setMessageUIConfig(messageUIConfig)
        binding.myImageFileMessageView.setCustomGroupDelegate(customGroupDelegate)
        // For a channel that is not a GroupChannel, the config and delegate are still set but
        // drawMessage is not called.
        if (channel is GroupChannel) {
            binding.myImageFileMessageView.drawMessage(channel, message, messageListUIParams)
        }
    }

    /**
     * Each key labels a nested view. Unlike the other-user holders, this map has no "Profile"
     * entry.
     */
    override fun getClickableViewMap(): Map<String, View> = mapOf(
        "Chat" to binding.myImageFileMessageView.binding.fileContent,
        "QuoteReply" to binding.myImageFileMessageView.binding.quoteReplyPanel,
        "ThreadInfo" to binding.myImageFileMessageView.binding.threadInfo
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
        val rvEmojiReactionList = binding.myImageFileMessageView.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
