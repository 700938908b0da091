/*
 * Handles a data event in the byte state by moving to the action state and emitting a char effect
 * that wraps the event's payload().
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class ByteDataTransition(
    private val machine: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.ByteState>
) : (Events.State.ByteState, Events.Event.DataEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {

    override fun invoke(
        byteState: Events.State.ByteState,
        dataEvent: Events.Event.DataEvent
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> =
        with(machine) {
            // Like the close handler, this moves to action; it differs only in emitting CharEffect
            // from payload() instead of CaseEffect from caseValue().
            byteState.transitionTo(
                Events.State.Action,
                Events.Effects.CharEffect(dataEvent.payload())
            )
        }
}
