/*
 * Handles a tapped push notification and closes at once. It reports a push-open event, stores the
 * intent's extras in PushMessageHandler, and then does one of two things. If MainTabActivity is
 * alive, it asks the handler to route the click now. Otherwise it starts GuideActivity, and the
 * stored extras wait for a later handlePushClick call. The activity finishes itself in onCreate in
 * every case, even after an exception. The other overrides only wrap the superclass calls in the
 * NBS instrumentation hooks.
 */
package com.selnenor.app.third.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.ui.init.GuideActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.sendbird.uikit.utils.IntentUtils;

/**
 * An activity that intercepts the push click intent and routes it.
 */
@NBSInstrumented
public class FirebasePushClickActivity extends Activity {

    /**
     * Read once when the class loads. The intent dump below is only built when this is true.
     */
    public static final boolean debug = SelnenorLog.isDebug();

    public final Logger2 getLogger() {
        return SelnenorLog.t("Firebase.PushClickActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (debug) getLogger().d("intent=%s", IntentUtils.intentToString(intent));
            // 2 is SelnenorFirebaseMsgService.EVENT_TYPE_CLICK, so the open event is reported
            // before any routing.
            SelnenorFirebaseMsgService.reportPushEvent(2, intent);

            // Must run before handlePushClick, which reads and clears the extras stored here.
            PushMessageHandler.getInstance().interceptPushClick(intent);

            // When the main screen is not alive, the extras stay pending and hasPendingPush()
            // keeps returning true until some later handlePushClick call consumes them.
            if(AppState.getInstance().isActivityAlive(MainTabActivity.class)){
                PushMessageHandler.getInstance().handlePushClick(this);
            }else{
                GuideActivity.start(this, true, false);
            }
        } catch (Exception e) {
            getLogger().e(e);
        }

        // Sits outside the try, so the activity closes even when routing throws.
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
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
