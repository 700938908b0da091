// Stand-in for Firebase Cloud Messaging (its AAR pulls play-services-base, whose resources clash with this app's
// res today, and it keeps the notification builder classes this app calls package-private): only the members
// this app calls.
package com.google.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

/** Builds the system notification of a push message: title, body, icon and a tap that opens the app. */
public final class CommonNotificationBuilder {

    public static final String FCM_FALLBACK_NOTIFICATION_CHANNEL = "fcm_fallback_notification_channel";
    private static final String META_DEFAULT_CHANNEL = "com.google.firebase.messaging.default_notification_channel_id";
    private static final String META_DEFAULT_ICON = "com.google.firebase.messaging.default_notification_icon";

    private CommonNotificationBuilder() {
    }

    /** A ready notification builder with the tag and id to post it under. */
    public static class DisplayNotificationInfo {
        public final NotificationCompat.Builder notificationBuilder;
        public final String tag;
        public final int id;

        DisplayNotificationInfo(NotificationCompat.Builder notificationBuilder, String tag, int id) {
            this.notificationBuilder = notificationBuilder;
            this.tag = tag;
            this.id = id;
        }
    }

    public static DisplayNotificationInfo createNotificationInfo(Context context, Context appContext,
            NotificationParams params, String channelId, Bundle metaData) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId);
        String title = params.getString("gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        String body = params.getString("gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        int icon = metaData == null ? 0 : metaData.getInt(META_DEFAULT_ICON, 0);
        if (icon == 0) {
            icon = appContext.getApplicationInfo().icon;
        }
        if (icon == 0) {
            icon = android.R.drawable.sym_def_app_icon;
        }
        builder.setSmallIcon(icon);
        builder.setAutoCancel(true);

        Intent intent;
        String clickAction = params.getString("gcm.n.click_action");
        String link = params.getString("gcm.n.link_android");
        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction).setPackage(appContext.getPackageName());
        } else if (!TextUtils.isEmpty(link)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(appContext.getPackageName());
        } else {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(params.paramsWithReservedKeysRemoved());
            builder.setContentIntent(PendingIntent.getActivity(appContext, (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }
        String tag = params.getString("gcm.n.tag");
        if (TextUtils.isEmpty(tag)) {
            tag = "FCM-Notification:" + android.os.SystemClock.uptimeMillis();
        }
        return new DisplayNotificationInfo(builder, tag, 0);
    }

    /**
     * The channel to post on: the message's channel if it exists, else the manifest's default
     * channel if it exists, else a fallback channel created here.
     */
    public static String getOrCreateChannel(Context context, String msgChannel, Bundle metaData) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager mgr = context.getSystemService(NotificationManager.class);
        if (!TextUtils.isEmpty(msgChannel) && mgr.getNotificationChannel(msgChannel) != null) {
            return msgChannel;
        }
        String def = metaData == null ? null : metaData.getString(META_DEFAULT_CHANNEL);
        if (!TextUtils.isEmpty(def) && mgr.getNotificationChannel(def) != null) {
            return def;
        }
        if (mgr.getNotificationChannel(FCM_FALLBACK_NOTIFICATION_CHANNEL) == null) {
            mgr.createNotificationChannel(new NotificationChannel(FCM_FALLBACK_NOTIFICATION_CHANNEL,
                    "Misc", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return FCM_FALLBACK_NOTIFICATION_CHANNEL;
    }
}
