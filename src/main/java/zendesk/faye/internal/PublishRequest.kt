/*
 * Describes a publish message serialized by kotlinx.serialization, with each property written
 * under the JSON key its SerialName gives.
 */
package zendesk.faye.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only channel has to be supplied; clientId, data, ext and id default to null.
 */
@Serializable
internal data class PublishRequest(
    @SerialName("channel")
    override val channel: String,
    @SerialName("clientId")
    val clientId: String? = null,
    // Arbitrary JSON payload published to the channel.
    @SerialName("data")
    val data: JsonElement? = null,
    @SerialName("ext")
    override val ext: JsonElement? = null,
    @SerialName("id")
    override val id: String? = null
) : BayeuxRequest
