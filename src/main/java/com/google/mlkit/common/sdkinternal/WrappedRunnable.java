/*
 * Wraps a runnable so that, when run, it is handed to ReentrantTaskExecutor.executeInLocalQueue
 * rather than called directly, with the instrumentation hooks bracketing that call.
 */
package com.google.mlkit.common.sdkinternal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class WrappedRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        ReentrantTaskExecutor.executeInLocalQueue(this.runnable);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
