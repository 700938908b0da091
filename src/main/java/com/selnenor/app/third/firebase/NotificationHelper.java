/*
 * Builds and posts a system notification for a Firebase RemoteMessage that has a notification
 * payload, using the messaging library's CommonNotificationBuilder. showNotification builds the
 * notification info and then branches. Without an image URL it posts at once. With an image URL it
 * hands off to loadImageAndShow, which fetches the bitmap with Glide. On success it posts in
 * big-picture style; on failure it posts plain. Every post uses the builder's tag with id 0, so a
 * later post with the same tag replaces the earlier one.
 */
package com.selnenor.app.third.firebase;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.context.AppGlobals;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.CommonNotificationBuilder;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import com.bumptech.glide.request.RequestListener;

public class NotificationHelper {

    public static void showNotification(RemoteMessage message) {
        CommonNotificationBuilder.DisplayNotificationInfo info = buildNotificationInfo(message);

        // getNotification() is not null-checked, so callers must pass only messages that carry a
        // notification payload, as PushMessageHandler.handleReceivedMsg does.
        Uri imgUri = message.getNotification().getImageUrl();
        if(imgUri != null) {
            loadImageAndShow(info, imgUri);
        }else{
            NotificationManager mgr = (NotificationManager) AppGlobals.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.notify(info.tag, 0, info.notificationBuilder.build());
        }
    }

    public static CommonNotificationBuilder.DisplayNotificationInfo buildNotificationInfo(RemoteMessage message) {
        Context appCtx = AppGlobals.getAppContext();
        // The same extras Bundle feeds NotificationParams and the channel lookup.
        Bundle msgData = message.toIntent().getExtras();
        NotificationParams params = new NotificationParams(msgData);
        Bundle metaData = getAppMetaData(appCtx);
        String chId = getChannelId(appCtx, params, msgData);

        return CommonNotificationBuilder.createNotificationInfo(
                appCtx, appCtx, params, chId, metaData);
    }


    public static void showNotificationWithBitmap(CommonNotificationBuilder.DisplayNotificationInfo info, Bitmap imgBitmap) {

        info.notificationBuilder.setLargeIcon(imgBitmap);
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        // The large icon shows in the collapsed view. The final bigLargeIcon(null) overrides the
        // earlier bigLargeIcon(imgBitmap), so the expanded view shows only the big picture.
        bigPicStyle.bigPicture(imgBitmap).bigLargeIcon(imgBitmap).bigLargeIcon((Bitmap) null);
        info.notificationBuilder.setStyle(bigPicStyle);

        NotificationManager mgr = (NotificationManager) AppGlobals.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(info.tag, 0, info.notificationBuilder.build());
    }

    public static Bundle getAppMetaData(Context aContext) {
        // metaData is null when the manifest declares no meta-data, so an empty Bundle is returned
        // instead.
        Bundle metaData = aContext.getApplicationInfo().metaData;
        
        if (metaData != null) {
            return metaData;
        }

        return Bundle.EMPTY;
    }

    public static String getChannelId(Context ctx, NotificationParams params, Bundle msgData) {
        String chId = params.getNotificationChannelId();
        // The channel id from the payload may be null. The id returned by getOrCreateChannel, not
        // the requested one, is the one used for posting.
        return CommonNotificationBuilder.getOrCreateChannel(ctx, chId, msgData);
    }


    /**
     * Posts after the bitmap loads, or without the image if loading fails. preload() fetches
     * without a view target. Returning false leaves Glide's normal handling in place.
     */
    public static void loadImageAndShow(CommonNotificationBuilder.DisplayNotificationInfo info, Uri imgUri) {
        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                    Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide go on delivering the resource to the preload target.
                NotificationHelper.notifyWithImage(info, resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                    Target<Bitmap> target, boolean isFirstResource) {
                NotificationManager mgr = (NotificationManager) AppGlobals.getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // On failure the notification is still posted, only without an image.
                mgr.notify(info.tag, 0, info.notificationBuilder.build());
                return false;
            }
        };

        Glide.with(AppGlobals.getAppContext()).asBitmap().load(imgUri).addListener(listener).preload();
    }

    public static void notifyWithImage(CommonNotificationBuilder.DisplayNotificationInfo info, Bitmap imgBitmap) {
        NotificationHelper.showNotificationWithBitmap(info, imgBitmap);
    }
}
