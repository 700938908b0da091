/*
 * Dialog that binds a new email to the account in two server steps. The user types an email and a
 * password, and updateSubmitState enables the bind button only when both validate. Submitting
 * posts them to pre-bind-email, which returns a pre-code, and then a verify-code dialog opens. The
 * email code typed there is posted to bind-email together with the latest pre-code; a resend
 * repeats the pre-bind and replaces that pre-code. On success the email is saved in UserManager,
 * the optional listener fires and this dialog closes.
 */
package com.selnenor.app.ui.settings.email;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.KeyboardUtils;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.login.PasswordRuleHolder;
import com.selnenor.app.ui.settings.widget.SettingTopBar;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

import app.context.ThemeManager;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;
import app.url.ApiUrls;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class BindEmailDialog extends BaseDialog {
    public final AppCompatActivity activity;
    protected SelnenorOutlinedInputLayout mEmailInputLayout;
    protected SelnenorOutlinedInputLayout mPwdInputLayout;
    /**
     * Optional listener, left null by the constructor; the bind success path checks it for null
     * before calling it.
     */
    protected BindSuccessListener mBindCallback;
    public MaterialButton btnBind;
    /**
     * Read by initTips when the view is built; create sets it before returning the dialog, and
     * without create it stays false, so the normal tips stay visible.
     */
    protected boolean mShowWarn;
    public TextView tvEmailWarning;

    public PasswordRuleHolder pwdRuleCheck;

    /**
     * Builds the dialog and fills the two settings that the constructor leaves at their defaults
     * of false and null.
     */
    public static BindEmailDialog create(AppCompatActivity activity, boolean showWarn, BindSuccessListener callback) {
        BindEmailDialog dialog = new BindEmailDialog(activity);
        dialog.mShowWarn = showWarn;
        dialog.mBindCallback = callback;
        return dialog;
    }

    /**
     * Public and not final, so a subclass can return a different verify-code dialog;
     * showVerifyCodeDialog gets its dialog only through this method.
     */
    public VerifyCodeDialog2 createVerifyCodeDialog(AppCompatActivity activity, String email, VerifyCodeDialog2.InputCallback callback) {
        return VerifyCodeDialog2.createEmailDialog(activity, email, callback);
    }

    /**
     * Status bar icons are set light whenever the theme is not dark, and touches outside the
     * dialog do not cancel it.
     */
    public BindEmailDialog(AppCompatActivity activity) {
        super(activity, 3, R.style.VerifyCodeDialog);
        setStatusBarLight(!ThemeManager.getInstance().isDark());
        addSystemWindowFit();
        setCanceledOnTouchOutside(false);
        this.activity = activity;
    }

    public interface BindSuccessListener {
        void onSuccess();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_bind_new_email;
    }

    @Override
    public void onCreateView(View view) {
        // initSubmitButton runs before the inputs are wired because updateSubmitState, which their
        // callbacks trigger, writes to btnBind.
        SettingTopBar titleBar = view.findViewById(R.id.top_bar_title);
        titleBar.getLeftImageView().setOnClickListener(this::onBackClick);
        initTips(view);
        initSubmitButton(view);
        initEmailInput(view);
        initPwdInput(view);
    }

    /**
     * If either field had focus, this touch is used up dropping focus and closing the keyboard, so
     * it never reaches the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return hideKeyBoard() || super.onTouchEvent(event);
    }

    /**
     * Checks the email field first and clears focus from at most one field per call. Returns false
     * and changes nothing when neither field has focus.
     */
    public boolean hideKeyBoard() {
        if (mEmailInputLayout.hasInputFocus()) {
            mEmailInputLayout.clearInputFocus();
            KeyboardUtils.hideInputKeyboard(activity, mEmailInputLayout);
            return true;
        }
        if (mPwdInputLayout.hasInputFocus()) {
            mPwdInputLayout.clearInputFocus();
            KeyboardUtils.hideInputKeyboard(activity, mPwdInputLayout);
            return true;
        }
        return false;
    }

    // 提交邮箱
    public final void submitEmail() {
        String newEmail = mEmailInputLayout.getText();
        String password = mPwdInputLayout.getText();
        showLoadingDialog();
        requestPreBindEmail(newEmail, password, new ResultCallback<String>() {
            @Override
            public void onSuccess(String pre) {
                dismissLoadingDialog();
                showVerifyCodeDialog(newEmail, password, pre);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.with(BindEmailDialog.this).error(e.errorMsg);
                dismissLoadingDialog();
            }
        });
    }

    public final void onSubmitClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        submitEmail();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The keyboard is hidden before dismissing so it does not stay open over the activity once the
     * dialog is gone.
     */
    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        hideKeyBoard();
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts disabled; from then on only updateSubmitState turns it on or off.
     */
    public final void initSubmitButton(View view) {
        btnBind = view.findViewById(R.id.btn_bind);
        btnBind.setEnabled(false);
        btnBind.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Each change that the callback reports reruns updateSubmitState, which also controls
     * tvEmailWarning. The input's pop-up button is hidden for this field.
     */
    public final void initEmailInput(View view) {
        mEmailInputLayout = view.findViewById(R.id.email_input_new);
        tvEmailWarning = view.findViewById(R.id.tv_email_warning);
        mEmailInputLayout.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_EMAIL);
        mEmailInputLayout.setEnableClearText(true);
        mEmailInputLayout.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String text, boolean hasFocus) {
                updateSubmitState();
            }
        });
        mEmailInputLayout.getBtnShowPop().setVisibility(View.GONE);
    }

    /**
     * The rule holder starts hidden. It has to exist before the password callback fires, because
     * updateSubmitState calls checkPwd on it.
     */
    public final void initPwdInput(View view) {
        pwdRuleCheck = new PasswordRuleHolder(getContext(), view.findViewById(R.id.layout_pwd_rule_check));
        pwdRuleCheck.setVisible(false);
        mPwdInputLayout = view.findViewById(R.id.password_input);
        mPwdInputLayout.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        mPwdInputLayout.setEnableShowPwd(true);
        mPwdInputLayout.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String text, boolean hasFocus) {
                updateSubmitState();
            }
        });
    }

    /**
     * Switches to the warning layout only when mShowWarn is set; otherwise the visibility from the
     * layout file is left as it is.
     */
    public final void initTips(View view) {
        View normalView = view.findViewById(R.id.tv_normal_tips);
        View warnView = view.findViewById(R.id.layout_warn_tips);
        if (mShowWarn) {
            warnView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }
    }

    /**
     * The warning and error state stay hidden while the email is empty or focused, but the button
     * uses validEmail whatever the focus. Example: a non-empty address that checkEmailAddress
     * rejects shows no warning while the field is focused, shows the warning once focus leaves,
     * and keeps the button disabled in both cases. checkPwd also receives the focus state of the
     * password field.
     */
    private void updateSubmitState() {
        String newEmail = mEmailInputLayout.getText();
        boolean validEmail = StringUtil.checkEmailAddress(newEmail);
        if (TextUtils.isEmpty(newEmail) || mEmailInputLayout.hasInputFocus()) {
            tvEmailWarning.setVisibility(View.GONE);
            mEmailInputLayout.setInputError(false);
        } else {
            tvEmailWarning.setVisibility(validEmail ? View.GONE : View.VISIBLE);
            mEmailInputLayout.setInputError(!validEmail);
        }

        String pwd = mPwdInputLayout.getText();
        boolean validPwd = pwdRuleCheck.checkPwd(pwd, mPwdInputLayout.hasInputFocus());
        btnBind.setEnabled(validEmail && validPwd);
    }

    private void showLoadingDialog() {
        LoadingDialogs.showLoadingDialog(activity);
    }

    private void dismissLoadingDialog() {
        LoadingDialogs.cancelLoadingDialog(activity);
    }

    // 开启或重发邮件弹出验证码输入弹窗
    public void showVerifyCodeDialog(String email, String password, String pre) {
        // A mutable holder is needed because anonymous-class callbacks can only capture
        // effectively final locals.
        AtomicReference<String> preCodeRef = new AtomicReference<>(pre);
        VerifyCodeDialog2 dialog = createVerifyCodeDialog(activity, email, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 codeDialog, String code) {
                showLoadingDialog();
                requestBindEmail(preCodeRef.get(), code, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // The verify dialog and the loading dialog close first, then the email is
                        // stored and the listener runs, and only then does this dialog dismiss
                        // itself.
                        codeDialog.dismiss();
                        dismissLoadingDialog();
                        UserManager.getInstance().saveUserEmail(email);
                        if (mBindCallback != null) {
                            mBindCallback.onSuccess();
                        }
                        BindEmailDialog.this.dismiss();
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        dismissLoadingDialog();
                        Toast2.with(codeDialog).error(e.errorMsg);
                        // Error code 30005 puts the verify dialog into its code-error state
                        // through setCodeError; any other error clears the input with
                        // resetCodeInput. The toast is attached to codeDialog so it appears over
                        // that dialog.
                        if (e.errorCode == 30005) {
                            codeDialog.setCodeError();
                        } else {
                            codeDialog.resetCodeInput();
                        }
                    }
                });
            }

            @Override
            public void onResend(ResendListener listener) {
                showLoadingDialog();
                // Resend repeats the pre-bind with the email and password captured at submit. The
                // new pre-code is stored before onResendSuccess runs; on failure the old pre-code
                // is kept.
                requestPreBindEmail(email, password, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String pre) {
                        preCodeRef.set(pre);
                        dismissLoadingDialog();
                        listener.onResendSuccess();
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        dismissLoadingDialog();
                        listener.onResendFail();
                        Toast2.with(BindEmailDialog.this).error(e.errorMsg);
                    }
                });
            }
        });
        // This dialog is not dismissed here and stays underneath the verify dialog until a bind
        // succeeds.
        dialog.setShowOpenEmail(true);
        dialog.show();
    }

    // 预备绑定邮箱
    public final void requestPreBindEmail(String email, String password, ResultCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("pwd", password);
        String url = ApiUrls.getRealUrl("selnenor-user/users/pre-bind-email");
        HttpUtils.postJson(url, params, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String result, int code) {
                if (TextUtils.isEmpty(result)) {
                    onError(SelnenorException.create(-2));
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public String parseResponse(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    return json.optString("code");
                } catch (Exception e) {
                    return "";
                }
            }
        });
    }

    // 开启绑定邮箱
    public final void requestBindEmail(String preCode, String emailCode, ResultCallback<Void> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("preCode", preCode);
        params.put("emailCode", emailCode);
        String url = ApiUrls.getRealUrl("selnenor-user/users/bind-email");
        HttpUtils.postJson(url, params, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result, int code) {
                if (result) {
                    callback.onSuccess(null);
                } else {
                    onError(SelnenorException.create(-1, activity.getString(R.string.Errcode_30035)));
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public Boolean parseResponse(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    return json.optBoolean("success", false);
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }


}
