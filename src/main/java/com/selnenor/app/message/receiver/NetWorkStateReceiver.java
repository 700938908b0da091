package com.selnenor.app.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.app.core.socket.SocketManager;

import app.url.ApiUrls;

/**
 * Connectivity changes, registered by the main screen: once the device is back online the
 * WebSocket is started again on the current URL (a socket still open on that URL is left as is).
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkConnected(context)) {
            SocketManager.getInstance().start(ApiUrls.getWSUrl());
        }
    }
}
