/*
 * Keeps one UserStateInfo as the current account and a session token, both mirrored in a
 * preference store, and turns each account request into an HTTP call whose callbacks log when
 * debug logging is on and then forward to a ResultCallback. Per-account state is stored as JSON
 * under a key built from a prefix and the user id, and the last-login uid key decides which entry
 * the constructor restores. Responses that carry a user go through mergeUserInfo or
 * mergeUserProfile; when the returned user id differs from the current one, that id's stored state
 * becomes current. Several login and registration flows take two calls: a first request returns a
 * code or challenge, and a confirm request sends it back with a mail code, OTP, signature or
 * passkey credential. Socket message type 105 reports the connection's auth result, and a false
 * value opens the login screen on the main thread.
 */
package com.selnenor.app.manager.user;

import android.os.Handler;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.VibrationUtil;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.task.WorkThreadHandler;
import com.selnenor.app.common.bean.VerifyEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.PrivacyProductManager;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.biometrics.auth.bean.BiometricAuthBean;
import com.selnenor.app.manager.setting.item.BaseKycInfo;
import com.selnenor.app.manager.setting.item.KycRecommend;
import com.selnenor.app.manager.setting.item.KycSummaryInfo;
import com.selnenor.app.manager.user.item.AuthRequest;
import com.selnenor.app.manager.user.item.AuthType;
import com.selnenor.app.manager.user.item.GoogleAuthResponse;
import com.selnenor.app.manager.user.item.TCaptchaItem;
import com.selnenor.app.manager.user.item.TInviteHistory;
import com.selnenor.app.manager.user.item.TLoginCodeResp;
import com.selnenor.app.manager.user.item.TReferralSummary;
import com.selnenor.app.manager.user.item.TRegCodeResp;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.manager.user.item.UserProfileData;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean;

import app.referral.InviteCodeManager;
import app.setting.LanguageUtils;
import app.setting.SoundVibrationSettings;
import app.device.DeviceInfoManager;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.passkey.PasskeyJsonParser;
import app.passkey2.PasskeyEventRecorder;
import app.analytics.Analytics2;
import socket.message.SocketMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the current account's state and session token in memory and mirrors them in the
 * "selnenor_user_info" preference store. It also issues the login, registration, profile and account
 * requests. Responses that identify a user pass through the merge methods, which may change the
 * current account.
 */
public class UserManagerImpl implements UserService2, SocketMsgReceiver {

    /**
     * Name of the preference store behind userInfoSp; every key below lives in this one store.
     */
    private static final String SP_USER_INFO = "selnenor_user_info";
    /**
     * Prefix of the per-account keys: the state of user 42 is stored as JSON under
     * "user_state_info_42", so each account seen on this device keeps its own entry, and logout
     * removes none of them.
     */
    private static final String SP_USER_INFO_STATE_INFO = "user_state_info_";
    /**
     * Holds the uid whose state the constructor restores. A merge writes it only when it makes a
     * different account current, and logout clears it.
     */
    private static final String SP_USER_INFO_LAST_LOGIN_UID = "last_login_uid";
    /**
     * In this class this key is only cleared, on logout; nothing here writes a value to it.
     */
    private static final String SP_USER_INFO_LAST_LOGIN_DISPLAY_NAME = "last_login_display_nick_name";
    /**
     * Persisted copy of userToken. The constructor reads it once; saveUserToken and onUserLogOut
     * rewrite it.
     */
    private static final String SP_USER_INFO_TOKEN = "user_token";
    /**
     * Flag read by hasLogin. In this class it is set to true only after requestConfirmLogin or
     * requestConfirmLoginV2 succeeds, and logout does not reset it.
     */
    private static final String SP_USER_INFO_HAS_LOGIN = "user_has_login";

    private static final String TAG = "UserManagerImpl";
    /**
     * Read once when the class loads; every guarded debug log call below is skipped when it is
     * false.
     */
    private static final boolean debug = SelnenorLog.isDebug();
    private final PrefStore userInfoSp = PreferenceCache.get(SP_USER_INFO);
    /**
     * The current account. Merges and logout replace this reference, so code that captured the old
     * object keeps updating it and saving it under that object's own user id.
     */
    private UserStateInfo userStateInfo;
    /**
     * In-memory session token. isLogin treats an empty value as logged out.
     */
    private String userToken;

    /**
     * Main-thread handler. The socket auth-failure path posts through it so the login screen is
     * started from the main thread.
     */
    private Handler handler = new MainThreadHandler(TAG);
    private Handler ioHandler = new WorkThreadHandler(TAG);

    /**
     * Restores the last account before any getter can be called, so the current state and token
     * are ready as soon as the manager exists.
     */
    public UserManagerImpl() {
        //first load last user state info
        userStateInfo = loadLastLoginState();
        // loadLastLoginState returns null when no last uid is stored or that uid's JSON is missing
        // or unreadable. The blank fallback, together with logout and the merges that always
        // assign a non-null object, keeps userStateInfo non-null for the manager's lifetime.
        if (userStateInfo == null) {
            userStateInfo = new UserStateInfo();
        }
        // With no stored token the default "" is used, so isLogin starts out false.
        userToken = userInfoSp.getString(SP_USER_INFO_TOKEN, "");

        //init vibrate manager
        boolean vibrateEnable = SoundVibrationSettings.isVibrateEnable();
        // Pushes the stored vibration setting into VibrationUtil at startup, independent of any
        // user state.
        VibrationUtil.setVibrateEnable(vibrateEnable);

        if (debug) {
            getLogger().i("init local userinfo: %s", userStateInfo);
        }
    }

    /**
     * Looks the tagged logger up on each call instead of holding one in a field.
     */
    private Logger2 getLogger() {
        return SelnenorLog.t(TAG);
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Only type 105 is registered, and it is the only type onReceiveSocketMsg acts on.
        int[] selfTypes = {105};
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, TAG, selfTypes);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogOut() {
        // Clears the last-login uid, display name and token on disk and then in memory, and starts
        // a blank UserStateInfo. The per-account JSON entries and the has-login flag stay in the
        // store, so a later login to the same uid picks its cached state back up through
        // mergeUserInfo.
        userInfoSp.saveString(SP_USER_INFO_LAST_LOGIN_UID, "");
        userInfoSp.saveString(SP_USER_INFO_LAST_LOGIN_DISPLAY_NAME, "");
        userInfoSp.saveString(SP_USER_INFO_TOKEN, "");

        userToken = "";
        userStateInfo = new UserStateInfo();
    }

    @Override
    public UserStateInfo getUserInfo() {
        return userStateInfo;
    }

