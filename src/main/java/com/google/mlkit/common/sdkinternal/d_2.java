/*
 * Picks an executor: the one passed in if it is non-null, otherwise the one from the provider.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

import inject.ValueProvider;

public class d_2 {
    public final ValueProvider<Executor> a;

    public d_2(ValueProvider<Executor> executorSupplier) {
        this.a = executorSupplier;
    }

    public Executor getExecutorToUse(Executor executor) {
        // The provider is asked only on null, and again on each such call, since nothing is cached
        // here.
        return executor != null ? executor : this.a.get();
    }
}
