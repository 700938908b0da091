/*
 * Renders a text message sent by the current user in a group channel. It sets the visibility of
 * the time, nickname, role badge, quoted reply, reactions and thread info, then pads the row by
 * its position in a message group. drawMessage computes every flag up front from the message,
 * channel and params, then applies them to the inflated binding in one pass. The inherited
 * customGroupDelegate and the message sender must be non-null before drawing. Link colors are
 * fixed once at construction, and everything else is recomputed on each call.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.User
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.MessageGroupType
import com.sendbird.uikit.databinding.CustomSbViewMyUserMessageComponentBinding
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.ViewUtils

import androidx.core.content.ContextCompat as ColorUtils

class CustomMyUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_my_user_message
) : GroupChannelMessageView(context, attrs, defStyle) {
    override val binding: CustomSbViewMyUserMessageComponentBinding = CustomSbViewMyUserMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)
    override val layout: View = binding.root

    private val contentTextUIConfig = TextUIConfig.Builder(context, R.style.CustomSbMsgContent).build()
    private val mentionTextUIConfig = TextUIConfig.Builder(context, R.style.CustomSbMsgContent).build()
    private val translateTextUIConfig = TextUIConfig.Builder(context, R.style.CustomSbMsgContent).build()
    var mentionClickListener: OnItemClickListener<User>? = null

    init {
        // Link colors are set only here, because drawMessage never changes them.
        binding.tvMessage.setLinkTextColor(ColorUtils.getColor(context, R.color.custom_sb_message_me_text))
        binding.tvMessage.setClickedLinkBackgroundColor(ColorUtils.getColor(context, R.color.custom_sb_message_me_bg))
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage, params: MessageListUIParams) {
        val messageGroupType = params.messageGroupType
        val isRemoved = MessageUtils.isRemoved(message)
        val needProfileAndName = isShowProfileAndName(message, params)
        // The nickname is hidden whenever isP2PTrade returns true. The safe call treats a null
        // delegate as not P2P, unlike the isManager check below, which throws if the delegate or
        // the sender is null.
        val needNickname = needProfileAndName && customGroupDelegate?.isP2PTrade() != true
        // The time is shown only for succeeded messages, so a pending or failed send shows no time
        // even when the profile and name apply.
        val needSentAt = message.sendingStatus == SendingStatus.SUCCEEDED && needProfileAndName
        val needReaction = isSupportReaction(message) && ChannelConfig.getEnableReactions(params.channelConfig, channel) && !isRemoved
        val enableMention = params.channelConfig.enableMention
        // This reads the current user's role in the channel, not a lookup by the sender's id.
        val isOperator = channel.myRole == Role.OPERATOR
        val isManager = customGroupDelegate!!.managerUserId == message.sender!!.userId

        binding.tvSentAt.visibility = if (needSentAt) VISIBLE else GONE
        binding.tvNickname.visibility = if (needNickname) VISIBLE else GONE
        // The name row collapses only when both the nickname and the time are hidden. For example,
        // a succeeded message in a P2P trade still shows the row for its time.
        binding.layoutItemName.visibility = if (!needNickname && !needSentAt) GONE else VISIBLE
        // Text is filled in whether or not these views are visible.
        ViewUtils.drawSentAt(binding.tvSentAt, message, null)
        ViewUtils.drawNickname(binding.tvNickname, message, null, false)

        // Manager is checked first, so a manager who is also an operator gets only the manager
        // label.
        if (isManager) {
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_lord)
        } else if (isOperator) {
            binding.tvRole.visibility = VISIBLE
            binding.tvRole.setText(R.string.pulse_moderator)
        } else {
            binding.tvRole.visibility = GONE
        }

        // A removed message gets its own background. The text color is set only in the other
        // branch.
        if (isRemoved) {
            ViewUtils.drawRemovedMessage(binding.tvMessage, message)
            binding.tvMessage.setBackgroundResource(R.drawable.custom_shape_sb_message_me_remove)
        } else {
            ViewUtils.drawTextUserMessage(binding.tvMessage, message, enableMention)
            binding.tvMessage.setBackgroundResource(R.drawable.custom_shape_sb_message_me)
            binding.tvMessage.setTextColor(ColorUtils.getColor(context, R.color.custom_sb_message_me_text))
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

        // HEAD and BODY rows take the smaller sub padding on top, and TAIL and BODY rows take it
        // on the bottom. So HEAD gets sub top and single bottom, TAIL the reverse, BODY sub on
        // both sides, and any other group type single on both.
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
        // Horizontal padding is kept as it is; only the top and bottom change.
        binding.root.setPadding(binding.root.paddingLeft, topPadding, binding.root.paddingRight, bottomPadding)
    }
}
