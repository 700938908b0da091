/*
 * Handler on one shared background HandlerThread that starts when the class loads. Every
 * WorkThreadHandler, and by default every PollingTask, runs its messages on this single thread in
 * order. Exceptions from a dispatched message are logged under the handler's name, reported when
 * an event reporter is available, and rethrown only on dev builds.
 */
package com.selnenor.android.runtime.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.context.AppGlobals;
import app.context.EventReporter;
import app.util.BuildInfo;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import com.selnenor.android.runtime.log.SelnenorLog;

public class WorkThreadHandler extends Handler {
    /**
     * Started in the static block, so the getLooper() calls below find a running thread.
     */
    private static final HandlerThread DEFAULT_WORKER_THREAD = new HandlerThread("DefaultWorkThread");

    static {
        DEFAULT_WORKER_THREAD.start();
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final String mName;

    public WorkThreadHandler(String name) {
        this(name, null);
    }

    public static Looper getWorkerLooper() {
        return DEFAULT_WORKER_THREAD.getLooper();
    }

    public WorkThreadHandler(String name, Callback callback) {
        super(DEFAULT_WORKER_THREAD.getLooper(), callback);
        mName = "WorkThreadHandler_" + name;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            SelnenorLog.t(mName).e(e);
            EventReporter eventReporter = AppGlobals.getReporter();
            if (eventReporter != null) {
                // The report carries the handler's name so the failing handler can be identified.
                eventReporter.reportEvent("app_exception", String.format("WorkThreadHandler, name=%s", mName), e);
            }
            // Outside dev builds the exception is swallowed, keeping the shared worker thread
            // alive for the other handlers on it.
            if (BuildInfo.isBuildDev()) {
                throw e;
            }
        }
    }
}
