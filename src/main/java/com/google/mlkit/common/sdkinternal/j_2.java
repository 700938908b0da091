/*
 * Executor service backed by a pool sized to the CPU count, with a thread-local queue that lets
 * chained tasks run inline. Pool threads come from y_2, and pooled tasks are wrapped in x_2.
 * Method b installs a fresh deque on the current thread before running a task. execute runs a task
 * on the calling thread when that thread's deque holds at most one entry, and otherwise submits it
 * to the pool. Through c, a task submitted from within a running task waits until the current one
 * returns.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import internal.DelegatingExecutorService;

public class j_2 extends DelegatingExecutorService {
    public static final ThreadLocal b = new ThreadLocal();
    public final ThreadPoolExecutor a;

    public j_2() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are both the processor count, for example 8 threads on an 8-core
        // device; the unbounded queue makes extra tasks wait instead of adding threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new y_2(defaultThreadFactory));
        this.a = threadPoolExecutor;
        // Lets even core threads end after 60 idle seconds, so an idle pool keeps no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public static void a(Runnable runnable) {
        // checkNotNull throws if b never set up a deque on this thread.
        c((Deque) b.get(), runnable);
    }

    public static void b(Runnable runnable) {
        b.set(new ArrayDeque());
        runnable.run();
    }

    // Queues the task; only the first task queued on this thread drains the queue.
    public static void c(Deque deque, Runnable runnable) {
        Preconditions.checkNotNull(deque);
        deque.add(runnable);
        // Example: on an empty deque, add makes the size 1, so this call runs the task and any
        // tasks queued meanwhile. If a task is already running, the size becomes 2 and the new
        // task is left for that running loop.
        if (deque.size() <= 1) {
            Runnable runnable2 = runnable;
            do {
                runnable2.run();
                // Removed only after run returns, so the deque stays non-empty while a task runs
                // and nested calls just enqueue.
                deque.removeFirst();
                runnable2 = (Runnable) deque.peekFirst();
            } while (runnable2 != null);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Deque deque = (Deque) b.get();
        // Null means b did not set up this thread; a size above 1 means a task is already waiting,
        // so the pool takes this one to limit inline queueing.
        if (deque == null || deque.size() > 1) {
            this.a.execute(new x_2(runnable));
        } else {
            c(deque, runnable);
        }
    }

    @Override
    public final Object zza() {
        return this.a;
    }

    @Override
    public final ExecutorService zzb() {
        return this.a;
    }
}
