package com.selnenor.app.core.socket.channel;

import org.json.JSONObject;

/**
 *  WebSocketChannel 的状态与内容回调监听
 *
 */
public interface ChannelListener {
    /**
     * Fired when the third failure with the network connected occurs.
     */
    void onConnectFailPoor();

    void onDelayChange(long newDelay);

    void onStateChange(int newState);

    /**
     * socket 消息接受的回调.
     *
     * @param data socket 端推送的数据
     */
    void onMsgReceive(JSONObject data);
}
