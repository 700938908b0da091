/*
 * Binds a user message row through the nested user message view. bind gives that view the
 * inherited UI config and group delegate, then draws the message only when the channel is a
 * GroupChannel. The holder labels the message text, quote-reply panel and thread info for click
 * wiring. It also forwards reactions and their listeners to the nested reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.android.user.User
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomMyUserMessageViewHolder(
    val binding: CustomSbViewMyUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.myUserMessage.setMessageUIConfig(messageUIConfig)
        binding.myUserMessage.setCustomGroupDelegate(customGroupDelegate)
        // For a channel that is not a GroupChannel, the config and delegate are still set but
        // nothing is drawn.
        if (channel is GroupChannel) binding.myUserMessage.drawMessage(channel, message, messageListUIParams)
    }

    // Intentionally does nothing.
    fun setOnMentionClickListener(listener: OnItemClickListener<User>?) {}

    /**
     * Unlike the other-user holders, this map has no "Profile" entry. "Chat" points at the message
     * text view rather than a file content view.
     */
    override fun getClickableViewMap(): Map<String, View> = mapOf(
        "Chat" to binding.myUserMessage.binding.tvMessage,
        "QuoteReply" to binding.myUserMessage.binding.quoteReplyPanel,
        "ThreadInfo" to binding.myUserMessage.binding.threadInfo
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
        val rvEmojiReactionList = binding.myUserMessage.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
