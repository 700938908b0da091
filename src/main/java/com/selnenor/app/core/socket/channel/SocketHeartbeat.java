/*
 * Sends heartbeat requests over a WebSocketChannel; start and stop only post messages to a
 * HeartbeatHandler on the given looper, which owns the timing and the running flag.
 */
package com.selnenor.app.core.socket.channel;

import android.os.Handler;
import android.os.Looper;

import socket.message.SocketRequest;

/**
 * 网络心跳检测
 */
public class SocketHeartbeat {


    public final WebSocketChannel connection;


    public final Handler handler;
    /**
     * The handler sets and clears this on its looper thread as it processes start and stop
     * messages.
     */
    public boolean running;

    public SocketHeartbeat(WebSocketChannel connection, Looper looper) {
        this.connection = connection;
        handler = new HeartbeatHandler(this, looper);
    }

    public final void sendHeartbeat() {
        connection.sendHearBeat(SocketRequest.createHeartRequest());
    }

    public void start() {
        handler.sendEmptyMessage(2);
    }

    public void stop() {
        handler.sendEmptyMessage(3);
    }

}
