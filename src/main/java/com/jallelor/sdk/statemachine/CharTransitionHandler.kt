/*
 * Handles a char event by moving the machine to the Action state and emitting a ByteTransition
 * effect with the event's payload.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

class CharTransitionHandler(private val state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) : (Events.State.StateRef, Events.Event.CharEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {
    /**
     * transitionTo is only callable within the builder's scope, hence with(state).
     */
    override fun invoke(stateRef: Events.State.StateRef, charEvent: Events.Event.CharEvent) = with(state) { stateRef.transitionTo(Events.State.Action, Events.Effects.ByteTransition(charEvent.payload())) }
}
