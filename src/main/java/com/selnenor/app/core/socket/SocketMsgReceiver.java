/*
 * Callback contract for MessageDispatcher targets; the app background and foreground hooks do
 * nothing by default.
 */
package com.selnenor.app.core.socket;

import socket.message.SocketMessage;

public interface SocketMsgReceiver {

    void onReceiveSocketMsg(SocketMessage message);

    void registerSocketMsgReceiver();


    default void onAppBackground(){

    }

    default void onAppForeground(){

    }
}
