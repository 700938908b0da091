/*
 * Registers the event handlers for one state definition: OpenEvent, DataEvent and CloseEvent each
 * get their own handler. Being a function object, it can be passed straight to the graph builder;
 * invoke and configure both lead to registerHandlers.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal object TransitionRegistrar :
    (StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State>) -> Unit {
    override fun invoke(
        state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State>,
    ) = configure(state)

    fun configure(
        state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State>,
    ) {
        registerHandlers(state)
    }

    private fun registerHandlers(
        state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State>,
    ) {
        // Each handler gets the same state builder so it can create transitions within it.
        state.on<Events.Event.OpenEvent>(OpenHandler(state))
        state.on<Events.Event.DataEvent>(DataHandler(state))
        state.on<Events.Event.CloseEvent>(CloseHandler(state))
    }
}
