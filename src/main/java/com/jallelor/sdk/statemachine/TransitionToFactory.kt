/*
 * Builds the transition for a ResultEvent in Events.State.State, which returns the machine to
 * Events.State.DefaultState with IdleEffect; the event's contents are not read. invoke,
 * buildTransitionTo and createTransition form a chain, so each call gives the same result.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class TransitionToFactory(
    private val owner: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.State>,
) : (Events.State.State, Events.Event.ResultEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {
    override fun invoke(
        state: Events.State.State,
        event: Events.Event.ResultEvent,
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> = buildTransitionTo(state, event)

    fun buildTransitionTo(
        state: Events.State.State,
        event: Events.Event.ResultEvent,
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> = createTransition(state, event)

    fun createTransition(
        state: Events.State.State,
        event: Events.Event.ResultEvent,
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> =
        with(owner) { state.transitionTo(Events.State.DefaultState, Events.Effects.IdleEffect) }
}
