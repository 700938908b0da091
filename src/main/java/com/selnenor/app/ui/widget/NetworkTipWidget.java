/*
 * A banner view shown only while NetworkUtils and the socket status manager both report no
 * connection. It checks the state when created, then follows network events on the main thread
 * while attached. A connect event hides it at once; a disconnect event rechecks after three
 * seconds and shows the banner only if both are still down.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.event.NetworkConnectEvent;

import app.socket.status.SocketStatusManager;

public class NetworkTipWidget extends FrameLayout {
    public NetworkTipWidget(Context context) {
        super(context);
        init(context);
    }

    public NetworkTipWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public static boolean isNetDisconnect() {

        boolean netConnected = NetworkUtils.isNetworkConnected();
        boolean socketConnected = SocketStatusManager.getInstance().isConnect();
        // For example, with the network down but the socket still reporting connected, this
        // returns false and the banner stays hidden.
        return !netConnected && !socketConnected;
    }

    private void setNetworkState(boolean connected) {
        if (connected) {
            setVisibility(GONE);
        } else {
            // Several disconnect events queue several rechecks. Each one only rereads the current
            // state, so a late recheck after a reconnect still hides the banner.
            postDelayed(this::refreshVisibility, 3 * 1000);
        }
    }

    public final void refreshVisibility() {
        setVisibility(isNetDisconnect() ? VISIBLE : GONE);
    }

    public void init(Context context) {
        inflate(context, R.layout.widget_layout_networktip, this);
        setVisibility(isNetDisconnect() ? VISIBLE : GONE);
        // Registration happens in onAttachedToWindow and unregistration in onDetachedFromWindow, so
        // the two are paired per attach.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectChange(NetworkConnectEvent event) {
        setNetworkState(event.isConnect);
    }
}
