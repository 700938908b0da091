/*
 * Renders the status card at the top of an order screen from one OrderInfo. The constructor
 * inflates the layout, makes both countdown lines call back into this card and colours their time
 * text. setOrderInfo stores the order and calls bindOrderState, which picks texts, countdowns,
 * icon size and the warning banner from the order's status and whether the user is buying. When
 * either countdown ends, onCountDownEnd rebinds the same stored order and then asks a hosting
 * BaseOrderActivity to refresh. Everything is driven by the shared orderInfo field, so
 * setOrderInfo must run before any countdown can end.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.c2c.BaseOrderActivity;

import decoration.DebouncedClickListener;

import app.util.currency.CurrencyUtils;

public class OrderTopCard extends LinearLayout implements CountDownTextView.CountDownEndListener {
    public CountDownTextView countDownPrimary;
    public CountDownTextView countDownSecondary;
    public ImageView stateImage;
    public ImageView warnArrow;
    public TextView warnMessage;
    public View warnLayout;
    public Context context;

    public OrderInfo orderInfo;

    public OrderTopCard(Context context) {
        this(context, null);
    }

    public OrderTopCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTopCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setOrientation(VERTICAL);
        this.context = context;
        View.inflate(context, R.layout.layout_c2c_order_top_card, this);
        countDownPrimary = findViewById(R.id.count_down_1);
        countDownSecondary = findViewById(R.id.count_down_2);
        // Both lines get the callback because the countdown moves between them. For a buyer it is
        // the primary line while payment is pending and the secondary line afterwards.
        countDownSecondary.setCallback(this);
        countDownPrimary.setCallback(this);
        countDownPrimary.setTimeColor(context.getResources().getColor(R.color.main));
        countDownSecondary.setTimeColor(context.getResources().getColor(R.color.main));
        stateImage = findViewById(R.id.img_top_state);
        warnLayout = findViewById(R.id.layout_warn);
        warnMessage = warnLayout.findViewById(R.id.tv_warn_msg);
        warnArrow = warnLayout.findViewById(R.id.img_warn_arrow);
    }

    /**
     * orderInfo must be set first, which setOrderInfo guarantees. status must also be non-null,
     * since equals is called on it. For a status not listed below, only the warning banner, its
     * arrow, the secondary text colour and both lines' visibility are reset; every other view
     * keeps its earlier content.
     */
    public final void bindOrderState() {
        OrderInfo order = orderInfo;
        boolean isBuy = order.isBuy();
        String coinCode = order.digitalCurrency;
        // These resets run first because later branches hide both lines or recolour the secondary
        // one. Without them, a rebind into another status would keep those changes.
        countDownPrimary.setVisibility(VISIBLE);
        countDownSecondary.setVisibility(VISIBLE);
        warnLayout.setVisibility(GONE);
        countDownSecondary.setTextColor(context.getResources().getColor(R.color.text_h3));
        if (order.status.equals("Succeed")) {
            countDownPrimary.setPlainText(context.getString(R.string.c2c_ordercompleted));
            int text = isBuy ? R.string.c2c_yousuccess : R.string.c2c_youhavesuccessf;
            countDownSecondary.setPlainText(context.getString(text, CurrencyUtils.scaleValueToRawStr(coinCode, order.digitalAmountEv), coinCode));
            stateImage.setImageResource(R.drawable.c2c_success);
            // The icon size depends on the state, 38dp for success and 27dp for cancel. The
            // existing params are edited and set again so the view is measured at the new size.
            ViewGroup.LayoutParams params = stateImage.getLayoutParams();
            params.height = DensityUtils.dp2px(38);
            params.width = DensityUtils.dp2px(38);
            stateImage.setLayoutParams(params);
            stateImage.setVisibility(VISIBLE);
        } else if (order.status.equals("Cancelled")) {
            countDownPrimary.setPlainText(context.getString(R.string.c2c_ordercancelled));
            int text;
            // cancelType must be non-null here. "timeout" and "manual" pick their own messages,
            // and any other value falls back to the generic cancelled text.
            if (order.cancelType.equals("timeout")) {
                text = R.string.c2c_systemCancel;
            } else if (order.cancelType.equals("manual")) {
                text = R.string.c2c_manuaCancel;
            } else {
                text = R.string.c2c_orderhasbe;
            }
            countDownSecondary.setPlainText(context.getString(text));
            stateImage.setImageResource(R.drawable.c2c_cancel);
            ViewGroup.LayoutParams params = stateImage.getLayoutParams();
            params.height = DensityUtils.dp2px(27);
            params.width = DensityUtils.dp2px(27);
            stateImage.setLayoutParams(params);
            stateImage.setVisibility(VISIBLE);
        } else if (order.status.equals("Pending_payment")) {
            // Only the primary line counts down, for both sides, using the fiat payment deadline.
            long endTime = order.getFiatPayLimitTime();
            if (isBuy) {
                countDownPrimary.setCountDownFormat(R.string.c2c_paythesell, endTime);
                countDownSecondary.setPlainText(R.string.c2c_completeFiatPay);
            } else {
                // The seller text gets a ": %s" suffix so it can serve as the countdown format,
                // while the buyer side passes a resource id directly.
                countDownPrimary.setCountDownFormat(context.getString(R.string.c2c_waitingforb) + ": %s", endTime);
                countDownSecondary.setPlainText(R.string.c2c_waitBuyerPay);
            }
            countDownSecondary.setTextColor(context.getResources().getColor(R.color.downColor));
        } else if (order.status.equals("Pending_transfer_confirm")) {
            long endTime = order.getReleaseCryptoLimitTime();
            // The deadline check is taken once, at bind time. If endTime is already past, for
            // example on reopening a late order, the banner shows at once. A rebind from
            // onCountDownEnd computes it again.
            boolean showWarn = System.currentTimeMillis() >= endTime;
            if (isBuy) {
                countDownPrimary.setPlainText(R.string.c2c_youhavepaidand);
                countDownSecondary.setCountDownFormat(R.string.c2c_sellershouldrelea, endTime);
                if (showWarn) {
                    warnMessage.setText(R.string.c2c_sellerhas);
                    warnLayout.setVisibility(VISIBLE);
                }
            } else {
                countDownPrimary.setCountDownFormat(R.string.c2c_pleaseele, endTime);
                countDownSecondary.setPlainText(R.string.c2c_pleaseeletaht);
                if (showWarn) {
                    warnMessage.setText(R.string.c2c_theorderha);
                    warnLayout.setVisibility(VISIBLE);
                }
            }
        } else if (order.status.equals("Transferring")) {
            // This is the only branch that hides the state icon. The two pending branches leave it
            // as it was.
            stateImage.setVisibility(GONE);
            long endTime = order.getReleaseCryptoLimitTime();
            boolean showWarn = System.currentTimeMillis() >= endTime;
            if (isBuy) {
                countDownPrimary.setPlainText(R.string.c2c_theseller);
                countDownSecondary.setCountDownFormat(context.getString(R.string.c2c_sellercurre) + ": %s", endTime);
            } else {
                // A seller sees neither line in this state, so only the banner remains if the
                // deadline has passed.
                countDownPrimary.setVisibility(GONE);
                countDownSecondary.setVisibility(GONE);
            }
            if (showWarn) {
                warnMessage.setText(R.string.c2c_theorderha);
                warnLayout.setVisibility(VISIBLE);
            }
        }
        // This check runs after the status branches, so an appeal replaces any timeout message in
        // the banner. It is the only path that shows the arrow and makes the banner clickable.
        if (order.isAppealing()) {
            warnLayout.setVisibility(VISIBLE);
            warnMessage.setText(R.string.c2c_thisorderiscurr);
            warnArrow.setVisibility(VISIBLE);
            warnLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // The tap is forwarded only when the card sits in a BaseOrderActivity. In any
                    // other context nothing happens apart from the instrumentation calls.
                    if (context instanceof BaseOrderActivity) {
                        ((BaseOrderActivity) context).onClickAppeal();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            warnArrow.setVisibility(GONE);
            // The listener is cleared so that a banner shown only for a timeout does not react to
            // taps left over from an earlier appeal bind.
            warnLayout.setOnClickListener(null);
        }
    }

    @Override
    public void onCountDownEnd() {
        // The card rebinds before the activity refresh, so it already shows the post-deadline
        // state.
        bindOrderState();
        if (context instanceof BaseOrderActivity) {
            ((BaseOrderActivity) context).refreshUI();
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // A null order is ignored, and the card keeps showing the previous one.
        if (orderInfo == null) {
            return;
        }
        this.orderInfo = orderInfo;
        bindOrderState();
    }

}
