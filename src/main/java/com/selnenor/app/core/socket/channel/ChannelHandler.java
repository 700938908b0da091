/*
 * Carries out the channel's queued reconnect and disconnect on its looper. It decides by the app's
 * foreground state when the message runs, not when it was posted.
 */
package com.selnenor.app.core.socket.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.SelnenorAppliction;
import com.selnenor.app.third.sensors.AnalyticsEvent;

/**
 * Channel 操作 Handler
 */
public class ChannelHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final WebSocketChannel channel;

    public ChannelHandler(WebSocketChannel channel, Looper looper) {
        super(looper);
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        boolean isAppForeground = SelnenorAppliction.isAppInUsing();
        int what = msg.what;
        // 256: 重连，257: 断开
        if (what == 256 && isAppForeground) {
            AnalyticsEvent.event("ws_connect_retry").track();
            this.channel.start(WebSocketChannel.getUrl(this.channel));
        } else if (what == 257 && !isAppForeground) {
            this.channel.disconnect();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
