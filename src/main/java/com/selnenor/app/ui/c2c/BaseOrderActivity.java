/*
 * Base activity for C2C order screens that holds the current order and its appeal detail, reloads
 * both from the server on every resume and on IM order messages for the same order id, and lets
 * subclasses redraw through refreshUI and react through onOrderStatusChange. The fetches and
 * cancel actions do nothing while mOrderInfo is null. Cancelling goes through a confirm dialog and
 * then a PUT request. On success it closes the order screens and opens the screen that matches the
 * new status. An appeal options dialog offers a new appeal or the IM chat.
 */
package com.selnenor.app.ui.c2c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.analytics.Analytics2;
import app.c2c.C2COrderNavigator;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.AppealDetail;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.appeal.AppealBattleActivity;
import com.selnenor.app.ui.c2c.appeal.AppealCommitActivity;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.im.IMManager;
import com.selnenor.app.ui.c2c.widget.CommonAlertDialog;
import com.selnenor.app.ui.widget.CommonTopBar;
import app.im.ImOrderMessage;
import app.util.JsonUtil;
import app.log.Toast2;
import app.url.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseOrderActivity extends BaseActivity {

    protected final static boolean DEBUG = false;

    /**
     * The current order, whose id keys every request below; fetchOrderDetail replaces it with the
     * server copy.
     */
    protected OrderInfo mOrderInfo;
    /**
     * Latest appeal detail from fetchAppealDetail; it stays null until a fetch succeeds, which
     * isAppealCancelOrderEnable treats as not enabled.
     */
    protected AppealDetail mAppealDetail;
    protected AdvertiseDetail mAdvertiseDetail;
    protected UserPayMethodData mPayMethod;

    /**
     * Chat entry used by the appeal options dialog; the chat button only dismisses when this is
     * null.
     */
    protected IMEnterView mIMEnterView;
    protected CommonTopBar mTopBar;

    /**
     * Registered with the EventBus in onCreate and unregistered in onDestroy; the same instance
     * must be kept so unregister matches it.
     */
    public IMEventListener eventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventListener = new IMEventListener();
        EventBus.getDefault().register(eventListener);

        IMManager.get().resume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; without it the bus keeps the listener, and through
        // this inner class the activity, after destruction.
        EventBus.getDefault().unregister(eventListener);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both reloads run on each resume and return at once until mOrderInfo is set.
        fetchAppealDetail();
        fetchOrderDetail();
    }

    /**
     * Called after each successful order or appeal fetch; empty here, so subclasses redraw from
     * mOrderInfo and mAppealDetail.
     */
    public void refreshUI() {

    }

    public class IMEventListener {

        /**
         * Runs on the main thread; messages for other orders, or any message before mOrderInfo is
         * set, are ignored, and a match reloads both order and appeal.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onIMNotifyEvent(final ImOrderMessage message) {
            long orderId = message.orderId;

            if (mOrderInfo != null && mOrderInfo.id == orderId) {
                refreshOrderDetail(BaseOrderActivity.this);

                refreshAppealDetail(BaseOrderActivity.this);
            }
        }
    }

    /**
     * Static entry that calls the given activity's fetchAppealDetail; the IM listener uses it.
     */
    public static void refreshAppealDetail(BaseOrderActivity activity) {
        activity.fetchAppealDetail();
    }

    /**
     * GETs the appeal detail for the current order id, stores it and calls refreshUI; errors are
     * dropped, leaving the previous detail in place.
     */
    public final void fetchAppealDetail() {
        if (mOrderInfo == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // For an order id of 42 the query carries orderId=42.
        params.put("orderId", String.valueOf(mOrderInfo.id));

        String url = ApiUrls.getRealUrl("selnenor-uni-trade/order/appeal/detail");
        HttpUtils.get(url, params, new CommonResponseCallback<AppealDetail>() {

            @Override
            public void onError(SelnenorException e) {
            }

            @Override
            public void onSuccess(AppealDetail appealDetail, int id) {
                mAppealDetail = appealDetail;

                refreshUI();
            }

            @Override
            public AppealDetail parseResponse(String response) {
                return JsonUtil.fromJson(response, AppealDetail.class);
            }
        });
    }

    public static void refreshOrderDetail(BaseOrderActivity activity) {
        activity.fetchOrderDetail();
    }

    /**
     * Asks C2CManager for the order by id; on success, and only while the activity is neither
     * finishing nor destroyed, it swaps in the new order, redraws, then calls onOrderStatusChange
     * if the status changed. Errors are ignored.
     */
    public final void fetchOrderDetail() {
        if (mOrderInfo == null) {
            return;
        }

        C2CManager.getInstance().requestOrderDetail(mOrderInfo.id, new ResultCallback<OrderInfo>() {
            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public void onSuccess(OrderInfo orderInfo) {
                if (!isFinishing() && !isDestroyed()) {
                    // Compared before mOrderInfo is replaced, since afterwards both sides would be
                    // the same object; the match ignores case, so cancelled against Cancelled
                    // counts as no change.
                    boolean statusNoChange = orderInfo.status.equalsIgnoreCase(mOrderInfo.status);
                    mOrderInfo = orderInfo;

                    refreshUI();

                    if (!statusNoChange) {
                        onOrderStatusChange(orderInfo);
                    }
                }
            }
        });
    }

    /**
     * Hook run after refreshUI when a fetched order's status differs from the held one; empty
     * here.
     */
    public void onOrderStatusChange(OrderInfo orderInfo) {

    }

    public static void submitApplicantCancelStatic(BaseOrderActivity activity) {
        activity.submitApplicantCancel();
    }

    /**
     * Shows a loading dialog, then PUTs an empty JSON body with orderId in the query to the
     * applicant-cancel endpoint. On success it marks the order Cancelled locally, closes the order
     * screens and navigates by status. On failure it hides the dialog and shows the server's error
     * message.
     */
    public final void submitApplicantCancel() {
        if (this.mOrderInfo == null) {
            return;
        }

        showLoadingDialog();

        Map<String, String> params = new HashMap<>(1);
        params.put("orderId", String.valueOf(mOrderInfo.id));

        String url = ApiUrls.getRealUrl("selnenor-uni-trade/order/cancel-by-applicant");
        Map<String, Object> body = new HashMap<>();
        // addUrlParam puts orderId in the query string; the body map stays empty.
        HttpUtils.putJson(HttpUtils.addUrlParam(url, params), body, new CommonResponseCallback<Boolean>() {

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();

                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Boolean result, int id) {
                cancelLoadingDialog();

                // Set locally, without a refetch, so jumpByOrderStatus below picks the screen for
                // a cancelled order.
                mOrderInfo.status = "Cancelled";

                finishAllOrderActivity();

                C2COrderNavigator.jumpByOrderStatus(BaseOrderActivity.this, mOrderInfo);
            }

            @Override
            public Boolean parseResponse(String response) {
                // The body is not read; any parsed response counts as true.
                return true;
            }
        });
    }

    public static void cancelOrderStatic(BaseOrderActivity activity) {
        activity.submitCancel();
    }

    /**
     * Same flow as submitApplicantCancel against the plain cancel endpoint, sent when the dialog's
     * appealCancel flag is false.
     */
    public final void submitCancel() {
        if (this.mOrderInfo == null) {
            return;
        }

        showLoadingDialog();

        Map<String, String> params = new HashMap<>(1);
        params.put("orderId", String.valueOf(this.mOrderInfo.id));

        String url = ApiUrls.getRealUrl("selnenor-uni-trade/order/cancel");

        Map<String, Object> body = new HashMap<>();
        HttpUtils.putJson(HttpUtils.addUrlParam(url, params), body, new CommonResponseCallback<Boolean>() {

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();

                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Boolean result, int id) {
                cancelLoadingDialog();

                mOrderInfo.status = "Cancelled";

                finishAllOrderActivity();

                C2COrderNavigator.jumpByOrderStatus(BaseOrderActivity.this, mOrderInfo);
            }

            @Override
            public Boolean parseResponse(String response) {
                return true;
            }
        });
    }

    /**
     * Hands BaseOrderActivity to AppState as the parent class whose activities are to be finished;
     * both cancel flows call this before navigating.
     */
    public void finishAllOrderActivity() {
        AppState.getInstance().finishActivityOfParentCls(BaseOrderActivity.class);
    }

    /**
     * True only when a detail is loaded, this user made the appeal, and its status equals
     * PendingOrderCancel ignoring case.
     */
    public boolean isAppealCancelOrderEnable() {
        return mAppealDetail != null && mAppealDetail.isAppealMaker() && mAppealDetail.status.equalsIgnoreCase("PendingOrderCancel");
    }

    /**
     * With no appeal open it shows the options dialog; with one open it goes to the appeal battle
     * screen for the order.
     */
    public void onClickAppeal() {

        if (mOrderInfo == null) {
            return;
        }

        if (!mOrderInfo.isAppealing()) {
            new AppealOptionsDialog(this).show();
        } else {
            AppealBattleActivity.start(this, mOrderInfo);
        }
    }

    /**
     * The flag picks both the dialog's message and which cancel request its confirm button sends.
     */
    public void showCancelOrderDialog(boolean applicantCancelAppeal) {
        if (mOrderInfo != null) {
            new CancelOrderDialog(applicantCancelAppeal).show();
        }
    }

    /**
     * Dialog with close, start-appeal and chat buttons; each button dismisses the dialog before
     * acting.
     */
    public class AppealOptionsDialog extends BaseDialog {

        public AppealOptionsDialog(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_c2c_appeal_create;
        }

        @Override
        public void onCreateView(View view) {

            findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click instrumentation brackets each handler with enter and exit calls.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            findViewById(R.id.btn_appeal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();

                    // mOrderInfo is read at click time, not when the dialog was built.
                    AppealCommitActivity.startNewAppeal(BaseOrderActivity.this, mOrderInfo);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            findViewById(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();

                    if (mIMEnterView != null) {
                        mIMEnterView.openIMChat();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    /**
     * Confirm dialog for cancelling; appealCancel chooses the applicant-cancel request over the
     * plain one.
     */
    public class CancelOrderDialog extends CommonAlertDialog {

        public boolean appealCancel;

        public CancelOrderDialog(boolean appealCancel) {
            super(BaseOrderActivity.this);

            this.appealCancel = appealCancel;
        }

        @Override
        public String getTitle() {
            return mContext.getString(R.string.c2c_confirmcanc);
        }

        @Override
        public String getMessage() {
            // For an appeal cancel, a sell order (isBuy false) gets the confirm-cancelling text,
            // while a buy order or a null order gets the appeal cancel note.
            if (appealCancel) {
                if (mOrderInfo != null && !mOrderInfo.isBuy()) {
                    return mContext.getString(R.string.c2c_confirmCancelling);
                } else {
                    return mContext.getString(R.string.c2c_appealcancelnote);
                }
            } else {
                // A plain cancel shows two numbered warnings separated by a blank line.
                return "1. " + mContext.getString(R.string.c2c_cancelOrderWarn) + "\n\n" +
                        "2. " + mContext.getString(R.string.c2c_cancelOrderTip);
            }
        }

        @Override
        public int getMsgColor() {
            return R.color.text_h2;
        }

        @Override
        public void onClickBtnConfirm(Dialog dialog) {
            // Dismisses and logs the event before the request; the cancel methods then show their
            // own loading dialog.
            dialog.dismiss();
            Analytics2.event("cancel_order_confirm");

            if (appealCancel) {
                BaseOrderActivity.submitApplicantCancelStatic(BaseOrderActivity.this);
            } else {
                BaseOrderActivity.cancelOrderStatic(BaseOrderActivity.this);
            }
        }
    }

}
