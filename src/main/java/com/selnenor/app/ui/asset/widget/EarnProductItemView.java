/*
 * A grid cell for one savings product. setData stores the product and fills in the rate and a
 * title made of the saving label, a slash and the term. A debounced click opens the transfer-in
 * screen for the stored product, with NBS instrumentation enter and exit calls around the
 * navigation. setData must run before any click, because openEarnTransferIn reads fields of
 * product.
 */
package com.selnenor.app.ui.asset.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.analytics.Analytics2;
import ui.FinanceCalculator;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.ui.finance.EarnTransferInActivity;

import decoration.DebouncedClickListener;

public class EarnProductItemView extends FrameLayout {
    public FinProductData.FinHomeItem product;
    public TextView titleText;
    public TextView rateText;

    public EarnProductItemView(Context context) {
        this(context, null);
    }

    public EarnProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarnProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_earn_product_item, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        rateText = (TextView) findViewById(R.id.tv_rate);
        setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                openEarnTransferIn();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Logs the analytics click first, then starts the screen; the third argument is true only when
     * the product group equals PRODUCT_GROUP_TYPE_ACTIVITY.
     */
    public final void openEarnTransferIn() {
        Analytics2.click("spot_coin", "earn");
        EarnTransferInActivity.Companion.startEarn(getContext(), product,product.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY);
    }

    public void setData(FinProductData.FinHomeItem product) {
        Context context = getContext();
        this.product = product;
        rateText.setText(FinanceCalculator.rateStr(product.rateEr, product.currency));
        // A fixed term appends the period multiplier with "Days" and no space, so a multiplier of
        // 30 gives "<saving label>/30Days"; any other term uses the flexible label.
        if (product.term == FinProductData.TERM_FIXED) {
            titleText.setText(context.getString(R.string.spot_pnl_saving) + "/" + (product.calculationPeriodMultiplier + "Days"));
        } else {
            titleText.setText(context.getString(R.string.spot_pnl_saving) + "/" + (context.getString(R.string.Interest_Flexible)));
        }
    }
}
