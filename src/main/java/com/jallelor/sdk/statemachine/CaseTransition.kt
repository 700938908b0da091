/*
 * Turns a close event received in the node state into a transition to the action state, whose case
 * effect carries the event's value.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

import kotlin.jvm.functions.Function2

internal class CaseTransition(private val initial: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effect>.StateDefinitionBuilder<Events.State.Node>) : Function2<Events.State.Node, Events.Event.CloseEvent, StateMachine.Graph.State.TransitionTo<Events.State, Events.Effect>> {
    override fun invoke(receiver: Events.State.Node, effect: Events.Event.CloseEvent): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effect> {
        // effect.value() is read on each call, so the case effect reflects the event that
        // triggered this transition.
        return with(initial) { receiver.transitionTo(Events.State.Action, Events.Effect.CaseEffect(effect.value())) }
    }
}
