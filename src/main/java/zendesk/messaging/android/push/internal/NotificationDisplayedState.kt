/*
 * Tracks notification display: Idle, or Displayed with a conversation id and message-received
 * timestamp.
 */
package zendesk.messaging.android.push.internal

internal sealed interface NotificationDisplayedState {
    data object Idle : NotificationDisplayedState
    data class Displayed(
        val conversationId: String,
        val messageReceivedTimestamp: Double,
    ) : NotificationDisplayedState
}
