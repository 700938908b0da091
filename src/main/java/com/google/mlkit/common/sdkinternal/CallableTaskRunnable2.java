/*
 * Runs a Callable and settles a TaskCompletionSource with the outcome, so synchronous work can be
 * exposed as a Task. A returned value becomes the task result. An MlKitException is passed through
 * unchanged, while any other Exception is wrapped in a new MlKitException with code 13.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final Callable callable;
    public final TaskCompletionSource completionSource;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        TaskCompletionSource completionSource;
        Object result;
        try {
            // Each of the three exits below calls the post-run instrumentation hook before
            // returning, so it stays paired with the pre-run call.
            result = this.callable.call();
        } catch (MlKitException e) {
            completionSource = this.completionSource;
            completionSource.setException(e);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        } catch (Exception e2) {
            this.completionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e2));
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        completionSource = this.completionSource;
        completionSource.setResult(result);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public CallableTaskRunnable2(Callable callable, TaskCompletionSource completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }
}
