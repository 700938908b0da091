/*
 * Shows a completed sell order and lets the user rate the trade once or open an appeal. onCreate
 * takes the order from the intent, inflates the layout and wires the views. If there is no order,
 * initViews returns early and the views keep their layout defaults. A rating posts orderId and
 * goodFlag to the comment endpoint; on success the chosen button is locked and the other is
 * hidden.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.JsonUtil;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.log.Toast2;
import app.analytics.Analytics2;
import decoration.DebouncedClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.item.OrderComment;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.widget.EvaluationView;

import java.util.HashMap;

@NBSInstrumented
public class OrderSellResultActivity extends BaseOrderActivity {

    /**
     * Rating buttons. The second argument of setState is false until a rating succeeds and is then
     * set true on the chosen button.
     */
    public EvaluationView positiveEvaluation, negativeEvaluation;

    private void loadOrderFromIntent() {
        if (getIntent().hasExtra("key_order_info")) {
            mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
        }
    }

    private void initViews(){
        // With no order nothing is wired, and mIMEnterView stays null, which onResume checks for.
        if (mOrderInfo == null) return;

        mIMEnterView = findViewById(R.id.iv_imview);
        mIMEnterView.setOrderInfo(mOrderInfo);
        // The IM view still gets the order, but it is hidden on this screen.
        mIMEnterView.setVisibility(View.GONE);

        positiveEvaluation = findViewById(R.id.evaluation_positive);
        negativeEvaluation = findViewById(R.id.evaluation_negative);
        positiveEvaluation.setState(true, false);
        negativeEvaluation.setState(false, false);

        positiveEvaluation.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                submitComment(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        negativeEvaluation.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                submitComment(false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The label depends on whether the order is already under appeal, but the click always
        // goes to onClickAppeal.
        boolean appealEnable = mOrderInfo.isAppealing();
        TextView appealTextView = findViewById(R.id.tv_appeal);
        appealTextView.setText(getString(appealEnable ? R.string.c2c_appprounder : R.string.c2c_appealopen));
        appealTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Analytics2.click("p2p_successful", "have_a_question_appeal_after");
                onClickAppeal();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sends the chosen rating as goodFlag with the order id. On error the toast shows and both
     * buttons stay clickable, so the user can try again.
     */
    private void submitComment(boolean isPositive){
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderInfo.id);
        params.put("goodFlag", isPositive);
        showLoadingDialog();
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-uni-trade/order/comment"), params, new CommonResponseCallback<OrderComment>() {
            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
                cancelLoadingDialog();
            }

            @Override
            public void onSuccess(OrderComment result, int code) {
                cancelLoadingDialog();
                // Removing the chosen button's listener and hiding the other button stops a second
                // rating from this screen.
                if (isPositive){
                    positiveEvaluation.setState(true, true);
                    positiveEvaluation.setOnClickListener(null);
                    negativeEvaluation.setVisibility(View.GONE);
                }else {
                    negativeEvaluation.setState(false, true);
                    negativeEvaluation.setOnClickListener(null);
                    positiveEvaluation.setVisibility(View.GONE);
                }
            }

            @Override
            public OrderComment parseResponse(String responseBody) {
                return JsonUtil.fromJson(responseBody, OrderComment.class);
            }
        });
    }

    public static void start(Context context, OrderInfo orderInfo){
        // A null order starts nothing. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
        // existing instance.
        if (orderInfo == null) return;
        Intent intent = new Intent(context, OrderSellResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_order_info", orderInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // The order must be read before initViews, which returns early without one.
        super.onCreate(savedInstanceState);
        loadOrderFromIntent();
        setContentView(R.layout.activity_c2c_order_sell_result);
        initViews();
        Analytics2.view("p2p_successful");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        if (mIMEnterView != null) {
            mIMEnterView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent first, then dispatches it normally.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code with the instrumentation agent, then handles the key as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The instrumentation begin and end calls wrap the superclass call, here and in onStart;
        // onStop reports before calling it.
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
