/*
 * Shows the payment step of a buy order. The order, the chosen pay method and the advertise detail
 * arrive as optional intent extras written by start. refreshUI draws the fiat amount, a countdown
 * to the pay deadline, an appeal or timeout banner, pay details, advertise terms and one bottom
 * button; it reruns when the countdown ends. The button either opens the appeal-cancel dialog or a
 * ConfirmPayDialog. Confirming that dialog sends a PUT request; on success the local order gets
 * the new status and pay time, the order detail page opens and the order screens close.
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
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.c2c.C2COrderNavigator;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.util.DensityUtils;
import app.util.JsonUtil;
import decoration.DebouncedClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.c2c.order.CountDownTextView;
import com.selnenor.app.ui.c2c.order.PayMethodDetailCard;
import com.selnenor.app.ui.c2c.widget.CommonAlertDialog;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Buyer payment screen built on the base class's shared order fields, loading dialog, cancel
 * dialog and closing of the order screens.
 */
@NBSInstrumented
public class OrderBuyPayActivity extends BaseOrderActivity {


    // views
    public Button bottomButton;


    /**
     * Each extra is optional; a missing one leaves its field as it was, and refreshUI then skips
     * or hides the part that needs it.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_order_info")) {
            mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
        }
        if (intent.hasExtra("key_pay_method")) {
            mPayMethod = (UserPayMethodData) getIntent().getSerializableExtra("key_pay_method");
        }
        if (intent.hasExtra("key_advertise_detail")) {
            mAdvertiseDetail = (AdvertiseDetail) getIntent().getSerializableExtra("key_advertise_detail");
        }
    }

    private void initViews() {
        mTopBar = findViewById(R.id.topbar);
        mIMEnterView = findViewById(R.id.iv_imview);
        // The IM entry gets the order read from the intent; mOrderInfo may be null if no
        // key_order_info extra was passed.
        mIMEnterView.setOrderInfo(mOrderInfo);
        findViewById(R.id.bottom_layout).setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15)));
        bottomButton = findViewById(R.id.btn_bottom);
        // Called only after bottomButton is assigned, because refreshUI sets its text and listener
        // without a null check.
        refreshUI();
    }

    /**
     * Unlike OrderBuyCreateActivity.start, this does not check context; null data arguments are
     * simply not put as extras, and CLEAR_TOP reuses an existing instance in the task.
     */
    public static void start(Context context, OrderInfo orderInfo, UserPayMethodData selectedPayMethod, AdvertiseDetail advertiseDetail) {
        Intent intent = new Intent(context, OrderBuyPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (orderInfo != null) {
            intent.putExtra("key_order_info", orderInfo);
        }
        if (selectedPayMethod != null) {
            intent.putExtra("key_pay_method", selectedPayMethod);
        }
        if (advertiseDetail != null) {
            intent.putExtra("key_advertise_detail", advertiseDetail);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is inflated, so initViews and its refreshUI already
        // see the order.
        readIntentExtras();
        setContentView(R.layout.activity_c2c_order_buy_pay);


        initViews();
        Analytics2.view(ANALYTICS_PAGE_NAME);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onOrderStatusChange(OrderInfo pOrderInfo) {
        super.onOrderStatusChange(pOrderInfo);
        if (pOrderInfo.status.equalsIgnoreCase("Succeed")) {
            finishAllOrderActivity();
            OrderBuyResultActivity.start(OrderBuyPayActivity.this, pOrderInfo);
        } else if (pOrderInfo.status.equalsIgnoreCase("Pending_transfer_confirm")
                || pOrderInfo.status.equalsIgnoreCase("Transferring")
                || pOrderInfo.status.equalsIgnoreCase("Succeed")
                || pOrderInfo.status.equalsIgnoreCase("Cancelled")) {
            // navigate to proper page for other statuses
            finishAllOrderActivity();
            C2COrderNavigator.jumpByOrderStatus(this, pOrderInfo);
        }
    }


    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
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
    public void refreshUI() {
        final OrderInfo orderInfo = mOrderInfo;
        final UserPayMethodData payMethod = mPayMethod;
        final AdvertiseDetail advertiseDetail = mAdvertiseDetail;
        if (orderInfo == null) {
            return;
        }

        TextView fiatAmountTV = findViewById(R.id.tv_fiat_amount);
        fiatAmountTV.setText(orderInfo.getFormatFiatAmountStr());

        // Final copy for the anonymous listener; a tap copies whatever text the amount view shows
        // at that moment, and each refresh installs a new listener.
        final TextView finalFiatAmountTV = fiatAmountTV;
        findViewById(R.id.img_copy_fiat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ClipboardUtils.copyToClipBoard(OrderBuyPayActivity.this, finalFiatAmountTV.getText().toString());
                Toast2.success(getString(R.string.Copied));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // count down view
        long countTime = orderInfo.getFiatPayLimitTime();
        // countTime is compared with System.currentTimeMillis below, so it acts as a wall-clock
        // deadline in milliseconds. When the countdown reaches it, the callback reruns refreshUI;
        // that pass finds now >= countTime and shows the timeout banner. For example, a deadline
        // 1,000 ms ahead shows no banner now and the timeout banner about a second later.
        CountDownTextView countDownView = findViewById(R.id.count_down_view);
        countDownView.setTimeColor(getResources().getColor(R.color.main));
        countDownView.setCountDownFormat(R.string.c2c_paythesell, countTime);
        countDownView.setCallback(new CountDownTextView.CountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                refreshUI();
            }
        });

        // warning layout, appeal or timeout
        boolean isPayTimeOut = System.currentTimeMillis() >= countTime;
        View warnTimeoutLayout = findViewById(R.id.layout_warn_timeout);
        TextView warnTV = warnTimeoutLayout.findViewById(R.id.tv_warn_msg);
        ImageView arrowImg = warnTimeoutLayout.findViewById(R.id.img_warn_arrow);
        // Appealing takes precedence over timeout: an appealing order shows the arrow and opens
        // the appeal on tap, even after the deadline.
        if (orderInfo.isAppealing()) {
            warnTimeoutLayout.setVisibility(View.VISIBLE);
            arrowImg.setVisibility(View.VISIBLE);
            warnTV.setText(R.string.c2c_thisorderiscurr);
            warnTimeoutLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    OrderBuyPayActivity.this.onClickAppeal();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else if (isPayTimeOut) {
            warnTimeoutLayout.setVisibility(View.VISIBLE);
            arrowImg.setVisibility(View.GONE);
            warnTV.setText(R.string.c2c_thisorderhastimed);
            // Removes any appeal listener set by an earlier pass, so a timed-out banner does
            // nothing when tapped.
            warnTimeoutLayout.setOnClickListener(null);
        } else {
            warnTimeoutLayout.setVisibility(View.GONE);
        }
        // steps part
        View stepsPart = findViewById(R.id.layout_steps_part);
        PayMethodDetailCard payDetailCard = stepsPart.findViewById(R.id.pay_method_detail_card);
        // Without a pay method the detail card is left untouched.
        if (payMethod != null) {
            payDetailCard.setPayMethod(payMethod);
        }

        // advertise terms
        View advertiseTermLayout = findViewById(R.id.layout_advertise_terms);
        // Terms show only when an advertise detail with a non-empty note was passed in.
        if (advertiseDetail == null || TextUtils.isEmpty(advertiseDetail.note)) {
            advertiseTermLayout.setVisibility(View.GONE);
        } else {
            advertiseTermLayout.setVisibility(View.VISIBLE);
            TextView advertiseTermTV = findViewById(R.id.tv_advertise_terms);
            advertiseTermTV.setText(advertiseDetail.note);
        }

        // update bottom button status
        if (isAppealCancelOrderEnable()) {
            bottomButton.setText(R.string.c2c_cancelOrder);
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    showCancelOrderDialog(true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            bottomButton.setText(R.string.c2c_notifySeller);
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Analytics2.click(ANALYTICS_PAGE_NAME, "transferred_notify_seller");
                    ConfirmPayDialog dialog = new ConfirmPayDialog();
                    dialog.show();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    /**
     * Static entry point used by ConfirmPayDialog's confirm action to start the confirmation
     * request on the given activity.
     */
    public static void confirmPayment(OrderBuyPayActivity activity) {
        activity.requestPaymentConfirm();
    }

    /**
     * Sends a PUT with the order id as a URL query parameter and an empty JSON body. The loading
     * dialog shown first is cancelled in both the error and the success callback.
     */
    public final void requestPaymentConfirm() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>(1);
        map.put("orderId", String.valueOf(mOrderInfo.id));

        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-uni-trade/order/payment/confirm"), map);
        HttpUtils.putJson(
                url,
                new HashMap<>(),
                new CommonResponseCallback<OrderInfo>() {
                    @Override
                    public OrderInfo parseResponse(String body) {
                        // The response body is parsed as a whole OrderInfo, although only two of
                        // its fields are used on success.
                        return JsonUtil.fromJson(body, OrderInfo.class);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        // On failure the server's message is shown and the user stays on this
                        // screen, so they can confirm again.
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderInfo resultData, int httpCode) {
                        cancelLoadingDialog();
                        // Only the pay time and the status are copied into the existing order;
                        // every other local field, such as the amounts, is kept.
                        mOrderInfo.fiatPayTime = resultData.fiatPayTime;
                        mOrderInfo.status = resultData.status;
                        Analytics2.view("p2p_pay");
                        // The detail page is started with the updated order and pay method, and
                        // only then are the order screens closed.
                        OrderDetailActivity.start(OrderBuyPayActivity.this, mOrderInfo, mPayMethod);
                        finishAllOrderActivity();
                    }
                });
    }


    /**
     * Page name used for this screen's view event and its notify-seller click.
     */
    private static final String ANALYTICS_PAGE_NAME = "p2p_pay_the_seller";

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

    /**
     * Confirmation prompt shown before the payment is reported. Its title and message come from
     * string resources through mContext, and confirming first dismisses the dialog, then calls
     * confirmPayment on the outer activity.
     */
    public class ConfirmPayDialog extends CommonAlertDialog {
        public ConfirmPayDialog() {
            super(OrderBuyPayActivity.this);
        }

        @Override
        public String getTitle() {
            return mContext.getString(R.string.c2c_pleaseconfirmpay);
        }

        @Override
        public String getMessage() {
            return mContext.getString(R.string.c2c_ifyouclickconfirmbu);
        }

        @Override
        public void onClickBtnConfirm(Dialog dialog) {
            dismiss();
            OrderBuyPayActivity.confirmPayment(OrderBuyPayActivity.this);
        }
    }

}
