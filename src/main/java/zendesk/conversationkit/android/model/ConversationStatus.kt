/*
 * Two-state conversation status that kotlinx.serialization reads and writes under lowercase names.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ConversationStatus {
    /**
     * The JSON value is "active", not the constant's name.
     */
    @SerialName(value = "active")
    ACTIVE,

    @SerialName(value = "idle")
    IDLE,
}
