/*
 * Renders one past C2C order as a list card. setOrderInfo stores the order, detaches and stops the
 * previous countdown, then calls bindOrderData. bindOrderData fills in the side, currency, status
 * badge, amounts, counterparty avatar and creation time. For the two pending states the card
 * counts down to the payment or release deadline and shows a timeout label once it passes; the
 * countdown's end callback reruns bindOrderData on the same stored order. Tapping the card hands
 * the current order to C2COrderNavigator.jumpByOrderStatus.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.c2c.C2COrderNavigator;
import app.c2c.C2CUtils;

import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.OrderInfo;

import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import decoration.DebouncedClickListener;

import app.util.DrawableUtils2;
import app.util.TimeUtils;

/**
 * Description: 历史订单item
 */
public class HistoryOrderCard extends FrameLayout {

    public Context context;
    public OrderInfo orderInfo;
    public TextView buySellView;// 买入和卖出
    public TextView currencyView;// 币种
    public TextView orderStateView;// 订单状态
    public ImageView appealImage;// 申述
    public TextView priceView;// 单价
    public TextView cryptoAmountView;// 加密货币数量
    public TextView fiatAmountView;// 法币购买数量
    public TextView nameFirstView; //第一个名字
    public TextView nameFullView;
    public TextView createTimeView; // 创建时间
    public View countTimeLayout; // 倒计时Layout
    public View countdownLayout; // 倒计时正常显示正常
    public CountDownTextView countDownView; // 倒计时
    public View timeoutView; // 倒计时结束超时

    public HistoryOrderCard(Context context) {
        this(context, null);
    }

