/*
 * Runs the account security settings screen: email, password, Google authenticator, Telegram
 * binding, anti-phishing code, passkeys, biometrics, the withdrawal address whitelist, its lock
 * hours and the withdrawal limits. onCreate wires the click handlers in bindViews, starts every
 * background fetch through y1 and paints cached state with refreshUI. Each fetch that succeeds
 * calls refreshUI or a narrower refresh method again, so the screen is always repainted from the
 * user info cached in UserManager and the whitelist and limit config cached in
 * WithdrawConfigManager. Sensitive changes run as a chain: a confirm dialog, then a verification
 * code dialog held in verifyInputDialog, then a request whose callback reports back to that dialog
 * and re-fetches the config. Unbinding the Google authenticator takes two verified steps, joined
 * by the token kept in pendingOtpCode.
 */
package com.selnenor.app.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util.DecimalUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.dialog.CommonBottomConfirmDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.VerifyEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.ActivitySecurityBinding;
import com.selnenor.app.manager.setting.item.SocialBindStatus;
import com.selnenor.app.manager.setting.item.WithdrawWhiteListConfig;
import com.selnenor.app.manager.trade.WithdrawConfigManager;
import com.selnenor.app.manager.trade.WithdrawHttpApi;
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel;
import com.selnenor.app.manager.user.UserHttpApi;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.third.auth.SocialBindHelper;
import com.selnenor.app.third.auth.SocialUnbindHelper;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.ChangePwdActivity;
import com.selnenor.app.ui.security.passkey.PasskeyManagerActivity;
import com.selnenor.app.ui.security.passkey.bean.KeyBean;
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel;
import com.selnenor.app.ui.settings.antiphicode.AntiPhishingCodeDescActivity;
import com.selnenor.app.ui.settings.antiphicode.CreateAntiPhishingCodeSuccessActivity;
import com.selnenor.app.ui.settings.device.DeviceManagementActivity;
import com.selnenor.app.ui.settings.email.EmailDetailActivity;
import com.selnenor.app.ui.settings.google.GoogleRemindBindActivity;
import com.selnenor.app.ui.settings.widget.BaseSettingPreference;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper;

import app.analytics.Analytics2;
import app.auth.dialog.GoogleAuthRemindDialog;
import app.biometric.BiometricBinder;
import app.biometric2.BiometricAuthManager;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.setting.SettingManager;
import app.text.NumberFormatter;
import app.url.ApiUrls;
import app.withdraw.dialog.WithdrawLockDialog;
import events.PasskeyChangeEvent;

import decoration.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The instrumentation calls in the lifecycle, touch, key and click methods wrap the super calls
 * and the click handling; none of their results are read by this class.
 */
@NBSInstrumented
public class SecurityActivity extends BaseActivity {

    /**
     * Last VerifyCodeDialog2 opened for the Google or email step of unbinding; while it is
     * showing, error toasts go through Toast2.with(currentDialog), otherwise through the plain
     * Toast2.
     */
    private VerifyCodeDialog2 currentDialog;

    private ActivitySecurityBinding binding;
    BaseSettingPreference emailPref;
    BaseSettingPreference passwordPref;
    private BaseSettingPreference googlePref;
    BaseSettingPreference telegramPref;
    /**
     * Null until the Telegram bind status request succeeds; refreshSocialPrefState does nothing
     * while it is null, and the unbind helper is handed this object.
     */
    private SocialBindStatus socialBindStatus;

    //提币地址白名单
    private SettingPreferenceNew withdrawListPref;
    private SettingPreferenceNew withdrawLockPref;
    private SettingPreferenceNew antiPhishingPref;
    private View withdrawBubbleLayout;

