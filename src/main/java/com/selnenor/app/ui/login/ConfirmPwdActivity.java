/*
 * Lets the user choose a new password with a reset token, when launched with an email and that
 * token. onCreate stores both from the intent and wires the close and confirm buttons. Confirm
 * runs submit, which checks the fields in a fixed order, shows the first failure as a toast, and
 * then sends the token and new password to the server. A success opens the login screen; a failure
 * shows the server's message.
 */
package com.selnenor.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;
import app.log.Toast2;

@NBSInstrumented
public class ConfirmPwdActivity extends BaseActivity {

    private SelnenorTextInputLayout newPwdInput;
    private SelnenorTextInputLayout confirmPwdInput;
    private Button confirmButton;

    /**
     * Read once in onCreate; start never launches this screen with an empty token.
     */
    private String token;
    private String email;

    private void initViews() {
        findViewById(R.id.btn_close).setOnClickListener(clicked -> {
            NBSActionInstrumentation.onClickEventEnter(clicked);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });

        newPwdInput = findViewById(R.id.input_new_pwd);
        newPwdInput.setInputType(SelnenorTextInputLayout.INPUT_TYPE_PASSWORD);

        confirmPwdInput = findViewById(R.id.input_confirm_pwd);
        confirmPwdInput.setInputType(SelnenorTextInputLayout.INPUT_TYPE_PASSWORD);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                submit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Checks run in order: new password empty, confirm empty, password rule, match, and each stops
     * at the first failure. Example: new "abc" with an empty confirm gives the empty-confirm toast
     * before the rule is checked.
     */
    private void submit() {
        String newPwd = newPwdInput.getText();
        if (TextUtils.isEmpty(newPwd)) {
            Toast2.error(R.string.startupPleaseenteryournew);
            return;
        }

        String confirmPwd = confirmPwdInput.getText();
        if (TextUtils.isEmpty(confirmPwd)) {
            Toast2.error(R.string.startupPleaseenteryourconfirm);
            return;
        }

        // The rule is checked before the match, so a pair that both differs and breaks the rule
        // gets the rule message.
        if (!StringUtil.checkPasswordSetRule(newPwd)) {
            Toast2.error(R.string.startupConfirmpasswordmust);
            return;
        }

        // TextUtils.equals also treats two null values as equal, so a null result from getText
        // cannot throw here.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            Toast2.error(R.string.startupTwopasswordsd);
            return;
        }

        // The loading dialog stays up until one of the two callbacks cancels it.
        showLoadingDialog();
        UserManager.getInstance().requestPwdReset(token, newPwd, new ResultCallback<String>() {
            @Override
            public void onSuccess(String res) {
                cancelLoadingDialog();
                LoginActivity.startLogin(ConfirmPwdActivity.this, 4);
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * A null context, an empty email or an empty token launches nothing.
     */
    public static void start(Context context, String email, String token) {
        if (context == null || TextUtils.isEmpty(email) || TextUtils.isEmpty(token)) {
            return;
        }

        Intent intent = new Intent(context, ConfirmPwdActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("email", email);
        // setFlags replaces any existing flags with SINGLE_TOP alone, so an instance already on
        // top receives the intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // Both values are read only here, so a later intent delivered to an existing instance does
        // not change them.
        token = getIntent().getStringExtra("token");
        email = getIntent().getStringExtra("email");

        setContentView(R.layout.activity_confirm_pwd);

        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call with the
     * instrumentation hooks.
     */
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
