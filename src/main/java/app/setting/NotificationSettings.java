/*
 * Checks whether the system allows this app's notifications and, if not, opens the system
 * notification settings page for the app. It also stores per-category notification switches
 * (market, trade, mail, fund rate, newsletter) in the "selnenor_app_settings" preferences. Each
 * category uses its own key, and every getter defaults to true when nothing has been saved yet.
 * The permission check reads system state only and ignores these stored switches.
 */
package app.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.context.AppGlobals;

import com.selnenor.android.runtime.sp.PreferenceCache;

public class NotificationSettings {
    public static boolean isNotifyPermEnabled() {
        return NotificationManagerCompat.from(AppGlobals.getAppContext()).areNotificationsEnabled();
    }

    public static void requestNotificationPerm(Activity context) {
        // Returns at once when notifications are already allowed, so no settings screen opens.
        if (isNotifyPermEnabled()) {
            return;
        }
        Intent intent = new Intent();

        // Both branches use the same action; Android 8.0 and later read the package from the
        // standard extra, and older versions read the "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            // android 8.0以下
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // Started from the given Activity without checking that any activity can handle the
        // intent.
        context.startActivity(intent);
    }

    public static boolean isMarketNotifyEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("notify_market", true);
    }

    /**
     * Only stores the switch; the system notification permission is unaffected.
     */
    public static void setMarketNotifyEnable(boolean isEnable) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean("notify_market", isEnable);
    }

    public static boolean isTradeNotifyEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("notify_trade", true);
    }

    public static void setTradeNotifyEnable(boolean isEnable) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean("notify_trade", isEnable);
    }

    public static boolean isMailNotifyEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("notify_mail", true);
    }

    public static void setMailNotifyEnable(boolean isEnable) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean("notify_mail", isEnable);
    }

    public static boolean isFundRateNotifyEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("notify_fund_rate", true);
    }

    public static void setFundRateNotifyEnable(boolean isEnable) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean("notify_fund_rate", isEnable);
    }

    public static boolean isNewsletterEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("notify_newsletter", true);
    }

    public static void setNewsletterEnable(boolean isEnable) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean("notify_newsletter", isEnable);
    }
}
