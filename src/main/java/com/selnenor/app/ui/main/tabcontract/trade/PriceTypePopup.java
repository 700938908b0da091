/*
 * Shows a small popup offering mark price or last price, and reports the tapped choice to a
 * PriceTypeSelectListener before dismissing itself. The constructor sizes the window, inflates the
 * content and hands it to setupViews, which adds the shadow, highlights the currently selected
 * type and wires both labels. The listener may be passed at construction or set later, and a null
 * listener just means taps only dismiss.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.DensityUtils;
import app.util.ShadowUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.contract.common.OrderPriceType;

public class PriceTypePopup extends PopupWindow {

    public Context context;
    public OrderPriceType priceType;
    public TextView markPriceTextView;
    public TextView lastPriceTextView;
    public View rootView;
    public int textColor;
    public PriceTypeSelectListener listener;

    public PriceTypePopup(Context context, int itemWidth, OrderPriceType type) {
        this(context, itemWidth, type, null);
    }

    public PriceTypePopup(Context context, int itemWidth, OrderPriceType type, PriceTypeSelectListener listener) {
        this.context = context;
        this.priceType = type;
        this.textColor = ContextCompat.getColor(context, R.color.text_h1);
        this.listener = listener;
        setWidth(itemWidth);
        // Height fits two 34dp rows plus 16dp of extra space.
        setHeight(DensityUtils.dp2px(34.0F) * 2 + DensityUtils.dp2px(16.0F));

        View view = LayoutInflater.from(context).inflate(R.layout.pop_trade_price_type, null);
        // setupViews reads context, priceType and textColor, so it must run after those fields are
        // assigned above.
        setupViews(view);
        setContentView(view);

        setAnimationStyle(R.style.AssetSymbolPopAnimation);
        // Being outside-touchable and focusable lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public final void setupViews(View contentView) {
        rootView = contentView.findViewById(R.id.rootView);
        ShadowUtils.setShadowDrawable(rootView,
                ContextCompat.getColor(context, R.color.background0),
                DensityUtils.dp2Px(4.0F),
                Color.parseColor("#20000000"),
                DensityUtils.dp2Px(8.0F),
                0,
                0);

        markPriceTextView = contentView.findViewById(R.id.markPriceTv);
        lastPriceTextView = contentView.findViewById(R.id.lastPriceTv);

        // Only the current type's label gets the text_h1 color; any other price type leaves both
        // labels in their layout colors.
        switch (priceType) {
            case MarketPrice:
                markPriceTextView.setTextColor(textColor);
                break;
            case LastPrice:
                lastPriceTextView.setTextColor(textColor);
                break;
        }

        markPriceTextView.setOnClickListener(this::onMarkPriceClick);
        lastPriceTextView.setOnClickListener(this::onLastPriceClick);
    }

    /**
     * The mark price label reports OrderPriceType.MarketPrice, and the popup is dismissed whether
     * or not a listener is set.
     */
    public final void onMarkPriceClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            listener.onOrderTypeSelect(OrderPriceType.MarketPrice);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onLastPriceClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            listener.onOrderTypeSelect(OrderPriceType.LastPrice);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnOrderPriceTypeSelectListener(PriceTypeSelectListener l) {
        this.listener = l;
    }

    /**
     * Receives the chosen price type just before the popup dismisses itself.
     */
    public interface PriceTypeSelectListener {
        void onOrderTypeSelect(OrderPriceType orderType);
    }
}
