/*
 * Handles a case event that arrives while the machine is in the byte state by returning it to idle
 * with no effect.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class ByteCaseTransition(
    private val machine: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.ByteState>
) : (Events.State.ByteState, Events.Event.CaseEvent) -> StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> {

    override fun invoke(
        byteState: Events.State.ByteState,
        caseEvent: Events.Event.CaseEvent
    ): StateMachine.Graph.State.TransitionTo<Events.State, Events.Effects> =
        with(machine) {
            // with(machine) brings the builder's transitionTo into scope; the event's contents are
            // never read, so every case event here leads to the same outcome.
            byteState.transitionTo(
                Events.State.Idle,
                Events.Effects.NoEffect
            )
        }
}
