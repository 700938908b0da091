/*
 * Shows the confirmation screen after an anti-phishing code is set, choosing its description from
 * a boolean intent extra and then fetching the current code from the server to cache it in the
 * stored user state. The change button routes by the user's totp flag: to EnableGoogleAuthActivity
 * unless it equals 1, otherwise to ChangeAntiPhishingCodeActivity. Every lifecycle, touch and key
 * override wraps the superclass call in calls to the instrumentation agent, which stay paired
 * around super.
 */
package com.selnenor.app.ui.settings.antiphicode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserHttpApi;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.base.BaseActivity;
import app.net.callback.ResultCallback;

@NBSInstrumented
public class CreateAntiPhishingCodeSuccessActivity extends BaseActivity {

    /**
     * Intent extra key read as a boolean; when the extra is absent, the default false selects
     * R.string.antisuccesschange.
     */
    public static String INTENT_KEY_IS_CHANGE = "key_is_change_page";

    public MaterialButton changeCodeButton;

    public TextView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_anti_phishing_code_success);
        changeCodeButton = findViewById(R.id.changeCodeBtn);
        changeCodeButton.setOnClickListener(this::onChangeCodeClick);
        descriptionView = findViewById(R.id.descTv);
        boolean isChange = getIntent().getBooleanExtra(INTENT_KEY_IS_CHANGE,false);

        if(isChange){
            descriptionView.setText(R.string.antisuccess);
        }else {
            descriptionView.setText(R.string.antisuccesschange);
        }

          // The fetch runs on every creation, so the cached code is refreshed each time the screen
          // opens.
          loadAntiCode();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isChange = getIntent().getBooleanExtra(INTENT_KEY_IS_CHANGE,false);
        if(isChange){
            descriptionView.setText(R.string.antisuccess);
        }else {
            descriptionView.setText(R.string.antisuccesschange);
        }
     // Refetching here keeps the cached code current when the running instance receives a new
     // intent.
     loadAntiCode();

    }

    /**
     * The fetch is asynchronous, and its result reaches storeAntiCode only on success; an error
     * leaves the cached code unchanged.
     */
    public final void loadAntiCode() {
        UserHttpApi.INSTANCE.getAntiFishCode(new ResultCallback<String>() {

            public void onSuccess(String data) {
                storeAntiCode(data);
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    private void onChangeCodeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Any totp value other than exactly 1 takes the enable path, including 0.
        if (UserManager.getInstance().getUserInfo().totp != 1) {//2fa not set, guide to set 2fa
            Intent toEnableOApt = new Intent(this, EnableGoogleAuthActivity.class);
            startActivity(toEnableOApt);
        } else {
            Intent toChangeAntiPhishingCodeIntent = new Intent(this, ChangeAntiPhishingCodeActivity.class);
            startActivity(toChangeAntiPhishingCodeIntent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Reads the current user state, replaces only its antiCode field and saves the whole object
     * back, so the other fields are written with the values read here.
     */
    private void storeAntiCode(String antiCode) {
        UserStateInfo info = UserManager.getInstance().getUserInfo();
        info.antiCode = antiCode;
        UserManager.getInstance().saveUserStateInfo(info);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported to the agent before normal dispatch, and whether the event is
        // consumed is still decided by super.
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
        // Stop reports a single call before super, unlike the begin/end pairs of the other
        // lifecycle methods.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
