/*
 * Screen that enrolls a one-time-password authenticator. On create it fetches the OTP secret and
 * URI, shows the URI as a QR code and the secret as copyable text, and only then enables Continue.
 * Continue opens a code dialog whose code goes to bindGoogleOtp; the returned code is kept in
 * preCode, an email code is requested, and a second dialog collects it. confirmBindGoogleOtp then
 * takes preCode and the email code, and on success sends the user to login. verifyDialog tracks
 * the most recently shown dialog so that error toasts can appear over it.
 */
package com.selnenor.app.ui.settings.google;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.VerifyEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.QrCodeUtils;
import com.selnenor.app.manager.setting.item.TOtpData;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.setting.SettingManager;
import decoration.DebouncedClickListener;
import app.util.ColorUtils;

@NBSInstrumented
public class GoogleAuthActivity extends BaseActivity {
    /**
     * Set from the result of bindGoogleOtp and read by the confirm step; it stays null until the
     * OTP step succeeds.
     */
    public String preCode;
    public ImageView qrCodeImage;
    public TextView googleKeyText;
    public TextView bottomNotes;
    public Button continueButton;
    public View googleKeyLayout;
    /**
     * The last dialog shown, OTP or email; it is used only to decide where an error toast appears.
     */
    public VerifyCodeDialog2 verifyDialog;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task instead of stacking a second instance.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GoogleAuthActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * initViews must run before the key request because showOtpData writes into the views that
     * initViews looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_auth);
        initViews();
        requestGoogleVerifyKey();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This override and the lifecycle overrides below only add instrumentation hooks around the
     * default behaviour.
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

    /**
     * On failure the loading dialog closes and an error toast appears. Continue stays disabled,
     * because only showOtpData enables it.
     */
    private void requestGoogleVerifyKey() {
        showLoadingDialog();
        SettingManager.getInstance().getGoogleVerifyKey(new ResultCallback<TOtpData>() {
            @Override
            public void onSuccess(TOtpData otpData) {
                cancelLoadingDialog();
                showOtpData(otpData);
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Until the key arrives, Continue is disabled and the notes show the unrestricted variant.
     */
    private void initViews() {
        qrCodeImage = findViewById(R.id.img_qr_code);
        googleKeyText = findViewById(R.id.tv_google_key);
        googleKeyLayout = findViewById(R.id.layout_google_key);
        bottomNotes = findViewById(R.id.tv_bottom_notes);
        continueButton = findViewById(R.id.btn_continue);
        continueButton.setEnabled(false);
        updateNotes(false);
    }

    /**
     * The QR code is drawn from otpUri as a square of 120dp converted to pixels, and tapping the
     * key layout copies otpSecret. Both listeners are installed only here, so neither copy nor
     * Continue can act before a key has loaded.
     */
    public final void showOtpData(TOtpData otpData) {
        String secret = otpData.otpSecret;
        String uri = otpData.otpUri;
        int width = DensityUtils.dp2Px(120.0F);
        Bitmap qrBitmap = QrCodeUtils.createQRCodeBitmap(
                uri, width, width,
                "0", Color.BLACK, Color.WHITE, null, 0.2F);
        qrCodeImage.setImageBitmap(qrBitmap);
        googleKeyText.setText(secret);

        googleKeyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                ClipboardUtils.copyToClipBoard(GoogleAuthActivity.this, secret);
                Toast2.success(getString(R.string.Copied));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        continueButton.setEnabled(true);
        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                showGoogleCodeVerifyDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        updateNotes(otpData.withdrawRestricted);
    }

    /**
     * Both variants begin with the same first note. The restricted variant uses
     * securityBind2f2Note2 in downColor; the other uses securityBind2f2Note1 in text_h4.
     */
    public final void updateNotes(boolean restricted) {
        if (restricted) {
            String notes = "1. " + getString(R.string.securityPst16bk)
                    + "\n2. " + getString(R.string.securityBind2f2Note2);
            bottomNotes.setText(notes);
            bottomNotes.setTextColor(ColorUtils.getColor(this, R.color.downColor));
        } else {
            String notes = "1. " + getString(R.string.securityPst16bk)
                    + "\n2. " + getString(R.string.securityBind2f2Note1);
            bottomNotes.setText(notes);
            bottomNotes.setTextColor(ColorUtils.getColor(this, R.color.text_h4));
        }
    }

    // 弹出 google 验证码输入框
    private void showGoogleCodeVerifyDialog() {
        log().d("showGoogleCodeVerifyDialog");
        VerifyCodeDialog2 dialog = VerifyCodeDialog2.createGoogleDialog(this, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                showLoadingDialog();
                log().d("bindGoogleOtp");
                SettingManager.getInstance().bindGoogleOtp(code, new ResultCallback<VerifyEntity>() {
                    @Override
                    public void onSuccess(VerifyEntity pre) {
                        log().d("bindGoogleOtp success");
                        // 关闭验证码输入弹窗, 更新预验证码, 请求邮件验证码
                        dialog.dismiss();
                        preCode = pre.code;
                        // A null listener marks this as the first send, so on success
                        // requestEmailCode opens the email dialog instead of reporting a resend.
                        requestEmailCode(null);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        log().e("bindGoogleOtp error: %s", e);
                        cancelLoadingDialog();
                        dialog.dismiss();
                        Toast2.error(e.errorMsg);
                    }
                });
            }
        });
        dialog.show();
        // Stored after show so that later error toasts can target this dialog while it is visible.
        verifyDialog = dialog;
    }

    // 弹出 email 验证码输入框
    private void showEmailCodeVerifyDialog() {
        log().d("showEmailCodeVerifyDialog");
        VerifyCodeDialog2 dialog = VerifyCodeDialog2.createEmailDialog(this, UserManager.getInstance().getUserInfo().email, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 codeDialog, String code) {
                log().d("confirmBindGoogleOtp");
                SettingManager.getInstance().confirmBindGoogleOtp(preCode, code, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String pre) {
                        log().d("confirmBindGoogleOtp success");
                        // 跳转登录页面重新登录
                        cancelLoadingDialog();
                        LoginActivity.startLogin(GoogleAuthActivity.this, 6);
                        // Finishing removes this screen, so backing out of login does not return
                        // to the enrollment flow.
                        finish();
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        log().e("confirmBindGoogleOtp error: %s", e);
                        cancelLoadingDialog();
                        codeDialog.resetCodeInput();
                        if (verifyDialog != null && verifyDialog.isShowing()) {
                            Toast2.with(verifyDialog).error(e.errorMsg);
                        } else {
                            Toast2.error(e.errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onResend(ResendListener listener) {
                log().d("confirmBindGoogleOtp onResend");
                requestEmailCode(listener);
            }
        });
        dialog.show();
        verifyDialog = dialog;
    }

    // 请求发送邮件验证码
    private void requestEmailCode(ResendListener listener) {
        log().d("requestSendEmailCode");
        showLoadingDialog();
        UserManager.getInstance().requestSendMailCode("otp-bind",
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        log().d("requestSendEmailCode success");
                        cancelLoadingDialog();
                        if (listener != null) {
                            listener.onResendSuccess();
                        } else {
                            showEmailCodeVerifyDialog();
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        log().e("requestSendEmailCode error: %s", e);
                        cancelLoadingDialog();
                        if (listener != null) {
                            listener.onResendFail();
                        }

                        // If the first send fails, no email dialog exists yet and verifyDialog
                        // still points at the OTP dialog, which was already dismissed. isShowing
                        // is then false, so the toast falls back to the global one.
                        if (verifyDialog != null && verifyDialog.isShowing()) {
                            Toast2.with(verifyDialog).error(e.errorMsg);
                        } else {
                            Toast2.error(e.errorMsg);
                        }
                    }
                });
    }

}
