/*
 * Shows a bottom-sheet dialog where the user enters a six-digit code, either one sent by email or
 * a Google authenticator code, and passes each finished code to a VerifyCodeListener. In email
 * mode a Timer ticks every second, and on the UI thread it keeps the resend link disabled until a
 * countdown runs out. The clipboard is checked against the static lastCode, which show() records,
 * so a tip dialog offers to paste only a six-digit code that changed since then. The check runs
 * each time the host activity resumes, via a lifecycle observer registered in the constructor.
 * dismiss() cancels the timer, removes the observer and clears pending handler posts.
 */
package com.selnenor.app.ui.widget.input;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import app.context.AppGlobals;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.auth.AuthClientFactory;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.login.ResetPsdActivity;
import com.selnenor.app.ui.settings.google.GoogleAuthActivity;
import app.util.AppIntentHelper;
import app.url.ApiUrls;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Callers should end with dismiss() rather than letting the dialog go, since only dismiss()
 * detaches the observer the constructor adds to the activity lifecycle.
 */
public class VerifyCodeDialog extends BaseBottomSheetDialog {
    private final AppCompatActivity activity;
    private final LifecycleObserver lifecycleObserver;
    final Handler mHandler = new MainThreadHandler();
    private final boolean isEmail;
    private final VerifyCodeListener listener;
    private final String email;
    private ClipboardTipDialog clipboardTipDlg;
    private boolean showOpenEmail;
    private Timer resendTimer;
    private int resendCountdown;
    /**
     * Static, so it is shared by every instance. It holds the last six-digit clipboard value
     * already seen, or null, and a later clipboard check offers only a different value.
     */
    private static String lastCode;

    private Button btnConfirm;
    private VerifyCodeInputLayout codeWidget;
    private String flowType;

    /**
     * onFinishInput can receive the same code twice, once when input completes and again when
     * confirm is tapped.
     */
    public interface VerifyCodeListener {
        void onFinishInput(VerifyCodeDialog dialog, String code);

        /**
         * The listener it receives lets the caller report the outcome. Only success restarts the
         * countdown, so the default empty body leaves the resend link enabled.
         */
        default void onResend(ResendListener resendListener){

        }
    }


    /**
     * Each position picks a digit 0–9 independently, so a length of 3 gives something like "407",
     * and 0 gives "".
     */
    public static String generateRandomCode(int codeLength) {

        String[] template = new String[10];
        for (int j = 0; j < 10; j++) {
            template[j] = String.valueOf(j);
        }
        Random random = new Random();
        StringBuilder code = new StringBuilder();

        for (int i = 0; i < codeLength; i++) {
            int j = random.nextInt(template.length) % (template.length);
            code.append(template[j]);
        }

        return code.toString();
    }

    /**
     * Accepts only strings of exactly six digits, so a sign as in "+12345" is refused. null and ""
     * return false.
     */
    public static boolean checkValidCode(String code) {
        if (TextUtils.isEmpty(code) || code.length() != 6 || !TextUtils.isDigitsOnly(code)) {
            return false;
        } else {
            try {
                Integer.parseInt(code);
                return true;
            } catch (Exception ex) {
                return false;
            }

        }
    }



