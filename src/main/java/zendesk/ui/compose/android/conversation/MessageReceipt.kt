/*
 * Draws a small status receipt (an icon plus a short label) under a chat message and animates how
 * it appears and disappears. MessageReceipt hands off to MessageReceiptContent. That function
 * picks a drawable and a vertical alignment from the MessageReceiptPosition, then builds one
 * Boolean transition from isShowing. The transition drives a vertical offset for the row and a
 * fade for the text. Inbound positions put the icon before the label, and outbound positions put
 * the label first. Outbound icons also get a scale animation that pulses while a message is
 * sending.
 */
package zendesk.ui.compose.android.conversation

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.c
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.k
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.walletconnect.co3
import com.walletconnect.dt8
import com.walletconnect.jf5
import com.walletconnect.kic
import com.walletconnect.ktc
import com.walletconnect.pk9
import com.walletconnect.r7c
import com.walletconnect.tj5
import com.walletconnect.tq
import com.walletconnect.wg

import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.MessageReceiptPosition
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.theme.messageReceiptPivotFractionX
import zendesk.ui.compose.android.theme.messageReceiptPivotFractionY
import zendesk.ui.compose.android.theme.messageReceiptScaleTargetValue
import zendesk.ui.compose.android.theme.messageReceiptTextSize
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.mirror

/**
 * Public entry point: it forwards every argument unchanged, and the receipt is laid out only while
 * the animated offset stays within the range allowed by isVisible.
 */
@Composable
fun MessageReceipt(
    text: String,
    labelColor: Color,
    iconColor: Color,
    position: MessageReceiptPosition,
    isShowing: Boolean,
    modifier: Modifier = Modifier
) = MessageReceiptContent(text, labelColor, iconColor, position, isShowing, modifier)

/**
 * Both the offset and the text fade read the same transition, so flipping isShowing starts them
 * together under their own delays.
 */
@Composable
private fun MessageReceiptContent(
    text: String,
    labelColor: Color,
    iconColor: Color,
    position: MessageReceiptPosition,
    isShowing: Boolean,
    modifier: Modifier
) {
    val iconResource = iconResource(position = position)
    val transition = updateMessageReceiptTransition(isShowing = isShowing)
    val rowOffsety = animateMessageReceiptOffsetY(transition = transition)
    // Sending and sent receipts align the row's children to the top, while failed and inbound
    // receipts centre them vertically.
    val alignment = when (position) {
        MessageReceiptPosition.OUTBOUND_SENDING, MessageReceiptPosition.OUTBOUND_SENT -> Alignment.Top
        MessageReceiptPosition.OUTBOUND_FAILED, MessageReceiptPosition.INBOUND, MessageReceiptPosition.INBOUND_FAILED -> Alignment.CenterVertically
    }
    // The row is left out of composition once the offset drops below -12 dp. On hiding, the offset
    // moves from 0 toward -14 dp, so the row disappears about 2 dp before the animation settles.
    if (isVisible(rowOffsety = rowOffsety)) {
        Row(
            modifier = modifier.b(y = rowOffsety),
            verticalAlignment = alignment
        ) {
            // The alpha is read inside the row, so it is only computed while the row is being
            // composed.
            val textAlpha = animateTextAlpha(transition = transition)
            // The when covers all five positions, so adding a position forces a new branch to be
            // chosen here.
            when (position) {
                MessageReceiptPosition.INBOUND,
                MessageReceiptPosition.INBOUND_FAILED ->
                    InboundMessage(iconResource, iconColor, text, labelColor, textAlpha)

                MessageReceiptPosition.OUTBOUND_SENDING,
                MessageReceiptPosition.OUTBOUND_SENT,
                MessageReceiptPosition.OUTBOUND_FAILED ->
                    OutboundMessages(iconResource, iconColor, text, labelColor, textAlpha, position)
            }
        }
    }
}

/**
 * Inbound layout puts the icon first, then the label, with the small spacing dimension given as
 * the label's start value and the animated alpha applied to the label only.
 */
@Composable
private fun RowScope.InboundMessage(
    iconRes: Int,
    iconColor: Color,
    text: String,
    labelColor: Color,
    textAlpha: Float
) {
    MessageReceiptIcon(iconRes, iconColor, modifier = Modifier)
    MessageReceiptText(
        text = text,
        labelColor = labelColor,
        modifier = Modifier
            .l(start = pk9.a(R.dimen.zuic_spacing_xxsmall))
            .a(textAlpha)
    )
}

