/*
 * Trampoline activity that receives an app-scheme redirect, hands on its data and closes at once.
 * A URI starting with the Twitter redirect prefix has its code query parameter passed to
 * TwitterWebAuth. The lifecycle and input overrides wrap each framework call with NBS
 * instrumentation hooks.
 */
package com.selnenor.app.third.auth;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.third.twitter.TwitterWebAuth;

@NBSInstrumented
public class LocalRedirectActivity extends AppCompatActivity {
    /**
     * Both redirect getters return the same string.
     */
    public static String getPaybisRedirectUrl() {
        return "selnenor.local.app://auth/twitter";
    }

    public static String getTwitterRedirectUrl() {
        return "selnenor.local.app://auth/twitter";
    }

    private Logger2 log() {
        return SelnenorLog.forTag("AuthBridgeActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end hooks bracket the whole onCreate body, so the end hook still runs when
        // parsing fails.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        try {
            Uri redirectUri = getIntent().getData();
            // A launch without data becomes an empty string, which matches no prefix, so nothing
            // is passed on.
            String targetUrl = redirectUri != null ? redirectUri.toString() : "";
            if (targetUrl.startsWith(getTwitterRedirectUrl())) {
                // Uri.getQueryParameter returns null when code is absent, so setVerifyCode can
                // receive null.
                TwitterWebAuth.setVerifyCode(redirectUri.getQueryParameter("code"));
            } else if (targetUrl.startsWith(getPaybisRedirectUrl())) {
            }
        } catch (Exception e) {
            log().logThrowable(e);
        }
        // finish runs on every path, including after an exception, so this activity never stays on
        // screen.
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded before normal dispatch, and the framework's return value is
        // passed through unchanged.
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
        // Stop has a single hook before the super call rather than a begin and end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
