/*
 * Executor decorator that forwards each task to zza. If that submission throws a RuntimeException,
 * it settles a task before rethrowing: it cancels zzc when zzb reports a cancellation request, and
 * otherwise records the exception on zzd.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class b0_2 implements Executor {
    public final CancellationToken zzb;
    public final CancellationTokenSource zzc;
    public final Executor zza;
    public final TaskCompletionSource zzd;

    public b0_2(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.zza = executor;
        this.zzb = cancellationToken;
        this.zzc = cancellationTokenSource;
        this.zzd = taskCompletionSource;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Executor executor = this.zza;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Example: a submission that fails after cancel was requested cancels zzc instead of
            // failing zzd, so the outcome reflects the cancellation.
            if (this.zzb.isCancellationRequested()) {
                this.zzc.cancel();
            } else {
                this.zzd.setException(e);
            }
            // Rethrown after settling, so the caller of execute also sees the failure.
            throw e;
        }
    }
}
