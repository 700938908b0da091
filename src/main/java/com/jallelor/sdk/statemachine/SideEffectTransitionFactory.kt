/*
 * Builds the transition taken when a CloseEvent arrives in Events.State.State: the machine moves
 * to Events.State.Action with a ShowEffect carrying the event's payload, and invoke lets an
 * instance serve directly as the builder's transition function.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class SideEffectTransitionFactory(
    private val owner: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.State>,
) : (Events.State.State, Events.Event.CloseEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {
    override fun invoke(
        state: Events.State.State,
        event: Events.Event.CloseEvent,
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> = createSideEffectTransition(state, event)

    fun createSideEffectTransition(
        state: Events.State.State,
        event: Events.Event.CloseEvent,
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> =
        with(owner) { state.transitionTo(Events.State.Action, Events.Effects.ShowEffect(event.payload())) }
}
