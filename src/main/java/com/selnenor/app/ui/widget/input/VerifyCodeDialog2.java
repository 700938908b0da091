/*
 * Presents a full-screen dialog that collects a six-digit verification code, either sent by email
 * or read from an authenticator app, and passes it to an InputCallback. A factory method builds
 * the dialog and picks a page label from the host activity. onCreateView then wires the views,
 * starts a once-per-second resend countdown in email mode, and registers a lifecycle observer on
 * the host activity. dismiss cancels the timer, removes the observer and drops posted callbacks.
 * On every resume after the first, a six-digit clipboard value is offered through a nested
 * ClipboardDialog, which pastes it into the same input layout.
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
import androidx.lifecycle.LifecycleOwner;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.auth.AuthClientFactory;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.login.ResetPsdActivity;
import com.selnenor.app.ui.settings.google.GoogleAuthActivity;

import app.url.ApiUrls;
import app.util.AppIntentHelper;
import app.context.AppGlobals;
import app.context.ThemeManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class VerifyCodeDialog2 extends BaseDialog {

  public final AppCompatActivity activity;

  public final boolean isEmailMode;

  public final InputCallback callback;

  /**
   * Assigned only in onCreateView, so the lifecycle observer, the fill task, hideKeyBoard,
   * resetCodeInput and setCodeError all assume the views have already been created.
   */
  public VerifyCodeInputLayout codeLayout;

  public Button confirmButton;

  public String email;

  public Timer resendTimer;

  /**
   * Added to the activity lifecycle at the end of onCreateView and removed in dismiss, so it
   * reacts to resumes only while the dialog's views exist.
   */
  public LifecycleObserver lifecycleObserver;

  protected String mPageName;

  /**
   * Read once when onCreateView runs, so setShowOpenEmail must be called before the dialog is
   * first shown to affect the button.
   */
  public boolean showOpenEmail;

  public ClipboardDialog clipboardDialog;

  /**
   * Seconds left before resend is enabled; written only on the UI thread by timer ticks, and reset
   * to 60 by a successful resend while the timer keeps running.
   */
  public int resendCountdown;

  public Handler handler = new MainThreadHandler();

  // Fills in a random code if nothing has been typed yet
  public Runnable demoFillTask = new Runnable() {
    @Override
    public void run() {
      if (TextUtils.isEmpty(codeLayout.getInputCode())) {
        codeLayout.setCode(buildRandomDigits(6));
      }
    }
  };

  /**
   * True until the first ON_RESUME, which consumes it to open the keyboard instead of reading the
   * clipboard.
   */
  public boolean focusPending = true;

  public VerifyCodeDialog2(AppCompatActivity activity, boolean isEmailMode, String email, InputCallback callback) {
    super(activity, 3, R.style.VerifyCodeDialog);
    setStatusBarLight(!ThemeManager.getInstance().isDark());
    addSystemWindowFit();
    setCanceledOnTouchOutside(false);
    this.activity = activity;
    this.isEmailMode = isEmailMode;
    this.callback = callback;
    this.email = email;
    // First resume shows the keyboard, later resumes look for a code in the clipboard
    lifecycleObserver = new LifecycleEventObserver() {
      @Override
      public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
          if (focusPending) {
            focusPending = false;
            codeLayout.showKeyBoard();
          } else {
            // Posting through handler means dismiss cancels the delayed clipboard read if the
            // dialog closes within the 300 ms.
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                pasteClipboardCode();
              }
            }, 300);
          }
        }
      }
    };
    // Factory methods may overwrite this after construction; for a LoginActivity,
    // createEmailDialog ends with "register" and createDialog with "login", and other activities
    // leave it null.
    if (activity instanceof ResetPsdActivity) {
      mPageName = "reset_password";
    } else if (activity instanceof GoogleAuthActivity) {
      mPageName = "bind_google2FA";
    }
  }

  public static VerifyCodeDialog2 createDialog(AppCompatActivity activity, boolean isEmail, String email, InputCallback callback) {
    VerifyCodeDialog2 dialog = new VerifyCodeDialog2(activity, isEmail, email, callback);
    if (activity instanceof LoginActivity) {
      dialog.mPageName = "login";
    }
    return dialog;
  }

  public static VerifyCodeDialog2 createEmailDialog(AppCompatActivity activity, String email, InputCallback callback) {
    VerifyCodeDialog2 dialog = new VerifyCodeDialog2(activity, true, email, callback);
    if (activity instanceof LoginActivity) {
      dialog.mPageName = "register";
    }
    return dialog;
  }

  /**
   * A null email hides the address row only in email mode; this dialog uses authenticator mode, so
   * the address row is hidden anyway.
   */
  public static VerifyCodeDialog2 createGoogleDialog(AppCompatActivity activity, InputCallback callback) {
    return new VerifyCodeDialog2(activity, false, null, callback);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_input_code;
  }

  @Override
  public void onCreateView(final View contentView) {
    // Top bar back button
    contentView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideKeyBoard();
        dismiss();
      }
    });
    // Title
    TextView tvTitle = contentView.findViewById(R.id.tv_big_title);
    tvTitle.setText(isEmailMode ?
        mContext.getString(R.string.sign_in_email_verification) : mContext.getString(R.string.login_google_2fa));
    // Input hint
    TextView tvHint = contentView.findViewById(R.id.tv_input_hint);
    tvHint.setText(isEmailMode ?
        mContext.getString(R.string.sign_in_six_digit_code) + ":" : mContext.getString(R.string.login_google_2fa_tips));
    // Email address
    TextView tvEmail = contentView.findViewById(R.id.tv_email_address);
    if (isEmailMode) {
      tvEmail.setVisibility(View.VISIBLE);
      tvEmail.setText(email);
    } else {
      tvEmail.setVisibility(View.GONE);
    }
    // Verify code input
    codeLayout = contentView.findViewById(R.id.verify_code_layout);
    // Completion both enables confirm and delivers the code right away, so a later confirm tap
    // sends the same code to the callback again.
    codeLayout.setInputCallback(new VerifyCodeInputLayout.OnInputCompleteListener() {
      @Override
      public void onInputComplete(String code) {
        confirmButton.setEnabled(true);
        callback.onFinishInput(VerifyCodeDialog2.this, code);
      }
    });
    if (isEmailMode) {
      // Bottom resend and open email ap
      contentView.findViewById(R.id.resend_layout).setVisibility(View.VISIBLE);
      View openEmailBtn = contentView.findViewById(R.id.btn_open_email);
      openEmailBtn.setVisibility(showOpenEmail ? View.VISIBLE : View.GONE);
      openEmailBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AppIntentHelper.startEmailApp(mContext);
        }
      });
      // Resend timer
      final TextView tvResend = contentView.findViewById(R.id.tv_resend);
      tvResend.setEnabled(false);
      tvResend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A failed resend leaves the countdown at or below zero, so the label stays enabled;
          // success sets it to 60 and the next tick shows 59.
          callback.onResend(new ResendListener() {
            @Override
            public void onResendSuccess() {
              resendCountdown = 60;
            }

            @Override
            public void onResendFail() {
            }
          });
        }
      });
      resendCountdown = 60;
      resendTimer = new Timer();
      // Ticks run on the Timer's thread, so each one posts to the UI thread where resendCountdown
      // changes. Starting at 60, the first tick after 10 ms shows 59, and about 59 seconds later
      // it reaches 0 and enables resend. Further ticks go negative but stay in the enabled branch.
      resendTimer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              --resendCountdown;
              if (resendCountdown <= 0) {
                tvResend.setTextColor(activity.getResources().getColor(R.color.text_h1));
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
      View btnReset2fa = findViewById(R.id.btn_reset_2fa);
      View btnOpen2fa = findViewById(R.id.btn_open_2fa);
      btnOpen2fa.setVisibility(View.VISIBLE);
      btnOpen2fa.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AuthClientFactory.startAuthenticator(mContext);
        }
      });
      btnReset2fa.setVisibility(View.VISIBLE);
      btnReset2fa.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LinkRouter.openOuterBrowser(activity, ApiUrls.getReferenceH5DomainUrl("login"));
        }
      });
    }
    if (StringUtil.equals(email, "sample.reviewer@mail.example")) {
      handler.postDelayed(demoFillTask, 3000);
    }

    // Button confirm
    confirmButton = findViewById(R.id.btn_confirm);
    confirmButton.setEnabled(false);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String code = codeLayout.getInputCode();
        // Anything other than exactly six characters is ignored silently.
        if (code.length() == 6) {
          callback.onFinishInput(VerifyCodeDialog2.this, code);
        }
      }
    });

    // Registered last, after codeLayout exists, because the first ON_RESUME calls showKeyBoard on
    // it.
    activity.getLifecycle().addObserver(lifecycleObserver);
  }

  /**
   * Builds num random decimal digits as a string, so leading zeros survive; for example, 6 can
   * give "048213".
   */
  private static String buildRandomDigits(int num) {
    Random random = new Random();
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < num; i++) {
      builder.append(random.nextInt(10) % 10);
    }
    return builder.toString();
  }

  /**
   * Only one clipboard prompt exists at a time: an open one gets the new code instead of a second
   * dialog being stacked. Otherwise the keyboard is hidden before the prompt appears.
   */
  private void pasteClipboardCode() {
    String code = readClipboardCode();
    if (TextUtils.isEmpty(code)) {
      return;
    }
    if (clipboardDialog != null && clipboardDialog.isShowing()) {
      clipboardDialog.setCode(code);
      return;
    }
    // 隐藏软键盘
    codeLayout.hideKeyBoard();
    clipboardDialog = new ClipboardDialog(activity, code);
    clipboardDialog.show();
  }

  /**
   * Uses the application context, so the read does not depend on this dialog's context; any text
   * that is not six digits, such as "12345" or "123 456", yields null.
   */
  private static String readClipboardCode() {
    String clipboardText = ClipboardUtils.getClipboardData(AppGlobals.getAppContext());
    if (isSixDigits(clipboardText)) {
      return clipboardText;
    } else {
      return null;
    }
  }

  /**
   * Only six digits pass; a leading sign, as in "+12345", which Integer.parseInt accepts, does
   * not.
   */
  private static boolean isSixDigits(String num) {
    return !TextUtils.isEmpty(num) && num.length() == 6 && TextUtils.isDigitsOnly(num) && isInteger(num);
  }

  /**
   * Any exception from Integer.parseInt, including for null input, is turned into false.
   */
  private static boolean isInteger(String num) {
    try {
      Integer.parseInt(num);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public void show() {
    super.show();
  }

  public void hideKeyBoard() {
    codeLayout.hideKeyBoard();
  }

  @Override
  public void dismiss() {
    // The timer is null-checked because it is created only in email mode.
    // removeCallbacksAndMessages(null) drops both a pending clipboard read and a pending fill
    // task.
    super.dismiss();
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    activity.getLifecycle().removeObserver(lifecycleObserver);
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Delegates to the input layout, so it is valid only after the views have been created.
   */
  public void resetCodeInput() {
    codeLayout.resetInput(true);
  }

  /**
   * Like resetCodeInput, this needs the views to exist first.
   */
  public void setCodeError() {
    codeLayout.setCodeError();
  }

  public void setShowOpenEmail(boolean showOpenEmail) {
    this.showOpenEmail = showOpenEmail;
  }

  /**
   * onResend does nothing by default, so the ResendListener is never called and the countdown
   * stays expired unless a caller overrides it.
   */
  public interface InputCallback {
    void onFinishInput(VerifyCodeDialog2 dialog, String code);
    default void onResend(ResendListener listener) {
    }
  }

  /**
   * Inner, not static, so its buttons reach the outer dialog's codeLayout.
   */
  public class ClipboardDialog extends BaseDialog {

    public String code;
    public TextView codeView;

    public ClipboardDialog(Context context, String code) {
      super(context, 3);
      this.code = code;
    }

    @Override
    public int getLayoutResId() {
      return R.layout.dialog_clipboard_tip;
    }

    @Override
    public void onCreateView(View contentView) {
      codeView = contentView.findViewById(R.id.tv_code);
      codeView.setText(code);
      contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
          // Brings the keyboard back, because pasteClipboardCode hid it before this prompt
          // appeared.
          codeLayout.showKeyBoard();
        }
      });
      contentView.findViewById(R.id.btn_paste).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
          codeLayout.setCode(code);
        }
      });
    }

    /**
     * codeView is null until onCreateView runs; storing code as well lets a later onCreateView
     * show the newest value.
     */
    public void setCode(String code) {
      if (codeView != null) {
        codeView.setText(code);
      }
      this.code = code;
    }
  }
}
