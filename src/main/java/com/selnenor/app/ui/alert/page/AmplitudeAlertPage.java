/*
 * Page for adding an amplitude alert: a percent input and a two-section seekbar are kept in sync
 * in both directions, and the add button is enabled only while the value is nonzero. On add, the
 * typed value and the repeat switch state go to the listener. Unlike the price page, the repeat
 * switch is read only at click time and not stored.
 */
package com.selnenor.app.ui.alert.page;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.ArraySeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

public class AmplitudeAlertPage extends AlertBasePage {

    public TradeInputEditView amplitudeEditView;
    public SelnenorSeekbar seekbar;

    public OnAmplitudeAddListener addListener;

    public AmplitudeAlertPage(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_price_range_adjust_layout;
    }

    @Override
    public String getPageTitle() {
        return mContext.getString(R.string.alert_price_change);
    }

    @Override
    public void initView(View view) {
        View btnAdd = view.findViewById(R.id.addBtn);
        amplitudeEditView = view.findViewById(R.id.priceEditView);
        amplitudeEditView.setInitHint("", "", "");
        // Initial value 20 with scale 1 and step 0.1; the same 20 is the divisor in updateSeekbar
        // and the right-end label of the seekbar.
        amplitudeEditView.setInitValue(20, 1, 0.1);
        amplitudeEditView.setSuffix("%");
        amplitudeEditView.setValueChangeCallback((val, percent) -> updateSeekbar(btnAdd, val, percent));

        seekbar = view.findViewById(R.id.price_change_seekbar);
        SettingSubPreference repeatPref = view.findViewById(R.id.repeatPref);
        // Sections 0 and 100 label the seekbar ends "0" and "20%"; moving it writes value/100 into
        // the input, e.g. 50 gives 0.5, and disables add at 0.
        ArraySeekbarAdapter adapter = new ArraySeekbarAdapter(new int[]{0, 100}) {
            @Override
            public String getSectionTitle(int pos) {
                return pos == 0 ? "0" : "20%";
            }

            @Override
            public void onValueChanged(int value) {
                amplitudeEditView.setTextPercentValue(value * 1.f / 100);
                btnAdd.setEnabled(value != 0);
            }

            @Override
            public boolean isSectionTitleEnable() {
                return true;
            }
        };
        seekbar.setAdapter(adapter);
        // Both controls start from zero with add disabled, matching the enabled rule used by both
        // change paths.
        seekbar.setProgress(0);
        amplitudeEditView.setTextPercentValue(0);
        btnAdd.setEnabled(false);
        btnAdd.setOnClickListener(v -> onAddClick(repeatPref, v));
    }

    public final void updateSeekbar(View btnAdd, double result, int percent) {
        // Maps the input onto the 0 to 100 seekbar range by dividing by 20, e.g. 10 gives 50,
        // while 0.15 gives 0.75 and then 0 after the int cast.
        seekbar.setValue((int) (result * 100 / 20));
        btnAdd.setEnabled(result != 0);
    }

    public final void onAddClick(SettingSubPreference repeatPref, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        recordAlertAddClick("amplitude_add");
        // Nothing is sent when no listener is set; the analytics click is still recorded.
        if (addListener != null) addListener.onAmplitudeAdd(amplitudeEditView.getEditTextValue(), repeatPref.getSwitch().isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnAmplitudeAddListener(OnAmplitudeAddListener listener) {
        this.addListener = listener;
    }

    public void clearText() {
        // The guards allow calling this before createView.
        if (amplitudeEditView != null) amplitudeEditView.setTextPercentValue(0);
        if (seekbar != null) seekbar.setProgress(0);
    }

    public interface OnAmplitudeAddListener {
        void onAmplitudeAdd(double amplitude, boolean repeat);
    }
}
