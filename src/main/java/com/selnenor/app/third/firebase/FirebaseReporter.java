package com.selnenor.app.third.firebase;

import android.os.Bundle;
import android.text.TextUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import app.net.callback.CommonResponseCallback;
import app.setting.LanguageUtils;
import app.url.ApiUrls;

/**
 * Firebase side of the app's reporting: analytics events (no analytics SDK is in the build, so
 * they go to the log) and the push token, which is registered with the server for the current
 * user and language.
 */
public class FirebaseReporter {

    private static final FirebaseReporter INSTANCE = new FirebaseReporter();

    public static FirebaseReporter getInstance() {
        return INSTANCE;
    }

    private static Logger2 getLogger() {
        return SelnenorLog.t("FirebaseReporter");
    }

    public void report(String event) {
        report(event, null);
    }

    public void report(String event, Bundle params) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        getLogger().d("event %s %s", event, params);
    }

    /** A login ties the device's push token to the new user. */
    public void onUserLogin() {
        reportFirebasePushToken();
    }

    /**
     * Sends the saved push token with the user id and app language; nothing is sent before the
     * messaging service has saved a token.
     */
    public void reportFirebasePushToken() {
        String token = SelnenorFirebaseMsgService.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("source", "firebase");
        params.put("deviceId", token);
        params.put("userId", UserManager.getInstance().getUserInfo().userId);
        params.put("platform", "ANDROID");
        params.put("lang", LanguageUtils.getAppLanguage());
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-activity/push-device/public/update"), params,
                new CommonResponseCallback<String>() {
                    @Override
                    public String parseResponse(String s) {
                        return s;
                    }

                    @Override
                    public void onSuccess(String s, int statusCode) {
                        getLogger().d("push token reported");
                    }

                    @Override
                    public void onError(SelnenorException error) {
                        getLogger().d("push token report failed: %s", error);
                    }
                });
    }
}
