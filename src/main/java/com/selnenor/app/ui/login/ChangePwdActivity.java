/*
 * Lets the user reset, set or change an account password, chosen by the action number carried in
 * the launching intent. onCreate reads that action and an optional reset token, then builds the
 * form. Every edit or focus change in the three password fields reruns updateConfirmButton, which
 * enables confirm only when the inputs pass. Confirm sends set and change through
 * ChangePwdVerifier: it asks the server for a code, shows a code dialog, then sends the passwords
 * with the code. Reset goes straight to PwdResetHelper with the token. An old password the server
 * rejected is kept in lastPwd, so the old field stays flagged while it holds that same text.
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
import android.widget.TextView;

import app.net.callback.ResultCallback;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import app.log.Toast2;

@NBSInstrumented
public class ChangePwdActivity extends BaseActivity {

    public static final int ACTION_PWD_RESET = 1; // Reset the password with a reset token.
    public static final int ACTION_PWD_SET = 2; // Set a password, no old password is asked.
    public static final int ACTION_PWD_CHANGE = 3; // Change the password, the old one is asked.

    //region widget fields
    private SelnenorOutlinedInputLayout oldPwdInput;
    private SelnenorOutlinedInputLayout newPwdInput;
    private SelnenorOutlinedInputLayout confirmPwdInput;
    private TextView oldWarningView;
    private TextView confirmWarningView;
    private Button confirmButton;

    /**
     * Checks the new password against the rules and updates the rule list in the layout; its
     * result also gates the match checks in updateConfirmButton.
     */
    private PasswordRuleHolder ruleChecker;
    //endregion

    private int pwdAction;
    /**
     * Read only by the reset path; it is null when the intent carries no reset_token extra.
     */
    private String resetToken;
    private String lastPwd; // Old password rejected by the server, flagged while it is entered again.

    /**
     * Both helpers are inner classes, so they read the fields and views of this activity directly.
     */
    private ChangePwdVerifier verifier;
    private PwdResetHelper resetHelper;

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(clicked -> {
            NBSActionInstrumentation.onClickEventEnter(clicked);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });

        TextView bigTitle = findViewById(R.id.tv_big_title);
        // Any action other than reset or set, including an unknown number, gets the change title.
        if (pwdAction == ACTION_PWD_RESET) {
            bigTitle.setText(R.string.loginResetPsd);
        } else if (pwdAction == ACTION_PWD_SET) {
            bigTitle.setText(R.string.setting_set_password);
        } else {
            bigTitle.setText(R.string.settingsChangePsw);
        }

        // Setting a password does not show the top notes.
        findViewById(R.id.tv_top_notes).setVisibility(pwdAction == ACTION_PWD_SET ? View.GONE : View.VISIBLE);

        oldPwdInput = findViewById(R.id.input_pwd_old);
        oldPwdInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        oldPwdInput.setEnableShowPwd(true);
        oldPwdInput.setCallback(((input, hasFocus) -> updateConfirmButton()));

        oldWarningView = findViewById(R.id.tv_old_warning);

        // The old field is hidden for reset and set, and updateConfirmButton reads it only for
        // change.
        if (pwdAction != ACTION_PWD_CHANGE) {
            oldPwdInput.setVisibility(View.GONE);
            oldWarningView.setVisibility(View.GONE);
        }

        newPwdInput = findViewById(R.id.input_pwd_new);
        newPwdInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        newPwdInput.setEnableShowPwd(true);
        newPwdInput.setCallback(((input, hasFocus) -> updateConfirmButton()));

        ruleChecker = new PasswordRuleHolder(this, findViewById(R.id.layout_rule_check));

        confirmPwdInput = findViewById(R.id.input_pwd_confirm);
        confirmPwdInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        confirmPwdInput.setEnableShowPwd(true);
        confirmPwdInput.setCallback(((input, hasFocus) -> updateConfirmButton()));

        confirmWarningView = findViewById(R.id.tv_confirm_warning);

        confirmButton = findViewById(R.id.btn_confirm);
        // The button starts disabled, and the call at the end of this method works out its real
        // state at once.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(clicked -> {
            NBSActionInstrumentation.onClickEventEnter(clicked);
            submit();
            NBSActionInstrumentation.onClickEventExit();
        });

        updateConfirmButton();
    }

    /**
     * Recomputes the field warnings and the button state from the current text and focus; the
     * field callbacks call it on each change, and a rejected old password triggers it too.
     */
    private void updateConfirmButton() {
        boolean oldPwdValid = true;
        if (pwdAction == ACTION_PWD_CHANGE) {
            oldPwdValid = !TextUtils.isEmpty(oldPwdInput.getText());

            // Example: the server rejected "abc1", so lastPwd is "abc1". Typing "abc1" again shows
            // the warning, and "abc12" hides it. The warning does not disable the button; only an
            // empty old field does.
            boolean nonConform = !TextUtils.isEmpty(lastPwd) && StringUtil.equals(lastPwd, oldPwdInput.getText());
            if (nonConform) {
                oldPwdInput.setInputError(true);
                oldWarningView.setVisibility(View.VISIBLE);
            } else {
                oldPwdInput.setInputError(false);
                oldWarningView.setVisibility(View.GONE);
            }
        }

        String newPwd = newPwdInput.getText();
        // When the new password fails the rules, pwdConsistent is false and the confirm mismatch
        // warning stays hidden, whatever the confirm field holds.
        boolean pwdRuleValid = ruleChecker.checkPwd(newPwd, newPwdInput.hasInputFocus());

        String confirmPwd = confirmPwdInput.getText();
        boolean pwdConsistent = pwdRuleValid && StringUtil.equals(newPwd, confirmPwd);

        // The text warning needs a rule-valid new password, a non-empty confirm value and a
        // mismatch.
        confirmWarningView.setVisibility(pwdRuleValid && !TextUtils.isEmpty(confirmPwd) && !StringUtil.equals(newPwd, confirmPwd) ? View.VISIBLE : View.GONE);
        // The error outline ignores the rule result but waits until focus leaves the confirm
        // field. Example: new "Abc12345" and confirm "Abc1" show no outline while typing, and show
        // one once focus moves away.
        confirmPwdInput.setInputError(!TextUtils.isEmpty(confirmPwd) && !StringUtil.equals(newPwd, confirmPwd) && !confirmPwdInput.hasInputFocus());

        confirmButton.setEnabled(oldPwdValid && pwdRuleValid && pwdConsistent);
    }

    /**
     * Change and set must first pass an emailed or generated code. Reset relies on the token
     * alone, with no code step.
     */
    private void submit() {
        if (pwdAction == ACTION_PWD_CHANGE || pwdAction == ACTION_PWD_SET) {
            verifier.requestSendMailCode2(false);
        } else {
            resetHelper.requestPwdReset2();
        }
    }

    /**
     * A null context does nothing. With CLEAR_TOP and SINGLE_TOP, if an instance already exists in
     * the task, the activities above it are cleared and that instance receives the intent instead
     * of a new one being created.
     */
    public static void startPwdChange(Context context, int pwdAction) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("pwd_action", pwdAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * An empty or null token launches nothing, so a reset screen is never opened without a token.
     */
    public static void startPwdReset(Context context, String token) {
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }

        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("reset_token", token);
        intent.putExtra("pwd_action", ACTION_PWD_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    //region Verify the verification code and modify the password
    private class ChangePwdVerifier {

        /**
         * Set when the code dialog opens and sent with the change request, so both agree on the
         * kind of code.
         */
        private boolean isMailMode;
        /**
         * Held only between a resend request and its success. A failed resend leaves it set until
         * the next resend replaces it.
         */
        private ResendListener pendingResendListener;

        /**
         * With resend false, a success opens the code dialog. With resend true, the dialog is
         * already open, so only its listener is told.
         */
        private void requestSendMailCode2(boolean resend) {
            log().d("requestSendMailCode");

            showLoadingDialog();

            UserManager.getInstance().requestSendMailCode("change-password-code", new ResultCallback<String>() {
                @Override
                public void onSuccess(String res) {
                    cancelLoadingDialog();

                    // A resend keeps the open dialog instead of showing a new one.
                    if (!resend) {
                        showVerifyCodeInputDialog();
                    } else if (pendingResendListener != null) {
                        pendingResendListener.onResendSuccess();
                        pendingResendListener = null;
                    }
                }

                @Override
                public void onError(SelnenorException e) {
                    cancelLoadingDialog();

                    Toast2.error(e.errorMsg);
                }
            });
        }

        private void showVerifyCodeInputDialog() {
            log().d("showVerifyCodeInputDialog");

            // A zero totp value selects mail mode; any other value shows the dialog in the other
            // mode.
            isMailMode = UserManager.getInstance().getUserInfo().totp == 0;

            // The email is captured once when the dialog opens; requestChangePwd2 only logs it.
            final String email = UserManager.getInstance().getUserInfo().email;
            VerifyCodeDialog2.InputCallback callback = new VerifyCodeDialog2.InputCallback() {
                @Override
                public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                    // The dialog closes before the request, so after a failure the user must press
                    // confirm again to get a fresh code.
                    dialog.dismiss();

                    requestChangePwd2(email, code);
                }

                @Override
                public void onResend(ResendListener listener) {
                    // The dialog is told about the resend only once the request has succeeded. A
                    // failed resend shows only the error toast.
                    pendingResendListener = listener;
                    requestSendMailCode2(true);
                }
            };

            VerifyCodeDialog2.createDialog(ChangePwdActivity.this, isMailMode, email, callback).show();
        }

        private void requestChangePwd2(String email, String verifyCode) {
            log().d("requestChangePwd, mail=%s ", email);

            showLoadingDialog();

            // Set mode has no old field, so an empty string is sent as the old password.
            String oldPwd = pwdAction == ACTION_PWD_CHANGE ? oldPwdInput.getText() : "";
            String newPwd = newPwdInput.getText();

            UserManager.getInstance().requestChangePwd(oldPwd, newPwd, isMailMode,
                    verifyCode, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String res) {
                            cancelLoadingDialog();

                            // After success the user goes back to the login screen and this screen
                            // is closed.
                            LoginActivity.startLogin(ChangePwdActivity.this, 3);

                            finish();
                        }

                        @Override
                        public void onError(SelnenorException e) {
                            cancelLoadingDialog();

                            Toast2.error(e.errorMsg);

                            // The server rejected the old password.
                            if (e.errorCode == 31028) {
                                // oldPwd was captured when the request was made, so the flagged
                                // value matches what was sent even if the field changed meanwhile;
                                // updateConfirmButton then shows the warning at once if the field
                                // still holds it.
                                lastPwd = oldPwd;
                                updateConfirmButton();

                                oldPwdInput.requestInputFocus();
                            }
                        }
                    });
        }
    }
    //endregion

    //region Password Reset
    private class PwdResetHelper {

        /**
         * Sends the stored token with the new password; on success it opens the login screen.
         */
        private void requestPwdReset2() {
            showLoadingDialog();
            UserManager.getInstance().requestPwdReset(resetToken, newPwdInput.getText(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String res) {
                    cancelLoadingDialog();

                    LoginActivity.startLogin(ChangePwdActivity.this, 4);
                }

                @Override
                public void onError(SelnenorException e) {
                    cancelLoadingDialog();

                    Toast2.error(e.errorMsg);
                }
            });
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // A missing action extra defaults to change, the only mode that asks for the old password.
        pwdAction = getIntent().getIntExtra("pwd_action", ACTION_PWD_CHANGE);
        resetToken = getIntent().getStringExtra("reset_token");

        // The helpers are created before the views, so submit can always reach them.
        verifier = new ChangePwdVerifier();
        resetHelper = new PwdResetHelper();

        // The layout must be set before initViews, since every findViewById there needs it.
        setContentView(R.layout.activity_change_password);

        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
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
