/*
 * Builds a Google sign-in client whose class depends on a remote-config flag. It also forwards
 * authenticator launches to AppIntentHelper.
 */
package com.selnenor.app.third.auth;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppIntentHelper;

import com.selnenor.app.third.firebase.RemoteConfigManager;

public class AuthClientFactory {
    public static AuthClient getGoogleAuthClient(AppCompatActivity activity) {
        // The flag is read on every call, so two calls can return different client classes if the
        // config changes in between.
        if (RemoteConfigManager.getInstance().isUserNewGoogleAuth()) {
            return new GoogleNewAuthClient(activity);
        }
        return new GoogleAuthClient(activity);
    }

    public static void startAuthenticator(Context context) {
        AppIntentHelper.startAuthenticator(context);
    }
}
