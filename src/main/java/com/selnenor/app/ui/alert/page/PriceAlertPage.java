/*
 * Page for adding a price alert: an input preset from setInitValue and a repeat switch whose state
 * persists in preferences under price_alert_repeat. setInitValue may be called before or after
 * createView; values are stored and applied in initView, or pushed straight to the input if it
 * exists. Add sends the typed price and the switch state to the listener.
 */
package com.selnenor.app.ui.alert.page;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.util.PreferencesHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.trade.view.TradeInputEditView;

public class PriceAlertPage extends AlertBasePage {

    public TradeInputEditView priceEditView;
    public SettingSubPreference repeatPref;

    public double initValue;
    public int initScale;
    public double initStep;

    public OnAddListener addListener;

    public interface OnAddListener {
        void onAlertAdd(double price, boolean repeat);
    }

    public PriceAlertPage(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_price_adjust_layout;
    }

    @Override
    public String getPageTitle() {
        return mContext.getString(R.string.placeOrderPrice);
    }

    @Override
    public void initView(View view) {
        priceEditView = view.findViewById(R.id.priceEditView);
        // Applies values stored by an earlier setInitValue; before any call they are 0, 0 and 0.0.
        priceEditView.setInitValue(initValue, initScale, initStep);
        priceEditView.setInitHint("", "", "");
        priceEditView.setContentGravity(Gravity.CENTER);

        repeatPref = view.findViewById(R.id.repeatPref);
        // Each toggle is written back at once, so the last choice is restored the next time this
        // page's view is created; the default is false.
        repeatPref.getSwitch().setChecked(PreferencesHelper.getBoolean("price_alert_repeat", false));
        repeatPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> PreferencesHelper.putBoolean("price_alert_repeat", isChecked));
        view.findViewById(R.id.addBtn).setOnClickListener(this::onAddClick);
    }

    public final void onAddClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        recordAlertAddClick("price_add");
        // The price is read from the input at click time; without a listener only the analytics
        // click is recorded.
        if (addListener != null) addListener.onAlertAdd(priceEditView.getEditTextValue(), repeatPref.getSwitch().isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setInitValue(double initValue, int initScale, double initStep) {
        this.initValue = initValue;
        this.initScale = initScale;
        this.initStep = initStep;

        if (priceEditView != null) {
            priceEditView.setInitValue(initValue, initScale, initStep);
        }
    }

    public void setOnAddListener(OnAddListener listener) {
        this.addListener = listener;
    }

    public void clearText() {
        if (priceEditView != null) priceEditView.clearText();
    }
}
