/*
 * Renders an admin message through the custom admin message view. bind passes that view the
 * inherited UI config and group delegate before drawing, and the holder offers no clickable
 * subviews.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.databinding.CustomSbViewAdminMessageBinding
import com.sendbird.uikit.internal.ui.messages.CustomAdminMessageView
import com.sendbird.uikit.model.MessageListUIParams

internal class CustomAdminMessageViewHolder(
    binding: CustomSbViewAdminMessageBinding,
    messageListUIParams: MessageListUIParams
) : MessageViewHolder(binding.root, messageListUIParams) {
    private val adminMessageView: CustomAdminMessageView = binding.adminMessageView
    /**
     * Only the message reaches drawMessage; the channel and params arguments go unused.
     */
    override fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams) {
        adminMessageView.setMessageUIConfig(messageUIConfig)
        adminMessageView.setCustomGroupDelegate(customGroupDelegate)
        adminMessageView.drawMessage(message)
    }

    /**
     * With an empty map, no subview of this row is registered for click handling.
     */
    override fun getClickableViewMap(): Map<String, View> = emptyMap()
}
