/*
 * Worker-thread side of PollingTask that turns the task's refresh messages into loads. A 0x66
 * message loads at once. A 0x65 message loads only if at least minInterval has passed since the
 * last successful load; otherwise it schedules one delayed 0x66 for the remainder.
 */
package com.selnenor.android.runtime.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class PollingHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final PollingTask task;

    public PollingHandler(PollingTask task, Looper looper) {
        super(looper);
        this.task = task;
    }

    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        int what = msg.what;
        if (what == 0x65) {
            // Here delay is the time since the last successful load. For example, with minInterval
            // 300 and a load 120 ms ago, delay is 120, so a 0x66 is sent after 180 ms.
            long delay = SystemClock.elapsedRealtime() - PollingTask.getLastRefreshTime(this.task);
            if (delay >= PollingTask.getMinInterval(this.task)) {
                PollingTask.triggerLoad(this.task);
            } else if (!PollingTask.isRefreshScheduled(this.task)) {
                PollingTask.setRefreshScheduled(this.task, true);
                PollingTask.getWorkHandler(this.task).sendEmptyMessageDelayed(0x66, (PollingTask.getMinInterval(this.task) - delay));
            }
        } else if (what == 0x66) {
            PollingTask.triggerLoad(this.task);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
