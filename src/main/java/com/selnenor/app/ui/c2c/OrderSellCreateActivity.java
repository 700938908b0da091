/*
 * Shows a C2C sell order while it waits for payment or for the seller to release, and runs the
 * release flow. onCreate reads the order from the intent and starts up to three async loads: order
 * detail, pay method and advertise detail. It then inflates the layout and binds views. Each load
 * stores its result in a field inherited from BaseOrderActivity and calls refreshUI, which redraws
 * every card from whichever fields are set. Release goes through TransferConfirmDialog, then the
 * OTP dialog, then confirmTransfer, which opens OrderSellResultActivity and closes this screen;
 * status changes arriving in onOrderStatusChange can also leave this screen.
 */
package com.selnenor.app.ui.c2c;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.util.DensityUtils;
import app.util.JsonUtil;
import app.util.currency.FiatCurrencyUtils;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.log.Toast2;
import app.analytics.Analytics2;
import app.c2c.C2CUtils;
import app.c2c.C2COrderNavigator;
import decoration.DebouncedClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.order.CountDownTextView;
import com.selnenor.app.ui.c2c.order.OrderFaqCard;
import com.selnenor.app.ui.c2c.order.OrderInfoCard;
import com.selnenor.app.ui.c2c.order.OrderTopCard;
import com.selnenor.app.ui.c2c.order.PayMethodCard;
import com.selnenor.app.ui.c2c.order.PayMethodDetailCard;
import com.selnenor.app.ui.c2c.widget.CommonAlertDialog;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class OrderSellCreateActivity extends BaseOrderActivity {

    /**
     * Bottom action button; each refreshUI sets its text, enabled state and click listener again,
     * switching it between cancel-order and release.
     */
    public Button submitButton;

    /**
     * This must run before initViews(), which hands mOrderInfo to the IM entry view. The order
     * from the intent can be partial: an empty maker nickname or a zero trade time limit triggers
     * a full detail fetch that replaces it. The pay method and advertise detail are requested
     * whenever an order is present, and their responses may arrive in any order.
     */
    private void loadInitialData() {
        if (getIntent().hasExtra("key_order_info")) {
            mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
            if (TextUtils.isEmpty(mOrderInfo.makerNickName) || mOrderInfo.tradeTimeLimit == 0){
                loadOrderDetail(mOrderInfo.id);
            }
        }
        if (mOrderInfo != null) {
            loadPayMethod();
            loadAdvertiseDetail();
        }
    }

    /**
     * Must run after setContentView and after loadInitialData. The closing refreshUI call draws
     * whatever order is already present and does nothing if there is none.
     */
    private void initViews() {
        mTopBar = findViewById(R.id.topbar);
        mIMEnterView = findViewById(R.id.iv_imview);
        mIMEnterView.setOrderInfo(mOrderInfo);

        View bottomView = findViewById(R.id.bottom_layout);
        bottomView.setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15f)));
        submitButton = findViewById(R.id.btn_bottom);
        refreshUI();
    }

    /**
     * The result feeds only the advertise terms section in refreshUI. On error the field stays
     * null, so that section stays hidden.
     */
    private void loadAdvertiseDetail(){
        C2CManager.getInstance().requestAdvertiseDetail(mOrderInfo.advertiseId, new ResultCallback<AdvertiseDetail>() {
            @Override
            public void onError(SelnenorException error) {

            }

            @Override
            public void onSuccess(AdvertiseDetail data) {
                mAdvertiseDetail = data;
                refreshUI();
            }
        });
    }

    /**
     * The server copy replaces mOrderInfo whole, including any fields the intent copy already had,
     * before the screen is redrawn.
     */
    private void loadOrderDetail(long orderId){
        C2CManager.getInstance().requestOrderDetail(orderId, new ResultCallback<OrderInfo>() {
            @Override
            public void onError(SelnenorException error) {

            }

            @Override
            public void onSuccess(OrderInfo data) {
                mOrderInfo = data;
                refreshUI();
            }
        });
    }

    /**
     * Keyed by order id. Until this succeeds, both pay method cards keep whatever the layout gives
     * them, because refreshUI skips them while mPayMethod is null.
     */
    private void loadPayMethod(){
        C2CManager.getInstance().requestOrderPayMethod(mOrderInfo.id, new ResultCallback<UserPayMethodData>() {
            @Override
            public void onError(SelnenorException error) {

            }

            @Override
            public void onSuccess(UserPayMethodData data) {
                mPayMethod = data;
                refreshUI();
            }
        });
    }

    /**
     * The order is optional; without it, refreshUI returns early and no order data is drawn.
     * FLAG_ACTIVITY_CLEAR_TOP means an existing instance in the task has the activities above it
     * cleared.
     */
    public static void start(Context context, @Nullable OrderInfo orderInfo){
        Intent intent = new Intent(context, OrderSellCreateActivity.class);
        if (orderInfo != null){
            intent.putExtra("key_order_info", orderInfo);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends the order id and the OTP code as a JSON body with PUT. The loading dialog shown here
     * is closed in both callbacks.
     */
    public final void confirmTransfer(String otpCode){
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", mOrderInfo.id);
        param.put("otpCode", String.valueOf(otpCode));
        showLoadingDialog();
        // On success the server returns the updated order, which is stored and handed to the
        // result screen before this activity finishes. On error only a toast is shown and the user
        // stays here.
        HttpUtils.putJson(ApiUrls.getRealUrl("selnenor-uni-trade/order/transfer/confirm"), param, new CommonResponseCallback<OrderInfo>() {
            @Override
            public void onError(SelnenorException error) {
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(OrderInfo result, int code) {
                cancelLoadingDialog();
                mOrderInfo = result;
                OrderSellResultActivity.start(OrderSellCreateActivity.this,  result);
                finish();
            }

            @Override
            public OrderInfo parseResponse(String responseBody) {
                return JsonUtil.fromJson(responseBody, OrderInfo.class);
            }
        });
    }

    /**
     * Second step of release: once the code is fully entered, the dialog is dismissed and the code
     * goes straight to confirmTransfer.
     */
    public final void showOtpDialog(){
        VerifyCodeDialog2.createGoogleDialog(this, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, @NotNull String content) {
                dialog.dismiss();
                confirmTransfer(content);
            }

        }).show();
    }

    /**
     * First step of release, opened by the release button. Being an inner class, it reads
     * mOrderInfo when the title is built, so it shows the latest order after any refresh.
     */
    public class TransferConfirmDialog extends CommonAlertDialog {

        public TransferConfirmDialog() {
            super(OrderSellCreateActivity.this);
        }

        @Override
        public String getTitle() {
            // The amount is fiatAmountEv scaled to a raw string by FiatCurrencyUtils, then
            // comma-grouped, and shown with the order's fiat unit.
            return mContext.getString(R.string.c2c_pleaseco,
                    C2CUtils.getFiatUnit(mOrderInfo.fiatCurrency),
                    StringUtil.formatNumberComma3(FiatCurrencyUtils.scaleValueToRawStr(mOrderInfo.fiatAmountEv)));
        }

        @Override
        public String getMessage() {
            return "";
        }

        @Override
        public void onClickBtnConfirm(Dialog dialog) {
            // Closes this dialog before opening the OTP dialog, so only one of the two dialogs is
            // on screen at a time.
            dismiss();
            showOtpDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the intent order is read before setContentView, and initViews runs
        // after it because it looks up views and passes them mOrderInfo.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        loadInitialData();
        setContentView(R.layout.activity_c2c_order_sell_create);
        initViews();
        Analytics2.view("p2p_order_created");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    @Override
    public void onOrderStatusChange(OrderInfo order) {
        super.onOrderStatusChange(order);
        if (order.status.equalsIgnoreCase("Succeed")){
            finishAllOrderActivity();
            OrderSellResultActivity.start(this, order);
        }else if(order.status.equalsIgnoreCase("Transferring")
                ||order.status.equalsIgnoreCase("Succeed")
                ||order.status.equalsIgnoreCase("Cancelled")){
            finishAllOrderActivity();
            C2COrderNavigator.jumpByOrderStatus(this, order);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // The IM view is set in initViews, and the check guards the case where it has not been
        // found yet.
        if (mIMEnterView != null) {
            mIMEnterView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void refreshUI() {
        OrderInfo orderInfo = mOrderInfo;
        UserPayMethodData method = mPayMethod;
        AdvertiseDetail advertiseDetail = this.mAdvertiseDetail;
        if (orderInfo == null) return;
        mIMEnterView.updateOrderInfo(orderInfo);
        // Exact, case-sensitive match; any other status leaves the top bar title as it was.
        if (orderInfo.status.equals("Pending_payment")) {
            mTopBar.setTitle(R.string.c2c_ordercrea);
        } else if (orderInfo.status.equals("Pending_transfer_confirm")) {
            mTopBar.setTitle(R.string.c2c_releaserom);
        }

        OrderTopCard topCard = findViewById(R.id.top_card_view);
        topCard.setOrderInfo(orderInfo);

        OrderInfoCard infoCard = findViewById(R.id.order_info_card);
        infoCard.setOrderInfo(orderInfo);

        PayMethodCard payMethodCard = findViewById(R.id.pay_method_card);
        // Both pay method cards are updated only after the pay method has loaded.
        if (method != null){
            payMethodCard.setPayMethod(mOrderInfo, method);
        }

        PayMethodDetailCard payMethodDetailCard = findViewById(R.id.layout_steps_part).findViewById(R.id.pay_method_detail_card);
        if (method != null){
            payMethodDetailCard.setPayMethod(method);
        }

        View advertiseTermsView = findViewById(R.id.layout_advertise_terms);
        // The terms section appears only when the advertise detail has loaded and its note is
        // non-empty.
        if (advertiseDetail == null || TextUtils.isEmpty(advertiseDetail.note)){
            advertiseTermsView.setVisibility(View.GONE);
        }else {
            advertiseTermsView.setVisibility(View.VISIBLE);
            TextView advertiseTermsTV = findViewById(R.id.tv_advertise_terms);
            advertiseTermsTV.setText(advertiseDetail.note);
        }

        OrderFaqCard faqCard = findViewById(R.id.order_faq_card);
        faqCard.setOrderInfo(orderInfo);

        // When the base class allows cancelling, the button becomes an always-enabled cancel
        // button. Otherwise it is the release button, enabled only in Pending_transfer_confirm,
        // compared ignoring case.
        if(isAppealCancelOrderEnable()){
            submitButton.setEnabled(true);
            submitButton.setText(R.string.c2c_cancelOrder);
            //取消订单
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Analytics2.click("p2p_order_created", "have_a_question_appeal_after");
                    showCancelOrderDialog(true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else {
            submitButton.setEnabled(orderInfo.status.equalsIgnoreCase("Pending_transfer_confirm"));
            submitButton.setText(R.string.c2c_ihavere);
            //release
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // Opens the confirm dialog, which leads to the OTP dialog and then
                    // confirmTransfer.
                    if(mOrderInfo != null){
                        Analytics2.click("p2p_order_created", "release");
                        new TransferConfirmDialog().show();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        CountDownTextView appColdView = findViewById(R.id.appeal_countdown);
        boolean appealEnable = orderInfo.isAppealing();
        long now = System.currentTimeMillis();
        // Pending_payment counts down to the fiat payment limit; every other status uses the
        // crypto release limit. Example: with the limit 30 s ahead, the countdown shows; when it
        // ends, refreshUI runs again, finds limit <= now, and shows the clickable appeal-open
        // text.
        long limitTime = orderInfo.status.equals("Pending_payment") ? orderInfo.getFiatPayLimitTime() : orderInfo.getReleaseCryptoLimitTime();
        boolean isLimit = (limitTime <= now);

        // An order already under appeal hides the countdown view entirely.
        if (appealEnable){
            appColdView.setVisibility(View.GONE);
        }else {
            if (isLimit){
                appColdView.setVisibility(View.VISIBLE);
                appColdView.setPlainText(getString(R.string.c2c_appealopen));
                appColdView.setTextColor(getResources().getColor(R.color.main));
                appColdView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onClickAppeal();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }else {
                appColdView.setVisibility(View.VISIBLE);
                appColdView.setTextColor(getResources().getColor(R.color.text_h2));
                // Removes any appeal listener left from an earlier refresh, so the waiting text
                // cannot be tapped.
                appColdView.setOnClickListener(null);
                appColdView.setCountDownFormat(getString(R.string.c2c_appealwait), limitTime);
                appColdView.setCallback(new CountDownTextView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        refreshUI();
                    }
                });
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent first, then dispatches it normally and
        // returns the default result.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code with the instrumentation agent; the key is then handled as usual.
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
