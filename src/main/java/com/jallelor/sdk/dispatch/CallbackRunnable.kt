/*
 * Wraps a no-argument callback as a Runnable whose run brackets the call with instrumentation
 * hooks, one before and one after.
 */
package com.jallelor.sdk.dispatch

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

@NBSInstrumented
private class CallbackRunnable(private val callback: () -> Unit) : Runnable {

    @JvmField
    @Transient
    var nbsHandler: NBSRunnableInspect = NBSRunnableInspect()

    override fun run() {
        NBSRunnableInstrumentation.preRunMethod(this)
        // The callback runs between the two hooks; if it throws, the after hook is not reached.
        callback()
        NBSRunnableInstrumentation.sufRunMethod(this)
    }
}
