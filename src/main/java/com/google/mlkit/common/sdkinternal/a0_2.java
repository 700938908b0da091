/*
 * Wraps a deferred call as a Runnable: when an executor runs it, it hands the stored
 * TaskCompletionSource to zza's b method, between instrumentation hooks that bracket the call.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class a0_2<TResult> implements Runnable {
    public transient NBSRunnableInspect nbsHandler;

    public final TaskCompletionSource<TResult> zzb;
    public final l_2 zza;

    /**
     * Both references are stored as given, with no null check here.
     */
    public a0_2(l_2 sdkTaskRunner, TaskCompletionSource<TResult> taskCompletionSource) {
        this.nbsHandler = new NBSRunnableInspect();
        this.zza = sdkTaskRunner;
        this.zzb = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        this.zza.b(this.zzb);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
