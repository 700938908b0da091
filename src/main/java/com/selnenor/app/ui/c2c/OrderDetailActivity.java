/*
 * Shows one C2C order's detail screen and keeps it in step with the order's status, payment method
 * and feedback from both sides. The order and payment method arrive as serialized launch extras.
 * If no payment method was passed, it is requested by order id, and the feedback record is fetched
 * whenever an order is present; each callback stores its result and calls refreshUI. refreshUI is
 * the single rebuild point: it reads the inherited order and payment fields plus comment and
 * editingFeedback, then sets the title, cards, feedback panels, appeal link and bottom button from
 * the status string.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.DrawableUtils2;
import app.util.JsonUtil;
import app.util.TimeUtils;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.log.Toast2;
import app.c2c.C2COrderNavigator;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.OrderComment;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.c2c.order.CountDownTextView;
import com.selnenor.app.ui.c2c.order.OrderFaqCard;
import com.selnenor.app.ui.c2c.order.OrderInfoCard;
import com.selnenor.app.ui.c2c.order.OrderTopCard;
import com.selnenor.app.ui.c2c.order.PayMethodCard;
import com.selnenor.app.ui.c2c.widget.EvaluationView;

import java.util.HashMap;

@NBSInstrumented
public class OrderDetailActivity extends BaseOrderActivity {

    /**
     * Latest feedback record for this order, filled by fetchComment or postFeedback; it stays null
     * until one arrives, and both bind methods return without touching their panel while it is
     * null.
     */
    public OrderComment comment;
    /**
     * True while the user has asked to change their own feedback; it makes bindMyEvaluation offer
     * both choices again, and a successful postFeedback sets it back to false.
     */
    public boolean editingFeedback;

    /**
     * Reads the order and payment method from the launch intent and starts the loads that need
     * them. It runs in onCreate before setContentView, so the refreshUI calls from those callbacks
     * rely on the layout being set by the time they fire. With no order extra, nothing is
     * requested and refreshUI returns early.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_order_info")) {
            mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("key_order_info");
        }
        if (intent.hasExtra("key_pay_method")) {
            mPayMethod = (UserPayMethodData) getIntent().getSerializableExtra("key_pay_method");
        }

        // The payment method is requested only when the launcher did not pass one, and only if
        // there is an order id to ask with.
        if (mPayMethod == null && mOrderInfo != null) {
            requestPayMethod();
        }
        if (mOrderInfo != null) {
            fetchComment();
        }
    }

    /**
     * Binds the inherited top bar and chat entry view, gives the bottom bar a shadow card
     * background with a 15 dp value, then draws everything once through refreshUI.
     */
    private void initViews() {
        mTopBar = findViewById(R.id.topbar);
        mIMEnterView = findViewById(R.id.iv_imview);
        mIMEnterView.setOrderInfo(mOrderInfo);

        View bottomLayout = findViewById(R.id.bottom_layout);
        bottomLayout.setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15.0F)));

        refreshUI();
    }

    /**
     * Sends the user's positive (true) or negative (false) feedback as JSON, with a loading dialog
     * until the reply. On success the reply replaces comment and edit mode ends, so the panel
     * shows the chosen answer. On error the message is shown and the previous state is kept.
     */
    private void postFeedback(boolean goodFlag) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", mOrderInfo.id);
        param.put("goodFlag", goodFlag);
        showLoadingDialog();
        // This path is shared with fetchComment, which uses GET; parseResponse turns the raw body
        // into the OrderComment handed to onSuccess.
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-uni-trade/order/comment"), param, new CommonResponseCallback<OrderComment>() {
            @Override
            public void onSuccess(OrderComment response, int id) {
                cancelLoadingDialog();
                editingFeedback = false;
                comment = response;
                refreshUI();
            }

            @Override
            public OrderComment parseResponse(String real) {
                return JsonUtil.fromJson(real, OrderComment.class);
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
                cancelLoadingDialog();
            }
        });
    }

    /**
     * Loads the payment method by order id through C2CManager and redraws when it arrives. The
     * error callback does nothing, so mPayMethod stays null and refreshUI leaves the payment card
     * unfilled.
     */
    private void requestPayMethod() {
        C2CManager.getInstance().requestOrderPayMethod(mOrderInfo.id, new ResultCallback<UserPayMethodData>() {
            @Override
            public void onSuccess(UserPayMethodData result) {
                mPayMethod = result;
                refreshUI();
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });
    }

    /**
     * Adds each extra only when it is non-null, so the hasExtra checks in loadIntentData see
     * exactly what was supplied. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this
     * screen forward and closes the activities above it, instead of stacking a second copy.
     */
    public static void start(Context context, OrderInfo orderInfo, UserPayMethodData payMethodData) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        if (orderInfo != null) {
            intent.putExtra("key_order_info", orderInfo);
        }
        if (payMethodData != null) {
            intent.putExtra("key_pay_method", payMethodData);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Gets the feedback record with the order id sent as a string. The error callback does
     * nothing, so comment keeps its previous value.
     */
    public final void fetchComment() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", String.valueOf(mOrderInfo.id));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/comment"), param, new CommonResponseCallback<OrderComment>() {
            @Override
            public void onError(SelnenorException error) {

            }

            @Override
            public OrderComment parseResponse(String real) {
                return JsonUtil.fromJson(real, OrderComment.class);
            }

            @Override
            public void onSuccess(OrderComment response, int id) {
                // 数据保存到实例中
                comment = response;
                // 更新页面
                refreshUI();
            }
        });
    }

    /**
     * Fills the panel for the current user's own feedback. Every child is hidden and every click
     * listener cleared first, because refreshUI calls this again on each update. If feedback was
     * already given and is not being edited, only the chosen option shows, along with the edit row
     * and its time. Otherwise both options show unselected, and a tap posts that choice.
     */
    public final void bindMyEvaluation(View root) {
        if (comment == null) {
            return;
        }

        root.setVisibility(View.VISIBLE);

        TextView tv_title = root.findViewById(R.id.tv_title);
        tv_title.setText(R.string.c2c_feedbackhow);
        EvaluationView right = root.findViewById(R.id.evaluation_positive);
        EvaluationView wrong = root.findViewById(R.id.evaluation_negative);
        View editLayout = root.findViewById(R.id.layout_edit);
        TextView tvTime = editLayout.findViewById(R.id.tv_time);

        View noneView = root.findViewById(R.id.tv_none);
        right.setVisibility(View.GONE);
        wrong.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        noneView.setVisibility(View.GONE);
        right.setOnClickListener(null);
        wrong.setOnClickListener(null);
        editLayout.setOnClickListener(null);

        // Example: with currentUserFeedback true, currentUserGoodFlag false and editingFeedback
        // false, only the negative view shows, in its selected state, plus the edit row.
        if (!editingFeedback && comment.currentUserFeedback) {
            if (comment.currentUserGoodFlag) {
                right.setState(true, true);
                right.setVisibility(View.VISIBLE);
            } else {
                wrong.setState(false, true);
                wrong.setVisibility(View.VISIBLE);
            }
            editLayout.setVisibility(View.VISIBLE);
            // Tapping the edit row turns on edit mode and redraws, so the next call takes the else
            // branch and offers both options.
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    editingFeedback = true;
                    refreshUI();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tvTime.setText(TimeUtils.timeStr(comment.currentUserFeedbackTime, "MM-dd-yyyy HH:mm:ss"));
        } else {
            right.setState(true, false);
            right.setVisibility(View.VISIBLE);
            wrong.setState(false, false);
            wrong.setVisibility(View.VISIBLE);

            right.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    postFeedback(true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            wrong.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    postFeedback(false);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Fills the panel for the other party's feedback. When they have given it, one selected option
     * shows with its time; otherwise only the "none" view shows. No click listeners are set here.
     */
    public final void bindCounterPartyEvaluation(View root) {
        if (comment == null) {
            return;
        }

        root.setVisibility(View.VISIBLE);

        TextView tv_title = root.findViewById(R.id.tv_title);
        tv_title.setText(R.string.c2c_feedbackco);
        EvaluationView right = root.findViewById(R.id.evaluation_positive);
        EvaluationView wrong = root.findViewById(R.id.evaluation_negative);
        View editLayout = root.findViewById(R.id.layout_edit);
        TextView tvTime = editLayout.findViewById(R.id.tv_time);

        View noneView = root.findViewById(R.id.tv_none);
        right.setVisibility(View.GONE);
        wrong.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        noneView.setVisibility(View.GONE);

        if (comment.counterPartyFeedback) {
            if (comment.counterPartyGoodFlag) {
                right.setState(true, true);
                right.setVisibility(View.VISIBLE);
                wrong.setVisibility(View.GONE);
            } else {
                wrong.setState(false, true);
                wrong.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);
            }
            editLayout.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.timeStr(comment.counterPartyFeedbackTime, "MM-dd-yyyy HH:mm:ss"));
        } else {
            noneView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Intent data is read before the layout is set, and initViews runs after both, since it passes
     * mOrderInfo to the chat view and calls refreshUI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        this.loadIntentData();
        this.setContentView(R.layout.activity_c2c_order_detail);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * After the base class handles the change, a Succeed status on a buy order closes all order
     * screens and opens the buy result screen. Whether the order is a buy comes from the stored
     * mOrderInfo. Any other Succeed, and any Cancelled, closes them and lets C2COrderNavigator
     * choose the next screen. Other statuses leave this screen open. These checks ignore case,
     * unlike those in refreshUI.
     */
    @Override
    public void onOrderStatusChange(OrderInfo orderInfo) {
        super.onOrderStatusChange(orderInfo);
        if (orderInfo.status.equalsIgnoreCase("Succeed") && mOrderInfo.isBuy()) {
            finishAllOrderActivity();
            OrderBuyResultActivity.start(this, orderInfo);
        } else if (orderInfo.status.equalsIgnoreCase("Succeed") || orderInfo.status.equalsIgnoreCase("Cancelled")) {
            finishAllOrderActivity();
            C2COrderNavigator.jumpByOrderStatus(this, orderInfo);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Forwards resume to the chat entry view only once initViews has bound it.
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

    /**
     * Rebuilds the screen from mOrderInfo, mPayMethod, comment and editingFeedback, returning at
     * once when there is no order. Statuses are matched case-sensitively against Succeed,
     * Cancelled, Pending_transfer_confirm and Transferring; any other value leaves the title
     * unchanged and falls into the default branches below.
     */
    @Override
    public void refreshUI() {
        OrderInfo orderInfo = mOrderInfo;
        UserPayMethodData payMethodData = mPayMethod;
        if (orderInfo == null) {
            return;
        }
        // mine is true for a buy order and chooses between the two Pending_transfer_confirm
        // titles.
        boolean mine = orderInfo.isBuy();
        boolean appealing = orderInfo.isAppealing();

        // 顶部布局
        if (orderInfo.status.equals("Succeed")) {
            mTopBar.setTitle(getString(R.string.startupSuccessful));
        } else if (orderInfo.status.equals("Cancelled")) {
            mTopBar.setTitle(getString(R.string.c2c_cancelled));
        } else if (orderInfo.status.equals("Pending_transfer_confirm")) {
            if (mine) {
                mTopBar.setTitle(getString(R.string.c2c_ordercre));
            } else {
                mTopBar.setTitle(getString(R.string.c2c_releaserom));
            }
        } else if (orderInfo.status.equals("Transferring")) {
            mTopBar.setTitle(getString(R.string.c2c_releasinrypto));
        }

        OrderTopCard topCard = findViewById(R.id.top_card_view);
        topCard.setOrderInfo(orderInfo);

        // 订单信息
        OrderInfoCard orderInfoCard = findViewById(R.id.order_info_card);
        orderInfoCard.setOrderInfo(orderInfo);

        // 支付方式
        PayMethodCard payMethodCard = findViewById(R.id.pay_method_card);
        // For a finished or cancelled order, the payment method moves into the info card. For the
        // two in-transfer statuses, the separate card is hidden. For any other status, the card is
        // filled only once the payment method is known.
        if (orderInfo.status.equals("Succeed") || orderInfo.status.equals("Cancelled")) {
            // 完成订单时 付款方式部分隐藏
            payMethodCard.setVisibility(View.GONE);
            orderInfoCard.setPaymentMethod(payMethodData);
        } else if (orderInfo.status.equals("Pending_transfer_confirm") || orderInfo.status.equals("Transferring")) {
            payMethodCard.setVisibility(View.GONE);
        } else {
            if (payMethodData != null) {
                payMethodCard.setPayMethod(mOrderInfo, payMethodData);
            }
        }

        // 评价
        if (orderInfo.status.equals("Succeed")) {
            bindMyEvaluation(findViewById(R.id.my_evaluation));
            bindCounterPartyEvaluation(findViewById(R.id.other_evaluation));
        }

        // Faq 相关问题
        OrderFaqCard faqCard = findViewById(R.id.order_faq_card);
        faqCard.setOrderInfo(orderInfo);

        // 订单关闭 或者订单完成 都显示申诉状态按钮
        TextView tvAppeal = findViewById(R.id.tv_appeal);
        // A finished or cancelled order gets an appeal link unless an appeal is already running.
        if (orderInfo.status.equals("Succeed") || orderInfo.status.equals("Cancelled")) {
            if (appealing) {
                tvAppeal.setVisibility(View.GONE);
            } else {
                tvAppeal.setVisibility(View.VISIBLE);
                tvAppeal.setText(R.string.c2c_appealopen);
                tvAppeal.setVisibility(View.VISIBLE);
                tvAppeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onClickAppeal();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        } else {
            tvAppeal.setVisibility(View.GONE);
        }

        // 底部按钮
        View bottomLayout = findViewById(R.id.bottom_layout);
        // The bottom bar for in-transfer orders has three outcomes. During an appeal, it shows a
        // cancel-order button if isAppealCancelOrderEnable allows it, and otherwise no bar. Past
        // the release deadline, it shows an appeal button. Before the deadline, it shows a grey
        // countdown with no click action.
        if (orderInfo.status.equals("Pending_transfer_confirm") || orderInfo.status.equals("Transferring")) {
            long limitTime = mOrderInfo.getReleaseCryptoLimitTime();
            long currentTime = System.currentTimeMillis();
            // Example: with a deadline of 12:00:00 and a current time of 12:00:05, overTime is
            // true and the appeal button appears; at 11:59:00 the countdown runs for one more
            // minute instead.
            boolean overTime = currentTime >= limitTime;
            CountDownTextView appealView = findViewById(R.id.appeal_countdown);
            // 订单申诉中
            if (appealing) {
                if (isAppealCancelOrderEnable()) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    appealView.setBackground(DrawableUtils2.createSolidDrawable(this, 8.0F, getResources().getColor(R.color.main)));
                    appealView.setPlainText(R.string.c2c_cancelOrder);
                    appealView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            showCancelOrderDialog(true);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    // These returns end refreshUI; the bottom bar is the last section, so nothing
                    // after it is skipped.
                    return;
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    return;
                }
            }

            // 应该放款时间已经超时
            if (overTime) {
                bottomLayout.setVisibility(View.VISIBLE);
                appealView.setPlainText(getString(R.string.c2c_appealopen));
                appealView.setBackground(DrawableUtils2.createSolidDrawable(this, 8.0F, getResources().getColor(R.color.main)));
                appealView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onClickAppeal();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return;
            }

            bottomLayout.setVisibility(View.VISIBLE);
            appealView.setCountDownFormat(getString(R.string.c2c_appealwait), limitTime);
            appealView.setBackground(DrawableUtils2.createSolidDrawable(this, 8.0F, getResources().getColor(R.color.text_h4)));
            appealView.setOnClickListener(null);
            // When the countdown reaches the deadline it redraws; the overTime check then holds,
            // and the bar switches to the appeal button.
            appealView.setCallback(new CountDownTextView.CountDownEndListener() {
                @Override
                public void onCountDownEnd() {
                    refreshUI();
                }
            });
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the touch to the NBS agent before normal dispatch. The key and lifecycle overrides
     * below wrap the base calls with the agent's markers in the same way.
     */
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
