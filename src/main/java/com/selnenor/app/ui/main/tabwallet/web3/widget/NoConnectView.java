/*
 * Inflates the "no wallet connected" panel and forwards taps on its connect area to the
 * WalletConnectionCallback set through setCallback.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import app.wallet.WalletConnectionCallback;

@NBSInstrumented
public class NoConnectView extends FrameLayout {

    public NoConnectView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WalletConnectionCallback callback;

    public NoConnectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoConnectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_web3_no_connect, this, true);
        findViewById(R.id.layout_wallet_conn).setOnClickListener(this::onConnectClick);
    }

    /**
     * Without a callback the tap is ignored. The enter and exit calls bracket the handler for
     * click instrumentation.
     */
    public final void onConnectClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (callback != null) {
            callback.connectWallet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(WalletConnectionCallback callback) {
        this.callback = callback;
    }
}
