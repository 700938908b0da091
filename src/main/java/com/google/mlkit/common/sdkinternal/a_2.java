/*
 * Keeps objects registered for cleanup: register wraps an object in an s_2 tied to a shared
 * ReferenceQueue and adds it to a synchronized set, which holds a strong reference to it. create
 * builds an instance, registers that instance itself with a no-op action, and starts a daemon
 * thread running q_2 over the same queue and set.
 */
package com.google.mlkit.common.sdkinternal;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class a_2 {
    /**
     * Shared with the q_2 started in create, so it is wrapped for access from more than one
     * thread.
     */
    public final Set b = Collections.synchronizedSet(new HashSet());
    public final ReferenceQueue a = new ReferenceQueue();

    public interface a_3 {
        void clean();
    }

    public static a_2 create() {
        a_2 referenceCleaner = new a_2();
        referenceCleaner.register(referenceCleaner, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
            }
        });
        Thread thread = new Thread(new q_2(referenceCleaner.a, referenceCleaner.b), "MlKitCleaner");
        // Daemon, so this background thread does not keep the JVM alive by itself.
        thread.setDaemon(true);
        thread.start();
        return referenceCleaner;
    }

    public a_3 register(Object obj, Runnable runnable) {
        s_2 cleanupReference = new s_2(obj, this.a, this.b, runnable, null);
        this.b.add(cleanupReference);
        return cleanupReference;
    }
}
