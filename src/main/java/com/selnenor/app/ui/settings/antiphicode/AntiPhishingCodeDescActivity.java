/*
 * Explains the anti-phishing code and sends the create button either to enabling two-factor
 * authentication or to the creation screen, depending on the stored user's totp flag. The screen
 * is registered on the event bus from onCreate to onDestroy. That lets the ActCodeEvent posted by
 * the creation screen after a successful submit close it, so the user is not returned here after
 * the success screen. The lifecycle, touch and key overrides only wrap the superclass calls in
 * instrumentation hooks.
 */
package com.selnenor.app.ui.settings.antiphicode;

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
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;

import app.event.ActCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class AntiPhishingCodeDescActivity extends BaseActivity {


    /**
     * Each path starts exactly one screen and calls onClickEventExit before returning, so the
     * enter and exit hooks stay paired. A totp value of 1 leads to creation; any other value, such
     * as 0, leads to enabling it first.
     */
    private void onCreateCodeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Google Authenticator has to be enabled before a code can be created
        if (UserManager.getInstance().getUserInfo().totp != 1) {
            startActivity(new Intent(this, EnableGoogleAuthActivity.class));
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        startActivity(new Intent(this, CreateAntiPhishingCodeActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_phishing_code_desc);

        findViewById(R.id.createCodeBtn).setOnClickListener(this::onCreateCodeClick);
        // This registration is matched by the unregister in onDestroy; without that pairing the
        // bus would keep a reference to a destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Closes this screen once a code has been created
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(ActCodeEvent event) {
        // Only code 1 closes the screen; any other code is ignored. ThreadMode.MAIN delivers the
        // event on the main thread, where finish is called.
        if (event.actCode == 1) {
            finish();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
