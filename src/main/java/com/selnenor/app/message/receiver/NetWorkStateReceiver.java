package com.selnenor.app.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnenor.android.net.http.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import app.event.NetworkConnectEvent;

/**
 * Registered by the main screen for CONNECTIVITY_CHANGE: each broadcast posts a
 * NetworkConnectEvent with whether the device is connected now.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkConnectEvent(NetworkUtils.isNetworkConnected(context)));
    }
}
