/*
 * Screen of five confirmation switches for contract trading: placing orders, cancelling all
 * orders, adjusting leverage, creating strategies and reversing a position. bindPreferences finds
 * the views, fills them from ContractTradeSettings through refreshUI, and then attaches the
 * listeners. Each listener writes its flag on the shared ContractTradeSettings instance, saves it
 * locally, and sends the change through sendSettingUpdate. No code here reverts a switch or flag
 * when the request fails, because both callback methods are empty.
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
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import app.net.callback.ResultCallback;

@NBSInstrumented
public class ContractConfirmationActivity extends BaseActivity {

    public SettingSubPreference placeOrderPref;
    public SettingSubPreference cancelOrdersPref;
    public SettingSubPreference adjustLeveragePref;
    public SettingSubPreference botOrderConfirmPref;
    public SettingSubPreference reversePositionPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_confirmations);
        // The layout must be set first, because bindPreferences looks the preferences up in it.
        bindPreferences();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the instrumentation and leaves the handling to the superclass.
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
        // Stop is reported once, before super.onStop, while start and resume use begin and end
        // calls around the super call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    private void bindPreferences() {
        placeOrderPref = findViewById(R.id.pref_place_order);
        cancelOrdersPref = findViewById(R.id.pref_cancel_orders);
        adjustLeveragePref = findViewById(R.id.pref_adjust_leverage);
        botOrderConfirmPref = findViewById(R.id.pref_bot_order_confirm);
        reversePositionPref = findViewById(R.id.pref_reverse_position);
        // refreshUI runs before any listener is attached, so setting the stored values here does
        // not save them again or send updates.
        refreshUI();

        placeOrderPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is set on the shared instance before saveLocal, so the saved copy
                // already holds the new value; the request then carries code 9 for this switch.
                ContractTradeSettings.get().confirmPlaceOrder = isChecked;
                ContractTradeSettings.get().saveLocal();
                sendSettingUpdate(9, isChecked);
            }
        });

        cancelOrdersPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ContractTradeSettings.get().confirmCancelAllOrder = isChecked;
                ContractTradeSettings.get().saveLocal();
                sendSettingUpdate(10, isChecked);
            }
        });

        adjustLeveragePref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ContractTradeSettings.get().confirmAdjustLeverage = isChecked;
                ContractTradeSettings.get().saveLocal();
                sendSettingUpdate(11, isChecked);
            }
        });

        botOrderConfirmPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener writes createStrategyConfirm, a field named differently from its
                // preference, and sends code 16.
                ContractTradeSettings.get().createStrategyConfirm = isChecked;
                ContractTradeSettings.get().saveLocal();
                sendSettingUpdate(16, isChecked);
            }
        });

        reversePositionPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ContractTradeSettings.get().confirmReversePosition = isChecked;
                ContractTradeSettings.get().saveLocal();
                sendSettingUpdate(17, isChecked);
            }
        });
    }

    private void refreshUI() {
        // Reads the singleton once, and each switch mirrors one boolean field in the same pairing
        // that the listeners write.
        ContractTradeSettings settings = ContractTradeSettings.get();
        placeOrderPref.getSwitch().setChecked(settings.confirmPlaceOrder);
        cancelOrdersPref.getSwitch().setChecked(settings.confirmCancelAllOrder);
        adjustLeveragePref.getSwitch().setChecked(settings.confirmAdjustLeverage);
        botOrderConfirmPref.getSwitch().setChecked(settings.createStrategyConfirm);
        reversePositionPref.getSwitch().setChecked(settings.confirmReversePosition);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ContractConfirmationActivity.class);
        // CLEAR_TOP brings back an existing instance of this screen and removes the activities
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public final void sendSettingUpdate(int clientType, boolean checked) {
        // The first argument is always 4 here, the second is the switch's code and the third
        // encodes the state; for example, unchecking place-order gives requestUpdateSettings(4, 9,
        // 0, ...).
        ContractTradeSettings.get().requestUpdateSettings(4, clientType, checked ? 1 : 0, new ResultCallback<ContractTradeSettings>() {
            @Override
            public void onSuccess(ContractTradeSettings result) {

            }

            // Both results are ignored, because the flag was already saved locally and the switch
            // is not reset on error.
            @Override
            public void onError(SelnenorException error) {

            }
        });
    }
}
