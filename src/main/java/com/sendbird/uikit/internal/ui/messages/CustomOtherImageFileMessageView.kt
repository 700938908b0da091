/*
 * Renders an image file message from another user in a group channel. This covers the profile,
 * nickname, time, role badge, a thumbnail sized to the image's aspect ratio, the quoted reply,
 * reactions and thread info. drawMessage casts the message to FileMessage, computes the display
 * flags and applies them to the binding inflated at construction. Thumbnail layout params are
 * reset and rebuilt on every call, and vertical padding follows the message's group position. The
 * inherited customGroupDelegate and the message sender must be non-null before drawing.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewOtherFileImageMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils

class CustomOtherImageFileMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_other_file_message
) : GroupChannelMessageView(context, attrs, defStyle) {
    override val binding: CustomSbViewOtherFileImageMessageComponentBinding = CustomSbViewOtherFileImageMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)
    override val layout: View = binding.root

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        // This cast throws ClassCastException for any message that is not a FileMessage. Otherwise
        // it smart-casts the message so later calls can treat it as a file message.
        message as FileMessage
        val messageGroupType = params.messageGroupType
        val isRemoved = MessageUtils.isRemoved(message)
        val needProfileAndName = isShowProfileAndName(message, params)
        // The time needs a SUCCEEDED status as well as the profile flag, so a pending or failed
        // send shows the name without a time.
        val needSentAt = message.sendingStatus == SendingStatus.SUCCEEDED && needProfileAndName
        val needReaction = !isRemoved && isSupportReaction(message) && ChannelConfig.getEnableReactions(params.channelConfig, channel)
        // Operator status is looked up by the sender's id through the delegate. Both this check
        // and the manager check throw if the delegate or the sender is null.
        val isOwner = customGroupDelegate!!.isOperator(message.sender!!.userId)
        val isManager = customGroupDelegate!!.managerUserId == message.sender!!.userId

        // The profile, nickname and name row share one flag, so they always appear or disappear
        // together.
        binding.ivProfileView.visibility = if (needProfileAndName) VISIBLE else GONE
        binding.tvNickname.visibility = if (needProfileAndName) VISIBLE else GONE
        binding.tvSentAt.visibility = if (needSentAt) VISIBLE else GONE
        binding.layoutItemName.visibility = if (needProfileAndName) VISIBLE else GONE
        ViewUtils.drawProfile(binding.ivProfileView, message)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        // The manager label wins over the moderator label when both apply.
        if (isManager) {
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
        } else if (isOwner) {
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_moderator)
        } else {
            binding.tvRole.visibility = GONE
        }
        // A removed message swaps the thumbnail for a text view holding the removed notice.
        if (isRemoved) {
            binding.ivThumbnail.visibility = GONE
            binding.tvMessage.visibility = VISIBLE
            ViewUtils.drawRemovedMessage(binding.tvMessage, message)
        } else {
            binding.ivThumbnail.visibility = VISIBLE
            binding.tvMessage.visibility = GONE
            binding.ivThumbnail.setRadius(resources.getDimension(R.dimen.custom_sb_msg_radius))

            // The max width and ratio are reset before sizing because layout params stay on the
            // view between calls. Without the reset, a ratio set for an earlier message would
            // still apply when the size below is missing.
            val constraintLayoutParams = binding.ivThumbnail.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.matchConstraintMaxWidth = resources.getDimensionPixelSize(R.dimen.custom_sb_msg_thumbnail_max_width)
            constraintLayoutParams.dimensionRatio = null

            val size = MessageUtils.calculateImageThumnailSize(message)
            // A ratio is applied only when both dimensions are positive. For example, 800x600 is
            // wide, so it keeps the regular max width and gets ratio 800:600. A 600x800 image uses
            // the small max width with ratio 600:800, and a square image counts as wide.
            if (size != null && size.first > 0 && size.second > 0) {
                if (size.first >= size.second) {
                    constraintLayoutParams.matchConstraintMaxWidth =
                        resources.getDimensionPixelSize(R.dimen.custom_sb_msg_thumbnail_max_width)
                } else {
                    constraintLayoutParams.matchConstraintMaxWidth =
                        resources.getDimensionPixelSize(R.dimen.custom_sb_msg_thumbnail_max_width_small)
                }
                constraintLayoutParams.dimensionRatio = size.first.toString() + ":" + size.second
            }
            ViewUtils.drawThumbnail(binding.ivThumbnail, message)
        }
        // Quotes are never drawn for removed messages, even when params allow quoted views.
        if (!isRemoved && params.shouldUseQuotedView()) {
            ViewUtils.drawQuotedMessage(binding.quoteReplyPanel, channel, message, messageUIConfig?.repliedMessageTextUIConfig, params)
        } else {
            binding.quoteReplyPanel.visibility = GONE
        }
        binding.rvEmojiReactionList.visibility = if (needReaction) VISIBLE else GONE
        ViewUtils.drawReactionEnabled(binding.rvEmojiReactionList, channel, params.channelConfig)

        ViewUtils.drawThreadInfo(binding.threadInfo, message, params)

        // HEAD and BODY rows take the sub padding on top, and TAIL and BODY rows take it on the
        // bottom. A single or unknown group type gets the single padding on both sides.
        val topPadding = if (messageGroupType == MessageGroupType.GROUPING_TYPE_HEAD || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            binding.root.resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            binding.root.resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        val bottomPadding = if (messageGroupType == MessageGroupType.GROUPING_TYPE_TAIL || messageGroupType == MessageGroupType.GROUPING_TYPE_BODY) {
            binding.root.resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_sub)
        } else {
            binding.root.resources.getDimensionPixelSize(R.dimen.custom_sb_msg_padding_vertical_single)
        }
        // Only the vertical padding changes; the left and right padding are kept.
        binding.root.setPadding(binding.root.paddingLeft, topPadding, binding.root.paddingRight, bottomPadding)
    }

}
