package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Starts other apps: the store page of an app, the mail app, the browser, the authenticator.
 */
public class AppIntentHelper {
    private static final String AUTHENTICATOR_PACKAGE = "com.google.android.apps.authenticator2";

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The Japanese build is told apart by its ".jp" package suffix. */
    public static boolean isJpApp(String packageName) {
        return packageName != null && packageName.endsWith(".jp");
    }

    /** Opens the app's page in the store app, or in the browser when no store app answers. */
    public static void goMarket(Context context, String packageName) {
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            openLinkInBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void startEmailApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        start(context, intent);
    }

    public static void openLinkInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the authenticator app, or its store page when it is not installed. */
    public static void startAuthenticator(Context context) {
        Intent intent = context == null ? null : context.getPackageManager().getLaunchIntentForPackage(AUTHENTICATOR_PACKAGE);
        if (intent == null || !start(context, intent)) {
            goMarket(context, AUTHENTICATOR_PACKAGE);
        }
    }

    private static boolean start(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
