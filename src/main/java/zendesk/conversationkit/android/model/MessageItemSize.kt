package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

/**
 * Describes the message item size.
 */
@Serializable
public enum class MessageItemSize {
    /**
     * Compact view.
     */
    COMPACT,

    /**
     * Large view.
     */
    LARGE,
}
