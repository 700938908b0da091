/*
 * Processes each subscription request id once: it records the id, acknowledges the request to the
 * relay, stores the raw and wrapped forms on the client, then decodes the payload on the IO
 * dispatcher.
 */
package com.walletconnect.foundation.network

import com.walletconnect.RelayEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

internal class SubscriptionRequestHandler(private val client: BaseRelayClient) {
    suspend fun handle(item: RelayEvent.Envelope.Subscription.SubscriptionRequest) {
        supervisorScope {
            // A repeated id returns early, so duplicates are neither acknowledged nor stored
            // again.
            if (client.acknowledgedSubscriptions.contains(item.request.id)) return@supervisorScope

            client.acknowledgedSubscriptions.add(item.request.id)
            client.acknowledgeSubscription(item.request.id, item.request.subscriptionTopic)
            client.encodedSubscriptionEvents.add(item.request)
            client.decodedSubscriptionEvents.add(item)

            // withContext waits for the launched decoding job, so handle returns only after
            // decoding ends.
            withContext(Dispatchers.IO) {
                launch {
                    client.decodeEnvelopePayload(item)
                }
            }
        }
    }
}
