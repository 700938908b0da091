/*
 * Lets a user request a password reset by email. Next passes a reCAPTCHA check for "reset_pwd" and
 * then asks the server for a mail code; on the first success it opens a VerifyCodeDialog2. The
 * entered code is checked on the server, and a valid result opens ChangePwdActivity with the
 * returned code and finishes this screen. Resends from the dialog repeat the reCAPTCHA and
 * mail-code steps but send the outcome to the dialog's ResendListener instead of opening a new
 * dialog. The email field, set in goNext, is shared by every later step.
 */
package com.selnenor.app.ui.login;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.VerifyEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.recaptcha.RecaptchaManager;
import com.selnenor.app.third.recaptcha.RecaptchaProvider;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import android.text.TextUtils;

@NBSInstrumented
public class ResetPsdActivity extends BaseActivity {
    public SelnenorOutlinedInputLayout emailInput;
    public VerifyCodeDialog2 emailDialog;
    public Button nextButton;
    public TextView emailWarningView;

    public String email; //用户输入的邮箱地址
    /**
     * Set only when the server answers with error 31003; the input callback shows the warning
     * while the typed text equals this value.
     */
    public String verifiedEmail;  //错误验证的邮箱地址

    public RecaptchaProvider recaptchaClient = new RecaptchaManager(this);

    private void bindViews() {
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
        emailInput = findViewById(R.id.input_email);
        emailWarningView = findViewById(R.id.tv_email_warning);
        nextButton = findViewById(R.id.btn_next);
        emailInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_EMAIL);
        // Next is enabled for any non-empty text without checking the format. The warning and the
        // error state follow whether the text matches verifiedEmail.
        emailInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String inputText, boolean isGoodEmail) {
                nextButton.setEnabled(!TextUtils.isEmpty(inputText));
                boolean check = !TextUtils.isEmpty(verifiedEmail) && StringUtil.equals(inputText, verifiedEmail);
                emailWarningView.setVisibility(check ? View.VISIBLE : View.GONE);
                emailInput.setInputError(check);
            }
        });
        nextButton.setOnClickListener(v -> goNext());
    }

    /**
     * The trimmed input is stored in email here, and the later request and dialog steps read it
     * from there. A reCAPTCHA failure only dismisses the loading dialog and shows the message.
     */
    public final void goNext() {
        log().d("goNext");
        email = emailInput.getText().trim();
        showLoadingDialog();
        recaptchaClient.requestRecaptcha("reset_pwd", new RecaptchaProvider.RecaptchaCallback() {
            @Override
            public void onSuccess(int version, String token) {
                requestMailCode(version, token, null);
            }
            @Override
            public void onFail(int code, String message) {
                cancelLoadingDialog();
                Toast2.error(message);
            }
        });
    }

    /**
     * A null listener means the first request, which opens the code dialog on success. A non-null
     * listener means a resend from that dialog, which is told the result instead.
     */
    public final void requestMailCode(int version, String token, ResendListener listener) {
        log().d("requestMailVerifyCode");
        showLoadingDialog();
        UserManager.getInstance().requestPwdResetMailCode(email, version, token, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException error) {
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
                // For this error code the email is remembered in verifiedEmail, so the warning
                // reappears whenever the user types the same address again.
                if (error.errorCode == 31003) {
                    emailWarningView.setVisibility(View.VISIBLE);
                    verifiedEmail = email;
                    emailInput.setInputError(true);
                }
                if (listener != null) {
                    listener.onResendFail();
                }
            }
            @Override
            public void onSuccess(String s) {
                cancelLoadingDialog();
                if (listener != null) {
                    listener.onResendSuccess();
                } else {
                    showMailCodeDialog();
                }
            }
        });
    }

    /**
     * Dismisses and clears the code dialog before the network call, so after a failed check the
     * user must press Next again to get a new dialog.
     */
    public final void requestPwdReset(String email, String emailCode) {
        log().d("requestPwdReset, mail=%s", email);
        if (emailDialog != null) {
            emailDialog.dismiss();
            emailDialog = null;
        }
        showLoadingDialog();
        UserManager.getInstance().requestPwdResetCodeCheck(email, emailCode, new ResultCallback<VerifyEntity>() {
            @Override
            public void onError(SelnenorException error) {
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }
            @Override
            public void onSuccess(VerifyEntity data) {
                cancelLoadingDialog();
                ChangePwdActivity.startPwdReset(ResetPsdActivity.this, data.code);
                finish();
            }
        });
    }

    /**
     * Returns early when a dialog is already showing, so repeated successes cannot stack dialogs.
     */
    public final void showMailCodeDialog() {
        log().d("showMailCodeInputDialog");
        if (emailDialog != null && emailDialog.isShowing()) {
            return;
        }
        emailDialog = VerifyCodeDialog2.createEmailDialog(this, email, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                requestPwdReset(email, code);
            }
            // Each resend requires a fresh reCAPTCHA token. On failure the listener is told right
            // away so the dialog can re-enable its resend control.
            @Override
            public void onResend(ResendListener listener) {
                showLoadingDialog();
                recaptchaClient.requestRecaptcha("reset_pwd", new RecaptchaProvider.RecaptchaCallback() {
                    @Override
                    public void onSuccess(int version, String token) {
                        requestMailCode(version, token, listener);
                    }
                    @Override
                    public void onFail(int code, String message) {
                        cancelLoadingDialog();
                        listener.onResendFail();
                        Toast2.error(message);
                    }
                });
            }
        });
        emailDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psd);
        bindViews();
        // The email is prefilled only when the "email" extra passes StringUtil.checkEmailAddress;
        // otherwise the field stays empty.
        String mail = getIntent().getStringExtra("email");
        if (StringUtil.checkEmailAddress(mail)) {
            emailInput.setText(mail);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity while the email field is focused clears that focus and
        // hides the keyboard. It is consumed, so the superclass does not see it.
        if (emailInput.hasInputFocus()) {
            emailInput.clearInputFocus();
            KeyboardUtils.hideInputKeyboard(this, emailInput);
            return true;
        }
        return super.onTouchEvent(event);
    }

}
