/*
 * Wraps a runnable so that, when run, it is passed to ReentrantTaskExecutor.runOnNewQueue instead
 * of being called directly. ThreadFactoryWrapper applies this wrapper to every thread body it
 * creates.
 */
package com.google.mlkit.common.sdkinternal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class MainThreadRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final Runnable runnable;

    public MainThreadRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        ReentrantTaskExecutor.runOnNewQueue(this.runnable);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