    public HistoryOrderCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the card layout into this frame and caches the child views once. The countdown text
     * color is set to the main color here because binding never changes it.
     */
    public HistoryOrderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        View.inflate(context, R.layout.layout_c2c_order_history_card, this);
        buySellView = findViewById(R.id.tv_buy_sell);
        currencyView = findViewById(R.id.tv_currency);
        orderStateView = findViewById(R.id.tv_order_state);
        appealImage = findViewById(R.id.img_appeal);
        priceView = findViewById(R.id.tv_price);
        cryptoAmountView = findViewById(R.id.tv_crypto_amount);
        fiatAmountView = findViewById(R.id.tv_fiat_amount);
        nameFirstView = findViewById(R.id.tv_name_first);
        nameFullView = findViewById(R.id.tv_name_full);
        createTimeView = findViewById(R.id.tv_create_time);
        countTimeLayout = findViewById(R.id.layout_count_time);
        countdownLayout = findViewById(R.id.layout_countdown);
        countDownView = findViewById(R.id.count_down_view);
        countDownView.setTimeColor(context.getResources().getColor(R.color.main));
        timeoutView = findViewById(R.id.tv_timeout);
    }

    /**
     * Clearing the end listener and stopping the count before rebinding keeps a countdown armed
     * for a previously bound order from calling back into this card. bindOrderData installs a
     * fresh listener only when the new order is pending.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        this.countDownView.setCallback(null);
        this.countDownView.stopCount();
        bindOrderData();
    }

    /**
     * Needs orderInfo to be set, with a non-null status and a trader nickname of at least one
     * character.
     */
    public final void bindOrderData() {
        OrderInfo order = orderInfo;
        boolean isBuy = order.isBuy();
        String digitCurrency = order.digitalCurrency;
        String status = order.status;
        buySellView.setText(context.getString(isBuy ? R.string.orderBuy : R.string.orderSell));
        buySellView.setTextColor(context.getResources().getColor(isBuy ? R.color.upColor : R.color.downColor));
        currencyView.setText(digitCurrency);
        // Hidden first so that only the two pending branches below reveal it. Otherwise a card
        // reused from a pending order for a finished one would keep showing the timer.
        countTimeLayout.setVisibility(View.GONE);
        appealImage.setVisibility(order.isAppealing() ? VISIBLE : GONE);
        boolean timeout = false;
        // Orange badge defaults, kept by both pending states and by any status not matched below.
        int bgColor = Color.parseColor("#FFF2E4");
        int textColor = Color.parseColor("#FDA23F");
        if (status.equals("Pending_payment")) {//待付款
            orderStateView.setText(R.string.c2c_pendingpayment);
            countTimeLayout.setVisibility(View.VISIBLE);
            long limitTime = order.getFiatPayLimitTime();
            // The deadline is compared in epoch milliseconds. For example, a limit of 1,000,000
            // with the clock at 1,000,500 counts as timed out, so the timeout label replaces the
            // countdown straight away.
            timeout = System.currentTimeMillis() >= limitTime;
            countDownView.setCountDownFormat(limitTime);
            // When the timer ends the card rebinds. The clock is then at or past limitTime, so
            // this branch takes the timeout path and swaps in the timeout label.
            countDownView.setCallback(new CountDownTextView.CountDownEndListener() {
                @Override
                public void onCountDownEnd() {
                    bindOrderData();
                }
            });
            if (timeout) {
                countdownLayout.setVisibility(View.GONE);
                timeoutView.setVisibility(VISIBLE);
            } else {
                countdownLayout.setVisibility(View.VISIBLE);
                timeoutView.setVisibility(View.GONE);
            }
        } else if (status.equals("Pending_transfer_confirm") || status.equals("Transferring")) {//待放币
            orderStateView.setText(status.equals("Pending_transfer_confirm") ? R.string.c2c_pendingcrypt : R.string.c2c_releasinrypto);
            countTimeLayout.setVisibility(View.VISIBLE);
            long limitTime = order.getReleaseCryptoLimitTime();
            timeout = System.currentTimeMillis() >= limitTime;
            countDownView.setCountDownFormat(limitTime);
            countDownView.setCallback(new CountDownTextView.CountDownEndListener() {
                @Override
                public void onCountDownEnd() {
                    bindOrderData();
                }
            });
            if (timeout) {
                countdownLayout.setVisibility(View.GONE);
                timeoutView.setVisibility(VISIBLE);
            } else {
                countdownLayout.setVisibility(View.VISIBLE);
                timeoutView.setVisibility(View.GONE);
            }
        } else if (status.equals("Succeed")) {//成功
            bgColor = context.getResources().getColor(R.color.upColor);
            orderStateView.setText(R.string.c2c_completed);
            textColor = Color.WHITE;
        } else if (status.equals("Cancelled")) {//已取消
            bgColor = context.getResources().getColor(R.color.theme_bgColor);
            textColor = context.getResources().getColor(R.color.text_h4);
            orderStateView.setText(R.string.orderCanceled);
        }
        // The badge background and text take the colors chosen by the status branch above.
        orderStateView.setBackground(DrawableUtils2.createSolidDrawable(context, 4.0F, bgColor));
        orderStateView.setTextColor(textColor);
        priceView.setText(C2CUtils.getFiatUnit(order.fiatCurrency) + FiatCurrencyUtils.scaleValueToRawStr(order.enlargePrice));
        cryptoAmountView.setText(CurrencyUtils.scaleValueToRawStr(digitCurrency, order.digitalAmountEv) + " " + digitCurrency);
        fiatAmountView.setText(C2CUtils.getFiatUnit(order.fiatCurrency) + FiatCurrencyUtils.scaleValueToRawStr(order.fiatAmountEv));
        //名字显示
        String traderNickName = order.getTraderNickName();
        // The avatar letter is the uppercased first character of the nickname, so "bob" shows "B".
        // An empty nickname would make substring throw.
        nameFirstView.setText(traderNickName.substring(0, 1).toUpperCase());
        // The avatar color comes from C2CUtils.getHeadPortraitColor applied to the trader's
        // user-id number.
        nameFirstView.setBackground(DrawableUtils2.createSolidDrawable(context, 14.0F, C2CUtils.getHeadPortraitColor(order.getTraderLastUserIdNum())));
        nameFullView.setText(traderNickName);
        //创建时间显示
        createTimeView.setText(TimeUtils.timeStr(order.createTime, "MM-dd-yyyy HH:mm:ss"));
        // The listener is replaced on every bind and reads the orderInfo field at click time. A
        // tap therefore routes with the order most recently passed to setOrderInfo.
        setOnClickListener(new DebouncedClickListener() {

            @Override
            public void doClick(View v) {
                C2COrderNavigator.jumpByOrderStatus(context, orderInfo);
            }
        });
    }

}
