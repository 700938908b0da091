/*
 * Shows the outcome of a completed buy order, read from the launching intent, and lets the user
 * leave one positive or negative rating or open the appeal flow. start packs the order into the
 * intent, and onCreate reads it back through loadOrderInfo before initViews binds the views and
 * wires both rating views to submitComment. submitComment posts the rating and, on success, locks
 * the chosen view and hides the other. mOrderInfo and mIMEnterView are not declared here, so they
 * come from a superclass and are shared by these methods. Each lifecycle override wraps its super
 * call in instrumentation hooks.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.net.callback.CommonResponseCallback;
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
import decoration.DebouncedClickListener;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.JsonUtil;

import java.util.HashMap;

/**
 * Shown after a C2C buy order has completed; lets the user rate the
 * counterparty or open an appeal.
 */
@NBSInstrumented
public class OrderBuyResultActivity extends BaseOrderActivity {

    /**
     * Assigned only in initViews, so both stay null when no order was passed; the success callback
     * in submitComment dereferences them.
     */
    public EvaluationView positiveEvaluation;
    public EvaluationView negativeEvaluation;


    /**
     * The key must match the one written by start; when the extra is absent, mOrderInfo keeps
     * whatever value it already had.
     */
    private void loadOrderInfo(){
        if (getIntent().hasExtra("key_order_info")) {
            mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
        }
    }

    private void initViews() {
        // With no order, nothing is bound and mIMEnterView stays null, which is why onResume
        // checks it before use.
        if(mOrderInfo == null) {
            return;
        }

        mIMEnterView = findViewById(R.id.iv_imview);
        mIMEnterView.setOrderInfo(mOrderInfo);
        // The chat entry still receives the order, but it is hidden on this screen.
        mIMEnterView.setVisibility(View.GONE);

        TextView tvcrypto = findViewById(R.id.tv_crypto_amount);
        tvcrypto.setText(mOrderInfo.getFormatDigitalAmountStr());

        positiveEvaluation = findViewById(R.id.evaluation_positive);
        negativeEvaluation = findViewById(R.id.evaluation_negative);
        // Both views start with false as the second argument; the success path in submitComment
        // later passes true for the chosen one only.
        positiveEvaluation.setState(true, false);
        negativeEvaluation.setState(false, false);
        // A request is sent on every accepted tap until one succeeds; only then is this listener
        // cleared and the other view hidden.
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

        boolean appealing = mOrderInfo.isAppealing();

        TextView tvAppeal = findViewById(R.id.tv_appeal);
        // The label depends on whether an appeal is already in progress, but both cases share the
        // same click handler.
        tvAppeal.setText(getString(appealing ? R.string.c2c_appprounder : R.string.c2c_appealopen));
        tvAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click("p2p_successful","have_a_question_appeal_after");
                onClickAppeal();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public static void start(Context context, OrderInfo orderInfo) {
        // A null order is ignored without starting anything.
        if(orderInfo == null) {
            return;
        }

        Intent i = new Intent(context, OrderBuyResultActivity.class);
        // If this activity is already in the task, the standard flag removes the activities above
        // it instead of stacking a second copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("key_order_info", orderInfo);
        context.startActivity(i);
    }

    /**
     * This relies on mOrderInfo being non-null. The only callers are listeners set in initViews
     * after its null check has passed.
     */
    public final void submitComment(final boolean good) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", mOrderInfo.id);
        param.put("goodFlag", good);

        // The loading dialog is dismissed in both the success and the error callback, so no path
        // leaves it showing.
        showLoadingDialog();
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-uni-trade/order/comment"), param, new CommonResponseCallback<OrderComment>() {
            @Override
            public OrderComment parseResponse(String responseString) {
                // The parsed OrderComment is not read by onSuccess; only reaching success matters.
                return JsonUtil.fromJson(responseString, OrderComment.class);
            }

            @Override
            public void onSuccess(OrderComment response, int code) {
                cancelLoadingDialog();
                // Lock the chosen rating and hide the other option
                if(good){
                    positiveEvaluation.setState(true, true);
                    positiveEvaluation.setOnClickListener(null);
                    negativeEvaluation.setVisibility(View.GONE);
                }else{
                    negativeEvaluation.setState(false, true);
                    negativeEvaluation.setOnClickListener(null);
                    positiveEvaluation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                // The views are left unchanged on error, so the user can tap either rating again
                // to retry.
                Toast2.error(e.errorMsg);
                cancelLoadingDialog();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The order has to be loaded before initViews runs, because initViews reads mOrderInfo and
        // binds nothing without it.
        loadOrderInfo();

        setContentView(R.layout.activity_c2c_order_buy_result);
        initViews();
        Analytics2.view("p2p_successful");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // The check is needed because initViews can return before assigning mIMEnterView.
        if(mIMEnterView != null){
            mIMEnterView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setLayoutStatusBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event goes to the gesture hook first, then normal dispatch proceeds, and its result
        // is returned unchanged.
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
        // Unlike the other lifecycle methods, this uses a single hook that runs before super
        // rather than a begin/end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
