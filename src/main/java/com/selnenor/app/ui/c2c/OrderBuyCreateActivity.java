/*
 * Shows a newly created buy order and its bottom actions. The order comes from the intent, and
 * three async requests fill in the rest: order detail (only when the order is incomplete), pay
 * method and advertise detail. Each success stores its result in the base-class fields mOrderInfo,
 * mPayMethod or mAdvertiseDetail and calls refreshUI, which redraws every card from those fields.
 * Make-payment hands the three objects to OrderBuyPayActivity, and the cancel buttons open the
 * cancel dialog. A status change to a listed value closes the order screens and moves to the
 * matching page.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.c2c.C2COrderNavigator;
import app.c2c.C2CUtils;
import app.net.callback.ResultCallback;
import app.util.DensityUtils;
import app.util.DrawableUtils2;
import decoration.DebouncedClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.c2c.order.OrderFaqCard;
import com.selnenor.app.ui.c2c.order.OrderInfoCard;
import com.selnenor.app.ui.c2c.order.OrderTopCard;
import com.selnenor.app.ui.c2c.order.PayMethodCard;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;

/**
 * Create-order screen for a buyer; it relies on the base class for the shared order fields, the
 * cancel dialog, the appeal-cancel rule and closing the order screens.
 */
@NBSInstrumented
public class OrderBuyCreateActivity extends BaseOrderActivity {

    // views
    public View normalButtonLayout;
    /**
     * Shown in place of normalButtonLayout whenever isAppealCancelOrderEnable is true, so only one
     * set of bottom actions is visible at a time.
     */
    public View appealCancelButton;


    /**
     * Precondition: loadPayMethod and loadAdvertiseDetail read mOrderInfo.id and
     * mOrderInfo.advertiseId, so they rely on the key_order_info extra having set mOrderInfo.
     */
    private void loadOrderFromIntent() {
        if (getIntent().hasExtra("key_order_info")) {
            mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
            if (TextUtils.isEmpty(mOrderInfo.makerNickName) || mOrderInfo.tradeTimeLimit == 0) {
                // 缺少maker昵称或交易时限时，请求订单详情后刷新显示
                loadOrderDetail(mOrderInfo.id);
            }
        }
        // These two requests are sent every time, whether or not the detail request above was
        // made; their results arrive separately through callbacks, each ending in refreshUI.
        loadPayMethod();
        loadAdvertiseDetail();
    }

