/*
 * Describes a subscription request serialized by kotlinx.serialization, each property under its
 * SerialName key.
 */
package zendesk.faye.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Unlike PublishRequest, clientId and subscription are required, so only ext and id may be
 * omitted.
 */
@Serializable
internal data class SubscribeRequest(
    @SerialName("channel")
    override val channel: String,
    @SerialName("clientId")
    val clientId: String,
    @SerialName("subscription")
    val subscription: String,
    @SerialName("ext")
    override val ext: JsonElement? = null,
    @SerialName("id")
    override val id: String? = null
) : BayeuxRequest
