/*
 * Sets up the node state by binding six event classes, each to a handler built from the same state
 * builder. It is called with that builder, so every on call adds to the one node state definition.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

import kotlin.Unit
import kotlin.jvm.functions.Function1

// Registers a handler for each event type on the node state.
internal object GraphConfigurer : Function1<StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effect>.StateDefinitionBuilder<Events.State.Node>, Unit> {
    override fun invoke(configure: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effect>.StateDefinitionBuilder<Events.State.Node>) {
        // Matcher.any accepts any instance of the given class whatever its field values, so each
        // line covers a whole event type.
        configure.on(StateMachine.Matcher.any(Events.Event.Other::class.java), OtherHandler(configure))
        configure.on(StateMachine.Matcher.any(Events.Event.ByteEvent::class.java), ByteEventHandler(configure))
        configure.on(StateMachine.Matcher.any(Events.Event.VoidEvent::class.java), VoidEventHandler(configure))
        configure.on(StateMachine.Matcher.any(Events.Event.DataEvent::class.java), DataEventHandler(configure))
        configure.on(StateMachine.Matcher.any(Events.Event.CloseEvent::class.java), CloseEventHandler(configure))
        configure.on(StateMachine.Matcher.any(Events.Event.CharEvent::class.java), CharEventHandler(configure))
    }
}
