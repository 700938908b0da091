/*
 * Runnable carrier that defers a call to zza.a with a cancellation token, its source, a Callable
 * and a TaskCompletionSource until an executor runs it. It passes all four values through
 * unchanged between the instrumentation hooks, so zza.a decides how the callable runs and how the
 * task is settled.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;

public final class c0_2<TResult> implements Runnable {
    public transient NBSRunnableInspect nbsHandler;

    public final CancellationToken zzb;
    public final Callable<TResult> zzd;
    public final l_2 zza;
    public final CancellationTokenSource zzc;
    public final TaskCompletionSource zze;

    /**
     * Generic only over the callable; the completion source is a raw type, so its result type is
     * not checked against TResult here.
     */
    public c0_2(l_2 sdkTaskRunner, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, Callable<TResult> callable, TaskCompletionSource taskCompletionSource) {
        this.nbsHandler = new NBSRunnableInspect();
        this.zza = sdkTaskRunner;
        this.zzb = cancellationToken;
        this.zzc = cancellationTokenSource;
        this.zzd = callable;
        this.zze = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Not wrapped in try/catch: anything zza.a throws propagates to the executor thread, and
        // the post hook does not run.
        this.zza.a(this.zzb, this.zzc, this.zzd, this.zze);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
