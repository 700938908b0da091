/*
 * Draws a timeline row from a message with the custom timeline view, after giving that view the
 * inherited UI config.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewTimeLineMessageBinding
import com.sendbird.uikit.model.MessageListUIParams

internal class CustomTimelineViewHolder(
    val binding: CustomSbViewTimeLineMessageBinding,
    messageListUIParams: MessageListUIParams
) : MessageViewHolder(binding.root, messageListUIParams) {
    /**
     * Unlike the other message holders here, no group delegate is set. The channel and params
     * arguments go unused.
     */
    override fun bind(channel: BaseChannel, message: BaseMessage, messageListUIParams: MessageListUIParams) {
        binding.timelineMessageView.setMessageUIConfig(messageUIConfig)
        binding.timelineMessageView.drawTimeline(message)
    }

    /**
     * No subview is registered for click handling.
     */
    override fun getClickableViewMap(): Map<String, View> = emptyMap()
}
