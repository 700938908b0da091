/*
 * Shows one NewContractPNLView as a full-screen page, telling it it became visible when the
 * activity is created and that it is no longer visible when the activity is destroyed. Each
 * lifecycle, touch and key callback also reports to the networkbench instrumentation agent. Where
 * the agent has begin and end hooks, they wrap the super call, and the callback's result is left
 * unchanged. start opens the page from a given context.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabcontract.pnl.NewContractPNLView;

@NBSInstrumented
public class ContractPNLActivity extends BaseActivity {

    public NewContractPNLView pnlView;



    public static void start(Context context) {
        context.startActivity(new Intent(context, ContractPNLActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup finds no pnlView for the next
        // two lines.
        setContentView(R.layout.activity_contract_pnl);
        pnlView = findViewById(R.id.pnlView);
        // Tells the view it is visible, after it has been found. The false call in onDestroy
        // reverses this.
        pnlView.onVisibleToUser(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and pairs with the true sent in onCreate.
        pnlView.onVisibleToUser(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is only reported, and the normal dispatch still decides the result.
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
        // Stop has a single hook, which runs before super rather than around it.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
