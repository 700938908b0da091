/*
 * Runs on the worker looper supplied by TrackerCore and turns each queued tracking message into a
 * local save through TrackerCore.dispatchSave, bracketed by the instrumentation hooks.
 */
package com.selnenor.app.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.json.JSONObject;

public class TrackHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    final TrackerCore tracker;


    public TrackHandler(TrackerCore tracker, Looper looper) {
        super(looper);
        this.nbsHandler = new NBSRunnableInspect();
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Code 1 is the value TrackerCore.trackEvent uses, and obj is the JSONObject event it
        // built; other codes are ignored.
        if (msg.what == 1) {
            JSONObject eventObj = (JSONObject) msg.obj;
            TrackerCore.dispatchSave(tracker, eventObj); //直接存本地再考虑是否要上传
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
