/*
 * Lists the chart indicators that have their own settings screen. onCreate sets the layout and
 * binds each option row to a name, and tapping a row opens IndicatorDetailActivity with that name.
 * Each name is both the label shown and the key the detail screen branches on, so it must match
 * the strings that screen compares against.
 */
package com.selnenor.app.ui.main.kline.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;

import decoration.DebouncedClickListener;

@NBSInstrumented
public class IndicatorsActivity extends BaseActivity {

    public static void start(Context context) {

        Intent intent = new Intent(context, IndicatorsActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and clears the
        // activities above it, so no second list is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kline_indicators_setting);

        bindOptions();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each name here is one that IndicatorDetailActivity.populateItems handles; a name it does not
     * recognise would open a detail screen with no rows.
     */
    private void bindOptions() {
        bindOption(R.id.layout_ma, "MA");
        bindOption(R.id.layout_ema, "EMA");
        bindOption(R.id.layout_boll, "BOLL");
        bindOption(R.id.layout_vol, "VOL");
        bindOption(R.id.layout_macd, "MACD");
        bindOption(R.id.layout_kdj, "KDJ");
        bindOption(R.id.layout_rsi, "RSI");
        bindOption(R.id.layout_wr, "WR");
    }

    /**
     * Each resId points at a row layout with its own tv_title, so the lookup runs inside that row
     * rather than on the activity.
     */
    public final void bindOption(int resId, String title) {
        View optionLayout = findViewById(resId);
        TextView titleView = optionLayout.findViewById(R.id.tv_title);
        titleView.setText(title);

        optionLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // title is captured by the listener, so each row opens the detail screen for its
                // own indicator.
                IndicatorDetailActivity.start(IndicatorsActivity.this, title);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        // Unlike the detail screen, stopping this list posts no settings event.
        super.onStop();
    }
}
