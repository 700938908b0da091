/*
 * Captures a dispatcher, a task id, a listener and an action so that one call to
 * dispatcher.runWithLeakCheck can be handed to any Executor and made later, between the
 * instrumentation hooks.
 */
package com.google.mlkit.common.sdkinternal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import md.TaskCallback;

public final class DispatchRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final LeakTrackedResource dispatcher;
    public final int taskId;
    public final TaskCallback listener;
    public final Runnable action;

    public DispatchRunnable(LeakTrackedResource dispatcher, int taskId, TaskCallback listener, Runnable action) {
        this.dispatcher = dispatcher;
        this.taskId = taskId;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The arguments are the ones fixed at construction, and this runnable adds no logic of its
        // own around the call.
        this.dispatcher.runWithLeakCheck(this.taskId, this.listener, this.action);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
