/*
 * Shows a row of four filter labels, type, coin, status and side, inflated from a layout. Each
 * label is drawn either closed, in text_h3 with a down arrow, or open, in the main colour with an
 * up arrow. A caller fills the labels through setTitleText, which also attaches the shared click
 * listener and resets every label to closed, and setTxtUpStatus marks one label open. The four
 * selection listeners and the content view are only stored here, in public fields that callers
 * read back.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import app.wallet.popup.SingleSelectListener;

@NBSInstrumented
public class BuyCryptoHistoryPopMenuView extends FrameLayout {

    public TextView typeView;
    public TextView coinView;
    public TextView statusView;
    public TextView sideView;
    /**
     * These are filled only by setPopClickCallback, which maps its third argument to thirdCallback
     * and its fourth to fourthCallback despite the assignment order.
     */
    public SingleSelectListener firstCallback;
    public SingleSelectListener secondCallback;
    public SingleSelectListener fourthCallback;
    public SingleSelectListener thirdCallback;
    public View contentView;

    public BuyCryptoHistoryPopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly under the frame.
     * The four lookups must come after the inflate, and since the constructor calls this, the
     * labels exist before any setter runs.
     */
    public final void initViews(Context context) {
        View.inflate(context, R.layout.layout_buycrypto_popmenu, this);
        typeView = findViewById(R.id.tv_type);
        coinView = findViewById(R.id.tv_coin);
        statusView = findViewById(R.id.tv_status);
        sideView = findViewById(R.id.tv_side);
    }

    /**
     * One listener instance is shared by all four labels and only records the click through
     * onItemClick.
     */
    public OnClickListener itemClickListener = v -> onItemClick(v);
    // 点击仅做埋点统计，不触发其他操作
    public final void onItemClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each text getter returns the label's current text, reflecting the last setTitleText call or
     * any change made through the TextView its matching getter exposes.
     */
    public String getCoinText() {
        return coinView.getText().toString();
    }

    public TextView getCoinTv() {
        return coinView;
    }

    public String getSideText() {
        return sideView.getText().toString();
    }

    public TextView getSideTv() {
        return sideView;
    }

    public String getStatusText() {
        return statusView.getText().toString();
    }

    public TextView getStatusTv() {
        return statusView;
    }

    public String getTypeText() {
        return typeView.getText().toString();
    }

    public TextView getTypeTv() {
        return typeView;
    }


    public void setAllTxtDownStatus() {
        // The context is cast to Activity, so this view has to be created with an activity
        // context. Hiding the keyboard comes before the four labels are reset to closed.
        KeyboardUtils.hideInputKeyboard((Activity)getContext());
        setTxtDownStatus(typeView);
        setTxtDownStatus(coinView);
        setTxtDownStatus(statusView);
        setTxtDownStatus(sideView);
    }

    public void setPopClickCallback(SingleSelectListener fc, SingleSelectListener sc, SingleSelectListener thc, SingleSelectListener fothC) {
        this.firstCallback = fc;
        this.secondCallback = sc;
        this.fourthCallback = fothC;
        this.thirdCallback = thc;
    }

    public void setPopGetContent(View cv, HistoryMarker markerInfo) {
        this.contentView = cv;
    }


    /**
     * Each call sets the texts, rebinds the same listener and ends by closing every label, so a
     * label left open by setTxtUpStatus is reset.
     */
    public void setTitleText(String typeStr, String coinStr, String sideStr, String statusStr) {
        typeView.setText(typeStr);
        coinView.setText(coinStr);
        statusView.setText(statusStr);
        sideView.setText(sideStr);
        typeView.setOnClickListener(itemClickListener);
        coinView.setOnClickListener(itemClickListener);
        statusView.setOnClickListener(itemClickListener);
        sideView.setOnClickListener(itemClickListener);
        setAllTxtDownStatus();
    }


    public void setTxtDownStatus(TextView view) {
        view.setTextColor(getResources().getColor(R.color.text_h3));
        // Passing 0 for the start, top and bottom slots clears them. Of the four drawables
        // returned, only the end arrow is non-null, so only it is tinted to match the text.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asset_arrow_down, 0);
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                drawable.setTint(getResources().getColor(R.color.text_h3));
            }
        }
    }

    //设置选中时的文字颜色和向上箭头
    public void setTxtUpStatus(TextView view) {
        // Opening mirrors setTxtDownStatus with the main colour and an up arrow.
        // setAllTxtDownStatus is what closes the label again.
        view.setTextColor(getResources().getColor(R.color.main));
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asset_arrow_up, 0);
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                drawable.setTint(getResources().getColor(R.color.main));
            }
        }
    }

}
