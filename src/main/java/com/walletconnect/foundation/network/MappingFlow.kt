/*
 * Presents a flow of relay DTO subscription requests as a flow of relay events, converting each
 * item during collection through MappingCollector.
 */
package com.walletconnect.foundation.network

import com.walletconnect.RelayEvent
import com.walletconnect.foundation.network.model.RelayDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow(private val source: Flow<RelayDTO.Subscription.Request>) : Flow<RelayEvent.Envelope.Subscription.SubscriptionRequest> {
    override suspend fun collect(collector: FlowCollector<RelayEvent.Envelope.Subscription.SubscriptionRequest>) {
        // Every collect call collects the source again with a fresh mapping collector.
        source.collect(MappingCollector(collector, this@MappingFlow))
    }
}
