/*
 * A kotlinx.serialization model of a conversation, whose fields all default to null so payloads
 * that omit them still decode.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.ConversationStatus

/**
 * The JSON key "_id" maps to id, and decoding metadata needs a contextual serializer for Any
 * registered with the Json instance.
 */
@Serializable
internal data class WsConversationDto(
    @SerialName("_id") val id: String? = null,
    val appMakerLastRead: Double? = null,
    val status: ConversationStatus? = null,
    val metadata: Map<String, @Contextual Any>? = null
)
