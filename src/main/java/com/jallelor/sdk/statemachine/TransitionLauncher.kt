/*
 * Reacts to each transition the state machine reports. Invalid transitions are ignored, while a
 * valid one has its side effect started as a coroutine in the Events scope on the given
 * dispatcher. invoke and onTransition both lead to handleTransition.
 */
package com.jallelor.sdk.statemachine

import com.jallelor.sdk.utils.StringUtils
import com.tinder.StateMachine
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

internal class TransitionLauncher(
    private val machine: StateMachine.GraphBuilder<Events.State, Events.Event, Events.Effects>,
    private val scope: Events,
    private val dispatcher: ExecutorCoroutineDispatcher,
) : (StateMachine.Transition<Events.State, Events.Event, Events.Effects>) -> Unit {
    override fun invoke(transition: StateMachine.Transition<Events.State, Events.Event, Events.Effects>) =
        onTransition(transition)

    fun onTransition(transition: StateMachine.Transition<Events.State, Events.Event, Events.Effects>) {
        handleTransition(transition)
    }

    private fun handleTransition(transition: StateMachine.Transition<Events.State, Events.Event, Events.Effects>) {
        (transition as? StateMachine.Transition.Valid<Events.State, Events.Event, Events.Effects>)?.let { valid ->
            val effect = valid.sideEffect

            StringUtils.dispatch(arrayOf(machine), -1701860660, 1701860660, System.currentTimeMillis().toInt())
            valid.toState.toString()
            effect.toString()

            // runSideEffect runs on the dispatcher's thread rather than the caller's, and receives
            // the full transition along with the effect.
            scope.launch(dispatcher) { runSideEffect(effect, scope, transition) }
        }
    }
}
