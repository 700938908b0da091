/*
 * Shows a dismissible poor-network banner and keeps one dismissal time shared by the whole
 * process, which callers check before showing the banner again. The constructor pads the top by
 * the status bar height, inflates the tip layout into itself and wires the close button. The close
 * button records the dismissal time and hides the view, and isEnable compares that time with the
 * current uptime clock.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import java.util.concurrent.TimeUnit;

import app.insets.InsetsUtils;

public class PoorNetworkTipView extends FrameLayout {




    public PoorNetworkTipView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Static, so one dismissal suppresses every instance. It is measured on
     * SystemClock.elapsedRealtime, so setLastDismissTime must be given a value from that same
     * clock.
     */
    public static long lastDismissTime = 0;

    public static void setLastDismissTime(long longdismissTime) {
        lastDismissTime = longdismissTime;
    }

    // 关闭后一分钟内不再显示
    public static boolean isEnable() {
        // E.g. if dismissed at 100000 ms, at 150000 the gap is 50000, which is not above 60000, so
        // this returns false; at 160001 it returns true. With the initial 0 it is true once the
        // device has been up for more than a minute.
        return SystemClock.elapsedRealtime() - lastDismissTime > TimeUnit.MINUTES.toMillis(1);
    }

    public PoorNetworkTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PoorNetworkTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0,InsetsUtils.getStatusBarHeight(),0,0);
        LayoutInflater.from(context).inflate(R.layout.layout_network_poor_tip,this);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                lastDismissTime = SystemClock.elapsedRealtime();
                setVisibility(GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView contentTv = findViewById(R.id.contentTv);
        contentTv.setText(StringUtil.getString(R.string.spotguideCurrentnetworkc ));
        // Makes the banner consume taps so they do not reach the views underneath.
        setClickable(true);
    }

}
