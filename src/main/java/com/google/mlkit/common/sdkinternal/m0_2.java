/*
 * Guard that claims an o_2 for the current thread when constructed and releases it on close. The
 * constructor swaps the current thread into the o_2's thread slot and requires that the slot was
 * empty. close clears the slot and then calls o_2.b.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

public final class m0_2 implements Closeable {
    public final o_2 a;

    public m0_2(o_2 sequentialExecutor, l0_2 marker) {
        this.a = sequentialExecutor;
        // checkState throws IllegalStateException when the slot already held a thread, so a second
        // claim while one is held fails.
        Preconditions.checkState(((Thread) o_2.a(sequentialExecutor).getAndSet(Thread.currentThread())) == null);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // The slot is cleared before o_2.b runs, so that call sees the o_2 unowned.
        o_2.a(this.a).set(null);
        o_2.b(this.a);
    }
}
