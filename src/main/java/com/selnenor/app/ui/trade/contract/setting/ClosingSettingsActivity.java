/*
 * Screen with three switches for closing positions: showing the close-all button, confirming a
 * close, and closing all together with pending orders. onCreate binds the views and listeners in
 * initView, then loadSwitchStates copies the stored values from ContractCustomSettings into the
 * switches. Each toggle calls the matching update on ContractCustomSettings, and the confirm and
 * close-all updates carry callbacks that call reloadSwitchStates on error. While the
 * show-close-all option is off, the other two rows are disabled and dimmed.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;

@NBSInstrumented
public class ClosingSettingsActivity extends BaseActivity {

    public SettingPreferenceNew confirmPref;
    public SettingPreferenceNew closeAllPref;
    public SettingPreferenceNew showClosePositionPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_closing_settings);
        // initView has to run first, because loadSwitchStates reads the three preference fields,
        // which stay null until findViewById assigns them.
        initView();
        loadSwitchStates();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to the instrumentation before normal dispatch, and the result comes
        // from the superclass alone.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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

    // Restores the switches from the stored settings, e.g. after a failed update
    public static void reloadSwitchStates(ClosingSettingsActivity activity) {
        activity.loadSwitchStates();
    }

    private void loadSwitchStates() {
        showClosePositionPref.getSelnenorSwitch().setCheckedWithoutCallback(ContractCustomSettings.get().isShowCloseAllBtn());
        confirmPref.getSelnenorSwitch().setCheckedWithoutCallback(ContractCustomSettings.get().isShowCloseConfirm());
        closeAllPref.getSelnenorSwitch().setCheckedWithoutCallback(ContractCustomSettings.get().isCloseAllWithPending());
        // The two dependent rows follow the stored show-close-all value, not the live switch; for
        // example, false gives setEnabled(false) on both rows and their inner switches, and alpha
        // 0.5.
        boolean isEnabled = ContractCustomSettings.get().isShowCloseAllBtn();
        confirmPref.setEnabled(isEnabled);
        confirmPref.getSwitch().setEnabled(isEnabled);
        confirmPref.setAlpha(isEnabled ? 1.0F : 0.5F);
        closeAllPref.setEnabled(isEnabled);
        closeAllPref.getSwitch().setEnabled(isEnabled);
        closeAllPref.setAlpha(isEnabled ? 1.0F : 0.5F);
    }

    private void initView() {
        confirmPref = findViewById(R.id.pref_close_confirmation);
        closeAllPref = findViewById(R.id.pref_close_all);
        showClosePositionPref = findViewById(R.id.pref_show_close_position);
        // The lambdas forward to the public handlers below, so each switch change runs the
        // matching method with the button and its new state.
        showClosePositionPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onShowClosePositionChanged(buttonView, isChecked));
        confirmPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onShowConfirmChanged(buttonView, isChecked));
        closeAllPref.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onCloseAllPendingChanged(buttonView, isChecked));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ClosingSettingsActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are cleared instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public final void onShowClosePositionChanged(CompoundButton buttonView, boolean isChecked) {
        // Only this switch changes the enabled state of the other rows, and it also saves the
        // choice through setCloseOptionsEnabled.
        setCloseOptionsEnabled(isChecked);
    }

    public final void onShowConfirmChanged(CompoundButton buttonView, boolean isChecked) {
        // Sends the new value with a ShowConfirmCallback, which reloads every switch from the
        // settings if the update reports an error.
        ContractCustomSettings.get().updateShowCloseConfirm(isChecked, new ShowConfirmCallback(this));
    }

    public final void onCloseAllPendingChanged(CompoundButton buttonView, boolean isChecked) {
        // Same pattern as the confirm switch, with CloseAllPendingCallback handling errors.
        ContractCustomSettings.get().updateCloseAllWithPending(isChecked, new CloseAllPendingCallback(this));
    }

    public final void setCloseOptionsEnabled(boolean isEnabled) {
        // With a null callback no error handler runs for this update, so the dependent rows keep
        // the state set below whatever the result.
        ContractCustomSettings.get().updateShowCloseAllBtn(isEnabled, null);
        // Both the row and its inner switch are toggled, and alpha 0.5 dims a disabled row,
        // matching the tail of loadSwitchStates.
        confirmPref.setEnabled(isEnabled);
        confirmPref.getSwitch().setEnabled(isEnabled);
        confirmPref.setAlpha(isEnabled ? 1.0F : 0.5F);
        closeAllPref.setEnabled(isEnabled);
        closeAllPref.getSwitch().setEnabled(isEnabled);
        closeAllPref.setAlpha(isEnabled ? 1.0F : 0.5F);
    }
}
