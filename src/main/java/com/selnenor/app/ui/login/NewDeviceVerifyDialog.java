/*
 * Shows a dialog that asks for a six-digit email code and, when googleAuthEnabled is set, a
 * six-digit authenticator code, then hands both to a NewDeviceVerifyListener on confirm.
 * onCreateView finds the views, binds the input callbacks and starts a once-per-second timer that
 * drives the resend label. A resend goes through the listener together with a
 * NewDeviceResendCallback, which either restarts that countdown or ends it. The host activity's
 * lifecycle is observed so that focus is saved on pause, restored on resume, and the dialog
 * dismissed on destroy. Server rejections come back through onCodeVerifyFail, which marks the
 * failing field and refocuses it.
 */
package com.selnenor.app.ui.login;

import android.app.Dialog;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.context.ThemeManager;
import app.url.ApiUrls;
import app.util.AppIntentHelper;
import app.util.KeyboardUtils;
import app.util.ScrollVisibilityWatcher;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.auth.AuthClientFactory;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.ResendListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 *新设备登陆确认框
 */
public class NewDeviceVerifyDialog extends BaseDialog {
    /**
     * Host activity: its lifecycle is observed, its UI thread runs the timer ticks, and its
     * resources supply the resend label colors.
     */
    public final AppCompatActivity activity;
    public final boolean googleAuthEnabled; //是否启用谷歌验证
    public final String email;
    /**
     * May be null; both click handlers check it and do nothing without it.
     */
    public final NewDeviceVerifyListener listener;

    public TextView resendView;
    public SelnenorOutlinedInputLayout deviceCodeInput;
    public SelnenorOutlinedInputLayout googleCodeInput;
    public NestedScrollView scrollView;

    /**
     * Created by startCountdown and not stopped when the count reaches zero; it keeps ticking
     * until dismiss cancels it.
     */
    public Timer countdownTimer;
    /**
     * Decremented only inside the UI-thread tick; other writers (60 to restart, 0 to end early)
     * take effect on the following tick.
     */
    public int countdownSeconds; // 60秒倒计时
    public LifecycleObserver lifecycleObserver;
    /**
     * Both flags are snapshots taken in onPause and read in onResume.
     */
    public boolean emailFocused = false;   // 邮箱验证码输入框焦点
    public boolean googleFocused = false; // 谷歌验证码输入框焦点
    public MaterialButton confirmButton;

    /**
     * Stays null until onCodeVerifyFail records a rejected code, so the input callbacks show no
     * error before the first rejection.
     */
    public String lastEmailCode; //上次邮箱验证失败的代码
    public String lastGoogleCode; //上次google验证失败的代码

