/*
 * Binds a user message row through the nested other message view. bind gives that view the
 * inherited UI config and group delegate, then draws the message only when the channel is a
 * GroupChannel. The holder labels four of the view's parts for click wiring, including the profile
 * image. It also forwards reactions and their listeners to the nested reaction list.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.android.user.User
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewOtherUserMessageBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams

class CustomOtherUserMessageViewHolder(
    val binding: CustomSbViewOtherUserMessageBinding,
    messageListUIParams: MessageListUIParams
) : GroupChannelMessageViewHolder(binding.root, messageListUIParams) {

    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.otherMessageView.setMessageUIConfig(messageUIConfig)
        binding.otherMessageView.setCustomGroupDelegate(customGroupDelegate)
        // For a channel that is not a GroupChannel, the config and delegate are still set but
        // nothing is drawn.
        if (channel is GroupChannel) binding.otherMessageView.drawMessage(channel, message, messageListUIParams)
    }

    // Intentionally does nothing.
    fun setOnMentionClickListener(listener: OnItemClickListener<User>?) {}

    /**
     * "Chat" points at the message text view and "Profile" at the profile image. Both are looked
     * up through the nested view's binding each time the map is built.
     */
    override fun getClickableViewMap(): Map<String, View> = mapOf(
        "Chat" to binding.otherMessageView.binding.tvMessage,
        "Profile" to binding.otherMessageView.binding.ivProfileView,
        "QuoteReply" to binding.otherMessageView.binding.quoteReplyPanel,
        "ThreadInfo" to binding.otherMessageView.binding.threadInfo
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
        val rvEmojiReactionList = binding.otherMessageView.binding.rvEmojiReactionList
        rvEmojiReactionList.setReactionList(reactionList)
        rvEmojiReactionList.setEmojiReactionClickListener(emojiReactionClickListener)
        rvEmojiReactionList.setEmojiReactionLongClickListener(emojiReactionLongClickListener)
        rvEmojiReactionList.setMoreButtonClickListener(moreButtonClickListener)
    }
}
