/*
 * Runs callables on one shared background thread and hands each result to a callback on the
 * Android main thread. Every instance uses the same single-thread executor, so tasks submitted
 * through any runner run one at a time, in the order they were submitted.
 */
package app.kline.calc;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CalcTaskRunner {

    public interface ResultCallback {
        void apply(Object result);
    }

    /**
     * Static, so it is shared by every runner; the named thread makes this queue easy to spot in
     * thread dumps.
     */
    public static final ExecutorService ioExecutor =
            Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r,  "kline-calc-io");
                t.setPriority(Thread.NORM_PRIORITY);
                return t;
            });

    public static CalcTaskRunner create() {
        return new CalcTaskRunner();
    }

    public final ExecutorService executor;
    public final Handler mainHandler;

    public CalcTaskRunner() {
        this.executor = ioExecutor;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public <T> void submit(Callable<T> task, ResultCallback callback) {
        // Returns at once; because runAndPost catches the task's failure, the callback still runs
        // on the main thread and receives null.
        executor.execute(() -> runAndPost(task, callback));
    }

    // Runs the task on the worker thread and delivers the result (null on failure) on the main thread
    public final <T> void runAndPost(Callable<T> task, ResultCallback callback) {
        T result = null;
        try {
            result = task.call();
        } catch (Throwable ignored) {
        }

        final Object finalResult = result;
        mainHandler.post(() -> callback.apply(finalResult));
    }

    public void shutdown() {
        // keep no-op
    }
}
