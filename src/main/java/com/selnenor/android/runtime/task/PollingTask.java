/*
 * Runs a periodic load on a worker looper and delivers the results on the main thread. refresh and
 * refreshDelay post messages to workHandler, where PollingHandler calls loadAndPost. A non-null
 * result goes to resultHandler, which calls onPostData and, while polling, asks for the next
 * throttled refresh, so successive loads are spaced by at least minInterval. The static accessors
 * give PollingHandler access to the shared timing fields.
 */
package com.selnenor.android.runtime.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.selnenor.android.runtime.log.SelnenorLog;

/**
 * 轮询抽象任务，数据在工作线程加载，结果在主线程回调。
 */
public abstract class PollingTask<T> {
    public Handler resultHandler; //用于主线程更新数据
    public Handler workHandler; //用于子线程拉取数据
    public final long minInterval; //最小拉取时间
    public long lastRefreshTime; //上一次刷新时间
    public boolean polling;  //是否处于轮询状态
    public boolean refreshScheduled; //是否有延期刷新任务

    public PollingTask(String threadName) {
        this(threadName, 300);
    }

    public PollingTask(String threadName, long minInterval) {
        this(threadName, minInterval, WorkThreadHandler.getWorkerLooper());
    }

    public PollingTask(String threadName, long minInterval, Looper workerLooper) {
        // Clamped to at least 100 ms, e.g. 50 becomes 100; the default is 300.
        this.minInterval = Math.max(100, minInterval);
        this.workHandler = new PollingHandler(this, workerLooper);
        this.resultHandler = new MainThreadHandler(threadName) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0xc9) { //post data
                    // Runs on the main looper. The follow-up refresh is requested only after
                    // onPostData returns.
                    onPostData(msg.obj == null ? null : (T) msg.obj);
                    if (polling) {
                        refresh(false);
                    }
                }
            }
        };
    }

    public static long getMinInterval(PollingTask task) {
        return task.minInterval;
    }

    public static boolean isPolling(PollingTask task) {
        return task.polling;
    }

    public static long getLastRefreshTime(PollingTask task) {
        return task.lastRefreshTime;
    }

    public static boolean isRefreshScheduled(PollingTask task) {
        return task.refreshScheduled;
    }

    public static Handler getWorkHandler(PollingTask task) {
        return task.workHandler;
    }

    public static void setRefreshScheduled(PollingTask task, boolean scheduled) {
        task.refreshScheduled = scheduled;
    }

    public static void triggerLoad(PollingTask task) {
        task.loadAndPost();
    }

    public abstract T loadDataBackground();

    public abstract void onPostData(T data);

    public final void loadAndPost() {
        Object data = null;
        try {
            data = loadDataBackground();
        } catch (Exception e) {
            SelnenorLog.t(this.getClass().getSimpleName()).e(e, "loadDataBackground failed");
        }

        // A failed or null load posts nothing and leaves lastRefreshTime unchanged, so no
        // follow-up refresh comes from this round.
        if (data == null) return;

        // Pending refresh requests are dropped because this load satisfies them.
        workHandler.removeMessages(0x65);
        workHandler.removeMessages(0x66);
        refreshScheduled = false;
        // Uses elapsedRealtime, the same clock PollingHandler compares against.
        lastRefreshTime = SystemClock.elapsedRealtime();
        resultHandler.obtainMessage(0xc9, data).sendToTarget();
    }

    /**
     * 请求刷新
     *
     * @param sync true 立即加载，false 按最小拉取时间节流
     * @see #loadAndPost() 调用此方法加载数据
     */
    public void refresh(boolean sync) {
        if (sync) {
            workHandler.sendEmptyMessage(0x66);
        } else {
            workHandler.sendEmptyMessage(0x65);
        }
    }

    /**
     * 延迟请求刷新
     *
     * @param delay 延迟时间，单位：ms
     */
    public void refreshDelay(boolean sync, long delay) {
        // A delay of zero or less sends nothing.
        if (delay > 0) {
            workHandler.sendEmptyMessageDelayed((sync ? 0x66 : 0x65), delay);
        }
    }

    public void startPolling() {
        polling = true;
        refresh(true);
    }

    public void stopPolling() {
        polling = false;
        // Clearing both queues drops queued loads and undelivered results. A load that is already
        // running still posts, but polling is false, so no further refresh follows.
        workHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
    }
}
