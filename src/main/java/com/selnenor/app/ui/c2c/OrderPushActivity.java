/*
 * Acts as a short-lived hop between an order id and the right order screen. It takes the id from
 * the launch intent and loads the order through C2CManager behind a loading dialog. It then hands
 * the result to C2COrderNavigator, which opens the screen for the order's status, and closes
 * itself without a transition animation. An id of zero or less closes it at once.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.log.Toast2;
import app.c2c.C2COrderNavigator;
import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.base.BaseActivity;

@NBSInstrumented
public class OrderPushActivity extends BaseActivity {


    /**
     * On success, the navigator is called before finish, so the next screen is started from this
     * activity. On error, the dialog is dismissed and the message shown, but this activity stays
     * open on its own layout.
     */
    private void loadOrderDetail(long orderId) {
        showLoadingDialog();
        C2CManager.getInstance().requestOrderDetail(orderId, new ResultCallback<OrderInfo>() {
            @Override
            public void onError(SelnenorException error) {
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(OrderInfo result) {
                cancelLoadingDialog();
                C2COrderNavigator.jumpByOrderStatus(OrderPushActivity.this, result);
                finish();
                // Passing 0 for both animations removes this screen with no transition, so only
                // the destination screen appears to open.
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Puts the order id in the long extra that onCreate reads back, with 0 as the default there.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, OrderPushActivity.class);
        intent.putExtra("orderId", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2c_order_push);
        // A missing extra gives 0, which fails the positive check, so the screen finishes without
        // making a request.
        long orderId = getIntent().getLongExtra("orderId", 0L);
        if (orderId > 0L) {
            loadOrderDetail(orderId);
        } else {
            finish();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
        super.onStop();
    }
}