    private void initViews() {
        mTopBar = findViewById(R.id.topbar);

        mIMEnterView = findViewById(R.id.iv_imview);
        // The IM view starts with the order from the intent; refreshUI later passes it newer data
        // through updateOrderInfo.
        mIMEnterView.setOrderInfo(mOrderInfo);

        findViewById(R.id.bottom_layout).setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15)));
        normalButtonLayout = findViewById(R.id.layout_btn_normal);
        findViewById(R.id.btn_cancel).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click(ANALYTICS_PAGE_NAME, "cancel");
                // The flag is false here and true from appealCancelButton; both paths log the same
                // "cancel" click.
                showCancelOrderDialog(false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_make_payment).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // mPayMethod and mAdvertiseDetail may still be null if their requests have not
                // returned; OrderBuyPayActivity.start then leaves out those extras.
                if (mOrderInfo != null) {
                    Analytics2.click(ANALYTICS_PAGE_NAME, "make_payment");
                    OrderBuyPayActivity.start(OrderBuyCreateActivity.this, mOrderInfo, mPayMethod, mAdvertiseDetail);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        appealCancelButton = findViewById(R.id.btn_appeal_cancel);
        appealCancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click(ANALYTICS_PAGE_NAME, "cancel");
                showCancelOrderDialog(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Called only after the view fields above are assigned, because refreshUI uses
        // normalButtonLayout and appealCancelButton without null checks.
        refreshUI();
    }


    /**
     * A null context or order returns without doing anything; FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing instance in the task to the front instead of stacking a new one.
     */
    public static void start(Context context, OrderInfo pOrderInfo) {
        if (context == null || pOrderInfo == null) {
            return;
        }
        Intent intent = new Intent(context, OrderBuyCreateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_order_info", pOrderInfo);
        context.startActivity(intent);
    }


    public final void loadAdvertiseDetail() {
        // Failures are ignored, so the advertise terms block stays hidden, because refreshUI hides
        // it while mAdvertiseDetail is null.
        C2CManager.getInstance().requestAdvertiseDetail(mOrderInfo.advertiseId, new ResultCallback<AdvertiseDetail>() {
            @Override
            public void onSuccess(AdvertiseDetail resultData) {
                mAdvertiseDetail = resultData;
                refreshUI();
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    public final void loadOrderDetail(long orderId) {
        // On success the whole mOrderInfo is replaced by the fetched order, not merged with the
        // one from the intent.
        C2CManager.getInstance().requestOrderDetail(orderId, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo resultData) {
                mOrderInfo = resultData;
                refreshUI();
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }


    public final void loadPayMethod() {
        // On error mPayMethod stays as it was, and refreshUI leaves the pay method card unchanged.
        C2CManager.getInstance().requestOrderPayMethod(mOrderInfo.id, new ResultCallback<UserPayMethodData>() {
            @Override
            public void onSuccess(UserPayMethodData resultData) {
                mPayMethod = resultData;
                refreshUI();
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Order data is read and requests are sent before the layout is inflated; initViews then
        // draws whatever is already available.
        loadOrderFromIntent();
        setContentView(R.layout.activity_c2c_order_buy_create);
        initViews();
        Analytics2.view(ANALYTICS_PAGE_NAME);
        NBSAppInstrumentation.activityCreateEndIns();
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
            // Forwards resume to the IM entry view, which initViews has always set by this point.
            mIMEnterView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void refreshUI() {
        // Reads each shared field once, so the whole pass works on the same three objects.
        final OrderInfo orderInfo = mOrderInfo;
        final UserPayMethodData payMethod = mPayMethod;
        final AdvertiseDetail advertiseDetail = mAdvertiseDetail;
        if (orderInfo == null) {
            return;
        }
        // im
        mIMEnterView.updateOrderInfo(orderInfo);
        // top card
        OrderTopCard topCard = findViewById(R.id.top_card_view);
        topCard.setOrderInfo(orderInfo);
        // seller card
        TextView sellerfirstLetter = findViewById(R.id.tv_seller_first);
        TextView sellerFullName = findViewById(R.id.tv_seller_full);
        String traderName = orderInfo.getTraderNickName();
        // The trader's first character, upper-cased, is the avatar letter, for example "bob" gives
        // "B"; substring(0, 1) needs a non-empty nickname.
        sellerfirstLetter.setText(traderName.substring(0, 1).toUpperCase());
        // The avatar color comes from C2CUtils.getHeadPortraitColor, keyed by the trader's last
        // user id number.
        sellerfirstLetter.setBackground(DrawableUtils2.createSolidDrawable(this, 14, C2CUtils.getHeadPortraitColor(orderInfo.getTraderLastUserIdNum())));
        sellerFullName.setText(traderName);
        // pay method
        PayMethodCard payMethodCard = findViewById(R.id.pay_method_card);
        // Until the pay method arrives, the card is left as it is rather than cleared.
        if (payMethod != null) {
            payMethodCard.setPayMethod(mOrderInfo, payMethod);
        }
        // order info
        OrderInfoCard orderInfoCard = findViewById(R.id.order_info_card);
        orderInfoCard.setOrderInfo(orderInfo);
        // advertise terms
        View advertiseTermLayout = findViewById(R.id.layout_advertise_terms);
        // The terms block shows only when an advertise detail exists and its note is non-empty.
        if (advertiseDetail == null || TextUtils.isEmpty(advertiseDetail.note)) {
            advertiseTermLayout.setVisibility(View.GONE);
        } else {
            advertiseTermLayout.setVisibility(View.VISIBLE);
            TextView advertiseTermTV = findViewById(R.id.tv_advertise_terms);
            advertiseTermTV.setText(advertiseDetail.note);
        }
        // FAQ
        OrderFaqCard orderFaqCard = findViewById(R.id.order_faq_card);
        orderFaqCard.setOrderInfo(orderInfo);
        // update bottom button status
        if (isAppealCancelOrderEnable()) {
            appealCancelButton.setVisibility(View.VISIBLE);
            normalButtonLayout.setVisibility(View.GONE);
        } else {
            appealCancelButton.setVisibility(View.GONE);
            normalButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrderStatusChange(OrderInfo pOrderInfo) {
        super.onOrderStatusChange(pOrderInfo);
        // Succeed closes all order screens and opens the result page; the other listed statuses
        // close them and let C2COrderNavigator choose the page; any unlisted status leaves this
        // screen open.
        if (pOrderInfo.status.equalsIgnoreCase("Succeed")) {
            finishAllOrderActivity();
            OrderBuyResultActivity.start(OrderBuyCreateActivity.this, pOrderInfo);
        } else if (pOrderInfo.status.equalsIgnoreCase("Pending_transfer_confirm")
                || pOrderInfo.status.equalsIgnoreCase("Transferring")
                || pOrderInfo.status.equalsIgnoreCase("Succeed")
                || pOrderInfo.status.equalsIgnoreCase("Cancelled")) {
            // navigate to proper page for other statuses
            finishAllOrderActivity();
            C2COrderNavigator.jumpByOrderStatus(this, pOrderInfo);
        }
    }


    /**
     * One page name is shared by the page view event and every click event on this screen.
     */
    private static final String ANALYTICS_PAGE_NAME = "p2p_order_created";

    /**
     * This and the remaining overrides only wrap the superclass calls with NBS instrumentation
     * hooks and add no behavior of their own.
     */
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
