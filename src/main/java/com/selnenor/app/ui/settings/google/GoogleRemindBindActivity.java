/*
 * Shows a screen with one confirm button that hands this activity to EmailBindHelper.tryBindEmail
 * along with a callback that opens a GoogleAuthRemindDialog. Whether and when that dialog appears
 * is decided by the helper, not by the click itself. The static start method is the entry point.
 * The remaining overrides call NBS instrumentation hooks around or before the inherited lifecycle,
 * touch and key handlers, and always call super, so BaseActivity behaviour is kept.
 */
package com.selnenor.app.ui.settings.google;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.auth.dialog.GoogleAuthRemindDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.EmailBindHelper;
import decoration.DebouncedClickListener;

@NBSInstrumented
public class GoogleRemindBindActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, GoogleRemindBindActivity.class);
        // CLEAR_TOP means that if this activity is already in the task, the activities above it
        // are cleared instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_remaind_bind);
        findViewById(R.id.btn_confirm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The lambda is only a callback passed into the helper, so this click never shows
                // the dialog directly.
                EmailBindHelper.tryBindEmail(GoogleRemindBindActivity.this, ()-> showDialog());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private  void  showDialog(){
        // The dialog is built with this activity as its context, which ties it to this screen's
        // window.
        GoogleAuthRemindDialog dialog = new GoogleAuthRemindDialog(GoogleRemindBindActivity.this);
        dialog.show();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        // This runs after the super call, so the status-bar layout setting is applied after
        // whatever the base class configures.
        windowSettings.setLayoutStatusBar();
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
