/*
 * Binds a chat notification row by giving the notification view the config's template action
 * handler, then drawing the channel and message with that config.
 */
package com.sendbird.uikit.internal.ui.viewholders

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.databinding.SbViewChatNotificationBinding
import com.sendbird.uikit.internal.model.notifications.NotificationConfig

class ChatNotificationViewHolder(val binding: SbViewChatNotificationBinding) :
    NotificationViewHolder(binding.root) {
    override fun bind(channel: BaseChannel, message: BaseMessage, config: NotificationConfig?) {
        // When config is null, the safe call passes a null handler.
        binding.chatNotification.setOnNotificationTemplateActionHandler(config?.onMessageTemplateActionHandler)
        binding.chatNotification.drawMessage(channel, message, config)
    }
}
