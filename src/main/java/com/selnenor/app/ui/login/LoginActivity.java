/*
 * Drives sign-in and sign-up from one screen. A chosen auth type goes through an optional risk and
 * GEO check, then a recaptcha request, then one provider flow: email code, Google, Twitter,
 * Telegram, wallet, biometric or passkey. Each flow ends in onLoginSuccess or onRegisterSuccess,
 * which hand off to loginNavigator. LoginUIController supplies the register or login mode, email,
 * password and invite code, and calls onAuthTypeSelected when a method is picked. Email
 * registration can also start a Timer that keeps trying to log in with the returned register
 * token; onStop pauses it and onStart resumes it.
 */
package com.selnenor.app.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.NoArgAction;
import app.analytics.Analytics2;
import org.greenrobot.eventbus.Subscribe;
import app.biometric2.BiometricAuthManager;
import app.config.WelcomeBonusManager;
import ui.callback.AuthCallback;
import ui.callback.LoadingDialogController;
import app.login.events.AuthResultCallback;
import app.net.callback.ResultCallback;
import app.ui.passkey.PasskeyVerifier;
import app.passkey2.PasskeyEventRecorder;
import app.referral.InviteCodeManager;
import app.log.Toast2;
import app.util.JsonUtil;
import app.util.PreferencesHelper;
import app.util.TimeUtils;
import app.risk.RiskWarningManager;

