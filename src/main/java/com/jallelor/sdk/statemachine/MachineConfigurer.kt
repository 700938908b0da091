package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

/** Registers the transitions taken from this state for the start, data and close events. */
internal object MachineConfigurer :
    (StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.Idle>) -> Unit {

    /**
     * Each handler is given this Idle builder so the transitionTo calls it makes are resolved
     * against the Idle state definition.
     */
    override fun invoke(
        machine: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.Idle>
    ) {
        machine.on<Events.Event.StartEvent>(BreakTransition(machine))
        machine.on<Events.Event.DataEvent>(CharTransition(machine))
        machine.on<Events.Event.CloseEvent>(CaseTransition(machine))
    }
}
