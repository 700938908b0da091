/*
 * Settings hub that links to float-window, widget and price-alert screens and offers a
 * notification row that requests the float permission. onCreate inflates the layout, initView
 * finds the four preference rows and initListener wires them, in that order since the listeners
 * are set on the fields initView fills. The notification row is shown only while
 * FloatActivity.hasPermission is false: onResume rechecks it and the permission request's callback
 * updates it directly.
 */
package com.selnenor.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.alert.PriceAlertSettingsActivity;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.desktopwidget.WidgetSettingActivity;
import com.selnenor.app.ui.floatwindow.FloatWindowSettingActivity;
import com.selnenor.app.ui.settings.widget.SettingNotificationPreference;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.ui.widget.floatwindow.FloatActivity;
import com.selnenor.ui.widget.floatwindow.FloatPermissionCallback;

@NBSInstrumented
public class PriceAlertActivity extends BaseActivity {

    /**
     * Visible only while the float permission is missing; refreshNotificationState and the request
     * callback are what toggle it.
     */
    public SettingNotificationPreference notificationPref;
    public SettingSubPreference floatWindowPref;
    public SettingSubPreference widgetPref;
    public SettingSubPreference priceAlertPref;

    /**
     * Unlike the other rows, this one opens no screen; it starts the permission request.
     */
    private void onNotificationClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        requestFloatPermission();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onFloatWindowClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Intent intent = new Intent(this, FloatWindowSettingActivity.class);
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onWidgetClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        WidgetSettingActivity.start(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPriceAlertSettingsClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Intent intent = new Intent(this, PriceAlertSettingsActivity.class);
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Requires initView to have run first; otherwise every field is null and the first call fails.
     */
    private void initListener() {
        notificationPref.setOnClickListener(this::onNotificationClick);
        floatWindowPref.setOnClickListener(this::onFloatWindowClick);
        widgetPref.setOnClickListener(this::onWidgetClick);
        priceAlertPref.setOnClickListener(this::onPriceAlertSettingsClick);
    }

    private void initView() {
        notificationPref = findViewById(R.id.pref_price_notification);
        floatWindowPref = findViewById(R.id.pref_float_window_setting);
        widgetPref = findViewById(R.id.pref_widget_settings);
        priceAlertPref = findViewById(R.id.pref_price_alert_settings);
    }

    /**
     * Maps the permission check to visibility, e.g. granted gives GONE and the row disappears,
     * denied gives VISIBLE.
     */
    public final void refreshNotificationState() {
        boolean hasPermission = FloatActivity.hasPermission(this);

        int visibility = hasPermission ? View.GONE : View.VISIBLE;
        notificationPref.setVisibility(visibility);
    }

    /**
     * The callback sets visibility from the request's outcome without checking again; the next
     * onResume re-evaluates it with hasPermission.
     */
    public final void requestFloatPermission() {
        FloatActivity.request(this, new FloatPermissionCallback() {
            @Override
            public void onSuccess() {
                notificationPref.setVisibility(View.GONE);
            }

            @Override
            public void onFail() {
                notificationPref.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_alert);
        initView();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Checked after super.onResume on every resume, so returning from a system settings screen
        // reflects a permission granted or revoked there.
        refreshNotificationState();
        NBSAppInstrumentation.activityResumeEndIns();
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
