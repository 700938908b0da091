/*
 * Prompts a user without two-factor authentication to enable it. The enable button first runs the
 * email-binding helper, and through that helper's callback it shows the authenticator reminder
 * dialog. The remaining overrides only wrap superclass calls in instrumentation hooks.
 */
package com.selnenor.app.ui.settings.antiphicode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.EmailBindHelper;
import app.auth.dialog.GoogleAuthRemindDialog;

@NBSInstrumented
public class EnableGoogleAuthActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_google_auth);
        findViewById(R.id.enableBtn).setOnClickListener(this::onEnableClick);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void onEnableClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The dialog is not shown here directly; it appears only when EmailBindHelper invokes the
        // callback, so whether and when that happens is decided by the helper.
        EmailBindHelper.tryBindEmail(this, () -> onEmailBindFinish());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A new dialog is created on each call, so repeated callbacks open separate dialog instances.
     */
    public final void onEmailBindFinish() {
        GoogleAuthRemindDialog authRemindDialog = new GoogleAuthRemindDialog(this);
        authRemindDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reporting happens before super, so the agent sees every touch whether or not a child
        // view consumes it.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key code is reported; the event is still handled by super, and its return value
        // is passed back.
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
