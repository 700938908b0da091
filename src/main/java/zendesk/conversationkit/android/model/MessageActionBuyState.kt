package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

/**
 * Describes the state of a message items action buy.
 */
@Serializable
public enum class MessageActionBuyState {
    OFFERED,
    PAID,
}
