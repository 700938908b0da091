/*
 * Turns a timeout received in the node state into a transition to the finished state with the
 * break effect.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

import kotlin.jvm.functions.Function2

internal class BreakTransition(private val initial: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effect>.StateDefinitionBuilder<Events.State.Node>) : Function2<Events.State.Node, Events.Event.Timeout, StateMachine.Graph.State.TransitionTo<Events.State, Events.Effect>> {
    override fun invoke(receiver: Events.State.Node, effect: Events.Event.Timeout): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effect> {
        // transitionTo can only be called inside the builder's scope, which with(initial)
        // supplies; the timeout's fields are never read.
        return with(initial) { receiver.transitionTo(Events.State.Finished, Events.Effect.BreakEffect) }
    }
}