    public NewDeviceVerifyDialog(AppCompatActivity activity, boolean googleAuthEnabled, String email, NewDeviceVerifyListener listener) {
        super(activity, 3, R.style.NewDeviceVerifyCodeDialog);
        setStatusBarLight(!ThemeManager.getInstance().isDark());
        addSystemWindowFit();
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        this.googleAuthEnabled = googleAuthEnabled;
        this.email = email;
        this.listener = listener;
        // ON_PAUSE saves which field has focus and ON_RESUME restores it, so the keyboard reopens
        // on the same field after the app returns. ON_DESTROY dismisses the dialog, which also
        // unregisters this observer.
        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    NewDeviceVerifyDialog.this.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    NewDeviceVerifyDialog.this.onPause();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            }
        };
        // Removed again in dismiss, so the activity's lifecycle stops referring to this dialog
        // once it is dismissed.
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Builds an n-character string of decimal digits; nextInt(10) already yields 0–9, so the % 10
     * leaves each digit unchanged. For n = 6 the result is six characters and may begin with 0.
     * For n <= 0 it returns an empty string.
     */
    private static String generateRandomDigits(int n) {
        Random rand = new Random();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < n; i++) {
            str.append(rand.nextInt(10) % 10);
        }
        return str.toString();
    }

    /**
     * Assigns the view fields that bindListeners and startCountdown later use, so it has to run
     * first. Both code fields accept only numbers and at most 6 characters, which matches the
     * length check in updateConfirmButton.
     */
    private void initViews() {
        highlightEmail();
        scrollView = findViewById(R.id.scrollView);
        deviceCodeInput = findViewById(R.id.deviceCodeEt);
        deviceCodeInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_NUMBER);
        deviceCodeInput.setMaxInputLength(6);
        resendView = findViewById(R.id.reSendTv);

        View emailApp = findViewById(R.id.btn_open_email);
        emailApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppIntentHelper.startEmailApp(mContext);
            }
        });

        googleCodeInput = findViewById(R.id.googleCodeEt);
        // The authenticator field, its app button and the external-browser link are set up only in
        // this branch. Otherwise the field is hidden, but it is still assigned and still gets a
        // callback in bindListeners.
        if (googleAuthEnabled) {
            googleCodeInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_NUMBER);
            googleCodeInput.setMaxInputLength(6);

            View emailResend = findViewById(R.id.btn_reset_2fa);
            View authApp = findViewById(R.id.btn_open_2fa);
            authApp.setVisibility(View.VISIBLE);
            authApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthClientFactory.startAuthenticator(mContext);
                }
            });
            emailResend.setVisibility(View.VISIBLE);
            emailResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkRouter.openOuterBrowser(activity,
                            ApiUrls.getReferenceH5DomainUrl("login"));
                }
            });
        } else {
            googleCodeInput.setVisibility(View.GONE);
        }

        confirmButton = findViewById(R.id.btn_confirm);
        // Starts disabled; only updateConfirmButton enables it, once the input callbacks report
        // codes of valid length.
        confirmButton.setEnabled(false);
        // 弹框后直接弹出邮件验证码输入键盘
        deviceCodeInput.postDelayed(this::focusEmailInputOnOpen, 300);
    }

    /**
     * Both input callbacks recompute the error flag for their own field and the confirm button
     * state on every text change.
     */
    private void bindListeners() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        resendView.setOnClickListener(this::onResendClick);
        deviceCodeInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String inputText, boolean isGoodEmail) {
                // The error shows only after a rejected code has been stored and the trimmed input
                // differs from it. Clearing lastEmailCode would therefore keep the flag off.
                deviceCodeInput.setInputError(!TextUtils.isEmpty(lastEmailCode) && !TextUtils.equals(lastEmailCode, inputText.trim()));
                updateConfirmButton();
            }
        });

        googleCodeInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String inputText, boolean isGoodEmail) {
                googleCodeInput.setInputError(!TextUtils.isEmpty(lastGoogleCode) && !TextUtils.equals(lastGoogleCode, inputText.trim()));
                updateConfirmButton();
            }
        });
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Lengths are measured after trimming. Example: an email code of "12345" keeps the button
     * disabled. "123456" enables it when googleAuthEnabled is false, or when the authenticator
     * code also has 6 characters.
     */
    private void updateConfirmButton() {
        String emailCode = deviceCodeInput.getText().trim();
        String gauthCode = googleCodeInput.getText().trim();
        boolean validEmailCode = emailCode.length() == 6;
        boolean validGoogleCode = !googleAuthEnabled || gauthCode.length() == 6;
        confirmButton.setEnabled(validEmailCode && validGoogleCode);
    }

    @Override
    public void onCreateView(View view) {
        // Order matters: bindListeners and startCountdown touch resendView and confirmButton,
        // which initViews assigns.
        initViews();
        bindListeners();
        startCountdown();

        // When the watcher reports a visibility change on the root view, scrollForKeyboard moves
        // the content to the bottom if visible is true.
        new ScrollVisibilityWatcher()
                .registerView(view)
                .setVisibilityListener(new ScrollVisibilityWatcher.VisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        scrollForKeyboard(visible);
                    }
                });

        // 自动随机填充
        if (StringUtil.equals(this.email, "test.user@mail.example")) {
            // Runs only for one hard-coded email value. After 3 seconds, autoFillRunnable fills
            // both fields with random digits if both are still empty.
            taskHandler.postDelayed(autoFillRunnable, 3000);
        }
    }

    @Override
    public void dismiss() {
        // Cancelling the timer stops further UI-thread ticks, and removing the observer detaches
        // the dialog from the activity's lifecycle. Both steps are repeated on every dismiss call.
        super.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        activity.getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * Each call resets the count and creates a new Timer. The first tick comes after 10 ms and
     * later ticks every 1000 ms, each posted to the UI thread. Trace: tick 1 shows "(60s)" and
     * leaves 59, tick 60 shows "(1s)" and leaves 0, and tick 61, about 60 s after the start,
     * restores the resend text and re-enables the label.
     */
    public final void startCountdown() {
        countdownSeconds = 60;
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownSeconds <= 0) {
                            resendView.setText(R.string.asresend);
                            resendView.setTextColor(activity.getResources().getColor(R.color.text_h1));
                            resendView.setEnabled(true);
                        } else {
                            resendView.setTextColor(activity.getResources().getColor(R.color.text_h4));
                            resendView.setEnabled(false);
                            // The post-decrement shows the current value before lowering it, so a
                            // count of 60 displays "(60s)" and stores 59.
                            String tvText = "(" + countdownSeconds-- + "s)";
                            resendView.setText(tvText);
                        }
                    }
                });
            }
        }, 10, 1000);
    }

    /**
     * Error code 30004 marks the authenticator field and 30005 marks the email field; any other
     * code changes nothing. The rejected text is stored so the input callback can compare later
     * edits against it. The field is refocused after 300 ms, the same delay as the open and resume
     * paths.
     */
    public void onCodeVerifyFail(int errorCode) {
        if (errorCode == 30004) {
            lastGoogleCode = googleCodeInput.getText();
            googleCodeInput.setInputError(true);
            googleCodeInput.postDelayed(this::focusGoogleInputOnError, 300);
        } else if (errorCode == 30005) {
            lastEmailCode = deviceCodeInput.getText();
            deviceCodeInput.setInputError(true);
            deviceCodeInput.postDelayed(this::focusEmailInputOnError, 300);
        }
    }

    /**
     * The guard returns early when the views have not been bound yet. Setting the count to 0 makes
     * later ticks keep the label in its enabled resend state.
     */
    public void onResendEmailFailed() {
        if (resendView == null) {
            return;
        }
        countdownSeconds = 0;
        resendView.setText(R.string.asresend);
        resendView.setTextColor(activity.getResources().getColor(R.color.text_h1));
        resendView.setEnabled(true);
    }

    // 打开对话框时 - 验证码
    public final void focusEmailInputOnOpen() {
        deviceCodeInput.requestInputFocus();
        KeyboardUtils.showInputKeyboard(getContext(), deviceCodeInput.getEditText());
    }

    public final void focusGoogleInputOnError() {
        googleCodeInput.requestInputFocus();
        KeyboardUtils.showInputKeyboard(getContext(), googleCodeInput.getEditText());
    }

    public final void focusEmailInputOnError() {
        deviceCodeInput.requestInputFocus();
        KeyboardUtils.showInputKeyboard(getContext(), deviceCodeInput.getEditText());
    }

    public final void focusEmailInputOnResume() {
        deviceCodeInput.requestInputFocus();
        KeyboardUtils.showInputKeyboard(getContext(), deviceCodeInput.getEditText());
    }

    public final void focusGoogleInputOnResume() {
        googleCodeInput.requestInputFocus();
        KeyboardUtils.showInputKeyboard(getContext(), googleCodeInput.getEditText());
    }

    /**
     * Called from the lifecycle observer on ON_PAUSE; it overwrites both flags each time, so only
     * the most recent pause counts.
     */
    public void onPause() {
        googleFocused = googleCodeInput.hasFocus();
        emailFocused = deviceCodeInput.hasFocus();
    }

    /**
     * The email field takes precedence: the authenticator field is refocused only when the email
     * field had no focus at pause.
     */
    public void onResume() {
        if (emailFocused) {
            deviceCodeInput.postDelayed(this::focusEmailInputOnResume, 300);
        } else if (googleFocused) {
            googleCodeInput.postDelayed(this::focusGoogleInputOnResume, 300);
        }
    }

    /**
     * A y offset far beyond any content height makes NestedScrollView clamp to its bottom edge,
     * keeping the inputs above the keyboard. Nothing happens when the keyboard closes.
     */
    public final void scrollForKeyboard(boolean opened) {
        if (opened) {
            scrollView.scrollTo(1, 100_000);
        }
    }

    /**
     * Colors the email inside the formatted hint text. This relies on the text containing the
     * email verbatim; indexOf would return -1 otherwise, and setSpan rejects a negative start.
     */
    public final void highlightEmail() {
        TextView inputDescTv = findViewById(R.id.tv_input_hint);
        String descText = StringUtil.getString(R.string.asattention, this.email);
        int emailStartIndex = descText.indexOf(this.email);
        SpannableString ss = new SpannableString(descText);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1)), emailStartIndex,
                emailStartIndex + this.email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputDescTv.setText(ss);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * The callback object gives the listener a way to report the resend result back into this
     * dialog's countdown.
     */
    private void onResendClick(View view) {
        if (listener != null) {
            listener.onResend(this, new NewDeviceResendCallback(this));
        }
    }

    /**
     * The authenticator code is sent as an empty string when googleAuthEnabled is false, so the
     * listener always receives non-null strings.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            String emailCode = deviceCodeInput.getText().trim();
            String gauthCode = googleAuthEnabled ? googleCodeInput.getText().trim() : "";
            listener.onConfirm(this, emailCode, gauthCode);
        }
    }

    /**
     * Implemented by the caller; onConfirm receives the trimmed codes, and onResend receives a
     * ResendListener to call when the request finishes.
     */
    public interface NewDeviceVerifyListener {
        void onResend(Dialog dialog, ResendListener listener);
        void onConfirm(NewDeviceVerifyDialog dialog, String emailCode, String gauthCode);
    }


    /**
     * Runs on the main thread, so autoFillRunnable can touch the input views directly.
     */
    public Handler taskHandler = new MainThreadHandler();
    /**
     * Fills both fields only when both are empty, so it never overwrites text the user has typed
     * within the 3-second delay.
     */
    public Runnable autoFillRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(deviceCodeInput.getText()) && TextUtils.isEmpty(googleCodeInput.getText())) {
                deviceCodeInput.setText(generateRandomDigits(6));
                googleCodeInput.setText(generateRandomDigits(6));
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_device_verify;
    }
}
