/*
 * Shows the contract order history screen by hosting a ContractOrderTabView that is set up from an
 * isPilot launch extra. UiEvents from the event bus are handed to the tab view on the main thread
 * while the activity is registered, which lasts from the end of onCreate until onDestroy. The tab
 * view is told it is visible on resume and hidden on pause. The NBS calls only bracket the
 * lifecycle, touch and key callbacks for instrumentation.
 */
package com.selnenor.app.ui.trade.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.event.UiEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.contract.tabview.ContractOrderTabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ContractHistoryActivity extends BaseActivity {
    public boolean isPilot;
    public ContractOrderTabView orderTabView;

    public static void start(Context context, boolean isPilot) {
        Intent intent = new Intent(context, ContractHistoryActivity.class);
        // CLEAR_TOP removes the activities above an existing instance of this screen in the task
        // instead of stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isPilot", isPilot);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_history);
        // Defaults to false when the screen is opened without going through start.
        this.isPilot = getIntent().getBooleanExtra("isPilot", false);
        initTabView();
        // Registration comes after initTabView, so orderTabView is already set whenever onUIEvent
        // runs.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    private void initTabView() {
        orderTabView = findViewById(R.id.tabview);
        orderTabView.initViews(2);
        orderTabView.setIsPilot(isPilot);
        orderTabView.updateUserVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the tab view hidden while the screen is in the background; onResume turns it back
        // on, repeating the call that initTabView already made on first start.
        orderTabView.updateUserVisible(false);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        orderTabView.updateUserVisible(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent event) {
        orderTabView.receiveMsgAndRefresh(event);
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
