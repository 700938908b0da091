/*
 * Offers two shared targets: a cached thread pool that starts or reuses threads for background
 * work, and a main-looper Handler whose posts are queued even when called from the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtils {
    public static final Executor BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnBackground(Runnable runnable) {
        BACKGROUND_EXECUTOR.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
