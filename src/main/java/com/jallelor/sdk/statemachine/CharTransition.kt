/*
 * Turns a data event received in the node state into a transition to the action state, wrapping
 * the event's payload in a char effect.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

import kotlin.jvm.functions.Function2

internal class CharTransition(private val initial: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effect>.StateDefinitionBuilder<Events.State.Node>) : Function2<Events.State.Node, Events.Event.DataEvent, StateMachine.Graph.State.TransitionTo<Events.State, Events.Effect>> {
    override fun invoke(receiver: Events.State.Node, effect: Events.Event.DataEvent): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effect> {
        // The builder scope from with(initial) is what makes transitionTo callable here; the
        // payload is passed through as returned.
        return with(initial) { receiver.transitionTo(Events.State.Action, Events.Effect.CharEffect(effect.payload())) }
    }
}
