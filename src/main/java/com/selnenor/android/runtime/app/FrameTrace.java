/*
 * Frame-time observer: doFrame logs the milliseconds between frameStartNanos and each frame time,
 * as an error above 50 ms and as verbose otherwise.
 */
package com.selnenor.android.runtime.app;

import android.app.Activity;
import android.view.Choreographer;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

/**
 * 帧耗时观测
 */
public class FrameTrace implements Choreographer.FrameCallback {
    public static final boolean ENABLE = false;

    public long frameStartNanos;

    public FrameTrace(Activity activity) {
    }

    public static Logger2 log() {
        return SelnenorLog.t("FrameTrace");
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Integer division truncates: 50,999,999 ns gives 50 and logs verbose, while 51,000,000
        // gives 51 and logs an error.
        long cost = (frameTimeNanos - frameStartNanos) / 1000000;
        if (cost > 50) {
            log().e("frame cost: %s", cost);
        } else {
            log().v("frame cost: %s", cost);
        }
    }
}
