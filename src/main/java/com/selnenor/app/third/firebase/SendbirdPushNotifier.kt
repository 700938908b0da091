/*
 * Turns a Sendbird push payload, given as a JSON string, into a system notification. handleMessage
 * parses the payload and drops it unless it has a sender and is addressed to the user who last
 * logged in to Sendbird. It then starts an asynchronous Glide load of the sender's avatar, cropped
 * to a circle. BitmapLoadListener receives the result and calls showNotification with the bitmap,
 * or with null when the load fails, so the notification is posted from Glide's callback and not
 * from handleMessage. Tapping the notification opens FirebasePushClickActivity with the raw JSON
 * as an extra.
 */
package com.selnenor.app.third.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.context.AppGlobals
import app.util.JsonUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selnenor.app.third.sendbird.SendbirdManager
import java.util.concurrent.atomic.AtomicInteger
import com.bumptech.glide.request.RequestListener

object SendbirdPushNotifier {
    private val debug: Boolean = SelnenorLog.isDebug()
    /**
     * Seeded from the uptime clock so that request codes from a new process are unlikely to repeat
     * those of earlier PendingIntents the system still holds.
     */
    private val requestCounter = AtomicInteger(SystemClock.elapsedRealtime().toInt())

    /**
     * Each call gets a fresh request code because PendingIntents whose intents differ only in
     * extras would otherwise match and reuse the first one's extras, so each notification keeps
     * its own payload.
     */
    private fun createContentIntent(
            context: Context,
            sendbirdBean: SendbirdPushMsgBean,
            msg: String?
    ): PendingIntent {
        val intent = Intent()
        intent.component = ComponentName(context, FirebasePushClickActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The click activity receives the unparsed JSON under the key sendbird, not the parsed
        // bean.
        intent.putExtra("sendbird", msg)
        return PendingIntent.getActivity(
                context,
                nextRequestCode(),
                intent,
                withImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
        )
    }

    private fun nextRequestCode(): Int = requestCounter.incrementAndGet()

    /**
     * Recent Android versions reject PendingIntents that declare neither mutability flag, so the
     * immutable flag is always added.
     */
    private fun withImmutableFlag(flag: Int): Int = flag or PendingIntent.FLAG_IMMUTABLE

    private val logger: Logger2
        get() = SelnenorLog.t("SendbirdPushHandler")

    private fun preloadAvatar(beanMsg: SendbirdPushMsgBean, msg: String?) {
        logger.d("prepareNotification")
        // Glide loads asynchronously. The notification is posted from the listener, with the avatar
        // when a bitmap arrives and without one when the avatar load fails.
        val uri = Uri.parse(beanMsg.sender.profile_url)
        val loader =
                Glide.with(AppGlobals.getAppContext())
                        .asBitmap()
                        .load(uri)
                        .addListener(BitmapLoadListener(beanMsg, msg))
                        .transform(CircleCrop())
        // preload fetches and transforms the image into Glide's caches without a view target, and
        // the listener does the rest.
        loader.preload()
    }

    private fun showNotification(
            bitmap: Bitmap?,
            beanMsg: SendbirdPushMsgBean,
            msg: String?
    ) {
        logger.d("showNotification")
        val context = AppGlobals.getAppContext()
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mNotificationChannelId = "sendbird"
        val mNotificationChannelName = "My Notifications"
        // Channels exist only from Android O on, and creating a channel with an existing id keeps
        // the existing channel, so this is safe to repeat on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                    NotificationChannel(mNotificationChannelId, mNotificationChannelName, importance)
            notificationChannel.description = "Channel description"
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, mNotificationChannelId)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        notificationBuilder.setSmallIcon(R.drawable.svg_selnenor_icon_round)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setContentTitle(beanMsg.push_title)
        notificationBuilder.setContentText(beanMsg.sender.name + ": " + beanMsg.message)
        // A null bitmap from a failed avatar load leaves the notification without a large icon.
        notificationBuilder.setLargeIcon(bitmap)
        val intent = createContentIntent(context, beanMsg, msg)
        notificationBuilder.setContentIntent(intent)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notification = notificationBuilder.build()
        // The tag is the channel URL with a fixed id of 0, so a newer push for the same channel
        // replaces the older notification while pushes for different channels stack.
        notificationManager.notify(beanMsg.channel.channel_url, 0, notification)
    }

    /**
     * Null or empty input and JSON that does not parse into a bean are ignored without any
     * notification.
     */
    fun handleMessage(msg: String?) {
        val lastUid = SendbirdManager.lastLoginUserId
        if (debug) {
            logger.d("handleMessage， lastUid=%s, msg=%s", lastUid, msg)
        }
        if (TextUtils.isEmpty(msg)) {
            return
        }
        val data = JsonUtil.fromJson(msg, SendbirdPushMsgBean::class.java)

        if (data != null) {
            // Drops pushes without a sender, because the text and avatar need one, and pushes
            // whose recipient is not the last logged-in Sendbird user.
            if (data.sender == null || lastUid != data.recipient.id) {
                if (debug) {
                    logger.d("handleMessage，intercept")
                }
                return
            }
            preloadAvatar(data, msg)
        }

    }


    private class BitmapLoadListener(
            private val beanMsg: SendbirdPushMsgBean,
            private val msg: String?
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
        ): Boolean {
            logger.d("onLoadFailed")
            showNotification(null, beanMsg, msg)
            // Returning false lets Glide still deliver the failure to its target in the usual way.
            return false
        }

        override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {
            logger.d("onResourceReady")
            if (resource != null) {
                showNotification(resource, beanMsg, msg)
            }
            return false
        }
    }

}