import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.manager.setting.item.GEOInfo;
import com.selnenor.app.manager.user.UserHttpApi;
import com.selnenor.app.manager.user.UserLoginState;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.manager.user.item.AuthRequest;
import com.selnenor.app.manager.user.item.AuthType;
import com.selnenor.app.manager.user.item.GoogleAuthResponse;
import com.selnenor.app.manager.user.item.TLoginCodeResp;
import com.selnenor.app.manager.user.item.TRegCodeResp;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.third.auth.AuthClient;
import com.selnenor.app.third.auth.AuthClientFactory;
import com.selnenor.app.third.auth.TelegramAuthManager;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import com.selnenor.app.third.recaptcha.RecaptchaManager;
import com.selnenor.app.third.recaptcha.RecaptchaProvider;
import com.selnenor.app.third.twitter.TwitterAuthCallback;
import com.selnenor.app.third.twitter.TwitterAuthDispatcher;
import com.selnenor.app.third.twitter.TwitterAuthResult;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.init.GuideActivity;
import com.selnenor.app.ui.login.controller.LoginUIController;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public class LoginActivity extends BaseActivity
        implements LoadingDialogController {

    public static final String KEY_EMAIL = "email";//邮箱字符串
    public static final String KEY_REGISTER_ACCOUNT = "register_account";//注册账号
    /**
     * KEY_FROM carries one of the FROM_* values below; resetAuthState only compares it with
     * FROM_GUIDE, and a missing extra reads as 0.
     */
    public static final String KEY_FROM = "from";

    //启动方式常量
    public static final int FROM_GUIDE = 1;//启动页进入
    public static final int FROM_LOGOUT = 2;//退出账号,进入登录
    public static final int FROM_CHANGE_PWD = 3;//修改了密码后进入
    public static final int FROM_RESET_PWD = 4;
    public static final int FROM_BIOMETRICS_AUTH = 5;
    public static final int FROM_GOOGLE_AUTH = 6;
    /**
     * Passed by startLoginOnAuthFail when the foreground screen has to be replaced by login.
     */
    public static final int FROM_TOKEN_INVALID = 7;
    public static final int FROM_BASE_KYC = 8;

    public static final String GOOGLE_TEST_ACCOUNT = "test.account@mail.example";//谷歌测试账号

    /**
     * Created in resetAuthState during onCreate, so it is null before then; Google sign-in and
     * onActivityResult both go through it.
     */
    public AuthClient googleAuthHelper;

    /**
     * Built with this activity at construction; every captcha request below goes through this one
     * instance, for first attempts and for resends alike, with the action string "login" or
     * "register".
     */
    public final RecaptchaManager recaptchaHelper = new RecaptchaManager(this);
    //推特
    public final TwitterAuthDispatcher twitterHelper = new TwitterAuthDispatcher(this, this);
    /**
     * Assigned in onCreate by attachActivity; isRegisterAccount, onTouchEvent, onNewIntent and the
     * email and password reads all dereference it, so they assume onCreate has run.
     */
    public LoginUIController uiController;

    /**
     * Kept so showRegisterRemindDialog can tell whether one is already showing and not stack a
     * second copy.
     */
    public RegisterRemindDialog registerRemindDialog;

    /**
     * Built in onCreate; onLoginSuccess and onRegisterSuccess delegate all post-auth navigation to
     * it.
     */
    public AuthCallback loginNavigator;

    /**
     * Filled only by loadGeoInfo's success callback; it stays null until then, or for good if that
     * request fails, and showGeoWarnIfNeeded then does nothing.
     */
    public GEOInfo geoInfo;

    // time of the last launch, repeated launches within 500ms are ignored.
    public static long lastLaunchTime = 0L;

    /**
     * Debounced launcher. If the last stamp from startLogin or startRegister is under 500 ms old
     * on the elapsedRealtime clock, the call returns silently. Example: a launch at 10,000 ms
     * stamps lastLaunchTime; a call at 10,300 ms gives 300 < 500 and is dropped, while one at
     * 10,600 ms gives 600 and goes through. NEW_TASK is added so a non-activity Context can start
     * the screen.
     */
    public static void startLogin(Context context, int from) {
        long animDuring = 500;
        if (SystemClock.elapsedRealtime() - lastLaunchTime < animDuring) {
            return;
        }
        // Stamped before startActivity, so a second caller arriving while this launch is still
        // starting is already rejected.
        lastLaunchTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_REGISTER_ACCOUNT, false);
        intent.putExtra(KEY_FROM, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Start login when authentication fail.
     *
     * @see AppState#getForegroundActivity()
     */
    public static void startLoginOnAuthFail() {
        // The foreground activity is used as the launching context; with none in the foreground
        // nothing is started.
        Activity startActivity = AppState.getInstance().getForegroundActivity();
        if (startActivity == null) {
            return;
        }
        if (startActivity instanceof GuideActivity || startActivity instanceof LoginActivity) {
            // no need to navigate in this condition.
            return;
        }
        // start login activity with FROM_TOKEN_INVALID
        startLogin(startActivity, FROM_TOKEN_INVALID);
    }

    /**
     * LoginActivity driver.
     *
     * @param context context.
     */
    public static void startRegister(Context context, int from) {
        // Unlike startLogin this does not check the 500 ms window, but it still stamps
        // lastLaunchTime, so a startLogin within 500 ms after it is dropped.
        lastLaunchTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_REGISTER_ACCOUNT, true);
        intent.putExtra(KEY_FROM, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @Subscribe
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first in onCreate; every success path later routes through it.
        loginNavigator = new AuthResultCallback(this, this);

        // Runs before the controller attaches. It clears the logged-in state; unless the launch
        // came from the guide screen, it also drops the socket and finishes every other activity.
        // It then builds the Google client used later.
        resetAuthState();
        // The lambda hands each chosen AuthType to onAuthTypeSelected, which enters
        // checkAuthWithInvite; register mode then goes through the risk and GEO checks, while
        // login mode goes straight to the captcha.
        uiController = LoginUIController.Companion.attachActivity(this, recaptchaHelper,
                authType -> onAuthTypeSelected(authType));

        if (!uiController.getRegisterAccount()) {
            // login page needs load GEO info.
            loadGeoInfo();
        }
        // Runs in both login and register modes, after the optional GEO load has been started.
        InviteCodeManager.INSTANCE.queryInviteCode();
    }

    /**
     * Show GEO warning if needed. For login page only.
     */
    public final void showGeoWarnIfNeeded() {
        // do NOT check REGISTER account
        boolean isRegister = isRegisterAccount();
        // Copied into a local so the null check and the code check read the same reference.
        GEOInfo geo = this.geoInfo;
        if (isRegister || geo == null) return;
        // Only code 31046 triggers the login-side warning here; any other code falls through and
        // nothing is shown.
        if (geo.getCode() == 31046) {
            // show geo warn.
            GeoWarnIpDialog.Companion.showGeoLoginWarn(this.mContext, geo, true);
            return;
        }
    }

    /**
     * Re-evaluates the GEO warning when the screen switches between login and register; in
     * register mode showGeoWarnIfNeeded returns early.
     */
    public void onLoginRegisterChange() {
        showGeoWarnIfNeeded();
    }

    public final void showRegisterRemindDialog() {
        // Guard against a second remind dialog while the first one is still on screen.
        if (registerRemindDialog != null && registerRemindDialog.isShowing()) {
            return;
        }
        registerRemindDialog = new RegisterRemindDialog(this);
        registerRemindDialog.show();
    }

    /**
     * 是否本次是注册账号操作
     */
    public final boolean isRegisterAccount() {
        // Delegates to the controller on every call; the mode is not cached in this activity.
        return uiController.getRegisterAccount();
    }

    @Override
    public void onBackPressed() {
        // remind the user before leaving the register page
        if (isRegisterAccount()) {
            // In register mode back does not leave the page; the dialog's quit button finishes the
            // activity, and its register button only dismisses the dialog.
            showRegisterRemindDialog();
            return;
        }
        super.onBackPressed();
    }

    //在该页面点击屏幕其他地方任意处隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the controller cleared an input's focus, the touch counts as handled and the
        // activity's own handling is skipped.
        return uiController.clearInputFocus() || super.onTouchEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //清空密码输入
        uiController.clearPwdText();
    }

    @Override
    public void onStop() {
        super.onStop();
        // stop polling login with the register token
        if (pollTimer != null) {
            // Cancelling and nulling lets onStart tell a paused poll (timer null, token still set)
            // from a finished one (token null).
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // resume polling login with the register token, if it was stopped in onStop
        if (pollTimer == null && pollRegisterToken != null) {
            // Restarts with the saved email and token; the first attempt then runs 10 ms later.
            startLoginPolling(pollEmail, pollRegisterToken);
        }
    }

    /**
     * Adapts the controller's Kotlin function type; the Unit return only satisfies that signature.
     */
    public final Unit onAuthTypeSelected(AuthType authType) {
        checkAuthWithInvite(authType);
        return null;
    }

    public final void resetAuthState() {
        UserLoginState.INSTANCE.onUserLogOut();
        // A missing extra reads as 0, so any launch other than FROM_GUIDE, including one without
        // the extra, disconnects the socket and clears the back stack.
        if (getIntent().getIntExtra(KEY_FROM, 0) != FROM_GUIDE) {
            SocketManager.getInstance().disconnect();
            AppState.getInstance().finishOtherActivity(LoginActivity.class);
        }
        googleAuthHelper = AuthClientFactory.getGoogleAuthClient(this);
        // Called on every creation of this screen, right after the client is built, before any
        // sign-in can start.
        googleAuthHelper.clearCredentialState();
    }

    public final void startAuthFlow(AuthType authType, boolean isRegisterAccount, String inviteCode) {
        log().v("startAuthFlow, isRegisterAccount=%s, authType=%s", isRegisterAccount, authType);
        // recaptchaType is the action string passed to requestRecaptcha; the email step chosen on
        // success is decided by isRegisterAccount directly.
        String recaptchaType = isRegisterAccount ? "register" : "login";
        if (isRegisterAccount) {
            Analytics2.click("register", "register");
            // The register event carries the invite code from the controller and the page tag; the
            // login event only tags whether it came from the biometric page.
            Analytics2.event("launch_register", Arrays.asList(uiController.getInviteCode(), "register_page"));
        } else {
            Analytics2.click("login", "login");
            Analytics2.event("launch_login", Arrays.asList(
                    authType == AuthType.Biometric ? "login_bio_page" : "login_page"));
        }
        log().v("launch capthcha");
        // The loading dialog covers only the captcha request; both callbacks cancel it before any
        // provider flow starts, and each flow then shows its own.
        showLoadingDialog();
        recaptchaHelper.requestRecaptcha(recaptchaType, new RecaptchaProvider.RecaptchaCallback() {
            @Override
            public void onFail(int captchaType, @NotNull String captchaResult) {
                log().e("requestRecaptcha fail");
                cancelLoadingDialog();
                Toast2.error(captchaResult);
            }

            @Override
            public void onSuccess(int captchaType, String captchaResult) {
                // auth with recaptcha.
                log().v("requestRecaptcha success");
                cancelLoadingDialog();
                // Dispatch by authType; each branch gets the captcha type and token so the server
                // request can carry them. Biometric and passkey take no invite code. Any other
                // type, such as Email, falls to the email-code step, register or login by
                // isRegisterAccount.
                if (authType == AuthType.Google) {
                    requestGoogleAuthLocal(captchaType, captchaResult, inviteCode);
                } else if (authType == AuthType.Twitter) {
                    requestTwitterAuth(captchaType, captchaResult, inviteCode);
                } else if (authType == AuthType.Telegram) {
                    requestTelegramAuth(captchaType, captchaResult, inviteCode);
                } else if (authType == AuthType.WalletConnect) {
                    requestWalletConnectAuthLocal(captchaType, captchaResult, inviteCode);
                } else if (authType == AuthType.Biometric) {
                    requestAuthLocal(captchaType, captchaResult);
                } else if (authType == AuthType.PASSKEY) {
                    requestPasskeyLogin(captchaType, captchaResult);
                } else {
                    if (isRegisterAccount) {
                        // A null ResendListener marks a first request, so the success path opens
                        // the verify dialog instead of reporting a resend.
                        requestRegisterEmailCode(captchaType, captchaResult, null);
                    } else {
                        requestLoginCode2(captchaType, captchaResult, null);
                    }
                }
            }
        });
    }


    public final void checkAuthWithInvite(AuthType authType) {
        boolean isRegisterAccount = isRegisterAccount();
        // Login mode never sends an invite code; it is always the empty string.
        String inviteCode = isRegisterAccount ? uiController.getInviteCode() : "";
        if (isRegisterAccount) {
            // When the risk dialog is shown the flow ends here; nothing resumes it, so the user
            // has to pick an auth type again.
            if (RiskWarningManager.INSTANCE.checkAndShowWarningDialog(this, true)) {
                // warning dialog shown, stop here.
                return;
            }
            // Register mode checks GEO limits first and passes startAuthFlow only as the deferred
            // action, which checkGeoLimit or its warning dialog may run or hold back.
            checkGeoLimit(authType, inviteCode, () -> startAuthFlow(authType, isRegisterAccount, inviteCode));
        } else {
            startAuthFlow(authType, isRegisterAccount, "");
        }
    }

    // check geo limit.
    public final void checkGeoLimit(AuthType authType, String inviteCode, NoArgAction action) {
        // Asks the server for GEO info tied to the invite code. With suggestionAction 1 a warning
        // dialog holds the action. Codes 31043, 31029 or 31046 block with a dialog and the action
        // never runs. Any other result, or an error, runs the action directly.
        log().v("checkGeoLimit");
        showLoadingDialog();
        ResultCallback cb = new ResultCallback<GEOInfo>() {
            @Override
            public void onSuccess(GEOInfo result) {
                log().v("GEOInfo: %s", JsonUtil.toJson(result));
                cancelLoadingDialog();
                // suggestionAction is checked before the blocking codes, so a result that has both
                // only shows the warning.
                if (result.getSuggestionAction() == 1) {
                    // show geo warning, may block register action.
                    showGeoAuthWarning(result, authType, action);
                    return;
                }
                if (result.getCode() == 31043 || result.getCode() == 31029 || result.getCode() == 31046) {
                    // block the register action, show warning dialog.
                    GeoWarnIpDialog.Companion.show(mContext, result.getCode());
                } else {
                    // pass register.
                    if (action != null) {
                        action.invoke();
                    }
                }
            }

            @Override
            public void onError(@NonNull SelnenorException error) {
                // pass register when error, just do not check limit.
                if (action != null) {
                    action.invoke();
                }
            }
        };
        UserHttpApi.INSTANCE.getGEOInfo(cb, inviteCode);
    }

    /**
     * Show auth warning of GEO limit.
     * May blocking on auth action.
     *
     * @param geoInfo    geo info.
     * @param authType   clicked auth type.
     * @param startAuthK auth callback.
     */
    public final void showGeoAuthWarning(GEOInfo geoInfo, AuthType authType, NoArgAction startAuthK) {
        // For Email with a non-empty address the warning is shown at most once per address. The
        // first call saves a flag under "register_warn_ip_" plus the address and shows the dialog;
        // later calls for that address find the flag and run the action straight away.
        String email = uiController.getEmail();
        if (!TextUtils.isEmpty(email) && authType == AuthType.Email) {
            String storeWarnKey = "register_warn_ip_" + email;
            boolean hasWarned = PreferenceCache.get("selnenor_app_settings").getBoolean(storeWarnKey, false);
            if (hasWarned) {
                // pass register email.
                startAuthK.invoke();
                return;
            }
            // Saved before the dialog appears, so the address counts as warned even if the user
            // closes the dialog without going on.
            PreferenceCache.get("selnenor_app_settings").saveBoolean(storeWarnKey, true);
        }
        // Other auth types, or an empty email, show the dialog every time; it receives the action
        // and decides whether to run it.
        RegisterIpWarnDialog dialog = new RegisterIpWarnDialog(mContext, geoInfo, startAuthK);
        dialog.show();
    }

    /**
     * Called from onCreate in login mode only, with an empty invite code; a failure leaves geoInfo
     * as it was.
     */
    public final void loadGeoInfo() {
        ResultCallback cb = new ResultCallback<GEOInfo>() {
            @Override
            public void onSuccess(GEOInfo result) {
                // update latest geo info, call it when login.
                geoInfo = result;

                showGeoWarnIfNeeded();
            }

            @Override
            public void onError(@NonNull SelnenorException error) {
                // do nothing, just ignore the error.
            }
        };
        UserHttpApi.INSTANCE.getGEOInfo(cb, "");
    }

    /**
     * Biometric success path; reports login type 3 to the navigator with the email read when the
     * check began.
     */
    public final void onAuthSuccess(String email, UserStateInfo info) {
        cancelLoadingDialog();
        onLoginSuccess(3, email);
    }

    /**
     * Error handler for the biometric flow; it passes true to handleLoginError, while passkey
     * failures pass false.
     */
    public final void onLoginError(@NonNull SelnenorException e) {
        cancelLoadingDialog();
        UserLoginState.INSTANCE.handleLoginError(mContext, e, true);
    }


    // ----------------------------- auth by google start ----------------------------- //
    public final void requestGoogleAuthLocal(int type, String captchaResult, String inviteCode) {
        log().v("requestGoogleAuthLocal");
        // The first lambda receives the auth token on success and goes on to the server request;
        // the second only logs, and no loading dialog was shown yet that would need closing.
        googleAuthHelper.startAuth(authToken -> {
            return requestGoogleAuthLogin(type, captchaResult, inviteCode, authToken);
        }, () -> {
            return onGoogleAuthFail();
        });
    }

    public final Unit onGoogleAuthFail() {
        log().e("requestGoogleAuth fail");
        return null;
    }

    public final Unit requestGoogleAuthLogin(int type, String captchaResult, String inviteCode, String authToken) {
        // Shows the loading dialog that GoogleAuthCallback closes on either outcome.
        showLoadingDialog();
        log().v("requestGoogleAuthLocal success");
        // The request bundles the captcha pair, the provider type, the provider token and the
        // invite code, which is empty in login mode.
        AuthRequest ar = new AuthRequest();
        ar.captchaType = type;
        ar.captchaResult = captchaResult;
        ar.authType = AuthType.Google;
        ar.authToken = authToken;
        ar.referralCode = inviteCode;
        UserManager.getInstance().requestAuthLogin(ar, new GoogleAuthCallback(this));
        return null;
    }

    // ----------------------------- auth by google end ----------------------------- //

    // ----------------------------- auth bio start ----------------------------- //
    public final void requestAuthLocal(int captchaType, String captchaResult) {
        // The email is read once and captured, so the success handler reports the same address the
        // biometric check used.
        String email = uiController.getEmail();
        BiometricAuthManager.getInstance().auth(this, email, captchaType, captchaResult,
                info -> onAuthSuccess(email, (UserStateInfo) info),
                error -> onLoginError((SelnenorException) error));
    }

    // ----------------------------- auth bio end ----------------------------- //

    // ----------------------------------- auth passkey  ----------------------------------
    public final void requestPasskeyLogin(int type, String captchaResult) {
        showLoadingDialog();
        String email = uiController.getEmail();
        // The attempt, success and failure are each recorded against the email read at the start
        // of this method.
        PasskeyEventRecorder.INSTANCE.recordPasskeyLogin(email);
        PasskeyVerifier.INSTANCE.loginPasskey(this, type, captchaResult, uiController.getEmail(), () -> {
            return onPasskeyLoginSuccess(email);
        }, (SelnenorException e) -> {
            return onPasskeyLoginFail(email, e);
        });
    }

    public final Unit onPasskeyLoginSuccess(String email) {
        PasskeyEventRecorder.INSTANCE.recordPasskeyLoginSuc(email);
        cancelLoadingDialog();
        // Passkey success reports login type 4 after closing the loading dialog.
        onLoginSuccess(4, email);
        return null;
    }

    public final Unit onPasskeyLoginFail(String email, @NonNull SelnenorException e) {
        PasskeyEventRecorder.INSTANCE.recordPasskeyLoginFail(email, e);
        cancelLoadingDialog();
        // Passes false here, unlike the other flows, and then lets the controller react to the
        // passkey error.
        UserLoginState.INSTANCE.handleLoginError(mContext, e, false);
        uiController.handlePasskeyException(e);
        return null;
    }

    // ----------------------------- auth passkey end ----------------------------- //

    // ----------------------------- auth by telegram start ----------------------------- //
    public final void requestTelegramAuth(int type, String captchaResult, String inviteCode) {
        log().v("requestTelegramAuth");
        // The callback receives the Telegram result and goes straight into the server login with
        // the captcha data and invite code captured here.
        TelegramAuthManager.INSTANCE.auth(this, tr -> requestTelegramAuthLogin(type, captchaResult, inviteCode, tr));
    }

    public final Unit requestTelegramAuthLogin(int type, String captchaResult, String inviteCode,
                                               @NonNull TelegramAuthManager.TelegramAuthResult tr) {
        showLoadingDialog();
        log().v("requestTelegramAuth success, result=%s", tr.getResult());
        AuthRequest ar = new AuthRequest();
        ar.captchaType = type;
        ar.captchaResult = captchaResult;
        ar.authType = AuthType.Telegram;
        // authToken stays empty; the Telegram result is sent in its own field instead.
        ar.authToken = "";
        ar.telegramAuthResult = tr;
        ar.referralCode = inviteCode;
        // TelegramAuthCallback does not branch on a decision value; it always goes on to the
        // confirm request.
        UserManager.getInstance().requestAuthLogin(ar, new TelegramAuthCallback(this));
        return Unit.INSTANCE;
    }
    // ----------------------------- auth by telegram end ----------------------------- //

    // ----------------------------- auth by twitter start ----------------------------- //
    public final void requestTwitterAuth(int type, String captchaResult, String inviteCode) {
        log().v("requestTwitterAuth");
        // Same decision handling as GoogleAuthCallback, written inline. Decision 1 confirms and
        // reports a registration, 2 opens the bind dialog, and 3 confirms and reports a login with
        // type 0. Both confirms send the same email and code.
        twitterHelper.startAuth(new TwitterAuthCallback() {
            @Override
            public void onSuccess(@NonNull TwitterAuthResult result) {
                showLoadingDialog();
                log().v("requestTwitterAuth success");
                AuthRequest ar = new AuthRequest();
                ar.captchaType = type;
                ar.captchaResult = captchaResult;
                ar.authType = AuthType.Twitter;
                ar.authToken = "";
                ar.twitterAuthResult = result;
                ar.referralCode = inviteCode;
                UserManager.getInstance().requestAuthLogin(ar, new ResultCallback<GoogleAuthResponse>() {
                    @Override
                    public void onSuccess(GoogleAuthResponse response) {
                        log().v("requestTwitterAuth success, decision=%s, totpRequired=%s",
                                response.decision, response.totpRequired);
                        if (response.decision == 1) {
                            showLoadingDialog();
                            UserManager.getInstance().requestAuthConfirmLogin(response.email, "",
                                    response.code, "", new ResultCallback<UserStateInfo>() {
                                        @Override
                                        public void onSuccess(UserStateInfo result) {
                                            cancelLoadingDialog();
                                            onRegisterSuccess(result.email);
                                        }

                                        @Override
                                        public void onError(@NonNull SelnenorException error) {
                                            cancelLoadingDialog();
                                            UserLoginState.INSTANCE.handleLoginError(mContext, error, true);
                                        }
                                    });
                        } else if (response.decision == 2) {
                            // The bind choice is left to the dialog, so the loading dialog is
                            // closed before it opens.
                            cancelLoadingDialog();
                            new GoogleAuthBindDialog(LoginActivity.this, response, AuthType.Twitter).show();
                        } else if (response.decision == 3) {
                            showLoadingDialog();
                            UserManager.getInstance().requestAuthConfirmLogin(response.email, "",
                                    response.code, "", new ResultCallback<UserStateInfo>() {
                                        @Override
                                        public void onSuccess(UserStateInfo result) {
                                            cancelLoadingDialog();
                                            onLoginSuccess(0, result.email);
                                        }

                                        @Override
                                        public void onError(@NonNull SelnenorException error) {
                                            cancelLoadingDialog();
                                            UserLoginState.INSTANCE.handleLoginError(mContext, error, true);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@NonNull SelnenorException e) {
                        cancelLoadingDialog();
                        UserLoginState.INSTANCE.handleLoginError(mContext, e, true);
                        log().e(e, "requestTwitterAuth error");
                    }
                });
            }

            @Override
            public void onFail() {
                // A failed Twitter step only logs; the loading dialog is shown only in onSuccess,
                // so none is open here.
                log().e("requestTwitterAuth fail");
            }
        });
    }
    // ----------------------------- auth by twitter end ----------------------------- //

    // ----------------------------- auth by wallet connect start ----------------------------- //
    public final void requestWalletConnectAuthLocal(int captchaType, String captchaResult, String inviteCode) {
        log().v("requestWalletConnectAuthLocal");
        // Both results from the manager are posted to the main-thread handler through
        // postLoginResult and postLoginError before any dialog or navigation work.
        showLoadingDialog();
        WalletConnectAuthManager.getInstance().startAuth(this, captchaType, captchaResult, inviteCode,
                (b, info) -> postLoginResult(b, info),
                error -> postLoginError(error));
    }

    // ----------------------------- auth by wallet connect end ----------------------------- //

    public final void postLoginResult(Boolean isRegister, TUserInfo info) {
        // Runs LoginSuccessRunnable on the main-thread handler, so dialog and navigation calls
        // happen there whatever thread delivered the result.
        getMainThreadHandler().post(new LoginActivity.LoginSuccessRunnable(this, isRegister, info));
    }

    /**
     * Static class with an explicit activity reference instead of an anonymous inner class; the
     * Boolean chooses between a register and a login report.
     */
    private static class LoginSuccessRunnable implements Runnable {
        final LoginActivity activity;
        final Boolean register;
        final TUserInfo data;

        LoginSuccessRunnable(LoginActivity activity, Boolean isRegister, TUserInfo tUserInfo) {
            this.activity = activity;
            this.data = tUserInfo;
            this.register = isRegister;
        }

        @Override
        public void run() {
            activity.cancelLoadingDialog();
            // true reports a registration with the user's email; false reports a login with type
            // 2.
            if (register) {
                activity.onRegisterSuccess(data.email);
            } else {
                activity.onLoginSuccess(2, data.email);
            }
        }
    }

    public final void postLoginError(SelnenorException e) {
        getMainThreadHandler().post(new LoginActivity.LoginErrorRunnable(this, e));
    }

    /**
     * Reports the error first and only then closes the loading dialog.
     */
    private static class LoginErrorRunnable implements Runnable {
        final LoginActivity activity;
        final SelnenorException error;

        LoginErrorRunnable(LoginActivity activity, SelnenorException error) {
            this.activity = activity;
            this.error = error;
        }

        @Override
        public void run() {
            UserLoginState.INSTANCE.handleLoginError(activity.mContext, error, true);
            activity.cancelLoadingDialog();
        }
    }

    // ----------------------------- Activity result ----------------------------- //
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; then every result is forwarded to the Google client, whatever the
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        // handle activity result for google.
        googleAuthHelper.onActivityResult(requestCode, resultCode, data);
    }
    // ----------------------------- Activity result ----------------------------- //

    // ---------------------- invoke after login & register. --------------------- //
    public void onLoginSuccess(int loginType, String email) {
        // Login type values used in this class are 0 after a confirm without TOTP, 1 with TOTP, 2
        // for wallet, 3 for biometric and 4 for passkey; the navigator decides what each one leads
        // to.
        loginNavigator.onLoginSuccess(loginType, email);
    }

    /**
     * Records a failed complete_register event with the error text. It returns early if the stored
     * clickIdTime and now differ by more than 30 according to TimeUtils.getDatePoor. With nothing
     * stored the default is now, so the difference is 0 and the event is sent.
     */
    public final void trackCompleteRegister(String err) {
        long currTime = System.currentTimeMillis() / 1000;
        long clickIdTime = PreferencesHelper.getLong("clickIdTime", currTime);
        if (TimeUtils.getDatePoor(clickIdTime, currTime) > 30) {
            return;
        }
        // Both conditions test the same stored value, so this branch is taken exactly when the
        // impact click id is empty or absent, and the event then carries four fields.
        if (PreferencesHelper.getString("impactClickId", "").isEmpty()
                && "".equals(PreferencesHelper.getString("impactClickId", ""))) {
            String inviteCode = uiController.getInviteCode();
            Analytics2.event("complete_register", Arrays.asList(false, err, "email_verify", inviteCode));
            return;
        }
        String inviteCode = uiController.getInviteCode();
        String clickId = PreferencesHelper.getString("impactClickId", "");
        // With a click id the event adds the id and the tag "impact" after the four shared fields.
        Analytics2.event("complete_register", Arrays.asList(false, err, "email_verify", inviteCode, clickId, "impact"));
    }

    public final void onRegisterSuccess(String email) {
        // Passes the invite code currently in the controller along with the email.
        loginNavigator.onRegisterSuccess(email, uiController.getInviteCode());
    }

    /*
     * 以下为注册流程: 拿到注册Token后定时用该Token调用登录
     * */
    public Timer pollTimer;
    /**
     * Saved copies of the polling arguments so onStart can restart; a non-null pollRegisterToken
     * also means polling is still wanted.
     */
    private String pollEmail;
    private String pollRegisterToken;

    public final void startLoginPolling(String email, String registerToken) {
        // Only one poll runs at a time; a second call while one is running keeps the first email
        // and token.
        if (pollTimer != null) return;
        pollEmail = email;
        pollRegisterToken = registerToken;
        pollTimer = new Timer();
        // Polls with the register token: the first attempt runs 10 ms after scheduling and then
        // every 3000 ms on the Timer's own thread, until a success; onStop pauses it and onStart
        // resumes it. A failed
        // attempt does not stop polling; each one records a complete_register event.
        pollTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                requestLoginOnRegisterToken2(email, registerToken);
            }
        }, 10, 3000);
    }

    /**
     * One poll attempt. On success it clears the token first so onStart will not restart, cancels
     * the timer, then reports the registration. On error the timer keeps running.
     */
    public final void requestLoginOnRegisterToken2(String email, String registerToken) {
        UserManager.getInstance().requestLoginOnRegisterToken(registerToken, new ResultCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo tUserInfo) {
                pollRegisterToken = null;
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }
                onRegisterSuccess(email);
            }

            @Override
            public void onError(@NonNull SelnenorException error) {
                trackCompleteRegister(error.errorMsg);
            }
        });
    }

    // -------------------------- resend verify email code start ------------------------- //
    public final void requestRegisterEmailCode(int captchaType, String captchaResult, ResendListener rl) {
        // Serves both the first code request (rl null) and resends from the verify dialog (rl
        // set). A resend only reports to the listener and returns; it never starts polling or
        // opens another dialog.
        log().v("requestRegisterEmailCode");
        String acc = uiController.getEmail();
        String pwd = uiController.getPassword();
        String inviteCode = uiController.getInviteCode();
        showLoadingDialog();
        UserManager.getInstance().requestRegisterCode(acc, pwd, inviteCode,
                captchaType, captchaResult, new ResultCallback<TRegCodeResp>() {
                    @Override
                    public void onSuccess(TRegCodeResp resp) {
                        cancelLoadingDialog();
                        if (rl != null) {
                            rl.onResendSuccess();
                            return;
                        }
                        // Status 1 ends the flow with an error toast; no polling and no dialog
                        // follow.
                        if (resp.status == 1) {
                            Toast2.error(R.string.InformationThisemailh);
                            return;
                        }
                        // Polling starts only when the server returned a register token, and it
                        // runs next to the verify dialog, so either the token login or the typed
                        // code can finish registration.
                        if (!TextUtils.isEmpty(resp.registerToken)) {
                            startLoginPolling(acc, resp.registerToken);
                        }
                        requestRegisterVerify(resp);
                    }

                    @Override
                    public void onError(@NonNull SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                        if (rl != null) {
                            rl.onResendFail();
                        }
                    }
                });
    }

    /**
     * Same first-request and resend split as requestRegisterEmailCode; on a first request
     * resp.newDevice chooses the new-device dialog over the plain code dialog.
     */
    public final void requestLoginCode2(int captchaType, String captchaResult, ResendListener resendListener) {
        log().v("requestLoginCode");
        showLoadingDialog();
        String acc = uiController.getEmail();
        String pwd = uiController.getPassword();
        UserManager.getInstance().requestLoginCode(acc, pwd, captchaType, captchaResult, new ResultCallback<TLoginCodeResp>() {
            @Override
            public void onSuccess(TLoginCodeResp resp) {
                log().v("requestLoginCode success");
                cancelLoadingDialog();
                if (resendListener != null) {
                    resendListener.onResendSuccess();
                } else {
                    if (resp.newDevice) {
                        showNewDeviceVerify(resp, acc);
                    } else {
                        requestLoginVerify(resp, acc);
                    }

                }
            }

            @Override
            public void onError(@NonNull SelnenorException e) {
                log().e("requestLoginCode error");
                cancelLoadingDialog();
                // The true flag goes to handleLoginError first; a resend listener is told of the
                // failure afterwards.
                UserLoginState.INSTANCE.handleLoginError(mContext, e, true);
                if (resendListener != null) {
                    resendListener.onResendFail();
                }
            }
        });
    }
    // -------------------------- resend verify email code end ------------------------- //

    // ---------------- dialogs ----------------- //

    public final void showNewDeviceVerify(TLoginCodeResp resp, String email) {
        // totp is fixed when the dialog is built; it sets the dialog mode and decides the login
        // type, 1 or 0, reported on success.
        boolean totp = resp.totp == 1;
        NewDeviceVerifyDialog.NewDeviceVerifyListener vl = new NewDeviceVerifyDialog.NewDeviceVerifyListener() {
            @Override
            public void onConfirm(NewDeviceVerifyDialog dialog, String code, String param) {
                Analytics2.event("verify", Arrays.asList(resp.totp == 1
                        ? "google_verify" : "mail_verify", "login"));
                showLoadingDialog();
                // The dialog hands over a code and a second value, and both are passed to the
                // confirm request unchanged.
                UserManager.getInstance().requestConfirmLoginV2(resp, code, param,
                        new ResultCallback<TUserInfo>() {
                            @Override
                            public void onSuccess(TUserInfo tUserInfo) {
                                cancelLoadingDialog();
                                onLoginSuccess(totp ? 1 : 0, email);
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(@NonNull SelnenorException e) {
                                cancelLoadingDialog();
                                Toast2.with(dialog).error(e.errorMsg);
                                // The error is toasted on the dialog itself, and the error code
                                // goes back to the dialog to decide how the input reacts.
                                dialog.onCodeVerifyFail(e.errorCode);
                            }
                        });
            }

            @Override
            public void onResend(Dialog dialog, ResendListener resendListener) {
                showLoadingDialog();
                // A resend needs a fresh login captcha. On captcha success the loading dialog
                // stays up and resendNewDeviceEmailCode closes it when its own request ends.
                recaptchaHelper.requestRecaptcha("login", new RecaptchaProvider.RecaptchaCallback() {
                    @Override
                    public void onFail(int captchaType, @NotNull String captchaResult) {
                        cancelLoadingDialog();
                        resendListener.onResendFail();
                        Toast2.error(captchaResult);
                    }

                    @Override
                    public void onSuccess(int captchaType, String captchaResult) {
                        resendNewDeviceEmailCode(captchaType, captchaResult, resp.code, resendListener, dialog);
                    }
                });

            }
        };
        new NewDeviceVerifyDialog(LoginActivity.this, totp, email, vl).show();
    }

    public final void requestLoginVerify(TLoginCodeResp resp, String email) {
        log().v("requestLoginVerify");
        boolean totp = resp.totp == 1;
        // !totp asks for the dialog's email-code mode, so email-code and TOTP logins share one
        // dialog type.
        VerifyCodeDialog2 d = VerifyCodeDialog2.createDialog(this, !totp, email,
                new VerifyCodeDialog2.InputCallback() {
                    @Override
                    public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                        Analytics2.event("verify", Arrays.asList(totp ? "google_verify" : "mail_verify", "login"));
                        showLoadingDialog();
                        // Only one code field is filled: with TOTP on, the typed code goes in
                        // googleCode and emailCode is empty; otherwise the reverse.
                        String emailCode = totp ? "" : code;
                        String googleCode = totp ? code : "";
                        UserManager.getInstance().requestConfirmLoginV2(resp, emailCode, googleCode,
                                new ResultCallback<TUserInfo>() {
                                    @Override
                                    public void onSuccess(TUserInfo userInfo) {
                                        cancelLoadingDialog();
                                        onLoginSuccess(totp ? 1 : 0, email);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onError(@NonNull SelnenorException e) {
                                        cancelLoadingDialog();
                                        Toast2.with(dialog).error(e.errorMsg);
                                        // Codes 30004 and 30005 mark the input as an error; any
                                        // other error resets the input for a new try.
                                        if (e.errorCode == 30004 || e.errorCode == 30005) {
                                            dialog.setCodeError();
                                        } else {
                                            dialog.resetCodeInput();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onResend(ResendListener resendListener) {
                        showLoadingDialog();
                        // Resends by running requestLoginCode2 again with a fresh captcha and the
                        // listener, which makes it report to the listener instead of opening a new
                        // dialog.
                        recaptchaHelper.requestRecaptcha("login", new RecaptchaProvider.RecaptchaCallback() {
                            @Override
                            public void onFail(int captchaType, @NotNull String captchaResult) {
                                cancelLoadingDialog();
                                resendListener.onResendFail();
                                Toast2.error(captchaResult);
                            }

                            @Override
                            public void onSuccess(int captchaType, String captchaResult) {
                                requestLoginCode2(captchaType, captchaResult, resendListener);
                            }
                        });
                    }
                });
        d.show();
    }

    // register verify dialog
    public final void requestRegisterVerify(TRegCodeResp resp) {
        log().v("requestRegisterVerify");
        // The email comes from the server response, not from the input field, and it is the one
        // reported on success.
        String email = resp.email;
        VerifyCodeDialog2 d = VerifyCodeDialog2.createEmailDialog(this, email,
                new VerifyCodeDialog2.InputCallback() {
                    @Override
                    public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                        Analytics2.event("verify", Arrays.asList("mail_verify", "register"));
                        showLoadingDialog();
                        // Every failed code records a complete_register event before showing the
                        // error and resetting or marking the input.
                        UserManager.getInstance().doAuthRegEmailCodeV2(resp, code, new ResultCallback<TUserInfo>() {
                            @Override
                            public void onSuccess(TUserInfo tUserInfo) {
                                dialog.dismiss();
                                cancelLoadingDialog();
                                onRegisterSuccess(email);
                            }

                            @Override
                            public void onError(@NonNull SelnenorException e) {
                                cancelLoadingDialog();
                                trackCompleteRegister(e.errorMsg);
                                Toast2.with(dialog).error(e.errorMsg);
                                if (e.errorCode == 30004 || e.errorCode == 30005) {
                                    dialog.setCodeError();
                                } else {
                                    dialog.resetCodeInput();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResend(ResendListener resendListener) {
                        showLoadingDialog();
                        recaptchaHelper.requestRecaptcha("register", new RecaptchaProvider.RecaptchaCallback() {
                            @Override
                            public void onFail(int captchaType, @NotNull String captchaResult) {
                                cancelLoadingDialog();
                                resendListener.onResendFail();
                                Toast2.error(captchaResult);
                            }

                            @Override
                            public void onSuccess(int captchaType, String captchaResult) {
                                // The resend goes through requestRegisterEmailCode with the
                                // listener, so no new polling or dialog is started.
                                requestRegisterEmailCode(captchaType, captchaResult, resendListener);
                            }
                        });
                    }

                });
        d.show();
    }

    /**
     * Sends the email code again for a new-device login, with the original response's code as
     * resendCode. Errors are toasted on the given dialog; re may be null, and then only the toast
     * appears.
     */
    public final void resendNewDeviceEmailCode(int captchaType, String captchaResult, String resendCode,
                                               ResendListener re, Dialog d) {
        log().v("requestNewDeviceLoginReSendEmailCode");
        showLoadingDialog();
        String acc = uiController.getEmail();
        String pwd = uiController.getPassword();
        UserManager.getInstance().requestResendEmailCode(acc, pwd, captchaType, captchaResult,
                resendCode, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        cancelLoadingDialog();
                        if (re != null) {
                            re.onResendSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.with(d).error(e.errorMsg);
                        if (re != null) {
                            re.onResendFail();
                        }
                    }
                });
    }

    /**
     * a dialog to prompt register a new account.
     */
    public class RegisterRemindDialog extends BaseBottomSheetDialog {

        public RegisterRemindDialog(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_register_remind;
        }

        @Override
        public void onCreateView(View root) {
            // Fills the bonus line by formatting the string resource with the current
            // welcome-bonus value each time the view is created.
            TextView shareSignupTv = root.findViewById(R.id.tv_bonus);
            String tipFmt = LoginActivity.this.getString(R.string.shareSignuptor);
            String shareSignupBonus = StringUtil.format(tipFmt, WelcomeBonusManager.INSTANCE.getWelcomeBonusOff());
            shareSignupTv.setText(shareSignupBonus);

            root.findViewById(R.id.btn_quit).setOnClickListener(this::onQuitClicked);
            root.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClicked);
        }

        private void onQuitClicked(View v) {
            // Quit closes the whole login screen, not just the dialog.
            LoginActivity.this.finish();
        }

        private void onRegisterClicked(View v) {
            // Register keeps the user on the register page by closing only the dialog.
            dismiss();
        }
    }

    /**
     * 谷歌账号登录后调用
     */
    private static class GoogleAuthCallback implements ResultCallback<GoogleAuthResponse> {

        /**
         * Held directly so the callback keeps no hidden outer reference; the confirm callbacks
         * reach the activity through this field.
         */
        final LoginActivity activity;

        GoogleAuthCallback(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(GoogleAuthResponse response) {
            // The dialog from requestGoogleAuthLogin is closed first, and decisions 1 and 3 reopen
            // it for the confirm request. Decision 1 ends in onRegisterSuccess, 3 in
            // onLoginSuccess with type 0, and 2 opens the bind dialog; any other value does
            // nothing further.
            activity.cancelLoadingDialog();
            activity.log().v("requestGoogleAuth success, decision=%s, totpRequired=%s",
                    response.decision, response.totpRequired);
            if (response.decision == 1) {
                activity.showLoadingDialog();
                UserManager.getInstance().requestAuthConfirmLogin(response.email, "",
                        response.code, "", new GoogleConfirmCallback(this));
            } else if (response.decision == 2) {
                // google auth to bind
                new GoogleAuthBindDialog(activity, response, AuthType.Google).show();
            } else if (response.decision == 3) {
                activity.showLoadingDialog();
                UserManager.getInstance().requestAuthConfirmLogin(response.email, "",
                        response.code, "", new GoogleRejectCallback(this));
            }
        }

        @Override
        public void onError(@NonNull SelnenorException e) {
            activity.cancelLoadingDialog();
            UserLoginState.INSTANCE.handleLoginError(activity.mContext, e, true);
            activity.log().e(e, "requestGoogleAuth error");
        }
    }

    /**
     * Used for decision 1: a confirmed result counts as a registration and is reported with the
     * returned email.
     */
    private static class GoogleConfirmCallback implements ResultCallback<UserStateInfo> {

        final GoogleAuthCallback parent;

        GoogleConfirmCallback(GoogleAuthCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onSuccess(UserStateInfo result) {
            parent.activity.cancelLoadingDialog();
            parent.activity.onRegisterSuccess(result.email);
        }

        @Override
        public void onError(@NonNull SelnenorException error) {
            parent.activity.cancelLoadingDialog();
            UserLoginState.INSTANCE.handleLoginError(parent.activity.mContext, error, true);
        }
    }

    /**
     * Used for decision 3: a confirmed result counts as a login with type 0.
     */
    private static class GoogleRejectCallback implements ResultCallback<UserStateInfo> {

        final GoogleAuthCallback parent;

        GoogleRejectCallback(GoogleAuthCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onSuccess(UserStateInfo result) {
            parent.activity.cancelLoadingDialog();
            parent.activity.onLoginSuccess(0, result.email);
        }

        @Override
        public void onError(@NonNull SelnenorException error) {
            parent.activity.cancelLoadingDialog();
            UserLoginState.INSTANCE.handleLoginError(parent.activity.mContext, error, true);
        }
    }

    // telegram auth login
    private static class TelegramAuthCallback implements ResultCallback<GoogleAuthResponse> {

        final LoginActivity activity;


        TelegramAuthCallback(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(GoogleAuthResponse data) {
            // Unlike Google and Twitter, there is no decision check; it always confirms with the
            // returned email and code.
            activity.log().v("requestTelegramAuth success, data=%s", JsonUtil.toJson(data));
            activity.showLoadingDialog();
            UserManager.getInstance().requestAuthConfirmLogin(data.email, "", data.code,
                    "", new TelegramConfirmCallback(this));

        }

        @Override
        public void onError(@NonNull SelnenorException e) {
            activity.cancelLoadingDialog();
            UserLoginState.INSTANCE.handleLoginError(activity.mContext, e, true);
            activity.log().e(e, "requestTelegramAuth error");
        }
    }

    /**
     * A Telegram confirm always ends as a login with type 0, never as a registration.
     */
    private static class TelegramConfirmCallback implements ResultCallback<UserStateInfo> {

        final TelegramAuthCallback parent;

        TelegramConfirmCallback(TelegramAuthCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onError(@NonNull SelnenorException error) {
            parent.activity.cancelLoadingDialog();
            UserLoginState.INSTANCE.handleLoginError(parent.activity.mContext, error, true);
        }

        @Override
        public void onSuccess(UserStateInfo data) {
            parent.activity.cancelLoadingDialog();
            parent.activity.onLoginSuccess(0, data.email);
        }
    }
}
