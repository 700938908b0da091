/*
 * Shows a numbered FAQ list for an order, chosen by the order's status together with its buy or
 * sell side. setOrderInfo picks the question and answer string resources for that pair and wraps
 * them in FaqEntry objects. It then clears the container and appends one FaqItemView per entry
 * through addFaqItem. The last bound order is kept only to skip rebuilding when neither status nor
 * side has changed.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

/**
 * Description: 订单FAQ item
 */
public class OrderFaqCard extends LinearLayout {

    public Context context;
    public OrderInfo orderInfo;
    public LinearLayout contentContainer;

    public OrderFaqCard(Context context) {
        this(context, null);
    }

    public OrderFaqCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set to vertical so the inflated FAQ layout stacks; contentContainer is the only child the
     * card rewrites later.
     */
    public OrderFaqCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        View.inflate(context, R.layout.layout_c2c_order_faq_card, this);
        contentContainer = findViewById(R.id.content_container);
    }

    /**
     * Rebuilds the list only when the status or the buy/sell side differs from the last bound order.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        // A null order is ignored and the current list stays on screen.
        if (orderInfo == null) return;
        // The check compares values, not identity. A fresh OrderInfo object with the same status
        // and side, such as a refreshed "Succeed" buy order, leaves the list untouched.
        if (this.orderInfo != null && this.orderInfo.status.equals(orderInfo.status)
                && this.orderInfo.isBuy() == orderInfo.isBuy()) return;
        this.orderInfo = orderInfo;
        boolean isBuy = orderInfo.isBuy();
        // Filled by the status branches below. A status outside the four handled leaves it empty,
        // so the container is just cleared.
        List<FaqEntry> data = new ArrayList<>();
        if (orderInfo.status.equals("Pending_payment")) {//待付款
            boolean buy = isBuy;
            if (buy) {
                data.add(new FaqEntry(R.string.c2c_howDoMakePaym, R.string.c2c_pleaseCompPaym));
                data.add(new FaqEntry(R.string.c2c_isItSafe, R.string.c2c_theAdHasFrozen));
                data.add(new FaqEntry(R.string.c2c_whatShouldLookOut, R.string.c2c_pleaseEnsureThePayee));
                data.add(new FaqEntry(R.string.c2c_whatDoIfFailed, R.string.c2c_pleaseContactSeller));
                data.add(new FaqEntry(R.string.c2c_whatIfDontWantTrade, R.string.c2c_youCanSelectCancel));
            } else {
                data.add(new FaqEntry(R.string.c2c_canIReleaseAdvance, R.string.c2c_noRemNeverRelease));
                data.add(new FaqEntry(R.string.c2c_theOrderStatusWaiting, R.string.c2c_theBuyerFails));
            }
        } else if (orderInfo.status.equals("Pending_transfer_confirm")) {//待确认
            if (isBuy) {
                data.add(new FaqEntry(R.string.c2c_whatIfAProblem, R.string.c2c_pleaseVerifyTheInfo));
                data.add(new FaqEntry(R.string.c2c_whatIfDontMatch, R.string.c2c_contactOtherPartyForRefund));
                data.add(new FaqEntry(R.string.c2c_thereWasAnError, R.string.c2c_bothPartiesShall));
            } else {
                data.add(new FaqEntry(R.string.c2c_theOrderStatusPaid, R.string.c2c_youCanContactBuyer));
                data.add(new FaqEntry(R.string.c2c_whatIfPaymentDontMatch, R.string.c2c_contactForRefund));
            }
        } else if (orderInfo.status.equals("Succeed")) {//订单完成
            boolean buy = isBuy;
            if (buy) {
                data.add(new FaqEntry(R.string.c2c_whereDigitalStored, R.string.c2c_digitalHasDeposited));
                data.add(new FaqEntry(R.string.c2c_whatIfOverpay, R.string.c2c_contactRefundThenService));
            } else {
                data.add(new FaqEntry(R.string.c2c_completedAndReleased, R.string.c2c_communicateTheRefund));
                data.add(new FaqEntry(R.string.c2c_whatIfAmountDontMatch, R.string.c2c_contactRefundThenAppeal));
            }
        } else if (orderInfo.status.equals("Cancelled")) {//订单取消
            if (isBuy) {
                data.add(new FaqEntry(R.string.c2c_paidButCancelled, R.string.c2c_cantReachNegotiate));
                data.add(new FaqEntry(R.string.c2c_payAttentionWhenCancelling, R.string.c2c_alreadyPaidDontCancel));
            } else {
                data.add(new FaqEntry(R.string.c2c_whenWillBeCancelled, R.string.c2c_cancelWithoutPayment));
                data.add(new FaqEntry(R.string.c2c_willCryptoFrozenIfCancelled, R.string.c2c_cryptoFrozenAndReturned));
            }
        }
        // Cleared before appending so that a rebuild for a new status replaces the previous
        // questions rather than adding to them.
        contentContainer.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            FaqEntry entry = data.get(i);
            // Positions are 1-based, so the first entry's title appears as "1." followed by the
            // question text.
            addFaqItem(contentContainer, i + 1, entry.title, entry.content);
        }
    }

    /**
     * Each item gets 10dp of top padding, converted to pixels, and fills the container's width
     * while wrapping its own height.
     */
    public final void addFaqItem(LinearLayout contentContainer, int i, String title, String content) {
        FaqItemView faqItemView = new FaqItemView(context);
        faqItemView.fillData(i + "." + title, content);
        faqItemView.setPadding(0, DensityUtils.dp2px(10.0F), 0, 0);
        contentContainer.addView(faqItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * faq内容实体对象
     */
    public class FaqEntry {
        public String title;
        public String content;

        public FaqEntry(String title, String content) {
            this.title = title;
            this.content = content;
        }

        /**
         * Resolves both strings at once through the enclosing card's context, so a FaqEntry can
         * only be created from a card instance.
         */
        public FaqEntry(int titleId, int contentId) {
            this.title = context.getString(titleId);
            this.content = context.getString(contentId);
        }
    }
}
