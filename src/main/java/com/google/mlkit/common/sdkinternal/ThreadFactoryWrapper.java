/*
 * ThreadFactory decorator that wraps each runnable in MainThreadRunnable before delegating, so
 * every thread it creates starts its work through ReentrantTaskExecutor.runOnNewQueue.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {

    public final ThreadFactory delegate;

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(new MainThreadRunnable(runnable));
    }

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }
}
