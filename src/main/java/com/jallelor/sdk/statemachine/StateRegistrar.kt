/*
 * Fills in the definition of a StateRef state by binding one handler to each of five event
 * classes. Because invoke delegates to configure, the object can be passed straight to the state
 * machine graph builder as a state-definition lambda.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

object StateRegistrar : (StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) -> Unit {
    
    override fun invoke(state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) = configure(state)
    
    fun configure(state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) {
        // Matcher.any matches by event class. Each handler gets the same builder, so that it can
        // later build transitions from within the builder's scope.
        state.on(StateMachine.Matcher.any(Events.Event.CharEvent::class.java), CharTransitionHandler(state))
        state.on(StateMachine.Matcher.any(Events.Event.ElseEvent::class.java), ElseEventHandler(state))
        state.on(StateMachine.Matcher.any(Events.Event.DataEvent::class.java), DataEventHandler(state))
        state.on(StateMachine.Matcher.any(Events.Event.CloseEvent::class.java), CloseEventHandler(state))
        state.on(StateMachine.Matcher.any(Events.Event.ByteEvent::class.java), ByteTransitionHandler(state))
    }
}
