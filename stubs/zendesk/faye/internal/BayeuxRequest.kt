// Stand-in for the Zendesk messaging SDK (not served by any registry): only the members this app calls.
package zendesk.faye.internal

import kotlinx.serialization.json.JsonElement

/** The fields every Bayeux (Faye) message sent to the server carries. */
internal interface BayeuxRequest {
    /** The Bayeux channel, e.g. "/meta/subscribe". */
    val channel: String

    /** Extension data, or null. */
    val ext: JsonElement?

    /** The message id the server echoes in its reply, or null. */
    val id: String?
}
