/*
 * Renders an admin message row: bind hands the admin message view the inherited UI config and
 * group delegate, then draws the message, and the holder offers no clickable subviews.
 */
package com.sendbird.uikit.internal.ui.viewholders

import android.view.View
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.databinding.SbViewAdminMessageBinding
import com.sendbird.uikit.internal.ui.messages.AdminMessageView
import com.sendbird.uikit.model.MessageListUIParams

internal class AdminMessageViewHolder(
    binding: SbViewAdminMessageBinding,
    messageListUIParams: MessageListUIParams
) : MessageViewHolder(binding.root, messageListUIParams) {
    private val adminMessageView: AdminMessageView = binding.adminMessageView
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
