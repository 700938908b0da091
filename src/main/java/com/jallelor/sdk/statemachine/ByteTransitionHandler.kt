/*
 * Handles a byte event in a StateRef state by staying in that state and emitting a GotoTransition
 * effect with the event's payload.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

class ByteTransitionHandler(private val state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) : (Events.State.StateRef, Events.Event.ByteEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {
    /**
     * with(state) is required because dontTransition belongs to the builder's scope.
     */
    override fun invoke(stateRef: Events.State.StateRef, byteEvent: Events.Event.ByteEvent) = with(state) { stateRef.dontTransition(Events.Effects.GotoTransition(byteEvent.payload())) }
}
