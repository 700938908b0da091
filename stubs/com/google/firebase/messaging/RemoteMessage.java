// Stand-in for Firebase Cloud Messaging (its AAR pulls play-services-base, whose resources clash with this app's
// res today, and it keeps the notification builder classes this app calls package-private): only the members
// this app calls.
package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A push message held as the extras bundle it arrives in (data keys plus "gcm.n.*" notification keys). */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    /** The data payload: every key that is not a reserved "google."/"gcm." key. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        NotificationParams params = new NotificationParams(bundle);
        return params.isNotification() ? new Notification(params) : null;
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        return intent;
    }

    /** The notification fields of a message. */
    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;
        private final String clickAction;

        Notification(NotificationParams params) {
            this.title = params.getString("gcm.n.title");
            this.body = params.getString("gcm.n.body");
            this.imageUrl = params.getString("gcm.n.image");
            this.clickAction = params.getString("gcm.n.click_action");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null || imageUrl.isEmpty() ? null : Uri.parse(imageUrl);
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
