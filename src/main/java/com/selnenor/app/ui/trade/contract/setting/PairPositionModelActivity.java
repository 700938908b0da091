/*
 * Lets the user switch a contract symbol between one-way and hedged position mode, using two
 * checkboxes that act as a radio pair. The symbol comes from the extra set by start; onCreate
 * reads it, wires the rows, fills the boxes from ConfigManager and registers with EventBus.
 * Ticking the unchecked box silently unticks the other and sends a PUT to the switch endpoint. On
 * an error, or on a matching UI event, the boxes are reset from ConfigManager.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import android.text.TextUtils;

import app.event.UiEvent;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class PairPositionModelActivity extends BaseActivity {

    /**
     * Read from the "symbol" extra in onCreate; it is null if the extra was not set.
     */
    public String symbol;

    public SettingPreferenceNew hedgePref;
    public SettingPreferenceNew oneWayPref;

    private void initView() {
        oneWayPref = findViewById(R.id.pref_one_way_mode);
        hedgePref = findViewById(R.id.pref_hedge_mode);
        // Tapping anywhere on a row toggles its checkbox, which then fires the checked-change
        // listener set below.
        oneWayPref.setOnClickListener((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            oneWayPref.getCheckBox().toggle();
            NBSActionInstrumentation.onClickEventExit();
        });
        hedgePref.setOnClickListener((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            hedgePref.getCheckBox().toggle();
            NBSActionInstrumentation.onClickEventExit();
        });
        oneWayPref.getCheckBox().setOnCheckedChangeListener(this::onOneWayChecked);
        hedgePref.getCheckBox().setOnCheckedChangeListener(this::onHedgeChecked);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task, so the user is not left with a stacked copy.
     */
    public static void start(Context context, String symbol) {
        Intent intent = new Intent(context, PairPositionModelActivity.class);
        intent.putExtra("symbol", symbol);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The isChecked argument is not read; the state of the hedge box decides the case. If hedge is
     * unchecked, one-way was already the mode and the user just unticked it, so it is re-ticked
     * without a callback and nothing is sent. Otherwise hedge is cleared silently and "OneWay" is
     * requested. Example: in hedged mode, tapping one-way leaves one-way ticked, clears hedge and
     * sends targetPosMode=OneWay.
     */
    public final void onOneWayChecked(boolean isChecked) {
        if (!hedgePref.getCheckBox().isChecked()) {
            oneWayPref.getCheckBox().setCheckedNotCallback(true);
            return;
        }
        hedgePref.getCheckBox().setCheckedNotCallback(false);
        switchPositionMode("OneWay");
    }

    /**
     * Mirrors onOneWayChecked. Tapping the already-ticked hedge box re-ticks it and returns;
     * otherwise one-way is cleared and "Hedged" is sent.
     */
    public final void onHedgeChecked(boolean isChecked) {
        if (!oneWayPref.getCheckBox().isChecked()) {
            hedgePref.getCheckBox().setCheckedNotCallback(true);
            return;
        }
        oneWayPref.getCheckBox().setCheckedNotCallback(false);
        switchPositionMode("Hedged");
    }

    /**
     * symbol and targetPosMode go into the URL query of a PUT request. The boxes already show the
     * new mode before any response arrives. Success does nothing here, while an error shows the
     * message and reloads both boxes from ConfigManager.
     */
    public final void switchPositionMode(String mode) {
        Map<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("targetPosMode", mode);
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("g-positions/switch-pos-mode-sync"), params);
        HttpUtils.putJson(url, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int statusCode) {
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                PairPositionModelActivity.this.reloadMode();
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });
    }

    @Subscribe
    public void onAOPEvent(UiEvent event) {
        // Other UiEvent messages are ignored, and so is any event when there is no symbol, since
        // reloadMode looks the mode up by symbol. The call is moved to the UI thread because
        // reloadMode touches views and EventBus's default thread mode delivers on the posting
        // thread.
        if (!"_ui_event_aop".equals(event.msg) || TextUtils.isEmpty(symbol)) return;
        runOnUiThread(this::reloadMode);
    }

    /**
     * Sets both boxes from ConfigManager without firing listeners, so a reload never sends
     * a switch request.
     */
    private void reloadMode() {
        boolean isHadge = ConfigManager.getInstance().isTwoWayPositionMode(symbol);
        oneWayPref.getCheckBox().setCheckedNotCallback(!isHadge);
        hedgePref.getCheckBox().setCheckedNotCallback(isHadge);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_pair_pos_mode_settings);
        // symbol has to be set before reloadMode reads the mode for it. initView has to run first
        // so that the preference fields are not null.
        symbol = getIntent().getStringExtra("symbol");
        initView();
        reloadMode();
        // Registration comes only after the views exist, because events call reloadMode; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
}