/**
 * Outbound layout mirrors the inbound one. The label comes first, with the spacing given as its
 * end value, and the icon follows with an animated scale.
 */
@Composable
private fun RowScope.OutboundMessages(
    iconRes: Int,
    iconColor: Color,
    text: String,
    labelColor: Color,
    textAlpha: Float,
    position: MessageReceiptPosition
) {
    val scale = animateScale(position = position)
    MessageReceiptText(
        text = text,
        labelColor = labelColor,
        modifier = Modifier
            .a(textAlpha)
            .l(end = pk9.a(R.dimen.zuic_spacing_xxsmall))
    )
    MessageReceiptIcon(
        iconRes, iconColor, modifier = Modifier
            .k {
                this.scaleX = scale
                this.scaleY = scale
                // The scale pivot comes from theme fractions rather than the icon's centre, so the
                // pulse grows from that fixed point.
                this.transformOrigin = ktc(x = messageReceiptPivotFractionX, y = messageReceiptPivotFractionY)
            }
            .b(
                x = if (position == MessageReceiptPosition.OUTBOUND_FAILED) {
                    pk9.a(R.dimen.zuic_message_receipt_icon_start_padding)
                } else {
                    0.dp
                }
            )
    )
}

@Composable
private fun MessageReceiptIcon(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    contentDescription: String? = null,
    modifier: Modifier = Modifier
) {
    // Tinting with SrcIn paints iconColor wherever the drawable has coverage, so the drawable's
    // own colours never show. The modifier goes through mirror() after the caller's modifiers.
    jf5(
        painter = dt8.d(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier.mirror(),
        colorFilter = ColorFilter.b.tint(iconColor, BlendMode.b.SrcIn)
    )
}

/**
 * Label text whose size is fixed by messageReceiptTextSize; only the colour and modifier vary per
 * call.
 */
@Composable
private fun MessageReceiptText(
    text: String,
    labelColor: Color,
    modifier: Modifier = Modifier
) {
    kic(
        text = text,
        modifier = modifier,
        color = labelColor,
        fontSize = messageReceiptTextSize
    )
}

/**
 * The previews below pass isShowing = true, so each one renders the settled, fully visible state
 * of its position.
 */
@PreviewThemes
@Composable
private fun PreviewInboundMessageReceipt() {
    val inboundTextColor = colorResource(R.color.zuia_color_black_65p)
    val inboundIconColor = colorResource(R.color.zuia_color_black_65p)
    UiComposeAndroidTheme {
        r7c {
            MessageReceipt(
                text = "Just now",
                labelColor = inboundTextColor,
                iconColor = inboundIconColor,
                position = MessageReceiptPosition.INBOUND,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewInboundFailedMessageReceipt() {
    val inboundTextColor = colorResource(R.color.zuia_color_red)
    val inboundIconColor = colorResource(R.color.zuia_color_red)
    UiComposeAndroidTheme {
        r7c {
            MessageReceipt(
                text = "Failed",
                labelColor = inboundTextColor,
                iconColor = inboundIconColor,
                position = MessageReceiptPosition.INBOUND_FAILED,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundFailedMessageReceipt() {
    val outboundTextColor = colorResource(R.color.zuia_color_red)
    val outboundIconColor = colorResource(R.color.zuia_color_red)
    UiComposeAndroidTheme {
        r7c {
            MessageReceipt(
                text = "Failed",
                labelColor = outboundTextColor,
                iconColor = outboundIconColor,
                position = MessageReceiptPosition.OUTBOUND_FAILED,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundSendingMessageReceipt() {
    val outboundTextColor = colorResource(R.color.zuia_color_outbound_sending)
    val outboundIconColor = colorResource(R.color.zuia_color_outbound_sending)
    UiComposeAndroidTheme {
        r7c {
            MessageReceipt(
                text = "Sending...",
                labelColor = outboundTextColor,
                iconColor = outboundIconColor,
                position = MessageReceiptPosition.OUTBOUND_SENDING,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundSentMessageReceipt() {
    // The sent preview uses different colours for label and icon, unlike the other previews.
    val outboundTextColor = colorResource(R.color.zuia_color_black_65p)
    val outboundIconColor = colorResource(R.color.zuia_color_outbound_sent)
    UiComposeAndroidTheme {
        r7c {
            MessageReceipt(
                text = "Sent",
                labelColor = outboundTextColor,
                iconColor = outboundIconColor,
                position = MessageReceiptPosition.OUTBOUND_SENT,
                isShowing = true
            )
        }
    }
}

/**
 * Each isShowing change drives the offset and alpha animations through this single transition.
 */
@Composable
private fun updateMessageReceiptTransition(isShowing: Boolean) =
    c.e(isShowing, label = "MessageReceiptTransition")

@Composable
private fun animateMessageReceiptOffsetY(
    transition: androidx.compose.animation.core.b<Boolean>
): Dp {
    // Target offsets are 0 dp when showing and -14 dp when hidden. The delay is 600 ms when b()
    // returns true and 0 otherwise.
    val animatedOffset by transition.c(
        targetValueByState = {
            if (it) {
                0.dp
            } else {
                (-14).dp
            }
        },
        transitionSpec = {
            tq.i(
                delayMillis = if (b()) 600 else 0,
                easing = co3.a()
            )
        },
        label = "AnimateMessageReceiptOffsetY"
    )
    return animatedOffset
}

// The alpha is animated as a Dp value and read back as its raw float.
@Composable
private fun animateTextAlpha(transition: androidx.compose.animation.core.b<Boolean>): Float {
    // Alpha target is 1 when showing and 0 when hidden. Each change waits 300 ms and then runs for
    // 300 ms, so it settles roughly 600 ms after isShowing flips.
    val animatedOffset by transition.c(
        targetValueByState = { if (it) 1.dp else 0.dp },
        transitionSpec = {
            tq.h(
                durationMillis = 300,
                delayMillis = 300,
                easing = co3.a()
            )
        },
        label = "AnimateTextAlpha"
    )
    // The raw value of 1.dp or 0.dp becomes an alpha of 1f or 0f, and values in between appear
    // during the animation.
    return animatedOffset.value
}

@Composable
private fun animateScale(position: MessageReceiptPosition): Float {
    val infiniteTransition = tj5(label = "InfiniteTransition")
    val pulseTransition = c.e(position, label = "PulsingTransition")
    // The resting scale is maxWeight, and the pulse swings between it and
    // messageReceiptScaleTargetValue.
    val minValue = maxWeight
    val maxValue = messageReceiptScaleTargetValue
    // Runs continuously, taking 600 ms per leg and reversing at each end, so one full
    // grow-and-shrink cycle takes 1200 ms.
    val infiniteScale by infiniteTransition.a(
        initialValue = minValue,
        targetValue = maxValue,
        animationSpec = tq.d(
            tq.i(600, easing = co3.b()),
            repeatMode = RepeatMode.Reverse
        ),
        label = "InfiniteScale"
    )
    // Follows the live pulse while the state is OUTBOUND_SENDING and targets maxValue otherwise. A
    // change from sending to sent therefore eases from the current pulse value to maxValue over
    // 600 ms instead of jumping.
    val oneTimeScale by pulseTransition.c(
        targetValueByState = { state ->
            if (state == MessageReceiptPosition.OUTBOUND_SENDING) {
                infiniteScale
            } else {
                maxValue
            }
        },
        transitionSpec = {
            tq.i(
                durationMillis = 600,
                easing = co3.b()
            )
        },
        label = "OneTimePulse"
    )
    // Sending returns the endless pulse directly. Sent returns the one-time animation, which
    // settles at maxValue rather than minValue.
    return when (position) {
        MessageReceiptPosition.OUTBOUND_SENDING

        -> infiniteScale

        MessageReceiptPosition.OUTBOUND_SENT -> oneTimeScale

        // Inbound and failed receipts do not animate; they stay at the resting scale.
        MessageReceiptPosition.INBOUND,
        MessageReceiptPosition.INBOUND_FAILED,
        MessageReceiptPosition.OUTBOUND_FAILED -> minValue
    }
}

/**
 * Both failed positions share one drawable, and sending and sent share the sending drawable. Only
 * INBOUND has its own icon.
 */
@DrawableRes
private fun iconResource(position: MessageReceiptPosition): Int =
    when (position) {
        MessageReceiptPosition.INBOUND_FAILED,
        MessageReceiptPosition.OUTBOUND_FAILED -> R.drawable.zuia_message_status_outbound_failed

        MessageReceiptPosition.OUTBOUND_SENDING,
        MessageReceiptPosition.OUTBOUND_SENT -> R.drawable.zuia_message_status_outbound_sending

        MessageReceiptPosition.INBOUND -> R.drawable.zuia_message_status_inbound
    }

/**
 * Inclusive threshold: an offset of exactly -12 dp still counts as visible, while -13 dp and the
 * hidden resting value of -14 dp do not.
 */
private fun isVisible(rowOffsety: Dp) = rowOffsety >= (-12).dp
