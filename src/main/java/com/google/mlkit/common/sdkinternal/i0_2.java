/*
 * Runs a task while the current thread holds ownership of an o_2. It creates an m0_2 guard first,
 * runs zzb, and then closes the guard on both the normal and the failing path. If both the task
 * and the close fail, the close error is added as suppressed to the task's error, which is
 * rethrown.
 */
package com.google.mlkit.common.sdkinternal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class i0_2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler;

    public final Runnable zzb;
    public final o_2 zza;

    public i0_2(o_2 sequentialExecutor, Runnable runnable) {
        this.nbsHandler = new NBSRunnableInspect();
        this.zza = sequentialExecutor;
        this.zzb = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // If another thread already holds the slot, this constructor throws and zzb never runs.
        m0_2 threadOwnershipGuard = new m0_2(this.zza, null);
        try {
            this.zzb.run();
        } catch (Throwable th) {
            try {
                threadOwnershipGuard.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            throw th;
        }
        threadOwnershipGuard.close();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
