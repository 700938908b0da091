/*
 * Shows a compact summary of the payment method attached to an order. setPayMethod fills a colour
 * marker chosen from the method name, a title that depends on whether the user is buying, and the
 * method name itself.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;

import app.c2c.C2CPayMethodHelper;

public class PayMethodCard extends LinearLayout {
    public Context context;
    public UserPayMethodData payMethod;

    public PayMethodCard(Context context) {
        this(context, null);
    }

    public PayMethodCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayMethodCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setOrientation(VERTICAL);
        this.context = context;
        View.inflate(context, R.layout.layout_c2c_order_paymethod_card, this);
    }

    public void setPayMethod(OrderInfo order, UserPayMethodData payMethod) {
        // The identity check skips rebinding only for the very same object; an equal but different
        // object is bound again. order must be non-null because isBuy is called on it.
        if (payMethod == null || this.payMethod == payMethod) {
            return;
        }
        this.payMethod = payMethod;
        View cursorView = findViewById(R.id.cursor_view);
        cursorView.setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(payMethod.name));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(order.isBuy() ? R.string.c2c_paymentme: R.string.c2c_mypayment);
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(payMethod.name);
    }

}
