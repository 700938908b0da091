package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the type of the conversation.
 */
@Serializable
public enum class ConversationType {
    @SerialName("personal")
    /**
     * Personal conversation.
     */
    PERSONAL,

    /**
     * Serialized as "sdkGroup", so renaming GROUP leaves the wire value unchanged.
     */
    @SerialName("sdkGroup")
    /**
     * Group conversation.
     */
    GROUP,
}
