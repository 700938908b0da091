/*
 * Spot-market chart screen built on BaseKLineActivity. The static starters pass the symbol, and
 * optionally a margin flag, as intent extras and log a "spot_charts" view. onCreate hands the
 * margin flag to the chart view that the base class provides, and symbol notices switch the chart
 * to a new symbol. The remaining overrides wrap lifecycle and input calls with instrumentation
 * hooks.
 */
package com.selnenor.app.ui.main.kline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.ui.main.tabcontract.ContractChartView;
import android.text.TextUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.SymbolNotice;
import app.analytics.Analytics2;
import app.spot.ui.SpotTradeFragment;

@NBSInstrumented
public class SpotKLineActivity extends BaseKLineActivity {
    public static void startActivity(Context context, String symbol) {
        Intent intent = new Intent(context, SpotKLineActivity.class);
        intent.putExtra("symbol", symbol);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Logged after the start request on every call.
        Analytics2.view("spot_charts");
    }

    /**
     * Same as the two-argument starter, but it also sets "isFromMargin". The other starter leaves
     * the extra out, and onCreate then reads it as false.
     */
    public static void startActivity(Context context, String symbol, boolean isFromMargin) {
        Intent intent = new Intent(context, SpotKLineActivity.class);
        intent.putExtra("symbol", symbol);
        intent.putExtra("isFromMargin", isFromMargin);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Analytics2.view("spot_charts");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Read after super.onCreate so the chartView set up by the base class can be used. If
        // chartView is null, the flag is dropped.
        boolean isFromMargin = getIntent().getBooleanExtra("isFromMargin", false);
        ContractChartView chartView = this.chartView;
        if (chartView != null) {
            chartView.setIsFromMargin(isFromMargin);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void finish() {
        // Reported before super.finish on every finish, including back navigation.
        SpotTradeFragment.reportEventView("chart_back");
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSymbolChangeEvent(SymbolNotice symbolNotice) {
        // An empty symbol or the symbol already shown is ignored, so repeated notices do not reset
        // the chart.
        if (!TextUtils.isEmpty(symbolNotice.symbol) && !symbolNotice.symbol.equals(mSymbol)) {
            // mSymbol is updated even when chartView is null.
            mSymbol = symbolNotice.symbol;
            if (chartView != null) {
                chartView.setSymbol(mSymbol);
            }
        }
    }

    @Override
    public boolean isSpotPage() {
        // Always true for this screen.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gesture instrumentation sees each touch event before normal dispatch.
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
        // Unlike the other lifecycle hooks, stop is recorded with a single call made before
        // super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
