/*
 * Dispatches submitted tasks one at a time, each on the Executor supplied with it. submit
 * dispatches at once when idle and otherwise queues the executor and task as a pair. runNextTask
 * pops the next pair, or clears running when the queue is empty. Reads and writes of running and
 * tasks happen under lock.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public class SequentialExecutor {
    /**
     * True from the moment a task is dispatched until runNextTask finds the queue empty; guarded
     * by lock.
     */
    public boolean running;
    public final Queue tasks = new ArrayDeque<>();
    public final AtomicReference runningThread = new AtomicReference<>();

    // Static accessors for the runnable that wraps each submitted task
    public static AtomicReference getRunningThread(SequentialExecutor executor) {
        return executor.runningThread;
    }

    public static void scheduleNext(SequentialExecutor executor) {
        executor.runNextTask();
    }

    public void submit(Executor executor, Runnable task) {
        synchronized (lock) {
            if (running) {
                tasks.add(new ExecutorRunnablePair(executor, task, null));
                return;
            }
            // The task is executed after the synchronized block, so the lock is not held while the
            // executor runs or queues the wrapper.
            running = true;
        }
        executeTask(executor, task);
    }

    public final void executeTask(Executor executor, Runnable task) {
        GuardedRunnable guardedRunnable = new GuardedRunnable(this, task);
        try {
            executor.execute(guardedRunnable);
            return;
        } catch (RejectedExecutionException e) {
            // A rejected task is dropped and the queue advances, so a refusing executor does not
            // leave running stuck at true with tasks waiting.
            runNextTask();
            return;
        }
    }

    public final void runNextTask() {
        ExecutorRunnablePair nextTask;
        synchronized (lock) {
            if (tasks.isEmpty()) {
                running = false;
                return;
            }
            nextTask = (ExecutorRunnablePair) tasks.remove();
        }
        executeTask(nextTask.executor, nextTask.runnable);
    }

    public void checkIsRunningOnCurrentThread() {
        // Throws IllegalStateException unless the caller's thread is the one stored in
        // runningThread. While nothing is stored, the check always fails.
        Preconditions.checkState(Thread.currentThread().equals(runningThread.get()));
    }

    public final Object lock = new Object();
}
