/*
 * Sends queued socket requests on its looper's thread. A message with what 256 carries a
 * SocketRequest, which is sent through the owning center's channel. A -1 result is logged with the
 * request's data, and an exception is logged instead of leaving the looper.
 */
package com.selnenor.app.core.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.runtime.log.SelnenorLog;

import socket.message.SocketRequest;

/**
 * 消息传递 Handler
 */
public class SubscribeHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final SubscribeCenter center;

    public SubscribeHandler(SubscribeCenter center, Looper looper) {
        super(looper);
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // 256: 发送消息
        if (msg.what == 256) {
            SocketRequest request = (SocketRequest) msg.obj;
            try {
                if (SubscribeCenter.getChannel(center).sendRequest(request) == -1) {
                    SubscribeCenter.getLoggerOf(center).error("send cmd fail, cmd = %s", request.data);
                }
            } catch (Exception e) {
                SelnenorLog.forTag("SubscribeCenter").logThrowable(e);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
