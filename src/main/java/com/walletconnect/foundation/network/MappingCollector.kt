/*
 * Wraps a downstream collector so that each relay DTO subscription request it receives is
 * converted into a relay event before being emitted.
 */
package com.walletconnect.foundation.network

import com.walletconnect.RelayEvent
import com.walletconnect.foundation.network.model.RelayDTO
import com.walletconnect.toSubscriptionRequest
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(private val collector: FlowCollector<RelayEvent.Envelope.Subscription.SubscriptionRequest>, private val outer: MappingFlow) : FlowCollector<RelayDTO.Subscription.Request> {
    override suspend fun emit(value: RelayDTO.Subscription.Request) {
        // Emission suspends until the downstream collector returns, so upstream production waits
        // for each item.
        collector.emit(value.toSubscriptionRequest())
    }
}
