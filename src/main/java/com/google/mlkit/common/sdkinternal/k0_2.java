/*
 * Holds an executor together with the runnable meant for it; the j0_2 argument is not stored.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

public final class k0_2 {
    public final Executor a;
    public final Runnable b;

    public k0_2(Executor executor, Runnable runnable, j0_2 marker) {
        this.a = executor;
        this.b = runnable;
    }
}
