/*
 * Cleaner loop that blocks on a reference queue and calls clean on each reference it yields, for
 * as long as the shared set of registered references is non-empty.
 */
package com.google.mlkit.common.sdkinternal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final ReferenceQueue referenceQueue;

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Each successful clean removes its reference from the set, so the loop ends once every
        // registered reference has been cleaned. An interrupt is swallowed and the set is checked
        // again. The cast requires the queue to hold only CleanupReference instances.
        while (!this.references.isEmpty()) {
            try {
                ((CleanupReference) this.referenceQueue.remove()).clean();
            } catch (InterruptedException unused) {
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public final Set references;

    public ReferenceCleaner2(final ReferenceQueue referenceQueue, final Set set) {
        this.referenceQueue = referenceQueue;
        this.references = set;
    }
}
