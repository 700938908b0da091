/*
 * Fills the quoted-reply panel shown above the current user's reply with a short summary of the
 * parent message. drawQuotedMessage first hides the panel and thumbnail. It then shows them again
 * only for a removed parent, a user-message parent or an image-file parent, so every other case
 * leaves the panel hidden. The layout is inflated once at construction and reused on every draw.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewMyQuotedMessageBinding
import com.sendbird.uikit.internal.extensions.getDisplayMessage
import com.sendbird.uikit.internal.extensions.getType
import com.sendbird.uikit.internal.extensions.hasParentMessage
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.UserUtils
import com.sendbird.uikit.utils.ViewUtils

class CustomMyQuotedMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sb_widget_my_message
) : BaseQuotedMessageView(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view as soon as the
     * instance is created.
     */
    override val binding: CustomSbViewMyQuotedMessageBinding = CustomSbViewMyQuotedMessageBinding.inflate(LayoutInflater.from(context), this, true)
    override val layout: View = binding.root

    override fun drawQuotedMessage(
        channel: GroupChannel, message: BaseMessage, textUIConfig: TextUIConfig?,
        messageListUIParams: MessageListUIParams
    ) {
        // Both views are reset on every call so that a panel or thumbnail shown by an earlier call
        // does not carry over when none of the branches below shows it.
        binding.quoteReplyPanel.visibility = GONE
        binding.ivQuoteReplyThumbnail.visibility = GONE
        if (message.hasParentMessage()) {
            val parentMessage = message.parentMessage
            if (parentMessage != null) {
                val displayName = UserUtils.getDisplayName(context, parentMessage.sender, true)
                // A removed parent is checked before its type, so it shows the sender name
                // followed by a fixed hint string instead of its content.
                if (MessageUtils.isRemoved(parentMessage)) {
                    binding.quoteReplyPanel.visibility = VISIBLE
                    binding.tvQuoteReplyTitle.maxLines = 2
                    binding.tvQuoteReplyTitle.text = "$displayName: " + context.getString(R.string.pulse_remove_msg_hint)
                } else if (parentMessage is UserMessage) {
                    binding.quoteReplyPanel.visibility = VISIBLE
                    binding.tvQuoteReplyTitle.maxLines = 2
                    val displayMessage = parentMessage.getDisplayMessage()
                    binding.tvQuoteReplyTitle.text = "$displayName: $displayMessage"
                } else if (parentMessage is FileMessage) {
                    // For a file parent the title holds only the sender name and a colon. The
                    // panel is shown only for raster images: type image/png shows it with a
                    // thumbnail, while image/svg+xml or video/mp4 leave it hidden.
                    binding.ivQuoteReplyThumbnail.setRadius(resources.getDimensionPixelSize(R.dimen.sb_size_6).toFloat())
                    binding.tvQuoteReplyTitle.maxLines = 2
                    val type = parentMessage.getType()
                    binding.tvQuoteReplyTitle.text = "$displayName: "
                    if (type.startsWith("image") && !type.contains("svg")) {
                        binding.quoteReplyPanel.visibility = VISIBLE
                        binding.ivQuoteReplyThumbnail.visibility = VISIBLE
                        ViewUtils.drawQuotedMessageThumbnail(binding.ivQuoteReplyThumbnail, parentMessage, null)
                    }
                } else {
                    binding.quoteReplyPanel.visibility = GONE
                }
            }
        }
    }
}
