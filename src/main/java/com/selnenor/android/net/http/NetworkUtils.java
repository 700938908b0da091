/*
 * Answers whether the device has a connected active network and what type that network is, reading
 * both from the active NetworkInfo. The no-argument forms use the application context from
 * AppGlobals.
 */
package com.selnenor.android.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.context.AppGlobals;

/**
 * Connectivity checks through ConnectivityManager.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Returns null when there is no context, no connectivity service or no active network, so
     * every caller treats all three cases as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(AppGlobals.getAppContext());
    }

    /**
     * Gives the same answer as isNetworkConnected() with no argument.
     */
    public static boolean isConnected() {
        return isNetworkConnected();
    }

    /**
     * The active network's type, e.g. "WIFI" or "MOBILE", or "NONE" when there is none.
     */
    public static String getNetworkInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is not yet connected also gives "NONE", so the result is never
        // "NONE" and connected at once.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
