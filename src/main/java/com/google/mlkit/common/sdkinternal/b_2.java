/*
 * Tracks whether a resource holder was closed and reports leaks. The constructor registers obj
 * with the given a_2, using a t_2 built from this, the API code, the callback and a release
 * action. Method a checks flag a; if close was never called, it logs a leaked-resource event for
 * API code i with HANDLE_LEAKED. In both cases it then runs the release action. close sets the
 * flag before calling clean on the registration handle, so any later call to a skips the leak
 * report.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.internal.mlkit_common.zzmm;
import com.google.android.gms.internal.mlkit_common.zzmv;

import java.io.Closeable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import internal.LeakedResourceEvent;
import internal.LeakedResourceEventBuilder;
import internal.LeakedResourceEvents;
import internal.TaskCallback;
import internal.TaskCallbackFactory;

public class b_2 implements Closeable {
    public static final int API_TRANSLATE = 1;
    public final com.google.mlkit.common.sdkinternal.a_2.a_3 c;
    /**
     * Set by close and read by a; atomic so the two can run on different threads without extra
     * locking.
     */
    public final AtomicBoolean a = new AtomicBoolean();
    public final String b;

    public b_2(Object obj, int i, com.google.mlkit.common.sdkinternal.a_2 referenceCleaner, Runnable runnable, TaskCallback taskCallback) {
        // The string form is captured at construction, so it stays available without holding obj.
        this.b = obj.toString();
        this.c = referenceCleaner.register(obj, new t_2(this, i, taskCallback, runnable));
    }

    public final void a(int i, TaskCallback taskCallback, Runnable runnable) {
        if (!this.a.get()) {
            String.format(Locale.ENGLISH, "%s has not been closed", this.b);
            LeakedResourceEvent leakedResourceEvent = new LeakedResourceEvent();
            LeakedResourceEventBuilder leakedResourceEventBuilder = new LeakedResourceEventBuilder();
            leakedResourceEventBuilder.setApi(zzmm.zzb(i));
            leakedResourceEvent.setLeakDetails(leakedResourceEventBuilder.build());
            taskCallback.logEvent(LeakedResourceEvents.from(leakedResourceEvent), zzmv.HANDLE_LEAKED);
        }
        // Runs whether or not a leak was reported, so the release action happens in both cases.
        runnable.run();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.a.set(true);
        this.c.clean();
    }

    public static class a_2 {
        public final com.google.mlkit.common.sdkinternal.a_2 a;

        public a_2(com.google.mlkit.common.sdkinternal.a_2 referenceCleaner) {
            this.a = referenceCleaner;
        }

        /**
         * Every handle from this factory uses the "common" callback; i is the API code put into
         * any leak report, for example API_TRANSLATE (1).
         */
        public b_2 create(Object obj, int i, Runnable runnable) {
            com.google.mlkit.common.sdkinternal.a_2 referenceCleaner = this.a;
            TaskCallback taskCallback = TaskCallbackFactory.get("common");
            return new b_2(obj, i, referenceCleaner, runnable, taskCallback);
        }
    }
}
