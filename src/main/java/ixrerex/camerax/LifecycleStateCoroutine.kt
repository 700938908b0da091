/*
 * A suspendable action that, when invoked in any coroutine scope, moves the owner's lifecycle
 * registry to the given state.
 */
package ixrerex.camerax

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleStateCoroutine(
    private val owner: LifecycleHandlerImpl,
    private val state: Lifecycle.State,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.lifecycleRegistry.currentState = state
    }
}
