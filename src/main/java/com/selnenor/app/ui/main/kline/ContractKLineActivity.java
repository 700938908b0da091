/*
 * Chart screen for contract symbols built on BaseKLineActivity: it answers isSpotPage with false,
 * offers a static launcher, and follows symbol changes that arrive as EventBus events. The
 * lifecycle, touch and key overrides wrap their super calls in instrumentation begin and end hooks
 * without changing what those calls do.
 */
package com.selnenor.app.ui.main.kline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.analytics.Analytics2;
import app.event.SymbolSubscription;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeFragment;
import android.text.TextUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractKLineActivity extends BaseKLineActivity {


    /**
     * Passes the symbol as the "symbol" extra read by the base onCreate, and records a chart view
     * event for analytics after starting.
     */
    public static void startActivity(Context context, String symbol) {
        Intent intent = new Intent(context, ContractKLineActivity.class);
        intent.putExtra("symbol", symbol);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an Activity, such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Analytics2.view("contract_charts");
    }

    @Override
    public boolean isSpotPage() {
        return false;
    }

    @Override
    public void finish() {
        // Reports before the activity finishes, using the symbol current at exit, which may differ
        // from the launch symbol after a change event.
        ContractTradeFragment.reportEventView("chart_back", mSymbol);
        super.finish();
    }

    /**
     * Delivered on the main thread, and only while registered, that is between the base onCreate
     * and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSymbolChangeEvent(SymbolSubscription symbolSubscription) {
        // Empty symbols and repeats of the current symbol are ignored, so the chart is reset only
        // on a real change.
        if(!TextUtils.isEmpty(symbolSubscription.symbol) && !symbolSubscription.symbol.equals(mSymbol)){
            mSymbol = symbolSubscription.symbol;
            if(chartView!=null){
                chartView.setSymbol(mSymbol);
            }
        }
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
    public void onCreate(Bundle savedInstanceState) {
        // The begin hook comes before super.onCreate, so the measured span covers the base class
        // building the drawer and the chart.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        // Stop uses a single hook called before super.onStop, with no matching end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
