/*
 * Enum singleton Executor that posts each runnable to the handler from MainHandlerHolder. execute
 * returns at once, and the work runs later on that handler's thread.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    private MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        MainHandlerHolder.getMainHandler(MainHandlerHolder.getInstance()).post(runnable);
    }

}
