/*
 * Handler bound to the main looper that catches exceptions thrown while a message is dispatched.
 * It records them with the crash reporter and rethrows them only on dev builds, so release builds
 * keep the main thread running.
 */
package com.selnenor.android.runtime.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.BuildInfo;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import app.crash.CrashReporter;

public class MainThreadHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final String mName;

    public MainThreadHandler() {
        // With no name given, the current time in milliseconds is used as the name.
        this(String.valueOf(System.currentTimeMillis()));
    }

    public MainThreadHandler(String name) {
        this(name, null);
    }

    public MainThreadHandler(String name, Callback callback) {
        super(Looper.getMainLooper(), callback);
        mName = "MainThreadHandler_" + name;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            if (BuildInfo.isBuildDev()) {
                throw e;
            }
        }
    }
}
