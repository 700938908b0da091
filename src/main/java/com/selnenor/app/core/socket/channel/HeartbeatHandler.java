/*
 * Drives a repeating heartbeat on the looper thread of a SocketHeartbeat: message 2 starts it,
 * message 1 is the 5000 ms tick and message 3 stops it. Each message reads and updates
 * heartbeat.running, and the handler processes messages one at a time in the order they were
 * posted.
 */
package com.selnenor.app.core.socket.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class HeartbeatHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    final SocketHeartbeat heartbeat;

    public HeartbeatHandler(SocketHeartbeat heartbeat, Looper looper) {
        super(looper);
        nbsHandler = new NBSRunnableInspect();
        this.heartbeat = heartbeat;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        switch (msg.what) {
            case 1:
                // A tick that arrives after a stop sees running as false and sends nothing, which
                // ends the chain.
                if (heartbeat.running) {
                    heartbeat.sendHeartbeat();
                    heartbeat.handler.sendEmptyMessageDelayed(1, 5000);
                }
                break;
            case 2:
                if (heartbeat.running == false) {
                    heartbeat.running = true;
                    // Clears any queued tick so that a restart leaves one chain of ticks, not two.
                    heartbeat.handler.removeMessages(1);
                    heartbeat.sendHeartbeat();
                    heartbeat.handler.sendEmptyMessageDelayed(1, 5000);
                }
                break;
            case 3:
                if (heartbeat.running) {
                    heartbeat.running = false;
                    // Drops the pending tick only, so a start posted after this stop still runs.
                    heartbeat.handler.removeMessages(1);
                }
                break;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
