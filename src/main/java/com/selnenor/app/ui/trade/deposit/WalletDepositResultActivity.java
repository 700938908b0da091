/*
 * Shows a deposit result screen with the amount and currency, the network, and a
 * confirmation-count message, plus a button that opens the deposit history. start packs the four
 * strings into an intent. onCreate reads them back into fields before inflating the layout and
 * filling the text views. The remaining overrides wrap the lifecycle and touch callbacks with
 * performance instrumentation around the super calls.
 */
package com.selnenor.app.ui.trade.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.common.util.StringUtil;
import decoration.DebouncedClickListener;
import app.analytics.Analytics2;

@NBSInstrumented
public class WalletDepositResultActivity extends BaseActivity {

    /**
     * These empty-string defaults are overwritten in onCreate. getStringExtra returns null for a
     * missing key, and string concatenation would then show the text "null" in the amount line.
     */
    public String currency = "";
    public String amount = "";
    public String confirmNum = "";
    public String chainName = "";

    public static void start(Context context, String currency, String amount, String chainName, String confirmNum) {
        Intent intent = new Intent(context, WalletDepositResultActivity.class);
        // With SINGLE_TOP and CLEAR_TOP together, an instance already in the task is brought
        // forward and the activities above it are cleared, instead of a second result screen being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These keys must match the ones read back in onCreate.
        intent.putExtra("currency", currency);
        intent.putExtra("amount", amount);
        intent.putExtra("chainName", chainName);
        intent.putExtra("confirmNum", confirmNum);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        currency = intent.getStringExtra("currency");
        amount = intent.getStringExtra("amount");
        confirmNum = intent.getStringExtra("confirmNum");
        chainName = intent.getStringExtra("chainName");
        // The layout is set after the extras are read and before setText, which needs the views to
        // exist.
        setContentView(R.layout.activity_wallet_deposit_result);
        // Example: amount "100" and currency "ABC" display as "100 ABC".
        setText(R.id.tv_amount, amount + " " + currency);
        setText(R.id.tv_deposit_network, chainName);
        // The confirmation count is substituted into the localized template by StringUtil.format.
        setText(R.id.tv_network_confirm, StringUtil.format(getString(R.string.onchain_deposit_num_net_confirm), confirmNum));
        findViewById(R.id.btn_history).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Logged under page "wallet_deposit" and event "view_order" before the history
                // screen opens.
                Analytics2.click("wallet_deposit", "view_order");
                DepositHistoryActivity.start(mContext);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
