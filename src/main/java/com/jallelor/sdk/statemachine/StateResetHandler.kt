/*
 * Supplies a state-definition body that registers nothing, so no transitions leave a state
 * configured with it.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

object StateResetHandler : (StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) -> Unit {
    
    override fun invoke(state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) = onStateEntered(state)
    
    /**
     * The body stays empty on purpose; invoke delegates here so that the object can serve as a
     * builder lambda.
     */
    fun onStateEntered(state: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>.StateDefinitionBuilder<Events.State.StateRef>) {
        // Registers no transitions for this state.
    }
}