    /**
     * Token taken from VerifyEntity.code after the Google code step; it is sent together with the
     * email code, so the email dialog only makes sense after that first step has succeeded.
     */
    private String pendingOtpCode;
    /**
     * Shared by the whitelist, lock and Telegram flows; whichever flow built a dialog last owns
     * it. The modify methods report errors to it and leave it open for a retry, and on success
     * dismiss it and set it back to null.
     */
    private VerifyCodeInputHelper.VerifyCodeInputDialog verifyInputDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The binding must exist before bindViews, which reads binding.prefPasskeys and
        // binding.prefBiometrics.
        binding = ActivitySecurityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // bindViews must run before refreshUI, which dereferences the preference fields it
        // assigns.
        bindViews();
        // The fetches are asynchronous, so the refreshUI call right after first paints whatever is
        // already cached; each callback repaints later.
        y1();
        refreshUI();
        // Registered only after the views are bound, because the handler touches binding; the
        // unregister in onDestroy is its pair.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * MAIN thread mode is needed because refreshPasskeys updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasskeyChangeEvent(PasskeyChangeEvent event) {
        refreshPasskeys();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Repaints from cached state each time the screen comes back to the front, so changes made
        // to the cached user info or withdrawal config while away show without a new fetch.
        refreshUI();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, paramKeyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
     * Only attaches listeners and sets one-off visibility; checked states and hints are painted by
     * the refresh methods.
     */
    private void bindViews() {
        emailPref = findViewById(R.id.pref_email);
        emailPref.setOnClickListener(v -> onEmailPrefClick(v));

        passwordPref = findViewById(R.id.pref_pwd);

        googlePref = findViewById(R.id.pref_google);
        SwitchCompat googleSwitch = googlePref.getSwitch();
        // The switch cannot be toggled on its own; taps go through the row's listener, and the
        // checked state changes only when refresh code sets it from server-backed state.
        googleSwitch.setClickable(false);
        googlePref.setOnClickListener(v -> onGooglePrefClick(v));

        antiPhishingPref = findViewById(R.id.pref_anti_phishing_code);
        antiPhishingPref.setOnClickListener(v -> onAntiPhishingPrefClick(v));

        telegramPref = findViewById(R.id.pref_telegram);

        withdrawListPref = findViewById(R.id.pref_withdraw_list);
        withdrawListPref.getSelnenorSwitch().setClickable(false);
        withdrawListPref.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Branches on the cached config: whitelist on leads to the disable confirmation,
                // off to the enable confirmation.
                if (WithdrawConfigManager.INSTANCE.getWhiteListConfig().withdrawWhitelist) {
                    confirmDisableWhitelist();
                } else {
                    confirmEnableWhitelist();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        withdrawLockPref = findViewById(R.id.pref_withdraw_lock);
        withdrawLockPref.getSelnenorSwitch().setClickable(false);
        withdrawLockPref.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A lock time above zero means a lock is active, so a tap offers to turn it off;
                // with no lock the hour picker opens, which itself requires the whitelist to be
                // on.
                if (WithdrawConfigManager.INSTANCE.getWhiteListConfig().withdrawLockTime > 0) {
                    confirmDisableWhitelistLock();
                } else {
                    showWhitelistOptions();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Sub-accounts get no withdrawal section at all; this is decided once, when the views are
        // bound.
        boolean isSubAccount = !UserManager.getInstance().getUserInfo().isMainAccount(); //是否主账号
        findViewById(R.id.tv_withdraw_category_title).setVisibility(isSubAccount ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_withdraw_category).setVisibility(isSubAccount ? View.GONE : View.VISIBLE);

        withdrawBubbleLayout = findViewById(R.id.layout_withdraw_bubble);
        // Closing only hides the bubble; showWhitelistOptions is the only place that shows it
        // again.
        withdrawBubbleLayout.findViewById(R.id.close_lock_bubble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                withdrawBubbleLayout.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Changing hours reuses the same picker and verification chain as turning the lock on.
        findViewById(R.id.change_lock_hours).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showWhitelistOptions();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.pref_device_management).setOnClickListener(v -> onDeviceManagementClick(v));
        findViewById(R.id.pref_delete_account).setOnClickListener(v -> onDeleteAccountClick(v));
        findViewById(R.id.pref_app_auth).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                WebViewActivity.start(
                        mContext,
                        mContext.getString(R.string.app_authorization),
                        ApiUrls.getReferenceH5DomainUrl("/account/security/authorization")
                );
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.pref_withdraw_limit).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // totp == 1 means an authenticator is bound; the limit screen requires it, so
                // without it the user is sent to the bind reminder instead.
                if (UserManager.getInstance().getUserInfo().totp == 1) {
                    WithdrawLimitSettingActivity.Companion.start(mContext);
                } else {
                    GoogleRemindBindActivity.start(mContext);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        binding.prefPasskeys.setOnClickListener(v -> onPasskeysClick(v));

        // As with the other switches, the row click drives the change and the switch only mirrors
        // state.
        binding.prefBiometrics.getSwitch().setClickable(false);
        binding.prefBiometrics.setOnClickListener(v -> onBiometricsClick(v));
    }

    /**
     * Reads only cached state and sets views, so the repeated calls from onCreate, onResume and
     * each fetch callback just repaint.
     */
    private void refreshUI() {
        UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();
        refreshEmailPref();

        refreshSocialPrefState();

        // Checked exactly when an authenticator is bound (totp == 1).
        googlePref.getSwitch().setChecked(UserManager.getInstance().getUserInfo().totp == 1);
        //子母账号
        if (UserManager.getInstance().getUserInfo().parentId != 0) {
            antiPhishingPref.setVisibility(View.GONE);
        } else {
            antiPhishingPref.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(getAntiCode())) {
                antiPhishingPref.setOnOffTagVisible(true, false);
            } else {
                antiPhishingPref.setOnOffTagVisible(true, true);
            }
        }

        WithdrawConfigManager manager = WithdrawConfigManager.INSTANCE;
        WithdrawWhiteListConfig config = manager.getWhiteListConfig();

        // The lock switch is on for any positive lock time, e.g. 24 hours, and off for 0.
        withdrawListPref.getSelnenorSwitch().setChecked(config.withdrawWhitelist);
        withdrawLockPref.getSelnenorSwitch().setChecked(config.withdrawLockTime > 0);

        // Only hides; the bubble is never shown from here.
        if (config.withdrawWhitelist || config.withdrawLockTime > 0) { //开启了白名单或锁定时间，关闭气泡按钮
            withdrawBubbleLayout.setVisibility(View.GONE);
        }

        View lockTimeSettingLayout = findViewById(R.id.layout_lock_hours_detail);
        if (config.withdrawLockTime > 0) {
            lockTimeSettingLayout.setVisibility(View.VISIBLE);
            TextView tvLockHours = findViewById(R.id.tv_lock_hours);
            // For a lock time of 24 the text becomes "24 " followed by the hours label.
            tvLockHours.setText(config.withdrawLockTime + " " + getString(R.string.withdraw_whitelist_hours));

        } else {
            lockTimeSettingLayout.setVisibility(View.GONE);
        }

        // 渲染当前限额
        TextView tvLimit = findViewById(R.id.tvWithdrawLimitValue);
        WithdrawKycLimitModel kycLimitModel = manager.getKycLimitModel();
        String dayLimit;
        String perLimit;
        // The daily limit uses the user's own daily limit when it is positive and falls back to
        // the KYC amount; the per-withdrawal limit uses the user's own value when positive and
        // falls back to the daily one. E.g. user daily 0, KYC 10000, user per 2000 gives daily
        // 10000 and per 2000; with user per 0, per becomes 10000 too.
        if (kycLimitModel != null) {
            double dailyLimit = kycLimitModel.userWithdrawDailyLimit <= 0.0 ? kycLimitModel.kycLimitAmount : kycLimitModel.userWithdrawDailyLimit;
            double perPerLimit = kycLimitModel.userWithdrawPerLimit <= 0.0 ? dailyLimit : kycLimitModel.userWithdrawPerLimit;

            // Both values are scaled with enlarge2Raw using the model's valueScale before
            // formatting to two decimals.
            double dailyLimitValue = DecimalUtils.enlarge2Raw(dailyLimit, kycLimitModel.valueScale).doubleValue();
            double perPerLimitValue = DecimalUtils.enlarge2Raw(perPerLimit, kycLimitModel.valueScale).doubleValue();

            dayLimit = NumberFormatter.of(Double.valueOf(dailyLimitValue)).precision(2).comma3Style().removeEndZeros().toPlainString();
            perLimit = NumberFormatter.of(Double.valueOf(perPerLimitValue)).precision(2).removeEndZeros().comma3Style().toPlainString();
        } else {
            // Shown until requestKycLimitModel succeeds; its callback repaints with real numbers.
            dayLimit = "--";
            perLimit = "--";
        }
        String perString = getString(R.string.wdlimit_current_limit_per) + ": " + perLimit + "USD";
        String dailyString = getString(R.string.wdlimit_current_limit_daily) + ": " + dayLimit + "USD";
        // Both limits go on one TextView, per-withdrawal on the first line and daily on the
        // second, each with a USD suffix.
        tvLimit.setText(perString + "\n" + dailyString);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        // With CLEAR_TOP, an instance already in the task is brought back and the activities above
        // it are closed instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Fires every fetch at once with no ordering between callbacks; each one repaints only what it
     * feeds, so any of them may finish first.
     */
    private void y1() {
        requestAntiCode();
        requestUserProfile2();
        //获取白名单配置
        requestWhiteListConfig();
        requestTelegramBindStatus();
        //获取kyc限额信息
        requestKycLimitModel();
        //获取Passkey信息
        refreshPasskeys();
    }

    private void requestAntiCode() {
        log().d("requestAntiCode");
        // Errors are ignored, so the row keeps showing the cached anti-phishing code state.
        UserHttpApi.INSTANCE.getAntiFishCode(new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public void onSuccess(String antiFishCode) {
                // Must be saved before refreshUI, which reads the code back from the cached user
                // info through getAntiCode.
                saveAntiCode(antiFishCode);
                refreshUI();
            }
        });
    }

    /**
     * Sets the whitelist lock to the given hours after verification; 0 hours turns the lock off.
     */
    private void modifyWithdrawLockTime(int hours, String verifyType, String verifyCode) {
        showLoadingDialog();
        // Captured before the request so the success toast can tell a changed lock from a newly
        // enabled one, whatever the config holds by the time the callback runs.
        int oldLockHours = WithdrawConfigManager.INSTANCE.getWhiteListConfig().withdrawLockTime;
        WithdrawHttpApi.INSTANCE.modifyWithdrawWhitelistLockTime(hours, verifyType, verifyCode, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                // The dialog is told of the error and stays open for another try; the field is
                // kept.
                if (verifyInputDialog != null) {
                    verifyInputDialog.triggerOnCodeError(e);
                }
                cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // On success the dialog is notified, closed and dropped so a later flow never
                // reports into it.
                if (verifyInputDialog != null) {
                    verifyInputDialog.triggerOnCodeSuccess();
                    verifyInputDialog.dismiss();
                    verifyInputDialog = null;
                }
                cancelLoadingDialog();
                // Re-fetches the config; its callback runs refreshUI, which is when the switches
                // and lock hours update.
                requestWhiteListConfig();

                // Old 0 and new 24 gives the newly-enabled toast, old 24 and new 48 the
                // time-changed toast, and new 0 the lock-off toast regardless of the old value.
                if (hours > 0) {
                    if (oldLockHours > 0) {
                        Toast2.success(R.string.withdraw_whitelist_time_changed);
                    } else {
                        Toast2.success(R.string.withdraw_whitelist_new_lock_enabled);
                    }
                } else {
                    Toast2.success(R.string.withdraw_whitelist_lock_not_enable);
                }
            }
        });
    }

    /**
     * Same reporting pattern as modifyWithdrawLockTime; open true enables the whitelist and false
     * disables it.
     */
    private void modifyWithdrawWhitelist(boolean open, String verifyType, String verifyCode) {
        showLoadingDialog();
        WithdrawHttpApi.INSTANCE.modifyWithdrawWhitelist(open, verifyType, verifyCode, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                if (verifyInputDialog != null) {
                    verifyInputDialog.triggerOnCodeError(e);
                }
                cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                if (verifyInputDialog != null) {
                    verifyInputDialog.triggerOnCodeSuccess();
                    verifyInputDialog.dismiss();
                    verifyInputDialog = null;
                }
                cancelLoadingDialog();
                requestWhiteListConfig();
                Toast2.success(open ? R.string.withdraw_whitelist_success_enable_whitelist :
                        R.string.withdraw_whitelist_succee_disable_whitelist
                );
            }
        });
    }

    /**
     * Two modes: with a null listener it is the first send of the "otp-unbind" email code and
     * opens the email dialog on success; with a listener it is a resend from inside that dialog,
     * reports through the listener and opens nothing new.
     */
    private void requestSendEmailCode(ResendListener silentNotifyResendCallback) {
        log().d("requestSendEmailCode");
        showLoadingDialog();
        UserManager.getInstance().requestSendMailCode("otp-unbind", new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                log().d("requestSendEmailCode error: %s", e);
                cancelLoadingDialog();
                if (silentNotifyResendCallback != null) {
                    silentNotifyResendCallback.onResendFail();
                }
                // Routes the error toast onto the verification dialog while one is showing.
                if (currentDialog != null && currentDialog.isShowing()) {
                    Toast2.with(currentDialog).error(e.errorMsg);
                } else {
                    Toast2.error(e.errorMsg);
                }
            }

            @Override
            public void onSuccess(String s) {
                log().d("requestSendEmailCode success");
                cancelLoadingDialog();
                if (silentNotifyResendCallback != null) {
                    silentNotifyResendCallback.onResendSuccess();
                } else {
                    showEmailCodeVerifyDialog();
                }
            }
        });
    }

    private void requestTelegramBindStatus() {
        // Called at start and again after every bind or unbind completes; errors are ignored and
        // the row keeps its last state.
        UserHttpApi.INSTANCE.getTelegramBindStatus(new ResultCallback<SocialBindStatus>() {
            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public void onSuccess(SocialBindStatus socialBindStatus) {
                // Stored first because refreshSocialPrefState and the unbind helper both read this
                // field.
                SecurityActivity.this.socialBindStatus = socialBindStatus;
                refreshSocialPrefState();
            }
        });
    }

    /**
     * Paints the password row from cached info first, then again after the profile request; the
     * result parameter is unused and the refresh rereads UserManager.getUserInfo().
     */
    private void requestUserProfile2() {
        refreshPasswordPrefState();
        UserManager.getInstance().requestUserProfile(new ResultCallback<UserStateInfo>() {
            @Override
            public void onSuccess(UserStateInfo userStateInfo) {
                refreshPasswordPrefState();
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * 获取地址白名单及锁定时长
     */
    private void requestWhiteListConfig() {
        // The result is not used directly; refreshUI reads the config back from
        // WithdrawConfigManager.getWhiteListConfig().
        WithdrawConfigManager.INSTANCE.requestWhiteListConfig(new ResultCallback<WithdrawWhiteListConfig>() {
            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public void onSuccess(WithdrawWhiteListConfig result) {
                refreshUI();
            }
        });
    }

    private void requestKycLimitModel() {
        // Likewise, refreshUI reads the model through getKycLimitModel(), which stays null and
        // shows "--" until this succeeds.
        WithdrawConfigManager.INSTANCE.requestKycLimitModel(new ResultCallback<WithdrawKycLimitModel>() {
            @Override
            public void onError(SelnenorException e) {
            }

            @Override
            public void onSuccess(WithdrawKycLimitModel result) {
                refreshUI();
            }
        });
    }

    /**
     * Writes into the shared UserStateInfo and saves it through UserManager, so every reader of
     * the cached user info sees the new code.
     */
    private void saveAntiCode(String antiCode) {
        UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();
        userStateInfo.antiCode = antiCode;
        UserManager.getInstance().saveUserStateInfo(userStateInfo);
    }


    /**
     * Second step of unbinding the authenticator, opened only by a first-time email code send that
     * succeeded.
     */
    public void showEmailCodeVerifyDialog() {
        log().d("showEmailCodeVerifyDialog");
        VerifyCodeDialog2 dialog = VerifyCodeDialog2.createEmailDialog(this, UserManager.getInstance().getUserInfo().email,
                new VerifyCodeDialog2.InputCallback() {
                    @Override
                    public void onFinishInput(VerifyCodeDialog2 codeDialog, String emailCode) {
                        log().d("confirmUnbindGoogleOtp");
                        // Sends the token from the Google step together with the email code; both
                        // are needed in this order.
                        UserManager.getInstance().confirmUnbindGoogleOtp(pendingOtpCode, emailCode, new ResultCallback<String>() {
                            @Override public void onSuccess(String s) {
                                log().d("confirmUnbindGoogleOtp success");
                                cancelLoadingDialog();
                                codeDialog.dismiss();
                                // On success the switch is turned off locally right away, without
                                // waiting for a fresh profile.
                                googlePref.getSwitch().setChecked(false);
                            }

                            @Override public void onError(SelnenorException e) {
                                log().e("confirmUnbindGoogleOtp error: %s", e);
                                cancelLoadingDialog();
                                // On error the input is cleared for another try and the dialog
                                // stays open.
                                codeDialog.resetCodeInput();
                                if (currentDialog != null && currentDialog.isShowing()) {
                                    Toast2.with(currentDialog).error(e.errorMsg);
                                } else {
                                    Toast2.error(e.errorMsg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResend(ResendListener listener) {
                        log().d("confirmBindGoogleOtp onResend");
                        // Passing the listener keeps requestSendEmailCode in resend mode so no
                        // second email dialog opens.
                        requestSendEmailCode(listener);
                    }
                });
        dialog.show();
        // Stored after show so the toast routing checks this dialog's isShowing.
        this.currentDialog = dialog;
    }

    private void showGoogleCodeVerifyDialog() {
        log().d("showGoogleCodeVerifyDialog");
        // First step of unbinding: the entered Google code goes to confirmUnbindGoogleOtp.
        VerifyCodeDialog2 dialog = VerifyCodeDialog2.createGoogleDialog(this, (codeDialog, code) -> confirmUnbindGoogleOtp(codeDialog, code));
        dialog.show();
        this.currentDialog = dialog;
    }

    /**
     * 绑定第三方社交账号
     */
    private void bindSocialAccount() {
        // Binding Telegram needs a bound authenticator; without it the user is sent to the bind
        // reminder and nothing else happens.
        if (UserManager.getInstance().getUserInfo().totp != 1) {
            GoogleRemindBindActivity.start(mContext);
            return;
        }

        verifyInputDialog = new VerifyCodeInputHelper.VerifyCodeDialogBuilder(mContext)
                .setInputType("google")
                .setInputCallback((inputDialog, verifyType, verifyCode) -> {
                    // This flow does not go through the modify methods, so the dialog is closed
                    // and dropped here before the Google code is handed to SocialBindHelper.
                    inputDialog.dismiss();
                    verifyInputDialog = null;

                    SocialBindHelper helper = new SocialBindHelper(mContext, verifyCode, () -> {
                        // Once binding completes, the status is fetched again so the row switches
                        // to the bound name.
                        requestTelegramBindStatus();
                        return Unit.INSTANCE;
                    });
                    helper.startBind();
                    return Unit.INSTANCE;
                })
                .build()
                .showDialog();
    }


    private void tryBindEmail(boolean forEmail, EmailBindHelper.EmailBindCallback callback) {
        // EmailBindHelper decides whether an email bind is needed; once it reports completion,
        // onEmailBound refreshes the rows and then runs the caller's follow-up.
        EmailBindHelper.tryBindEmail(this, forEmail, () -> onEmailBound(callback));
    }


    /**
     * A sub-account whose email is missing or equal to the parent's has the row hidden; a main
     * account with no email gets a bind hint in the main color; anyone else sees the masked
     * address.
     */
    private void refreshEmailPref() {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();

        String email = userInfo.email;

        // Reset to visible first because an earlier refresh may have hidden it.
        emailPref.setVisibility(View.VISIBLE);
        if (isEmailManagedByParent()) {
            if (UserManager.getInstance().getUserInfo().parentId != 0) {
                emailPref.setVisibility(View.GONE);
            } else {
                emailPref.setHint(getString(R.string.login_bind));
                emailPref.setHintColor(getColor(R.color.main));
            }
        } else {
            emailPref.setHint(maskEmail(email));
            emailPref.setHintColor(getColor(R.color.text_h3));
        }
    }

    /**
     * Without an email the password row is hidden; otherwise it offers change (type 3) when a
     * password is set and set (type 2) when not.
     */
    private void refreshPasswordPrefState() {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        if (TextUtils.isEmpty(userInfo.email)) {
            passwordPref.setVisibility(View.GONE);
        } else {
            passwordPref.setVisibility(View.VISIBLE);
        }
        boolean isPsdSet = userInfo.isPsdSet;
        int type = isPsdSet ? 3 : 2;
        String hint = isPsdSet ? getString(R.string.settingsChange) : getString(R.string.setting_set_password);

        passwordPref.setHint(hint);
        // Rebuilt on every call so the captured type matches the latest isPsdSet.
        passwordPref.setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        ChangePwdActivity.startPwdChange(SecurityActivity.this, type);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );

    }

    private void refreshSocialPrefState() {
        // Nothing is shown or wired until the bind status has arrived.
        if (socialBindStatus == null) {
            return;
        }
        telegramPref.setVisibility(View.VISIBLE);
        // An empty social profile id means Telegram is not bound, so the row offers binding;
        // otherwise it shows the bound profile name and offers unbinding.
        if (TextUtils.isEmpty(socialBindStatus.getSocialProfileId())) {
            telegramPref.setHint(getString(R.string.login_bind));
            telegramPref.setHintColor(getColor(R.color.main));

            telegramPref.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    bindSocialAccount();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            telegramPref.setHint(socialBindStatus.getSocialProfileName());
            telegramPref.setHintColor(getColor(R.color.text_h3));
            telegramPref.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    new CommonBottomConfirmDialog.Builder(mContext)
                            .setTitle(getString(R.string.tg_unbind))
                            .setMessage(getString(R.string.tg_ubind_tg_des))
                            .setRightButtonCallback(new CommonBottomConfirmDialog.BottomConfirmClickListener() {
                                @Override
                                public void onClick(CommonBottomConfirmDialog dialog) {
                                    // The authenticator check happens when the user confirms, not
                                    // when the dialog opens.
                                    if (redirectToGoogleBindIfNeeded()) {
                                        return;
                                    }
                                    // The helper gets the current status object; when unbinding
                                    // completes the status is fetched again.
                                    new SocialUnbindHelper(mContext, socialBindStatus, () -> {
                                        requestTelegramBindStatus();
                                        return Unit.INSTANCE;
                                    }).startUnBind();
                                }
                            }).build().show();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    /**
     * Returns true after sending the user to the authenticator bind reminder, telling the caller
     * to stop; returns false when an authenticator is already bound.
     */
    private boolean redirectToGoogleBindIfNeeded() {
        if (UserManager.getInstance().getUserInfo().totp == 1) {
            return false;
        }
        GoogleRemindBindActivity.start(mContext);
        return true;
    }

    /**
     * Builds the email sender a verification dialog calls when it needs an email code: it requests
     * a "mail-generic-verify-code" email and reports success or the exception to the dialog's
     * callback. It returns Unit.INSTANCE to satisfy the Kotlin function type.
     */
    private Function1<VerifyCodeInputHelper.VerifyCodeCallback, Unit> createEmailCodeRequester() {
        return new Function1<VerifyCodeInputHelper.VerifyCodeCallback, Unit>() {
            @Override
            public Unit invoke(VerifyCodeInputHelper.VerifyCodeCallback callback) {
                UserHttpApi.INSTANCE.sendEmailCode("mail-generic-verify-code", new ResultCallback<String>() {
                    @Override
                    public void onError(SelnenorException e) {
                        callback.onFail(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess();
                    }
                });
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * This and the following on...Click methods wrap one action between the instrumentation enter
     * and exit calls.
     */
    private void onEmailPrefClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        onEmailPrefAction();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPasskeysClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        PasskeyManagerActivity.Companion.start(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBiometricsClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        enableBiometricLogin();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onGooglePrefClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        onGooglePrefAction();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onAntiPhishingPrefClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openAntiPhishingCode();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDeviceManagementClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        startActivity(new Intent(this, DeviceManagementActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDeleteAccountClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        onDeleteAccount();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDeleteAccount() {
        // The click is recorded before the sub-account check, so blocked attempts are counted too.
        Analytics2.click("security_settings", "delete_account");

        // Sub-accounts cannot delete the account; they get an error toast and no screen opens.
        if (UserManager.getInstance().getUserInfo().parentId != 0) {
            String msg = getResources().getString(R.string.issubaccount);
            Toast2.error(msg);
            return;
        }

        Intent intent = new Intent(this, DeleteAccountActivity.class);
        startActivity(intent);
    }

    private String maskEmail(String email) {
        int index = email.indexOf('@');
        // Requires at least one character before '@'; input without '@' or starting with it comes
        // back unchanged.
        if (index > 0) {
            String userName = email.substring(0, index);
            // Names of three characters or fewer stay in full, e.g. "bob".
            if (userName.length() > 3) {
                String head = userName.substring(0, 2);
                String end = userName.substring(userName.length() - 1);

                userName = String.format("%s***%s", head, end);
            }


            int commaIndex = email.lastIndexOf('.');
            if (commaIndex > index) {
                String commaPostfix = email.substring(commaIndex);
                email = String.format("%s@***%s", userName, commaPostfix);

            } else {
                // With no dot in the domain, the domain is kept in full, e.g. "bob@host" stays
                // "bob@host".
                String emailUrl = email.substring(index);
                email = String.format("%s%s", userName, emailUrl);
            }
        }
        return email;
    }

    private void confirmUnbindGoogleOtp(VerifyCodeDialog2 dialog, String verifyCode) {
        // The loading dialog stays up on success; requestSendEmailCode shows it again and is the
        // one that cancels it.
        showLoadingDialog();
        log().d("unbindGoogleOtp");
        SettingManager.getInstance().unbindGoogleOtp(verifyCode, new ResultCallback<VerifyEntity>() {
            @Override public void onSuccess(VerifyEntity verifyEntity) {
                log().d("unbindGoogleOtp success");
                dialog.dismiss();
                // Keeps the token needed for the email step, then sends the first email code,
                // which opens the email dialog.
                pendingOtpCode = verifyEntity.code;
                requestSendEmailCode(null);
            }

            @Override public void onError(SelnenorException e) {
                log().e("unbindGoogleOtp error: %s", e);
                cancelLoadingDialog();
                // On error the Google dialog is cleared for another try and left open.
                dialog.resetCodeInput();
                if (currentDialog != null && currentDialog.isShowing()) {
                    Toast2.with(currentDialog).error(e.errorMsg);
                } else {
                    Toast2.error(e.errorMsg);
                }
            }
        });
    }

    /**
     * True when there is no email, or when a sub-account's email equals its parent's; e.g.
     * parentId 5 with the same email as parentEmail is true, while a main account with its own
     * email is false.
     */
    private boolean isEmailManagedByParent() {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        String email = userInfo.email;

        return TextUtils.isEmpty(email) ||
                (UserManager.getInstance().getUserInfo().parentId != 0 &&
                        email.equals(UserManager.getInstance().getUserInfo().parentEmail));
    }

    /**
     * Runs after the email check: checked means an authenticator is bound, so the unbind chain
     * starts; unchecked shows the reminder dialog about binding one.
     */
    private void onGooglePrefToggle() {
        if (googlePref.getSwitch().isChecked()) {
            showGoogleCodeVerifyDialog();
        } else {
            new GoogleAuthRemindDialog(this).show();
        }
    }

    /**
     * Shows the biometrics row, checked, only when the key reports biometrics enabled and the
     * device supports them; otherwise the row is hidden.
     */
    private Unit onBiometricStatusResult(KeyBean it) {
        if (it != null && it.getBioEnable() && BiometricAuthManager.getInstance().isDeviceSupportBiometrics(this)) {
            binding.prefBiometrics.setVisibility(View.VISIBLE);
            binding.prefBiometrics.getSwitch().setChecked(true);
        } else {
            binding.prefBiometrics.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * With at least one passkey the row offers management and hides its subtitle; with none it
     * offers setup and shows the subtitle.
     */
    private Unit onPasskeyCountResult(Integer count) {
        boolean hasPasskeys = count > 0;
        binding.prefPasskeys.setHint(getString(hasPasskeys ? R.string.passkey_manage : R.string.setting_set));
        binding.prefPasskeys.showSubTitle(!hasPasskeys);
        return null;
    }

    /**
     * Repaints the email and password rows, which both depend on the email, before running the
     * caller's follow-up.
     */
    private void onEmailBound(EmailBindHelper.EmailBindCallback callback) {
        refreshEmailPref();
        refreshPasswordPrefState();
        callback.onSuccess();
    }

    private void onGooglePrefAction() {
        log().v("onClickGooglePref");
        // The Google row always goes through the email check first, with forEmail true.
        tryBindEmail(true, this::onGooglePrefToggle);
    }

    private void onEmailPrefAction() {
        // With no own email the bind flow runs with a no-op follow-up; otherwise the email details
        // screen opens.
        if (isEmailManagedByParent()) {
            tryBindEmail(false, () -> {});
        } else {
            EmailDetailActivity.start(this);
        }
    }

    private String getAntiCode() {
        return UserManager.getInstance().getUserInfo().antiCode;
    }

    /**
     * Sub-accounts sharing the parent's email get no passkey row; a user without an email sees the
     * row as not set; otherwise the passkey state is fetched.
     */
    private void refreshPasskeys() {
        UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();
        String email = userStateInfo.email;
        if (userStateInfo.parentId != 0
                && email.equals(UserManager.getInstance().getUserInfo().parentEmail)) {
            binding.prefPasskeys.setVisibility(View.GONE);
            return;
        }
        binding.prefPasskeys.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(email)) {
            //如果用户没有绑定email, 显示为未设置
            binding.prefPasskeys.setHint(getString(R.string.setting_set));
            binding.prefPasskeys.showSubTitle(true);
            return;
        }

        PasskeyNetworkModel networkModel = PasskeyNetworkModel.INSTANCE;
        // The has-passkey result drives the biometrics row, not the passkey row; both error
        // handlers do nothing and leave the rows as they are.
        networkModel.requestHasPasskey(email, this::onBiometricStatusResult, it -> null);

        networkModel.getPasskeyCount(this::onPasskeyCountResult, it -> null);
    }

    private void enableBiometricLogin() {
        // refreshUI is passed as the callback to run once BiometricBinder finishes.
        BiometricBinder.getInstance().setBiometric(SecurityActivity.this, this::refreshUI);
    }


    private void openAntiPhishingCode() {
        // With no saved code the description screen opens; with one, the success screen opens.
        if (TextUtils.isEmpty(getAntiCode())) {
            startActivity(new Intent(this, AntiPhishingCodeDescActivity.class));
        } else {
            startActivity(new Intent(this, CreateAntiPhishingCodeSuccessActivity.class));
        }
    }

    /**
     * 确认关闭提币白名单锁定
     */
    private void confirmDisableWhitelistLock() {
        // Turning the lock off needs a bound authenticator; the chain is: warning dialog, then an
        // "email_google" verification dialog, then modifyWithdrawLockTime with 0 hours.
        if (redirectToGoogleBindIfNeeded()) {
            return;
        }
        String tip3 = getString(R.string.withdraw_whitelist_lock_disable_tip3);

        CommonNoticeDialog dialog = new CommonNoticeDialog.Builder(this)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(getString(R.string.withdraw_whitelist_want_disable_lock))
                .setMessage("· " + getString(R.string.withdraw_whitelist_lock_disable_tip1) + "\n\n" +
                        "· " + getString(R.string.withdraw_whitelist_lock_disable_tip2)
                )
                .setMessageGravity(Gravity.LEFT)
                .setWarnNote(tip3)
                .setBtnText(getString(R.string.btn_confirm))
                .setMessageTextColor(R.color.text_h3)
                .setBtnCloseEnable(true)
                .setBtnCallback(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        verifyInputDialog = new VerifyCodeInputHelper.VerifyCodeDialogBuilder(mContext)
                                .setInputType("email_google")
                                .setInputCallback((inputDialog, verifyType, verifyCode) -> {
                                    // Zero hours turns the lock off and leads to the lock-off
                                    // toast.
                                    modifyWithdrawLockTime(0, verifyType, verifyCode);

                                    return Unit.INSTANCE;
                                })
                                .setEmailRequestCallback(createEmailCodeRequester())
                                .build()
                                .showDialog();
                    }
                }).build();
        dialog.show();
    }

    /**
     * 确认关闭提币地址白名单
     */
    private void confirmDisableWhitelist() {
        // Turning the whitelist off needs a bound authenticator; the chain is: warning dialog,
        // then an "email_google" verification dialog, then modifyWithdrawWhitelist(false).
        if (redirectToGoogleBindIfNeeded()) {
            return;
        }
        int withdrawLockTime = WithdrawConfigManager.INSTANCE.getWhiteListConfig().withdrawLockTime;
        // The extra warning is shown only when a lock is running; otherwise an empty note is
        // passed.
        boolean hasRunningLockTimeSetting = withdrawLockTime > 0;

        String tips3 = "· " + getString(R.string.withdraw_whitelist_also_disable_lock) + "\n\n" +
                "·  " + getString(R.string.withdraw_whitelist_suspend_hours);

        SpannableString warn = new SpannableString(tips3);
        // Each paragraph's first line starts at 0 and its wrapped lines start 10dp in, so wrapped
        // text sits past the bullet; the span covers both paragraphs.
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(
                0,
                DensityUtils.dp2px(10.0F)
        );
        warn.setSpan(span, 0, tips3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        CommonNoticeDialog dialog = new CommonNoticeDialog.Builder(this)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(getString(R.string.withdraw_whitelist_disable_whitelist))
                .setMessage(getString(R.string.withdraw_whitelist_disable_risk_tip))
                .setWarnNote(hasRunningLockTimeSetting ? warn : "")
                .setBtnText(getString(R.string.btn_confirm))
                .setMessageTextColor(R.color.text_h3)
                .setBtnCloseEnable(true)
                .setBtnCallback(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //启动验证码弹窗
                        verifyInputDialog = new VerifyCodeInputHelper.VerifyCodeDialogBuilder(mContext)
                                .setInputType("email_google")
                                .setInputCallback((inputDialog, verifyType, verifyCode) -> {
                                    modifyWithdrawWhitelist(false, verifyType, verifyCode);
                                    return Unit.INSTANCE;
                                })
                                .setEmailRequestCallback(createEmailCodeRequester())
                                .build()
                                .showDialog();
                    }
                }).build();
        dialog.show();
    }

    /**
     * 显示白名单锁定时间可选选项
     */
    private void showWhitelistOptions() {
        WithdrawConfigManager manager = WithdrawConfigManager.INSTANCE;
        // With the whitelist off no hour picker opens; the bubble is shown instead and stays until
        // closed or until refreshUI sees the whitelist or a lock turned on.
        if (!manager.getWhiteListConfig().withdrawWhitelist) {
            withdrawBubbleLayout.setVisibility(View.VISIBLE);
            return;
        }

        WithdrawLockDialog withdrawLockDialog = new WithdrawLockDialog(this, (hours) -> {

            //显示再次输入验证的弹窗
            boolean bindGoogle = UserManager.getInstance().getUserInfo().totp == 1;
            verifyInputDialog = new VerifyCodeInputHelper.VerifyCodeDialogBuilder(mContext)
                    .setInputType(bindGoogle ? "google" : "email")
                    .setInputCallback((inputDialog, verifyType, verifyCode) -> {
                        modifyWithdrawLockTime(hours, verifyType, verifyCode);
                        return Unit.INSTANCE;
                    })
                    .setEmailRequestCallback(createEmailCodeRequester())
                    .build()
                    .showDialog();
            return Unit.INSTANCE;
        });

        withdrawLockDialog.show();
    }

    /**
     * 确认开启提币地址白名单功能
     */
    private void confirmEnableWhitelist() {
        // Read when the confirm dialog is built, so the verification type follows the
        // authenticator state at that moment, not at the tap.
        boolean bindGoogle = UserManager.getInstance().getUserInfo().totp == 1;
        CommonNoticeDialog dialog = new CommonNoticeDialog.Builder(this)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(getString(R.string.withdraw_whitelist_enable_whitelist))
                .setMessage(getString(R.string.withdraw_whitelist_once_whitelist_tip))
                .setBtnText(getString(R.string.withdraw_whitelist_eanble))
                .setMessageTextColor(R.color.text_h3)
                .setBtnCloseEnable(true)
                .setBtnCallback(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //启动验证码弹窗
                        verifyInputDialog = new VerifyCodeInputHelper.VerifyCodeDialogBuilder(mContext)
                                .setInputType(bindGoogle ? "google" : "email")
                                .setInputCallback((inputDialog, verifyType, verifyCode) -> {
                                    modifyWithdrawWhitelist(true, verifyType, verifyCode);
                                    return Unit.INSTANCE;
                                })
                                .setEmailRequestCallback(createEmailCodeRequester())
                                .build()
                                .showDialog();
                    }
                }).build();
        dialog.show();
    }
}
