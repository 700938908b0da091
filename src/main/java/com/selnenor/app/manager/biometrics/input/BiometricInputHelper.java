/*
 * Keeps the set of emails with biometric sign-in turned on, stored as a JSON string array in one
 * named preference store. The local methods each reload the list from preferences, change it in
 * memory and write it back only when it changed, so nothing is cached between calls.
 * updateEmailsFromServer sends the given emails and the device id to a filter endpoint. It keeps
 * only the returned emails that pass the local key check and replaces the stored list with them
 * before calling the success callback. One shared instance is reached through getInstance.
 */
package com.selnenor.app.manager.biometrics.input;

import android.text.TextUtils;

import app.device.DeviceInfoManager;
import app.net.callback.CommonResponseCallback;
import app.callback2.OneArgAction;
import app.url.ApiUrls;
import app.auth.track.BiometricHelper;
import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BiometricInputHelper {

    private static final String PREF_NAME = "selnenor_app_settings";
    private static final String KEY_EMAIL_LIST2 = "open_bio_email_new";

    private BiometricInputHelper() {
    }

    private static class InstanceHolder {
        static final BiometricInputHelper instance = new BiometricInputHelper();
    }

    public static BiometricInputHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A missing value or any parse failure yields an empty mutable list, so callers can add or
     * remove entries without null checks.
     */
    private List<String> loadEmails() {
        List<String> list = null;
        try {
            String json = PreferenceCache.get(PREF_NAME).getString(KEY_EMAIL_LIST2, "");
            list = JsonUtil.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * A null list is ignored rather than clearing the stored value, and write failures are
     * swallowed, so callers get no signal that a save did not happen.
     */
    private void saveEmails(List<String> list) {
        if (list != null) {
            try {
                PreferenceCache.get(PREF_NAME).saveString(KEY_EMAIL_LIST2, JsonUtil.toJson(list));
            } catch (Exception ignored) {
            }
        }
    }

    public boolean isOpenBiometric(String email) {
        return loadEmails().contains(email);
    }

    public void removeBiometricEmail(String email) {
        List<String> list = loadEmails();
        // remove returns false when the email is absent, so the store is rewritten only when an
        // entry was actually dropped.
        if (list.remove(email)) {
            saveEmails(list);
        }
    }

    public void saveBiometricEmail(String email) {
        List<String> list = loadEmails();
        if (!list.contains(email)) {
            list.add(email);
            saveEmails(list);
        }
    }


    public void updateEmailsFromServer(List<String> inputEmails, OneArgAction successCallback, OneArgAction errorCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("emails", inputEmails == null ? "" : TextUtils.join(",", inputEmails));
        params.put("bid", DeviceInfoManager.getInstance().getUDID());
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/public/md/users/bio/v2/filter"), params, new CommonResponseCallback<List<String>>() {
            @Override
            public List<String> parseResponse(String json) {
                List<String> data = JsonUtil.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                // keep only the emails that still have a private key in the local store
                List<String> fList = CollectionUtils.filterList(data, email -> {
                    return BiometricHelper.getPrivateKeyFromStore(email) != null;
                });
                return fList;
            }

            @Override
            public void onSuccess(List<String> data, int respCode) {
                // The filtered server result replaces the stored list outright, so any locally
                // saved email missing from the response is dropped.
                saveEmails(data);
                // Both callbacks are optional; a null callback just skips notification.
                if (successCallback != null) {
                    successCallback.invoke(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (errorCallback != null) {
                    errorCallback.invoke(e);
                }
            }
        });

    }
}
