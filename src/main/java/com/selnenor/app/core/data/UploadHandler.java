/*
 * Runs upload work on the reporter's dedicated looper thread. Message 17 starts a normal upload,
 * and message 34 ends a pending retry and forces the upload; instrumentation hooks wrap each
 * message.
 */
package com.selnenor.app.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class UploadHandler extends Handler {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final DataReporter reporter;
    public UploadHandler(DataReporter reporter, Looper looper) {
        super(looper);
        this.reporter = reporter;
    }


    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        int what = msg.what;
        // Any other message value is ignored.
        if (what == 17) {
            reporter.uploadData(false);
        } else if (what == 34) {
            // Cleared before the call, because uploadData returns immediately while retryScheduled
            // is true.
            reporter.retryScheduled = false;
            reporter.uploadData(true);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
