/*
 * Handles a close event in the byte state by moving to the action state and emitting a case effect
 * built from the event's caseValue().
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class ByteCloseTransition(
    private val machine: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.ByteState>
) : (Events.State.ByteState, Events.Event.CloseEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {

    override fun invoke(
        byteState: Events.State.ByteState,
        closeEvent: Events.Event.CloseEvent
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> =
        with(machine) {
            // The effect carries only caseValue() rather than the event itself, so whatever
            // consumes CaseEffect sees just that value.
            byteState.transitionTo(
                Events.State.Action,
                Events.Effects.CaseEffect(closeEvent.caseValue())
            )
        }
}