    @Override
    public UserStateInfo getMainUserInfo() {
        // A parentId of 0 marks the current account as the main one. Otherwise the parent's state
        // is parsed from its stored JSON into a separate object, which is null if that uid was
        // never saved on this device or its JSON fails to parse.
        if (userStateInfo.parentId == 0) {
            return userStateInfo;
        } else {
            return loadUserState(String.valueOf(userStateInfo.parentId));
        }
    }

    @Override
    public void saveUserStateInfo(UserStateInfo info) {
        // A null info is ignored. Otherwise the info is saved under its own userId, which need not
        // be the current account, and userStateInfo is not replaced.
        if (info != null) {
            saveUserState(info);
        }
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    @Override
    public void saveUserToken(String token) {
        // null is ignored, but an empty string is accepted, stored, and makes isLogin return
        // false.
        if (token == null) return;
        if (debug) {
            getLogger().i("saveUserToken");
        }
        // The analytics event fires only when the value actually changes, so saving the same token
        // again records nothing.
        if (!token.equals(userToken)) {
            Analytics2.event("token_changed", Arrays.asList());
        }

        userToken = token;
        userInfoSp.saveString(SP_USER_INFO_TOKEN, token);
    }

    @Override
    public boolean hasLogin() {
        // Reads the persisted flag, so it can stay true after logout, unlike isLogin, which
        // follows the token.
        return userInfoSp.getBoolean(SP_USER_INFO_HAS_LOGIN, false);
    }

    @Override
    public boolean isLogin() {
        // Depends only on the in-memory token; account state can still be present while this
        // returns false.
        return !TextUtils.isEmpty(userToken);
    }

    @Override
    public boolean isLendingAccountOpen() {
        // A missing lending account and a status of 0 both count as not open; any other status
        // counts as open.
        return userStateInfo.lendingAccount != null && userStateInfo.lendingAccount.status != 0;
    }

    @Override
    public boolean isSupportSpotMarginTrading() {
        // Uses the same rule as the lending check: a null info or a marginAccountStatus of 0 means
        // margin trading is not available.
        return userStateInfo.marginTradingAccountInfo != null
                && userStateInfo.marginTradingAccountInfo.marginAccountStatus != 0;
    }

    @Override
    public void updateUserInfo(TUserInfo userInfo) {
        // Applies the data only when it is valid and belongs to the current user id. Unlike
        // mergeUserInfo it never switches accounts, so info for another user is dropped without
        // notice.
        if (userInfo != null && userInfo.isValid()
                && userStateInfo.userId == userInfo.userId) {
            userStateInfo.updateUserInfo(userInfo);
            saveUserState(userStateInfo);
        }
    }

    @Override
    public void requestAuthLogin(AuthRequest authRequest, ResultCallback<GoogleAuthResponse> callback) {
        // Builds the third-party login body from the provider token and source, an optional caller
        // referral code, whatever InviteCodeManager appends, the app and system languages, and the
        // device info as a nested JSON object.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("authToken", authRequest.authToken);
        postParams.put("authSource", authRequest.authType.getParamSource());

        // An empty or null referral code is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(authRequest.referralCode)) {
            postParams.put("referralCode", authRequest.referralCode);
        }
        InviteCodeManager.INSTANCE.appendReferralInfo(postParams);
        postParams.put("lang", LanguageUtils.getAppLanguage());
        postParams.put("userDeviceLang", LanguageUtils.getSystemLanguage());
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        // Each provider adds its own payload only when its result object is present. Any other
        // auth type, or a missing result, sends only the common fields.
        if (authRequest.authType == AuthType.Twitter && authRequest.twitterAuthResult != null) {
            Map<String, String> params = new HashMap<>();
            // 2: OAuth 2.0 授权，否则按 OAuth 1.0a 处理
            if (authRequest.twitterAuthResult.authType == 2) {
                params.put("code", authRequest.twitterAuthResult.oauth2_code);
                params.put("code_verifier", authRequest.twitterAuthResult.oauth2_code_verifier);
                params.put("redirect_uri", authRequest.twitterAuthResult.oauth2_redirect_uri);
            } else {
                // The OAuth 1.0a path sends the token and its secret, and auth_version names the
                // scheme those fields belong to.
                params.put("auth_version", "twitter_oauth10a");
                params.put("oauth_token", authRequest.twitterAuthResult.oauth1_token);
                params.put("oauth_token_secret", authRequest.twitterAuthResult.oauth1_secret);
            }
            // The provider fields are nested as one JSON object under "params" instead of being
            // flattened into the body.
            postParams.put("params", new JSONObject(params));
        } else if (authRequest.authType == AuthType.Telegram && authRequest.telegramAuthResult != null) {
            // The Telegram result goes in as its string form under "authParam", not as a nested
            // object.
            postParams.put("authParam", authRequest.telegramAuthResult.getResult().toString());
        }

        // Captcha fields travel in the query string, and everything else stays in the JSON body.
        Map<String, String> getParams = buildCaptchaParams(authRequest.captchaType, authRequest.captchaResult);

        if (debug) {
            getLogger().d("requestAuthLogin,postParams=%s, getParams=%s", JsonUtil.toJson(postParams), JsonUtil.toJson(getParams));
        }

        // The parsed response is handed straight to the caller. Nothing is merged and no token is
        // saved here, so userStateInfo is unchanged whatever the server returns.
        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/users/auth/login"), postParams, getParams, new CommonResponseCallback<GoogleAuthResponse>() {
            @Override
            public void onSuccess(GoogleAuthResponse response, int statusCode) {
                if (debug) {
                    getLogger().d("requestAuthLogin, onSuccess");
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestAuthLogin, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public GoogleAuthResponse parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestAuthLogin, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, GoogleAuthResponse.class);
            }
        });
    }

    /**
     * Confirms an email-linked third-party login. The auth token is sent as "code", and the
     * password and TOTP code are added only when they are non-empty.
     */
    @Override
    public void requestAuthConfirmLogin(String email, String password, String authToken, String totpCode, ResultCallback<UserStateInfo> callback) {
        if (debug) {
            getLogger().d("requestAuthConfirmLogin");
        }
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);
        postParams.put("code", authToken);
        if (!TextUtils.isEmpty(password)) {
            postParams.put("password", password);
        }
        if (!TextUtils.isEmpty(totpCode)) {
            postParams.put("totpCode", totpCode);
        }
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/users/auth/confirm/login"), postParams, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestAuthConfigLogin, onSuccess");
                }
                // Merging first means the callback gets the state for the user this response
                // describes, which may be a different object from the one that was current before
                // the call.
                mergeUserInfo(response);
                callback.onSuccess(userStateInfo);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestAuthConfirmLogin, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestAuthConfirmLogin, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage message) {
        // 105: 长连接鉴权结果
        if (message.type == 105) {
            // The payload is unboxed as a Boolean. true needs no action; false sends the user to
            // the login screen through LoginActivity.startLoginOnAuthFail.
            boolean isAuth = (Boolean) message.data;
            if (debug) {
                getLogger().d("onReceiveSocketMsg, auth success: %s", message.data);
            }
            if (!isAuth) {
                // Posting moves the activity start onto the main thread, whatever thread delivered
                // the socket message.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.startLoginOnAuthFail();
                    }
                });
            }
        }
    }

    /**
     * Changes the password. newPassword and rePassword both carry newPwd, so any check that two
     * typed passwords match must happen before this call.
     */
    @Override
    public void requestChangePwd(String oldPwd, String newPwd, boolean isMailMode, String token, ResultCallback<String> callback) {
        // The verification token goes in as mailCode when isMailMode is true and as otpCode
        // otherwise.
        HashMap<String, String> getParams = new HashMap<>();
        // A millisecond timestamp in "_t" makes every request URL distinct; the same step recurs
        // in most requests below.
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        if (isMailMode) {
            getParams.put("mailCode", token);
        } else {
            getParams.put("otpCode", token);
        }

        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("newPassword", newPwd);
        postParams.put("rePassword", newPwd);
        postParams.put("oldPassword", oldPwd);
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/change/password"), getParams), postParams,
                new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int statusCode) {
                        // Only a 200 status reaches the caller; any other status delivered to
                        // onSuccess ends here without a callback.
                        if (statusCode == 200) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onError(e);
                    }

                    @Override
                    public String parseResponse(String result) {
                        return result;
                    }
                });
    }

    /**
     * Fires two independent GETs, summary and recommend, which may finish in either order. Both
     * write into the UserStateInfo captured at call time and save it, so if the account switches
     * in between, the results land in the earlier account's stored entry. Only the summary request
     * reports to callback; the recommend result is stored silently.
     */
    @Override
    public void requestKycInfo(ResultCallback<Object> callback) {
        if (debug) {
            getLogger().d("requestKycInfo");
        }
        UserStateInfo userState = this.getUserInfo();
        HttpClientRequest.get("selnenor-kyc/kyc/summary-all")
                .setCommonCallback(callback)
                .setResponseDataType(KycSummaryInfo.class)
                .setSuccessCallback(new HttpClientRequest.SuccessCallback<KycSummaryInfo>() {
                    @Override
                    public void onCallback(KycSummaryInfo kycSummaryInfo) {
                        if (kycSummaryInfo != null) {
                            // Carrying the existing kycRecommend over to the new summary makes the
                            // order irrelevant. If recommend finished first, its value is kept
                            // here; if it finishes later, it writes onto this new summary object.
                            kycSummaryInfo.kycRecommend = userState.kycSummaryInfo.kycRecommend;
                            userState.kycSummaryInfo = kycSummaryInfo;
                            saveUserState(userState);
                        }
                    }
                })
                .build().request();
        HttpClientRequest.get("selnenor-kyc/kyc/recommend")
                .setResponseDataType(KycRecommend.class)
                .setSuccessCallback(new HttpClientRequest.SuccessCallback<KycRecommend>() {
                    @Override
                    public void onCallback(KycRecommend kycRecommend) {
                        if (kycRecommend != null) {
                            // Writes into whichever summary is current at that moment: the old
                            // one, or the one the summary request has just installed.
                            userState.kycSummaryInfo.kycRecommend = kycRecommend;
                            saveUserState(userState);
                        }
                    }
                })
                .build().request();
    }

    @Override
    public void requestBaseKycInfo(ResultCallback<BaseKycInfo> callback) {
        // Query only. The result goes to the callback and nothing is stored, and a null callback
        // is tolerated on both paths.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-kyc/kyc/base-kyc/query"), new HashMap<>(), new CommonResponseCallback<BaseKycInfo>() {
            @Override
            public void onSuccess(BaseKycInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestBaseKycInfo onSuccess");
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().d("requestBaseKycInfo onError: %s", e);
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public BaseKycInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestBaseKycInfo: %s", result);
                }
                return JsonUtil.fromJson(result, BaseKycInfo.class);
            }
        });
    }

    @Override
    public void confirmUnbindGoogleOtp(String code, String mailCode, ResultCallback<String> callback) {
        // The state is captured before the request, so the totp reset below applies to the account
        // that was current at call time, even if another becomes current before the reply.
        UserStateInfo userStateInfo = getUserInfo();
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        getParams.put("code", code);
        getParams.put("mailCode", mailCode);
        // Both the OTP code and the mail code go in the query; the JSON body is empty.
        HttpUtils.postJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/otp/confirmUnbind"), getParams),
                new HashMap<>(), new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int statusCode) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public String parseResponse(String result) {
                        // The local totp flag is cleared and saved while the response body is
                        // parsed, before onSuccess hands the raw string to the caller.
                        userStateInfo.totp = 0;
                        saveUserState(userStateInfo);
                        return result;
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * 请求申请子账户
     */
    @Override
    public void requestAddSubAccount(ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestAddSubAccount");
        }

        // The POST carries only the timestamp. The raw response string is passed on, and no local
        // state changes.
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpUtils.postJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/children"), getParams),
                new HashMap<>(), new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestAddSubAccount, onSuccess response=%s, statusCode=%s", JsonUtil.toJson(response), statusCode);
                        }
                        callback.onSuccess(response);
                    }

                    @Override
                    public String parseResponse(String result) {
                        if (debug) {
                            getLogger().d("requestAddSubAccount, parseResponse=%s", result);
                        }
                        return result;
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (debug) {
                            getLogger().e(e, "requestAddSubAccount, onError: %s", e);
                        }
                        callback.onError(e);
                    }
                });
    }

    /**
     * 请求退出登录
     */
    @Override
    public void requestLogout(ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestLogout");
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        // Local logout happens only after the server accepts the request; on error nothing local
        // changes and the caller gets the exception.
        HttpUtils.postJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/logout"), getParams),
                new HashMap<>(), new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestLogout, onSuccess response=%s, statusCode=%s", response, statusCode);
                        }
                        //1 退出登录状态
                        UserLoginState.INSTANCE.onUserLogOut();
                        // The callback, which may be null, runs after the shared login state has
                        // already been switched to logged out.
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public String parseResponse(String result) {
                        if (debug) {
                            getLogger().d("requestLogout, parseResponse=%s", result);
                        }
                        return result;
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (debug) {
                            getLogger().e(e, "requestLogout, onError: %s", e);
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 邀请历史
     */
    @Override
    public void requestInviteHistory(ResultCallback<TInviteHistory> callback, int pageIndex, int pageSize) {
        if (debug) {
            getLogger().d("requestInviteHistory, pageIndex=%s, pageSize=%s", pageIndex, pageSize);
        }

        HashMap<String, String> getParams = new HashMap<>();
        // pageIndex is sent unchanged as the offset and pageSize as the limit, with no
        // multiplication here, so pageIndex 2 with pageSize 20 sends offset=2 and limit=20.
        getParams.put("offset", String.valueOf(pageIndex));
        getParams.put("limit", String.valueOf(pageSize));
        getParams.put("withCount", "true");

        HttpUtils.get(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/referrals/v2/bonus"), getParams),
                new HashMap<>(), new CommonResponseCallback<TInviteHistory>() {
                    @Override
                    public void onSuccess(TInviteHistory response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestInviteHistory, onSuccess response=%s, statusCode=%s", JsonUtil.toJson(response), statusCode);
                        }
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public TInviteHistory parseResponse(String result) {
                        if (debug) {
                            getLogger().d("requestInviteHistory, parseResponse=%s", result);
                        }
                        TInviteHistory inviteHistory = JsonUtil.fromJson(result, TInviteHistory.class);
                        // The page index is stamped on the parsed result, so a receiver with
                        // several pages in flight can tell which reply is which.
                        inviteHistory.pageIndex = pageIndex;
                        return inviteHistory;
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (debug) {
                            getLogger().e(e, "requestInviteHistory, onError: %s", e);
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 刷新用户信息， KYC 信息
     */
    @Override
    public void requestUpdateUserInfo() {
        // Both refreshes start at once without callbacks, neither waits for the other, and errors
        // from the profile refresh are ignored.
        requestUserProfile(null);
        requestKycInfo(null);
    }

    /**
     * 获取用户基本信息
     */
    @Override
    public void requestUserProfile(ResultCallback<UserStateInfo> callback) {
        if (debug) {
            getLogger().d("requestUserProfile");
        }
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        // Uses the HttpClientRequest builder, with only the timestamp in the query.
        HttpClientRequest.get("selnenor-user/users/profile")
                .setResponseDataType(UserProfileData.class)
                .setCommonCallback(new ResultCallback<UserProfileData>() {
                    @Override
                    public void onSuccess(UserProfileData data) {
                        if (debug) {
                            getLogger().d("requestUserProfile, info=%s", JsonUtil.toJson(data));
                        }
                        // mergeUserProfile may replace userStateInfo when the profile's user id
                        // differs, so the callback below reads the field after the merge.
                        mergeUserProfile(data);
                        if (callback != null) {
                            callback.onSuccess(userStateInfo);
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                })
                .setQueryParams(getParams)
                .build()
                .request();
    }

    /**
     * 登录， 第一道登录
     */
    @Override
    public void requestLoginCode(String email, String pwd, int captchaType, String captchaResult,
                                 ResultCallback<TLoginCodeResp> callback) {
        if (debug) {
            getLogger().d("requestLoginCode, email=%s, captchaType=%s, captchaResult=%s", email, captchaType, captchaResult);
        }
        // First login step: email and password in the body, captcha fields and the timestamp in
        // the query. The returned TLoginCodeResp carries the code and totp flag that
        // requestConfirmLogin and requestConfirmLoginV2 read.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);
        postParams.put("password", pwd);
        postParams.put("nickName", "");
        //0是不加密
        postParams.put("encryptVersion", 0);

        // buildCaptchaParams returns a new mutable HashMap each time, which is why the timestamp
        // can be added to it here.
        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/login"), getParams), postParams, new CommonResponseCallback<TLoginCodeResp>() {
            @Override
            public void onSuccess(TLoginCodeResp response, int statusCode) {
                if (debug) {
                    getLogger().d("requestLoginCode, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestLoginCode, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TLoginCodeResp parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestLoginCode, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TLoginCodeResp.class);
            }
        });
    }

    @Override
    public void requestResendEmailCode(String email, String pwd, int captchaType, String captchaResult, String code,
                                       ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestResendEmailCode, email=%s, captchaType=%s, captchaResult=%s", email, captchaType, captchaResult);
        }
        // Sends the same body as the first login step plus device info; the code from that step
        // goes in the query next to the captcha fields and timestamp.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);
        postParams.put("password", pwd);
        //0是不加密
        postParams.put("encryptVersion", 0);
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        getParams.put("code", code);
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/public/codes/login/resend-mail-code"), getParams), postParams, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int statusCode) {
                if (debug) {
                    getLogger().d("requestLoginCode, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestLoginCode, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public String parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestLoginCode, parseResponse=%s", result);
                }
                return result;
            }
        });
    }

    @Override
    public void requestLoginBioCode(String email, int captchaType, String captchaResult,
                                    ResultCallback<TLoginCodeResp> callback) {
        // Biometric variant of the first step: no password, only the email, device info and the
        // same encryptVersion of 0.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));
        postParams.put("encryptVersion", 0);

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/bio/login"), getParams), postParams, new CommonResponseCallback<TLoginCodeResp>() {
            @Override
            public void onSuccess(TLoginCodeResp response, int statusCode) {
                if (debug) {
                    getLogger().d("requestLoginCode, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestLoginCode, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TLoginCodeResp parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestLoginCode, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TLoginCodeResp.class);
            }
        });
    }

    @Override
    public void requestLoginOnRegisterToken(String registerToken, ResultCallback<TUserInfo> callback) {
        HashMap<String, Object> postParams = new HashMap<>();
        // The register token is URL-encoded even though it travels in the JSON body, and the
        // timestamp sits in the body here rather than in the query.
        postParams.put("token", ConfigManager.urlEncodeWithUTF8(registerToken));
        postParams.put("_t", String.valueOf(System.currentTimeMillis()));
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/users/v2/confirm/loginWithToken"), postParams, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                // The merge runs before the callback, so the caller already sees the new current
                // account. Privacy products are fetched only after the callback has returned.
                mergeUserInfo(response);
                callback.onSuccess(response);
                PrivacyProductManager.getInstance().fetchPrivacyProducts();
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    @Override
    public void requestBioAuthV2(int captchaType, String captchaResult, String email, ResultCallback<BiometricAuthBean> callback) {
        if (debug) {
            getLogger().d("requestBioAuthV2");
        }
        // Starts biometric login v2. Email, languages and device info go in the body and captcha
        // fields in the query; the BiometricAuthBean comes back without any local state change.
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);

        postParams.put("lang", LanguageUtils.getAppLanguage());
        postParams.put("userDeviceLang", LanguageUtils.getSystemLanguage());
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);

        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/users/bio/v2/login"), postParams, getParams, new CommonResponseCallback<BiometricAuthBean>() {
            @Override
            public void onSuccess(BiometricAuthBean response, int statusCode) {
                if (debug) {
                    getLogger().d("requestBioAuthV2, onSuccess");
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestBioAuthV2, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public BiometricAuthBean parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestBioAuthV2, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, BiometricAuthBean.class);
            }
        });
    }

    @Override
    public void requestBioAuthConfirmV2(String loginCode, String signature, ResultCallback<UserStateInfo> callback) {
        if (debug) {
            getLogger().d("requestBioAuthConfirmV2");
        }
        Map<String, Object> postParams = new HashMap<>();
        // The login code and signature come from the caller. The query map is empty but is still
        // passed to postJsonWithQuery.
        postParams.put("code", loginCode);
        postParams.put("signature", signature);
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        Map<String, String> getParams = new HashMap<>();

        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/users/bio/v2/confirm/login"), postParams, getParams, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestBioAuthConfirmV2, onSuccess");
                }
                // The caller receives userStateInfo after the merge, not the raw TUserInfo.
                mergeUserInfo(response);
                callback.onSuccess(userStateInfo);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestBioAuthConfirmV2, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestBioAuthConfirmV2, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }
    /**
     * 请求开通借贷账户
     */
    @Override
    public void openLendingAccount(ResultCallback<TUserInfo.LendingAccountInfo> callback) {
        // An account that already counts as open is returned at once, without a request.
        if (isLendingAccountOpen()) {
            callback.onSuccess(userStateInfo.lendingAccount);
            return;
        }

        HttpUtils.postJson(
                ApiUrls.getRealUrl("selnenor-account/accounts/lending/open"),
                new HashMap<>(), new CommonResponseCallback<Object>() {
                    @Override
                    public Object parseResponse(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(Object response, int statusCode) {
                        // The open endpoint's body is ignored. The account info comes from a fresh
                        // profile fetch whose merge updates userStateInfo, so the callback gets
                        // lendingAccount as the server now reports it, which may still be null or
                        // have status 0.
                        requestUserProfile(new ResultCallback<UserStateInfo>() {
                            @Override
                            public void onSuccess(UserStateInfo data) {
                                callback.onSuccess(data.lendingAccount);
                            }

                            @Override
                            public void onError(SelnenorException e) {
                                callback.onError(e);
                            }
                        });
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * 请求开通杠杆
     */
    @Override
    public void openSpotMarginTrading(ResultCallback<TUserInfo.MarginTradingAccountInfo> callback) {

        // Short-circuits the same way as openLendingAccount when margin trading already counts as
        // supported.
        if (isSupportSpotMarginTrading()) {
            callback.onSuccess(userStateInfo.marginTradingAccountInfo);
            return;
        }

        HttpUtils.postJson(
                ApiUrls.getRealUrl("selnenor-account/accounts/margin/open"),
                new HashMap<>(), new CommonResponseCallback<Object>() {
                    @Override
                    public Object parseResponse(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(Object response, int statusCode) {
                        // The result again comes from a profile refresh rather than from the open
                        // response, so a profile failure surfaces as an error even after the open
                        // succeeded.
                        requestUserProfile(new ResultCallback<UserStateInfo>() {
                            @Override
                            public void onSuccess(UserStateInfo data) {
                                callback.onSuccess(data.marginTradingAccountInfo);
                            }

                            @Override
                            public void onError(SelnenorException e) {
                                callback.onError(e);
                            }
                        });
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * 更改用户头像
     */
    @Override
    public void requestChangeAvatar(String avatar, ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestChangeAvatar");
        }
        // The local variable shadows the field and captures the account current at call time; the
        // avatar is written into that object even if another account becomes current before the
        // reply.
        UserStateInfo userStateInfo = getUserInfo();
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));

        HashMap<String, Object> postParam = new HashMap<>();
        postParam.put("avatar", avatar);
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/updateProfile"), getParams), postParam, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestChangeAvatar, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                // Only the avatar string from the server's reply reaches the caller.
                callback.onSuccess(response.avatar);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestChangeAvatar, onError: %s", e);
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestChangeAvatar, parseResponse=%s", result);
                }
                TUserInfo userInfo = JsonUtil.fromJson(result, TUserInfo.class);
                // Local state is updated during parsing, so the stored avatar is the value the
                // server returned, not the one that was sent.
                userStateInfo.avatar = userInfo.avatar;
                saveUserState(userStateInfo);
                return userInfo;
            }
        });
    }

    /**
     * 更改用户名称
     */
    @Override
    public void requestChangeNickName(String nickName, ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestChangeNickName");
        }
        // Captures the current account the same way as requestChangeAvatar, so the new nickname is
        // saved under that account's key.
        UserStateInfo userStateInfo = getUserInfo();
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));

        HashMap<String, Object> postParam = new HashMap<>();
        postParam.put("nickName", nickName);
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/updateProfile"), getParams), postParam, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestChangeNickName, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                callback.onSuccess(response.nickName);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestChangeNickName, onError: %s", e);
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestChangeNickName, parseResponse=%s", result);
                }
                TUserInfo userInfo = JsonUtil.fromJson(result, TUserInfo.class);
                // Stores the nickname from the server's reply rather than the argument, in the
                // same parse step as the avatar change.
                userStateInfo.nickName = userInfo.nickName;
                saveUserState(userStateInfo);
                return userInfo;
            }
        });
    }

    /**
     * 忘记密码 - 发送验证码
     */
    @Override
    public void requestPwdResetMailCode(String mail, int captchaType, String captchaResult,
                                        ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestPwdResetMailCode, mail=%s, captchaType=%s, captchaResult=%s", mail, captchaType, captchaResult);
        }
        // Only encryptVersion is in the body; the code type, the URL-encoded email, the captcha
        // fields and the timestamp all go in the query.
        HashMap<String, Object> postParams = new HashMap<>();
        //0是不加密
        postParams.put("encryptVersion", 0);

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        getParams.put("type", "mail-reset-password-code");
        getParams.put("email", ConfigManager.urlEncodeWithUTF8(mail));
        HttpUtils.postJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/public/codes/mail"), getParams), postParams, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int statusCode) {
                if (debug) {
                    getLogger().d("requestPwdResetMailCode, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestPwdResetMailCode, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public String parseResponse(String result) {
                return result;
            }
        });
    }

    /**
     * 忘记密码 - 确定
     */
    @Override
    public void requestPwdReset(String code, String pwd, ResultCallback<String> callback) {
        if (debug) {
            getLogger().d("requestPwdReset");
        }
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        getParams.put("code", code);
        // The code goes in the query and only the new password in the body; nothing local is read
        // or changed.
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/confirm/resetPassword"), getParams);
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("password", pwd);
        HttpUtils.postJson(url,
                postParams, new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestPwdReset, onSuccess response=%s, statusCode=%s", response, statusCode);
                        }
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (debug) {
                            getLogger().e(e, "requestPwdReset, onError: %s", e);
                        }
                        callback.onError(e);
                    }

                    @Override
                    public String parseResponse(String result) {
                        return result;
                    }
                });
    }


    /**
     * 发送邮件
     */
    @Override
    public void requestSendMailCode(String type, ResultCallback<String> callback) {
        // The caller chooses the code type. The body is empty and no email address is sent, unlike
        // requestPwdResetMailCode.
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        getParams.put("type", type);
        HttpUtils.postJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/codes/mail"), getParams),
                new HashMap<>(), new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response, int statusCode) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onError(e);
                    }

                    @Override
                    public String parseResponse(String result) {
                        return result;
                    }
                });
    }

    /**
     * 忘记密码 - 校验邮箱验证码
     */
    @Override
    public void requestPwdResetCodeCheck(String mail, String code, ResultCallback<VerifyEntity> callback) {
        if (debug) {
            getLogger().d("requestPwdResetCodeCheck, mail=%s, code=%s", mail, code);
        }
        // The mail and code go in the query and the body is empty; the VerifyEntity is parsed and
        // returned as it is, with no local state change.
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        getParams.put("mailCode", code);
        getParams.put("email", mail);
        HttpUtils.postJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/prepare/resetPassword"), getParams),
                new HashMap<>(), new CommonResponseCallback<VerifyEntity>() {
                    @Override
                    public void onSuccess(VerifyEntity response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestPwdResetCodeCheck, onSuccess response=%s, statusCode=%s", response, statusCode);
                        }
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (debug) {
                            getLogger().e(e, "requestPwdResetCodeCheck, onError: %s", e);
                        }
                        callback.onError(e);
                    }

                    @Override
                    public VerifyEntity parseResponse(String result) {
                        return JsonUtil.fromJson(result, VerifyEntity.class);
                    }
                });
    }

    /**
     * 注册
     */
    @Override
    public void requestRegisterCode(String email, String pwd, String inviteCode,
                                    int captchaType, String captchaResult, ResultCallback<TRegCodeResp> callback) {
        if (debug) {
            getLogger().d("requestRegisterCode, email=%s, inviteCode=%s, captchaType=%s, captchaResult=%s", email, inviteCode, captchaType, captchaResult);
        }
        // First registration step. The returned TRegCodeResp supplies the code and email that
        // doAuthRegEmailCode and doAuthRegEmailCodeV2 read.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);
        postParams.put("password", pwd);
        postParams.put("nickName", "");
        //0是不加密
        postParams.put("encryptVersion", 0);
        // An empty invite code is skipped, but appendReferralInfo still runs and may add referral
        // data of its own.
        if (!TextUtils.isEmpty(inviteCode)) {
            postParams.put("referralCode", inviteCode);
        }
        InviteCodeManager.INSTANCE.appendReferralInfo(postParams);
        postParams.put("userDeviceLang", LanguageUtils.getSystemLanguage());
        postParams.put("lang", LanguageUtils.getAppLanguage());

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/users/register"), postParams, getParams, new CommonResponseCallback<TRegCodeResp>() {
            @Override
            public void onSuccess(TRegCodeResp response, int statusCode) {
                if (debug) {
                    getLogger().d("requestRegisterCode, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestRegisterCode, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TRegCodeResp parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestRegisterCode, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TRegCodeResp.class);
            }
        });
    }

    /**
     * 注册确定
     */
    @Override
    public void doAuthRegEmailCode(TRegCodeResp regCodeInfo, String mailCode, ResultCallback<TUserInfo> callback) {
        // GET variant of the confirm: the registration code, mail code and email all go in the
        // query, without device info.
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("code", regCodeInfo.code);
        getParams.put("mailCode", mailCode);
        getParams.put("email", regCodeInfo.email);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/confirm/register"), getParams, new CommonResponseCallback<TUserInfo>() {

            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                // A successful confirm makes the new account current through mergeUserInfo. The
                // has-login flag is not set on this path.
                mergeUserInfo(response);
                callback.onSuccess(response);
                PrivacyProductManager.getInstance().fetchPrivacyProducts();
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    /**
     * 注册确定
     */
    @Override
    public void doAuthRegEmailCodeV2(TRegCodeResp regCodeInfo, String mailCode, ResultCallback<TUserInfo> callback) {
        // POST variant of the confirm: the same fields in a JSON body, plus device info and the
        // timestamp.
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("code", regCodeInfo.code);
        postParams.put("mailCode", mailCode);
        postParams.put("email", regCodeInfo.email);
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));
        postParams.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/users/v2/confirm/register"), postParams, new CommonResponseCallback<TUserInfo>() {

            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                mergeUserInfo(response);
                callback.onSuccess(response);
                PrivacyProductManager.getInstance().fetchPrivacyProducts();
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    /**
     * 登录确定
     */
    @Override
    public void requestConfirmLogin(TLoginCodeResp loginCodeResp, String code, ResultCallback<TUserInfo> callback) {
        if (debug) {
            getLogger().d("requestConfirmLogin, resp=%s, code=%s", loginCodeResp, code);
        }
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("code", loginCodeResp.code);
        // The single code is routed by the totp flag from the first step: with totp 1, a code
        // "123456" goes out as otpCode=123456 with an empty mailCode; with any other totp value it
        // goes out as mailCode and otpCode is empty.
        getParams.put("mailCode", loginCodeResp.totp == 1 ? "" : code);
        getParams.put("otpCode", loginCodeResp.totp == 1 ? code : "");
        // The app version name comes from DeviceInfoManager's app info; this GET variant sends it,
        // the v2 POST does not.
        getParams.put("appVersion", DeviceInfoManager.getInstance().getAPPInfo().verName);
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/confirm/login"), getParams, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestConfirmLogin, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                mergeUserInfo(response);
                // The has-login flag is written after the merge and before the callback, so
                // hasLogin already returns true when the caller continues.
                userInfoSp.saveBoolean(SP_USER_INFO_HAS_LOGIN, true);
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestConfirmLogin, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestConfirmLogin, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    /**
     * 登录确定
     */
    @Override
    public void requestConfirmLoginV2(TLoginCodeResp loginCodeResp, String mailCode, String otpCode, ResultCallback<TUserInfo> callback) {
        if (debug) {
            getLogger().d("requestConfirmLoginV2, resp=%s, email=%s , totpCode=%s", loginCodeResp, mailCode, otpCode);
        }
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("code", loginCodeResp.code);
        // mailCode is sent as it stands.
        postParams.put("mailCode", mailCode);
        // otpCode is sent only when totp == 1, and an empty string otherwise.
        postParams.put("otpCode", loginCodeResp.totp == 1 ? otpCode : "");
        postParams.put("_t", String.valueOf(System.currentTimeMillis()));
        // Unlike the GET variant, device info goes in the body and no appVersion is sent.
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/users/v2/confirm/login"), postParams, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestConfirmLoginV2, onSuccess response=%s, statusCode=%s", response, statusCode);
                }
                mergeUserInfo(response);
                // Keeps the same order as requestConfirmLogin: merge, then the has-login flag,
                // then the callback with the raw response.
                userInfoSp.saveBoolean(SP_USER_INFO_HAS_LOGIN, true);
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestConfirmLoginV2, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestConfirmLoginV2, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    /**
     * 获取邀请码
     */
    @Override
    public void requestReferralSummary(ResultCallback<TReferralSummary> callback) {
        if (debug) {
            getLogger().d("requestReferralSummary");
        }
        // The account is captured at call time, so the summary is stored on that object and under
        // its key even if the current account changes before the reply.
        UserStateInfo userStateInfo = getUserInfo();
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/referrals/summary"), new HashMap<>(), new CommonResponseCallback<TReferralSummary>() {
            @Override
            public void onSuccess(TReferralSummary response, int statusCode) {
                if (debug) {
                    getLogger().d("requestReferralSummary, onSuccess response=%s, statusCode=%s", JsonUtil.toJson(response), statusCode);
                }
                userStateInfo.referralSummary = response;
                saveUserState(userStateInfo);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestReferralSummary, onError: %s", e);
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public TReferralSummary parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestReferralSummary, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TReferralSummary.class);
            }
        });
    }


    /**
     * Passkey 登录
     */
    @Override
    public void requestPasskeyLogin(int captchaType, String captchaResult, String email, String referer, ResultCallback<PasskeyVerifyBean> callback) {
        if (debug) {
            getLogger().d("requestPasskeyLogin");
        }
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("email", email);

        postParams.put("lang", LanguageUtils.getAppLanguage());
        postParams.put("userDeviceLang", LanguageUtils.getSystemLanguage());
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        // The recorder receives the finished body before the request is sent.
        PasskeyEventRecorder.INSTANCE.recordReqPasskeyLogin(postParams);

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);

        // Captcha fields are appended to the URL, and the caller's referer is sent as the Referer
        // header.
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/passkey/auth/login"), getParams);
        Map<String, String> header = new HashMap<>();
        header.put("Referer", referer);
        HttpUtils.postJsonAddHeaderWithCommon(url,
                postParams, header, new CommonResponseCallback<PasskeyVerifyBean>() {
                    @Override
                    public PasskeyVerifyBean parseResponse(String result) {
                        // The raw reply is recorded before parsing; an exception from either step
                        // yields null instead of propagating.
                        try {
                            PasskeyEventRecorder.INSTANCE.recordReqPasskeyLoginCb(result);
                            return PasskeyJsonParser.INSTANCE.parseVerifyBean(result);
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(PasskeyVerifyBean response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestPasskeyLogin, onSuccess");
                        }
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        // The failure is recorded before logging and before the caller sees the
                        // error.
                        PasskeyEventRecorder.INSTANCE.recordReqPasskeyLoginFail(e);
                        if (debug) {
                            getLogger().e(e, "requestPasskeyLogin, onError: %s", e);
                        }
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void requestPasskeyLoginConfirm(PasskeyVerifyBean verifyBean, PublicKeyCredential credential, String authenticateMethod, String referer, ResultCallback<UserStateInfo> callback) {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("flowId", verifyBean.getFlowId());
        // The flowId comes from the earlier verify step, and the credential JSON is built from
        // both that bean and the platform's PublicKeyCredential.
        postParams.put("credential", PasskeyJsonParser.INSTANCE.createPublicKeyCredentialJson(verifyBean, credential));
        postParams.put("authenticateMethod", authenticateMethod);


        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        PasskeyEventRecorder.INSTANCE.recordReqPasskeyLoginConfirm(postParams);

        Map<String, String> header = new HashMap<>();
        header.put("Referer", referer);

        HttpUtils.postJsonAddHeaderWithCommon(ApiUrls.getRealUrl("selnenor-user/users/passkey/auth/confirm/login"),
                postParams, header, new CommonResponseCallback<TUserInfo>() {
                    @Override
                    public void onSuccess(TUserInfo response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestPasskeyLoginConfirm, onSuccess");
                        }
                        // The caller receives the merged userStateInfo rather than the raw
                        // TUserInfo.
                        mergeUserInfo(response);
                        callback.onSuccess(userStateInfo);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        PasskeyEventRecorder.INSTANCE.recordReqPasskeyLoginConfirmFail(e);

                        if (debug) {
                            getLogger().e(e, "requestPasskeyLoginConfirm, onError: %s", e);
                        }
                        callback.onError(e);
                    }

                    @Override
                    public TUserInfo parseResponse(String result) {
                        PasskeyEventRecorder.INSTANCE.recordReqPasskeyLoginConfirmCb(result);
                        return JsonUtil.fromJson(result, TUserInfo.class);
                    }
                });
    }

    /**
     * 钱包连接登录
     */
    @Override
    public void requestWalletConnAuth(int captchaType, String captchaResult, String generalStartCode, String address, String signedMessage, String walletName, String walletSource, String inviteCode, ResultCallback<TUserInfo> callback) {
        if (debug) {
            getLogger().d("requestWalletConnAuth");
        }
        Map<String, Object> postParams = new HashMap<>();
        // The wallet fields, start code and signed message come from the caller; the optional
        // invite code, referral data, languages and device info are added the same way as in
        // requestAuthLogin.
        postParams.put("generalStartCode", generalStartCode);
        postParams.put("address", address);
        postParams.put("signedMessage", signedMessage);
        postParams.put("walletName", walletName);
        postParams.put("walletSource", walletSource);

        if (!TextUtils.isEmpty(inviteCode)) {
            postParams.put("referralCode", inviteCode);
        }
        InviteCodeManager.INSTANCE.appendReferralInfo(postParams);
        postParams.put("lang", LanguageUtils.getAppLanguage());
        postParams.put("userDeviceLang", LanguageUtils.getSystemLanguage());
        postParams.put("device", new JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo()));

        Map<String, String> getParams = buildCaptchaParams(captchaType, captchaResult);


        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/users/web3/wallet-login"), postParams, getParams, new CommonResponseCallback<TUserInfo>() {
            @Override
            public void onSuccess(TUserInfo response, int statusCode) {
                if (debug) {
                    getLogger().d("requestWalletConnAuth, onSuccess");
                }
                // Merges and then passes the raw response to the caller; unlike the registration
                // confirms, no privacy-product fetch follows.
                mergeUserInfo(response);
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    getLogger().e(e, "requestWalletConnAuth, onError: %s", e);
                }
                callback.onError(e);
            }

            @Override
            public TUserInfo parseResponse(String result) {
                if (debug) {
                    getLogger().d("requestWalletConnAuth, parseResponse=%s", result);
                }
                return JsonUtil.fromJson(result, TUserInfo.class);
            }
        });
    }

    /**
     * 切换账户
     */
    @Override
    public void requestSwitchAccount(int clientCount, ResultCallback<UserStateInfo> callback) {
        if (debug) {
            getLogger().d("requestSwitchAccount: %s", clientCount);
        }
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("_t", String.valueOf(System.currentTimeMillis()));
        // clientCnt carries the caller's count as given; the request is a PUT with an empty body.
        getParams.put("clientCnt", String.valueOf(clientCount));
        HttpUtils.putJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/switch"), getParams),
                new HashMap<>(), new CommonResponseCallback<TUserInfo>() {
                    @Override
                    public void onSuccess(TUserInfo response, int statusCode) {
                        if (debug) {
                            getLogger().d("requestSwitchAccount, onSuccess response=%s, statusCode=%s", JsonUtil.toJson(response), statusCode);
                        }

                        // When the returned user id differs from the current one, mergeUserInfo
                        // loads or creates that account's cached state, makes it current and
                        // records its uid as the last login. The callback then gets that state,
                        // and privacy products are fetched for it.
                        mergeUserInfo(response);
                        callback.onSuccess(userStateInfo);
                        PrivacyProductManager.getInstance().fetchPrivacyProducts();
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        if (debug) {
                            getLogger().e(e, "requestSwitchAccount, onError: %s", e);
                        }
                        callback.onError(e);
                    }

                    @Override
                    public TUserInfo parseResponse(String result) {
                        if (debug) {
                            getLogger().d("requestSwitchAccount, parseResponse=%s", result);
                        }
                        return JsonUtil.fromJson(result, TUserInfo.class);
                    }
                });
    }

    @Override
    public void saveUserEmail(String email) {
        // Mutates the current account and saves it under the current user id.
        userStateInfo.email = email;
        saveUserState(userStateInfo);
    }

    @Override
    public void saveWallet(String walletAddress) {
        // Mutates the current account the same way as saveUserEmail and persists it at once.
        userStateInfo.address = walletAddress;
        saveUserState(userStateInfo);
    }

    /**
     * Builds the captcha query fields as a new mutable map that callers may extend.
     */
    private Map<String, String> buildCaptchaParams(int captchaType, String captchaResult) {
        Map<String, String> getParams = new HashMap<>();
        // Type 1 results are parsed by TCaptchaItem, which decides between the randstr and ticket
        // pair and a single recaptchaToken.
        if (captchaType == 1) {
            TCaptchaItem captchaItem = new TCaptchaItem(captchaResult);
            if (captchaItem.isQQ) {
                getParams.put("randstr", captchaItem.randstr);
                getParams.put("ticket", captchaItem.ticket);
            } else {
                getParams.put("recaptchaToken", captchaItem.recaptchaToken);
            }
        } else {
            // Any other type sends the raw result with version "1": type 0 with result "abc" gives
            // recaptchaToken=abc and recaptchaVersion=1.
            getParams.put("recaptchaToken", captchaResult);
            getParams.put("recaptchaVersion", "1");
        }
        return getParams;
    }

    /**
     * Folds a user response into local state. Null or invalid input is ignored, so a failed parse
     * leaves the current account untouched.
     */
    private void mergeUserInfo(TUserInfo userInfo) {
        if (userInfo != null && userInfo.isValid()) {
            // For the same user id the current object is updated in place and saved; the
            // last-login uid is not rewritten on this path.
            if (userStateInfo.userId == userInfo.userId) {
                userStateInfo.updateUserInfo(userInfo);
                saveUserState(userStateInfo);
            } else {
                // For a different id, that id's cached state is reused when it exists, so fields
                // held only locally for that account survive the switch; otherwise it starts
                // blank.
                UserStateInfo localState = loadUserState(String.valueOf(userInfo.userId));
                if (localState == null) {
                    localState = new UserStateInfo();
                }
                localState.updateUserInfo(userInfo);
                userStateInfo = localState;
                saveUserState(userStateInfo);
                // Recording the uid makes the constructor restore this account on the next launch.
                // The token is not touched here and is managed through saveUserToken.
                userInfoSp.saveString(SP_USER_INFO_LAST_LOGIN_UID, String.valueOf(userStateInfo.userId));
            }
        }
    }

    private void mergeUserProfile(UserProfileData profileData) {
        // getAuthUser() is dereferenced without a null check, so any non-null profile passed here
        // must carry an auth user.
        if (profileData != null && profileData.getAuthUser().isValid()) {
            if (userStateInfo.userId == profileData.getAuthUser().userId) {
                // Profiles go through updateUserProfile rather than updateUserInfo, but the
                // account choice and persistence follow the same two paths as mergeUserInfo.
                userStateInfo.updateUserProfile(profileData);
                saveUserState(userStateInfo);
            } else {
                //用户切换了帐号
                UserStateInfo localState = loadUserState(String.valueOf(profileData.getAuthUser().userId));
                if (localState == null) {
                    localState = new UserStateInfo();
                }
                localState.updateUserProfile(profileData);
                userStateInfo = localState;
                saveUserState(userStateInfo);
                //from profile
                userInfoSp.saveString(SP_USER_INFO_LAST_LOGIN_UID, String.valueOf(userStateInfo.userId));
            }
        }
    }



    private UserStateInfo loadLastLoginState() {
        // A missing or empty last-login uid means no account to restore, and the result is null.
        String lastLoginUid = userInfoSp.getString(SP_USER_INFO_LAST_LOGIN_UID, null);
        if (TextUtils.isEmpty(lastLoginUid)) {
            return null;
        }
        return loadUserState(lastLoginUid);
    }

    private UserStateInfo loadUserState(String uid) {
        // The key is the prefix plus the uid string, so uid "42" reads "user_state_info_42".
        String key = SP_USER_INFO_STATE_INFO + uid;
        String value = userInfoSp.getString(key, null);
        if (!TextUtils.isEmpty(value)) {
            // A JSON parse failure is logged and treated the same as a missing entry, so the
            // caller sees null.
            try {
                return JsonUtil.fromJson(value, UserStateInfo.class);
            } catch (Exception e) {
                getLogger().e(e);
            }
        }
        return null;
    }

    private void saveUserState(UserStateInfo newState) {
        // A null state is ignored rather than written.
        if (newState == null) {
            return;
        }

        // The key comes from the state's own userId, so each object is saved under the slot for
        // the user it describes, whichever account is current.
        String key = SP_USER_INFO_STATE_INFO + newState.userId;
        userInfoSp.saveString(key, JsonUtil.toJson(newState));
    }
}