    public VerifyCodeDialog(AppCompatActivity activity, boolean isEmail, String email, VerifyCodeListener listener) {
        super(activity);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        this.isEmail = isEmail;
        this.listener = listener;
        this.email = email;
        // Each ON_RESUME, for example when the user returns from a mail app, schedules a clipboard
        // check 300 ms later. Because the observer is added here, this happens even before show().
        lifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                mHandler.postDelayed(new ClipboardCheckTask(VerifyCodeDialog.this), 300);
            }
        };
        activity.getLifecycle().addObserver(lifecycleObserver);

        // Factories may overwrite this afterwards: createDialog sets "login" and createEmailDialog
        // sets "register" when the activity is a LoginActivity.
        if (activity instanceof ResetPsdActivity) {
            flowType = "reset_password";
        } else if (activity instanceof GoogleAuthActivity) {
            flowType = "bind_google2FA";
        }
    }

    /**
     * Returns the clipboard text only when it passes checkValidCode, otherwise null.
     */
    public static String getclipboardCode() {
        String validCode = null;
        String code = ClipboardUtils.getClipboardData(AppGlobals.getAppContext());
        if (VerifyCodeDialog.checkValidCode(code)) {
            validCode = code;
        }

        return validCode;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (resendTimer != null)
            resendTimer.cancel();


        activity.getLifecycle().removeObserver(lifecycleObserver);
        // Drops any pending clipboard check and demo auto-fill so they cannot touch the widgets
        // after the dialog is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_input_code_bottom;
    }

    public static VerifyCodeDialog createDialog(AppCompatActivity activity, boolean isEmail, final String email, VerifyCodeListener listener) {
        VerifyCodeDialog dlg = new VerifyCodeDialog(activity, isEmail, email, listener);
        if (activity instanceof LoginActivity) {
            dlg.flowType = "login";
        }

        return dlg;
    }

    public static VerifyCodeDialog createEmailDialog(AppCompatActivity activity, final String email, VerifyCodeListener listener) {
        VerifyCodeDialog dlg = new VerifyCodeDialog(activity, true, email, listener);
        if (activity instanceof LoginActivity) {
            dlg.flowType = "register";
        }

        return dlg;
    }


    public static VerifyCodeDialog createGoogleDialog(AppCompatActivity activity, VerifyCodeListener listener) {
        return new VerifyCodeDialog(activity, false, null, listener);
    }


    @Override
    public void onCreateView(View view) {

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });
        TextView tvBigTitle = view.findViewById(R.id.tv_big_title);
        String title = isEmail ? mContext.getString(R.string.sign_in_email_verification) : mContext.getString(R.string.login_google_2fa);
        tvBigTitle.setText(title);

        TextView tvToFill = view.findViewById(R.id.tv_input_hint);

        String content = isEmail ? mContext.getString(R.string.sign_in_six_digit_code) + ":" : mContext.getString(R.string.login_google_2fa_tips);
        tvToFill.setText(content);
        TextView tvSendEmail = view.findViewById(R.id.tv_email_address);
        if (isEmail) {
            tvSendEmail.setVisibility(View.VISIBLE);
            tvSendEmail.setText(email);
        } else {
            tvSendEmail.setVisibility(View.GONE);
        }

        codeWidget = view.findViewById(R.id.verify_code_layout);
        // This callback runs only when the user finishes typing, after onCreateView has assigned
        // btnConfirm below, so btnConfirm is not null when it is used.
        codeWidget.setInputCallback(new VerifyCodeInputLayout.OnInputCompleteListener() {

            @Override
            public void onInputComplete(String code) {
                btnConfirm.setEnabled(true);
                listener.onFinishInput(VerifyCodeDialog.this, code);
            }
        });

        if (isEmail) {
            view.findViewById(R.id.resend_layout).setVisibility(View.VISIBLE);
            View btnOpenEmail = view.findViewById(R.id.btn_open_email);
            // showOpenEmail is read only here, so setShowOpenEmail must be called before the view
            // is created to have any effect.
            btnOpenEmail.setVisibility(showOpenEmail ? View.VISIBLE : View.GONE);
            btnOpenEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppIntentHelper.startEmailApp(mContext);
                }
            });

            TextView tvResend = view.findViewById(R.id.tv_resend);
            tvResend.setEnabled(false);
            tvResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onResend(new ResendListener() {
                        @Override
                        public void onResendSuccess() {
                            // Resetting to 60 restarts the countdown. The next tick shows 59 and
                            // disables the link again.
                            resendCountdown = 60;
                        }

                        @Override
                        public void onResendFail() {

                        }
                    });
                }
            });

            // The first tick comes after 10 ms and lowers this to 59. After the 60th tick, about
            // 59 s later, it reaches 0 and the link is enabled. Later ticks keep lowering it below
            // zero, which leaves the link enabled.
            resendCountdown = 60;


            resendTimer = new Timer();
            resendTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on a background thread, so the countdown and view updates are
                    // posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            resendCountdown = resendCountdown - 1;
                            if (resendCountdown <= 0) {
                                tvResend.setTextColor(activity.getResources().getColor(R.color.main));
                                tvResend.setEnabled(true);
                                tvResend.setText(mContext.getString(R.string.asresend));
                            } else {
                                tvResend.setTextColor(activity.getResources().getColor(R.color.text_h3));
                                tvResend.setEnabled(false);
                                tvResend.setText(mContext.getString(R.string.sign_in_resend_in, String.valueOf(resendCountdown)));
                            }

                        }
                    });
                }
            }, 10, 1000);

        } else {
            View btnReset2FA = view.findViewById(R.id.btn_reset_2fa);
            View btnOpen2FA = view.findViewById(R.id.btn_open_2fa);
            btnOpen2FA.setVisibility(View.VISIBLE);
            btnOpen2FA.setOnClickListener(v -> onAuthenticatorClick(v));


            btnReset2FA.setVisibility(View.VISIBLE);
            btnReset2FA.setOnClickListener(v -> onHelpClick(v));
        }

        // For one fixed demo address, a random six-digit code is filled in after 3 s unless the
        // user has typed something.
        if (StringUtil.equals(email, "tester@mail.example")) {
            // the demo account gets a random code filled in automatically
            mHandler.postDelayed(demoAutoFill, 3000);
        }

        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onAuthenticatorClick(View v) {
        AuthClientFactory.startAuthenticator(mContext);
    }

    private void onHelpClick(View v) {
        LinkRouter.openOuterBrowser(activity, ApiUrls.getReferenceH5DomainUrl("login"));
    }

    private void onConfirmClick(View v) {
        String code = codeWidget.getInputCode();
        // Codes shorter than six characters are ignored silently, and the button stays enabled.
        if (code.length() == 6) {
            listener.onFinishInput(VerifyCodeDialog.this, code);
        }
    }

    public void resetCodeInput() {
        codeWidget.resetInput(true);
    }

    public void setCodeError() {
        codeWidget.setCodeError();
    }

    public void setShowOpenEmail(boolean showOpenEmail) {
        this.showOpenEmail = showOpenEmail;

    }

    /**
     * Records the clipboard's current code as already seen, so a code copied before opening is not
     * offered, only one copied later.
     */
    @Override
    public void show() {
        super.show();
        checkPresentClipboard();
    }

    public static void checkPresentClipboard() {
        lastCode = getclipboardCode();
    }

    private final Runnable demoAutoFill = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(codeWidget.getInputCode())) {
                String code = VerifyCodeDialog.generateRandomCode(6);
                codeWidget.setCode(code);
            }
        }
    };


    /**
     * Unlike show(), this does not record the clipboard first. A valid code that differs from
     * lastCode is offered at once.
     */
    public void show(boolean checkClipboard) {
        super.show();
        if (checkClipboard) {
            handleClipboardCode();
        }
    }

    /**
     * Shows the keyboard when there is no valid clipboard code or it matches lastCode. Otherwise
     * it stores the code and offers it. Example: show() records "123456", the user copies "654321"
     * and returns, and the tip offers "654321". On the next return with the same clipboard, only
     * the keyboard appears.
     */
    void handleClipboardCode() {
        String code = getclipboardCode();
        if (TextUtils.isEmpty(code) || TextUtils.equals(lastCode, code)) {
            codeWidget.showKeyBoard();
        } else {
            lastCode = code;
            // Reuses a tip that is already open by updating its code, rather than stacking a
            // second dialog.
            if (clipboardTipDlg != null && clipboardTipDlg.isShowing()) {
                clipboardTipDlg.setCode(code);
            } else {
                codeWidget.hideKeyBoard();
                clipboardTipDlg = new ClipboardTipDialog(activity, code);
                clipboardTipDlg.show();
            }
        }
    }

    /**
     * Non-static inner class, so its buttons act directly on the enclosing dialog's codeWidget.
     */
    private class ClipboardTipDialog extends BaseDialog {

        TextView tvContent;
        String code;

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_clipboard_tip;
        }


        public ClipboardTipDialog(Context context, String code) {
            super(context, 3);
            this.code = code;
        }

        @Override
        public void onCreateView(View rootView) {
            tvContent = rootView.findViewById(R.id.tv_code);
            tvContent.setText(code);
            rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Cancelling returns focus to manual entry by reopening the keyboard that was
                    // hidden when the tip appeared.
                    codeWidget.showKeyBoard();
                }
            });

            rootView.findViewById(R.id.btn_paste).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Pasting goes through the widget's setCode, the same path the demo auto-fill
                    // uses.
                    codeWidget.setCode(code);
                }
            });
        }

        /**
         * Before onCreateView runs, tvContent is null, so only the field is updated and
         * onCreateView shows it later.
         */
        public void setCode(String code) {
            if (tvContent != null) {
                tvContent.setText(code);
            }
            this.code = code;
        }
    }

    /**
     * Static and holds only the dialog reference it is given. Pending instances are removed by
     * dismiss() clearing the handler.
     */
    static class ClipboardCheckTask implements Runnable {
        final VerifyCodeDialog dialog;

        public ClipboardCheckTask(VerifyCodeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.handleClipboardCode();
        }
    }
}
